/*
 * Parcels a date, a required list of numeric rows, an optional comparison list and an optional
 * name. Both lists use the same layout: a row count, then each row's length and its serialized
 * elements. The optional list is preceded by a presence flag, so a null list survives the round
 * trip. createFromParcel reads the fields back in exactly the order writeToParcel writes them.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

import android.os.Parcel
import android.os.Parcelable

data class MyCollectionChartData (
    var mostRecentDate: Long ,
    var collectionValue: ArrayList<Array<Number>>,
    var collectionComparisonValue: ArrayList<Array<Number>>? = null,
    var comparisonIndexName: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mostRecentDate)

        parcel.writeInt(this.collectionValue.size)

        for (arr in this.collectionValue) {
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                parcel.writeSerializable(arr[item])
            }
        }

        // The let block ends in a for loop, so it returns Unit rather than null. That means the
        // elvis branch writes 0 only when the list is null.
        this.collectionComparisonValue?.let {
            // This 1 is a presence flag that comes before the row count. A null list writes only
            // the single 0 and nothing more.
            parcel.writeInt(1)

            parcel.writeInt(this.collectionComparisonValue!!.size)

            for (arr in this.collectionComparisonValue!!) {
                parcel.writeInt(arr.size)
                for (item in arr.indices) {
                    parcel.writeSerializable(arr[item])
                }
            }
        } ?: parcel.writeInt(0)

        // writeString accepts null, and readString gives that null back, so comparisonIndexName
        // needs no flag of its own.
        parcel.writeString(comparisonIndexName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCollectionChartData> {
        override fun createFromParcel(parcel: Parcel): MyCollectionChartData {
            val mostRecentDate = parcel.readLong()

            val size0 = parcel.readInt()
            val collectionValue: ArrayList<Array<Number>> = ArrayList(size0)

            for (i in 0 until size0) {
                val size = parcel.readInt()
                collectionValue.add(Array(size) { parcel.readSerializable() as Number })
            }

            var collectionComparisonValue: ArrayList<Array<Number>>? = null

            // Any nonzero flag counts as present. When the flag is 0, no count is read and the
            // field stays null.
            if (parcel.readInt() != 0) {
                val size1 = parcel.readInt()
                collectionComparisonValue = ArrayList(size1)
                for (i in 0 until size1) {
                    val size = parcel.readInt()
                    collectionComparisonValue.add(Array(size) { parcel.readSerializable() as Number })
                }
            }

            // The name is read last because it is written last, after the optional list's data.
            val comparisonIndexName = parcel.readString()

            return MyCollectionChartData(
                mostRecentDate,
                collectionValue,
                collectionComparisonValue,
                comparisonIndexName
            )
        }

        override fun newArray(size: Int): Array<MyCollectionChartData?> {
            return arrayOfNulls(size)
        }
    }
}
