/*
 * Holds one page of News items with its PageInfo and a success flag.
 */
package com.galvavan.live.auction.app.presentation.entity.news

import com.galvavan.live.auction.app.presentation.entity.PageInfo

data class NewsResponse(
    val pageInfo: PageInfo,
    val list: ArrayList<News>,
    val success: Boolean
)
