/*
 * Builds a new OkHttpClient on every get() call, with 30-second connect, write and read timeouts
 * and AddHeaderInterceptor added as an application interceptor. Toothpick creates the provider
 * through its no-argument constructor, and clients from separate calls share no connection pool.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.data.source.server.AddHeaderInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import toothpick.InjectConstructor

@InjectConstructor
class OkHttpOldClientProvider : Provider<OkHttpClient> {

	companion object {
		private const val TIMEOUT = 30L
	}

	/**
	 * Client of the old REST server: every request carries the device uuid header.
	 */
	override fun get(): OkHttpClient {
		val builder = OkHttpClient.Builder()

		builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
		builder.writeTimeout(TIMEOUT, TimeUnit.SECONDS)
		builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)

		builder.addInterceptor(AddHeaderInterceptor())

		return builder.build()
	}
}
