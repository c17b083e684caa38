/*
 * Loads the currency list from the repository and keeps only the entries that have a code, turning
 * each into an unselected Currency. Selection state is left for the caller to set.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.Currency
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class CollectableCurrencyListInteractor constructor(private val repository: CollectableRepository) {

    fun getCollectableCurrency(): Single<List<Currency>> {
        return repository
            .getCurrencyList()
            .map { response ->
                val currencies = arrayListOf<Currency>()
                // A missing data block or currency list yields an empty list rather than an error.
                response.data?.currencies?.map {
                    // Entries that are null or have a null or empty code are dropped. With ["USD",
                    // "", null] only the USD entry survives.
                    if (it != null && !it.code.isNullOrEmpty()) {
                        // Every currency starts with isSelected false.
                        currencies.add(
                            Currency(
                                code = it.code,
                                name = it.name,
                                symbol = it.symbol,
                                isSelected = false
                            )
                        )
                    }
                }
                // The result keeps the server's order, minus the skipped entries.
                currencies
            }
    }
}
