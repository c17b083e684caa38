/*
 * Runs the password-recovery screen: it checks the typed email and asks AuthInteractor to reset
 * the password, showing a full-screen progress indicator while the request runs. On success it
 * hides the keyboard and routes to the recovery confirmation screen; on failure it shows an error
 * dialog. Every view call goes through viewState, and each navigation handler hides the keyboard
 * first.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password

import com.amazonaws.AmazonServiceException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.extension.isEmailValid
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class RecoveryPasswordPresenter(
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val resourceManager: ResourceManager
) : BasePresenter<RecoveryPasswordView>() {

    fun onRecoveryPasswordClicked(userName: String) {
        // An invalid email stops here with no request; isDataValid has already put the error under
        // the field.
        if (isDataValid(userName)) {
            val disposable = authInteractor.resetPassword(userName)
                .doOnSubscribe { viewState.showFullScreenProgress(true) }
                .doAfterTerminate { viewState.showFullScreenProgress(false) }
                .subscribe({
                    viewState.hideKeyboard()
                    flowRouter.navigateTo(Screens.Reset.RecoveryConfirmation)
                }, {
                    // The service's own errorMessage from a wrapped AmazonServiceException is
                    // preferred over the outer message, e.g. cause errorMessage "X" and outer
                    // message "Y" give message "X" and title "Y".
                    val cause = it.cause
                    val message = if (cause is AmazonServiceException) cause.errorMessage else it.message
                    // The raw exception message is shown as title only when it differs from the message
                    val secondaryMessage =
                        it.message.takeIf { msg -> msg != message }
                    viewState.showErrorDialog(secondaryMessage, message)
                })

            connect(disposable)
        }
    }

    /**
     * Validation also updates the field: it clears the error when the email is valid and sets the
     * localized error text otherwise.
     */
    private fun isDataValid(email: String): Boolean {
        val isValid = email.isNotBlank() && email.isEmailValid()
        if (isValid) {
            viewState.showEmailError(null)
        } else {
            viewState.showEmailError(resourceManager.getString(R.string.recovery_password_email_error))
        }
        return isValid
    }

    fun onSignInClicked() {
        viewState.hideKeyboard()
        flowRouter.navigateTo(Screens.SignIn.SignIn)
    }

    fun onClosedClicked() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        flowRouter.exit()
    }

    /**
     * Clears the error while the user edits, so a message from an earlier failed check does not
     * linger.
     */
    fun removeEmailErrorWhileEnter() {
        viewState.showEmailError(null)
    }
}
