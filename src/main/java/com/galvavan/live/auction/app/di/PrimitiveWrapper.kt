/*
 * Generic holder of a single read-only value of type T.
 */
package com.galvavan.live.auction.app.di

class PrimitiveWrapper<T>(val value: T)
