/*
 * Declares the auction backend's HTTP endpoints as Retrofit methods. Each one returns an RxJava
 * Single or Completable, so a request only runs when a caller subscribes. Every path starts with
 * "/", so Retrofit resolves it against the host of the base URL and drops any path in that URL.
 */
package com.galvavan.live.auction.app.application.provider.api

import com.galvavan.live.auction.app.data.entity.artist.ApiArtistsResponse
import com.galvavan.live.auction.app.data.entity.artist.ApiFollowArtistResponse
import com.galvavan.live.auction.app.data.entity.artworks.ApiArtworksResponse
import com.galvavan.live.auction.app.data.entity.auction.ApiAuctionResponse
import com.galvavan.live.auction.app.data.entity.news.ApiNewsResponse
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface{
    @GET("/api/v2/m/searchAuctionWithApp")
    fun getAuctionLots(): Single<ApiAuctionResponse>

    @GET("/api/v2/m/searchNewsListChk")
    fun getNews(): Single<ApiNewsResponse>

    /**
     * Form-encoded POST that sends both values as string fields named userIdx and pageNum in the
     * request body.
     */
    @FormUrlEncoded
    @POST("/api/v2/m/selectFollowLot")
    fun getFavoriteWorks(
            @Field("userIdx") pushUserIndex: String,
            @Field("pageNum") pageNumber: String
    ): Single<ApiArtworksResponse>

    /**
     * The Gson converter writes the given JsonObject as the JSON request body.
     */
    @POST("/api/v2/m/selectFollowArtist")
    fun getFavoriteArtists(
            @Body body: JsonObject
    ): Single<ApiArtistsResponse>

    @POST("/api/v2/m/insertFollowArtist")
    fun followArtist(
        @Body body: JsonObject
    ): Single<ApiFollowArtistResponse>

    /**
     * All values go in the query string, not the body. The defaults fill accessCode, department
     * and phone when a caller omits them. Completable reports only success or failure and ignores
     * the response body.
     */
    @POST("/api/v2/subscription/corporate-account")
    fun accountRequest(
            @Query("mUserIdx") mUserIdx: String,
            @Query("accessCode") accessCode: String = "PW-LAA",
            @Query("department") department: String = "-",
            @Query("fullName") fullName: String,
            @Query("phone") phone: String = "-",
            @Query("email") email: String
    ): Completable
}
