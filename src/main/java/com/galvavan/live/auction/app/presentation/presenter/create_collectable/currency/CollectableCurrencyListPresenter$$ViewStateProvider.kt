package com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
class `CollectableCurrencyListPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    /**
     * A fresh view state is created that queues commands for this presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectableCurrencyListView$$State`()
    }
}
