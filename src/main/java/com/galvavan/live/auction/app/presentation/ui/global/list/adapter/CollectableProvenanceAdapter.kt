/*
 * Lists the ownership history of a collectable in a RecyclerView, one inflated row per entry,
 * titled by owner and described by location and the year range. setItemsList replaces all content
 * at once. Each bound row sends taps and popup-menu choices to the listener as the entry id only;
 * any change to the data must come back through a new setItemsList call.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

class CollectableProvenanceAdapter(
    private val listener: ProvenanceItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by setItemsList; rows read from it by position.
     */
    private val list = mutableListOf<NewProvenanceItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_artwork_provenance,
                parent,
                false
            ), listener
        )
    }

    /**
     * The cast is safe only because onCreateViewHolder creates nothing but this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(list[position])

    override fun getItemCount() = list.size

    fun setItemsList(items: List<NewProvenanceItem>) {
        list.clear()
        list.addAll(items)
        // Rebinds every visible row at once, with no diffing or item animations.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View, private val listener: ProvenanceItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewProvenanceItem) {

            val context = itemView.context
            // Set anew on every bind with the current item captured, so recycled rows report the
            // right id.
            itemView.setOnClickListener {
                // Taps on a holder that has lost its position, such as one being removed, are
                // dropped.
                if(adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                listener.editProvenanceItemClicked(item.id)
            }

            itemView.findViewById<ImageView>(R.id.ivArtworkProvenanceItemMenu).setOnClickListener { v ->
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                val popupMenu = PopupMenu(context, v)
                popupMenu.menuInflater.inflate(R.menu.list_item_popup_menu, popupMenu.menu)

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.itemEdit -> {
                            listener.editProvenanceItemClicked(item.id)
                        }
                        R.id.itemDelete -> {
                            listener.deleteProvenanceItemClicked(item.id)
                        }
                    }
                    // Consumes every menu click, even for an id outside the two handled ones.
                    true
                }

                popupMenu.show()
            }

            // A null or empty owner falls back to the fixed title "No name".
            itemView.findViewById<TextView>(R.id.tvArtworkProvenanceItemTitle).text =
                if (item.owner.isNullOrEmpty()) "No name" else item.owner

            // Order is location, then start year, then end year; missing values leave no blank
            // line, so an entry with only both years shows two lines.
            var provenanceItemDescription = ""
            provenanceItemDescription =
                provenanceItemDescription.addNewInfoValue(item.location)
            provenanceItemDescription =
                provenanceItemDescription.addNewInfoValue(item.yearFrom)
            provenanceItemDescription = provenanceItemDescription.addNewInfoValue(item.yearTo)

            itemView.findViewById<TextView>(R.id.tvArtworkProvenanceItemDescription).text =
                provenanceItemDescription
        }

        // Appends a non-empty value on its own line
        private fun String.addNewInfoValue(value: String?): String {
            // Example: "" with null stays "", then "x" gives "x", then "y" gives "x\ny".
            if (value.isNullOrEmpty())
                return this
            var info = this
            if (this.isNotEmpty())
                info += "\n"
            info += value

            return info
        }
    }

    interface ProvenanceItemClickListener {
        fun editProvenanceItemClicked(id: Int)
        fun deleteProvenanceItemClicked(id: Int)
    }
}
