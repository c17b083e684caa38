/*
 * Drives the screen shown after sign-up. On first attach it builds a thank-you text containing the
 * injected email. Each button handler hides the keyboard before closing the screen or leaving the
 * flow.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.di.qualifier.Email
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class SignUpVerificationPresenter(
    @Email private val email: String,
    private val authInteractor: AuthInteractor,
    private val flowRouter: FlowRouter,
    private val resourceManager: ResourceManager
) : BasePresenter<SignUpVerificationView>() {

    /**
     * Runs once per presenter; the message command stays in the view state, so recreated views get
     * it without formatting again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Show the thank-you message with the registered email
        viewState.setVerificationMessage(
            message =
                resourceManager.getString(R.string.sign_up_confirm_email_thank_you_registration)
                    .format(email)
        )
    }

    fun onSendAgainClicked() {
        // The keyboard is hidden first so it is dismissed before the screen goes away.
        viewState.hideKeyboard()
        viewState.finishActivity()
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        // Back leaves through the flow router instead of finishing the activity directly.
        flowRouter.exit()
    }

    fun onClosedClicked() {
        viewState.hideKeyboard()
        viewState.finishActivity()
    }
}
