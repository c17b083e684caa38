package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityGroup;
import org.junit.Test;

/** Job 14: the Home tab — auctions, followed artists and works, news, and its links into the other screens. */
public class HomeJobTest extends HostTest {

    /** The activity on show in the current tab's group. */
    static String tabScreen(Host host) {
        ActivityGroup group = (ActivityGroup) ((ActivityGroup) host.top()).getLocalActivityManager().getCurrentActivity();
        return group.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName();
    }

    @Test
    public void showsAuctionsFollowsAndNewsAndOpensAnAuction() {
        Host host = startToTabs();
        String screen = host.screen();
        assertFalse(screen.contains("No auctions right now"));
        assertTrue(screen.contains("Impressionist and Modern Art Day Sale  #auctionsTitle"));
        assertTrue(screen.contains("Art market index ends the year higher  #tvNewsItemTitle"));
        host.tap("Art market index ends the year higher");   // a news row opens the item's address
        assertTrue(host.external().toString(), host.external().get(host.external().size() - 1).endsWith("/static/news/6"));

        MyLiveArtJobTest.followMaraKeel(host);
        screen = host.refresh().screen();
        assertTrue(screen, screen.contains("MARA KEEL"));
        assertTrue(screen.contains("Blue Field I  #tvHomeArtworkTitle"));

        host.tap("tvHomeArtistsSeeAll");
        assertTrue(host.screen().contains("Mara Keel  #tvMyFavoriteArtistTitle"));
        host.tap("Home").tap("Coming soon");
        assertEquals("LotListActivity", tabScreen(host));
    }
}
