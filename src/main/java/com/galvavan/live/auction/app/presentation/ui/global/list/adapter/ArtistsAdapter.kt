/*
 * Shows a list of artists as rows with an uppercased name and a rounded avatar, and reports a tap
 * on a row to the listener given to the constructor. The caller replaces the whole list through
 * setItemsList, which rebinds every row. Each row holder keeps the listener and the artist from
 * its latest bind.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.drawable
import com.galvavan.live.auction.app.extension.loadRoundedImage
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import kotlinx.android.synthetic.main.item_artists.view.*

class ArtistsAdapter(
    private val mListener: ArtistItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list owned by the adapter; only setItemsList changes it, so getItemCount and
    // onBindViewHolder read the same contents.
    private val mArtistsList = ArrayList<Artist>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_artists, parent, false
        ), mListener
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mArtistsList[position])
    }

    override fun getItemCount(): Int = mArtistsList.size

    fun setItemsList(artists: List<Artist>) {
        // Copies the entries instead of keeping the caller's list, so later changes to that list
        // do not reach the adapter until the next call.
        mArtistsList.clear()
        mArtistsList.addAll(artists)

        notifyDataSetChanged()
    }

    inner class ViewHolder(
        itemView: View,
        private val mListener: ArtistItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(artistItem: Artist) {
            itemView.apply {
                tvArtist.text = artistItem.artistName?.toUpperCase()
                ivArtist.loadRoundedImage(
                    imageRes = artistItem.avatarUrl,
                    fallbackResourceDrawable = context.drawable(R.drawable.ic_favorite_artist_empty_state)
                )
                llArtistItemContainer.setOnClickListener {
                    // Ignores taps on a row whose position is no longer valid, for example while
                    // it is being removed.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    mListener.artistItemClicked(artistItem)
                }
            }
        }
    }

    interface ArtistItemClickListener {
        fun artistItemClicked(artistsItem: Artist)
    }
}
