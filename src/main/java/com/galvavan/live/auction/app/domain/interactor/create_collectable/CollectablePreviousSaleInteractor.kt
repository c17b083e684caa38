package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimate

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.ManualEstimateInput

import unnamed.RemoveCollectableSaleMutation
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectablePreviousSaleInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * Deletes one previous sale by its own id. The response is passed through unchanged.
     */
    fun removePreviousSale(
        saleId: Int,
    ): Single<Response<RemoveCollectableSaleMutation.Data>> {
        return repository.removeCollectableSale(saleId)
    }

    /**
     * Points the collectable's manual estimate at the given record; null sends an explicit null,
     * which clears the manual estimate.
     */
    fun updateCollectable(
        collectableId: Int,
        manualEstimate: ManualEstimate?,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualEstimate = Input.fromNullable(
                    manualEstimate?.let {
                        ManualEstimateInput(
                            type = Input.optional(it.type),
                            id = Input.optional(it.id),
                        )
                    },
                ),
            ),
        )
    }
}
