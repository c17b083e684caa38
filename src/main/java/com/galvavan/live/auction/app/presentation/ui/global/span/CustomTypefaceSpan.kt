/*
 * Applies a given typeface to a text span for both measuring and drawing, so layout widths match
 * what is rendered.
 */
package com.galvavan.live.auction.app.presentation.ui.global.span

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, type: Typeface) : TypefaceSpan(family) {

    private val newType: Typeface = type

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Styles the old typeface had but the new one lacks: old BOLD_ITALIC over a NORMAL
        // typeface yields both, so bold is faked and the text is skewed.
        val fake = oldStyle and tf.style.inv()

        if ((fake and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }

        if ((fake and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

}
