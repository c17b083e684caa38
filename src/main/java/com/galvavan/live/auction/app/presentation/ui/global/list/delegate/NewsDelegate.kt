/*
 * Adapter delegate that takes the News entries of a mixed List<Any> and shows each as a picture,
 * source, title and summary. onCreateViewHolder inflates item_news without attaching it. The
 * holder finds its four views once. bind refills them, loads the picture with Glide and sets the
 * row's click, which passes the news item to the listener.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.news.News
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

/**
 * A news row: picture, source, title and summary; a tap hands the item to the listener.
 */
class NewsDelegate(
    private val newsItemClickListener: (News) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is News

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_news, false))

    /**
     * Payloads are ignored, so each bind redraws everything.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as News)
    }

    private inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        private val ivNewsItemImage: ImageView = containerView.findViewById(R.id.ivNewsItemImage)
        private val tvNewsItemSource: TextView = containerView.findViewById(R.id.tvNewsItemSource)
        private val tvNewsItemTitle: TextView = containerView.findViewById(R.id.tvNewsItemTitle)
        private val tvNewsItemSummary: TextView = containerView.findViewById(R.id.tvNewsItemSummary)

        /**
         * Texts, image and click listener are all reset here, so a recycled holder shows and
         * reports only the current news.
         */
        fun bind(news: News) {
            tvNewsItemSource.text = news.fromName
            tvNewsItemTitle.text = news.newsTitle
            tvNewsItemSummary.text = news.newsSum
            // imgSPath is used when it is not null, otherwise imgPath; with both null, Glide is
            // given null.
            Glide.with(ivNewsItemImage).load(news.imgSPath ?: news.imgPath).into(ivNewsItemImage)
            containerView.setOnClickListener {
                // A tap that arrives after the holder has left the adapter is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                newsItemClickListener.invoke(news)
            }
        }
    }
}
