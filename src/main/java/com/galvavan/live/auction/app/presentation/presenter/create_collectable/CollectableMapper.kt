/*
 * Turns one manual value record of a NewCollectionItem into a ManualEstimate, choosing the record
 * by estimate type and, for appraisals and previous sales, also by id. Each result carries the
 * caller's indexToMarket flag and a label made of the record's date followed by the type's name.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable

import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem

import type.ManualEstimateTypeEnum

fun getManualEstimateData(
    newCollectionItem: NewCollectionItem,
    id: Int,
    manualEstimateTypeEnum: ManualEstimateTypeEnum,
    indexToMarket: Boolean = false
): ManualEstimate? {
    return when (manualEstimateTypeEnum) {
        // Acquired has a single record, so id is ignored and an estimate is always built. A
        // missing record gives null fields and the label " Acquired", with a leading space.
        ManualEstimateTypeEnum.ACQUIRED -> ManualEstimate(
            newCollectionItem.newAcquired?.id,
            ManualEstimateTypeEnum.ACQUIRED,
            newCollectionItem.newAcquired?.value,
            newCollectionItem.newAcquired?.currencyCode,
            newCollectionItem.newAcquired?.currencySymbol,
            String.format("%s %s", newCollectionItem.newAcquired?.date ?: "", "Acquired"),
            indexToMarket
        )

        ManualEstimateTypeEnum.APPRAISAL -> {
            // The first appraisal with a matching id is used. A null list or no match returns
            // null.
            newCollectionItem.newAppraisal?.find {
                it.id == id
            }?.let {
                ManualEstimate(
                    it.id,
                    ManualEstimateTypeEnum.APPRAISAL,
                    it.value,
                    it.currencyCode,
                    it.currencySymbol,
                    String.format("%s %s", it.date ?: "", "Appraisal"),
                    indexToMarket
                )
            }
        }
        ManualEstimateTypeEnum.COLLECTABLE_SALE -> {
            // Same lookup as for appraisals, but the label ends in "Previous Sale", so a date
            // string d gives "d Previous Sale".
            newCollectionItem.newPreviousSale?.find {
                it.id == id
            }?.let {
                ManualEstimate(
                    it.id,
                    ManualEstimateTypeEnum.COLLECTABLE_SALE,
                    it.value,
                    it.currencyCode,
                    it.currencySymbol,
                    String.format("%s %s", it.date ?: "", "Previous Sale"),
                    indexToMarket
                )
            }
        }
        else -> null
    }

}
