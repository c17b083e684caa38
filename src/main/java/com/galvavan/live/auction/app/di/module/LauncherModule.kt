/*
 * Binds AppLauncher as one shared instance for the scope installing this module.
 */
package com.galvavan.live.auction.app.di.module

import com.galvavan.live.auction.app.application.provider.AppLauncher
import toothpick.config.Module
import toothpick.ktp.binding.bind

class LauncherModule : Module() {
    init {
        bind(AppLauncher::class).singleton()
    }
}
