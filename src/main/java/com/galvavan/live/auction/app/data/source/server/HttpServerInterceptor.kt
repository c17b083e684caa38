package com.galvavan.live.auction.app.data.source.server

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import toothpick.InjectConstructor

/**
 * Logs each exchange with the token server: request line, response code and timing only.
 */
@InjectConstructor class HttpServerInterceptor constructor() : Interceptor {

    private val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
