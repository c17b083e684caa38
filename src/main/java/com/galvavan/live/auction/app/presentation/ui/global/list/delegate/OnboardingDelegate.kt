/*
 * Displays OnboardingItem entries as a message, an image and an optional OK button in an
 * adapterdelegates4 list. The adapter sends matching positions here, inflates item_onboarding once
 * per holder and calls bind for each item, while the holder finds its views once and reuses them
 * across binds. Every OK button calls the same cancelClickListener, with no item or position
 * passed to it.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.extension.visible
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class OnboardingDelegate(
    private val cancelClickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is OnboardingItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_onboarding, false))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as OnboardingItem)
    }

    inner class ViewHolder(
        override val containerView: View
    ) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Looked up once when the holder is built rather than on each bind, since a recycled
         * holder keeps the same view tree.
         */
        private val tvOnboardingItemMessage: TextView =
            containerView.findViewById(R.id.tvOnboardingItemMessage)
        private val ivOnboardingItemInfo: ImageView =
            containerView.findViewById(R.id.ivOnboardingItemInfo)
        private val btnOnboardingItemOk: TextView =
            containerView.findViewById(R.id.btnOnboardingItemOk)

        fun bind(data: OnboardingItem) {
            tvOnboardingItemMessage.text = data.message
            ivOnboardingItemInfo.setImageResource(data.drawableId)
            btnOnboardingItemOk.apply {
                // Given showOkButton on every bind, whatever its value, and the click listener
                // below is attached whether or not the button is shown.
                visible(data.showOkButton)
                setOnClickListener {
                    cancelClickListener()
                }
            }
        }
    }
}
