/*
 * Describes one selectable specification entry, such as a material or a condition. It writes its
 * five fields to a Parcel, and createFromParcel reads them back one for one in the same sequence.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewSpecificationItem(
    var name: String = "",
    var label: String = "",
    var description: String? = null,
    var id: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeInt(id)
        // Written as 1 or 0 and restored as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSpecificationItem> {
        override fun createFromParcel(parcel: Parcel): NewSpecificationItem {
            return NewSpecificationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewSpecificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
