/*
 * Runs the Apollo IsEmailConfirmedQuery and returns its result as a Single, querying on io and
 * delivering on ui.
 */
package com.galvavan.live.auction.app.data.repository.user

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.Rx3Apollo
import com.galvavan.live.auction.app.di.provider.SchedulersProvider

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.IsEmailConfirmedQuery

@InjectConstructor class UserRepository constructor(
    private val apolloClient: ApolloClient,
    private val schedulers: SchedulersProvider
) {
    fun isEmailConfirmed(): Single<Response<IsEmailConfirmedQuery.Data>> {
        // Single.fromObservable fails if the Observable completes empty or emits more than one
        // item; the whole Apollo Response, errors included, is passed on unchanged.
        return Single.fromObservable(Rx3Apollo.from(apolloClient.query(IsEmailConfirmedQuery())))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
