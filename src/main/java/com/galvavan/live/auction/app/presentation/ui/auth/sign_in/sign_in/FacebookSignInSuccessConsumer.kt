/*
 * After a successful Facebook sign-in, discards the result and calls the fragment presenter's
 * completeSingIn.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_in.sign_in

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.functions.Consumer

internal class FacebookSignInSuccessConsumer(
    private val listener: FacebookSignInClickListener
) : Consumer<AuthSignInResult> {
    override fun accept(result: AuthSignInResult) {
        listener.fragment.presenter.completeSingIn()
    }
}
