/*
 * Gson model for the follow-artist reply, holding limitAlert and successYn as nullable strings.
 */
package com.galvavan.live.auction.app.data.entity.artist

import com.google.gson.annotations.SerializedName

data class ApiFollowArtistResponse(
    @SerializedName("limitAlert")
    val limitAlert: String?,
    @SerializedName("successYn")
    val successYn: String?
)
