package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 4: the Auctions tab, paged both ways with countdowns, its banner, filtered; paging before the first page asks to sign in. */
public class AuctionsJobTest extends HostTest {
    private static final String LIST = "pull_to_refresh_list";

    private static void swipeUntil(Host host, boolean up, String shown) {
        for (int i = 0; i < 25 && !host.screen().contains(shown); i++) host.swipe(LIST, up);
    }

    @Test
    public void browsesPagesAndFiltersTheAuctionsAndAsksToSignInBeforeTheFirstPage() {
        Host host = startToTabs().tap("Auctions");
        String screen = host.screen();
        assertTrue(screen, screen.contains("Impressionist and Modern Art Day Sale"));
        assertTrue(screen, screen.contains(" days  #sale_item_upc_time_h"));   // the countdown to its start
        swipeUntil(host, true, "Old Masters Online");                       // the next page, appended
        assertTrue(host.screen().contains("Old Masters Online"));
        swipeUntil(host, false, "Fine Asian Art");                          // the past page, prepended
        assertTrue(host.screen().contains("Fine Asian Art"));
        assertTrue(host.screen(), host.screen().contains("HK$ 1,100,000  #hammer_long"));   // its result in its own currency

        // the fifth row carries a banner (which of the two auction banners is shuffled): a URL banner opens the
        // browser, a POPUP banner its popup, whose button opens the browser
        swipeUntil(host, true, "#banner_layout");
        int outside = host.external().size();
        host.tap("banner_layout");
        if (host.top().getClass().getSimpleName().equals("BannerPopupActivity")) {
            assertTrue(host.screen().contains("Premium lots  #banner_popup_tv_title"));
            host.tap("See the lots");
        }
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertTrue(host.external().toString(), host.external().get(outside).contains("/static/banner/"));

        host.tap("Filter").tap("filter_rl_auction_houses").tap("Harrow & Finch")
                .tap("filter_fragment_rl_done").tap("filter_rl_done");
        screen = host.screen();
        assertTrue(screen, screen.contains("Harrow & Finch  #filter_list_item_name"));
        assertTrue(screen, screen.contains("Harrow & Finch  #auction_vendor_etc"));
        assertFalse(screen, screen.contains("Meridian Sales  #auction_vendor_etc"));
        // the house list's Reset puts All back: every house's auctions again
        host.tap("Filter").tap("filter_rl_auction_houses").tap("filter_fragment_rl_reset")
                .tap("filter_fragment_rl_done").tap("filter_rl_done");
        assertTrue(host.screen().contains("Meridian Sales  #auction_vendor_etc"));

        // pulling before the first page, signed out, opens the sign-in screen
        for (int i = 0; i < 25 && host.top().getClass().getSimpleName().equals("MainActivity"); i++) {
            host.swipe(LIST, false);
        }
        assertEquals("AppActivity", host.top().getClass().getSimpleName());
    }
}
