/*
 * Holds the title and year details of a collectable being created and carries them through a
 * Parcel. The title and both year fields are nullable strings, and they are restored as null when
 * written as null.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewTitleInfo(
    var title: String? = null,
    var isUntitled: Boolean = false,
    var year: String? = null,
    var conceptionYear: String? = null,
    var unknownYear: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Boolean flags are stored as Int 1 or 0 between the strings.
        parcel.writeInt(if (isUntitled) 1 else 0)
        parcel.writeString(year)
        parcel.writeString(conceptionYear)
        parcel.writeInt(if (unknownYear) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewTitleInfo> {
        override fun createFromParcel(parcel: Parcel): NewTitleInfo {
            // Values must be read in the write order: title, isUntitled, year, conceptionYear,
            // unknownYear. Both years are strings, so swapping their reads would silently exchange
            // them.
            return NewTitleInfo(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewTitleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
