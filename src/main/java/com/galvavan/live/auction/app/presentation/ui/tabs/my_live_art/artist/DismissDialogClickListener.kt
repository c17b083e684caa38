/*
 * A dialog click listener shared as a single instance that closes whichever dialog was clicked.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.artist

import android.content.DialogInterface

object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
