package com.galvavan.live.auction.app.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;
import com.segment.analytics.Analytics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import toothpick.Toothpick;

/**
 * What a device has before Application.onCreate runs and Robolectric does not: an ANDROID_ID, the manifest's
 * install-time permissions and its content providers (Firebase starts from one). The app's onCreate calls
 * super.onCreate() first, so they are set up there.
 */
@Implements(Application.class)
public class HostApplication extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws Exception {
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7a1c0de1ce0001");
        grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // A device starts each run in a new process; runs in one JVM share Segment's process-wide client
        // and Toothpick's scopes (whose bindings hold the earlier run's Application).
        Analytics previous = ReflectionHelpers.getStaticField(Analytics.class, "singleton");
        ReflectionHelpers.setStaticField(Analytics.class, "singleton", null);
        if (previous != null) previous.shutdown();
        Toothpick.reset(); // the prefs, the clients
        try { // and the session that the sign-in stand-in kept from it (a device keeps it in the app's wiped data)
            com.amplifyframework.core.Amplify.Auth.signOut(() -> { }, error -> { });
        } catch (IllegalStateException firstRun) { // Amplify is configured by the first run's onCreate
        }
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                    .attachInfo(application, info);
        }
    }
}
