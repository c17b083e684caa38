/*
 * Gives Moxy a new `SignUpView$$State` whenever the sign-up presenter needs a view state.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SignUpView$$State`()
}
