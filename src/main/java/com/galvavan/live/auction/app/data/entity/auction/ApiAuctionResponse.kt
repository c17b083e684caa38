/*
 * Holds one decoded auctions reply, which Gson fills with paging info, the auction list and a
 * success flag taken from the matching JSON keys.
 */
package com.galvavan.live.auction.app.data.entity.auction

import com.galvavan.live.auction.app.presentation.entity.PageInfo
import com.google.gson.annotations.SerializedName

data class ApiAuctionResponse(
    @SerializedName("page")
    val pageInfo: PageInfo,
    @SerializedName("list")
    val list: ArrayList<ApiAuction>,
    @SerializedName("success")
    val success: Boolean
)
