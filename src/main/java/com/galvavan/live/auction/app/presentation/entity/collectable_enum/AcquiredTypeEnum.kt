/*
 * Lists the ways a collectable can be acquired, each constant carrying the raw string that Apollo
 * GraphQL exchanges through EnumValue.
 */
package com.galvavan.live.auction.app.presentation.entity.collectable_enum

import com.apollographql.apollo.api.EnumValue

enum class AcquiredTypeEnum(override val rawValue: String): EnumValue {
    GALLERY_OR_DEALER("GALLERY_OR_DEALER"),
    AUCTION("AUCTION"),
    ARTIST_STUDIO("ARTIST_STUDIO"),
    PRIVATE_SALE("PRIVATE_SALE"),
    OTHER("OTHER");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "auction" or an unknown string all yield
         * GALLERY_OR_DEALER.
         */
        fun safeValueOf(rawValue: String?): AcquiredTypeEnum {
            AcquiredTypeEnum.values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return GALLERY_OR_DEALER
        }
    }
}
