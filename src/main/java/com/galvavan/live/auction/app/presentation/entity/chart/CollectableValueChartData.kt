/*
 * Moves a Long date plus five lists of numeric rows across an Android Parcel. writeToParcel writes
 * the date, then each list in fixed order. Each list is written as its row count, then for each
 * row its length followed by its elements. createFromParcel reads the same sequence back in the
 * same order and passes the results to the constructor positionally. Because the parcel carries no
 * field names, every change to one side must be made identically to the other.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

import android.os.Parcel
import android.os.Parcelable

data class CollectableValueChartData(
    var mostRecentDate: Long,
    var recordedPrices: ArrayList<Array<Number>>,
    var similarSales: ArrayList<Array<Number>>,
    var prices: ArrayList<Array<Number>>,
    var forecastPrices: ArrayList<Array<Number>>,
    var estimatesSimilarSales: ArrayList<Array<Number>>
) : Parcelable {

    /**
     * The lists must be written in the order recordedPrices, similarSales, prices, forecastPrices,
     * estimatesSimilarSales, because that is the order the reader expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mostRecentDate)

        // The row count comes first so the reader knows how many rows to read. An empty list
        // writes only a 0.
        parcel.writeInt(this.recordedPrices.size)

        for (arr in this.recordedPrices) {
            // Rows may differ in length, so each row carries its own size. For example, [[1, 2.5]]
            // writes 1, then 2, then the two elements.
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                // Elements are serialized, so each keeps its boxed class. An Integer 1 comes back
                // as Integer and a Double 2.5 as Double.
                parcel.writeSerializable(arr[item])
            }
        }
        
        // The same count, length and elements layout repeats for each of the remaining lists.
        parcel.writeInt(this.similarSales.size)

        for (arr in this.similarSales) {
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                parcel.writeSerializable(arr[item])
            }
        }

        parcel.writeInt(this.prices.size)

        for (arr in this.prices) {
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                parcel.writeSerializable(arr[item])
            }
        }

        parcel.writeInt(this.forecastPrices.size)

        for (arr in this.forecastPrices) {
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                parcel.writeSerializable(arr[item])
            }
        }

        parcel.writeInt(this.estimatesSimilarSales.size)

        for (arr in this.estimatesSimilarSales) {
            parcel.writeInt(arr.size)
            for (item in arr.indices) {
                parcel.writeSerializable(arr[item])
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static field of that name on the class, which is
     * where Parcelable lookup expects to find the creator.
     */
    companion object CREATOR : Parcelable.Creator<CollectableValueChartData> {

        /**
         * Reads strictly in write order. Reading a field early or late would misinterpret the
         * following ints as sizes or elements.
         */
        override fun createFromParcel(parcel: Parcel): CollectableValueChartData {

            val mostRecentDate = parcel.readLong()

            val size0 = parcel.readInt()
            // The stored count is used only as the initial capacity. Rows are still added one by
            // one.
            val recordedPrices: ArrayList<Array<Number>> = ArrayList(size0)

            for (i in 0 until size0) {
                val size = parcel.readInt()
                // Array(size) runs its initializer once per index, in ascending order, so each
                // call takes the next serialized element.
                recordedPrices.add(Array(size) { parcel.readSerializable() as Number })
            }

            val size1 = parcel.readInt()
            val similarSales: ArrayList<Array<Number>> = ArrayList(size1)

            for (i in 0 until size1) {
                val size = parcel.readInt()
                similarSales.add(Array(size) { parcel.readSerializable() as Number })
            }

            val size2 = parcel.readInt()
            val prices: ArrayList<Array<Number>> = ArrayList(size2)

            for (i in 0 until size2) {
                val size = parcel.readInt()
                prices.add(Array(size) { parcel.readSerializable() as Number })
            }

            val size3 = parcel.readInt()
            val forecastPrices: ArrayList<Array<Number>> = ArrayList(size3)

            for (i in 0 until size3) {
                val size = parcel.readInt()
                forecastPrices.add(Array(size) { parcel.readSerializable() as Number })
            }

            val size4 = parcel.readInt()
            val estimatesSimilarSales: ArrayList<Array<Number>> = ArrayList(size4)

            for (i in 0 until size4) {
                val size = parcel.readInt()
                estimatesSimilarSales.add(Array(size) { parcel.readSerializable() as Number })
            }

            // The constructor arguments follow the declaration order, which matches the read order
            // above.
            return CollectableValueChartData(
                mostRecentDate,
                recordedPrices,
                similarSales,
                prices,
                forecastPrices,
                estimatesSimilarSales
            )
        }

        /**
         * Allocates the typed array that Parcelable framework code fills when it restores arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<CollectableValueChartData?> {
            return arrayOfNulls(size)
        }
    }
}
