/*
 * Holds one provenance entry for a collectable: owner, location, a year range kept as strings, and
 * a present flag. writeToParcel and CREATOR.createFromParcel use the same field order, so adding
 * or moving a field means editing both.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewProvenanceItem(
    var id: Int = -1,
    var location: String? = null,
    var owner: String? = null,
    var yearFrom: String? = null,
    var yearTo: String? = null,
    var present: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(location)
        parcel.writeString(owner)
        parcel.writeString(yearFrom)
        parcel.writeString(yearTo)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (present) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewProvenanceItem> {
        override fun createFromParcel(parcel: Parcel): NewProvenanceItem {
            // Reads positionally into the constructor, so this order must match writeToParcel
            // exactly.
            return NewProvenanceItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewProvenanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
