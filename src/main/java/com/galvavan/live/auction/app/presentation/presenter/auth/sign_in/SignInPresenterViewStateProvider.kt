package com.galvavan.live.auction.app.presentation.presenter.auth.sign_in

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so no two presenters share queued commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SignInView$$State`()
}
