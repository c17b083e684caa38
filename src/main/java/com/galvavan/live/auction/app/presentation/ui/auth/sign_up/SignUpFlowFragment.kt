/*
 * Supplies the sign-up flow container with its first screen: Screens.SignUp.SignUp built with the
 * argument true.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.presentation.ui.global.BaseFlowFragment

class SignUpFlowFragment : BaseFlowFragment() {

    override fun getLaunchScreen(): FragmentScreen =
        Screens.SignUp.SignUp(true)
}
