/*
 * Error for a socket timeout, raised by the mapper with "Timeout".
 */
package com.galvavan.live.auction.app.application.provider.api.exception

class HttpTimeOutException(details: String) : DefaultException(details)
