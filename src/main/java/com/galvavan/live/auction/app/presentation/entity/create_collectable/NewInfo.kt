/*
 * Carries optional descriptive details of a collectable, such as framing, literature, exhibitions,
 * notes and a certificate of authenticity, and parcels them. writeToParcel and CREATOR share one
 * field order, so both must change together.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable

data class NewInfo(
    var framed: Boolean? = null,
    var literature: String? = null,
    var exhibitions: String? = null,
    var notes: String? = null,
    var certificateOfAuthenticity: Boolean? = null,
    var certificateOfAuthenticityText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable booleans are written as a presence flag followed by the value
        dest.writeInt(if (framed != null) 1 else 0)
        // The value int follows only when the flag is 1. True gives 1,1, false gives 1,0, and null
        // gives a lone 0.
        framed?.let {
            dest.writeInt(
                if (it) 1 else 0
            )
        }
        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        dest.writeString(literature)
        dest.writeString(exhibitions)
        dest.writeString(notes)
        dest.writeInt(if (certificateOfAuthenticity != null) 1 else 0)
        certificateOfAuthenticity?.let {
            dest.writeInt(
                if (it) 1 else 0
            )
        }
        dest.writeString(certificateOfAuthenticityText)
    }

    companion object CREATOR : Parcelable.Creator<NewInfo> {
        override fun createFromParcel(parcel: Parcel): NewInfo {
            // Each boolean's second readInt runs only after a nonzero flag, mirroring
            // writeToParcel so the stream stays aligned.
            return NewInfo(
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
