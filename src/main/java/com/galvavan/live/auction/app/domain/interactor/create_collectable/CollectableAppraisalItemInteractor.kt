/*
 * Builds appraisal inputs from form data and sends them through the collectable repository. It
 * either creates an appraisal under a collectable id or updates one by the appraisal's own id, and
 * both paths share one mapper. A separate call then points the collectable's manual estimate at an
 * appraisal by id.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.InputCollectableAppraisal
import type.ManualEstimateInput
import type.ManualEstimateTypeEnum

import unnamed.CreateCollectableAppraisalMutation
import unnamed.UpdateCollectableAppraisalMutation
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableAppraisalItemInteractor(
    private val repository: CollectableRepository
) {

    /**
     * Create is keyed by the owning collectable's id, whereas update is keyed by the appraisal's
     * own id. Mixing the two sends the request against a different record.
     */
    fun createAppraisal(collectableId: Int, newAppraisalItem: NewAppraisalItem): Single<Response<CreateCollectableAppraisalMutation.Data>> {
        return repository.createCollectableAppraisal(
            input = mapToInput(newAppraisalItem),
            collectableId = collectableId
        )
    }

    fun updateAppraisal(appraisalId: Int, newAppraisalItem: NewAppraisalItem): Single<Response<UpdateCollectableAppraisalMutation.Data>> {
        return repository.updateCollectableAppraisal(
            input = mapToInput(newAppraisalItem),
            collectableAppraisalId = appraisalId
        )
    }

    private fun mapToInput(newAppraisalItem: NewAppraisalItem): InputCollectableAppraisal {
        return InputCollectableAppraisal(
            currency = Input.optional(newAppraisalItem.currencyCode),
            date = Input.optional(AppUtils.convertCollectableDate(newAppraisalItem.date, true)),
            type = Input.optional(newAppraisalItem.type.rawValue),
            value = Input.optional(if (newAppraisalItem.value.isNullOrEmpty()) 0.0 else newAppraisalItem.value!!.toDouble()),
            companyName = Input.optional(if(newAppraisalItem.companyName.isNullOrEmpty()) "" else newAppraisalItem.companyName!!),
            isBestGuess = Input.optional(newAppraisalItem.isBestGuess)
        )
    }

    /**
     * Only the manual estimate is set, with type APPRAISAL and the given appraisal id; the
     * collectable's other fields are not included.
     */
    fun updateUserCollectable(collectableId: Int, appraisalId: Int): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualEstimate = Input.optional(
                    ManualEstimateInput(
                        type = Input.optional(ManualEstimateTypeEnum.APPRAISAL),
                        id = Input.optional(appraisalId)
                    )
                )
            )
        )
    }
}
