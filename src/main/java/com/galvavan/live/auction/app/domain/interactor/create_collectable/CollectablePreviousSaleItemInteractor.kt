/*
 * Turns a previous-sale form entry into GraphQL sale input and hands it to the collectable
 * repository. It can create a sale under a collectable or update an existing sale by its id. Both
 * paths share one private mapper, so a change to the field mapping affects create and update
 * alike. A separate call then points the collectable's manual estimate at a chosen sale id.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.InputCollectableSale
import type.ManualEstimateInput
import type.ManualEstimateTypeEnum

import unnamed.CreateCollectableSaleMutation
import unnamed.UpdateCollectableMutation
import unnamed.UpdateCollectableSaleMutation

@InjectConstructor
class CollectablePreviousSaleItemInteractor(
    private val repository: CollectableRepository,
) {
    /**
     * Maps the item and creates it as a new sale under collectableId; the Single comes straight
     * from the repository, with no error handling added here.
     */
    fun createPreviousSale(
        collectableId: Int,
        newPreviousSaleItem: NewPreviousSaleItem,
    ): Single<Response<CreateCollectableSaleMutation.Data>> {
        val previousSale = mapToInput(newPreviousSaleItem)
        return repository.createCollectableSale(previousSale, collectableId)
    }

    /**
     * Uses the same mapping as creation, but the target is the existing sale saleId rather than a
     * collectable.
     */
    fun updatePreviousSale(
        saleId: Int,
        newPreviousSaleItem: NewPreviousSaleItem,
    ): Single<Response<UpdateCollectableSaleMutation.Data>> {
        val previousSale = mapToInput(newPreviousSaleItem)
        return repository.updateCollectableSale(previousSale, saleId)
    }

    /**
     * Builds one of two shapes, chosen by the sale type. PRIVATE sales carry a seller name and no
     * auction house; every other type carries an auction house id and no seller name. Type, date,
     * location, currency, price and the unknown-price flag are mapped the same way in both
     * branches, so a change to one of them must be made twice.
     */
    private fun mapToInput(newPreviousSaleItem: NewPreviousSaleItem): InputCollectableSale {
        return if (newPreviousSaleItem.type == CollectableSaleTypeEnum.PRIVATE) {
            val currency = Input.optional(newPreviousSaleItem.currencyCode)
            val type = Input.optional(newPreviousSaleItem.type.rawValue)
            val date: Input<Any> =
                Input.optional(AppUtils.convertCollectableDate(newPreviousSaleItem.date, true))
            // When unknownPrice is true, fromNullable(null) leaves value undefined, so it is
            // dropped from the request while isValueUnknown still sends true. Otherwise value must
            // be non-null, or !! throws a NullPointerException.
            val price: Input<Double> =
                if (newPreviousSaleItem.unknownPrice
                ) Input.fromNullable(null) else Input.optional(newPreviousSaleItem.value!!.toDouble())
            val unknownPrice = Input.optional(newPreviousSaleItem.unknownPrice)
            // A null or empty seller name is sent as an explicit empty string rather than left out
            // of the input.
            val sellerName = if (newPreviousSaleItem.sellerName.isNullOrEmpty()
            ) Input.optional(
                "",
            ) else Input.optional(newPreviousSaleItem.sellerName)
            val location = Input.optional(newPreviousSaleItem.location)
            InputCollectableSale(
                type = type,
                date = date,
                sellerName = sellerName,
                location = location,
                value = price,
                isValueUnknown = unknownPrice,
                currency = currency,
            )
        } else {
            val currency = Input.optional(newPreviousSaleItem.currencyCode)
            val type = Input.optional(newPreviousSaleItem.type.rawValue)
            val date: Input<Any> =
                Input.optional(AppUtils.convertCollectableDate(newPreviousSaleItem.date, true))
            // Follows the same rule as the PRIVATE branch: an unknown price omits value, and a
            // known price requires a non-null value.
            val price: Input<Double> =
                if (newPreviousSaleItem.unknownPrice
                ) {
                    Input.fromNullable(null)
                } else {
                    Input.optional(
                        newPreviousSaleItem.value!!.toDouble(),
                    )
                }
            val unknownPrice = Input.optional(newPreviousSaleItem.unknownPrice)
            // A null auction id leaves auctionHouseId undefined, so it is out of the request.
            // Otherwise the id is sent in its string form; for example, 42 becomes "42".
            val auctionId: Input<String> = if (newPreviousSaleItem.auctionId == null
            ) {
                Input.fromNullable(null)
            } else {
                Input.optional(
                    newPreviousSaleItem.auctionId.toString(),
                )
            }
            val location = Input.optional(newPreviousSaleItem.location)
            InputCollectableSale(
                type = type,
                date = date,
                auctionHouseId = auctionId,
                location = location,
                value = price,
                isValueUnknown = unknownPrice,
                currency = currency,
            )
        }
    }

    /**
     * Points the collectable's manual estimate at a sale. The estimate type is fixed to
     * COLLECTABLE_SALE and saleId is passed straight through as the estimate id. Unlike the
     * manual-price interactor, this call does not set selectedPriceType.
     */
    fun updateUserCollectable(
        collectableId: Int,
        saleId: Int,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualEstimate =
                Input.optional(
                    ManualEstimateInput(
                        type = Input.optional(ManualEstimateTypeEnum.COLLECTABLE_SALE),
                        id = Input.optional(saleId),
                    ),
                ),
            ),
        )
    }
}
