package com.galvavan.live.auction.app.presentation.ui.create_collectable

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.di.DI
import com.galvavan.live.auction.app.di.module.AppModule
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFlowFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFragment
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.util.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.ktp.KTP

/**
 * The add-artwork entry the app starts (EXTRA_SCREEN SELECT_IMAGE) opens the select-image flow on
 * its first screen, titled for a new upload. The app scope is opened as the Application opens it;
 * AppActivity opens the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectImageFlowTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        LiveAuctionArtApplication.mUUID = "kcreate-test-device"
        LiveAuctionArtApplication.getInstance().mPref = context.getSharedPreferences("kcreate-test", Context.MODE_PRIVATE)
        try {
            RxAmplify.addPlugin(AWSCognitoAuthPlugin())
            RxAmplify.configure(AmplifyConfiguration.builder(context).devMenuEnabled(false).build(), context)
        } catch (alreadyConfigured: Exception) {
            // Amplify is configured once per process
        }
        KTP.openScope(DI.APP_SCOPE).installModules(AppModule(context))
    }

    @After
    fun tearDown() {
        KTP.closeScope(DI.APP_SCOPE)
    }

    @Test
    fun selectImageEntryOpensTheSelectImageScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java)
            .putExtra(Constants.Extra.EXTRA_SCREEN, Constants.StartScreen.SELECT_IMAGE)
        val activity = Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val flow = activity.supportFragmentManager.findFragmentById(R.id.container) as CollectableSelectImageFlowFragment
        val screen = flow.childFragmentManager.findFragmentById(R.id.container)
        assertTrue(screen is CollectableSelectImageFragment)
        assertEquals(
            activity.getString(R.string.select_artwork_image_upload_artwork),
            screen!!.requireView().findViewById<TextView>(R.id.tvKcreateToolbarTitle).text.toString()
        )
    }
}
