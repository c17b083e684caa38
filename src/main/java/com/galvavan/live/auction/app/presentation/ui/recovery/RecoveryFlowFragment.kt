package com.galvavan.live.auction.app.presentation.ui.recovery

import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment

/**
 * Takes no arguments and starts at the recovery password screen.
 */
class RecoveryFlowFragment : BaseFlowFragment() {
    override fun getLaunchScreen() = Screens.Reset.RecoveryPassword
}
