package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 8: an artist found by name or within an auction, the artist's lots at auction and in galleries, and a gallery
 * lot. Drawn natively, as the start command draws, so the lists lay out their rows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest extends HostTest {
    @Test
    public void anArtistFoundByNameShowsTheirLotsAndAGalleryLot() {
        Host host = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "mar").tap("MARA KEEL");
        String lots = host.screen();   // the Auction tab's lots, no empty-state text over them
        assertTrue(lots, lots.contains("Blue Field I  #lot_list_item_tv_worktitle") && lots.contains("Auction  #search_tv_auction"));
        assertFalse(lots, lots.contains("No lots found") || lots.contains("No results") || lots.contains("No gallery works"));
        lots = host.tap("Gallery").screen();    // the Gallery tab's lots only
        assertTrue(lots, lots.contains("Orange Print") && !lots.contains("Blue Field I"));
        String lot = host.tap("Orange Print").screen();
        assertTrue(lot, lot.contains("Kestrel Fine Art  #lot_detail_top_info_tv_name"));
        assertTrue(lot, lot.contains("Orange Print  #lot_detail_tv_name"));
    }

    @Test
    public void anArtistFoundInAnAuctionShowsTheirLotsInIt() {
        Host host = startToTabs().tap("Auctions").tap("auction_item_click_layout")
                .tap("lot_list_top_info_toolbar_ll_tab5").type("search_fragment_top_et_search", "bra");
        String lots = host.tap("TOMAS BRANDT").screen();
        assertTrue(lots, lots.contains("Impressionist and Modern Art Day Sale  #search_result_tv_auc_name"));
        assertTrue(lots, lots.contains("Berlin Street  #lot_list_item_tv_worktitle"));
    }

    @Test
    public void aNameNoArtistBearsListsNone() {
        String screen = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "zzq").screen();
        assertTrue(screen, screen.contains("NO MATCHED ARTISTS  #search_item_tv_name"));
        assertFalse(screen, screen.contains("MARA KEEL"));
    }
}
