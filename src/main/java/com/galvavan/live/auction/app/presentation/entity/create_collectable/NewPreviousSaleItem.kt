/*
 * Holds one previous-sale record of a collectable and moves it between Android components through
 * a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back positionally in that same order, so both must change together. The enum travels as its
 * constant name, the nullable auction id as a presence flag, and the boolean as an int.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum

data class NewPreviousSaleItem(
    var id: Int = -1,
    var date: String? = null,
    var type: CollectableSaleTypeEnum = CollectableSaleTypeEnum.PRIVATE,
    var sellerName: String? = null,
    var auctionName: String? = null,
    var auctionId: Int? = null,
    var location: String? = null,
    var value: String? = null,
    var valueUsd: String? = null,
    var currencyCode: String = "USD",
    var currencySymbol: String = "$",
    var unknownPrice: Boolean = false
) : ManualEstimatePrice(), Parcelable {

    fun getTypeName(): String {
        // Builds the label from the enum's rawValue, not from its constant name used in the
        // parcel.
        return AppUtils.getLabelFromEnum(type.rawValue)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        // Read back with valueOf, which throws unless the string exactly matches a constant name.
        parcel.writeString(type.name)
        parcel.writeString(sellerName)
        parcel.writeString(auctionName)
        // Presence flag first, then the value only when it is set
        val auctionId = auctionId
        if (auctionId != null) {
            parcel.writeInt(1)
            parcel.writeInt(auctionId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(location)
        parcel.writeString(value)
        parcel.writeString(valueUsd)
        // Both currency fields are non-null, so the reader unwraps them with !!.
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        // Any nonzero int reads back as true.
        parcel.writeInt(if (unknownPrice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPreviousSaleItem> {
        override fun createFromParcel(parcel: Parcel): NewPreviousSaleItem {
            // Arguments follow writeToParcel's order; for a flag of 0 the second readInt is
            // skipped and auctionId becomes null.
            return NewPreviousSaleItem(
                parcel.readInt(),
                parcel.readString(),
                CollectableSaleTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewPreviousSaleItem?> {
            return arrayOfNulls(size)
        }
    }
}
