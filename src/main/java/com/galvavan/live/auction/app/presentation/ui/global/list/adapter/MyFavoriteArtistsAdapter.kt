/*
 * Shows favourite artists in a RecyclerView with a hand-written adapter and view holder instead of
 * the delegate-based adapters. setItemsList replaces the whole list and redraws every row. Each
 * bound row shows the artist name and a "new" badge, and reports taps on the row and on its delete
 * icon to the listener passed in.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.presentation.entity.artist.Artist

class MyFavoriteArtistsAdapter(private val listener: MyFavoriteArtistItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The adapter owns this list; setItemsList copies into it, so later changes to the caller's
     * list are not shown until it is called again.
     */
    private val artistsList = ArrayList<Artist>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(com.galvavan.live.auction.app.R.layout.item_favorite_artists, parent, false)
        return ViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val artistItem = artistsList[position]
        (holder as ViewHolder).bind(artistItem)
    }

    override fun getItemCount(): Int {
        return artistsList.size
    }

    fun setItemsList(artists: List<Artist>) {
        artistsList.clear()
        artistsList.addAll(artists)
        // Without a differ, the whole list is redrawn on every call, even when only one artist
        // changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        itemView: View,
        val listener: MyFavoriteArtistItemClickListener
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(artistItem: Artist) {
            itemView.findViewById<TextView>(com.galvavan.live.auction.app.R.id.tvMyFavoriteArtistTitle).text = artistItem.artistName

            // Only the exact string "Y" shows the badge; any other value, including null, hides
            // it. Both branches set visibility because recycled holders keep the previous row's
            // state.
            if (artistItem.newYn == "Y")
                itemView.findViewById<ImageView>(com.galvavan.live.auction.app.R.id.ivMyFavoriteArtistNew).visibility = View.VISIBLE
            else
                itemView.findViewById<ImageView>(com.galvavan.live.auction.app.R.id.ivMyFavoriteArtistNew).visibility = View.GONE

            // Listeners are set again on every bind so a recycled holder reports the artist it
            // currently shows, captured here as artistItem.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A tap that lands after the row was removed but before the layout updates
                    // gives NO_POSITION and is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION)
                        return

                    listener.myFavoriteArtistClicked(artistItem)
                }
            })

            itemView.findViewById<ImageView>(com.galvavan.live.auction.app.R.id.ivMyFavoriteArtistDelete)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (adapterPosition == RecyclerView.NO_POSITION)
                            return

                        listener.myFavoriteArtistDeleteClicked(artistItem)
                    }
                })
        }
    }

    /**
     * Implemented by the screen hosting the list; the row tap and the delete icon arrive as
     * separate callbacks carrying the bound Artist.
     */
    interface MyFavoriteArtistItemClickListener {
        fun myFavoriteArtistClicked(artistsItem: Artist)
        fun myFavoriteArtistDeleteClicked(artistsItem: Artist)
    }
}
