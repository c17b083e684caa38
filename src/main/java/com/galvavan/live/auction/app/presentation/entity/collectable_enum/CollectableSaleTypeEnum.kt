/*
 * Marks a collectable sale as private or by auction, each constant holding its raw GraphQL string.
 */
package com.galvavan.live.auction.app.presentation.entity.collectable_enum

import com.apollographql.apollo.api.EnumValue

enum class CollectableSaleTypeEnum(override val rawValue: String): EnumValue {
    PRIVATE("PRIVATE"),
    AUCTION("AUCTION");

    companion object {
        /**
         * Any null or unmatched input, such as "private", falls back to PRIVATE.
         */
        fun safeValueOf(rawValue: String?): CollectableSaleTypeEnum {
            CollectableSaleTypeEnum.values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return PRIVATE
        }
    }
}
