package com.galvavan.live.auction.app.presentation.presenter.auction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `AuctionPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so no two presenters share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AuctionView$$State`()
}
