/*
 * Flow container for the home tab, opening Screens.Home.Home as its first screen.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.home

import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment

class HomeFlowFragment : BaseFlowFragment() {
    override fun getLaunchScreen() = Screens.Home.Home
}
