package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.highsoft.highcharts.core.HIChartView;
import org.junit.Test;

/** Job 18: the LiveArt estimate of an auction lot, opened from the lot's analytics block. */
public class ArtworkValueJobTest extends HostTest {

    @Test
    public void opensTheEstimateOfALotWithItsValueChart() {
        Host host = startToTabs();
        MyLiveArtJobTest.followMaraKeel(host);
        // The refresh reloads Home so the followed artist's lot is listed before it is tapped.
        host.refresh().tap("Blue Field I");
        assertEquals("LotDetailActivity", HomeJobTest.tabScreen(host));
        host.tap("LiveArt estimate");
        String screen = host.screen();
        assertEquals("AppActivity", host.top().getClass().getSimpleName());
        assertTrue(screen, screen.contains("MARA KEEL Blue Field I  #tvArtworkValueTitle"));
        assertTrue(screen.contains("Blue Field I, 1962  #tvArtworkValueNameYear"));
        // 120 / 2.54 ≈ 47.24 and 100 / 2.54 ≈ 39.37, each rounded to one decimal.
        assertTrue(screen, screen.contains("Size: 47.2 x 39.4 in (120.0 x 100.0 cm)"));   // its latest sale, 120 x 100 cm
        assertNotNull(((HIChartView) host.find("chartArtworkValue")).getOptions());
    }
}
