/*
 * Converts dp and sp values to pixels using display density; dipI truncates, so 1.3dp at density
 * 2.0 gives 2.
 */
package com.galvavan.live.auction.app.extension

import android.content.Context

fun Context.dipI(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dipF(value: Float): Float = value * resources.displayMetrics.density
fun Context.spF(value: Float): Float = value * resources.displayMetrics.scaledDensity
