/*
 * Provides artist data from two backends: REST calls through ApiInterface, whose JSON bodies
 * always carry the app's uuid, and GraphQL queries and mutations through Apollo, adapted to
 * Single. Every method subscribes on the io scheduler and observes on the ui scheduler, so callers
 * receive results on the ui side. The REST methods map responses to presentation types and pass
 * errors through ExceptionMapper. The GraphQL methods return the raw Apollo Response, leaving data
 * and error inspection to the caller.
 */
package com.galvavan.live.auction.app.data.repository.artist

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.application.provider.api.exception.ExceptionMapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.data.mapper.ArtistsMapper
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artist.FollowArtistResponse
import com.galvavan.live.auction.app.util.Util
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.InputCreateArtist

import unnamed.CreateArtistMutation
import unnamed.GetArtistsQuery
import unnamed.GetLaaArtistQuery

@InjectConstructor
class ArtistRepository(
    private val apolloClient: ApolloClient,
    private val apiInterface: ApiInterface,
    private val schedulers: SchedulersProvider
) {
    fun getFavoriteArtists(): Single<ArrayList<Artist>> {
        val authValues = JsonObject().apply {
            addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID))
        }

        // The map runs after observeOn, so ArtistsMapper executes on the ui scheduler.
        // onErrorResumeNext sits below both, so it converts network failures and mapper exceptions
        // alike into domain errors.
        return apiInterface.getFavoriteArtists(authValues)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { ArtistsMapper().apply(it) }
            .onErrorResumeNext { error -> Single.error(ExceptionMapper().transformHttpToDomain(error)) }
    }

    fun getAvatarArtistUrl(id: Int): Single<Response<GetLaaArtistQuery.Data>> {
        // Single.fromObservable signals an error if the Apollo observable completes empty or emits
        // more than one response.
        return Single.fromObservable(Rx3Apollo.from(apolloClient
            .query(GetLaaArtistQuery(id = id))))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    fun getArtistsForCreateArtwork(
        query: String,
        limit: Int,
        offset: Int
    ): Single<Response<GetArtistsQuery.Data>> {
        // Each argument is wrapped with Input.optional and sent as given. limit and offset page
        // through matches for query.
        return Single.fromObservable(
            Rx3Apollo.from(
                apolloClient
                    .query(
                        GetArtistsQuery(
                            query = Input.optional(query),
                            limit = Input.optional(limit),
                            offset = Input.optional(offset)
                        )
                    )
            )
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    fun followArtist(
        auctionId: String?,
        artistId: String?,
        artistName: String?,
        artistOriginYear: String?,
        isFollow: Boolean
    ): Single<FollowArtistResponse> {
        val authValues = JsonObject().apply {
            addProperty("uuid", Util.getString(LiveAuctionArtApplication.mUUID))
            addProperty("artistName", artistName)
            addProperty("artistIdx", artistId)
            addProperty("artistOriginYear", artistOriginYear)
            // The server expects the follow flag as the string "Y" or "N", not as a boolean.
            addProperty("followYn", if (isFollow) "Y" else "N")
            // saleInfoIdx is sent only with a real auction id. For example, null or "-1" omits the
            // field, while "42" sends "42".
            if (auctionId != null && auctionId != "-1") {
                addProperty("saleInfoIdx", auctionId.toString())
            }

        }
        // Only limitAlert and successYn are carried over into FollowArtistResponse.
        return apiInterface.followArtist(authValues)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { FollowArtistResponse(it.limitAlert, it.successYn) }
            .onErrorResumeNext { error -> Single.error(ExceptionMapper().transformHttpToDomain(error)) }
    }
    fun createNewArtist(artist: InputCreateArtist): Single<Response<CreateArtistMutation.Data>> {
        // singleOrError fails if the mutation's observable emits nothing or more than one
        // response. Its behaviour matches the fromObservable wrapping used by the queries.
        return Rx3Apollo.from(
            apolloClient
                .mutate(
                    CreateArtistMutation(
                       input = Input.optional(artist)
                    )
                )
        )
            .singleOrError()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
