/*
 * Drives an onboarding pager or list through one delegate that receives the cancel lambda, with
 * setData sending a copied list to the async differ.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.OnboardingDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class OnboardingAdapter(cancelClickListener: () -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        OnboardingDelegate(cancelClickListener)
    ) {

    fun setData(data: List<Any>) {
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (newItem is OnboardingItem && oldItem is OnboardingItem)
                // Pages are matched by message text, so two pages with the same message are
                // treated as the same item; mixed or other types never match.
                return newItem.message == oldItem.message

            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (newItem is OnboardingItem && oldItem is OnboardingItem)
                // A matched page is redrawn only when its drawable id changes, so a new message
                // with the same image counts as a different item rather than a change.
                return newItem.drawableId == oldItem.drawableId

            return true
        }
    }
}
