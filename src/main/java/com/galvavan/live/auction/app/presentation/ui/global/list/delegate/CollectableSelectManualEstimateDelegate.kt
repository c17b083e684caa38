/*
 * Renders ManualEstimatePrice entries as rows in a RecyclerView list of mixed items, each row
 * showing a formatted price, a comma-joined description and a radio button. The adapter calls
 * isForViewType for each position, inflates a ViewHolder for matching rows and passes the item to
 * bind, which fills every view from the item's subtype. A tap on the row or on the radio button
 * hands the bound item to the listener. The check mark is read only from item.isSelected on each
 * bind.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import kotlinx.android.extensions.LayoutContainer

class CollectableSelectManualEstimateDelegate(
    private val listener: (ManualEstimatePrice) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Matches any ManualEstimatePrice, so subtypes such as NewAcquired, NewPreviousSaleItem and
     * NewAppraisalItem are all drawn by this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ManualEstimatePrice
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_collectable_select_manual_estimate))
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (viewHolder as ViewHolder).bind(items[position] as ManualEstimatePrice)
    }

    /**
     * Keeps argument order and adds ", " only between kept values, so null or empty entries leave
     * no doubled separators. For example, ("2020", "Acquired", null, "", "Paris") gives "2020,
     * Acquired, Paris". If every value is empty, the result is "".
     */
    private fun addNewInfoValue(vararg values: String?): String {
        var result = ""
        values.forEach { value ->
            if (!value.isNullOrEmpty()) {
                if (result.isNotEmpty()) result += ", "
                result += value
            }
        }
        return result
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(item: ManualEstimatePrice) {
            itemView.setOnClickListener {
                // Drops the tap when the holder no longer maps to an adapter position, for example
                // while its row is being removed.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.invoke(item)
            }

            // The radio button is a clickable view that handles its own taps, so it needs its own
            // listener to report the same item. This path has no NO_POSITION check.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSelectManualEstimate)
                .setOnClickListener {
                    listener.invoke(item)
                }


            itemView.findViewById<TextView>(R.id.tvCollectableSelectManualEstimate).text =
                getPriceValue(itemView.context, item)


            itemView.findViewById<TextView>(R.id.tvCollectableSelectManualEstimateDescription).text =
                getDescription(itemView.context, item)

            // The check state comes only from item.isSelected, so a visual toggle caused by a tap
            // is overwritten at the next bind unless the item has changed.
            itemView.findViewById<AppCompatRadioButton>(R.id.rbCollectableSelectManualEstimate).isChecked =
                item.isSelected

        }


        /**
         * The three known subtypes go through composePriceText. A NewPreviousSaleItem with
         * unknownPrice set, and any other subtype, show the unknown-price string instead.
         */
        private fun getPriceValue(context: Context, manualEstimatePrice: ManualEstimatePrice): String =
            when (manualEstimatePrice) {
                is NewAcquired -> {
                    composePriceText(
                        manualEstimatePrice.currencyCode,
                        manualEstimatePrice.currencySymbol,
                        manualEstimatePrice.value,
                        manualEstimatePrice.valueUsd
                    )
                }
                is NewPreviousSaleItem -> if (manualEstimatePrice.unknownPrice) context.getString(
                    R.string.artwork_previous_sale_item_unknown_price
                ) else composePriceText(
                    manualEstimatePrice.currencyCode,
                    manualEstimatePrice.currencySymbol,
                    manualEstimatePrice.value,
                    manualEstimatePrice.valueUsd
                )
                is NewAppraisalItem -> {
                    composePriceText(
                        manualEstimatePrice.currencyCode,
                        manualEstimatePrice.currencySymbol,
                        manualEstimatePrice.value,
                        manualEstimatePrice.valueUsd
                    )
                }

                else -> context.getString(R.string.artwork_previous_sale_item_unknown_price)
            }

        /**
         * Fields are joined in a fixed order: date, a fixed label, the type name, then source
         * details. The best-guess marker is passed as "" when not set, so addNewInfoValue drops
         * it. Any other subtype shows "Unknown".
         */
        private fun getDescription(context: Context, manualEstimatePrice: ManualEstimatePrice): String =
            when (manualEstimatePrice) {
                is NewAcquired -> {
                    addNewInfoValue(
                        manualEstimatePrice.date,
                        "Acquired",
                        AppUtils.getAcquiredTypeName(context, manualEstimatePrice.type),
                        manualEstimatePrice.dealer,
                        manualEstimatePrice.auctionName,
                        manualEstimatePrice.artistStudio,
                        manualEstimatePrice.privateSale,
                        manualEstimatePrice.other,
                        manualEstimatePrice.location,
                        if (manualEstimatePrice.isBestGuess) "My Best Guess" else ""
                    )
                }
                is NewPreviousSaleItem -> {
                    addNewInfoValue(
                        manualEstimatePrice.date,
                        "Previous Sale",
                        manualEstimatePrice.getTypeName(),
                        manualEstimatePrice.auctionName,
                        manualEstimatePrice.sellerName,
                        manualEstimatePrice.location
                    )
                }
                is NewAppraisalItem -> {
                    addNewInfoValue(
                        manualEstimatePrice.date,
                        "Appraisal",
                        AppUtils.getAppraisalTypeName(context, manualEstimatePrice.type),
                        manualEstimatePrice.companyName,
                        if (manualEstimatePrice.isBestGuess) "My Best Guess" else ""
                    )
                }

                else -> "Unknown"
            }


        /**
         * The symbol is checked first, then the code. An empty or "$" symbol with an empty or
         * "USD" code gives "$" plus the formatted valueUsd. An empty or "$" symbol with another
         * code such as "EUR" gives the formatted value followed by " EUR". Any other symbol, such
         * as "€", is put before the formatted value and the code is not shown.
         */
        private fun composePriceText(
            currency: String?,
            currencySymbol: String?,
            value: String?,
            valueUsd: String?,
        ): String {
            return if (currencySymbol.isNullOrEmpty() || currencySymbol == "$") {
                if (currency.isNullOrEmpty() || currency == "USD") {
                    "${"$"}${AppUtils.formatPrice(valueUsd)}"
                } else {
                    "${AppUtils.formatPrice(value)} $currency"
                }
            } else {
                "$currencySymbol${AppUtils.formatPrice(value)}"
            }
        }
    }

}
