/*
 * Thin Context wrappers for reading colors and drawables by resource id, plus a helper that
 * returns a tinted drawable.
 */
package com.galvavan.live.auction.app.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.colorList(@ColorRes colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(this, colorRes)

fun Context.getTintDrawable(
    @DrawableRes drawableRes: Int,
    @ColorRes colorRes: Int = -1,
    color: Int? = null
): Drawable {
    // The !! throws if the resource yields no drawable.
    val drawable = ContextCompat.getDrawable(this, drawableRes)!!
    // mutate() gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    val tintedDrawable = DrawableCompat.wrap(drawable.mutate())
    // An explicit color wins; otherwise colorRes is resolved, so leaving both at their defaults
    // fails on the -1 id.
    DrawableCompat.setTint(tintedDrawable, color ?: this.color(colorRes))
    return tintedDrawable
}

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)
