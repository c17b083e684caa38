/*
 * Renders NewSpecificationItem entries as rows with a label and a checkbox, so that several items
 * can be chosen. A tap on the row or on the checkbox sends the bound item to
 * OnSpecificationItemMultipleChoiceClickListener. The checkbox state is set only from
 * item.isSelected during bind.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

class CollectableSpecificationItemMultipleChoiceDelegate(
    private val listenerMultipleChoice: OnSpecificationItemMultipleChoiceClickListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims every NewSpecificationItem in the list, so any other delegate for that type would
     * conflict with this one.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewSpecificationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.item_collectable_specification_item_multiple_choice
            )
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ViewHolder).bind(
            items[position] as NewSpecificationItem,
            position
        )
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(
            item: NewSpecificationItem,
            position: Int
        ) {
            itemView.setOnClickListener {
                // Ignores the tap when the holder no longer has an adapter position, for example
                // during removal.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listenerMultipleChoice.onItemClicked(item)
            }

            // The checkbox handles its own taps, so it needs a separate listener to report the
            // same item. This path skips the NO_POSITION check.
            itemView.findViewById<AppCompatCheckBox>(R.id.cbCollectableSpecificationItemMultipleChoice)
                .setOnClickListener {
                    listenerMultipleChoice.onItemClicked(item)
                }

            itemView.findViewById<TextView>(R.id.tvCollectableSpecificationItemMultipleChoiceName).text =
                item.label

            // A tap toggles the box visually, but the next bind resets it from isSelected, so the
            // choice lasts only if the item's isSelected is updated before the row is rebound.
            itemView.findViewById<AppCompatCheckBox>(R.id.cbCollectableSpecificationItemMultipleChoice)
                .isChecked = item.isSelected

        }
    }

    /**
     * Implemented by the delegate's owner. It receives the bound item itself, not its position.
     */
    interface OnSpecificationItemMultipleChoiceClickListener {
        fun onItemClicked(item: NewSpecificationItem)
    }
}
