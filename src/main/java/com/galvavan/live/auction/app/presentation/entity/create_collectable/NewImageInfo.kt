/*
 * Holds the optional pieces of a collectable being created (a new image, an existing artist, a new
 * artist and a category) and flattens them into an Android Parcel. writeToParcel emits each slot
 * in a fixed order, and CREATOR reads them back in that same order, so both must change together.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.os.Parcel
import android.os.Parcelable
import com.galvavan.live.auction.app.presentation.entity.artist.Artist

data class NewImageInfo(
    var newImage: NewImage? = null,
    var artist: Artist? = null,
    var newArtist: NewArtist? = null,
    var category: NewCategory? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (1 = present, 0 = null)
        dest.writeInt(if (newImage != null) 1 else 0)
        // The nested object writes its own fields straight after the flag, with flags 0 rather
        // than the caller's flags.
        newImage?.writeToParcel(dest, 0)
        dest.writeInt(if (artist != null) 1 else 0)
        artist?.writeToParcel(dest, 0)
        dest.writeInt(if (newArtist != null) 1 else 0)
        newArtist?.writeToParcel(dest, 0)
        dest.writeInt(if (category != null) 1 else 0)
        category?.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<NewImageInfo> {
        override fun createFromParcel(parcel: Parcel): NewImageInfo {
            // Arguments follow the write order. Each readInt consumes a presence flag, and a
            // nonzero flag hands the parcel to that type's CREATOR. For example, with only artist
            // set, the stream is 0, 1, artist fields, 0, 0.
            return NewImageInfo(
                if (parcel.readInt() != 0) NewImage.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) Artist.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) NewArtist.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) NewCategory.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<NewImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
