/*
 * Gson model for the followed-artists reply. It holds the artist list and a successYn flag, and
 * both are nullable in case Gson finds them missing.
 */
package com.galvavan.live.auction.app.data.entity.artist

import com.google.gson.annotations.SerializedName

data class ApiArtistsResponse(
        @SerializedName("userFollowList")
        val userFollowList: ArrayList<ApiArtist>?,
        @SerializedName("successYn")
        val successYn: String?
)
