/*
 * Lists the commands the recovery-confirmation presenter sends its screen; nullable messages let
 * the presenter clear a field error or omit a dialog title, and AddToEndSingle applies to every
 * method.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface RecoveryConfirmationView : MvpView {

    fun showFullScreenProgress(show: Boolean)
    fun showGeneralError(show: Boolean)
    fun hideKeyboard()
    fun finishActivity()
    fun showConfirmationCodeError(message: String?)
    fun showNewPasswordError(message: String?)
    fun showErrorDialog(title: String?, message: String?)
    fun showConfirmation(title: String?, message: String?)
}
