package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Job 9: the News tab lists the news, newest first, and a tap opens the item: its body and its related auction. Drawn
 * natively, as the start command draws, so the lists lay out their rows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsJobTest extends HostTest {
    @Test
    public void newsTabListsTheNewsAndOpensAnItem() {
        Host host = startToTabs().tap("News");
        assertTrue(host.screen(), host.screen().contains("Art market index ends the year higher"));
        String item = host.tap("Old masters go online in February").screen();
        assertTrue(item, item.contains("Old masters go online in February  #news_detail_tv_title"));
        assertTrue(item, item.contains("by Tom Hale  #news_detail_tv_writer"));
        assertTrue(item, item.contains("Old Masters Online  #news_auction_item_tv_name"));
        // the body's page (a WebView: Robolectric draws no page, so it shows no height here)
        String page = shadowOf((WebView) host.find("news_detail_wv_body")).getLastLoadData().data;
        assertTrue(new String(Base64.getDecoder().decode(page), StandardCharsets.UTF_8).contains("Dutch painting"));
    }
}
