/*
 * Drives the sign-up screen: it validates name, email and password, registers the user through
 * AuthInteractor, then runs a chain of follow-up calls. A sign-up that is not complete goes to a
 * confirmation screen. A complete one signs in, fetches the auth session, logs analytics and
 * updates profile data before opening verification or finishing the activity. Every step shares
 * the showFullScreenProgress flag, so the overlay is shown once and hidden once, on the first
 * error or at the end.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up

import com.amazonaws.AmazonServiceException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.StartSeparateFlow
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.extension.isEmailValid
import com.galvavan.live.auction.app.extension.isPasswordValid
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class SignUpPresenter(
    @StartSeparateFlow startSeparateFlowWrapper: PrimitiveWrapper<Boolean>,
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val prefs: Prefs,
    private val resourceManager: ResourceManager,
) : BasePresenter<SignUpView>() {

    /**
     * Fixed at construction; when true, back finishes the activity instead of leaving through the
     * router.
     */
    private val startSeparateFlow = startSeparateFlowWrapper.value

    /**
     * Mirrors what the view was last told about the full-screen overlay, so later steps can skip
     * redundant show or hide calls.
     */
    private var showFullScreenProgress: Boolean = false

    /**
     * Set only in the sign-up success handler and read by signIn; reading them before that would
     * throw because they are lateinit.
     */
    private lateinit var email: String
    private lateinit var password: String
    private lateinit var name: String

    fun onSingUpClicked(name: String, email: String, password: String) {
        // Nothing is sent when validation fails, because the helper has already pushed the field
        // errors to the view.
        if (isSignUpDataValid(name, email, password)) {
            // Name and email are trimmed before sending, while the password goes as typed, so
            // surrounding spaces count in passwords.
            connect(authInteractor.signUp(name.trim(), password, email.trim())
                .doOnSubscribe {
                    showFullScreenProgress = true
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                .subscribe({ r ->
                    this.email = email.trim()
                    this.name = name.trim()
                    this.password = password
                    viewState.hideKeyboard()
                    // When the backend reports the sign-up as complete, the user is signed in
                    // directly; otherwise the confirmation screen takes over with the entered
                    // values.
                    if (r.isSignUpComplete) signIn()
                    else flowRouter.navigateTo(Screens.SignUp.Confirmation(email, password, name))
                }, { throwable ->
                    val message = throwable.cause.let {
                        // Prefers the service's own error text when the cause is an
                        // AmazonServiceException. For example, errorMessage "A" with
                        // throwable.message "B" gives message "A" and parsed "B"; any other
                        // failure gives message "B" and parsed null.
                        if (it is AmazonServiceException) it.errorMessage else throwable.message
                    }
                    val parsed = if (message != throwable.message) throwable.message else null
                    if (showFullScreenProgress) {
                        showFullScreenProgress = false
                        viewState.showFullScreenProgress(showFullScreenProgress)
                    }
                    viewState.showErrorDialog(parsed, message)
                })
            )
        }
    }

    /**
     * Checks fields in a fixed order and reports only the first failing rule: all three blank
     * shows just the general error, then name, email and password are checked one at a time. A
     * blank name with a bad email shows only the name error.
     */
    private fun isSignUpDataValid(userName: String, email: String, password: String): Boolean = when {
        userName.isBlank() && email.isBlank() && password.isBlank() -> {
            viewState.showEmailError(null)
            viewState.showPasswordError(null)
            viewState.showNameError(null)
            viewState.showGeneralError(true)
            false
        }
        userName.isBlank() -> {
            viewState.showGeneralError(false)
            viewState.showNameError(resourceManager.getString(R.string.sign_up_name_error))
            false
        }
        email.isBlank() || !email.isEmailValid() -> {
            viewState.showGeneralError(false)
            viewState.showNameError(null)
            viewState.showEmailError(resourceManager.getString(R.string.sign_up_email_error))
            false
        }
        password.isBlank() || !password.isPasswordValid() -> {
            viewState.showGeneralError(false)
            viewState.showEmailError(null)
            viewState.showNameError(null)
            viewState.showPasswordError(resourceManager.getString(R.string.sign_up_password_error))
            false
        }
        else -> {
            viewState.showGeneralError(false)
            viewState.showEmailError(null)
            viewState.showPasswordError(null)
            viewState.showNameError(null)
            true
        }
    }

    /**
     * Uses the credentials stored after sign-up and continues to loadToken on success; failures
     * are reported the same way as in sign-up.
     */
    private fun signIn() {
        connect(authInteractor.signIn(
            email = email,
            password = password
        ).subscribe({
            loadToken()
        }, { throwable ->
            val message = throwable.cause.let {
                if (it is AmazonServiceException) it.errorMessage else throwable.message
            }
            val parsed = if (message != throwable.message) throwable.message else null
            if (showFullScreenProgress) {
                showFullScreenProgress = false
                viewState.showFullScreenProgress(showFullScreenProgress)
            }
            viewState.showErrorDialog(parsed, message)
        }))
    }

    private fun loadToken(isSocialSignUp: Boolean = false) {
        // Shows the overlay only when it is not already up, as on the completeSingUp path, where
        // no earlier step showed it.
        if (!showFullScreenProgress) {
            showFullScreenProgress = true
            viewState.showFullScreenProgress(showFullScreenProgress)
        }
        connect(authInteractor.fetchAuthSession()
            .subscribe({
                // Identity is read from Prefs rather than the fields, so this also works on the
                // completeSingUp path, where those fields may be unset.
                AnalyticsManager.setIdentifyInfo(prefs.name, prefs.userEmail, prefs.userId)
                AnalyticsManager.logEvent("Registration Completed", AnalyticsManager.getRegistrationCompletedProperty())
                AnalyticsManager.logEvent("User Logged In", AnalyticsManager.getUserLoggedInProperty())
                // Without a stored email, the profile update is skipped and the screen just
                // closes; a missing name is sent as "-".
                if (prefs.userEmail != null) {
                    updateDataAfterRegistration(prefs.name ?: "-", prefs.userEmail!!, isSocialSignUp)
                } else {
                    if (showFullScreenProgress) {
                        showFullScreenProgress = false
                        viewState.showFullScreenProgress(showFullScreenProgress)
                    }
                    viewState.hideKeyboard()
                    viewState.finishActivity()
                }
            }, { throwable ->
                val message = throwable.cause.let {
                    if (it is AmazonServiceException) it.errorMessage else throwable.message
                }
                val parsed = if (message != throwable.message) throwable.message else null
                if (showFullScreenProgress) {
                    showFullScreenProgress = false
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                viewState.showErrorDialog(parsed, message)
            }))
    }

    private fun updateDataAfterRegistration(name: String, email: String, isSocialSignUp: Boolean) {
        connect(authInteractor.updateDataAfterRegistration(name, email)
            .doAfterTerminate {
                // Runs after the update ends either way, so an update failure is swallowed and
                // navigation still happens.
                if (showFullScreenProgress) {
                    showFullScreenProgress = false
                    viewState.showFullScreenProgress(showFullScreenProgress)
                }
                // Sign-ups flagged as social by completeSingUp always finish the activity instead
                // of opening email verification.
                if (prefs.userEmail != null && !isSocialSignUp) {
                    flowRouter.navigateTo(Screens.SignUp.Verification(prefs.userEmail!!))
                } else {
                    viewState.finishActivity()
                }
            }
            .subscribe({}, {})
        )
    }

    fun completeSingUp() {
        // Skips sign-up and sign-in and starts the chain at the session fetch, flagged as social.
        loadToken(true)
    }

    fun onSignInClicked() {
        viewState.hideKeyboard()
        flowRouter.navigateTo(Screens.SignIn.SignIn)
    }

    fun onTermsClicked() {
        viewState.hideKeyboard()
        viewState.openTerms()
    }

    fun onPrivacyPolicyClicked() {
        viewState.hideKeyboard()
        viewState.openPrivacyPolicy()
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        if (startSeparateFlow) {
            viewState.finishActivity()
        } else {
            flowRouter.exit()
        }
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

    fun removeNameErrorWhileEnter() {
        viewState.showNameError(null)
    }

    fun emailEntered(email: String) {
        // Empty input is not flagged while typing; only non-empty invalid text gets an error.
        if (email.isNotEmpty() && !email.isEmailValid()) viewState.showEmailError(resourceManager.getString(R.string.sign_in_email_error))
    }

    fun passwordEntered(password: String) {
        if (password.isNotEmpty() && !password.isPasswordValid()) viewState.showPasswordError(resourceManager.getString(R.string.sign_in_password_error))
    }

    fun nameEntered(name: String) {
        // Unlike the email and password checks, the empty string counts here, so clearing the
        // field shows the error at once.
        if (name.isBlank()) viewState.showNameError(resourceManager.getString(R.string.sign_up_name_error))
    }
}
