/*
 * Turns Retrofit and network throwables into the DefaultException family, so callers only handle
 * one error type.
 */
package com.galvavan.live.auction.app.application.provider.api.exception

import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ExceptionMapper {
    fun transformHttpToDomain(throwable: Throwable): DefaultException {
        if (throwable is HttpException) {
            // Only 400, 401, 403, 404 and 429 get fixed types. Another 4xx code, such as 402,
            // falls through and is wrapped generically at the end.
            when (throwable.code()) {
                400 -> return BadRequestException(
                    if (throwable.message != null) throwable.message as String else "Bad request"
                )
                401 -> return UserNotAuthorizedException("User Not Authorized")
                403 -> return DefaultException("Forbidden")
                404 -> return HttpNotFoundException()
                429 -> return DefaultException("Too many attempts to sign in or create an account. Please try again later.")
            }
            // Any code of 500 or above, such as 503, becomes an InternalException.
            if (throwable.code() >= 500) {
                return InternalException(if (throwable.message != null) throwable.message as String else "500")
            }
        } else if (throwable is IOException) {
            // Order matters here, because timeouts and SSL handshake failures are both IOException
            // subclasses. They must be tested before the offline fallback catches them.
            return if (throwable is SocketTimeoutException) {
                HttpTimeOutException("Timeout")
            } else if (throwable is SSLHandshakeException) {
                DefaultException("Validation failed")
            } else {
                NoInternetConnectionException("Internet connection appears to be offline")
            }
        }
        // An error that is already a DefaultException passes through unchanged. Anything else is
        // wrapped using its message, or its toString() when the message is null.
        return if (throwable is DefaultException) {
            throwable
        } else DefaultException(throwable.message ?: throwable.toString())
    }
}
