/*
 * Runs AppActivity under Robolectric with a plain Application, so setUp does by hand what the
 * app's start-up would do. It sets a device id and a preferences store on the app singleton,
 * configures Amplify with the Cognito auth plugin, and opens the Toothpick app scope with
 * AppModule. The test launches the activity with a HOME screen extra and drains the main looper.
 * It then walks the fragment tree: the activity's container must hold the Home flow, whose own
 * container holds the visible home feed. tearDown closes the app scope so each test opens a fresh
 * one.
 */
package com.galvavan.live.auction.app.presentation.ui.global;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.rx.RxAmplify;
import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.di.DI;
import com.galvavan.live.auction.app.di.module.AppModule;
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFlowFragment;
import com.galvavan.live.auction.app.presentation.ui.tabs.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import toothpick.ktp.KTP;

/**
 * With a plain Application, LiveAuctionArtApplication's onCreate never runs, which is why setUp
 * sets its statics and preferences itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppActivityTest {

    // What the Application's onCreate would set up: its preferences, Amplify and the app scope.
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        LiveAuctionArtApplication.mUUID = "kscreens-test-device";
        LiveAuctionArtApplication.getInstance().mPref = context.getSharedPreferences("kscreens-test", Context.MODE_PRIVATE);
        try {
            RxAmplify.addPlugin(new AWSCognitoAuthPlugin());
            RxAmplify.configure(AmplifyConfiguration.builder(context).devMenuEnabled(false).build(), context);
        } catch (Exception alreadyConfigured) {
            // Amplify is configured once per process
        }
        // The scope must exist before setup() builds the activity, and it is closed in tearDown so
        // no later test reuses its instances.
        KTP.INSTANCE.openScope(DI.APP_SCOPE).installModules(new AppModule(context));
    }

    @After
    public void tearDown() {
        KTP.INSTANCE.closeScope(DI.APP_SCOPE);
    }

    // The home tab starts AppActivity with EXTRA_SCREEN HOME: the Home flow becomes the root and
    // opens its launch screen, the home feed.
    @Test
    public void homeExtraShowsHomeFlowWithHomeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                .putExtra("EXTRA_SCREEN", "HOME");
        // Closing the controller at the end of the block tears the activity down even when an
        // assertion fails.
        try (ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, intent)) {
            controller.setup();
            // Fragment transactions posted during setup run only once the paused main looper is
            // drained; without this the containers could still be empty.
            shadowOf(Looper.getMainLooper()).idle();

            Fragment flow = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(flow), flow instanceof HomeFlowFragment);
            // The flow's own layout reuses the id R.id.container, so its child manager is searched
            // with the same id.
            Fragment screen = flow.getChildFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(screen), screen instanceof HomeFragment);
            // The view must be on show, not merely attached.
            assertTrue(screen.getView() != null && screen.getView().isShown());
        }
    }
}
