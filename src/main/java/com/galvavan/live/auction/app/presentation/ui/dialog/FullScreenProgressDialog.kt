/*
 * A frameless, non-cancelable progress dialog: back presses and outside touches cannot close it,
 * so whoever shows it must dismiss it in code.
 */
package com.galvavan.live.auction.app.presentation.ui.dialog

import android.os.Bundle
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.ui.global.BaseDialogFragment

class FullScreenProgressDialog : BaseDialogFragment() {

    override val layoutRes: Int = R.layout.fragment_progress

    override val fitInCenter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ProgressDialogTheme)
        isCancelable = false
    }
}
