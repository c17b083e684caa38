/*
 * Holds the details of how a collectable was acquired and moves them between Android components as
 * a Parcelable. Because a Parcel has no field names, writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. The CREATOR companion passes the Parcel to
 * that constructor.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum

data class NewAcquired(
	var id: Int = 0,
	var type: AcquiredTypeEnum = AcquiredTypeEnum.GALLERY_OR_DEALER,
	var date: String? = null,
	var dealer: String? = null,
	var auctionName: String? = null,
	var auctionId: Int? = null,
	var artistStudio: String? = null,
	var privateSale: String? = null,
	var location: String? = null,
	var other: String? = null,
	var value: String? = null,
	var valueUsd: String? = null,
	var currencyCode: String = "USD",
	var currencySymbol: String = "$",
	var isBestGuess : Boolean = false
) : ManualEstimatePrice(), Parcelable {
	/**
	 * Reads the fields in exactly the order writeToParcel writes them, so adding or moving a field
	 * on one side only shifts every later value. The enum is restored by name through valueOf, so
	 * renaming a constant breaks reading Parcels written before the rename.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readInt(),
		AcquiredTypeEnum.valueOf(parcel.readString()!!),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(type.name)
		parcel.writeString(date)
		parcel.writeString(dealer)
		parcel.writeString(auctionName)
		// A presence flag comes before the optional Int: an auctionId of 42 is written as 1 then
		// 42, and null is written as a single 0. The constructor reads the second Int only when
		// the flag is non-zero.
		auctionId?.let {
			parcel.writeInt(1)
			parcel.writeInt(auctionId!!)
		} ?: kotlin.run {
			parcel.writeInt(0)
		}
		parcel.writeString(artistStudio)
		parcel.writeString(privateSale)
		parcel.writeString(location)
		parcel.writeString(other)
		parcel.writeString(value)
		parcel.writeString(valueUsd)
		parcel.writeString(currencyCode)
		parcel.writeString(currencySymbol)
		parcel.writeInt(if(isBestGuess) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NewAcquired> {
		override fun createFromParcel(parcel: Parcel): NewAcquired {
			return NewAcquired(parcel)
		}

		override fun newArray(size: Int): Array<NewAcquired?> {
			return arrayOfNulls(size)
		}
	}
}
