/*
 * Forwards the collectable id to CollectableRepository and returns the value chart query's Single
 * unchanged; this class adds no mapping, caching or error handling.
 */
package com.galvavan.live.auction.app.domain.interactor.artwork_details

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.GetCollectableValueFinanceInfoChartQuery

@InjectConstructor
class CollectableValueInteractor(private val collectableRepository: CollectableRepository) {

    fun getCollectableValueChart(collectableId: Int): Single<Response<GetCollectableValueFinanceInfoChartQuery.Data>> {
        return collectableRepository.getCollectableValueChart(collectableId)
    }
}
