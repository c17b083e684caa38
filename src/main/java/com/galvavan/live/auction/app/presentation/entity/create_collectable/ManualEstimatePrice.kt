/*
 * Base class for selectable estimate entries that maps each concrete subclass to an estimate type
 * and an item id.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import type.ManualEstimateTypeEnum

abstract class ManualEstimatePrice(
    var isSelected : Boolean = false
) {
    fun getType() : ManualEstimateTypeEnum{
        // Any subclass other than these two falls through to COLLECTABLE_SALE.
        return when(this){
            is NewAcquired -> { ManualEstimateTypeEnum.ACQUIRED }
            is NewAppraisalItem ->{ ManualEstimateTypeEnum.APPRAISAL}
            else -> { ManualEstimateTypeEnum.COLLECTABLE_SALE }
        }
    }

    fun getItemId() : Int{
        // A subclass without its own branch reports 0.
        return when(this){
            is NewAcquired->{ this.id}
            is NewAppraisalItem ->{ this.id }
            is NewPreviousSaleItem -> { this.id }
            else -> { 0 }
        }
    }
}
