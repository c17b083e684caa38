/*
 * Holds an artist's name, optional birth and death text and a living flag, and flattens them to a
 * Parcel in a fixed order that CREATOR reads back in the same order.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewArtist(var name: String = "",
                     var birth: String? = null,
                     var death: String? = null,
                     var livingNow: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(birth)
        parcel.writeString(death)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (livingNow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewArtist> {
        override fun createFromParcel(parcel: Parcel): NewArtist {
            return NewArtist(
                parcel.readString()!!, parcel.readString(),
                parcel.readString(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewArtist?> {
            return arrayOfNulls(size)
        }
    }
}
