/*
 * Opens the "launcher scope" and "server scope" Toothpick scopes and installs a ServerModule built
 * from the context.
 */
package com.galvavan.live.auction.app.data.repository.launch

import android.content.Context

import com.galvavan.live.auction.app.di.module.ServerModule

import toothpick.InjectConstructor
import toothpick.ktp.KTP

@InjectConstructor class LaunchRepository constructor(
    private val context: Context
) {
    fun signInToSession() {
        // Only the server scope is checked, so repeated calls install ServerModule just once.
        if (!KTP.isScopeOpen("server scope")) {
            KTP.openScopes("launcher scope", "server scope")
                .installModules(ServerModule(context))
        }
    }
}
