/*
 * Lists the user's artwork collections through one delegate that calls the given lambda on a
 * click. setData passes a copied list to the async differ, which matches rows by collection id.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.MyCollectionDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class MyCollectionAdapter(itemClickListener: (MyArtworkCollection) -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        MyCollectionDelegate(itemClickListener)
    ) {
    fun setData(data: List<Any>) {
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as MyArtworkCollection).id == (newItem as MyArtworkCollection).id
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Always false, so every row whose id survives a setData is rebound, even when nothing
            // in it changed.
            return false
        }
    }
}
