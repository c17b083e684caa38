/*
 * Holds one currency's code, name, symbol and selection flag, and lets Android pass it between
 * components as a Parcelable.
 */
package com.galvavan.live.auction.app.presentation.entity

import android.os.Parcel
import android.os.Parcelable

data class Currency(
    var code: String? = null,
    var name: String? = null,
    var symbol: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other shifts every value.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readInt() != 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(symbol)
        // The Boolean is written as an Int: true is written as 1, and any nonzero value reads back
        // as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }
}
