/*
 * Lists appraisal entries, and each row shows the value with its currency code and a multi-line
 * description. Edit and delete requests go to the listener by item id. Tapping a row asks to edit
 * it, and the row's menu icon opens a popup that offers edit or delete. setItemsList swaps the
 * whole list and rebinds every row.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import kotlinx.android.synthetic.main.item_collectable_appraisal.view.*

class CollectableAppraisalAdapter(
    private val listener: AppraisalItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list: ArrayList<NewAppraisalItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_collectable_appraisal, parent, false
            ), listener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setItemsList(items: List<NewAppraisalItem>) {
        list.clear(); list.addAll(items); notifyDataSetChanged()
    }

    inner class ViewHolder(
        itemView: View,
        private val listener: AppraisalItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: NewAppraisalItem) {
            // fill data
            itemView.apply {

                // The whole row is the edit target, and it reports the id captured at bind time.
                setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.editAppraisalItemClicked(item.id)
                }

                ivCollectableAppraisalItemMenu.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // Wraps the context with the popup style so the menu is drawn with that theme.
                    val wrapper = ContextThemeWrapper(context, R.style.Widget_LiveArt_PopupMenu)
                    val popup = PopupMenu(wrapper, it)

                    popup.menuInflater.inflate(R.menu.list_item_popup_menu, popup.menu);
                    popup.setOnMenuItemClickListener { menu ->
                        when (menu.itemId) {
                            R.id.itemEdit -> listener.editAppraisalItemClicked(item.id)
                            R.id.itemDelete -> listener.deleteAppraisalItemClicked(item.id)
                        }
                        // Returning true marks every menu click as handled, including ids that
                        // match neither branch.
                        true
                    }
                    popup.show()
                }
                tvCollectableAppraisalItemTitle.text = "${item.value} ${item.currencyCode}"
                // Builds the description line by line in a fixed order: best-guess note, date,
                // appraisal type, then company. Blank parts are dropped. With isBestGuess true,
                // date null, typeName "Insurance" and an empty companyName, the text is "My Best
                // Guess\nInsurance Appraisal".
                var infoData = ""
                infoData = infoData.addNewInfoValue(item.isBestGuess.toBestGuessValue())
                infoData = infoData.addNewInfoValue(item.date)
                // This entry comes from a template and is never empty, so it always appears.
                infoData = infoData.addNewInfoValue("${item.typeName} Appraisal")
                infoData = infoData.addNewInfoValue(item.companyName)
                tvCollectableAppraisalItemDescription.text = infoData
            }
        }

        /**
         * Returns the receiver unchanged for null or empty values, and puts a newline only between
         * entries, never before the first.
         */
        private fun String.addNewInfoValue(value: String?): String = when {
            value.isNullOrEmpty() -> this
            this.isNotEmpty() -> "$this\n$value"
            else -> value
        }
        /**
         * False maps to an empty string, which addNewInfoValue then skips.
         */
        private fun Boolean.toBestGuessValue() : String = if(this) "My Best Guess" else ""
    }

    interface AppraisalItemClickListener {
        fun editAppraisalItemClicked(id: Int)
        fun deleteAppraisalItemClicked(id: Int)
    }
}
