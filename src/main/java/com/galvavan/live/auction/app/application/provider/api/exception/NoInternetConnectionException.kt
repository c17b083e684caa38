/*
 * Error for an IOException that is neither a timeout nor an SSL failure.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

class NoInternetConnectionException(details: String) : DefaultException(details)
