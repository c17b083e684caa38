/*
 * Converts an API auction response into a presentation AuctionResponse with paging data, a list of
 * auctions and the success flag. apply copies the paging block field by field, then builds one
 * Auction per list entry through parseApiAuction. For an entry with a non-empty groupList, it
 * builds each group member the same way and attaches them as that auction's children. Only one
 * level of nesting is produced, because parseApiAuction always leaves groupList null and is never
 * given a member's own groupList.
 */
package com.galvavan.live.auction.app.data.mapper

import com.galvavan.live.auction.app.data.entity.auction.ApiAuction
import com.galvavan.live.auction.app.data.entity.auction.ApiAuctionResponse
import com.galvavan.live.auction.app.presentation.entity.PageInfo
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionResponse

import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

/**
 * Holds no state, so one instance can serve any number of apply calls.
 */
class AuctionsMapper @Inject constructor() :
    Function<ApiAuctionResponse, AuctionResponse> {

    override fun apply(apiResponse: ApiAuctionResponse): AuctionResponse {
        // Each of the twelve paging counters is copied under the same name, with no arithmetic, so
        // PageInfo mirrors the server values exactly.
        val pageInfo = PageInfo(
            page = apiResponse.pageInfo.page,
            pageSize = apiResponse.pageInfo.pageSize,
            pageTotalCnt = apiResponse.pageInfo.pageTotalCnt,
            startNum = apiResponse.pageInfo.startNum,
            nextNum = apiResponse.pageInfo.nextNum,
            totalCnt = apiResponse.pageInfo.totalCnt,
            curPaging = apiResponse.pageInfo.curPaging,
            prevPaging = apiResponse.pageInfo.prevPaging,
            nextPaging = apiResponse.pageInfo.nextPaging,
            tPaging = apiResponse.pageInfo.tPaging,
            pagingSize = apiResponse.pageInfo.pagingSize,
            preNum = apiResponse.pageInfo.preNum,
        )

        // Built in the order of apiResponse.list, so the positions of top-level auctions match the
        // response.
        val list = ArrayList<Auction>()

        apiResponse.list.forEach { u ->
            val data = parseApiAuction(u)
            // An empty groupList is treated like null, so the auction's groupList stays null
            // rather than becoming an empty list. For example, entries with groupList sizes 3, 0
            // and null give groupList sizes 3, null and null.
            if (!u.groupList.isNullOrEmpty()) {
                // A separate list per auction, so group members never leak between parents.
                val groupList = ArrayList<Auction>()
                // Members are converted without their own groupList. A member that itself lists
                // groups ends up with groupList null, and those deeper auctions are dropped.
                u.groupList.forEach { g ->
                    groupList.add(parseApiAuction(g))
                }
                // Set after construction because parseApiAuction has no input for children.
                data.groupList = groupList
            }
            // Only top-level entries go into the result list. Group members appear only inside
            // their parent's groupList, so they are not counted twice.
            list.add(data)
        }

        // success is passed through unchanged, including when it is null.
        return AuctionResponse(
            pageInfo = pageInfo,
            list = list,
            success = apiResponse.success
        )
    }

    /**
     * Shared by top-level auctions and group members, so both get the same field mapping.
     * Arguments are named, so a renamed or retyped property on either side stops compilation.
     */
    private fun parseApiAuction(u: ApiAuction): Auction {
        // groupList is always null here, and apply fills it for top-level entries only.
        return Auction(
            idx = u.idx,
            saleNumber = u.saleNumber,
            vendorIdx = u.vendorIdx,
            vendorName = u.vendorName,
            vendorCd = u.vendorCd,
            vendorUri = u.vendorUri,
            vendorCdArr = u.vendorCdArr,
            exVendorChk = u.exVendorChk,
            artStyleGroup = u.artStyleGroup,
            evenSale = u.evenSale,
            aucName = u.aucName,
            aucURL = u.aucURL,
            aucImgURL = u.aucImgURL,
            aucDateFrom = u.aucDateFrom,
            aucDateFrom2 = u.aucDateFrom2,
            aucDateFrom3 = u.aucDateFrom3,
            aucDateFrom4 = u.aucDateFrom4,
            aucDateFromKST = u.aucDateFromKST,
            aucDateFrom_ff = u.aucDateFrom_ff,
            aucDateFrom_ft = u.aucDateFrom_ft,
            aucDateTo = u.aucDateTo,
            aucTimeFrom = u.aucTimeFrom,
            aucTimeTo = u.aucTimeTo,
            lotNumFrom = u.lotNumFrom,
            lotNumFrom2 = u.lotNumFrom2,
            lotNumFrom3 = u.lotNumFrom3,
            lotNumFrom4 = u.lotNumFrom4,
            lotNumTo = u.lotNumTo,
            lotNumTo2 = u.lotNumTo2,
            lotNumTo3 = u.lotNumTo3,
            lotNumTo4 = u.lotNumTo4,
            lastLotNum = u.lastLotNum,
            priceSoldCurrency = u.priceSoldCurrency,
            priceSoldCurValue = u.priceSoldCurValue,
            priceSold = u.priceSold,
            estimateLowTotal = u.estimateLowTotal,
            estimateHighTotal = u.estimateHighTotal,
            premPriceSold = u.premPriceSold,
            premEsLowTotal = u.premEsLowTotal,
            premEsHighTotal = u.premEsHighTotal,
            locCity = u.locCity,
            locCityDetail = u.locCityDetail,
            locTimeZone = u.locTimeZone,
            viewTime = u.viewTime,
            regTime = u.regTime,
            castDateFrom = u.castDateFrom,
            castDateTo = u.castDateTo,
            castStartYN = u.castStartYN,
            castEndYN = u.castEndYN,
            castDesc = u.castDesc,
            castStatus = u.castStatus,
            castStatusName = u.castStatusName,
            castIdx = u.castIdx,
            customCode = u.customCode,
            castSchedule = u.castSchedule,
            resultSchedule = u.resultSchedule,
            csTest = u.csTest,
            reserved_ip = u.reserved_ip,
            lotCnt = u.lotCnt,
            procCnt = u.procCnt,
            soldCnt = u.soldCnt,
            castLog = u.castLog,
            enabled = u.enabled,
            logoChk = u.logoChk,
            high_img = u.high_img,
            high_lot = u.high_lot,
            gIdx = u.gIdx,
            gList = u.gList,
            pfTitle = u.pfTitle,
            pf_currency = u.pf_currency,
            pf_curValue = u.pf_curValue,
            startPfDate = u.startPfDate,
            endPfDate = u.endPfDate,
            saleResultLotTotalCount = u.saleResultLotTotalCount,
            lowCount = u.lowCount,
            highCount = u.highCount,
            unSoldCount = u.unSoldCount,
            withDrawnCount = u.withDrawnCount,
            saleReadyCount = u.saleReadyCount,
            saleList = u.saleList,
            paging = u.paging,
            resultTime = u.resultTime,
            limitedSearch = u.limitedSearch,
            location = u.location,
            onlineSaleType = u.onlineSaleType,
            showLocCity = u.showLocCity,
            locationList = u.locationList,
            groupList = null,
        )
    }
}
