/*
 * Error for HTTP 404, with "Not Found" as the default details.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

class HttpNotFoundException(details: String = "Not Found") : DefaultException(details)
