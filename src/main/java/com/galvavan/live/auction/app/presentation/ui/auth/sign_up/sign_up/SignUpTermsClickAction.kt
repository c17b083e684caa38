/*
 * Zero-argument function object that, when invoked, reports a terms link click to the fragment's
 * presenter.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import com.google.android.material.button.MaterialButton

internal class SignUpTermsClickAction(
    private val button: MaterialButton,
    private val fragment: SignUpFragment
) : () -> Unit {

    override fun invoke() {
        fragment.presenter.onTermsClicked()
    }
}
