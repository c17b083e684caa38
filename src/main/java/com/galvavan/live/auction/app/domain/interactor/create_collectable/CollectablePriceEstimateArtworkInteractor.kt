/*
 * Passes a collectable id straight to the repository to fetch finance chart data for that
 * collectable, and returns the repository's Single of the GraphQL response unchanged; no mapping
 * happens here.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.GetCollectableFinanceInfoChartQuery

@InjectConstructor
class CollectablePriceEstimateArtworkInteractor(
    private val collectableRepository: CollectableRepository,
) {
    fun getCollectableFinanceInfo(
        collectableId: Int,
    ): Single<Response<GetCollectableFinanceInfoChartQuery.Data>> {
        return collectableRepository.getCollectableFinanceInfoChart(collectableId)
    }
}
