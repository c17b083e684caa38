/*
 * Attaches a Bearer token from Prefs to outgoing requests and, on a 401, refreshes the token once
 * through AmazonApiProvider and retries with it. Requests whose URL contains the Amazon web
 * domain, or that are sent while no token is stored, pass through unchanged. Every failure along
 * the refresh path hands back the original 401 response.
 */
package com.galvavan.live.auction.app.data.source.server

import com.galvavan.live.auction.app.application.provider.AmazonApiProvider
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.qualifier.AmazonWebDomain
import com.galvavan.live.auction.app.di.qualifier.ClientId

import java.net.HttpURLConnection

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

import toothpick.InjectConstructor

@InjectConstructor class AuthenticationRefreshTokenInterceptor constructor(
    @ClientId
    private val clientId: String,
    @AmazonWebDomain
    private val amazonWebDomain: String,
    private val amazonApiProvider: AmazonApiProvider,
    private val prefs: Prefs
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.url.toString().contains(amazonWebDomain) || prefs.token == null) {
            chain.proceed(request)
        } else {
            // try the request
            var response = chain.proceed(
                request.newBuilder()
                    .addHeader(KEY_REQUEST_TOKEN, "Bearer ${prefs.token!!}")
                    .build()
            )
            // code 401 - token not valid
            // Synchronized, so concurrent 401s refresh one at a time; other calls are not held up.
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) synchronized(this) {
                // refresh token
                if (prefs.refreshToken.isNullOrEmpty()) return response

                // runBlocking holds this thread, and the lock, until the refresh call finishes.
                val apiResponse = runBlocking { amazonApiProvider.get().refreshToken(refreshToken = prefs.refreshToken!!, clientId = clientId).execute() }

                if (apiResponse.code() != HttpURLConnection.HTTP_OK) {
                    return response
                }

                // A missing body or access_token returns the 401; otherwise the new token is saved
                // before the retry reads it.
                apiResponse.body()?.access_token?.also { prefs.token = it } ?: return response

                // header() replaces the stale Authorization value instead of adding a second one.
                val newRequest = request.newBuilder()
                    .header(KEY_REQUEST_TOKEN, "Bearer ${prefs.token!!}")
                    .build()

                // Closing the 401 releases its connection before the retry.
                response.close()
                return chain.proceed(newRequest)
            } else {
                response
            }
        }
    }

    companion object {
        private const val KEY_REQUEST_TOKEN = "Authorization"
    }
}
