/*
 * Drives the favourite-artists screen by loading the followed artists from the interactor and
 * pushing list, progress and empty-state updates through viewState. It routes a tap to navigation
 * and a delete tap to a confirmation dialog. Confirming the dialog sends an unfollow request; a
 * "Y" success flag then reloads the whole list. Each subscription is passed to connect. Failures
 * map a missing connection to the empty state and other errors to a message.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.artists

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.application.provider.api.exception.NoInternetConnectionException
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class MyFavoriteArtistsPresenter(
        private val interactor: MyFavoriteArtistsInteractor,
        private val resManager: ResourceManager
) : BasePresenter<MyFavoriteArtistsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter. The command is AddToEndSingle, so views attached later, such as
        // after recreation, also get the adapter set up.
        viewState.initArtistsAdapter()
    }

    fun fragmentVisible() {
        // Reloads on each call, so returning to the fragment refreshes the list from the
        // interactor.
        loadArtists()
    }

    private fun loadArtists() {
        // doOnEvent below fires on both success and error, so the spinner is hidden whichever
        // branch of subscribe runs.
        val disposable = interactor.getFavoriteArtists()
                .doOnSubscribe {
                    // Hides any earlier empty-state message while the new request runs, so it does
                    // not sit under the spinner.
                    viewState.showProgressBar(true)
                    viewState.showEmptyState(false)
                }
                .doOnEvent { _, _ ->
                    viewState.showProgressBar(false)
                }
                .subscribe({ list ->
                    viewState.showArtistsList(list)
                    // The list is shown even when empty, which replaces any previous rows. The
                    // empty state is then laid over it with its own message.
                    if (list.isEmpty()) {
                        viewState.showEmptyState(true, resManager.getString(R.string.my_favorite_artists_empty_state))
                    }
                }, { e ->
                    when (e) {
                        is NoInternetConnectionException -> viewState.showEmptyState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                        is DefaultException -> viewState.showErrorMessage(e.details)
                        else -> viewState.showErrorMessage(e.message)
                    }
                })
        connect(disposable)
    }

    fun refreshCalled() {
        loadArtists()
    }

    fun myFavoriteArtistClicked(artistsItem: Artist) {
        // Both fields must be set; `!!` throws a NullPointerException on a null index or name
        // instead of navigating.
        val artistIdx = artistsItem.artistIdx!!
        val artistName = artistsItem.artistName!!
        viewState.showArtistInfoScreen(artistIdx, artistName)
    }

    fun myFavoriteArtistDeleteClicked(artistsItem: Artist) {
        // Only shows the dialog; the unfollow request itself is sent by
        // unfollowArtistActionConfirmed.
        viewState.showDeleteArtistDialog(artistsItem)
    }

    fun unfollowArtistActionConfirmed(artistsItem: Artist) {
        // Fields are passed as they are, nullable or not. Unlike loadArtists, this does not reset
        // the empty state when it subscribes.
        val disposable = interactor.unfollowArtist(
                artistsItem.saleInfoIdx,
                artistsItem.artistIdx,
                artistsItem.artistName,
                artistsItem.artistOriginYear)
                .doOnSubscribe {
                    viewState.showProgressBar(true)
                }
                .doOnEvent { _, _ ->
                    viewState.showProgressBar(false)
                }
                .subscribe({ response ->
                    when {
                        // The flag is compared ignoring case, so "y" also counts as success.
                        // Success reloads the full list rather than removing the one row.
                        response.successYn != null && response.successYn.equals("Y", true) ->
                            loadArtists()
                        // When the flag is missing or not "Y", a non-empty limitAlert is shown as
                        // given; otherwise the fixed English message below is used.
                        !response.limitAlert.isNullOrEmpty() -> {
                            viewState.showErrorMessage(response.limitAlert)
                        }
                        else -> viewState.showErrorMessage("Something went wrong, please try again later")
                    }
                }, { e ->
                    when (e) {
                        is NoInternetConnectionException -> viewState.showEmptyState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                        is DefaultException -> viewState.showErrorMessage(e.details)
                        else -> viewState.showErrorMessage(e.message)
                    }
                })
        connect(disposable)
    }
}
