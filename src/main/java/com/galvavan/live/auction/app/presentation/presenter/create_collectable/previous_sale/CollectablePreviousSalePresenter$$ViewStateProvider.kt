/*
 * Supplies Moxy with the view state for CollectablePreviousSalePresenter, building a new
 * CollectablePreviousSaleView$$State on each getViewState call.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectablePreviousSalePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectablePreviousSaleView$$State`()
    }
}
