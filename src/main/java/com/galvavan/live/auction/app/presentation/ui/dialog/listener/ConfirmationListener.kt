/*
 * Callback interface a confirmation dialog uses to report that it was cancelled.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog.listener

interface ConfirmationListener {
    public fun onConfirmationCancel()
}
