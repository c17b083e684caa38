/*
 * Converts the specification form (condition, signatures, damages and materials) into a
 * collectable update and sends it through the collectable repository. The public method only maps
 * and delegates. The rules about which fields are sent or omitted live in the private mapper and
 * its id-list helper.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecification
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.CollectableInput
import type.ConditionEnum
import type.InputIdOnly
import type.SignatureEnum

import unnamed.UpdateCollectableMutation

@InjectConstructor
class CollectableSpecificationInteractor(
    private val repository: CollectableRepository,
) {
    fun updateUserCollectable(
        collectableId: Int,
        newSpecification: NewSpecification,
    ): Single<Response<UpdateCollectableMutation.Data>> {
        val collectableInput = mapSpecificationToCollectableInput(newSpecification, collectableId)
        return repository.updateUserCollectable(collectableInput)
    }

    private fun mapSpecificationToCollectableInput(
        newSpecification: NewSpecification,
        id: Int,
    ):
        CollectableInput {
        // Only the first selected condition is used. An empty list gives null, which fromNullable
        // turns into an undefined field that is left out.
        val condition = if (newSpecification.conditions.isNotEmpty()
        ) {
            ConditionEnum.safeValueOf(newSpecification.conditions[0].name)
        } else {
            null
        }
        // Each signature is converted by its name through safeValueOf, and the list keeps the
        // form's order.
        val signature = mutableListOf<SignatureEnum?>()
        if (newSpecification.signatures.isNotEmpty()
        ) {
            newSpecification.signatures.forEach {
                signature.add(SignatureEnum.safeValueOf(it.name))
            }
        }
        val damage = getIdList(newSpecification.damages)
        val material = getIdList(newSpecification.materials)
        // When isSignatureUnknown is true, signatures is omitted and isUnsigned is sent as true.
        // Otherwise the list is sent even when empty, and isUnsigned is false. Damages and
        // materials are always sent, so an empty selection goes out as an empty list rather than
        // being omitted.
        return CollectableInput(
            id = id,
            condition = Input.fromNullable(condition),
            signatures =
            if (newSpecification.isSignatureUnknown
            ) {
                Input.fromNullable(null)
            } else {
                Input.optional(
                    signature,
                )
            },
            isUnsigned = Input.optional(newSpecification.isSignatureUnknown),
            damages = Input.optional(damage),
            materials = Input.optional(material),
        )
    }

    /**
     * Keeps only each item's id, in the original order; an empty input yields an empty list.
     */
    private fun getIdList(dataList: MutableList<NewSpecificationItem>): MutableList<InputIdOnly> {
        val list = mutableListOf<InputIdOnly>()
        if (dataList.isNotEmpty()) {
            dataList.forEach {
                list.add(InputIdOnly(it.id))
            }
        }
        return list
    }
}
