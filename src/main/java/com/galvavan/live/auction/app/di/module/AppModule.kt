/*
 * Binds the app-wide services: the Context, resource and scheduler helpers, preferences, network
 * state and one Cicerone navigation pair.
 */
package com.galvavan.live.auction.app.di.module

import android.content.Context
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.galvavan.live.auction.app.application.provider.AppSchedulers
import com.galvavan.live.auction.app.application.provider.NetworkConnectionProvider
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class AppModule(context: Context) : Module() {
    init {
        bind(Context::class).toInstance(context)
        bind(ResourceManager::class).singleton()
        // AppSchedulers is created once, when the module is built, and that instance serves every
        // SchedulersProvider request.
        bind(SchedulersProvider::class).toInstance(AppSchedulers())
        bind(Prefs::class).singleton()

        // Router and NavigatorHolder must come from the same Cicerone, or commands sent through
        // the Router never reach the navigator set on the holder.
        val cicerone = Cicerone.create()
        bind(Router::class).toInstance(cicerone.router)
        bind(NavigatorHolder::class).toInstance(cicerone.getNavigatorHolder())

        bind(NetworkConnectionProvider::class).singleton()
    }
}
