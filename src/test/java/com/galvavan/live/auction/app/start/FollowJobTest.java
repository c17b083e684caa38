package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 6 from a lot's page: follow its artist, stop watching the lot. A class of its own: each start needs a JVM of its
 * own (the app's process-wide statics), as each run on a device is a new process.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowJobTest extends HostTest {
    @Test
    public void followsTheArtistAndStopsWatchingTheLot() {
        Host host = LotDetailJobTest.openBlueFieldI(startToTabs());
        host.tap("lot_detail_iv_follow_artist").pass(1000).tap("lot_detail_iv_follow_work").pass(1000);
        host.back();
        String screen = host.refresh().screen();
        assertTrue(screen, screen.contains("MARA KEEL"));
        assertFalse(screen, screen.contains("Blue Field I"));
    }
}
