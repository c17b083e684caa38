/*
 * Lists the commands the select-index presenter sends its screen; the AddToEndSingle annotation
 * sets that queueing strategy for every method.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection.select_index

import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SelectIndexView : MvpView {

    fun setCurrentIndex(index: FinanceIndex)
    fun clearSelection()
    fun finishScreen()
}
