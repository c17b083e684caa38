package com.galvavan.live.auction.app.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import com.segment.analytics.Analytics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's order of start-up, which Robolectric does not keep: Android grants the manifest's install-time
 * permissions and installs its content providers (Firebase starts from one) before Application.onCreate runs. The
 * app's onCreate calls super.onCreate() first, so both happen there.
 */
@Implements(Application.class)
public class HostApplication extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws Exception {
        grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        // A device starts each run in a new process; runs in one JVM share Segment's process-wide client.
        Analytics previous = ReflectionHelpers.getStaticField(Analytics.class, "singleton");
        ReflectionHelpers.setStaticField(Analytics.class, "singleton", null);
        if (previous != null) previous.shutdown();
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance())
                    .attachInfo(application, info);
        }
    }
}
