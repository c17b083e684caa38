/*
 * Lists the purposes a collectable appraisal can have, each paired with its raw GraphQL string
 * through EnumValue.
 */
package com.galvavan.live.auction.app.presentation.entity.collectable_enum

import com.apollographql.apollo.api.EnumValue

enum class CollectableAppraisalTypeEnum(override val rawValue: String): EnumValue {
    INSURANCE("INSURANCE"),
    DONATION("DONATION"),
    RESALE("RESALE"),
    AUCTION("AUCTION");

    companion object {
        /**
         * Finds the constant whose rawValue equals the input exactly, returning INSURANCE for null
         * or unmatched strings.
         */
        fun safeValueOf(rawValue: String?): CollectableAppraisalTypeEnum {
            CollectableAppraisalTypeEnum.values().forEach {
                if (it.rawValue == rawValue) return it
            }
            return INSURANCE
        }
    }
}
