/*
 * Supplies the presenter with a fresh view-state object that records its commands for the
 * verification view.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpVerificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SignUpVerificationView$$State`()
}
