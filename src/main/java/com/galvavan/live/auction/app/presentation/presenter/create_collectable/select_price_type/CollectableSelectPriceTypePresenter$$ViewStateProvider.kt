/*
 * Supplies Moxy with the view state for the select-price-type presenter; each call creates a new
 * command-queuing state object.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableSelectPriceTypePresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableSelectPriceTypeView$$State`()
    }
}
