/*
 * Turns the acquisition details entered for a collectable into a GraphQL update input and sends it
 * through the collectable repository. It also lets an existing acquisition record be chosen as the
 * collectable's manual estimate. Both public methods build a CollectableInput that carries only
 * the collectable id plus one sub-object, so each request touches either the acquisition or the
 * manual estimate, never both. The private mapper picks the acquisition variant from the type
 * enum. Every variant shares the same date, location, currency and value handling and differs only
 * in the one name or reference field it adds.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.InputAcquired
import type.InputIdOnly
import type.ManualEstimateInput
import type.ManualEstimateTypeEnum

import unnamed.UpdateCollectableMutation

/**
 * The class keeps no state beyond the repository, which Toothpick supplies through the
 * constructor.
 */
@InjectConstructor
class CollectableAcquiredInteractor(
    private val repository: CollectableRepository
) {

    /**
     * The repository's mutation Single is returned unchanged, so subscription, threading and error
     * handling stay with the caller. The input is built eagerly during this call, so a non-numeric
     * value string throws NumberFormatException before any Single is returned.
     */
    fun updateUserCollectable(collectableId: Int, newAcquired: NewAcquired): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            mapAcquiredToCollectableInput(
                newAcquired = newAcquired,
                id = collectableId
            )
        )
    }

    private fun mapAcquiredToCollectableInput(newAcquired: NewAcquired, id: Int): CollectableInput {
        // Only id and acquired are populated here. Types other than the four matched explicitly
        // fall through to the last branch, which sends galeryOrDealerName taken from dealer.
        return CollectableInput(
            id = id,
            acquired = Input.optional(
                when (newAcquired.type) {
                    // A private sale adds sellerName, taken from privateSale.
                    AcquiredTypeEnum.PRIVATE_SALE ->
                        InputAcquired(
                            type = Input.optional(newAcquired.type.rawValue),
                            date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                            location = Input.optional(newAcquired.location),
                            currency = Input.optional(
                                if(newAcquired.value.isNullOrEmpty())
                                    "USD"
                                else
                                    newAcquired.currencyCode),
                            value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                            isBestGuess = Input.optional(newAcquired.isBestGuess),
                            sellerName = Input.optional(newAcquired.privateSale)
                        )
                    // Other adds the free-text otherType, taken from other.
                    AcquiredTypeEnum.OTHER ->
                        InputAcquired(
                            type = Input.optional(newAcquired.type.rawValue),
                            date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                            location = Input.optional(newAcquired.location),
                            currency = Input.optional(
                                if(newAcquired.value.isNullOrEmpty())
                                    "USD"
                                else
                                    newAcquired.currencyCode),
                            value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                            isBestGuess = Input.optional(newAcquired.isBestGuess),
                            otherType = Input.optional(newAcquired.other)
                        )
                    // An artist studio adds artistStudioName, taken from artistStudio.
                    AcquiredTypeEnum.ARTIST_STUDIO ->
                        InputAcquired(
                            type = Input.optional(newAcquired.type.rawValue),
                            date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                            location = Input.optional(newAcquired.location),
                            currency = Input.optional(
                                if(newAcquired.value.isNullOrEmpty())
                                    "USD"
                                else
                                    newAcquired.currencyCode),
                            value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                            isBestGuess = Input.optional(newAcquired.isBestGuess),
                            artistStudioName = Input.optional(newAcquired.artistStudio)
                        )
                    // An auction links to an auction house only by id, through InputIdOnly.
                    // Neither branch sends an auction house name.
                    AcquiredTypeEnum.AUCTION -> {
                        // Without a selected auction house id, the input carries only the shared
                        // fields and no auctionHouse reference. The second branch runs only when
                        // auctionId was non-null at this check.
                        if (newAcquired.auctionId == null)
                            InputAcquired(
                                type = Input.optional(newAcquired.type.rawValue),
                                date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                                location = Input.optional(newAcquired.location),
                                currency = Input.optional(
                                    if(newAcquired.value.isNullOrEmpty())
                                        "USD"
                                    else
                                        newAcquired.currencyCode),
                                value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                                isBestGuess = Input.optional(newAcquired.isBestGuess)
                            )
                        else
                            InputAcquired(
                                type = Input.optional(newAcquired.type.rawValue),
                                date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                                location = Input.optional(newAcquired.location),
                                currency = Input.optional(
                                    if(newAcquired.value.isNullOrEmpty())
                                        "USD"
                                    else
                                        newAcquired.currencyCode),
                                value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                                isBestGuess = Input.optional(newAcquired.isBestGuess),
                                auctionHouse = Input.optional(InputIdOnly(newAcquired.auctionId!!))
                            )

                    }
                    else ->
                        InputAcquired(
                            type = Input.optional(newAcquired.type.rawValue),
                            date = Input.optional(AppUtils.convertCollectableDate(newAcquired.date, true)),
                            location = Input.optional(newAcquired.location),
                            currency = Input.optional(
                                if(newAcquired.value.isNullOrEmpty())
                                    "USD"
                                else
                                    newAcquired.currencyCode),
                            value = Input.optional(if (newAcquired.value.isNullOrEmpty()) 0.0 else newAcquired.value?.toDouble()),
                            isBestGuess = Input.optional(newAcquired.isBestGuess),
                            galeryOrDealerName = Input.optional(newAcquired.dealer)
                        )
                })
        )
    }

    /**
     * This overload makes an existing acquisition record the source of the collectable's manual
     * estimate. The input carries the collectable id and a ManualEstimateInput of type ACQUIRED
     * pointing at acquiredId, and nothing else.
     */
    fun updateUserCollectable(collectableId: Int, acquiredId: Int): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualEstimate = Input.optional(
                    ManualEstimateInput(
                        type = Input.optional(ManualEstimateTypeEnum.ACQUIRED),
                        id = Input.optional(acquiredId)
                    )
                )
            )
        )
    }
}
