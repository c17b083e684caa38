/*
 * Shows Currency entries as rows with a code label and a radio button in an adapterdelegates4
 * list, and forwards taps to the listener given at construction. The adapter sends positions
 * holding a Currency here through isForViewType, inflates the row in onCreateViewHolder and fills
 * it in onBindViewHolder. The checked state is copied from item.isSelected on each bind.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.Currency
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

class CurrencyListDelegate(
    private val listener: OnCurrencyListItemClickListener
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Currency
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.item_currency_list,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so any bind redraws the code, the check state and the listeners
     * together.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Currency, position)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        fun bind(
            item: Currency,
            position: Int
        ) {
            // Set again on every bind so a recycled holder reports the Currency it now shows;
            // clicks after the holder has left the adapter are skipped.
            itemView.setOnClickListener {
                if (adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                listener.onItemClicked(item)
            }
            // The radio button handles its own taps, so it reports the same Currency through a
            // separate listener.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCurrencyItem).setOnClickListener {
                listener.onItemClicked(item)
            }
            itemView.findViewById<TextView>(R.id.tvCurrencyItemCode).text = item.code
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCurrencyItem).isChecked = item.isSelected
        }
    }

    interface OnCurrencyListItemClickListener {
        fun onItemClicked(item: Currency)
    }
}
