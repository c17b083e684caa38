/*
 * Adapter delegate that takes the Artist entries of a mixed List<Any> and draws each one as a name
 * with a radio button. isForViewType picks the rows and onCreateViewHolder inflates
 * item_collectable_select_artist. The holder's bind sends both row taps and radio-button taps to
 * the listener and sets the check from isSelectedArtist.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

/**
 * Shows Artist rows (their name) with a radio button, and each tap reports the whole item.
 */
class CollectableSelectArtistDelegate(
    private val listener: (Artist) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Artist
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_collectable_select_artist))
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Artist)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bind(item: Artist) {
            itemView.setOnClickListener {
                // A tap that arrives after the holder has left the adapter is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.invoke(item)
            }
            // The radio button consumes its own clicks, so it needs its own listener; unlike the
            // row listener, this one has no NO_POSITION check.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSelectArtistItem).setOnClickListener {
                listener.invoke(item)
            }
            // Listeners and the name are reset on every bind, so a recycled holder reports only
            // the artist it now shows.
            itemView.findViewById<TextView>(R.id.tvCollectableSelectArtistItemName).text = item.artistName
            // Reset from the model on each bind, so a reused holder keeps no stale check.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSelectArtistItem).isChecked = item.isSelectedArtist
        }
    }
}
