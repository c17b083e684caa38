/*
 * Lists news items through one delegate that calls the given lambda with the tapped item, sending
 * each copied list from setData to the async differ.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.news.News
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.NewsDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class NewsAdapter(newsItemClickListener: (News) -> Unit) :
    AsyncListDifferDelegationAdapter<Any>(
        DiffItemCallback(),
        NewsDelegate(newsItemClickListener)
    ) {
    fun setData(data: List<Any>) {
        items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // News rows are matched by title, so two articles with the same title count as one
            // item; any non-News pair is never treated as the same item.
            if (newItem is News && oldItem is News)
                return newItem.newsTitle == oldItem.newsTitle

            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (newItem is News && oldItem is News)
                // The summary decides whether a matched row is redrawn. The fallback true is only
                // reached for non-News pairs, which the check above never lets through.
                return newItem.newsSum == oldItem.newsSum

            return true
        }
    }
}
