/*
 * Shows currencies through one delegate that forwards clicks to the given listener, with setData
 * passing a copied list to the async differ so only changed rows are rebound.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.Currency
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CurrencyListDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CurrencyListAdapter(itemClickListener: CurrencyListDelegate.OnCurrencyListItemClickListener) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        CurrencyListDelegate(itemClickListener)
    ) {

    fun setData(data: List<Any>) {
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Rows are matched by currency code, and the casts throw ClassCastException if any
            // item is not a Currency.
            return (oldItem as Currency).code == (newItem as Currency).code
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Only isSelected is compared, so a row is rebound when its selection flips.
            return (oldItem as Currency).isSelected == (newItem as Currency).isSelected
        }
    }
}
