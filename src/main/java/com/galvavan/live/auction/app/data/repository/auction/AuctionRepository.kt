/*
 * Provides auction data from two sources. A REST call returns auction lots mapped to an
 * AuctionResponse, with failures converted to domain exceptions. Two GraphQL queries return a
 * sale's lots and a paged auction house search. Each chain runs on the io scheduler and delivers
 * results on the ui scheduler.
 */
package com.galvavan.live.auction.app.data.repository.auction

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.application.provider.api.exception.ExceptionMapper
import com.galvavan.live.auction.app.data.mapper.AuctionsMapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionResponse
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor
import unnamed.GetAuctionHousesListQuery
import unnamed.SaleLotsCalculatedQuery

@InjectConstructor
class AuctionRepository(
    private val apiInterface: ApiInterface,
    private val schedulers: SchedulersProvider,
    private val apolloClient: ApolloClient
) {

    /**
     * onErrorResumeNext comes after map, so ExceptionMapper converts failures from both the HTTP
     * call and the mapping before subscribers see them.
     */
    fun getAuctionLots(): Single<AuctionResponse> =
        apiInterface.getAuctionLots()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map { response -> AuctionsMapper().apply(response) }
            .onErrorResumeNext {
                Single.error(ExceptionMapper().transformHttpToDomain(it))
            }

    /**
     * The sale id is passed as the required laaSaleId argument rather than wrapped in Input.
     * Failures here reach subscribers without conversion.
     */
    fun getSaleLotsCalculated(saleId: Int): Single<Response<SaleLotsCalculatedQuery.Data>> {
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(
            SaleLotsCalculatedQuery(
                laaSaleId = saleId,
            )
        )))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * The query text is sent as the search filter, with the caller's page size and offset.
     */
    fun getAuctionHouseList(limit: Int, offset: Int, query: String): Single<Response<GetAuctionHousesListQuery.Data>> {
        // Single.fromObservable turns the Apollo observable into a Single, so the subscriber
        // receives one Response that carries the data together with any GraphQL errors.
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(
            GetAuctionHousesListQuery(
                limit = Input.optional(limit),
                offset = Input.optional(offset),
                query = Input.optional(query),
            )
        )))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
