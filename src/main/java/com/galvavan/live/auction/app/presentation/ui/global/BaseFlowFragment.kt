/*
 * Base for navigation flow fragments: it installs a FlowNavigationModule, injects a Router, shows
 * the launch screen on first creation and exits through that router.
 */
package com.galvavan.live.auction.app.presentation.ui.global

import android.os.Bundle

import androidx.annotation.LayoutRes

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen as AppScreen
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.module.FlowNavigationModule
import com.galvavan.live.auction.app.extension.setLaunchScreen

import toothpick.Scope
import toothpick.ktp.delegate.EagerDelegateProvider

abstract class BaseFlowFragment(@LayoutRes contentLayoutId: Int = R.layout.layout_container) : FlowFragment(contentLayoutId) {

    abstract fun getLaunchScreen(): AppScreen

    private val router: Router by EagerDelegateProvider(Router::class.java)

    override fun installModules(scope: Scope) {
        // The Router passed in is the one already visible in the scope before this module is
        // installed.
        scope.installModules(FlowNavigationModule(scope.getInstance(Router::class.java)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.inject(this)
        // Child fragments restored from saved state are kept rather than replaced by the launch
        // screen.
        if (childFragmentManager.fragments.isEmpty()) navigator.setLaunchScreen(getLaunchScreen())
    }

    override fun onExit() {
        router.exit()
    }
}
