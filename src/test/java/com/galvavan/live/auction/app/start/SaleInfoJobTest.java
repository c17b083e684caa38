package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: an auction's sale info, and from it the auction's lot list with its tabs and its lots' estimates. */
public class SaleInfoJobTest extends HostTest {
    @Test
    public void showsAnAuctionsSaleInfoAndOpensItsLots() {
        Host host = startToTabs().tap("Auctions").tap("Item expand");
        String screen = host.screen();
        assertEquals("SaleInfoActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("Impressionist and Modern Art Day Sale  #sale_info_tv_name"));
        assertTrue(screen, screen.contains("Lots. 1 - 3  #sale_info_tv_lots"));
        screen = host.tap("sale_info_rl_bottom").screen();
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("All  #lot_list_top_info_toolbar_tv_tab1_name"));
        assertTrue(screen, screen.contains("$ 445.0K  #lot_list_top_info_rate_item_tv_est_low")); // the lots' estimates
    }
}
