/*
 * Converts a provenance form entry into GraphQL provenance input and sends it to the collectable
 * repository. It either creates the entry under a collectable or updates an existing entry by
 * provenance id. Create and update share one mapper, so both send the same field shapes, and any
 * change to the mapping reaches both.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.InputCollectableProvenance

import unnamed.CreateCollectableProvenanceMutation
import unnamed.UpdateCollectableProvenanceMutation

@InjectConstructor
class CollectableProvenanceItemInteractor(
    private val repository: CollectableRepository,
) {
    fun createProvenance(
        collectableId: Int,
        newProvenanceItem: NewProvenanceItem,
    ): Single<Response<CreateCollectableProvenanceMutation.Data>> {
        val provenance = mapToInput(newProvenanceItem)
        return repository.createCollectableProvenance(provenance, collectableId)
    }

    fun updateProvenance(
        provenanceId: Int,
        newProvenanceItem: NewProvenanceItem,
    ): Single<Response<UpdateCollectableProvenanceMutation.Data>> {
        val provenance = mapToInput(newProvenanceItem)
        return repository.updateCollectableProvenance(provenance, provenanceId)
    }

    private fun mapToInput(newProvenanceItem: NewProvenanceItem): InputCollectableProvenance {
        // A null or blank owner and a null or blank location are each sent as an explicit empty
        // string, never omitted.
        val owner = if (newProvenanceItem.owner.isNullOrEmpty()
        ) Input.optional("") else Input.optional(newProvenanceItem.owner)
        val location = if (newProvenanceItem.location.isNullOrEmpty()
        ) Input.optional("") else Input.optional(newProvenanceItem.location)
        // An empty year leaves yearFrom undefined, so it is out of the request. Otherwise the text
        // must parse as an integer, for example "1950" becomes 1950, or toInt() throws
        // NumberFormatException.
        val from: Input<Int> = if (newProvenanceItem.yearFrom.isNullOrEmpty()
        ) Input.fromNullable(null) else Input.optional(
            newProvenanceItem.yearFrom!!.toInt(),
        )
        // yearTo is sent only when the entry is not up to present and a year is given. present
        // takes priority: present=true with yearTo "1990" still omits the end year. A non-numeric
        // year throws NumberFormatException.
        val to: Input<Int> =
            if (!newProvenanceItem.present && !newProvenanceItem.yearTo.isNullOrEmpty()) Input.optional(
                newProvenanceItem.yearTo!!.toInt(),
            ) else Input.fromNullable(null)
        // The present flag is always sent, true or false, alongside whichever year fields survived
        // the checks above.
        val present = Input.optional(newProvenanceItem.present)
        return InputCollectableProvenance(
            owner = owner,
            location = location,
            yearFrom = from,
            yearTo = to,
            isUpToPresent = present,
        )
    }
}
