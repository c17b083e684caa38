/*
 * Error for HTTP responses with a status of 500 or above.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

class InternalException(details: String) : DefaultException(details)
