/*
 * Declares what the verification presenter can ask of its screen: a message, keyboard hiding, an
 * error dialog, progress and closing.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.verification

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SignUpVerificationView : MvpView {

    fun setVerificationMessage(message: String)

    fun hideKeyboard()

    fun showErrorDialog(
        title: String,
        message: String
    )

    fun showFullScreenProgress(
        show: Boolean
    )

    fun finishActivity()

}
