/*
 * Holds one auction house entry with an optional id, an optional name and a selection flag, and
 * lets Android carry it through a Parcel. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them.
 */
package com.galvavan.live.auction.app.presentation.entity.auction

import android.os.Parcel
import android.os.Parcelable

data class AuctionHouseItem(
    var id: Int? = null,
    var name: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * The id is read only when the leading flag is non-zero, so a null id uses one int and id 7
     * uses two (1 then 7). Any non-zero int restores isSelected as true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag first, then the value when there is one
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuctionHouseItem> {
        override fun createFromParcel(parcel: Parcel): AuctionHouseItem {
            return AuctionHouseItem(parcel)
        }

        override fun newArray(size: Int): Array<AuctionHouseItem?> {
            return arrayOfNulls(size)
        }
    }
}
