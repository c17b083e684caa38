/*
 * Base error type for the app. details holds the readable message, while the inherited Exception
 * message stays null.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

open class DefaultException(val details: String) : Exception()
