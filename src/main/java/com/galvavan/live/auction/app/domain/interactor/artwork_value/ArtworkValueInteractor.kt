/*
 * Returns artwork, value chart and expanded analytics query responses, plus multipass token data,
 * as RxJava Singles. Each method passes its arguments straight to one of two injected repositories
 * and returns that repository's Single unchanged.
 */
package com.galvavan.live.auction.app.domain.interactor.artwork_value

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import unnamed.GetArtworkQuery
import unnamed.GetLaaArtworkExpandAnalyticsQuery
import unnamed.GetMultipassTokenQuery
import unnamed.GetValueChartDataQuery

/**
 * Toothpick builds this class, supplying both repositories through the constructor.
 */
@InjectConstructor
class ArtworkValueInteractor(
    private val artworkValueRepository: ArtworkValueRepository,
    private val collectableRepository: CollectableRepository
) {
    fun getArtwork(artworkId: Int): Single<Response<GetArtworkQuery.Data>> {
        return artworkValueRepository.getArtwork(artworkId)
    }

    /**
     * modelVersion is passed on as given; nothing here checks it or gives it a default.
     */
    fun getArtworkValues(artworkId: Int, modelVersion: String): Single<Response<GetValueChartDataQuery.Data>> {
        return artworkValueRepository.getArtworkValues(artworkId, modelVersion)
    }

    fun getArtworkExpandAnalytics(id: Int): Single<Response<GetLaaArtworkExpandAnalyticsQuery.Data>>  {
        return artworkValueRepository.getArtworkExpandAnalytics(id)
    }

    /**
     * This is the only call that goes to the collectable repository instead of the artwork value
     * repository.
     */
    fun getMultipassToken(shopifyIds: List<Double>): Single<Response<GetMultipassTokenQuery.Data>> {
        return collectableRepository.getMultipassToken(shopifyIds)
    }
}
