/*
 * Lists the commands the recovery presenter sends to its screen; AddToEndSingle makes Moxy keep
 * only the latest call of each for replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.recovery_password.recovery_password

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface RecoveryPasswordView : MvpView {
    fun hideKeyboard()
    fun showErrorDialog(title: String?, message: String?)
    fun showFullScreenProgress(show: Boolean)
    fun showEmailError(message: String?)
    fun finishActivity()
}
