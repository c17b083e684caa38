package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewDimension
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import type.CollectableInput
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableDimensionInteractor constructor(private val repository: CollectableRepository) {

    fun updateUserCollectable(
        collectableId: Int,
        newDimension: NewDimension,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        // Mapping runs before the Single exists, so a non-numeric dimension throws
        // NumberFormatException to the caller instead of failing the Single.
        val input = mapDimensionsToCollectableInput(newDimension, collectableId)
        return repository.updateUserCollectable(input)
    }

    private fun mapDimensionsToCollectableInput(
        newDimension: NewDimension,
        id: Int,
    ): CollectableInput {
        // Empty width, depth and sheet sizes are sent as explicit null; Input.optional with a null
        // value leaves the field out.
        return CollectableInput(
            id = id,
            measurementsWidth = if (newDimension.width.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(newDimension.width?.toDouble()),
            measurementsHeight = if (newDimension.height.isNullOrEmpty()) Input.optional(0.0) else Input.optional(newDimension.height?.toDouble()),
            measurementsDepth = if (newDimension.depth.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(newDimension.depth?.toDouble()),
            measurementsUnit = Input.optional(newDimension.unit),
            measurementsIncludeFrame = Input.optional(newDimension.isFramed),
            sheetUnit = Input.optional(newDimension.unit),
            sheetHeight = if (newDimension.heightSheet.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(newDimension.heightSheet?.toDouble()),
            sheetWidth = if (newDimension.widthSheet.isNullOrEmpty()) Input.fromNullable(null) else Input.optional(newDimension.widthSheet?.toDouble())
        )
    }

}
