/*
 * Supplies Moxy with a new CollectableEnterManualPriceView$$State, the command-buffering view
 * state the presenter calls instead of the view itself.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectableEnterManualPricePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableEnterManualPriceView$$State`()
    }
}
