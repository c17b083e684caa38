/*
 * Names three tabs: own collection, saved artworks and followed artists.
 */
package com.galvavan.live.auction.app.presentation.entity

enum class MyCollectionTab {
    MY_COLLECTION, SAVED_ARTWORKS, FOLLOWED_ARTISTS
}
