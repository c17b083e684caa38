/*
 * Drives the sign-up confirmation screen. It checks the entered code and confirms sign-up for the
 * injected email. It then chains sign-in, a session fetch and device binding before closing the
 * screen. Each step starts the next one from its success callback, so they run strictly in order,
 * and a failure at any step ends the chain with an error dialog. Results reach the screen only
 * through viewState, and each subscription is handed to connect. The full-screen progress shows
 * when confirmation is subscribed and is hidden on failure paths or when sign-in or device binding
 * terminates.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation

import com.amazonaws.AmazonServiceException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.qualifier.Email
import com.galvavan.live.auction.app.di.qualifier.Name
import com.galvavan.live.auction.app.di.qualifier.Password
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class SignUpConfirmationPresenter(
    @Email private val email: String,
    @Password private val password: String,
    @Name private val name: String,
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val resourceManager: ResourceManager, private val prefs: Prefs
) : BasePresenter<SignUpConfirmationView>() {


    /**
     * Entry point from the screen; an invalid code returns here before any network call, with the
     * field error already shown by the validator.
     */
    fun onConfirmSingUpClicked(
        confirmationCode: String
    ) {
        if (!isConfirmationCodeValid(confirmationCode)) {
            return
        }
        viewState.showConfirmationCodeError(null)

        val confirmSingUp = authInteractor.confirmSignUp(email, confirmationCode)
            .doOnSubscribe { viewState.showFullScreenProgress(true) }
            .subscribe({
                // Corporate-account registration is started next to sign-in; the chain neither
                // waits for it nor reacts to its result.
                registerUserToCorporateAccount()
                signIn()
            }, {
                viewState.showFullScreenProgress(false)
                // Prefers the AWS service's own error text when the failure wraps an
                // AmazonServiceException. The outer message becomes the title only when it
                // differs: an outer "Sign up failed" with service text "Invalid code" gives that
                // title and message, while a plain exception gives a null title.
                val message = if (it.cause is AmazonServiceException) (it.cause as AmazonServiceException).errorMessage else it.message
                val title = if (message != it.message) it.message else null
                viewState.showErrorDialog(title, message)
            })
        connect(confirmSingUp)
    }


    /**
     * Accepts any non-blank code of exactly six characters, digits or not: "12345" fails on
     * length, six spaces fail as blank, "abc123" passes.
     */
    private fun isConfirmationCodeValid(confirmationCode: String): Boolean {
        return if (confirmationCode.isBlank()) {
            viewState.showConfirmationCodeError(resourceManager.getString(R.string.sign_up_confirm_code_error))
            false
        } else if (confirmationCode.length != 6) {
            viewState.showConfirmationCodeError(resourceManager.getString(R.string.sign_up_confirm_code_error))
            false
        } else {
            viewState.showConfirmationCodeError(null)
            true
        }
    }

    private fun registerUserToCorporateAccount() {
        val register = authInteractor.registerUserToCorporateAccount(
            name, email
        ).subscribe({

        }, {

        })

        connect(register)
    }

    private fun signIn() {
        val signIn = authInteractor.signIn(email, password)
            .doAfterTerminate {
                viewState.showFullScreenProgress(false)
            }.subscribe({
                loadToken()
            }, {
                val message = if (it.cause is AmazonServiceException) (it.cause as AmazonServiceException).errorMessage else it.message
                val title = if (message != it.message) it.message else null
                viewState.showErrorDialog(title, message)
            })
        connect(signIn)
    }

    /**
     * Fetches the auth session after sign-in; only its success moves on to device binding.
     */
    private fun loadToken() {
        val loadToken = authInteractor.fetchAuthSession().subscribe({
            createCognitoDeviceBinding()
        }, {
            val message = if (it.cause is AmazonServiceException) (it.cause as AmazonServiceException).errorMessage else it.message
            val title = if (message != it.message) it.message else null
            viewState.showFullScreenProgress(false)
            viewState.showErrorDialog(title, message)
        })
        connect(loadToken)
    }

    private fun createCognitoDeviceBinding() {
        val createCognitoDeviceBinding = authInteractor.createCognitoDeviceBinding()
            .doAfterTerminate {
                viewState.showFullScreenProgress(false)
            }
            .subscribe({
                // Only a successful device binding closes the screen.
                viewState.hideKeyboard()
                viewState.finishActivity()
            }, {
                val message = if (it.cause is AmazonServiceException) (it.cause as AmazonServiceException).errorMessage else it.message
                val title = if (message != it.message) it.message else null
                viewState.showErrorDialog(title, message)
            })
        connect(createCognitoDeviceBinding)
    }

    /**
     * Back leaves through the flow router, while the close button finishes the whole activity.
     */
    fun onBackPressed() {
        viewState.hideKeyboard()
        flowRouter.exit()
    }

    fun onClosedClicked() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

}
