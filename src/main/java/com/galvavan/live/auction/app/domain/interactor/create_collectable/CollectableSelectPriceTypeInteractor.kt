/*
 * Turns one price-type choice for a collectable into a CollectableInput and passes it to
 * CollectableRepository.updateUserCollectable. The repository's Single of the mutation response is
 * returned unchanged, so the caller decides when it runs and handles its errors.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.SelectedPriceTypeEnum

import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableSelectPriceTypeInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * Sends only the id and the price type the user chose.
     */
    fun updateCollectable(
        collectableId: Int,
        selectedPriceType: SelectedPriceTypeEnum,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        // Input.optional marks the price type as set, and every other CollectableInput argument
        // keeps its constructor default.
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                selectedPriceType = Input.optional(selectedPriceType),
            ),
        )
    }
}
