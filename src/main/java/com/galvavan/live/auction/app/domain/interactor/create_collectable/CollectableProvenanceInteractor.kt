/*
 * Removes one provenance entry by its id by delegating to the collectable repository, and returns
 * the repository's Single of the mutation response without mapping or error handling of its own.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.RemoveCollectableProvenanceMutation

@InjectConstructor
class CollectableProvenanceInteractor(
    private val repository: CollectableRepository,
) {
    fun removeProvenance(
        provenanceId: Int,
    ): Single<Response<RemoveCollectableProvenanceMutation.Data>> {
        return repository.removeCollectableProvenance(provenanceId)
    }
}
