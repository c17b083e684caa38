/*
 * Holds one JSON record for Gson to fill or write, with each property bound to its JSON key by
 * SerializedName, so renaming a Kotlin property leaves the wire name unchanged. The one flat shape
 * carries fields for device push registration, sale and lot references, artist follow state, news
 * items and push settings, and any given payload may fill only some of them.
 */
package com.galvavan.live.auction.app.data.entity.artist

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and a key
 * that is absent from the JSON leaves its property null. Counts, dates and indexes are all kept as
 * raw strings, so callers must parse them and handle null before comparing or doing arithmetic.
 */
data class ApiArtist(

    @SerializedName("idx") var idx: String? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("appType") var appType: String? = null,
    @SerializedName("pushYn") var pushYn: String? = null,
    @SerializedName("deviceToken") var deviceToken: String? = null,
    @SerializedName("regDate") var regDate: String? = null,
    @SerializedName("updateDate") var updateDate: String? = null,
    @SerializedName("sendDate") var sendDate: String? = null,
    @SerializedName("sendYn") var sendYn: String? = null,

    @SerializedName("saleInfoIdx") var saleInfoIdx: String? = null,
    @SerializedName("lotIdx") var lotIdx: String? = null,
    @SerializedName("userIdx") var userIdx: String? = null,

    @SerializedName("artistIdx") var artistIdx: String? = null,
    @SerializedName("artistName") var artistName: String? = null,
    @SerializedName("followYn") var followYn: String? = null,

    @SerializedName("pushYnLot") var pushYnLot: String? = null,
    @SerializedName("pushYnNews") var pushYnNews: String? = null,

    @SerializedName("sendType") var sendType: String? = null,
    @SerializedName("sendOthers") var sendOthers: String? = null,
    @SerializedName("sendSuccess") var sendSuccess: String? = null,
    @SerializedName("artistOriginYear") var artistOriginYear: String? = null,
    @SerializedName("newYn") var newYn: String? = null,
    @SerializedName("lotNo") var lotNo: String? = null,
    @SerializedName("userIdxList") var userIdxList: String? = null,
    @SerializedName("vendorName") var vendorName: String? = null,
    @SerializedName("sendUserCount") var sendUserCount: String? = null,

    @SerializedName("newsIdx") var newsIdx: String? = null,
    @SerializedName("newsTitle") var newsTitle: String? = null,

    @SerializedName("pushCode") var pushCode: String? = null,
    @SerializedName("pushValue") var pushValue: String? = null,
    @SerializedName("pushMessage") var pushMessage: String? = null,
    @SerializedName("enabledYn") var enabledYn: String? = null,
    @SerializedName("androidKey") var androidKey: String? = null,
    @SerializedName("iosCertPath") var iosCertPath: String? = null,
    @SerializedName("iosCertPassWord") var iosCertPassWord: String? = null,
    @SerializedName("sendJsonObj") var sendJsonObj: String? = null,
    @SerializedName("mobileUserIdx") var mobileUserIdx: String? = null
)
