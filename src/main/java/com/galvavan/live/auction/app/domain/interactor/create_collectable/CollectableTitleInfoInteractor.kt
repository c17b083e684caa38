/*
 * Sends title and year edits for one collectable through
 * CollectableRepository.updateUserCollectable, after turning NewTitleInfo into a GraphQL
 * CollectableInput. The conversion runs eagerly when updateUserCollectable is called, so an
 * exception there is thrown to the caller rather than emitted by the Single.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewTitleInfo
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import type.CollectableInput
import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableTitleInfoInteractor(private val repository: CollectableRepository) {
    fun updateUserCollectable(
        collectableId: Int,
        newTitleInfo: NewTitleInfo
    ): Single<Response<UpdateCollectableMutation.Data>> =
        repository.updateUserCollectable(
            collectableInput = mapDetailsToCollectableInput(
                newTitleInfo,
                id = collectableId
            )
        )

    private fun mapDetailsToCollectableInput(titleInfo: NewTitleInfo, id: Int): CollectableInput {
        // An empty or null title is sent as an explicit null via Input.fromNullable, whereas
        // Input.optional leaves a null flag or value out of the request.
        val title: Input<String> =
            if (!titleInfo.title.isNullOrEmpty()) {
                Input.optional(titleInfo.title)
            } else Input.fromNullable(null)

        val isUntitled: Input<Boolean> = Input.optional(titleInfo.isUntitled)

        // toInt throws NumberFormatException for text such as "19a", while "1998" becomes 1998.
        val year: Input<Int> =
            if (!titleInfo.year.isNullOrEmpty()) Input.optional(
                titleInfo.year?.toInt()
            ) else Input.fromNullable(null)
        val unknownYear = Input.optional(titleInfo.unknownYear)

        // conceptionYear is passed only when it is non-empty; otherwise the second constructor
        // call leaves it at CollectableInput's default.
        if (!titleInfo.conceptionYear.isNullOrEmpty()) {
            return CollectableInput(
                id = id,
                title = title,
                isTitleUnknown = isUntitled,
                yearCreated = year,
                isYearCreatedUnknown = unknownYear,
                conceptionYear = Input.optional(titleInfo.conceptionYear?.toInt())
            )
        }

        return CollectableInput(
            id = id,
            title = title,
            isTitleUnknown = isUntitled,
            yearCreated = year,
            isYearCreatedUnknown = unknownYear,
        )
    }
}
