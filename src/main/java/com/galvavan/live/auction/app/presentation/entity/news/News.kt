/*
 * Holds one news record as nullable string properties: identifiers, links, category, title,
 * summary, keywords, image names and paths, connected entries, source details and paging.
 */
package com.galvavan.live.auction.app.presentation.entity.news

/**
 * Every property defaults to null, so News() builds an empty record and any subset can be set by
 * name. Being a data class, equals, hashCode, copy and toString cover all these properties.
 * Because they are var, changing one after insertion into a hash-based collection changes its
 * hash.
 */
data class News(
        var idx: String? = null,
        var sortIdx: String? = null,
        var chgIdx: String? = null,
        var orgUrl: String? = null,
        var newsTpl: String? = null,
        var newsCat: String? = null,
        var newsCatNm: String? = null,
        var newsTitle: String? = null,
        var newsSum: String? = null,
        var newsKwd: String? = null,
        var imgB: String? = null,
        var imgS: String? = null,
        var imgC: String? = null,
        var imgPath: String? = null,
        var imgBPath: String? = null,
        var imgSPath: String? = null,
        var imgCPath: String? = null,
        var connLink: String? = null,
        var connWriter: String? = null,
        var connSale: String? = null,
        var connSaleList: String? = null,
        var newsReg: String? = null,
        var useYN: String? = null,
        var newsDir: String? = null,
        var orgHtml: String? = null,
        var fromCd: String? = null,
        var fromName: String? = null,
        var fromImgL: String? = null,
        var fromImgD: String? = null,
        var fromImgYN: String? = null,
        var regTime: String? = null,
        var paging: String? = null,
)
