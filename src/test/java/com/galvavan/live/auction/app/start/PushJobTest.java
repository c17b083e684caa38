package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** Job 2: a push message, once its notification is tapped, opens what it names. */
public class PushJobTest extends HostTest {
    @Test
    public void aLotResultPushOpensTheAuctionsLotList() throws Exception {
        Host host = startToTabs();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Lot 3 sold");
        data.put("body", "Mountain Mist");
        data.put("saleInfoIdx", "101");
        data.put("lotIdx", "1003");
        data.put("resultYn", "Y");
        String screen = host.push(data).openNotification().pass(1000).screen();
        assertTrue(screen, screen.contains("Mountain Mist"));
    }
}
