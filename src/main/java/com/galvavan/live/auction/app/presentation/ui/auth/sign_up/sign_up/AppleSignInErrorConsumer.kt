/*
 * Turns a failed Apple sign-in into an error dialog on the fragment, preferring the service's own
 * error text over the exception message.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import com.amazonaws.AmazonServiceException
import io.reactivex.rxjava3.functions.Consumer

internal class AppleSignInErrorConsumer(
    private val listener: AppleSignInClickListener
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // If the exception says "Sign in failed" and wraps a service error reading "User exists",
        // the title is "Sign in failed" and the body is "User exists".
        val errorMessage = if (e.cause is AmazonServiceException) {
            (e.cause as AmazonServiceException).errorMessage
        } else {
            e.message
        }
        // The outer message becomes the title only when the service supplied a different one
        val errorTitle = if (errorMessage != e.message) {
            e.message
        } else {
            null
        }

        listener.fragment.showErrorDialog(errorTitle, errorMessage)
    }
}
