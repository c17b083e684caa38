/*
 * Carries five optional price figures and lets Android pass them between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one layout: for each field in
 * declared order, an int presence flag comes first, followed by the double only when that flag is
 * 1.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class MachineEstimate(
    var currentPrice : Double? = null,
    var minPrice : Double? = null,
    var maxPrice : Double? = null,
    var last12MoChangedPrice : Double? = null,
    var last12MoChangedPercent : Double? = null
) : Parcelable{
    /**
     * Reads each flag and value back in exactly the order writeToParcel wrote them. Reordering
     * either side would shift every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()!=0){parcel.readDouble()} else {null},
        if (parcel.readInt()!=0){parcel.readDouble()} else {null},
        if (parcel.readInt()!=0){parcel.readDouble()} else {null},
        if (parcel.readInt()!=0){parcel.readDouble()} else {null},
        if (parcel.readInt()!=0){parcel.readDouble()} else {null}
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The let block returns Unit, which is non-null, so the elvis branch runs only when the
        // field is null. For example, currentPrice 120.0 writes 1 and then 120.0, while a null
        // price writes only 0.
        currentPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: apply {
            parcel.writeInt(0)
        }

        minPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: apply {
            parcel.writeInt(0)
        }

        maxPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: apply {
            parcel.writeInt(0)
        }

        last12MoChangedPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: apply {
            parcel.writeInt(0)
        }

        last12MoChangedPercent?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: apply {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MachineEstimate> {
        override fun createFromParcel(parcel: Parcel): MachineEstimate {
            return MachineEstimate(parcel)
        }

        override fun newArray(size: Int): Array<MachineEstimate?> {
            return arrayOfNulls(size)
        }
    }

}
