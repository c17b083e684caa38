package com.galvavan.live.auction.app.data.source.server

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import toothpick.InjectConstructor

/**
 * Logs each exchange with the token server, headers and bodies included.
 */
@InjectConstructor class HttpServerInterceptor constructor() : Interceptor {

    private val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response = logging.intercept(chain)
}
