package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

/** Job 2: a push message, once its notification is tapped, opens what it names. */
public class PushJobTest extends HostTest {
    @Test
    public void anUpcomingSalePushOpensTheAuctionsLotList() throws Exception {
        Host host = startToTabs();
        Map<String, String> data = Map.of("title", "Starting soon", "body", "Impressionist and Modern Art Day Sale",
                "saleInfoIdx", "102", "resultYn", "N");
        String screen = host.push(data).openNotification().screen();
        assertTrue(screen, screen.contains("Impressionist and Modern Art Day Sale  #lot_list_top_info_tv_name"));
    }

    @Test
    public void aLotResultPushOpensTheLotsDetail() throws Exception {
        Host host = startToTabs();
        Map<String, String> data = Map.of("title", "Sold", "body", "Blue Field I", "saleInfoIdx", "101", "lotIdx", "1001",
                "resultYn", "Y");
        // through the auction's lot list (whose header shows the sale's results) to the lot
        String screen = host.push(data).openNotification().waitFor("Blue Field I", 10000).screen();
        assertTrue(screen, screen.contains("Blue Field I  #lot_detail_tv_name"));
        assertTrue(screen, screen.contains("$ 320,000  #lot_detail_tv_price"));
    }
}
