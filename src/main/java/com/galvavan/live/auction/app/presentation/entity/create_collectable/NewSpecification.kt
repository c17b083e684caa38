/*
 * Holds the specification choices for a collectable being created: four lists of items and one
 * flag. It can travel through an Android Parcel. writeToParcel writes each list as a count
 * followed by its items, and CREATOR reads the parcel back in exactly that sequence, so a change
 * to one side must be matched on the other.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewSpecification(
    var materials: MutableList<NewSpecificationItem> = mutableListOf(),
    var conditions: MutableList<NewSpecificationItem> = mutableListOf(),
    var signatures: MutableList<NewSpecificationItem> = mutableListOf(),
    var isSignatureUnknown: Boolean = false,
    var damages: MutableList<NewSpecificationItem> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is prefixed with its size so the reader knows how many item records follow.
        // For example, two materials write 2 and then two item records.
        parcel.writeInt(materials.size)
        // Each item writes its own fields inline, and the flags argument is always passed as 0.
        materials.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(conditions.size)
        conditions.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(signatures.size)
        signatures.forEach { it.writeToParcel(parcel, 0) }
        // The Boolean goes out as 1 or 0 because it is written as an Int.
        parcel.writeInt(if (isSignatureUnknown) 1 else 0)
        parcel.writeInt(damages.size)
        damages.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSpecification> {
        override fun createFromParcel(parcel: Parcel): NewSpecification {
            // Each size is read just before its list, matching the write order. If the order
            // differs, later counts are taken from item data.
            val materialsSize = parcel.readInt()
            val materials =
                List(materialsSize) { NewSpecificationItem.CREATOR.createFromParcel(parcel) }
            val conditionsSize = parcel.readInt()
            val conditions =
                List(conditionsSize) { NewSpecificationItem.CREATOR.createFromParcel(parcel) }
            val signaturesSize = parcel.readInt()
            val signatures =
                List(signaturesSize) { NewSpecificationItem.CREATOR.createFromParcel(parcel) }
            // Any nonzero value counts as true.
            val isSignatureUnknown = parcel.readInt() != 0
            val damagesSize = parcel.readInt()
            val damages =
                List(damagesSize) { NewSpecificationItem.CREATOR.createFromParcel(parcel) }
            // The lists are copied into mutable lists because the restored object's properties are
            // MutableList.
            return NewSpecification(
                materials.toMutableList(),
                conditions.toMutableList(),
                signatures.toMutableList(),
                isSignatureUnknown,
                damages.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<NewSpecification?> {
            return arrayOfNulls(size)
        }
    }
}
