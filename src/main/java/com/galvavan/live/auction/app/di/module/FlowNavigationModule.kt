/*
 * Gives each installing scope its own Cicerone, whose FlowRouter wraps the global router, and
 * binds that Cicerone's NavigatorHolder, so injections from that scope find this holder before any
 * parent one.
 */
package com.galvavan.live.auction.app.di.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.galvavan.live.auction.app.application.FlowRouter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class FlowNavigationModule(globalRouter: Router) : Module() {
    init {
        val cicerone = Cicerone.create(FlowRouter(globalRouter))
        bind(FlowRouter::class).toInstance(cicerone.router)
        bind(NavigatorHolder::class).toInstance(cicerone.getNavigatorHolder())
    }
}
