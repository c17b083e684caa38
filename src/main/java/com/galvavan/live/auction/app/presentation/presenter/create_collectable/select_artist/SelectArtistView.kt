/*
 * Lists the artist picker's view calls. The annotations set replay behaviour in
 * SelectArtistView$$State: only showErrorMessage is dropped while detached, and every other call
 * replays its newest value.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist

import com.galvavan.live.auction.app.presentation.entity.artist.Artist

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SelectArtistView : MvpView {
    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @AddToEndSingle
    fun initArtistList()

    @AddToEndSingle
    fun showProgressBar(show: Boolean)

    @AddToEndSingle
    fun showEmptyState(show: Boolean, query: String)

    @Skip
    fun showErrorMessage(message: String?)

    @AddToEndSingle
    fun setupArtistsToList(list: List<Artist>?)

    @AddToEndSingle
    fun enableDoneButton(enabled: Boolean)
}
