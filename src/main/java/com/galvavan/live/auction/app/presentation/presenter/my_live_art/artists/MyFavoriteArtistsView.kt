/*
 * Declares the commands the presenter sends to the favourite-artists screen. AddToEndSingle
 * commands are kept, one per method, and replayed to re-attached views. Skip commands reach only
 * the views attached at that moment.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists

import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface MyFavoriteArtistsView : MvpView {
    @AddToEndSingle
    fun initArtistsAdapter()

    @Skip
    fun showArtistInfoScreen(artistId: String, artistName: String)

    @AddToEndSingle
    fun showArtistsList(artists: ArrayList<Artist>)

    @Skip
    fun showDeleteArtistDialog(artistsItem: Artist)

    @AddToEndSingle
    fun showEmptyState(show: Boolean, message: String? = null)

    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun showProgressBar(show: Boolean)
}
