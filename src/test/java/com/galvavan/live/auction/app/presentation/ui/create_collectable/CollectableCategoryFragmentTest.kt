package com.galvavan.live.auction.app.presentation.ui.create_collectable

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.AppLauncher
import com.galvavan.live.auction.app.di.DI
import com.galvavan.live.auction.app.di.module.AppModule
import com.galvavan.live.auction.app.di.module.LauncherModule
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCategory
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImageInfo
import com.galvavan.live.auction.app.presentation.ui.create_collectable.category.CollectableCategoryFragment
import com.github.terrakok.cicerone.Router
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The category screen against the back-end stand-in, in the scopes AppActivity opens: the list
 * comes from the server, a tap selects a row and enables Done, and Done keeps the category on the
 * item being created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectableCategoryFragmentTest {

    companion object {
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(BackendServer.PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }
    }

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
        KTP.openScopes(DI.APP_SCOPE, DI.LAUNCHER_SCOPE).installModules(LauncherModule())
            .getInstance(AppLauncher::class.java).onLaunch()
        // A screen with no flow above it hangs off the server scope, so the flow's router goes there.
        val server = KTP.openScope(DI.SERVER_SCOPE)
        server.installModules(module {
            bind<FlowRouter>().toInstance(FlowRouter(server.getInstance(Router::class.java)))
        })
    }

    @After
    fun tearDown() {
        KTP.closeScope(DI.APP_SCOPE)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun pickedCategoryIsKeptOnTheItemByDone() {
        val item = NewCollectionItem().apply { newImageInfoTemp = NewImageInfo() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CollectableCategoryFragment.newInstance(item)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvKcreateList)
        val done = fragment.requireView().findViewById<View>(R.id.btnKcreateToolbarDone)
        idleUntil { list.adapter!!.itemCount == 5 && list.childCount == 5 }
        assertFalse(done.isEnabled)

        val sculpture = (0 until 5).first { list.findViewHolderForAdapterPosition(it)!!.itemView
            .findViewById<android.widget.TextView>(R.id.tvCollectableCategoryItemName).text == "Sculpture" }
        list.findViewHolderForAdapterPosition(sculpture)!!.itemView.performClick()
        idleUntil { done.isEnabled }
        done.performClick()

        val category: NewCategory = item.newImageInfoTemp!!.category!!
        assertEquals("SCULPTURE", category.name)
        assertEquals(4, category.id)
    }
}
