/*
 * Builds NewSpecificationItem lists for single-choice pickers from the repository's condition and
 * signature queries. Each method maps one repository Single, so a failed conversion surfaces as
 * that Single's error, and the two methods share no state. Condition items keep the server's ids
 * and descriptions, while signature items get positional ids.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class CollectableSpecificationItemSingleChoiceInteractor(private val repository: CollectableRepository) {
    /**
     * Null conditions are skipped. A non-null condition missing its name, label or id fails the
     * Single. The condition's description is carried as description.
     */
    fun getConditions(): Single<List<NewSpecificationItem>> =
        repository.getConditions().map { data ->
            val items = mutableListOf<NewSpecificationItem>()
            // A missing data block or conditions list yields an empty list rather than an error.
            data.data?.conditions?.forEach { item ->
                if (item != null) {
                    items.add(
                        NewSpecificationItem(
                            name = item.name!!,
                            label = item.label!!,
                            description = item.description,
                            id = item.id!!
                        )
                    )
                }
            }

            return@map items
        }

    fun getSignatures(): Single<List<NewSpecificationItem>> =
        repository.getSignatures().map { data ->
            val items = mutableListOf<NewSpecificationItem>()
            // ids count only the signatures that are actually added
            var index = 0
            // The rules match the multiple-choice variant: null or empty strings are dropped
            // without using up an index, so ["X", "", "Y"] gives ids 0 and 1.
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
}
