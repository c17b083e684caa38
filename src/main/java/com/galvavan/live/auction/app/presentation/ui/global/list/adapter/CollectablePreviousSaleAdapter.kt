/*
 * Lists the previous sales of a collectable in a RecyclerView, one inflated row per entry, showing
 * a price title and a multi-line description built from whichever details are present. The caller
 * replaces the whole list through setItemsList. Each bind wires a row tap and a popup menu that
 * report only the entry's id to the listener. The adapter never edits or removes entries itself,
 * so after an edit or delete the caller must push a new list.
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
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

class CollectablePreviousSaleAdapter(
    private val listener: PreviousSaleItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; only setItemsList changes it, and rows only read from it.
     */
    private val list = mutableListOf<NewPreviousSaleItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_artwork_previous_sale,
                parent,
                false
            ), listener
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(list[position])

    override fun getItemCount() = list.size

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * stay hidden until this is called again; notifyDataSetChanged then rebinds every visible row
     * without item animations.
     */
    fun setItemsList(items: List<NewPreviousSaleItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View, private val listener: PreviousSaleItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewPreviousSaleItem) {

            val context = itemView.context
            // Listeners are replaced on every bind and capture the bound item, so a recycled row
            // always reports the id of the entry it currently shows.
            itemView.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to an adapter position, for
                // example while its entry is being removed, so the tap is ignored.
                if(adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                listener.editPreviousSaleItemClicked(item.id)
            }

            itemView.findViewById<ImageView>(R.id.ivArtworkPreviousSaleItemMenu).setOnClickListener { v ->
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener

                val popupMenu = PopupMenu(context, v)
                popupMenu.menuInflater.inflate(R.menu.list_item_popup_menu, popupMenu.menu)

                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.itemEdit -> {
                            listener.editPreviousSaleItemClicked(item.id)
                        }
                        R.id.itemDelete -> {
                            listener.deletePreviousSaleItemClicked(item.id)
                        }
                    }
                    // Returning true marks the click as handled for every menu item, including ids
                    // that match neither branch and so do nothing.
                    true
                }

                popupMenu.show()
            }

            // Unknown-price entries show a fixed string instead of an amount; otherwise value and
            // currency code are joined by one space, e.g. 1500 and "EUR" give "1500 EUR".
            if (item.unknownPrice) {
                itemView.findViewById<TextView>(R.id.tvArtworkPreviousSaleItemTitle).text =
                    context.getString(R.string.artwork_previous_sale_item_unknown_price)
            } else {
                itemView.findViewById<TextView>(R.id.tvArtworkPreviousSaleItemTitle).text =
                    String.format(
                        "%s %s",
                        item.value,
                        item.currencyCode
                    )
            }

            // Lines keep the order date, type name, seller, location, and empty ones are skipped,
            // so an entry with only a seller and location shows two lines.
            var previousSaleItemDescription = ""
            previousSaleItemDescription =
                previousSaleItemDescription.addNewInfoValue(item.date)
            previousSaleItemDescription =
                previousSaleItemDescription.addNewInfoValue(item.getTypeName())
            previousSaleItemDescription =
                previousSaleItemDescription.addNewInfoValue(item.sellerName)
            previousSaleItemDescription =
                previousSaleItemDescription.addNewInfoValue(item.location)

            itemView.findViewById<TextView>(R.id.tvArtworkPreviousSaleItemDescription).text =
                previousSaleItemDescription
        }

        // Appends a non-empty value on its own line
        private fun String.addNewInfoValue(value: String?): String {
            // Example: "" with "a" gives "a", then null leaves "a", then "b" gives "a\nb"; a
            // newline only ever goes between two values, never first or last.
            if (value.isNullOrEmpty())
                return this
            var info = this
            if (this.isNotEmpty())
                info += "\n"
            info += value

            return info
        }
    }

    /**
     * Both callbacks pass the entry id, not its adapter position.
     */
    interface PreviousSaleItemClickListener {
        fun editPreviousSaleItemClicked(id: Int)
        fun deletePreviousSaleItemClicked(id: Int)
    }
}
