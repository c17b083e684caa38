/*
 * Commands the help presenter sends to its screen; add-to-end-single keeps only the latest call of
 * each for replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.help

import com.galvavan.live.auction.app.models.HelpObject
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface HelpView : MvpView {

    @AddToEndSingle
    fun initList(items: ArrayList<HelpObject>)

    @AddToEndSingle
    fun setupToolbar()

}
