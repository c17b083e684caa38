/*
 * Checks that ArtworkMapper turns a Gson-parsed ApiArtworksResponse into presentation Artworks.
 * The map helper parses a JSON string with Gson and hands the result to a fresh mapper's apply.
 * One test checks that rows keep their reply order and their fields, including snake_case keys
 * such as loc_imageUrl. The other checks that a reply without a list still gives an empty result.
 */
package com.galvavan.live.auction.app.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvavan.live.auction.app.data.entity.artworks.ApiArtworksResponse;
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;

public class ArtworkMapperTest {

    /**
     * Each call builds a new Gson and mapper, so no state carries from one test to the next.
     */
    private static ArrayList<Artwork> map(String json) {
        return new ArtworkMapper().apply(new Gson().fromJson(json, ApiArtworksResponse.class));
    }

    // selectFollowLot answers with the lot keys of the old API under "list".
    @Test
    public void followedLotsBecomeArtworksInReplyOrder() {
        ArrayList<Artwork> artworks = map("{\"list\":["
                + "{\"idx\":\"5\",\"saleInfoIdx\":\"9\",\"workTitle\":\"Blue\",\"loc_imageUrl\":\"img/5.jpg\",\"mat_count\":\"3\"},"
                + "{\"idx\":\"6\",\"limited_search\":true}]}");

        assertEquals(2, artworks.size());
        Artwork first = artworks.get(0);
        assertEquals("5", first.getIdx());
        assertEquals("9", first.getSaleInfoIdx());
        assertEquals("Blue", first.getWorkTitle());
        assertEquals("img/5.jpg", first.getLocImageUrl());
        assertEquals("3", first.getMatCount());
        // The second row sets only idx and limited_search, so only its flag is checked, compared
        // as a Boolean object.
        assertEquals(Boolean.TRUE, artworks.get(1).getLimitedSearch());
    }

    @Test
    public void replyWithoutListGivesNoArtworks() {
        // The reply has only success and no list key, so the mapper must still hand back a
        // non-null, empty list.
        assertTrue(map("{\"success\":true}").isEmpty());
    }
}
