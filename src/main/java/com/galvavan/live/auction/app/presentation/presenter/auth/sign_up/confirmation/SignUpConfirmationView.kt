/*
 * Screen actions the confirmation presenter drives; @AddToEndSingle makes Moxy retain only the
 * latest call of each for replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SignUpConfirmationView : MvpView {

    fun showErrorDialog(title: String?, message: String?)

    fun showConfirmationCodeError(message: String?)

    fun hideKeyboard()

    fun showFullScreenProgress(show: Boolean)

    fun finishActivity()
}
