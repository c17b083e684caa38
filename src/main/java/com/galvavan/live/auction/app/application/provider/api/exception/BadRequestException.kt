/*
 * Error for HTTP 400 responses. It carries the server's message as details, and it is open so it
 * can be subclassed.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

open class BadRequestException(details: String) : DefaultException(details)
