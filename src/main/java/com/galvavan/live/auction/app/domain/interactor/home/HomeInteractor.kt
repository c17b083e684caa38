/*
 * Gathers the data the home screen needs by sending each request to one of four repositories and
 * returning that repository's Single unchanged. No method subscribes, switches threads or maps
 * results, so scheduling, error handling and parsing are left to the caller. The artist avatar
 * call is the one exception in shape: it returns the raw Apollo Response, so the caller has to
 * read the data and any errors from it.
 */
package com.galvavan.live.auction.app.domain.interactor.home

import com.apollographql.apollo.api.Response
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.data.repository.artwork_value.ArtworkValueRepository
import com.galvavan.live.auction.app.data.repository.auction.AuctionRepository
import com.galvavan.live.auction.app.data.repository.news.NewsRepository
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionResponse
import com.galvavan.live.auction.app.presentation.entity.news.NewsResponse

import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import unnamed.GetLaaArtistQuery

@InjectConstructor
class HomeInteractor(
    private val auctionRepository: AuctionRepository,
    private val artistRepository: ArtistRepository,
    private val artworkRepository: ArtworkValueRepository,
    private val newsRepository: NewsRepository,
) {

    /**
     * Returns the auction repository's Single as is; nothing runs until the caller subscribes.
     */
    fun getAuctionLots(): Single<AuctionResponse> {
        return auctionRepository.getAuctionLots()
    }

    /**This method make request for getting followed artists*/
    fun getFavoriteArtists(): Single<ArrayList<Artist>> = artistRepository.getFavoriteArtists()

    /**This method makes
     * request for getting a single artist url*/
    fun getAvatarArtistUrl(id: Int): Single<Response<GetLaaArtistQuery.Data>> =
        artistRepository.getAvatarArtistUrl(id)

    /**This method make request for getting followed works*/
    fun getFavoriteWorks(): Single<ArrayList<Artwork>> = artworkRepository.getFavoriteWorks()

    /**
     * Returns the news repository's Single directly, with the same pass-through behaviour as the
     * other methods here.
     */
    fun getNews(): Single<NewsResponse> = newsRepository.getNews()
}
