/*
 * Gson fills this from a reply's "list" array; if the key is absent, artworksList stays null.
 */
package com.galvavan.live.auction.app.data.entity.artworks

import com.google.gson.annotations.SerializedName

class ApiArtworksResponse(
    @SerializedName("list")
    val artworksList: ArrayList<ApiArtwork>?
)
