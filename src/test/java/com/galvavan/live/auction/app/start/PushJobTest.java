package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** Job 2: a push message, once its notification is tapped, opens what it names. */
public class PushJobTest extends HostTest {
    @Test
    public void anUpcomingSalePushOpensTheAuctionsLotList() throws Exception {
        Host host = startToTabs();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Starting soon");
        data.put("body", "Impressionist and Modern Art Day Sale");
        data.put("saleInfoIdx", "102");
        data.put("resultYn", "N");
        String screen = host.push(data).openNotification().screen();
        assertTrue(screen, screen.contains("Impressionist and Modern Art Day Sale  #lot_list_top_info_tv_name"));
    }

    @Test
    public void aLotResultPushOpensTheLotsDetail() throws Exception {
        Host host = startToTabs();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Sold");
        data.put("body", "Blue Field I");
        data.put("saleInfoIdx", "101");
        data.put("lotIdx", "1001");
        data.put("resultYn", "Y");
        // through the auction's lot list (whose header shows the sale's results) to the lot
        String screen = host.push(data).openNotification().waitFor("Blue Field I", 10000).screen();
        assertTrue(screen, screen.contains("Blue Field I  #lot_detail_tv_name"));
        assertTrue(screen, screen.contains("USD 320,000  #lot_detail_tv_price"));
    }
}
