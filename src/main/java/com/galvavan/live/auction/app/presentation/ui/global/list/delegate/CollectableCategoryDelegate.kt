/*
 * Adapter delegate that takes the NewCategory entries of a mixed List<Any> and draws each one as a
 * label with a radio button. isForViewType picks the rows and onCreateViewHolder inflates
 * item_collectable_category. The holder's bind wires both the row and the radio button to the
 * listener and sets the check from isSelected.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

/**
 * Shows NewCategory rows (their label) with a radio button, and each tap reports the whole item.
 */
class CollectableCategoryDelegate(
    private val listener: (NewCategory) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewCategory
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_collectable_category))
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
        (holder as ViewHolder).bind(items[position] as NewCategory)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bind(item: NewCategory) {
            itemView.setOnClickListener {
                // A tap that arrives after the holder has left the adapter is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.invoke(item)
            }
            // The radio button consumes its own clicks, so it needs its own listener; unlike the
            // row listener, this one has no NO_POSITION check.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableCategoryItem).setOnClickListener {
                listener.invoke(item)
            }
            // Listeners and text are set again on every bind, so a recycled holder reports only
            // the item it now shows.
            itemView.findViewById<TextView>(R.id.tvCollectableCategoryItemName).text = item.label
            // Reset from the model on each bind, so a reused holder keeps no stale check.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableCategoryItem).isChecked = item.isSelected
        }
    }
}
