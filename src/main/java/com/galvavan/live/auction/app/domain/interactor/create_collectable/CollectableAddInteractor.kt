package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput

import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableAddInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * Loads the collectable and maps it into the editable model; a response without a
     * collectable fails the Single.
     */
    fun getMyCollectable(collectableId: Int): Single<NewCollectionItem> {
        return repository.getMyCollectable(collectableId)
            .map { repository.mapCollectableToNewCollectionItem(it.data!!.collectable!!) }
    }

    /**
     * Sends only the id and the market index flag.
     */
    fun updateCollectable(
        collectableId: Int,
        indexToMarket: Boolean,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                indexToMarket = Input.optional(indexToMarket),
            ),
        )
    }
}
