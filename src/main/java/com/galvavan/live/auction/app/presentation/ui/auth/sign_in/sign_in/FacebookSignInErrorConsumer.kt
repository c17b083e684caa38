/*
 * Reports a failed Facebook sign-in in an error dialog, taking the message of an
 * AmazonServiceException cause when present.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_in.sign_in

import com.amazonaws.AmazonServiceException
import io.reactivex.rxjava3.functions.Consumer

internal class FacebookSignInErrorConsumer(
    private val listener: FacebookSignInClickListener
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val amazonErrorMessage =
            if (e.cause is AmazonServiceException) (e.cause as AmazonServiceException).errorMessage
            else e.message
        // The first argument is the outer message only when it differs from the chosen one, and
        // null otherwise.
        listener.fragment.showErrorDialog(
            if (amazonErrorMessage != e.message) e.message else null,
            amazonErrorMessage
        )

    }
}
