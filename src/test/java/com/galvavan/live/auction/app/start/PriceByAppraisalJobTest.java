package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 16, its price: a signed-in user prices a new print by its appraisal (a class of its own: one start a JVM). */
public class PriceByAppraisalJobTest extends HostTest {
    /**
     * A print is priced by its appraisal: its edition opens, an appraisal without its date is refused, then the price
     * type "previous sale or appraisal" offers the appraisal as the estimate.
     */
    @Test
    public void pricesAPrintByItsAppraisal() throws Exception {
        Host host = AddArtworkJobTest.uploaded(this, "Lin Qiao", "Print or multiple");
        assertTrue(host.tap("Next").screen().contains("Lin Qiao, PRINT, Edition"));
        assertTrue(host.tap("llAddCollectableEdition").screen().contains("Edition  #tvKcreateToolbarTitle"));
        assertTrue(host.back().tap("llAddCollectableDetails").find("etTitleInfoConception") != null); // a print's conception
        host.tap("ivKcreateToolbarBack").tap("llAddCollectableAppraisal").tap("btnAppraisalAdd").tap("tvAppraisalItemType").rotate()
                .tap("Insurance").type("etAppraisalItemCompany", "Harrow & Finch")
                .type("etAppraisalItemPrice", "150000");
        assertFalse(host.find("btnKcreateToolbarDone").isEnabled()); // no date yet: Done refuses
        host.tap("tvAppraisalItemDate").tap("OK").tap("Done").tap("ivCollectableAppraisalItemMenu").tap("Delete").rotate();
        host.tap("Cancel").back(); // the question outlasted the turn; not deleted
        assertTrue(host.screen().contains("150,000 USD  #tvAddCollectableAppraisalInfo"));
        String screen = host.tap("llAddCollectablePriceType").tap("rbPriceTypePreviousSaleOrAppraisal").screen();
        assertTrue(screen, screen.contains("($150,000)  #tvAddCollectableManualEstimatePrice"));
        screen = host.tap("tvAddCollectableManualEstimateInfo").screen();
        assertTrue(screen, screen.contains("Appraisal, Insurance, Harrow & Finch"));
    }
}
