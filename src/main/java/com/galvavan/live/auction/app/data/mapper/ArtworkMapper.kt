/*
 * Converts an API artworks response into a list of presentation Artwork objects, for use as an
 * RxJava Function inside a stream's map step. Each entry of artworksList becomes exactly one
 * Artwork, in the same order, with every shown property copied by name and no value changed,
 * checked or defaulted. Besides the lot data itself, the copied set includes search and paging
 * inputs such as sortValue, startYear, endYear and locationList, so these ride along with each
 * item.
 */
package com.galvavan.live.auction.app.data.mapper

import com.galvavan.live.auction.app.data.entity.artworks.ApiArtworksResponse
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork

import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

/**
 * Has no fields and an empty injectable constructor, so apply reads nothing but its argument and
 * leaves no state behind between calls.
 */
class ArtworkMapper @Inject constructor() :
    Function<ApiArtworksResponse, ArrayList<Artwork>> {

    /**
     * Every property is passed as a named argument, so the order of Artwork's constructor
     * parameters does not matter here. Renaming a property on either side, or changing a type or
     * nullability so the two no longer match, stops this from compiling. A new Artwork parameter
     * without a default must also be added below.
     */
    override fun apply(apiResponse: ApiArtworksResponse): ArrayList<Artwork> {
        // A fresh list is created on each call, so callers may add to or sort the result freely.
        val list = ArrayList<Artwork>()

        // A null artworksList skips the loop and returns an empty list. Null fields inside an item
        // are copied across as they are. Duplicates are kept, so two identical source entries give
        // two equal Artwork objects.
        apiResponse.artworksList?.forEach { u ->
            list.add(
                Artwork(
                    idx = u.idx,
                    statusWork = u.statusWork,
                    vendorName = u.vendorName,
                    vendorCd = u.vendorCd,
                    lotUrl = u.lotUrl,
                    imageUrl = u.imageUrl,
                    locImageUrl = u.locImageUrl,
                    locImageFile = u.locImageFile,
                    imageFile = u.imageFile,
                    saleInfoIdx = u.saleInfoIdx,
                    saleLotNum = u.saleLotNum,
                    artistName = u.artistName,
                    artistOriginYear = u.artistOriginYear,
                    workTitle = u.workTitle,
                    estimateLowCurrency = u.estimateLowCurrency,
                    estimateLowCurValue = u.estimateLowCurValue,
                    estimateLow = u.estimateLow,
                    estimateHighCurrency = u.estimateHighCurrency,
                    estimateHighCurValue = u.estimateHighCurValue,
                    estimateHigh = u.estimateHigh,
                    listBidStatus = u.listBidStatus,
                    bidStatus = u.bidStatus,
                    bidStatusValue = u.bidStatusValue,
                    bsTest = u.bsTest,
                    priceSoldCurrency = u.priceSoldCurrency,
                    priceSoldCurValue = u.priceSoldCurValue,
                    priceSold = u.priceSold,
                    premPriceSold = u.premPriceSold,
                    priceBid = u.priceBid,
                    estimateChk = u.estimateChk,
                    estimateChkDesc = u.estimateChkDesc,
                    premiumChk = u.premiumChk,
                    category = u.category,
                    medium = u.medium,
                    size = u.size,
                    yearExecuted = u.yearExecuted,
                    artistSigned = u.artistSigned,
                    otherDescription = u.otherDescription,
                    provenance = u.provenance,
                    exhibited = u.exhibited,
                    literature = u.literature,
                    conditionReport = u.conditionReport,
                    keywords = u.keywords,
                    similarCnt = u.similarCnt,
                    searchText = u.searchText,
                    artistIdx = u.artistIdx,
                    soldCnt = u.soldCnt,
                    procCnt = u.procCnt,
                    soldTotal = u.soldTotal,
                    rankArtist = u.rankArtist,
                    rankLot = u.rankLot,
                    rankScore = u.rankScore,
                    estimateLowTotal = u.estimateLowTotal,
                    lotCnt = u.lotCnt,
                    enabled = u.enabled,
                    high_chk = u.high_chk,
                    galleryIdx = u.galleryIdx,
                    showTitle = u.showTitle,
                    galleryTitle = u.galleryTitle,
                    showImgList = u.showImgList,
                    showImgDetail = u.showImgDetail,
                    galleryURL = u.galleryURL,
                    gIdx = u.gIdx,
                    matCount = u.matCount,
                    matEsLowUSD = u.matEsLowUSD,
                    paging = u.paging,
                    artStyleCd = u.artStyleCd,
                    sortValue = u.sortValue,
                    vendorCdArr = u.vendorCdArr,
                    artStyleCdArr = u.artStyleCdArr,
                    userIdx = u.userIdx,
                    resultUpFlag = u.resultUpFlag,
                    resultTime = u.resultTime,
                    limitedSearch = u.limitedSearch,
                    startYear = u.startYear,
                    endYear = u.endYear,
                    location = u.location,
                    onlineSaleType = u.onlineSaleType,
                    showLocCity = u.showLocCity,
                    existsYearCondition = u.existsYearCondition,
                    locationList = u.locationList,
                )
            )
        }

        // Size always equals the number of source entries. For example, three entries give three
        // Artworks, and a null list gives zero.
        return list
    }
}
