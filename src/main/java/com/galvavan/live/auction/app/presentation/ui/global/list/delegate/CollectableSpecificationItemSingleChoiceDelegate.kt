/*
 * Renders NewSpecificationItem rows with a radio button, a name and an optional description in an
 * adapterdelegates4 list, and reports taps to the listener given at construction. The adapter asks
 * isForViewType which delegate owns a position, then calls onCreateViewHolder to inflate the row
 * and onBindViewHolder to fill it. The checked state is read from item.isSelected on every bind,
 * so a row shows a selection only as far as the backing list records it.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class CollectableSpecificationItemSingleChoiceDelegate(
    private val listenerSingleChoice: OnCollectableSpecificationItemSingleChoiceClickListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims any position holding a NewSpecificationItem; the casts in onBindViewHolder depend on
     * this check having matched first.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewSpecificationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.item_collectable_specification_item_single_choice,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row and sets its
     * listeners again.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as NewSpecificationItem, position)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bind(
            item: NewSpecificationItem,
            position: Int
        ) {
            // Listeners are set again on each bind because holders are recycled; capturing this
            // bind's item stops a reused row from reporting the item it showed before, and taps
            // that arrive after the holder has left the adapter are dropped.
            itemView.setOnClickListener {
                if (adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                listenerSingleChoice.onItemClicked(item)
            }
            // The radio button takes its own clicks instead of passing them to the row, so it
            // needs its own listener to report the same item.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSpecificationItemSingleChoice)
                .setOnClickListener {
                    listenerSingleChoice.onItemClicked(item)
                }
            itemView.findViewById<TextView>(R.id.tvCollectableSpecificationItemSingleChoiceName).text =
                item.label
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSpecificationItemSingleChoice).isChecked =
                item.isSelected
            // Both branches set visibility because a recycled row may still have the description
            // hidden or shown from the previous item it displayed.
            if (item.description.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvCollectableSpecificationItemSingleChoiceDescription).visibility =
                    View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tvCollectableSpecificationItemSingleChoiceDescription).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCollectableSpecificationItemSingleChoiceDescription).text =
                    item.description
            }
        }
    }

    /**
     * Gets the tapped item whether the tap landed on the row or on its radio button.
     */
    interface OnCollectableSpecificationItemSingleChoiceClickListener {
        fun onItemClicked(item: NewSpecificationItem)
    }
}
