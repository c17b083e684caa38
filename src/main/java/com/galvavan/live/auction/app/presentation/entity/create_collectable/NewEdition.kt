/*
 * Holds the edition details entered for a new collectable and carries them between Android
 * components as a Parcel. A Parcel stores no field names, so writeToParcel and the parcel
 * constructor must handle the properties in exactly the same order. Adding, removing or reordering
 * a property means changing both places. CREATOR passes each incoming parcel to that constructor.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import type.EditionTypeEnum

data class NewEdition(
    var editionNumber: String? = null,
    var editionSize: String? = null,
    var proof: EditionTypeEnum = EditionTypeEnum.LIMITED,
    var signature: Boolean? = null,
    var studio2d: Boolean? = null,
    var studio3d: String? = null,
    var showStudio3d: Boolean? = null,
    var estate: Boolean? = null,
    var foundry: String? = null,
    var showFoundry: Boolean? = null,
    var printer: String? = null,
    var showPrinter: Boolean? = null,
    var publisher: String? = null,
    var showPublisher: Boolean? = null,
    var inscription: String? = null,
    var showInscription: Boolean? = null
) : Parcelable {
    /**
     * Rebuilds the object by reading values in the order writeToParcel wrote them. Each nullable
     * Boolean first reads a presence int and reads a second int only when the first is nonzero, so
     * null takes one slot and a value takes two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        EditionTypeEnum.valueOf(parcel.readString()!!),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(editionNumber)
        parcel.writeString(editionSize)
        // proof is non-null, so its name is always written and the reader's non-null assertion
        // holds.
        parcel.writeString(proof.name)
        // Nullable booleans: presence flag first, then the value if present
        parcel.writeInt(signature?.let { 1 } ?: 0)
        signature?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(studio2d?.let { 1 } ?: 0)
        studio2d?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(studio3d)
        parcel.writeInt(showStudio3d?.let { 1 } ?: 0)
        showStudio3d?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(estate?.let { 1 } ?: 0)
        estate?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(foundry)
        parcel.writeInt(showFoundry?.let { 1 } ?: 0)
        showFoundry?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(printer)
        parcel.writeInt(showPrinter?.let { 1 } ?: 0)
        showPrinter?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(publisher)
        parcel.writeInt(showPublisher?.let { 1 } ?: 0)
        showPublisher?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(inscription)
        parcel.writeInt(showInscription?.let { 1 } ?: 0)
        showInscription?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reads this CREATOR field to unmarshal the class, and newArray supplies empty typed
     * arrays when arrays of it are parcelled.
     */
    companion object CREATOR : Parcelable.Creator<NewEdition> {
        override fun createFromParcel(parcel: Parcel): NewEdition {
            return NewEdition(parcel)
        }

        override fun newArray(size: Int): Array<NewEdition?> {
            return arrayOfNulls(size)
        }
    }
}
