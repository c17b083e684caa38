package com.galvavan.live.auction.app.data.entity.artworks

import com.google.gson.annotations.SerializedName

/**
 * One followed lot of selectFollowLot. The keys are the lot keys the old Lot model reads; every
 * value is kept as the string the server sends.
 */
data class ApiArtwork(
    @SerializedName("idx")
    val idx: String? = null,
    @SerializedName("statusWork")
    val statusWork: String? = null,
    @SerializedName("vendorName")
    val vendorName: String? = null,
    @SerializedName("vendorCd")
    val vendorCd: String? = null,
    @SerializedName("lotUrl")
    val lotUrl: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("loc_imageUrl")
    val locImageUrl: String? = null,
    @SerializedName("loc_imageFile")
    val locImageFile: String? = null,
    @SerializedName("imageFile")
    val imageFile: String? = null,
    @SerializedName("saleInfoIdx")
    val saleInfoIdx: String? = null,
    @SerializedName("saleLotNum")
    val saleLotNum: String? = null,
    @SerializedName("artistName")
    val artistName: String? = null,
    @SerializedName("artistOriginYear")
    val artistOriginYear: String? = null,
    @SerializedName("workTitle")
    val workTitle: String? = null,
    @SerializedName("estimateLowCurrency")
    val estimateLowCurrency: String? = null,
    @SerializedName("estimateLowCurValue")
    val estimateLowCurValue: String? = null,
    @SerializedName("estimateLow")
    val estimateLow: String? = null,
    @SerializedName("estimateHighCurrency")
    val estimateHighCurrency: String? = null,
    @SerializedName("estimateHighCurValue")
    val estimateHighCurValue: String? = null,
    @SerializedName("estimateHigh")
    val estimateHigh: String? = null,
    @SerializedName("listBidStatus")
    val listBidStatus: String? = null,
    @SerializedName("bidStatus")
    val bidStatus: String? = null,
    @SerializedName("bidStatusValue")
    val bidStatusValue: String? = null,
    @SerializedName("bsTest")
    val bsTest: String? = null,
    @SerializedName("priceSoldCurrency")
    val priceSoldCurrency: String? = null,
    @SerializedName("priceSoldCurValue")
    val priceSoldCurValue: String? = null,
    @SerializedName("priceSold")
    val priceSold: String? = null,
    @SerializedName("premPriceSold")
    val premPriceSold: String? = null,
    @SerializedName("priceBid")
    val priceBid: String? = null,
    @SerializedName("estimateChk")
    val estimateChk: String? = null,
    @SerializedName("estimateChkDesc")
    val estimateChkDesc: String? = null,
    @SerializedName("premiumChk")
    val premiumChk: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("medium")
    val medium: String? = null,
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("yearExecuted")
    val yearExecuted: String? = null,
    @SerializedName("artistSigned")
    val artistSigned: String? = null,
    @SerializedName("otherDescription")
    val otherDescription: String? = null,
    @SerializedName("provenance")
    val provenance: String? = null,
    @SerializedName("exhibited")
    val exhibited: String? = null,
    @SerializedName("literature")
    val literature: String? = null,
    @SerializedName("conditionReport")
    val conditionReport: String? = null,
    @SerializedName("keywords")
    val keywords: String? = null,
    @SerializedName("similarCnt")
    val similarCnt: String? = null,
    @SerializedName("searchText")
    val searchText: String? = null,
    @SerializedName("artistIdx")
    val artistIdx: String? = null,
    @SerializedName("soldCnt")
    val soldCnt: String? = null,
    @SerializedName("procCnt")
    val procCnt: String? = null,
    @SerializedName("soldTotal")
    val soldTotal: String? = null,
    @SerializedName("rankArtist")
    val rankArtist: String? = null,
    @SerializedName("rankLot")
    val rankLot: String? = null,
    @SerializedName("rankScore")
    val rankScore: String? = null,
    @SerializedName("estimateLowTotal")
    val estimateLowTotal: String? = null,
    @SerializedName("lotCnt")
    val lotCnt: String? = null,
    @SerializedName("enabled")
    val enabled: String? = null,
    @SerializedName("high_chk")
    val high_chk: String? = null,
    @SerializedName("galleryIdx")
    val galleryIdx: String? = null,
    @SerializedName("showTitle")
    val showTitle: String? = null,
    @SerializedName("galleryTitle")
    val galleryTitle: String? = null,
    @SerializedName("showImg_list")
    val showImgList: String? = null,
    @SerializedName("showImg_detail")
    val showImgDetail: String? = null,
    @SerializedName("galleryURL")
    val galleryURL: String? = null,
    @SerializedName("gIdx")
    val gIdx: String? = null,
    @SerializedName("mat_count")
    val matCount: String? = null,
    @SerializedName("mat_esLowUSD")
    val matEsLowUSD: String? = null,
    @SerializedName("paging")
    val paging: String? = null,
    @SerializedName("artStyleCd")
    val artStyleCd: String? = null,
    @SerializedName("sortValue")
    val sortValue: String? = null,
    @SerializedName("vendorCdArr")
    val vendorCdArr: String? = null,
    @SerializedName("artStyleCdArr")
    val artStyleCdArr: String? = null,
    @SerializedName("userIdx")
    val userIdx: String? = null,
    @SerializedName("resultUpFlag")
    val resultUpFlag: String? = null,
    @SerializedName("result_time")
    val resultTime: String? = null,
    @SerializedName("limited_search")
    val limitedSearch: Boolean? = null,
    @SerializedName("startYear")
    val startYear: String? = null,
    @SerializedName("endYear")
    val endYear: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("onlineSaleType")
    val onlineSaleType: String? = null,
    @SerializedName("showLocCity")
    val showLocCity: String? = null,
    @SerializedName("existsYearCondition")
    val existsYearCondition: String? = null,
    @SerializedName("locationList")
    val locationList: String? = null
)
