/*
 * Carries one page of auctions together with its page info and a success flag.
 */
package com.galvavan.live.auction.app.presentation.entity.auction

import com.galvavan.live.auction.app.presentation.entity.PageInfo

data class AuctionResponse(val pageInfo: PageInfo, val list: ArrayList<Auction>, val success: Boolean) {
}
