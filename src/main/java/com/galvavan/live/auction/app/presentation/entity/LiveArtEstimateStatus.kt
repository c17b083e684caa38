/*
 * Lists three estimate states: available, not available, or none.
 */
package com.galvavan.live.auction.app.presentation.entity

enum class LiveArtEstimateStatus {
    AVAILABLE, NOT_AVAILABLE, NONE
}
