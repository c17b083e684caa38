/*
 * Declares the commands a presenter sends to the previous-sale-item screen. AddToEndSingle calls
 * keep their latest value for a view that attaches later. Skip calls reach only the views attached
 * at the moment of the call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item

import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CollectablePreviousSaleItemView : MvpView {
    @AddToEndSingle
    fun setupToolbar(title: String)

    @AddToEndSingle
    fun showProgress(show: Boolean)

    @Skip
    fun showErrorMessage(message: String)

    /**
     * Under Skip, a view created after this call gets no initial data unless the presenter calls
     * this again.
     */
    @Skip
    fun setupInitialData(previousSaleItem: NewPreviousSaleItem)

    @Skip
    fun showDatePickedDialog(date: String)

    @Skip
    fun setupNewDate(date: String)

    @Skip
    fun setPriceEnableState(enabled: Boolean)

    @Skip
    fun showAuctionFields(auctionName: String)

    @Skip
    fun showPrivateFields(sellerName: String)

    @Skip
    fun enableSaveButton(enabled: Boolean)
}
