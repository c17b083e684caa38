package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 9: the News tab lists the news, newest first, and a tap opens the item. */
public class NewsJobTest extends HostTest {
    @Test
    public void newsTabListsTheNewsAndOpensAnItem() {
        Host host = startToTabs().tap("News");
        assertTrue(host.screen(), host.screen().contains("Art market index ends the year higher"));
        String item = host.tap("Art market index ends the year higher").screen();
        assertTrue(item, item.contains("Art market index ends the year higher  #news_detail_tv_title"));
        assertTrue(item, item.contains("by Wei Lam  #news_detail_tv_writer"));
    }
}
