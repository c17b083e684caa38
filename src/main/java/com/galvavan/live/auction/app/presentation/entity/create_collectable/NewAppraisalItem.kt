/*
 * Holds one appraisal of a collectable, with its type, company, value and currency, and moves it
 * between Android components as a Parcelable. CREATOR rebuilds it through the private Parcel
 * constructor.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum

data class NewAppraisalItem(
	var id: Int = -1,
	var date: String? = null,
	var type: CollectableAppraisalTypeEnum = CollectableAppraisalTypeEnum.INSURANCE,
	var companyName: String? = null,
	var value: String? = null,
	var valueUsd: String? = null,
	var currencyCode: String = "USD",
	var currencySymbol: String = "$",
	var isBestGuess : Boolean = false,
) : ManualEstimatePrice(), Parcelable {
	/**
	 * Computed from the enum's rawValue on each read and never written to the Parcel, so it always
	 * matches the current type.
	 */
	val typeName: String
		get() = AppUtils.getLabelFromEnum(type.rawValue)

	/**
	 * Must follow writeToParcel's order, where date comes before type. The two currency strings
	 * are read with !!, which holds because their properties are non-null.
	 */
	private constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		CollectableAppraisalTypeEnum.valueOf(parcel.readString()!!),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0,
		) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(date)
		parcel.writeString(type.name)
		parcel.writeString(companyName)
		parcel.writeString(value)
		parcel.writeString(valueUsd)
		parcel.writeString(currencyCode)
		parcel.writeString(currencySymbol)
		// The flag is stored as 1 or 0, and the constructor treats any non-zero Int as true.
		parcel.writeInt(if(isBestGuess) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NewAppraisalItem> {
		override fun createFromParcel(parcel: Parcel): NewAppraisalItem {
			return NewAppraisalItem(parcel)
		}

		override fun newArray(size: Int): Array<NewAppraisalItem?> {
			return arrayOfNulls(size)
		}
	}
}
