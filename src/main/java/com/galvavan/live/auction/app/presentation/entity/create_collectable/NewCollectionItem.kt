/*
 * Holds the state of a collectable being created or edited and carries it across Android component
 * and process boundaries as a Parcelable. The Parcel constructor and writeToParcel mirror each
 * other: writeToParcel emits every field in declaration order, and the constructor reads them back
 * in exactly that order. Any field that is added, removed or reordered must therefore be changed
 * in both places together. Nullable objects and lists are prefixed by an int marker, 1 for present
 * and 0 for null, while nullable strings rely on Parcel's own null handling. The companion CREATOR
 * lets the framework rebuild an instance from that stream.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

import type.SelectedPriceTypeEnum

/**
 * Every property is a mutable var with a default, so NewCollectionItem() starts with flowStarted
 * true and everything else null. Each committed section has a Temp counterpart of the same type,
 * except the three lists, whose counterparts each hold a single item.
 */
data class NewCollectionItem(
    var flowStarted: Boolean = true,
    var collectableId: Int? = null,
    /**
     * [selectedEstimateType] - Selected type of estimate
     */
    var selectedEstimateType: SelectedPriceTypeEnum? = null,
    /**
     * Object of automatically estimated prices
     */
    var machineEstimate: MachineEstimate? = null,
    /**
     * [manualEstimate] - Manually entered estimate
     */
    var manualEstimate: ManualEstimate? = null,
    /**
     * [manualPrice] -  Price value is set manually
     */
    var manualPrice: String? = null,
    /**
     * [manualPriceCurrencyCode] -  used to save currency code for item manual price
     */
    var manualPriceCurrencyCode: String? = null,
    /**
     * [manualPriceCurrencySymbol] -  used to save currency symbol for item manual price
     */
    var manualPriceCurrencySymbol: String? = null,
    var newImageInfo: NewImageInfo? = null,
    var newTitleInfo: NewTitleInfo? = null,
    var newDimension: NewDimension? = null,
    var newAcquired: NewAcquired? = null,
    var newEdition: NewEdition? = null,
    var newSpecification: NewSpecification? = null,
    var newAppraisal: MutableList<NewAppraisalItem>? = null,
    var newPreviousSale: MutableList<NewPreviousSaleItem>? = null,
    var newProvenance: MutableList<NewProvenanceItem>? = null,
    var newInfo: NewInfo? = null,
    var newImageInfoTemp: NewImageInfo? = null,
    var newTitleInfoTemp: NewTitleInfo? = null,
    var newDimensionTemp: NewDimension? = null,
    var newAcquiredTemp: NewAcquired? = null,
    var newEditionTemp: NewEdition? = null,
    var newSpecificationTemp: NewSpecification? = null,
    var newAppraisalItemTemp: NewAppraisalItem? = null,
    var newPreviousSaleItemTemp: NewPreviousSaleItem? = null,
    var newProvenanceItemTemp: NewProvenanceItem? = null,
    var newInfoTemp: NewInfo? = null,
    /**
     * [newManualPriceTemp] -  temporary value used to save price
     */
    var newManualPriceTemp: String? = null,
    /**
     * [newManualPriceCurrencyCodeTemp] -  temporary value used to save currency code
     */
    var newManualPriceCurrencyCodeTemp: String? = null,
    /**
     * [newManualPriceCurrencySymbolTemp] -  temporary value used to save currency symbol
     */
    var newManualPriceCurrencySymbolTemp: String? = null
) : Parcelable {
    // Each if (parcel.readInt() != 0) consumes the presence marker before the payload, and a
    // marker of 0 reads nothing more and yields null. For collectableId, the stream 1, 42 gives 42
    // and the stream 0 gives null. The enum is restored by name with valueOf, which throws
    // IllegalArgumentException if the written name is not a current constant.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) SelectedPriceTypeEnum.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) MachineEstimate.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ManualEstimate.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) NewImageInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewTitleInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewDimension.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewAcquired.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewEdition.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewSpecification.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            ArrayList<NewAppraisalItem>(count).apply {

                // The int read just after the marker is the item count. For the stream 1, 2,
                // itemA, itemB this builds a two-item list, and a count of 0 gives an empty list
                // rather than null.
                var size = count

                // Counts down from the read size, calling createFromParcel once per item so that
                // each item consumes its own bytes before the next one is read.
                while (size != 0) {
                    add(
                        NewAppraisalItem.CREATOR.createFromParcel(parcel)
                    )

                    size--
                }

            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            ArrayList<NewPreviousSaleItem>(count).apply {
                // Uses the same marker, count and items layout as the appraisal list, and is read
                // after it because newPreviousSale is written after newAppraisal.
                var size = count

                while (size != 0) {
                    add(
                        NewPreviousSaleItem.CREATOR.createFromParcel(parcel)
                    )

                    size--
                }

            }
        } else null,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            ArrayList<NewProvenanceItem>(count).apply {
                // The provenance list follows the previous-sale list in the stream, and the Temp
                // fields are read after the NewInfo that comes next.
                var size = count

                while (size != 0) {
                    add(
                        NewProvenanceItem.CREATOR.createFromParcel(parcel)
                    )

                    size--
                }

            }
        } else null,
        if (parcel.readInt() != 0) NewInfo.CREATOR.createFromParcel(parcel) else null,

        if (parcel.readInt() != 0) NewImageInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewTitleInfo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewDimension.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewAcquired.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewEdition.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewSpecification.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewAppraisalItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewPreviousSaleItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewProvenanceItem.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) NewInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Writes all fields in declaration order. The incoming flags are not forwarded, and nested
    // objects are written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // flowStarted is a non-null Boolean, so it is written as 1 or 0 with no presence marker
        // and read back by comparing with 0.
        parcel.writeInt(if (flowStarted) 1 else 0)
        parcel.run {
            // The ?.let … ?: run pattern writes marker 1 and then the value when the property is
            // present, otherwise only marker 0. let returns the result of writeInt, which is Unit
            // and never null, so the elvis branch runs only when the property itself is null.
            collectableId?.let {
                writeInt(1)
                writeInt(it)
            } ?: kotlin.run {
                writeInt(0)
            }

            selectedEstimateType?.let {
                writeInt(1)
                // Stored by constant name, not ordinal, so reading it back depends on the name
                // still matching a SelectedPriceTypeEnum constant.
                writeString(it.name)
            } ?: kotlin.run {
                writeInt(0)
            }

            machineEstimate?.let {
                writeInt(1)
                // Nested Parcelables write themselves inline into the same parcel, so their own
                // field order becomes part of this stream.
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            manualEstimate?.let {
                writeInt(1)
                // Inside parcel.run, this refers to the same Parcel as parcel.
                it.writeToParcel(this, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            // These three strings need no marker, because Parcel.writeString accepts null and
            // readString returns it.
            writeString(manualPrice)
            writeString(manualPriceCurrencyCode)
            writeString(manualPriceCurrencySymbol)

            newImageInfo?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newTitleInfo?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newDimension?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newAcquired?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newEdition?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newSpecification?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            // A list writes marker 1, its size, then each item. An empty list writes 1 and 0,
            // which the constructor turns back into an empty list, so empty and null stay
            // distinct.
            newAppraisal?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { newAppraisalItem ->
                    newAppraisalItem.writeToParcel(parcel, 0)
                }
            } ?: kotlin.run {
                writeInt(0)
            }

            newPreviousSale?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { newPreviousSaleItem ->
                    newPreviousSaleItem.writeToParcel(parcel, 0)
                }
            } ?: kotlin.run {
                writeInt(0)
            }

            newProvenance?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { newProvenanceItem ->
                    newProvenanceItem.writeToParcel(parcel, 0)
                }
            } ?: kotlin.run {
                writeInt(0)
            }

            newInfo?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            // The Temp fields follow the committed ones in the same section order, matching the
            // second block of reads in the constructor.
            newImageInfoTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newTitleInfoTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newDimensionTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newAcquiredTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newEditionTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newSpecificationTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            // The list Temp fields hold one item each, so they use the plain marker-and-object
            // form rather than a count.
            newAppraisalItemTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newPreviousSaleItemTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newProvenanceItemTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            newInfoTemp?.let {
                writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: kotlin.run {
                writeInt(0)
            }

            // These are the last values in the stream and match the three final readString calls
            // in the constructor.
            writeString(newManualPriceTemp)
            writeString(newManualPriceCurrencyCodeTemp)
            writeString(newManualPriceCurrencySymbolTemp)

        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so that the companion is exposed as the static CREATOR field the Parcelable
    // framework looks up.
    companion object CREATOR : Parcelable.Creator<NewCollectionItem> {
        override fun createFromParcel(parcel: Parcel): NewCollectionItem {
            return NewCollectionItem(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<NewCollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
