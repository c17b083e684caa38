package com.galvavan.live.auction.app.presentation.ui.global;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFlowFragment;
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    // The home tab starts AppActivity with EXTRA_SCREEN HOME: the Home flow becomes the root and
    // opens its launch screen, the home feed.
    @Test
    public void homeExtraShowsHomeFlowWithHomeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtra("EXTRA_SCREEN", "HOME");
        try (ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent)) {
            controller.setup();
            shadowOf(Looper.getMainLooper()).idle();

            Fragment flow = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(flow), flow instanceof HomeFlowFragment);
            Fragment screen = flow.getChildFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(screen), screen instanceof HomeFragment);
            assertTrue(screen.getView() != null && screen.getView().isShown());
        }
    }
}
