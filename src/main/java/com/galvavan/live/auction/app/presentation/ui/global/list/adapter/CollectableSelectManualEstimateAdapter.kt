/*
 * Shows manual estimate prices as a selectable list. CollectableSelectManualEstimateDelegate draws
 * each row and reports the tapped ManualEstimatePrice to the listener. Each list given to setData
 * is diffed against the current one off the main thread.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSelectManualEstimateDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CollectableSelectManualEstimateAdapter(listener: (ManualEstimatePrice) -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        CollectableSelectManualEstimateDelegate(listener)
    ) {

    fun setData(data: List<Any>) {
        // Copies the input so a reused, mutated caller list still produces a new diff.
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as ManualEstimatePrice).getItemId() == (newItem as ManualEstimatePrice).getItemId()

        /**
         * Only the selection flag counts, so a row with the same getItemId() rebinds only when
         * isSelected flips.
         */
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as ManualEstimatePrice).isSelected == (newItem as ManualEstimatePrice).isSelected
    }

}
