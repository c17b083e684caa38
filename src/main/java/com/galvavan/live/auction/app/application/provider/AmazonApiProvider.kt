/*
 * Builds the Retrofit client for AmazonApi on the injected OkHttpClient and Amazon base URL.
 * Bodies are parsed with Gson, and calls can return RxJava 3 types through its call adapter.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.data.source.server.AmazonApi
import com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain
import com.galvavan.live.auction.app.di.qualifier.OkHttpClientAmazon
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import toothpick.InjectConstructor

@InjectConstructor
class AmazonApiProvider(
	@OkHttpClientAmazon private val okHttpClient: OkHttpClient,
	@AmazonWebDomain private val amazonWebDomain: String,
) : Provider<AmazonApi> {

	/**
	 * Each get() builds a new Retrofit instance and API proxy. Retrofit rejects a base URL that
	 * cannot be parsed or whose path does not end in a slash.
	 */
	override fun get(): AmazonApi =
		Retrofit.Builder()
			.client(okHttpClient)
			.baseUrl(amazonWebDomain)
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
			.build()
			.create(AmazonApi::class.java)


}
