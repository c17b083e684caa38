package com.galvavan.live.auction.app.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 8: an artist found by name, the artist's lots at auction and in galleries, and a gallery lot. */
public class SearchJobTest extends HostTest {
    @Test
    public void anArtistFoundByNameShowsTheirLotsAndAGalleryLot() {
        Host host = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "mar").tap("MARA KEEL");
        assertTrue(host.screen(), host.screen().contains("Blue Field I  #lot_list_item_tv_worktitle"));
        String lot = host.tap("search_rl_choice_gallery").tap("Orange Print").screen();
        assertTrue(lot, lot.contains("Kestrel Fine Art  #lot_detail_top_info_tv_name"));
        assertTrue(lot, lot.contains("Orange Print  #lot_detail_tv_name"));
    }

    @Test
    public void aNameNoArtistBearsListsNone() {
        String screen = startToTabs().tap("ivHomeSearch").type("search_top_et_search", "zzq").screen();
        assertTrue(screen, screen.contains("NO MATCHED ARTISTS  #search_item_tv_name"));
        assertFalse(screen, screen.contains("MARA KEEL"));
    }
}
