/*
 * Fetches news from ApiInterface as a Single, running the call on the io scheduler and delivering
 * results on the ui scheduler. Each raw response passes through NewsMapper, and any error is
 * converted by ExceptionMapper into a domain error.
 */
package com.galvavan.live.auction.app.data.repository.news

import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.application.provider.api.exception.ExceptionMapper
import com.galvavan.live.auction.app.data.mapper.NewsMapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.presentation.entity.news.NewsResponse

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

@InjectConstructor class NewsRepository constructor(
    private val apiInterface: ApiInterface,
    private val schedulers: SchedulersProvider
) {

    fun getNews(): Single<NewsResponse> {
        return apiInterface.getNews()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map {
                // Mapping runs after observeOn, so it happens on the ui scheduler; a throw here
                // also reaches the error conversion below.
                NewsMapper().apply(it)
            }
            .onErrorResumeNext { throwable: Throwable ->
                Single.error(ExceptionMapper().transformHttpToDomain(throwable))
            }
    }
}
