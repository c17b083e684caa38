/*
 * Holds an artist as 38 nullable strings plus a selection flag. All are mutable and have defaults,
 * so Artist() with no arguments is valid. Parcelable is written by hand: writeToParcel and
 * createFromParcel must list the fields in the same order, because the parcel carries no field
 * names. As a data class, equals, hashCode and copy cover every constructor field,
 * isSelectedArtist included, so two otherwise equal artists are unequal when only one is selected.
 */
package com.galvavan.live.auction.app.presentation.entity.artist

import android.os.Parcel
import android.os.Parcelable

/**
 * A followed or selectable artist. The first fields mirror ApiArtist one for one (ArtistsMapper
 * passes them in this order); avatarUrl is filled later from the artist's photo, and
 * isSelectedArtist marks the row picked in the select-artist list.
 */
data class Artist(
    var idx: String? = null,
    var uuid: String? = null,
    var appType: String? = null,
    var pushYn: String? = null,
    var deviceToken: String? = null,
    var regDate: String? = null,
    var updateDate: String? = null,
    var sendDate: String? = null,
    var sendYn: String? = null,
    var saleInfoIdx: String? = null,
    var lotIdx: String? = null,
    var userIdx: String? = null,
    var artistIdx: String? = null,
    var artistName: String? = null,
    var followYn: String? = null,
    var pushYnLot: String? = null,
    var pushYnNews: String? = null,
    var sendType: String? = null,
    var sendOthers: String? = null,
    var sendSuccess: String? = null,
    var artistOriginYear: String? = null,
    var newYn: String? = null,
    var lotNo: String? = null,
    var userIdxList: String? = null,
    var vendorName: String? = null,
    var sendUserCount: String? = null,
    var newsIdx: String? = null,
    var newsTitle: String? = null,
    var pushCode: String? = null,
    var pushValue: String? = null,
    var pushMessage: String? = null,
    var enabledYn: String? = null,
    var androidKey: String? = null,
    var iosCertPath: String? = null,
    var iosCertPassWord: String? = null,
    var sendJsonObj: String? = null,
    var mobileUserIdx: String? = null,
    var avatarUrl: String? = null,
    var isSelectedArtist: Boolean = false
) : Parcelable {
    /**
     * Fields go out in constructor order and createFromParcel reads them back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null as null, so readString gives null back, not an empty string,
        // and nullable fields survive the round trip.
        parcel.writeString(idx)
        parcel.writeString(uuid)
        parcel.writeString(appType)
        parcel.writeString(pushYn)
        parcel.writeString(deviceToken)
        parcel.writeString(regDate)
        parcel.writeString(updateDate)
        parcel.writeString(sendDate)
        parcel.writeString(sendYn)
        parcel.writeString(saleInfoIdx)
        parcel.writeString(lotIdx)
        parcel.writeString(userIdx)
        parcel.writeString(artistIdx)
        parcel.writeString(artistName)
        parcel.writeString(followYn)
        parcel.writeString(pushYnLot)
        parcel.writeString(pushYnNews)
        parcel.writeString(sendType)
        parcel.writeString(sendOthers)
        parcel.writeString(sendSuccess)
        parcel.writeString(artistOriginYear)
        parcel.writeString(newYn)
        parcel.writeString(lotNo)
        parcel.writeString(userIdxList)
        parcel.writeString(vendorName)
        parcel.writeString(sendUserCount)
        parcel.writeString(newsIdx)
        parcel.writeString(newsTitle)
        parcel.writeString(pushCode)
        parcel.writeString(pushValue)
        parcel.writeString(pushMessage)
        parcel.writeString(enabledYn)
        parcel.writeString(androidKey)
        parcel.writeString(iosCertPath)
        parcel.writeString(iosCertPassWord)
        parcel.writeString(sendJsonObj)
        parcel.writeString(mobileUserIdx)
        parcel.writeString(avatarUrl)
        // The flag is written as an int, true as 1 and false as 0. createFromParcel maps any
        // non-zero value back to true, so 1 becomes true.
        parcel.writeInt(if (isSelectedArtist) 1 else 0)
    }

    /**
     * Returns 0 because no field is a file descriptor, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's unparcelling looks up a field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Artist> {
        override fun createFromParcel(parcel: Parcel): Artist {
            // Arguments are positional: the 38 reads fill idx through avatarUrl in the order
            // writeToParcel wrote them. A new field needs a write and a read at the same position,
            // or every later field is read into the wrong slot.
            return Artist(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which is what Parcel uses to
         * rebuild typed arrays of Artist.
         */
        override fun newArray(size: Int): Array<Artist?> {
            return arrayOfNulls(size)
        }
    }
}
