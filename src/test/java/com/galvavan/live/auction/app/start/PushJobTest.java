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
}
