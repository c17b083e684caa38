// Stand-in for the Huawei App Gallery install-referrer API (see InstallReferrerStateListener): this device has no
// such store, so a connection reports the service as unavailable.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    /** The store's service is not on this device. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails();
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
