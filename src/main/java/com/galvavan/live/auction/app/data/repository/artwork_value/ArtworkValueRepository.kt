/*
 * Loads artwork data for the value and analytics screens. Four GraphQL queries go through the
 * injected Apollo client and are bridged to RxJava 3 Singles, and one REST call fetches favorite
 * works and maps them to Artwork objects. Every method subscribes on the io scheduler and observes
 * on the ui scheduler, so network work runs off the main thread and results reach subscribers on
 * the ui scheduler. The class keeps no state of its own between calls, and all of its dependencies
 * arrive through Toothpick constructor injection.
 */
package com.galvavan.live.auction.app.data.repository.artwork_value

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.data.mapper.ArtworkMapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import unnamed.ArtworkSimilarQuery
import unnamed.GetArtworkQuery
import unnamed.GetLaaArtworkExpandAnalyticsQuery
import unnamed.GetValueChartDataQuery

@InjectConstructor
class ArtworkValueRepository(
    private val apolloClient: ApolloClient,
    private val schedulers: SchedulersProvider,
    private val apiInterface: ApiInterface
) {


    fun getArtwork(artworkId: Int): Single<Response<GetArtworkQuery.Data>> {
        // Single.fromObservable signals an error if the Apollo observable completes without a
        // response or emits more than one, so this relies on the query emitting exactly once.
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(GetArtworkQuery(artworkId))))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * The similarity is always sent as 0.0, and modelVersion is wrapped as a one-element list.
     */
    fun getArtworkValues(artworkId: Int, modelVersion: String): Single<Response<GetValueChartDataQuery.Data>> {
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(
            GetValueChartDataQuery(
                artworkId = artworkId,
                similarity = Input.optional(0.0),
                versionList = Input.optional(listOf(modelVersion))
            )
        )))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    fun getArtworkExpandAnalytics(id: Int): Single<Response<GetLaaArtworkExpandAnalyticsQuery.Data>> {
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(GetLaaArtworkExpandAnalyticsQuery(id))))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * creationYear and price are widened from Float to Double for the query, while the other
     * arguments are wrapped as present optionals.
     */
    fun getSimilarArtwork(
        artworkId: Int,
        creationYear: Float?,
        artistId: Int,
        price: Float?,
        limit: Int,
        offset: Int
    ): Single<Response<ArtworkSimilarQuery.Data>> {
        // withImagesOnly is always sent as true, whatever the caller passes.
        return Single.fromObservable(Rx3Apollo.from(
            apolloClient.query(
                ArtworkSimilarQuery(
                    artworkId = artworkId,
                    // Missing values are sent as an explicit null
                    creationYear = creationYear?.let { Input.optional(it.toDouble()) } ?: Input.fromNullable(null),
                    artistId = Input.optional(artistId),
                    price = price?.let { Input.optional(it.toDouble()) } ?: Input.fromNullable(null),
                    withImagesOnly = Input.optional(true),
                    limit = Input.optional(limit),
                    offset = Input.optional(offset)
                )
            )
        ))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    fun getFavoriteWorks(): Single<ArrayList<Artwork>> {
        // The user index is read from the application singleton, so the application instance must
        // be set before this is called.
        val pushUserIndex = LiveAuctionArtApplication.getInstance().getPushUserIndexAsString()

        // The mapper runs after observeOn, so the conversion to Artwork objects happens on the ui
        // scheduler. Unlike getAuctionLots, errors here are not passed through ExceptionMapper.
        return apiInterface.getFavoriteWorks(pushUserIndex, "1")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { response -> ArtworkMapper().apply(response) }
    }

}
