/*
 * Carries paging counters as immutable Ints; every field defaults to zero, so PageInfo() has all
 * counters at zero.
 */
package com.galvavan.live.auction.app.presentation.entity

data class PageInfo(
    val page: Int = 0,
    val pageSize: Int = 0,
    val pageTotalCnt: Int = 0,
    val startNum: Int = 0,
    val nextNum: Int = 0,
    val totalCnt: Int = 0,
    val curPaging: Int = 0,
    val prevPaging: Int = 0,
    val nextPaging: Int = 0,
    val tPaging: Int = 0,
    val pagingSize: Int = 0,
    val preNum: Int = 0
)
