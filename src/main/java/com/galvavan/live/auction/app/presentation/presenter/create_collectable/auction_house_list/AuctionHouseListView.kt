/*
 * Declares the calls a presenter makes on an auction house list screen; each annotation picks how
 * the ViewState queues that call for views attaching later.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list

import com.galvavan.live.auction.app.presentation.entity.auction.AuctionHouseItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AuctionHouseListView : MvpView {
    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @AddToEndSingle
    fun initItemList()

    /**
     * Not queued: an error sent while no view is attached is never shown.
     */
    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun setupLoadedItemsToList(list: List<AuctionHouseItem>)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)

    @AddToEndSingle
    fun showProgressBar(show: Boolean)

    @AddToEndSingle
    fun showEmptyState(show: Boolean, query: String?)
}
