/*
 * Holds one auction record parsed from JSON by Gson, where each @SerializedName key maps a JSON
 * field onto a Kotlin property, even where the two names differ, as with reg_time to regTime,
 * result_time to resultTime and limited_search to limitedSearch. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor; Gson can build the object through
 * it, and keys missing from the payload then keep their defaults: null for the strings, 0 for the
 * Int and Long fields, and false for limitedSearch. The record carries vendor data, schedule
 * strings, lot ranges, price totals, broadcast status, result counts and location fields, and it
 * can nest further records of its own type.
 */
package com.galvavan.live.auction.app.data.entity.auction

import com.google.gson.annotations.SerializedName

/**
 * The declared types decide how Gson reads each value: lotCnt, procCnt and soldCnt are Int, the
 * estimate and premium totals are Long, and lowCount, highCount, unSoldCount and the other result
 * counts stay String, as do priceSold and the dates, so callers parse those themselves.
 * limitedSearch is a nullable Boolean, so an explicit JSON null gives null instead of the false
 * default. groupList holds child ApiAuction objects of this same shape, which Gson fills
 * recursively, so one response can carry a grouped sale with its member auctions. As a data class,
 * equals and hashCode compare every property, groupList included, so two records are equal only
 * when their whole nested lists match.
 */
data class ApiAuction(
    @SerializedName("idx")
    val idx: String? = null,
    @SerializedName("saleNumber")
    val saleNumber: String? = null,
    @SerializedName("vendorIdx")
    val vendorIdx: Int = 0,
    @SerializedName("vendorName")
    val vendorName: String? = null,
    @SerializedName("vendorCd")
    val vendorCd: String? = null,
    @SerializedName("vendorUri")
    val vendorUri: String? = null,
    @SerializedName("vendorCdArr")
    val vendorCdArr: String? = null,
    @SerializedName("exVendorChk")
    val exVendorChk: String? = null,
    @SerializedName("artStyleGroup")
    val artStyleGroup: String? = null,
    @SerializedName("evenSale")
    val evenSale: String? = null,
    @SerializedName("aucName")
    val aucName: String? = null,
    @SerializedName("aucURL")
    val aucURL: String? = null,
    @SerializedName("aucImgURL")
    val aucImgURL: String? = null,
    @SerializedName("aucDateFrom")
    val aucDateFrom: String? = null,
    @SerializedName("aucDateFrom2")
    val aucDateFrom2: String? = null,
    @SerializedName("aucDateFrom3")
    val aucDateFrom3: String? = null,
    @SerializedName("aucDateFrom4")
    val aucDateFrom4: String? = null,
    @SerializedName("aucDateFromKST")
    val aucDateFromKST: String? = null,
    @SerializedName("aucDateFrom_ff")
    val aucDateFrom_ff: String? = null,
    @SerializedName("aucDateFrom_ft")
    val aucDateFrom_ft: String? = null,
    @SerializedName("aucDateTo")
    val aucDateTo: String? = null,
    @SerializedName("aucTimeFrom")
    val aucTimeFrom: String? = null,
    @SerializedName("aucTimeTo")
    val aucTimeTo: String? = null,
    @SerializedName("lotNumFrom")
    val lotNumFrom: String? = null,
    @SerializedName("lotNumFrom2")
    val lotNumFrom2: String? = null,
    @SerializedName("lotNumFrom3")
    val lotNumFrom3: String? = null,
    @SerializedName("lotNumFrom4")
    val lotNumFrom4: String? = null,
    @SerializedName("lotNumTo")
    val lotNumTo: String? = null,
    @SerializedName("lotNumTo2")
    val lotNumTo2: String? = null,
    @SerializedName("lotNumTo3")
    val lotNumTo3: String? = null,
    @SerializedName("lotNumTo4")
    val lotNumTo4: String? = null,
    @SerializedName("lastLotNum")
    val lastLotNum: String? = null,
    @SerializedName("priceSoldCurrency")
    val priceSoldCurrency: String? = null,
    @SerializedName("priceSoldCurValue")
    val priceSoldCurValue: String? = null,
    @SerializedName("priceSold")
    val priceSold: String? = null,
    @SerializedName("estimateLowTotal")
    val estimateLowTotal: Long = 0,
    @SerializedName("estimateHighTotal")
    val estimateHighTotal: Long = 0,
    @SerializedName("premPriceSold")
    val premPriceSold: Long = 0,
    @SerializedName("premEsLowTotal")
    val premEsLowTotal: Long = 0,
    @SerializedName("premEsHighTotal")
    val premEsHighTotal: Long = 0,
    @SerializedName("locCity")
    val locCity: String? = null,
    @SerializedName("locCityDetail")
    val locCityDetail: String? = null,
    @SerializedName("locTimeZone")
    val locTimeZone: String? = null,
    @SerializedName("viewTime")
    val viewTime: String? = null,
    @SerializedName("reg_time")
    val regTime: String? = null,
    @SerializedName("castDateFrom")
    val castDateFrom: String? = null,
    @SerializedName("castDateTo")
    val castDateTo: String? = null,
    @SerializedName("castStartYN")
    val castStartYN: String? = null,
    @SerializedName("castEndYN")
    val castEndYN: String? = null,
    @SerializedName("castDesc")
    val castDesc: String? = null,
    @SerializedName("castStatus")
    val castStatus: String? = null,
    @SerializedName("castStatusName")
    val castStatusName: String? = null,
    @SerializedName("castIdx")
    val castIdx: String? = null,
    @SerializedName("customCode")
    val customCode: String? = null,
    @SerializedName("castSchedule")
    val castSchedule: String? = null,
    @SerializedName("resultSchedule")
    val resultSchedule: String? = null,
    @SerializedName("csTest")
    val csTest: String? = null,
    @SerializedName("reserved_ip")
    val reserved_ip: String? = null,
    @SerializedName("lotCnt")
    val lotCnt: Int = 0,
    @SerializedName("procCnt")
    val procCnt: Int = 0,
    @SerializedName("soldCnt")
    val soldCnt: Int = 0,
    @SerializedName("castLog")
    val castLog: String? = null,
    @SerializedName("enabled")
    val enabled: String? = null,
    @SerializedName("logoChk")
    val logoChk: String? = null,
    @SerializedName("high_img")
    val high_img: String? = null,
    @SerializedName("high_lot")
    val high_lot: String? = null,
    @SerializedName("gIdx")
    val gIdx: String? = null,
    @SerializedName("gList")
    val gList: String? = null,
    @SerializedName("groupList")
    val groupList : ArrayList<ApiAuction>? = null,
    @SerializedName("pfTitle")
    val pfTitle: String?= null,
    @SerializedName("pf_currency")
    val pf_currency: String?= null,
    @SerializedName("pf_curValue")
    val pf_curValue: String?= null,
    @SerializedName("startPfDate")
    val startPfDate: String?= null,
    @SerializedName("endPfDate")
    val endPfDate: String?= null,

    @SerializedName("saleResultLotTotalCount")
    val saleResultLotTotalCount: String? = null,

    @SerializedName("lowCount")
    val lowCount: String? = null,
    @SerializedName("highCount")
    val highCount: String? = null,
    @SerializedName("unSoldCount")
    val unSoldCount: String? = null,
    @SerializedName("withDrawnCount")
    val withDrawnCount: String? = null,
    @SerializedName("saleReadyCount")
    val saleReadyCount: String? = null,
    @SerializedName("saleList")
    val saleList: String? = null,

    @SerializedName("paging")
    val paging :String? = null,
    @SerializedName("result_time")
    val resultTime :String? = null,
    @SerializedName("limited_search")
    val limitedSearch :Boolean? = false,

    @SerializedName("location")
    val location :String? = null,
    @SerializedName("onlineSaleType")
    val onlineSaleType :String? = null,
    @SerializedName("showLocCity")
    val showLocCity :String? = null,
    @SerializedName("locationList")
    val locationList :String? = null
)
