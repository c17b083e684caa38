/*
 * Callbacks a GDPR dialog uses to report clicks on its accept and more-info buttons.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog.listener

interface GdprListener {
    fun onGdprAcceptClicked()
    fun onGdprMoreInfoClicked()
}
