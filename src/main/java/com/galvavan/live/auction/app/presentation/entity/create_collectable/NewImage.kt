/*
 * Holds one image chosen for a new collectable, described by an optional id, local Uri, file path,
 * remote URL and MIME type, and carries it across Android components as a Parcel. writeToParcel
 * and the parcel constructor must handle the fields in the same order.
 */
package com.galvavan.live.auction.app.presentation.entity.create_collectable

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class NewImage(
    var imageId: Int? = null,
    var imageUri: Uri? = null,
    var imagePath: String? = null,
    var imageUrl: String? = null,
    var mimeType: String? = null
) : Parcelable {
    /**
     * imageId is stored as a presence int followed by the id, so an id of 0 stays distinct from
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { i -> if(i != 0) parcel.readInt() else null },
        parcel.readParcelable(NewImage::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId?.let { 1 } ?: 0)
        imageId?.let { parcel.writeInt(it) }
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imagePath)
        parcel.writeString(imageUrl)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewImage> {
        override fun createFromParcel(parcel: Parcel): NewImage {
            return NewImage(parcel)
        }

        override fun newArray(size: Int): Array<NewImage?> {
            return arrayOfNulls(size)
        }
    }
}
