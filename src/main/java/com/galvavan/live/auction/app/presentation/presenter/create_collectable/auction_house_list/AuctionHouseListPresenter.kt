/*
 * Runs a selectable list of auction houses. It loads items from the interactor filtered by the
 * saved search text, marks the item that matches the current selection, and on done writes the
 * chosen id and name into the shared NewCollectionItem. The screen string picks which temporary
 * entry, previous sale or acquired, is read at first attach and written on done; any other value
 * reads and writes nothing. selectedAuctionId and selectedAuctionName hold the selection, with -1
 * and "" meaning none, and the done button is enabled only while an id is selected.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.auction_house_list

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.Screen
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAuctionHouseListInteractor
import com.galvavan.live.auction.app.presentation.entity.auction.AuctionHouseItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import toothpick.InjectConstructor
import java.util.concurrent.TimeUnit

@InjectConstructor
class AuctionHouseListPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    @Screen private var screen: String,
    private val interactor: CollectableAuctionHouseListInteractor
) :
    BasePresenter<AuctionHouseListView>() {
    /**
     * This disposable is not passed to connect, so onDestroy disposes it directly.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Kept so that starting a new load cancels the previous one before a stale response can
     * replace newer results.
     */
    private var loadDisposable: Disposable? = null

    /**
     * These are the last loaded items. onItemClicked changes isSelected on these same objects and
     * sends them to the view again.
     */
    private var currentList: List<AuctionHouseItem> = ArrayList()

    /**
     * -1 is the "nothing selected" value, and the done button is enabled only when the id differs
     * from it.
     */
    private var selectedAuctionId: Int = -1
    private var selectedAuctionName: String = ""

    /**
     * The query starts empty, so the first load passes "" as the query.
     */
    private var savedQuery = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar(R.string.auction_house_list_screen_title)
        viewState.initItemList()

        loadItems()

        when (screen) {
            "COLLECTABLE_PREVIOUS_SALE" -> {
                // If the temporary entry is null, the elvis defaults give -1 and "", so nothing is
                // preselected.
                selectedAuctionId = newCollectionItem.newPreviousSaleItemTemp?.auctionId ?: -1
                selectedAuctionName = newCollectionItem.newPreviousSaleItemTemp?.auctionName ?: ""
            }

            "COLLECTABLE_ACQUIRED" -> {
                selectedAuctionId = newCollectionItem.newAcquiredTemp?.auctionId ?: -1
                selectedAuctionName = newCollectionItem.newAcquiredTemp?.auctionName ?: ""
            }

            else -> {
                selectedAuctionId = -1
                selectedAuctionName = ""
            }
        }

        viewState.enableDoneButton(selectedAuctionId != -1)
    }

    private fun loadItems() {
        // Disposing the previous subscription also stops its progress and result callbacks from
        // reaching the view.
        loadDisposable?.dispose()
        val disposable = interactor.getAuctionHouseList(50, 0, savedQuery)
            .doOnSubscribe {
                viewState.showProgressBar(true)
            }
            .doOnEvent { _, _ ->
                viewState.showProgressBar(false)
            }
            .subscribe({
                // The empty-state flag and the query are sent before the list itself.
                viewState.showEmptyState(it.isEmpty(), savedQuery)

                currentList = it

                handleResponseList(currentList)
            }, {
                // A DefaultException shows its details. Any other error shows its message, which
                // may be null.
                if (it is DefaultException) {
                    viewState.showErrorMessage(it.details)
                } else {
                    viewState.showErrorMessage(it.message)
                }
            })
        loadDisposable = disposable
        connect(disposable)
    }

    private fun handleResponseList(it: List<AuctionHouseItem>) {
        for (auctionHouseItem in it) {
            // Items with a null id are never marked. Items that do not match are left as they
            // came, because this loop only sets the flag to true.
            if (auctionHouseItem.id != null && selectedAuctionId == auctionHouseItem.id) {
                auctionHouseItem.isSelected = true
            }
        }

        viewState.setupLoadedItemsToList(it)
    }

    fun onRefreshCalled() {
        loadItems()
    }

    fun onItemClicked(item: AuctionHouseItem) {
        // Example of the toggle: with 7 selected, clicking item 7 resets to -1 and ""; clicking
        // item 9 instead selects 9 with its name.
        if (selectedAuctionId == item.id) {
            selectedAuctionId = -1
            selectedAuctionName = ""
        } else {
            // The !! operators throw if a clicked item has a null id or name.
            selectedAuctionId = item.id!!
            selectedAuctionName = item.name!!
        }

        if (selectedAuctionId == -1) {
            for (auctionHouseItem in currentList) {
                auctionHouseItem.isSelected = false
            }
        } else {
            // Only the item whose id equals the clicked id stays marked, which clears any previous
            // mark in the same pass.
            for (auctionHouseItem in currentList) {
                auctionHouseItem.isSelected = item.id == auctionHouseItem.id
            }
        }

        viewState.setupLoadedItemsToList(currentList)
        viewState.enableDoneButton(selectedAuctionId != -1)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    fun doneClicked() {
        // Optional chaining skips both writes when the matching temporary entry is null, and other
        // screen values write nothing before exiting.
        when (screen) {
            "COLLECTABLE_PREVIOUS_SALE" -> {
                newCollectionItem.newPreviousSaleItemTemp?.auctionId = selectedAuctionId
                newCollectionItem.newPreviousSaleItemTemp?.auctionName = selectedAuctionName
            }

            "COLLECTABLE_ACQUIRED" -> {
                newCollectionItem.newAcquiredTemp?.auctionId = selectedAuctionId
                newCollectionItem.newAcquiredTemp?.auctionName = selectedAuctionName
            }
        }

        flowRouter.exit()
    }

    fun searchChanged(query: String?, submitClicked: Boolean = false) {
        // A null query is ignored, so the saved query and any pending reload stay as they were.
        if (query == null) return

        savedQuery = query

        // Reload only after the query has stayed unchanged for a short delay
        searchDisposable?.dispose()
        // Example: typing "a" and then "ab" within 500 ms disposes the first timer, so only one
        // load runs, for "ab". The completion is observed on the main thread, so loadItems and its
        // view calls run there.
        searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                loadItems()
            }
            .subscribe()
    }

    override fun onDestroy() {
        // The search timer is disposed here because it was never passed to connect.
        searchDisposable?.dispose()
        super.onDestroy()
    }

}
