/*
 * Holds the data for a price estimate chart, a timestamp plus four series of number rows, and lets
 * it travel inside an Android Parcel. writeToParcel writes the long first, then each series in a
 * fixed order: similarSales, prices, forecastPrices, estimatesSimilarSales.
 * Creator.createFromParcel reads the values back in exactly that order, so any change to one
 * method's sequence must be made in the other too.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

import android.os.Parcel
import android.os.Parcelable

/**
 * Each series is a list of rows of Number, and rows may differ in length because every row's
 * length is stored separately.
 */
data class PriceEstimateChartData(var mostRecentDate: Long, var similarSales: ArrayList<Array<Number>>,
                                  var prices: ArrayList<Array<Number>>, var forecastPrices: ArrayList<Array<Number>>,
                                  var estimatesSimilarSales: ArrayList<Array<Number>>): Parcelable {

    override fun describeContents(): Int {
        // Zero means the parcelled contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mostRecentDate)
        // Each series is written as its row count, then for every row its length followed by that
        // many Serializable numbers; for example, similarSales holding one row [1, 2.5] writes 1,
        // 2, 1, 2.5.
        parcel.writeInt(similarSales.size)
        for (numbers in similarSales) {
            parcel.writeInt(numbers.size)
            for (i in 0 until numbers.size) {
                parcel.writeSerializable(numbers[i])
            }
        }
        parcel.writeInt(prices.size)
        for (numbers in prices) {
            parcel.writeInt(numbers.size)
            for (i in 0 until numbers.size) {
                parcel.writeSerializable(numbers[i])
            }
        }
        parcel.writeInt(forecastPrices.size)
        for (numbers in forecastPrices) {
            parcel.writeInt(numbers.size)
            for (i in 0 until numbers.size) {
                parcel.writeSerializable(numbers[i])
            }
        }
        parcel.writeInt(estimatesSimilarSales.size)
        for (numbers in estimatesSimilarSales) {
            parcel.writeInt(numbers.size)
            for (i in 0 until numbers.size) {
                parcel.writeSerializable(numbers[i])
            }
        }
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<PriceEstimateChartData> = Creator()
    }

    class Creator: Parcelable.Creator<PriceEstimateChartData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): PriceEstimateChartData {
            var mostRecentDate: Long = source.readLong()

            // The counter is both the list's initial capacity and its loop countdown, and it is
            // reset from the parcel for each following series.
            var counter: Int = source.readInt()
            var similarSales: ArrayList<Array<Number>> = ArrayList<Array<Number>>(counter)
            while (counter > 0) {
                // The row length is read first, and the array is filled with nulls until each slot
                // is replaced by a value read back as Number.
                val numbers = arrayOfNulls<Number>(source.readInt())
                for (i in 0 until numbers.size) {
                    numbers[i] = source.readSerializable() as Number?
                }
                // The nullable array is cast to Array<Number> without a check, which the
                // suppression on this method covers.
                similarSales.add(numbers as Array<Number>)
                counter -= 1
            }
            counter = source.readInt()
            var prices = ArrayList<Array<Number>>(counter)

            while (counter > 0) {
                val numbers = arrayOfNulls<Number>(source.readInt())
                for (i in 0 until numbers.size) {
                    numbers[i] = source.readSerializable() as Number?
                }
                prices.add(numbers as Array<Number>)
                counter -= 1
            }
            counter = source.readInt()
            var forecastPrices = ArrayList<Array<Number>>(counter)
            while (counter > 0) {
                val numbers = arrayOfNulls<Number>(source.readInt())
                for (i in 0 until numbers.size) {
                    numbers[i] = source.readSerializable() as Number?
                }
                forecastPrices.add(numbers as Array<Number>)
                counter -= 1
            }
            counter = source.readInt()
            var estimatesSimilarSales = ArrayList<Array<Number>>(counter)
            while (counter > 0) {
                val numbers = arrayOfNulls<Number>(source.readInt())
                for (i in 0 until numbers.size) {
                    numbers[i] = source.readSerializable() as Number?
                }
                estimatesSimilarSales.add(numbers as Array<Number>)
                counter -= 1
            }
            // The arguments follow the constructor's order, which matches the order the series
            // were read in.
            return PriceEstimateChartData(mostRecentDate, similarSales, prices, forecastPrices, estimatesSimilarSales)
        }

        override fun newArray(size: Int): Array<PriceEstimateChartData?> {
            return arrayOfNulls(size)
        }

    }
}
