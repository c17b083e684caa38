package com.galvavan.live.auction.app.presentation.ui.auth

import android.app.Application
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.AppLauncher
import com.galvavan.live.auction.app.di.DI
import com.galvavan.live.auction.app.di.module.AppModule
import com.galvavan.live.auction.app.di.module.FlowNavigationModule
import com.galvavan.live.auction.app.di.module.LauncherModule
import com.galvavan.live.auction.app.presentation.ui.auth.sign_up.verification.SignUpVerificationFragment
import com.github.terrakok.cicerone.Router
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.ktp.KTP

/**
 * A screen fragment takes its presenter from a scope under "server scope", with its newInstance
 * arguments bound there: the verification screen names the email it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpVerificationFragmentTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        LiveAuctionArtApplication.getInstance().mPref = context.getSharedPreferences("kscreens-test", Context.MODE_PRIVATE)
        KTP.openScope(DI.APP_SCOPE).installModules(AppModule(context))
        KTP.openScopes(DI.APP_SCOPE, DI.LAUNCHER_SCOPE).installModules(LauncherModule())
            .getInstance(AppLauncher::class.java).onLaunch()
        // Outside a flow fragment nothing binds the FlowRouter the presenter takes.
        KTP.openScope(DI.SERVER_SCOPE).installModules(FlowNavigationModule(Router()))
    }

    @After
    fun tearDown() {
        KTP.closeScope(DI.APP_SCOPE)
    }

    @Test
    fun verificationScreen_showsTheEmailItWasOpenedWith() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SignUpVerificationFragment.newInstance("ann@example.com"))
            .commitNow()

        val message = activity.findViewById<TextView>(R.id.tvSignUpVerificationMessage).text.toString()
        assertTrue(message, message.contains("ann@example.com"))
    }
}
