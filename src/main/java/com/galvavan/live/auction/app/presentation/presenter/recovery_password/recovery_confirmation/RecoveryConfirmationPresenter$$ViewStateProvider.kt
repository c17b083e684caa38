/*
 * Supplies Moxy with a fresh RecoveryConfirmationView$$State as the command-queueing view state
 * for RecoveryConfirmationPresenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecoveryConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RecoveryConfirmationView$$State`()
}
