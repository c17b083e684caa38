package com.galvavan.live.auction.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.presentation.ui.what_is_new.WhatIsNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.galvavan.live.auction.app.DeviceApp;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import toothpick.ktp.KTP;

import static org.robolectric.Shadows.shadowOf;

/**
 * Splash in the running application, against the loopback back end: after its start-up requests
 * it shows WhatIsNew for a version not seen yet, and once WhatIsNew has recorded the version it
 * goes on to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashFlowTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(BackendServer.PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the activity starts another one, or 20 s pass. */
    private Intent awaitNextStarted(ShadowActivity shadow) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.peekNextStartedActivity();
            if (next != null) {
                return shadow.getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashShowsWhatIsNewOnceThenOpensMain() throws Exception {
        Prefs prefs = KTP.INSTANCE.openScope("app scope").getInstance(Prefs.class);
        prefs.setAcceptGDPR(true);

        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        ShadowActivity shadow = shadowOf(splash.get());

        Intent whatIsNew = awaitNextStarted(shadow);
        assertNotNull("Splash started nothing", whatIsNew);
        assertEquals(WhatIsNew.class.getName(), whatIsNew.getComponent().getClassName());

        Robolectric.buildActivity(WhatIsNew.class, whatIsNew).setup();
        assertNotNull(prefs.getLastVersionApp());

        shadow.receiveResult(whatIsNew, Activity.RESULT_OK, null);
        Intent main = awaitNextStarted(shadow);
        assertNotNull("Splash did not go on after WhatIsNew", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
