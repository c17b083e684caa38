/*
 * Stores an artwork value chart's most recent date and eight sales and price series, and lets
 * Android carry them across a Parcel. Each series is an ArrayList of Number arrays. writeToParcel
 * emits the date first, then each series in declaration order as a point count followed by each
 * point's length and values. The Parcel constructor reads them back in that same order, so both
 * sides must change together.
 */
package com.galvavan.live.auction.app.presentation.entity.chart

import android.os.Parcel
import android.os.Parcelable

/**
 * Points in a series can be any length, because each array's own size is stored rather than
 * assumed, so arrays of different lengths survive the round trip.
 */
data class ArtworkValueChartData(
        var mostRecentDate: Long,
        var repeatSales: ArrayList<Array<Number>>,
        var similarSales: ArrayList<Array<Number>>,
        var editionSales: ArrayList<Array<Number>>,
        var prices: ArrayList<Array<Number>>,
        var forecastPrices: ArrayList<Array<Number>>,
        var estimatesRepeatSales: ArrayList<Array<Number>>,
        var estimatesSimilarSales: ArrayList<Array<Number>>,
        var estimatesEditionSales: ArrayList<Array<Number>>
) : Parcelable {
        /**
         * Each argument rebuilds one series. List(n) runs its lambda n times only to repeat the
         * read and its result is thrown away, while .also returns the filled ArrayList. Kotlin
         * evaluates constructor arguments left to right, so the series come back in the order
         * writeToParcel wrote them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                // Array(size) runs its initializer from index 0 upward, so each
                                // value returns to its written position. The cast to Number holds
                                // because writeToParcel writes only Number values.
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                },
                arrayListOf<Array<Number>>().also { list ->
                        List(parcel.readInt()) {
                                list.add(Array(parcel.readInt()) {
                                        parcel.readSerializable() as Number
                                })
                        }
                }
        )

        /**
         * Writes mostRecentDate first, then the eight series in declaration order. Moving any
         * block here without moving the matching constructor argument would shift every later read
         * into the wrong series.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(mostRecentDate)
                // Each series is laid out as a point count, then each point's length followed by
                // its numbers. For example, points [1, 10] and [2, 20] become 2, 2, 1, 10, 2, 2,
                // 20, and an empty series writes only 0.
                parcel.writeInt(repeatSales.size)
                for (numberArr in repeatSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                // Serializing each boxed number keeps its runtime type, so an Int
                                // comes back as an Int and a Double as a Double.
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(similarSales.size)
                for (numberArr in similarSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(editionSales.size)
                for (numberArr in editionSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(prices.size)
                for (numberArr in prices) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(forecastPrices.size)
                for (numberArr in forecastPrices) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(estimatesRepeatSales.size)
                for (numberArr in estimatesRepeatSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(estimatesSimilarSales.size)
                for (numberArr in estimatesSimilarSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
                parcel.writeInt(estimatesEditionSales.size)
                for (numberArr in estimatesEditionSales) {
                        parcel.writeInt(numberArr.size)
                        for (number in numberArr)
                                parcel.writeSerializable(number)
                }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android uses this CREATOR to rebuild the object through the Parcel constructor and to
         * allocate typed arrays whose slots start as null.
         */
        companion object CREATOR : Parcelable.Creator<ArtworkValueChartData> {
                override fun createFromParcel(parcel: Parcel): ArtworkValueChartData {
                        return ArtworkValueChartData(parcel)
                }

                override fun newArray(size: Int): Array<ArtworkValueChartData?> {
                        return arrayOfNulls(size)
                }
        }
}
