/*
 * Drives the password-reset confirmation screen. It checks the entered code and new password, and
 * only when both pass asks AuthInteractor to confirm the reset, with a full-screen progress shown
 * while the request runs. isDataValid sets or clears the field and general errors on each call, so
 * the screen reflects the latest check. Success hides the keyboard and shows a confirmation
 * message, and failure opens an error dialog. The other handlers close the screen, step back
 * through FlowRouter, return to sign-in, or clear one field error while the user types.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_confirmation

import com.amazonaws.AmazonServiceException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.extension.isPasswordValid
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class RecoveryConfirmationPresenter(
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val resourceManager: ResourceManager
) : BasePresenter<RecoveryConfirmationView>() {

    fun onRecoveryConfirmationClicked(confirmationCode: String, newPassword: String) {
        if (isDataValid(confirmationCode, newPassword)) {
            connect(authInteractor.confirmResetPassword(confirmationCode, newPassword)
                    .doOnSubscribe { viewState.showFullScreenProgress(true) }
                    .doAfterTerminate { viewState.showFullScreenProgress(false) }
                    .subscribe({
                        viewState.hideKeyboard()
                        viewState.showConfirmation(
                                null, resourceManager.getString(R.string.recovery_password_confirmation_success))
                    }, {
                        // AWS service errors carry their own message; the raw one becomes the title when it differs
                        val errorMessage = if (it.cause is AmazonServiceException) (it.cause as AmazonServiceException).errorMessage else it.message
                        // Example: a failure whose cause is not an AmazonServiceException gives
                        // errorMessage equal to it.message, so the dialog gets a null title and
                        // the raw message as its body.
                        val detailMessage = if (errorMessage != it.message) it.message else null
                        viewState.showErrorDialog(detailMessage, errorMessage)
                    }))
        }
    }

    /**
     * Checks run in order and the first failing one wins. Both fields blank shows only the general
     * error. A blank code, then a code not exactly 6 characters long, flags the code. After that,
     * a blank or rejected password flags the password. For example, "12345" with any password
     * fails on length, and the password is not checked.
     */
    private fun isDataValid(confirmationCode: String, newPassword: String): Boolean {
        when {
            confirmationCode.isBlank() && newPassword.isBlank() -> {
                viewState.showConfirmationCodeError(null)
                viewState.showNewPasswordError(null)
                viewState.showGeneralError(true)
                return false
            }
            confirmationCode.isBlank() -> {
                viewState.showNewPasswordError(null)
                viewState.showGeneralError(false)
                viewState.showConfirmationCodeError(resourceManager.getString(R.string.recovery_password_confirmation_code_error))
                return false
            }
            // Length counts every character, spaces included; an all-space code was already caught
            // by isBlank above.
            confirmationCode.length != 6 -> {
                viewState.showNewPasswordError(null)
                viewState.showGeneralError(false)
                viewState.showConfirmationCodeError(resourceManager.getString(R.string.recovery_password_confirmation_code_error))
                return false
            }
            newPassword.isBlank() || !newPassword.isPasswordValid() -> {
                viewState.showConfirmationCodeError(null)
                viewState.showGeneralError(false)
                viewState.showNewPasswordError(resourceManager.getString(R.string.recovery_password_confirmation_new_password_error))
                return false
            }
            else -> {
                viewState.showConfirmationCodeError(null)
                viewState.showNewPasswordError(null)
                viewState.showGeneralError(false)
                return true
            }
        }
    }

    fun onClosedClicked() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        flowRouter.exit()
    }

    fun onConfirmationCancel() {
        flowRouter.navigateTo(Screens.SignIn.SignIn)
    }

    /**
     * Clears only the code field's error; a general error set by isDataValid stays until the next
     * submit.
     */
    fun removeConfirmationCodeErrorWhileEnter() {
        viewState.showConfirmationCodeError(null)
    }

    fun removePasswordErrorWhileEnter() {
        viewState.showNewPasswordError(null)
    }
}
