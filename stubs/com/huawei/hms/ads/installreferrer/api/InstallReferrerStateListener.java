// Stand-in for the Huawei App Gallery install-referrer API (not served by any registry here), which the Branch SDK
// links against: a device without that store.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
