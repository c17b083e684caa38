/*
 * Names for the app, server and launcher dependency-injection scopes.
 */
package com.galvavan.live.auction.app.di

object DI {
    const val APP_SCOPE = "app scope"
    const val SERVER_SCOPE = "server scope"
    const val LAUNCHER_SCOPE = "launcher scope"
}
