/*
 * Shows selectable categories through CollectableCategoryDelegate and passes taps to the given
 * callback. Each list given to setData is diffed in the background.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableCategoryDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CollectableCategoryAdapter(
    itemClickListener: (NewCategory) -> Unit,
) : AsyncListDifferDelegationAdapter<Any>(
    DiffItemCallback(),
    CollectableCategoryDelegate(itemClickListener)
) {

    fun setData(data: List<Any>) {
        this.items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Every item must be a NewCategory, or these casts throw. Rows match by id, and only a
         * change in isSelected counts as new content, so a kept row is rebound only when its
         * selection flips.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as NewCategory).id == (newItem as NewCategory).id
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as NewCategory).isSelected == (newItem as NewCategory).isSelected
    }
}
