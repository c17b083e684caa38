/*
 * Gives the favourite artists screen the followed artists and a way to unfollow one, both through
 * the artist repository. Unfollowing has no separate repository call; it reuses the follow request
 * with its last flag set to false.
 */
package com.galvavan.live.auction.app.domain.interactor.my_live_art

import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artist.FollowArtistResponse

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

@InjectConstructor
class MyFavoriteArtistsInteractor(private val artistRepository: ArtistRepository) {

    /**This method make request for getting all liked artists*/
    fun getFavoriteArtists(): Single<ArrayList<Artist>> = artistRepository.getFavoriteArtists()

    /**
     * Calls followArtist with false; every identifier is nullable and goes through unchecked.
     */
    fun unfollowArtist(
        auctionId: String?,
        artistId: String?,
        artistName: String?,
        artistOriginYear: String?,
    ): Single<FollowArtistResponse> =
        artistRepository.followArtist(auctionId, artistId, artistName, artistOriginYear, false)
}
