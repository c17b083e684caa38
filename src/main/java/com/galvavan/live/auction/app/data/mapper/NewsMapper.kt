/*
 * Converts a news API response into the presentation-layer NewsResponse. It implements RxJava's
 * Function, so an instance can be handed directly to an operator such as map. The paging block and
 * each list entry are copied field by field into new presentation objects. A missing list becomes
 * an empty list, and a missing success flag becomes false, so callers never receive nulls for
 * either.
 */
package com.galvavan.live.auction.app.data.mapper

import com.galvavan.live.auction.app.data.entity.news.ApiNewsResponse
import com.galvavan.live.auction.app.presentation.entity.PageInfo
import com.galvavan.live.auction.app.presentation.entity.news.News
import com.galvavan.live.auction.app.presentation.entity.news.NewsResponse

import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

/**
 * Holds no state, so a single instance can be reused across streams or created fresh on each call.
 */
class NewsMapper @Inject constructor() : Function<ApiNewsResponse, NewsResponse> {
    override fun apply(apiResponse: ApiNewsResponse): NewsResponse {
        // Arguments are positional, so their order must match PageInfo's constructor parameters;
        // swapping two adjacent ones of the same type would compile but silently exchange the
        // values.
        val pageInfo = PageInfo(
            apiResponse.pageInfo.page,
            apiResponse.pageInfo.pageSize,
            apiResponse.pageInfo.pageTotalCnt,
            apiResponse.pageInfo.startNum,
            apiResponse.pageInfo.nextNum,
            apiResponse.pageInfo.totalCnt,
            apiResponse.pageInfo.curPaging,
            apiResponse.pageInfo.prevPaging,
            apiResponse.pageInfo.nextPaging,
            apiResponse.pageInfo.tPaging,
            apiResponse.pageInfo.pagingSize,
            apiResponse.pageInfo.preNum
        )
        // Starts empty so the result always has a list, even when the response carries none.
        val newsList = arrayListOf<News>()
        // When the API list is null, this block is skipped and an empty list is returned;
        // otherwise one News is built per element, in the same order.
        apiResponse.list?.let { list ->
            for (value in list) {
                newsList.add(
                    News(
                        value.idx,
                        value.sort_idx,
                        value.chg_idx,
                        value.org_url,
                        value.news_tpl,
                        value.news_cat,
                        value.news_catNm,
                        value.news_title,
                        value.news_sum,
                        value.news_kwd,
                        value.img_b,
                        value.img_s,
                        value.img_c,
                        value.img_path,
                        value.img_b_path,
                        value.img_s_path,
                        value.img_c_path,
                        value.conn_link,
                        value.conn_writer,
                        value.conn_sale,
                        value.conn_saleList,
                        value.news_reg,
                        value.useYN,
                        value.news_dir,
                        value.org_html,
                        value.from_cd,
                        value.from_name,
                        value.from_imgL,
                        value.from_imgD,
                        value.from_imgYN,
                        value.reg_time,
                        value.paging
                    )
                )
            }
        }
        // A null success flag is reported as false, so an absent flag reads as failure.
        return NewsResponse(pageInfo, newsList, apiResponse.success ?: false)
    }
}
