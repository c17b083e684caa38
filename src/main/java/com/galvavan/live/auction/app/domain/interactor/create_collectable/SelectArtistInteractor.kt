/*
 * Loads a page of artists matching the query for artwork creation and reduces each one to an
 * Artist holding its id as text and its name.
 */
package com.galvavan.live.auction.app.domain.interactor.create_collectable

import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class SelectArtistInteractor(private val artistRepository: ArtistRepository) {
    fun getArtists(query: String, limit: Int, offset: Int): Single<List<Artist>> =
        artistRepository.getArtistsForCreateArtwork(query, limit, offset)
            .map { data ->
                val list = mutableListOf<Artist>()
                // A null artists list gives an empty result, and a null entry throws at the !! and
                // errors the Single. An id of 42 becomes "42".
                data.data?.artists?.forEach { artist ->
                    list.add(
                        Artist(
                            artistIdx = "${artist!!.id}",
                            artistName = artist.name
                        )
                    )
                }

                return@map list
            }
}
