/*
 * Supplies Moxy with a new SignUpConfirmationView$$State as the view state for the confirmation
 * presenter.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SignUpConfirmationPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SignUpConfirmationView$$State`()

}
