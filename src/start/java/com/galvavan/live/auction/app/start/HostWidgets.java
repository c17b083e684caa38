package com.galvavan.live.auction.app.start;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric replaces TabHost, its TabSpec, TabActivity and ActivityGroup with fakes that hold tab specs but show
 * no tab and start no tab activity. On a device they are real; these empty shadows put the framework's own code back.
 */
public final class HostWidgets {
    private HostWidgets() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }
}
