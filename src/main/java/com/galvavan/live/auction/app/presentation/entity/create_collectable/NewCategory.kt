/*
 * Carries a category choice for building a collectable, with its default edition type and
 * selection state, and converts it to and from a Parcel by writing six values in the order the
 * creator reads them.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import type.EditionUniqueTypeEnum

data class NewCategory(var name: String = "",
                       var label: String = "",
                       var defaultType: String? = null,
                       var defaultEditionType: EditionUniqueTypeEnum = EditionUniqueTypeEnum.UNIQUE,
                       var id: Int = 0,
                       var isSelected: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(defaultType)
        // The enum is stored by its constant name and rebuilt with valueOf on read, which throws
        // if the name is not a constant of the enum.
        parcel.writeString(defaultEditionType.name)
        parcel.writeInt(id)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewCategory> {
        override fun createFromParcel(parcel: Parcel): NewCategory {
            return NewCategory(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString(), EditionUniqueTypeEnum.valueOf(parcel.readString()!!),
                parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewCategory?> {
            return arrayOfNulls(size)
        }
    }
}
