package com.galvavan.live.auction.app;

import android.Manifest;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import org.robolectric.Shadows;

/**
 * LiveAuctionArtApplication with the three things a device has before the application starts and
 * Robolectric does not: an ANDROID_ID, the install-time permissions, and the manifest's
 * FirebaseInitProvider having run (Robolectric creates no provider before onCreate).
 */
public class DeviceApp extends LiveAuctionArtApplication {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        FirebaseApp.initializeApp(this);
        // A device starts each run in a new process; these tests share one, so Segment's
        // process-wide client from an earlier start is dropped first.
        try {
            java.lang.reflect.Field singleton = com.segment.analytics.Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            com.segment.analytics.Analytics previous = (com.segment.analytics.Analytics) singleton.get(null);
            singleton.set(null, null);
            if (previous != null) previous.shutdown();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
