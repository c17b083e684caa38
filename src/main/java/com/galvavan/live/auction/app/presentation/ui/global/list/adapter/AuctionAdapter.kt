/*
 * Shows auctions through AuctionDelegate, which receives the click callback and the shared
 * CompositeDisposable. List updates are diffed on a background thread by
 * AsyncListDifferDelegationAdapter.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.ui.global.list.delegate.AuctionDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AuctionAdapter(
    auctionItemClickListener: (Auction) -> Unit,
    private var compositeDisposable: CompositeDisposable
) : AsyncListDifferDelegationAdapter<Any>(
    DiffItemCallback(),
    AuctionDelegate(auctionItemClickListener,compositeDisposable)
) {

    fun setData(data:List<Any>){
        // toList makes a new list instance, so the differ compares it against the previous list
        // even when the caller passes back a list it has changed in place.
        this.items = data.toList()
    }

    private class DiffItemCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Two auctions count as the same row when their idx values match. A pair that
         * includes a non-Auction item is never the same row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if(newItem is Auction && oldItem is Auction){
                newItem.idx == oldItem.idx
            } else {
                false
            }
        }
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // DiffUtil only calls this for pairs that areItemsTheSame matched, so equality of the
            // whole Auction decides whether the row is rebound.
            return if(newItem is Auction && oldItem is Auction){
                newItem == oldItem
            } else {
                true
            }
        }
    }
}
