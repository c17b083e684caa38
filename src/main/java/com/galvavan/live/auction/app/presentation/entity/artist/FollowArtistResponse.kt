/*
 * Holds two nullable strings, limitAlert and successYn, with data-class equality and copy.
 */
package com.galvavan.live.auction.app.presentation.entity.artist

data class FollowArtistResponse(
    val limitAlert: String?,
    val successYn: String?
)
