/*
 * Holds one news record as Gson reads it from JSON. Each property is bound to its JSON key through
 * @SerializedName, so renaming a Kotlin property keeps the mapping, but changing an annotation
 * string breaks it.
 */
package com.galvavan.live.auction.app.data.entity.news

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON stays
 * null instead of failing the parse. Because all parameters have defaults, Kotlin also generates a
 * no-argument constructor. Values that look numeric or flag-like stay text, so callers must parse
 * them and handle null or malformed input. The properties are var, so changing a parsed instance
 * also changes its equals and hashCode results.
 */
data class ApiNews(
    @SerializedName("idx") var idx: String? = null,
    @SerializedName("sort_idx") var sort_idx: String? = null,
    @SerializedName("chg_idx") var chg_idx: String? = null,
    @SerializedName("org_url") var org_url: String? = null,
    @SerializedName("news_tpl") var news_tpl: String? = null,
    @SerializedName("news_cat") var news_cat: String? = null,
    @SerializedName("news_catNm") var news_catNm: String? = null,
    @SerializedName("news_title") var news_title: String? = null,
    @SerializedName("news_sum") var news_sum: String? = null,
    @SerializedName("news_kwd") var news_kwd: String? = null,
    @SerializedName("img_b") var img_b: String? = null,
    @SerializedName("img_s") var img_s: String? = null,
    @SerializedName("img_c") var img_c: String? = null,
    @SerializedName("img_path") var img_path: String? = null,
    @SerializedName("img_b_path") var img_b_path: String? = null,
    @SerializedName("img_s_path") var img_s_path: String? = null,
    @SerializedName("img_c_path") var img_c_path: String? = null,
    @SerializedName("conn_link") var conn_link: String? = null,
    @SerializedName("conn_writer") var conn_writer: String? = null,
    @SerializedName("conn_sale") var conn_sale: String? = null,
    @SerializedName("conn_saleList") var conn_saleList: String? = null,
    @SerializedName("news_reg") var news_reg: String? = null,
    @SerializedName("useYN") var useYN: String? = null,
    @SerializedName("news_dir") var news_dir: String? = null,
    @SerializedName("org_html") var org_html: String? = null,
    @SerializedName("from_cd") var from_cd: String? = null,
    @SerializedName("from_name") var from_name: String? = null,
    @SerializedName("from_imgL") var from_imgL: String? = null,
    @SerializedName("from_imgD") var from_imgD: String? = null,
    @SerializedName("from_imgYN") var from_imgYN: String? = null,
    @SerializedName("reg_time") var reg_time: String? = null,
    @SerializedName("paging") var paging: String? = null
)
