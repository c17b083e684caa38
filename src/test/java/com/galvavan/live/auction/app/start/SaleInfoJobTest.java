package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 5: an auction's sale info, and from it the auction's lot list with its tabs, its lots' estimates and rows (a
 * past sale's results: PastSaleJobTest). On a phone-sized screen: on the default 320x470dp one the list's header leaves its rows no room.
 */
@Config(qualifiers = "w411dp-h891dp")
public class SaleInfoJobTest extends HostTest {
    static final String LIST = "lot_list_pv_list";

    static String swipeUntil(Host host, String shown) {
        for (int i = 0; i < 10 && !host.screen().contains(shown); i++) host.swipe(LIST, true);
        return host.screen();
    }

    @Test
    public void showsAnAuctionsSaleInfoAndOpensItsLots() {
        Host host = startToTabs().tap("Auctions").tap("Sale info");
        String screen = host.screen();
        assertEquals("SaleInfoActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("Impressionist and Modern Art Day Sale  #sale_info_tv_name"));
        assertTrue(screen, screen.contains("Lots. 1 - 3  #sale_info_tv_lots"));
        screen = host.tap("sale_info_rl_bottom").screen();
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("All  #lot_list_top_info_toolbar_tv_tab1_name"));
        assertTrue(screen, screen.contains("£ 445.0K  #lot_list_top_info_rate_item_tv_est_low")); // the lots' estimates, in the sale's pounds
        screen = swipeUntil(host, "Berlin Street");
        assertTrue(screen, screen.contains("£ 300,000 - 500,000  #lot_list_item_tv_estimate"));
        View bar = host.find("lot_list_top_info2");   // the compact title bar, brought in once the list has scrolled
        Transformation drawn = new Transformation();
        if (bar.getAnimation() != null) bar.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), drawn);
        assertTrue(bar.getVisibility() == View.VISIBLE && drawn.getAlpha() == 1f);

        screen = swipeUntil(host.tap("Highlights"), "#lot_list_item_tv_worktitle");   // the sale's highlighted lot only
        assertTrue(screen, screen.contains("Alpine Lake  #lot_list_item_tv_worktitle"));
        assertFalse(screen, screen.contains("Berlin Street"));
        screen = host.tap("Alpine Lake").screen();
        assertTrue(screen, screen.contains("Alpine Lake  #lot_detail_tv_name"));
    }
}
