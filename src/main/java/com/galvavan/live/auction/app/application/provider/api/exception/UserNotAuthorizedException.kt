/*
 * Error for HTTP 401, which the mapper creates with a fixed message.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

class UserNotAuthorizedException(details: String) : DefaultException(details)
