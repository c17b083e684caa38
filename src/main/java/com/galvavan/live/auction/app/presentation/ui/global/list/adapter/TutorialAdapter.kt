/*
 * Feeds tutorial pages to a single delegate with no click handling. setData hands a copied list to
 * the async differ, which matches pages by message and redraws them when the drawable changes.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.TutorialDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class TutorialAdapter : AsyncListDifferDelegationAdapter<Any>(
    DiffItemCallback(),
    TutorialDelegate()
) {

    fun setData(data: List<Any>) {
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (newItem is TutorialItem && oldItem is TutorialItem)
                // Two pages with the same message count as one item; any pair that is not both
                // TutorialItem never matches.
                return newItem.message == oldItem.message

            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (newItem is TutorialItem && oldItem is TutorialItem)
                return newItem.drawableId == oldItem.drawableId

            // Reached only for pairs that matched above, so for non-tutorial items this fallback
            // never applies.
            return true
        }
    }
}
