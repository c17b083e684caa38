package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 5 for a past sale: its lot list's results and its Best and Worst tabs. A class of its own: each start needs a
 * JVM of its own (the app's process-wide statics), as each run on a device is a new process.
 */
@Config(qualifiers = "w411dp-h891dp")
public class PastSaleJobTest extends HostTest {
    @Test
    public void aPastSalesLotListShowsItsResultsAndItsBestAndWorstLots() {
        Host host = startToTabs().tap("Auctions");
        for (int i = 0; i < 5 && !host.screen().contains("Post-War and Contemporary Evening Sale"); i++) {
            host.swipe("pull_to_refresh_list", false);                      // the past page
        }
        String screen = host.tap("Post-War and Contemporary Evening Sale").screen();
        assertTrue(screen, screen.contains("6  #lot_list_rate_item_tv_total_count"));     // 7 lots, one withdrawn
        assertTrue(screen, screen.contains("3  #lot_list_rate_item_tv_percent_above_high_count"));
        assertTrue(screen, screen.contains("2  #lot_list_rate_item_tv_percent_unsold_count"));

        screen = SaleInfoJobTest.swipeUntil(host.tap("Worst"), "#lot_list_item_tv_worktitle");           // the unsold lots
        assertTrue(screen, screen.contains("Red Field  #lot_list_item_tv_worktitle"));
        assertFalse(screen, screen.contains("Blue Field I"));
        screen = SaleInfoJobTest.swipeUntil(host.tap("Best"), "#lot_list_item_tv_worktitle");            // the sold ones
        assertTrue(screen, screen.contains("Blue Field I  #lot_list_item_tv_worktitle"));
        assertFalse(screen, screen.contains("Red Field"));
    }
}
