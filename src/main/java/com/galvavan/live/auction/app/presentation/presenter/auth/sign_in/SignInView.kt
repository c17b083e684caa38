/*
 * Sign-in view contract; under AddToEndSingle each command keeps only its latest call, so spinner,
 * field errors and dialog are replayed to a reattached view.
 */
package com.galvavan.live.auction.app.presentation.presenter.auth.sign_in

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface SignInView : MvpView {
    fun showGeneralError(show: Boolean)

    fun showEmailError(message: String?)
    fun showPasswordError(message: String?)
    fun showErrorDialog(title: String?, message: String?)

    fun hideKeyboard()
    fun showFullScreenProgress(show: Boolean)
    fun finishActivity()
}
