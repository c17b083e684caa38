/*
 * Carries the paging counters of a JSON response, read through the SerializedName keys.
 */
package com.galvavan.live.auction.app.data.entity.news

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default of 0, so Kotlin emits a no-argument constructor and a missing key
 * stays 0. The properties curPaging, prevPaging and nextPaging are read from the keys cPaging,
 * pPaging and nPaging.
 */
data class ApiPageInfo(

    @SerializedName("page") val page: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0,
    @SerializedName("pageTotalCnt") val pageTotalCnt: Int = 0,
    @SerializedName("startNum") val startNum: Int = 0,
    @SerializedName("nextNum") val nextNum: Int = 0,
    @SerializedName("totalCnt") val totalCnt: Int = 0,
    @SerializedName("cPaging") val curPaging: Int = 0,
    @SerializedName("pPaging") val prevPaging: Int = 0,
    @SerializedName("nPaging") val nextPaging: Int = 0,
    @SerializedName("tPaging") val tPaging: Int = 0,
    @SerializedName("pagingSize") val pagingSize: Int = 0,
    @SerializedName("preNum") val preNum: Int = 0,
)
