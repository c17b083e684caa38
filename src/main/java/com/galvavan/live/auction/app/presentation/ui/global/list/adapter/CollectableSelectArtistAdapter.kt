/*
 * Shows a selectable list of artists. CollectableSelectArtistDelegate draws each row and passes
 * the tapped Artist to the listener, while AsyncListDiffer compares each new list against the
 * current one off the main thread.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.CollectableSelectArtistDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CollectableSelectArtistAdapter(listener: (Artist) -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        CollectableSelectArtistDelegate(listener)
    ) {

    fun setData(data: List<Any>) {
        // A fresh copy each call, so the differ, which skips a list identical to its current one,
        // always compares.
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Every item must be an Artist, or the cast throws.
         */
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as Artist).artistIdx == (newItem as Artist).artistIdx

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = (oldItem as Artist).isSelectedArtist == (newItem as Artist).isSelectedArtist
    }

}
