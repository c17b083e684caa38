package com.galvavan.live.auction.app.presentation.ui.create_collectable

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFlowFragment
import com.galvavan.live.auction.app.presentation.ui.create_collectable.select_image.CollectableSelectImageFragment
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import com.galvavan.live.auction.app.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pending: moves to src/test/java once AppActivity, the Kotlin core and the screens are in the build.
 * The add-artwork entry the app starts (EXTRA_SCREEN SELECT_IMAGE) opens the select-image flow on its
 * first screen, titled for a new upload.
 */
@RunWith(RobolectricTestRunner::class)
class SelectImageFlowTest {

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
