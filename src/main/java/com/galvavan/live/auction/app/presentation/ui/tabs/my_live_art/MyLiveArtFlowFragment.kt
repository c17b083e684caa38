/*
 * Flow container for the My Live Art tab, whose first screen is Screens.MyLiveArt.MyLiveArt.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art

import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment

class MyLiveArtFlowFragment : BaseFlowFragment() {
    override fun getLaunchScreen() = Screens.MyLiveArt.MyLiveArt
}
