/*
 * Saves the edition details of a collectable through the shared update mutation. The NewEdition
 * fields are mapped into a CollectableInput that holds only the id and the edition-related fields.
 * The repository's Single is returned as is.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewEdition
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import type.CollectableInput
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableEditionInteractor constructor(private val repository: CollectableRepository) {

    fun updateUserCollectable(
        collectableId: Int,
        newEdition: NewEdition
    ): Single<Response<UpdateCollectableMutation.Data>> {
        // Mapping runs eagerly. A non-numeric edition number or size throws NumberFormatException
        // before the repository is called.
        val input = mapEditionToCollectableInput(newEdition, collectableId)
        return repository.updateUserCollectable(input)
    }

    private fun mapEditionToCollectableInput(newEdition: NewEdition, id: Int): CollectableInput {
        // Empty studio3d, printer, publisher, inscription and foundry values are sent as an
        // explicit null through fromNullable(null). Signature, studio2d and estate go through
        // optional, which omits them when null. The proof value fills editionType. An empty
        // edition number or size is sent as 0, and otherwise it is parsed: "" becomes 0 and "25"
        // becomes 25.
        return CollectableInput(
            id = id,
            signature = Input.optional(newEdition.signature),
            studio3d = if (newEdition.studio3d.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(
                newEdition.studio3d
            ),
            studio2d = Input.optional(newEdition.studio2d),
            estate = Input.optional(newEdition.estate),
            printer = if (newEdition.printer.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(
                newEdition.printer
            ),
            publisher = if (newEdition.publisher.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(
                newEdition.publisher
            ),
            inscription = if (newEdition.inscription.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(
                newEdition.inscription
            ),
            foundry = if (newEdition.foundry.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(
                newEdition.foundry
            ),
            editionType = Input.optional(newEdition.proof),
            editionCurrent = if (newEdition.editionNumber.isNullOrEmpty()) Input.optional(0) else Input.optional(
                newEdition.editionNumber?.toInt()
            ),
            editionSize = if (newEdition.editionSize.isNullOrEmpty()) Input.optional(0) else Input.optional(
                newEdition.editionSize?.toInt()
            ),
        )
    }
}
