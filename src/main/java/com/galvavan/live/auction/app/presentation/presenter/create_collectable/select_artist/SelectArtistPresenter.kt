/*
 * Drives the artist picker. It loads artists from the interactor in pages of 50 and collects them
 * in currentList, then pushes the whole list to the view after each change, with at most one item
 * marked as selected. Search text waits for 500 ms of quiet before a fresh first page loads, and
 * scrolling near the end fetches the next page. The selection is read from and written back to the
 * shared newCollectionItem, which is also handed to the create-artist screen.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_artist

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.SelectArtistInteractor
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import toothpick.InjectConstructor

@InjectConstructor
class SelectArtistPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    private val interactor: SelectArtistInteractor
) : BasePresenter<SelectArtistView>() {

    private var searchDisposable: Disposable? = null
    private var isLoadingData = false
    private var selectedArtist: Artist? = null
    private var savedQuery = ""
    private var currentList: MutableList<Artist> = mutableListOf()
    /**
     * Set after each page: it is true only when the page held exactly 50 artists, so a shorter
     * page stops scroll paging until the next refresh.
     */
    private var canLoadNextPage = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar(R.string.select_artist_screen_title)
        viewState.initArtistList()
    }

    /**
     * Runs on every attach, not only the first, so the first page reloads and the selection is
     * re-read from newImageInfoTemp each time the screen is shown again.
     */
    override fun attachView(view: SelectArtistView?) {
        super.attachView(view)
        loadArtists(savedQuery, refresh = true)
        selectedArtist = newCollectionItem.newImageInfoTemp?.artist
        viewState.enableDoneButton(selectedArtist != null)
    }

    private fun loadArtists(query: String, refresh: Boolean = false) {
        // A refresh starts at 0; otherwise skip is the number already loaded. For example, two
        // full pages give skip 100, so the request asks for items 100 to 149.
        val skip = if (refresh) 0 else currentList.size
        val getArtistsDisposable = interactor.getArtists(query, 50, skip)
            .doOnSubscribe {
                if (refresh)
                    viewState.showProgressBar(true)
                // The loading flag is set for every request but the progress bar only for
                // refreshes; doOnEvent clears both on success and on error alike.
                isLoadingData = true
            }
            .doOnEvent { _, _ ->
                viewState.showProgressBar(false)
                isLoadingData = false
            }
            .subscribe({
                canLoadNextPage = it.size == 50

                if (refresh) {
                    viewState.showEmptyState(it.isEmpty(), query)
                    currentList.clear()
                }

                it.forEach { artist ->
                    artist.isSelectedArtist = selectedArtist?.artistIdx == artist.artistIdx
                }
                currentList.addAll(it)
                viewState.setupArtistsToList(currentList)
            }, {
                // DefaultException carries its text in details; other errors fall back to message,
                // which can be null.
                if (it is DefaultException) {
                    viewState.showErrorMessage(it.details)
                } else {
                    viewState.showErrorMessage(it.message)
                }
            })
        connect(getArtistsDisposable)
    }

    fun onRefreshCalled() {
        loadArtists(savedQuery, refresh = true)
    }

    fun searchChanged(query: String?, submitClicked: Boolean = false) {
        query ?: return

        // Stored before the delay, so scroll paging and later refreshes use the newest text even
        // when this timer is disposed by the next keystroke.
        savedQuery = query
        // Debounce input before reloading the list
        searchDisposable?.dispose()
        searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                loadArtists(query, refresh = true)
            }
            .subscribe()
    }

    fun artistItemClicked(artist: Artist) {
        selectedArtist =
            if (selectedArtist?.artistIdx == artist.artistIdx) null else artist
        currentList.forEach { it.isSelectedArtist = selectedArtist?.artistIdx == it.artistIdx }
        viewState.setupArtistsToList(currentList)
        viewState.enableDoneButton(selectedArtist != null)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    fun addArtistClicked() {
        flowRouter.replaceScreen(Screens.UploadArtwork.CreateArtist(newCollectionItem))
    }

    fun doneClicked() {
        // newArtist is cleared so that only the picked existing artist remains. If
        // newImageInfoTemp is null, nothing is stored but the screen still exits.
        newCollectionItem.newImageInfoTemp?.newArtist = null
        newCollectionItem.newImageInfoTemp?.artist = selectedArtist
        flowRouter.exit()
    }

    fun onListScrolled(totalItemCount: Int, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        // Fetch the next page once the user is within 25 items of the end
        if (canLoadNextPage && !isLoadingData &&
            lastVisibleItemPosition >= totalItemCount - 25 && firstVisibleItemPosition >= 0
        ) {
            // For example, with totalItemCount 80 and last visible position 55, 55 >= 80 - 25
            // holds, so loading continues from skip 80. isLoadingData blocks repeats while the
            // request is in flight, and a negative first position blocks it entirely.
            loadArtists(savedQuery)
        }
    }

}
