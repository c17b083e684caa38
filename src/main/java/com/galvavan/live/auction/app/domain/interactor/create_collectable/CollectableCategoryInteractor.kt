/*
 * Fetches the collectable categories from the repository and converts each one into a NewCategory
 * for the create-collectable flow. The repository Single's response is mapped once. Every category
 * in the data block becomes one entry, in the same order.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import type.EditionUniqueTypeEnum
import java.util.Locale

@InjectConstructor
class CollectableCategoryInteractor constructor(private val repository: CollectableRepository) {

    fun getCategories(): Single<List<NewCategory>> {
        return repository
            .getCategories()
            .map { response ->
                val categories = arrayListOf<NewCategory>()
                // A missing data block or category list gives an empty list. A null category,
                // name, label or id throws inside map, so the returned Single fails.
                response.data?.categories?.map {
                    // The default edition type gets its first letter upper-cased in the default
                    // locale before EditionUniqueTypeEnum.safeValueOf matches it, so "unique" is
                    // looked up as "Unique".
                    categories.add(
                        NewCategory(
                            name = it!!.name!!,
                            label = it.label!!,
                            defaultType = it.defaultType,
                            defaultEditionType = EditionUniqueTypeEnum.safeValueOf(
                                it.defaultEditionType?.substring(0, 1)
                                    ?.toUpperCase(Locale.getDefault()) + it.defaultEditionType?.substring(
                                    1
                                )
                            ), id = it.id!!
                        )
                    )
                }
                categories
            }

    }
}
