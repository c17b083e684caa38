/*
 * Carries a list of followed Artist entries and a nullable successYn string.
 */
package com.galvavan.live.auction.app.presentation.entity.artist

data class ArtistsResponse(
    val userFollowList: ArrayList<Artist>,
    val successYn: String?
)
