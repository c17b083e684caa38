/*
 * OkHttp interceptor that rebuilds every outgoing request with an added "uuid" header holding
 * LiveAuctionArtApplication.mUUID, then sends it down the chain.
 */
package com.galvavan.live.auction.app.data.source.server

import com.galvavan.live.auction.app.LiveAuctionArtApplication

import okhttp3.Interceptor
import okhttp3.Response

import toothpick.InjectConstructor

@InjectConstructor class AddHeaderInterceptor constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("uuid", LiveAuctionArtApplication.mUUID)
                .build()
        )
    }
}
