/*
 * Delegate for MyArtworkCollection rows in a List<Any> adapter. Each holder looks up its five
 * views once. bind then fills them on every bind: artist, title with year, and a price text chosen
 * by selectedPriceType. It also sets the percentage change, hidden when null or empty, and the
 * image through Glide. The row's click hands the item to the listener.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer
import type.SelectedPriceTypeEnum

/**
 * A collectable row: image, artist, title with year, the price shown and its last change; a tap
 * hands the item to the listener.
 */
class MyCollectionDelegate(
    private val itemClickListener: (MyArtworkCollection) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MyArtworkCollection

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_my_collection, false))

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as MyArtworkCollection)
    }

    private inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * The views are found once per holder and reused across binds.
         */
        private val ivMyCollectionItemImage: ImageView = containerView.findViewById(R.id.ivMyCollectionItemImage)
        private val tvMyCollectionItemArtist: TextView = containerView.findViewById(R.id.tvMyCollectionItemArtist)
        private val tvMyCollectionItemTitle: TextView = containerView.findViewById(R.id.tvMyCollectionItemTitle)
        private val tvMyCollectionItemPrice: TextView = containerView.findViewById(R.id.tvMyCollectionItemPrice)
        private val tvMyCollectionItemDif: TextView = containerView.findViewById(R.id.tvMyCollectionItemDif)

        fun bind(item: MyArtworkCollection) {
            tvMyCollectionItemArtist.text = item.artistName
            // Null parts are dropped: name "Vase" with a null year gives "Vase", and with year
            // 1920 gives "Vase, 1920".
            tvMyCollectionItemTitle.text = listOfNotNull(item.artworkName, item.year).joinToString(", ")
            // the value the row's price type picks, as CollectableDetailsPresenter picks it; rows with none (similar
            // artworks) carry their price
            tvMyCollectionItemPrice.text = when (item.selectedPriceType) {
                // A null estimate sets null text, which leaves the price empty.
                SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL -> item.manualEstimate?.let { "$" + AppUtils.formatPrice(it) }
                // Converted to Double and then truncated to Int before grouping, so the fraction
                // is dropped: 1500.75 becomes 1500.
                SelectedPriceTypeEnum.MACHINE_ESTIMATE -> item.machineEstimate?.let { "$" + it.toDouble().toInt().addDigitsGroupSeparator() }
                SelectedPriceTypeEnum.MANUAL_PRICE -> item.manualPrice?.let {
                    when {
                        // A symbol other than "$" goes before the amount; otherwise a currency
                        // code other than USD goes after it, as the formatted amount plus " EUR";
                        // otherwise "$" goes before.
                        !item.currencySymbol.isNullOrEmpty() && item.currencySymbol != "$" -> item.currencySymbol + AppUtils.formatPrice(it)
                        !item.currency.isNullOrEmpty() && item.currency != "USD" -> AppUtils.formatPrice(it) + " " + item.currency
                        else -> "$" + AppUtils.formatPrice(it)
                    }
                }
                else -> item.price
            }
            // dif is shown with a percent sign, e.g. "12" becomes "12%".
            tvMyCollectionItemDif.text = item.dif?.let { "$it%" }
            // An empty dif still gets the text "%", but the view is hidden.
            tvMyCollectionItemDif.visibility = if (item.dif.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Glide ties each request to the image view, so a recycled holder's new load replaces
            // the old one.
            Glide.with(ivMyCollectionItemImage).load(item.imageUrl).into(ivMyCollectionItemImage)
            containerView.setOnClickListener {
                // A tap that arrives after the holder has left the adapter is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemClickListener.invoke(item)
            }
        }
    }
}
