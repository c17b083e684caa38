/*
 * Tabbed screen contract; the interface-level annotation gives every method the add-to-end-single
 * replay strategy.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art

import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface MyLiveArtView : MvpView {

    fun initViewPager()

    fun setCurrentTab(tab: MyCollectionTab)

}
