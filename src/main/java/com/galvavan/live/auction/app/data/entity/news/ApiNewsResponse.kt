/*
 * Holds one parsed news page: paging counters, an optional list of news items, and an optional
 * success flag.
 */
package com.galvavan.live.auction.app.data.entity.news

import com.google.gson.annotations.SerializedName

data class ApiNewsResponse(

	@SerializedName("page")
	val pageInfo: ApiPageInfo,

	@SerializedName("list")
	val list: ArrayList<ApiNews>?,

	@SerializedName("success")
	val success: Boolean?
)
