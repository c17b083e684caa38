/*
 * Flow fragment whose only behavior beyond BaseFlowFragment is launching with
 * Screens.SignIn.SignIn.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_in

import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment

class SignInFlowFragment : BaseFlowFragment() {
    override fun getLaunchScreen() = Screens.SignIn.SignIn
}
