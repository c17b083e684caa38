/*
 * Gives Moxy the view state for the recovery presenter, building a new RecoveryPasswordView$$State
 * on every call.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecoveryPasswordView$$State`()
    }
}
