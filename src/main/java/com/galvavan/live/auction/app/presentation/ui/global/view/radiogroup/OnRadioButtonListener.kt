/*
 * Callback that receives the radio button view a group reports as clicked.
 */
package com.galvavan.live.auction.app.presentation.ui.global.view.radiogroup

import android.view.View

fun interface OnRadioButtonListener {

    fun onClick(view: View)
}
