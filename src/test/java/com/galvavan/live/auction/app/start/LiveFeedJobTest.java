package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 3: each message the live-cast page hands to the webViewProxy bridge updates the lists and the live room.
 * Robolectric's WebView runs no script, so the test hands the bridge the message as the page does. Drawn natively
 * like the start command: the auctions list then lays out the rows it scrolls to.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveFeedJobTest extends HostTest {
    private static String bid(String price) {
        return cast("BID", "2001", price);
    }

    private static String cast(String type, String lot, String price) {
        return "{\"pCastStatus\":\"CAST_2\",\"pCastStatusValue\":\"ON-AIR\",\"pCount\":\"1\",\"pCurrency\":\"£\","
                + "\"pDate\":\"2027-01-20\",\"pLotIdx\":\"" + lot + "\",\"pNextLotIdx\":\"2002\",\"pPrice\":\"" + price + "\","
                + "\"pSaleLotNo\":\"1\",\"pSaleNo\":\"102\",\"pSoldCnt\":\"0\",\"pTime\":\"14:05:00\",\"pTotal\":\"0\","
                + "\"pPremTotal\":\"0\",\"pType\":\"" + type + "\"}";
    }

    @Test
    public void aBidOnTheFeedShowsTheSaleLiveAndMovesTheRoomsPrice() throws Exception {
        Host host = startToTabs().tap("Auctions");
        assertTrue(host.screen(), !host.screen().contains("#sale_item_live_box"));
        host.bridge("webViewProxy", "receiveSocket", bid("310000")).tap("Watch live");
        String room = host.screen();
        assertTrue(room, room.contains("Berlin Street  #live_view_tv_live_name"));
        assertTrue(room, room.contains("£ 310,000  #live_view_tv_current_bid"));
        room = host.bridge("webViewProxy", "receiveSocket", bid("330000")).screen();
        assertTrue(room, room.contains("£ 330,000  #live_view_tv_current_bid"));
        room = host.bridge("webViewProxy", "receiveSocket", cast("SOLD", "2001", "330000")).screen();
        assertTrue(room, room.contains("hammer") && room.indexOf("£ 330,000") == room.lastIndexOf("£ 330,000"));
        room = host.bridge("webViewProxy", "receiveSocket", cast("BID", "2003", "26000")).screen();   // the next lot
        assertTrue(room, room.contains("£ 26,000  #live_view_tv_current_bid") && !room.contains("hammer"));
    }
}
