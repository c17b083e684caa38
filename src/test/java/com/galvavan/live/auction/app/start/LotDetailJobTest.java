package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import com.galvavan.live.auction.app.rest.RestManager;
import org.junit.Test;

/** Job 6: a lot's details — follow its artist, stop watching the lot. */
public class LotDetailJobTest extends HostTest {

    /** Watches Blue Field I through the app's own call, so that Home lists it, and opens it from there. */
    static Host openBlueFieldI(Host host) {
        RestManager.getInstance().addFavoriteWork(new Handler(Looper.getMainLooper()), 101, 1001, 1, "Mara Keel",
                "Harrow & Finch", "1", "1931-2004");
        host.pass(2000).refresh().tap("Blue Field I");
        assertEquals("LotDetailActivity", HomeJobTest.tabScreen(host));
        return host;
    }

    @Test
    public void followsTheArtistAndStopsWatchingTheLot() {
        Host host = openBlueFieldI(startToTabs());
        host.tap("lot_detail_iv_follow_artist").pass(1000).tap("lot_detail_iv_follow_work").pass(1000);
        host.back();
        String screen = host.refresh().screen();
        assertTrue(screen, screen.contains("MARA KEEL"));
        assertFalse(screen, screen.contains("Blue Field I"));
    }
}
