/*
 * Supplies Moxy with this presenter's view state: each getViewState call returns a new
 * `AuctionHouseListView$$State`.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuctionHouseListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuctionHouseListView$$State`()
    }
}
