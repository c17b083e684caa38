/*
 * Gson model for a token refresh reply. access_token stays null when the reply lacks it.
 */
package com.galvavan.live.auction.app.data.entity

import com.google.gson.annotations.SerializedName

data class ApiRefreshTokenResponse(
    @SerializedName("access_token")
    var access_token: String? = null
)
