package com.galvavan.live.auction.app.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifier for okHttpClientNew
 */

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OkHttpClientNew
