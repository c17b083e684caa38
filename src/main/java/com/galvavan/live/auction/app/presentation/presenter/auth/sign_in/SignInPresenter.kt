/*
 * Drives the sign-in screen in stages. It validates email and password, signs in through the auth
 * interactor, then fetches the auth session and logs analytics. When an email is stored, it also
 * updates user data, then closes the screen. The showFullScreenProgress flag follows the spinner
 * across these chained calls, so each step toggles it only when needed. Errors with an
 * AmazonServiceException cause show the service's text as the message, with the outer error
 * message as the title. Typing-time validation shows field errors as the user enters text.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_in

import com.amazonaws.AmazonServiceException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.extension.isEmailValid
import com.galvavan.live.auction.app.extension.isPasswordValid
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class SignInPresenter(
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val resourceManager: ResourceManager,
    private val prefs: Prefs
) : BasePresenter<SignInView>() {

    /**
     * Mirrors the spinner's last requested state, so loadToken and later steps turn it on or off
     * only when it differs.
     */
    private var showFullScreenProgress = false

    fun onSingInClicked(userName: String, password: String) {
        // Invalid input stops here; isSignInDataValid has already put the matching errors on the
        // view.
        if (isSignInDataValid(userName, password)) {
            val disposable = authInteractor.signIn(userName, password)
                .doOnSubscribe {
                    showFullScreenProgress = true
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                .subscribe({
                    // Success here leaves the spinner on; loadToken and its follow-up steps turn
                    // it off and close the screen.
                    loadToken()
                }, { error ->
                    val message = when {
                        error.cause is AmazonServiceException -> {
                            val amazonError = error.cause as AmazonServiceException
                            amazonError.errorMessage
                        }
                        else -> error.message
                    }
                    // A title appears only when the message came from the service cause and
                    // differs from the outer message; otherwise title is null.
                    val title = if (message != error.message) error.message else null
                    showFullScreenProgress = false
                    viewState.showFullScreenProgress(showFullScreenProgress)
                    viewState.showErrorDialog(title, message)
                })

            connect(disposable)
        }
    }

    /**
     * Checked in order: both blank shows only the general error; a blank or invalid email shows
     * the email error; then a blank or invalid password shows the password error. For example, a
     * valid email with an empty password clears the email error and shows the password error.
     */
    private fun isSignInDataValid(email: String, password: String): Boolean {
        return if (email.isBlank() && password.isBlank()) {
            viewState.showEmailError(null)
            viewState.showPasswordError(null)
            viewState.showGeneralError(true)
            false
        } else if (email.isNotBlank() && email.isEmailValid()) {
            if (password.isNotBlank() && password.isPasswordValid()) {
                viewState.showGeneralError(false)
                viewState.showEmailError(null)
                viewState.showPasswordError(null)
                true
            } else {
                viewState.showGeneralError(false)
                viewState.showEmailError(null)
                viewState.showPasswordError(resourceManager.getString(R.string.sign_in_password_error))
                false
            }
        } else {
            // Only the email is judged in this branch, so any earlier password error is left on
            // screen.
            viewState.showGeneralError(false)
            viewState.showEmailError(resourceManager.getString(R.string.sign_in_email_error))
            false
        }
    }

    private fun loadToken() {
        // After onSingInClicked the spinner is already on; this covers completeSingIn, where it
        // may be off.
        if (!showFullScreenProgress) {
            showFullScreenProgress = true
            viewState.showFullScreenProgress(showFullScreenProgress)
        }
        val disposable = authInteractor.fetchAuthSession()
            .subscribe({
                AnalyticsManager.setIdentifyInfo(prefs.name, prefs.userEmail, prefs.userId)
                AnalyticsManager.logEvent("User Logged In", AnalyticsManager.getUserLoggedInProperty())
                // With a stored email, updateDataAfterRegistration finishes the screen itself,
                // sending "-" for a missing name; without one, the screen closes here.
                if (prefs.userEmail != null) {
                    updateDataAfterRegistration(prefs.name ?: "-", prefs.userEmail!!)
                } else {
                    if (showFullScreenProgress) {
                        showFullScreenProgress = false
                        viewState.showFullScreenProgress(showFullScreenProgress)
                    }
                    viewState.hideKeyboard()
                    viewState.finishActivity()
                }
            }, { error ->
                val message = when {
                    error.cause is AmazonServiceException -> {
                        val amazonError = error.cause as AmazonServiceException
                        amazonError.errorMessage
                    }
                    else -> error.message
                }
                val title = if (message != error.message) error.message else null
                if (showFullScreenProgress) {
                    showFullScreenProgress = false
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                viewState.showErrorDialog(title, message)
            })

        connect(disposable)
    }

    private fun updateDataAfterRegistration(name: String, email: String) {
        val disposable = authInteractor.updateDataAfterRegistration(name, email)
            .doAfterTerminate {
                if (showFullScreenProgress) {
                    showFullScreenProgress = false
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                viewState.hideKeyboard()
                viewState.finishActivity()
            }
            .subscribe({

            }, {

            })
        connect(disposable)
    }

    /**
     * Re-runs only the session fetch and later steps, skipping the credential sign-in.
     */
    fun completeSingIn() {
        loadToken()
    }

    fun onForgotPasswordClicked() {
        flowRouter.navigateTo(Screens.Reset.RecoveryPassword)
    }

    fun onSignUpClicked() {
        viewState.hideKeyboard()
        flowRouter.navigateTo(Screens.SignUp.SignUp())
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

    fun onClosedClicked() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

    fun removeEmailErrorWhileEnter() {
        viewState.showEmailError(null)
    }

    fun removePasswordErrorWhileEnter() {
        viewState.showPasswordError(null)
    }

    fun emailEntered(email: String) {
        // Empty input is not flagged, and this never clears an earlier error;
        // removeEmailErrorWhileEnter does that.
        if (email.isNotEmpty() && !email.isEmailValid()) {
            viewState.showEmailError(resourceManager.getString(R.string.sign_in_email_error))
        }
    }

    fun passwordEntered(password: String) {
        if (password.isNotEmpty() && !password.isPasswordValid()) {
            viewState.showPasswordError(resourceManager.getString(R.string.sign_in_password_error))
        }
    }
}
