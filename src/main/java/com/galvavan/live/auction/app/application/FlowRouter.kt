/*
 * Gives a flow its own Router that also forwards flow-level commands to the app-wide Router.
 * Through it a flow can push a new flow, replace the root, or exit.
 */
package com.galvavan.live.auction.app.application

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen as AppScreen

class FlowRouter(private val appRouter: Router) : Router() {

    fun startFlow(screen: AppScreen) {
        appRouter.navigateTo(screen)
    }

    fun newRootFlow(screen: AppScreen) {
        appRouter.newRootScreen(screen)
    }

    fun finishFlow() {
        appRouter.exit()
    }
}
