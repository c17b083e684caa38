/*
 * Holds a user-entered estimate and flattens it into a Parcel so it can move between Android
 * components. The nullable id and type each get a 1/0 presence flag, the four strings rely on
 * writeString's own null handling, and indexToMarket is stored as int 1 or 0. The Parcel
 * constructor reads everything back in the same order.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import type.ManualEstimateTypeEnum

data class ManualEstimate(
    var id : Int? = null,
    var type : ManualEstimateTypeEnum? = null,
    var currentPrice : String? = null,
    var currency : String? = null,
    var currencySymbol : String? = null,
    var info : String? = null,
    var indexToMarket : Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()!=0){ parcel.readInt() } else { null },
        if (parcel.readInt()!=0){ ManualEstimateTypeEnum.valueOf(parcel.readString()!!) } else { null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!=0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:apply {
            parcel.writeInt(0)
        }

        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        }?:apply {
            parcel.writeInt(0)
        }

        parcel.writeString(currentPrice)
        parcel.writeString(currency)
        parcel.writeString(currencySymbol)
        parcel.writeString(info)
        // On reading, any nonzero int is treated as true.
        parcel.writeInt(if (indexToMarket) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManualEstimate> {
        override fun createFromParcel(parcel: Parcel): ManualEstimate {
            return ManualEstimate(parcel)
        }

        override fun newArray(size: Int): Array<ManualEstimate?> {
            return arrayOfNulls(size)
        }
    }

}
