/*
 * Turns paged material and damage search results, and the full signature list, from
 * CollectableRepository into lists of NewSpecificationItem for multi-select specification pickers.
 * Each method wraps one repository Single and converts its payload inside map, so conversion runs
 * when the Single emits and any exception there becomes the Single's error. The methods share no
 * state and can be called in any order.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class CollectableSpecificationItemMultipleChoiceInteractor(private val repository: CollectableRepository) {
    fun getMaterials(query: String, limit: Int, offset: Int): Single<List<NewSpecificationItem>> =
        repository.getMaterials(query = query, limit = limit, offset = offset).map { data ->
            val items = mutableListOf<NewSpecificationItem>()
            // A null data block or materials list yields an empty list. Null names or labels
            // become empty strings, but a null entry or null id throws at the !! and errors the
            // Single.
            data.data?.materials?.forEach { item ->
                items.add(
                    NewSpecificationItem(
                        name = item?.name.orEmpty(),
                        label = item?.label.orEmpty(),
                        id = item?.id!!
                    )
                )
            }

            return@map items
        }

    fun getSignatures(): Single<List<NewSpecificationItem>> =
        repository.getSignatures().map { data ->
            val items = mutableListOf<NewSpecificationItem>()
            // ids count only the signatures that are actually added
            var index = 0
            // Entries are numbered by their position among the kept values, so ["A", null, "",
            // "B"] gives A with id 0 and B with id 1. Labels come from AppUtils.getLabelFromEnum.
            data.data?.signatures?.forEach { item ->
                if (!item.isNullOrEmpty()) {
                    items.add(
                        NewSpecificationItem(
                            name = item,
                            label = AppUtils.getLabelFromEnum(item),
                            id = index
                        )
                    )
                    index++
                }
            }

            return@map items
        }

    fun getDamages(query: String, limit: Int, offset: Int): Single<List<NewSpecificationItem>> =
        repository.getDamages(query = query, limit = limit, offset = offset).map { data ->
            val items = mutableListOf<NewSpecificationItem>()
            data.data?.damages?.forEach { item ->
                items.add(
                    NewSpecificationItem(
                        name = item?.name.orEmpty(),
                        label = item?.label.orEmpty(),
                        id = item?.id!!
                    )
                )
            }

            return@map items
        }
}
