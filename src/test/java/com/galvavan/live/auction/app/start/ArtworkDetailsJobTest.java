package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.highsoft.highcharts.core.HIChartView;
import org.junit.Test;

/** Job 17: a collectable's details — its value chart, image preview, similar sales, buy similar, delete. */
public class ArtworkDetailsJobTest extends HostTest {

    @Test
    public void showsTheValueChartImageAndBuySimilarThenDeletes() throws Exception {
        Host host = MyLiveArtJobTest.withCollectable(MyLiveArtJobTest.signedUp(startToTabs()));
        String row = MyLiveArtJobTest.text(host, "tvMyCollectionItemDif");
        host.tap("tvMyCollectionItemArtist");
        String screen = host.screen();
        assertTrue(screen, screen.contains("Mara Keel  #tvCollectableDetailsArtist"));
        assertTrue(screen.contains("LiveArt estimate"));
        // its change "+$X (Y%)": Y is X over the value before it, and its row's percent
        String[] change = MyLiveArtJobTest.text(host, "tvCollectableDetailsLastChange").split(" \\(");
        MyLiveArtJobTest.agrees(MyLiveArtJobTest.text(host, "tvCollectableDetailsEstimatePrice"), change[0], change[1]);
        assertEquals(row + ")", change[1]);

        host.tap("See the value chart");
        assertNotNull(((HIChartView) host.find("chartCollectableValue")).getOptions());
        host.back().tap("ivCollectableDetailsImage");
        assertTrue(host.screen().contains("Mara Keel"));
        host.back().tap("Buy similar").tap("btnCollectableDetailsSearchSimilarContinue");
        assertTrue(host.external().get(host.external().size() - 1).contains("multipass_token="));

        host.tap("ivCollectableDetailsDelete").tap("btnDeleteArtworkNegative"); // not yet: it stays
        assertTrue(host.screen().contains("#tvCollectableDetailsArtist"));
        host.tap("ivCollectableDetailsDelete").tap("btnDeleteArtworkPositive");
        assertEquals("MainActivity", host.top().getClass().getSimpleName());
        assertFalse(host.screen().contains("#tvMyCollectionItemArtist")); // gone at once, without a pull
    }
}
