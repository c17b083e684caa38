/*
 * Converts an API followed-artist response into a list of presentation Artist objects. It is an
 * RxJava Function, so it can be handed straight to map on a stream. Each entry of userFollowList
 * becomes one Artist, with its fields copied by name.
 */
package com.galvavan.live.auction.app.data.mapper

import com.galvavan.live.auction.app.data.entity.artist.ApiArtistsResponse
import com.galvavan.live.auction.app.presentation.entity.artist.Artist

import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

/**
 * Holds no fields, so the result of each apply call depends only on its argument.
 */
class ArtistsMapper @Inject constructor() :
    Function<ApiArtistsResponse, ArrayList<Artist>> {

    /**
     * Keeps the order of the response and passes duplicates through unchanged, one Artist per
     * source entry.
     */
    override fun apply(apiResponse: ApiArtistsResponse): ArrayList<Artist> {
        val list = ArrayList<Artist>()

        // A null userFollowList skips the loop, so the caller gets an empty list, never null.
        apiResponse.userFollowList?.forEach { u ->
            // 관심작가 필드값 전체 전달
            list.add(
                Artist(
                    idx = u.idx,
                    uuid = u.uuid,
                    appType = u.appType,
                    pushYn = u.pushYn,
                    deviceToken = u.deviceToken,
                    regDate = u.regDate,
                    updateDate = u.updateDate,
                    sendDate = u.sendDate,
                    sendYn = u.sendYn,
                    saleInfoIdx = u.saleInfoIdx,
                    lotIdx = u.lotIdx,
                    userIdx = u.userIdx,
                    artistIdx = u.artistIdx,
                    artistName = u.artistName,
                    followYn = u.followYn,
                    pushYnLot = u.pushYnLot,
                    pushYnNews = u.pushYnNews,
                    sendType = u.sendType,
                    sendOthers = u.sendOthers,
                    sendSuccess = u.sendSuccess,
                    artistOriginYear = u.artistOriginYear,
                    newYn = u.newYn,
                    lotNo = u.lotNo,
                    userIdxList = u.userIdxList,
                    vendorName = u.vendorName,
                    sendUserCount = u.sendUserCount,
                    newsIdx = u.newsIdx,
                    newsTitle = u.newsTitle,
                    pushCode = u.pushCode,
                    pushValue = u.pushValue,
                    pushMessage = u.pushMessage,
                    enabledYn = u.enabledYn,
                    androidKey = u.androidKey,
                    iosCertPath = u.iosCertPath,
                    iosCertPassWord = u.iosCertPassWord,
                    sendJsonObj = u.sendJsonObj,
                    mobileUserIdx = u.mobileUserIdx,
                    null,
                )
            )
        }

        // A new list is built on each call, so changing one result does not touch any other.
        return list
    }
}
