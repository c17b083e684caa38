/*
 * Styles a text span with optional colour, underline and bold, and runs the given listener when it
 * is tapped.
 */
package com.galvavan.live.auction.app.presentation.ui.global.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(
    private val color: Int = Color.WHITE,
    private val underLine: Boolean = false,
    private val bold: Boolean = false,
    private val listener: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener()
    }

    override fun updateDrawState(ds: TextPaint) {
        // White, the default, keeps the paint's current colour, so white itself cannot be applied.
        if (color != Color.WHITE) ds.color = color
        ds.isUnderlineText = underLine
        if (bold) ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }

}
