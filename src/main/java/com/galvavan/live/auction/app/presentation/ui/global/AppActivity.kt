/*
 * Hosts the app's fragment screens in one container and opens a starting screen chosen by the
 * EXTRA_SCREEN intent extra. onCreate injects the launcher, router and navigator holder from
 * Toothpick scopes, then sets up the layout and window insets, and onNewIntent turns the extra
 * into a Cicerone router command. Router commands reach the fragment manager only through the
 * navigator, which is attached in onResumeFragments and detached in onPause. Back presses go to
 * the tab handler on the home and my-live-art screens and to the current fragment on every other
 * screen.
 */
package com.galvavan.live.auction.app.presentation.ui.global

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.ui.R
import com.amplifyframework.rx.RxAmplify
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.galvavan.live.auction.app.activity.BaseActivity
import com.galvavan.live.auction.app.application.Flow
import com.galvavan.live.auction.app.application.provider.AppLauncher
import com.galvavan.live.auction.app.di.module.LauncherModule
import com.galvavan.live.auction.app.extension.doOnApplyWindowInsets
import com.galvavan.live.auction.app.extension.setTranslucentStatusBar
import com.galvavan.live.auction.app.extension.updatePadding
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.view.ActivityTracer
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

class AppActivity : BaseActivity() {

    private val appLauncher: AppLauncher by inject()
    private val navigatorHolder: NavigatorHolder by inject()
    private val router: Router by inject()

    /**
     * Each fragment transaction the navigator runs allows reordering, so the fragment manager may
     * optimise the operations it contains.
     */
    private val navigator: Navigator = object : AppNavigator(this, R.id.container) {
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            fragmentTransaction.setReorderingAllowed(true)
        }
    }

    /**
     * Returns null when the container is empty or holds a fragment that is not a BaseFragment.
     */
    private fun getCurrentFragment(): BaseFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        return if (fragment is BaseFragment) fragment else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.galvavan.live.auction.app.R.style.LiveArt_Main)
        // Scopes are opened and the module installed only once. A later launch reuses the open
        // launcher scope, so its bindings keep the same instances.
        if (!KTP.isScopeOpen("launcher scope")) {
            KTP.openScopes("app scope", "launcher scope").installModules(LauncherModule())
        }
        // Injection runs before super.onCreate, so the injected fields can be used in every later
        // step, including onLaunch.
        KTP.openScope("launcher scope").inject(this)

        appLauncher.onLaunch()

        super.onCreate(savedInstanceState)
        setContentView(com.galvavan.live.auction.app.R.layout.layout_container)

        // The home screen keeps the normal status bar. Every other screen, or a missing extra,
        // gets a translucent one.
        if(getIntent().getStringExtra("EXTRA_SCREEN") != "HOME")
            setTranslucentStatusBar()

        mActivityTracer = getParent() as ActivityTracer?

        val layout: FrameLayout = findViewById(com.galvavan.live.auction.app.R.id.container)

        // Left and right padding add the system insets to the padding the view started with, so
        // repeated inset passes do not add up. Only the top inset is passed on to the children.
        layout.doOnApplyWindowInsets { view, insets, initialPadding ->
            view.updatePadding(left = initialPadding.left + insets.systemWindowInsetLeft,right = initialPadding.right + insets.systemWindowInsetRight)
            // return the new insets, so that they can be further consumed by
            // views in the view hierarchy
            val newInsets = insets.replaceSystemWindowInsets(Rect(0, insets.systemWindowInsetTop, 0, 0))
            return@doOnApplyWindowInsets newInsets
        }


        // The screen is routed only on a fresh start. On recreation the fragment manager restores
        // its own back stack, and routing again would add a duplicate screen.
        if (savedInstanceState == null) {
            onNewIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent ) {
        super.onNewIntent(intent)
        val screen = intent.getStringExtra("EXTRA_SCREEN")
        if (screen != null) {
            // HOME and MY_LIVE_ART clear the stack with newRootScreen, while the other screens are
            // pushed on top. A missing extra or an unlisted value leaves navigation as it is.
            when (screen) {
                "HOME" -> {
                    router.newRootScreen(Flow.Home)
                }
                "SIGN_IN" -> {
                    router.navigateTo(Flow.SignIn)
                }
                "SIGN_UP" -> {
                    router.navigateTo(Flow.SignUp)
                }
                "MY_LIVE_ART" -> {
                    router.newRootScreen(Flow.MyLiveArt)
                }
                "ADD_ARTWORK" -> {
                    router.navigateTo(Flow.AddCollectable(intent.getParcelableExtra("EXTRA_MY_COLLECTION_ITEM")))
                }
                "ARTWORK_DETAILS" -> {
                    // A missing artwork id becomes 0, but the title extra is required, and the
                    // non-null assertion throws without it.
                    router.navigateTo(Flow.CollectableDetails(intent.getIntExtra("EXTRA_ARTWORK_ID", 0), intent.getStringExtra("EXTRA_SCREEN_TITLE")!!))
                }
                "SELECT_IMAGE" -> {
                    router.navigateTo(Flow.CollectableSelectImage(NewCollectionItem()))
                }
                "SELECT_INDEX" -> {
                    // The extra must hold a FinanceIndex, or the cast throws.
                    router.navigateTo(Flow.SelectIndex(intent.getSerializableExtra("EXTRA_SELECT_INDEX") as FinanceIndex))
                }
                "ARTWORK_STATISTIC" -> {
                    // The title and modelVersion extras are required. The lot index defaults to 0
                    // and openFromChart defaults to false.
                    router.navigateTo(Flow.ArtworkValue(intent.getIntExtra("lotIndex", 0), intent.getStringExtra("title")!!, intent.getStringExtra("modelVersion")!!, intent.getBooleanExtra("openFromChart", false)))
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // result of the hosted web UI sign-in
        if(requestCode == 49281) {
            RxAmplify.Auth.handleWebUISignInResponse(data)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // While no navigator is attached, Cicerone's NavigatorHolder buffers router commands and
        // replays them here once fragments resume.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    fun getActivityTracer(): ActivityTracer {
        return mActivityTracer
    }

    /**
     * On other screens, the back press does nothing if the container holds no BaseFragment,
     * because super is not called.
     */
    override fun onBackPressed() {
        if(intent.getStringExtra("EXTRA_SCREEN") == "HOME" || intent.getStringExtra("EXTRA_SCREEN") == "MY_LIVE_ART")
            backPressedForTab()
        else
            getCurrentFragment()?.onBackClicked()
    }
}
