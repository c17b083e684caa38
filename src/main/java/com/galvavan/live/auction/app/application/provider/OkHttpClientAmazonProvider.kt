/*
 * Builds the OkHttpClient for Amazon calls, with 30-second connect and read timeouts and an
 * HttpServerInterceptor.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.data.source.server.HttpServerInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import toothpick.InjectConstructor

@InjectConstructor
class OkHttpClientAmazonProvider : Provider<OkHttpClient> {

	companion object {
		private const val TIMEOUT = 30L
	}

	override fun get(): OkHttpClient {
		val builder = OkHttpClient.Builder()

		builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
		builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)

		// A network interceptor runs only for requests that actually reach the network.
		builder.addNetworkInterceptor(HttpServerInterceptor())

		return builder.build()
	}
}
