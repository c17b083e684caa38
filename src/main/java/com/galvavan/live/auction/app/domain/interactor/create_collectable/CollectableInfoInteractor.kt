/*
 * Saves the descriptive text and framing flag of a collectable through the shared update mutation.
 * NewInfo is mapped into a CollectableInput with only the id, framed, literature, exhibitions,
 * notes and certificate fields. The repository Single is passed straight back to the caller.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import type.CollectableInput
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableInfoInteractor constructor(private val repository: CollectableRepository) {

    fun updateUserCollectable(
        collectableId: Int,
        newInfo: NewInfo
    ): Single<Response<UpdateCollectableMutation.Data>> {
        val input = mapInfoToCollectableInput(newInfo, collectableId)
        return repository.updateUserCollectable(input)
    }

    private fun mapInfoToCollectableInput(newInfo: NewInfo, id: Int): CollectableInput {
        // Each text field is always present in the request. A null or empty value is sent as ""
        // rather than omitted, so clearing a field on the form blanks it on the server. Framed
        // uses optional and is left out when null.
        return CollectableInput(
            id = id,
            framed = Input.optional(newInfo.framed),
            literature = if (newInfo.literature.isNullOrEmpty()) Input.optional("") else Input.optional(newInfo.literature),
            exhibitions = if (newInfo.exhibitions.isNullOrEmpty()) Input.optional("") else Input.optional(newInfo.exhibitions),
            notes = if(newInfo.notes.isNullOrEmpty()) Input.optional("") else Input.optional(newInfo.notes),
            certificateOfAuthentity = if(newInfo.certificateOfAuthenticityText.isNullOrEmpty()) Input.optional("") else Input.optional(newInfo.certificateOfAuthenticityText)
        )
    }

}
