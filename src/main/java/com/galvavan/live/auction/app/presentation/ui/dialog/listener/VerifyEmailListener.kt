/*
 * Callback interface a verify-email dialog uses when its send-again button is clicked.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog.listener

interface VerifyEmailListener {
    fun onVerifyEmailSendAgainClicked()
}
