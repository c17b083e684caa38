/*
 * Declares a runtime-retained javax.inject qualifier that distinguishes injected bindings of one
 * type.
 */
package com.galvavan.live.auction.app.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AmazonWebDomain
