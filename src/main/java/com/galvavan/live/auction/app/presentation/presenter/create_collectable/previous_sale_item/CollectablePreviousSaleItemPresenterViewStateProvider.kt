/*
 * Gives Moxy a new state object that records and replays commands sent to
 * CollectablePreviousSaleItemView.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale_item

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectablePreviousSaleItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectablePreviousSaleItemView$$State`()
    }
}
