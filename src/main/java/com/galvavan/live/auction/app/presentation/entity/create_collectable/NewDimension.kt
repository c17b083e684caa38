/*
 * Records a piece's depth, width, height and frame choice in one unit, plus a sheet width and
 * height with a unit of their own, all as text, and parcels them as eight strings in the order the
 * creator reads them back.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import type.UnitsEnum

data class NewDimension(var unit: UnitsEnum = UnitsEnum.INCHES,
                        var depth: String? = null,
                        var width: String? = null,
                        var height: String? = null,
                        var frame: String? = null,
                        var unitSheet: UnitsEnum = UnitsEnum.INCHES,
                        var widthSheet: String? = null,
                        var heightSheet: String? = null) : Parcelable {

    /**
     * Only the exact text "With frame" counts as framed; any other value, null included, does not.
     */
    fun isFramed() = frame == "With frame"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit.name)
        parcel.writeString(depth)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(frame)
        parcel.writeString(unitSheet.name)
        parcel.writeString(widthSheet)
        parcel.writeString(heightSheet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewDimension> {
        override fun createFromParcel(parcel: Parcel): NewDimension {
            // Both units are read as names and passed to valueOf, matching the first and sixth
            // strings that writeToParcel stores.
            return NewDimension(
                UnitsEnum.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), UnitsEnum.valueOf(parcel.readString()!!),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NewDimension?> {
            return arrayOfNulls(size)
        }
    }
}
