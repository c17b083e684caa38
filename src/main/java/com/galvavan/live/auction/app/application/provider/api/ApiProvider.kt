/*
 * Gives Toothpick an ApiInterface built by Retrofit on the injected base URL and OkHttp client.
 * Gson converts request and response bodies, and the RxJava3 adapter lets methods return Single or
 * Completable.
 */
package com.galvavan.live.auction.app.application.provider.api

import com.galvavan.live.auction.app.di.qualifier.OkHttpClientOld
import com.galvavan.live.auction.app.di.qualifier.OldServerPath
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import toothpick.InjectConstructor

@InjectConstructor
class ApiProvider(
    @OldServerPath private val url: String,
    @OkHttpClientOld private val okHttpClient: OkHttpClient
) : Provider<ApiInterface> {

    /**
     * Each call builds a new Retrofit instance and a new proxy. If the base URL has a path that
     * does not end in "/", build() throws.
     */
    override fun get(): ApiInterface = Retrofit.Builder()
        .client(okHttpClient)
            .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(ApiInterface::class.java)
}
