/*
 * Supplies an ApolloClient that sends GraphQL requests to the injected server path over the
 * OkHttpClient qualified as OkHttpClientNew.
 */
package com.galvavan.live.auction.app.application.provider

import com.apollographql.apollo.ApolloClient
import com.galvavan.live.auction.app.di.qualifier.OkHttpClientNew
import com.galvavan.live.auction.app.di.qualifier.ServerPath
import javax.inject.Provider
import okhttp3.OkHttpClient
import toothpick.InjectConstructor

@InjectConstructor
class ApolloProvider(
	@OkHttpClientNew private val okHttpClient: OkHttpClient,
	@ServerPath private val serverUrl: String,
) : Provider<ApolloClient> {

    /**
     * A new client is built on every call, and each one reuses the single injected OkHttpClient.
     */
    override fun get(): ApolloClient =
		ApolloClient.builder()
			.serverUrl(serverUrl)
			.okHttpClient(okHttpClient)
			.build()
}
