/*
 * Handles a successful Facebook web sign-in by asking the fragment's presenter to complete
 * sign-up, without reading the sign-in result.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.functions.Consumer

internal class FacebookSignInSuccessConsumer(
    private val listener: FacebookSignInClickListener
) : Consumer<AuthSignInResult> {

    override fun accept(result: AuthSignInResult) {
        listener.fragment.presenter.completeSingUp()
    }
}
