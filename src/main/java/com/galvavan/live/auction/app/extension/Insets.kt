package com.galvavan.live.auction.app.extension

import android.graphics.Rect
import android.view.View
import android.view.WindowInsets

/**
 * Calls block with each new set of insets and the padding the view had before any insets were
 * applied, so repeated calls do not add up. Requests insets at once if the view is attached.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsets, Rect) -> WindowInsets) {
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener { view, insets -> block(view, insets, initialPadding) }
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Changes only the sides that are named.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

/**
 * Keeps targetView's content below the status bar by adding the top inset to its own top padding.
 */
fun View.addSystemTopPadding(targetView: View = this) {
    val initialTop = targetView.paddingTop
    doOnApplyWindowInsets { _, insets, _ ->
        targetView.updatePadding(top = initialTop + insets.systemWindowInsetTop)
        insets
    }
}
