/*
 * Backs a multiple-choice list of specification items.
 * CollectableSpecificationItemMultipleChoiceDelegate draws each row and forwards taps to the given
 * listener. Lists passed to setData are diffed against the current list in the background, and
 * only rows that changed are updated.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSpecificationItemMultipleChoiceDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CollectableSpecificationItemMultipleChoiceAdapter(itemMultipleChoiceMultipleChoiceClickListener: CollectableSpecificationItemMultipleChoiceDelegate.OnSpecificationItemMultipleChoiceClickListener) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        CollectableSpecificationItemMultipleChoiceDelegate(itemMultipleChoiceMultipleChoiceClickListener)
    ) {

    fun setData(data: List<Any>) {
        // toList hands the differ a fresh list each time, so an in-place edit of the caller's list
        // is still compared.
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity is the item id; every item must be a NewSpecificationItem, or the cast throws.
         */
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as NewSpecificationItem).id == (newItem as NewSpecificationItem).id

        /**
         * Only isSelected is compared, e.g. id 3 going from unselected to selected rebinds that
         * row, while a change to any other field leaves it as drawn.
         */
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as NewSpecificationItem).isSelected == (newItem as NewSpecificationItem).isSelected
    }

}
