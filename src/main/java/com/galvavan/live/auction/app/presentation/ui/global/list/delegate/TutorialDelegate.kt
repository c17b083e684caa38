/*
 * Displays TutorialItem entries as a message with an image in an adapterdelegates4 list, with no
 * click handling. The holder finds its two views once, and bind first sets the plain message,
 * then, when the message contains the word "free", replaces it with a styled copy in which that
 * word is bold.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class TutorialDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Claims positions holding a TutorialItem; onBindViewHolder casts on the strength of this
     * match.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TutorialItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        parent.inflate(
            R.layout.item_tutorial,
            false
        )
    )

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as TutorialItem)
    }

    private inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val tvTutorialItemMessage: TextView =
            containerView.findViewById(R.id.tvTutorialItemMessage)
        private val ivTutorialItemInfo: ImageView =
            containerView.findViewById(R.id.ivTutorialItemInfo)

        fun bind(data: TutorialItem) {
            tvTutorialItemMessage.text = data.message
            ivTutorialItemInfo.setImageResource(data.drawableId)
            // Bold the last occurrence of "free" in the message
            if (data.message.contains("free")) {
                var spannable: SpannableStringBuilder =
                    SpannableStringBuilder(tvTutorialItemMessage.text)
                // Example: for "Try it free", lastIndexOf gives 7, so the bold span covers indexes
                // 7 to 11, the four letters; the exclusive flags keep text inserted at either edge
                // from turning bold.
                spannable.setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    tvTutorialItemMessage.text.lastIndexOf("free"),
                    tvTutorialItemMessage.text.lastIndexOf("free") + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The plain message is always assigned first, so a recycled row loses any earlier
                // bold and rows without "free" show unstyled text.
                tvTutorialItemMessage.text = spannable
            }
        }
    }
}
