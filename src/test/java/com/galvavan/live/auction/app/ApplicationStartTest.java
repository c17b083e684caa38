package com.galvavan.live.auction.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import toothpick.ktp.KTP;

/**
 * The application starts with the SDKs it sets up (Firebase, Segment, Branch, Amplify) on the
 * manifest's and resources' local values, and opens the app scope the screens build on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class ApplicationStartTest {
    @Test
    public void startsAndOpensTheAppScope() {
        assertTrue(KTP.INSTANCE.isScopeOpen("app scope"));
    }
}
