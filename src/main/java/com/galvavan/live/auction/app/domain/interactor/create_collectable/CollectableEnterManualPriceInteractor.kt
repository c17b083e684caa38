/*
 * Records a price the user typed by hand on an existing collectable. It sends an update that sets
 * the manual value and currency and marks the manual price as the selected price type. No other
 * collectable fields are included.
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
class CollectableEnterManualPriceInteractor constructor(private val repository: CollectableRepository) {

    /**
     * The price must be a numeric string. "1200.50" becomes 1200.5, while "" or "abc" throws
     * NumberFormatException in the caller's thread before any Single exists.
     */
    fun updateUserCollectable(collectableId: Int, price: String, currency: String): Single<Response<UpdateCollectableMutation.Data>> {
        // SelectedPriceTypeEnum.MANUAL_PRICE is set in the same request, so the value and the
        // choice to use it are saved together.
        return repository.updateUserCollectable(
            CollectableInput(
                id = collectableId,
                manualPriceValue = Input.optional(price.toDouble()),
                manualPriceCurrency = Input.optional(currency),
                selectedPriceType = Input.optional(SelectedPriceTypeEnum.MANUAL_PRICE)
            )
        )
    }
}
