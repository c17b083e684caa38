/*
 * View contract with one command; AddToEndSingle keeps only the latest setAuctions call for
 * replay.
 */
package com.galvavan.live.auction.app.presentation.presenter.auction

import com.galvavan.live.auction.app.models.AllAuction
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface AuctionView : MvpView {
    fun setAuctions(auctions: AllAuction)
}
