/*
 * Declares the commands a sign-up presenter sends to its screen: field and general errors, an
 * error dialog, progress, keyboard hiding, navigation to terms or privacy pages, and closing.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.sign_up

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Applies the add-to-end-single strategy to every method, so each new call replaces the earlier
 * queued call of the same method.
 */
@AddToEndSingle
interface SignUpView : MvpView {

    fun showGeneralError(show: Boolean)

    fun showNameError(message: String?)

    fun showEmailError(message: String?)

    fun showPasswordError(message: String?)

    fun hideKeyboard()

    fun showErrorDialog(
        title: String?,
        message: String?
    )

    fun showFullScreenProgress(
        show: Boolean
    )

    fun openTerms()

    fun openPrivacyPolicy()

    fun finishActivity()

}
