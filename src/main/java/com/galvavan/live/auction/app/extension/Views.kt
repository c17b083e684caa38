package com.galvavan.live.auction.app.extension

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Shows the view, or hides it with GONE so it takes no space.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Loads the image at imageRes cropped to a circle; while loading, and when the address is missing
 * or fails, the fallback drawable is shown.
 */
fun ImageView.loadRoundedImage(imageRes: String?, fallbackResourceDrawable: Drawable?) {
    Glide.with(this)
        .load(imageRes)
        .placeholder(fallbackResourceDrawable)
        .error(fallbackResourceDrawable)
        .fallback(fallbackResourceDrawable)
        .circleCrop()
        .into(this)
}
