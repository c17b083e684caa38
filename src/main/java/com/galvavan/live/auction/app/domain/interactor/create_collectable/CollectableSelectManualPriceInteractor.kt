/*
 * Records a user's manual price choice on a collectable by sending a single update through the
 * collectable repository and returning its Single unchanged.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.ManualEstimateInput
import type.ManualEstimateTypeEnum
import type.SelectedPriceTypeEnum

import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableSelectManualPriceInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * The estimate type and id both come from the caller, so any ManualEstimateTypeEnum value can
     * be targeted. selectedPriceType is set to PREVIOUS_SALE_OR_APPRAISAL whatever type is passed.
     */
    fun updateUserCollectable(
        collectableId: Int,
        type: ManualEstimateTypeEnum,
        typeId: Int,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualEstimate = Input.optional(
                    ManualEstimateInput(
                        type = Input.optional(type),
                        id = Input.optional(typeId),
                    ),
                ),
                selectedPriceType = Input.optional(SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL),
            ),
        )
    }
}
