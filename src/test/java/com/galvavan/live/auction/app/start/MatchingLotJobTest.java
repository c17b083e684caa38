package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 7: a lot's matching lots (the artist's other lots) and an auction group's performance rank. Drawn natively,
 * as the start command draws, so the lists lay out their rows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchingLotJobTest extends HostTest {
    /** On a phone-sized screen, where a matching row shows whole below the list's header; the list is swiped as a finger would. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aMatchingLotOpensItsSaleAndItsDetail() {
        Host host = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "mar").tap("MARA KEEL").tap("Blue Field I");
        assertTrue(host.screen(), host.screen().contains("2 Matching lots  #lot_detail_tv_matching"));
        String list = host.tap("lot_detail_ll_matching").swipe("matching_list_rv", true).screen();
        assertEquals("MatchingLotActivity", HomeJobTest.tabScreen(host));
        assertTrue(list, list.contains("Red Field  #matching_list_item_origin_tv_work_title"));
        assertTrue(list, list.contains("Harrow & Finch, live,   #matching_list_item_origin_tv_vendor"));
        assertTrue(list, list.contains("within ±30 days  #matching_list_item_matching_tv_date_within")); // the seed's window
        String sale = host.tap("matching_list_item_origin_tv_vendor").screen(); // the row's place: its sale's lot list
        assertEquals("LotListActivity", HomeJobTest.tabScreen(host));
        assertTrue(sale, sale.contains("Post-War and Contemporary Evening Sale  #lot_list_top_info_tv_name"));
        assertTrue(sale, sale.contains("3  #lot_list_rate_item_tv_percent_above_high_count"));
        String ask = host.back().tap("matching_list_top_info_rl_share").screen();
        assertTrue(ask, ask.contains("Allow access to your contacts")); // what the app then asks for
        host.tap("Allow").allow();
        assertEquals("ContactsActivity", host.top().getClass().getSimpleName());
        String lot = host.back().tap("Red Field").screen();
        assertEquals("LotDetailActivity", HomeJobTest.tabScreen(host));
        assertTrue(lot, lot.contains("Red Field  #lot_detail_tv_name"));
    }

    /** The rank's header names the group; its auctions' rows come one a swipe on the small screen; share asks for contacts. */
    @Test
    public void theAuctionGroupsPerformanceRankListsItsAuctions() {
        Host host = startToTabs().tap("Auctions").tap("sale_list_item_performance_hsv_layout");
        assertEquals("PerformanceActivity", HomeJobTest.tabScreen(host));
        String rank = host.screen();
        assertTrue(rank, rank.contains("London Modern Week  #performance_header_tv_title"));
        assertTrue(rank, rank.contains("Wed, 20 Jan 2027 - Thu, 21 Jan 2027  #performance_header_tv_date"));
        assertTrue(rank, rank.contains("ALL  #performance_header_tab_tv_name\nMeridian Sales  #performance_header_tab_tv_name\n"));
        // the header's tabs lie below the small screen: scrolled past the header, the rank's own tab strip shows
        host.swipe("performance_ptrr", true).tap("Meridian Sales"); // the house's tab: its auctions only (the group's one house)
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 4; i++) rows.append(host.swipe("performance_ptrr", true).screen());
        assertTrue(rows.toString(), rows.toString().contains("Impressionist and Modern Art Day Sale  #auction_title_etc"));
        assertTrue(rows.toString(), rows.toString().contains("Modern British Evening Sale  #auction_title_etc"));
        host.tap("performance_top_info_tv_title2"); // the compact bar's title takes a tap and stays
        host.tap("ALL").tap("performance_top_info_rl_share").tap("Allow").allow();
        assertEquals("ContactsActivity", host.top().getClass().getSimpleName());
    }
}
