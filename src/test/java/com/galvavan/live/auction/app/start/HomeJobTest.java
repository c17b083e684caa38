/*
 * Exercises the Home tab from startToTabs: its auctions and news, and a news row sending its
 * address outward. It then follows two artists and checks that their cards sit side by side in one
 * row, and tries the See all and Coming soon links. Other job tests reuse tabScreen to tell which
 * activity a tap opened inside the current tab.
 */
package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityGroup;
import android.view.View;
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository;
import com.galvavan.live.auction.app.di.DI;
import org.junit.Test;
import toothpick.ktp.KTP;

/** Job 14: the Home tab — auctions, followed artists and works, news, and its links into the other screens. */
public class HomeJobTest extends HostTest {

    /** The activity on show in the current tab's group. */
    static String tabScreen(Host host) {
        // The top activity holds the tabs, and its current activity is the tab's own group, whose
        // current activity is the screen on show; either cast throws if a level is not an
        // ActivityGroup.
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
        // external() records what the app sent out, and its last entry must be the news item's
        // address.
        assertTrue(host.external().toString(), host.external().get(host.external().size() - 1).endsWith("/static/news/6"));

        MyLiveArtJobTest.followMaraKeel(host);
        // The second artist is followed straight through the repository in the server scope, with
        // no taps; pass(2000) gives the call time before the refresh.
        KTP.INSTANCE.openScope(DI.SERVER_SCOPE).getInstance(ArtistRepository.class)
                .followArtist("102", "2", "Tomas Brandt", "1880-1952", true).subscribe();
        screen = host.pass(2000).refresh().screen();
        assertTrue(screen, screen.contains("MARA KEEL"));
        // Each name's grandparent view is its card; the cards must share a parent, and Brandt's
        // must start at or right of Keel's right edge and end within the parent's width.
        View a = (View) host.find("MARA KEEL").getParent().getParent(), b = (View) host.find("TOMAS BRANDT").getParent().getParent();
        assertTrue(a.getParent() == b.getParent() && b.getLeft() >= a.getRight() && b.getRight() <= ((View) b.getParent()).getWidth());
        assertTrue(screen.contains("Blue Field I  #tvHomeArtworkTitle"));

        host.tap("tvHomeArtistsSeeAll");
        assertTrue(host.screen().contains("Mara Keel  #tvMyFavoriteArtistTitle"));
        // Coming soon must open the lot list inside the Home tab's group.
        host.tap("Home").tap("Coming soon");
        assertEquals("LotListActivity", tabScreen(host));
    }
}
