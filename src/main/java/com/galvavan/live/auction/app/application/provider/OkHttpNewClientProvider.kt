/*
 * Builds an OkHttpClient with 30-second timeouts and a dispatcher that allows one request at a
 * time. It adds an AuthenticationRefreshTokenInterceptor built from the client id, the Amazon
 * domain, AmazonApiProvider and Prefs.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.data.source.server.AuthenticationRefreshTokenInterceptor
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain
import com.galvavan.live.auction.app.di.qualifier.ClientId
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import toothpick.InjectConstructor

@InjectConstructor
class OkHttpNewClientProvider(
	@ClientId private val clientId: String,
	@AmazonWebDomain private val amazonWebDomain: String,
	private val prefs: Prefs,
	private val amazonApiProvider: AmazonApiProvider,
) : Provider<OkHttpClient> {

	companion object {
		private const val TIMEOUT = 30L
	}

	override fun get(): OkHttpClient {
		val builder = OkHttpClient.Builder()

		builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
		builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
		val dispatcher = Dispatcher()
		// With maxRequests set to 1, asynchronous calls run one after another and the rest wait in
		// the queue. Synchronous execute() calls are not limited by this setting.
		dispatcher.maxRequests = 1
		builder.dispatcher(dispatcher)
		builder.addNetworkInterceptor(
			AuthenticationRefreshTokenInterceptor(
				clientId,
				amazonWebDomain,
				amazonApiProvider,
				prefs
			)
		)

		return builder.build()
	}
}
