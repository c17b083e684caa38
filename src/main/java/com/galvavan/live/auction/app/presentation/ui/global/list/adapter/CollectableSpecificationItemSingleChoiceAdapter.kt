/*
 * Feeds a RecyclerView with specification items drawn by one delegate, which reports single-choice
 * clicks to the given listener. Each setData hands a new list to the async differ, which compares
 * it with the current list off the main thread, matches rows by id and redraws only rows whose
 * selected flag changed.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSpecificationItemSingleChoiceDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CollectableSpecificationItemSingleChoiceAdapter(itemSingleChoiceClickListener: CollectableSpecificationItemSingleChoiceDelegate.OnCollectableSpecificationItemSingleChoiceClickListener) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        CollectableSpecificationItemSingleChoiceDelegate(itemSingleChoiceClickListener)
    ) {

    fun setData(data: List<Any>) {
        // toList gives the differ a new list instance, so a list the caller mutates and passes
        // again is still diffed rather than skipped.
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Both casts assume every item is a NewSpecificationItem; any other type in the list
            // throws ClassCastException during diffing.
            return (oldItem as NewSpecificationItem).id == (newItem as NewSpecificationItem).id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as NewSpecificationItem).isSelected == (newItem as NewSpecificationItem).isSelected
        }
    }
}
