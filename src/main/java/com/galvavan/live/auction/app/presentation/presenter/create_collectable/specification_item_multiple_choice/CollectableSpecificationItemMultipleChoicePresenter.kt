/*
 * Backs a multiple-choice picker for one specification section of a collection item being created:
 * MATERIAL, SIGNATURE, or any other section string, which is treated as damages. On first attach
 * it copies that section's current selection out of the shared newSpecificationTemp, loads the
 * first page, and marks each loaded item whose id matches a selected one. Search text is debounced
 * by 500 ms before the list reloads from offset 0, and scrolling near the end appends further
 * pages of 50 while the last page came back full. Taps toggle items in a working selection that
 * only doneClicked writes back before exiting; back exits without saving. Every section lookup
 * uses !!, so newSpecificationTemp must be non-null before this presenter runs.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_multiple_choice

import androidx.annotation.StringRes
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemMultipleChoiceInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import toothpick.InjectConstructor

@InjectConstructor
class CollectableSpecificationItemMultipleChoicePresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    @CollectableSpecificationSection private var section: String,
    private val multipleChoiceInteractor: CollectableSpecificationItemMultipleChoiceInteractor,
) : BasePresenter<CollectableSpecificationItemMultipleChoiceView>() {

    /**
     * Last text passed to searchChanged, reused by refresh and paging so they keep the current
     * filter.
     */
    private var savedQuery = ""
    /**
     * Pending debounce timer; it is disposed on every new query so that only the latest one fires.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Keeps onListScrolled from starting a second page load while one is in flight.
     */
    private var isLoadingData = false
    /**
     * Becomes false once a page returns fewer than 50 items, and always for SIGNATURE.
     */
    private var canLoadNextPage = true
    /**
     * All loaded pages in display order; its size is the offset of the next page.
     */
    private var currentList: MutableList<NewSpecificationItem> = mutableListOf()
    /**
     * Working selection, matched to list items by id; saveItems hands this very list to
     * newSpecificationTemp.
     */
    private var selectedItems: MutableList<NewSpecificationItem> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The selection must be filled before loadItems so that loaded items can be marked as
        // selected.
        selectedItems.addAll(getSelectedItems())
        viewState.setupToolbar(getScreenTitle())
        viewState.initItemList()

        // Signatures are fetched without a query, so search has nothing to filter.
        if (section == "SIGNATURE") viewState.hideSearchView()

        loadItems(savedQuery, true)
        viewState.enableDoneButton(selectedItems.isNotEmpty())
    }

    private fun getSelectedItems() = when (section) {
        "MATERIAL" -> newCollectionItem.newSpecificationTemp!!.materials
        "SIGNATURE" -> newCollectionItem.newSpecificationTemp!!.signatures
        else -> newCollectionItem.newSpecificationTemp!!.damages
    }

    @StringRes
    private fun getScreenTitle() = when (section) {
        "MATERIAL" -> R.string.artwork_specification_material_screen_title
        "SIGNATURE" -> R.string.artwork_specification_signature_screen_title
        else -> R.string.artwork_specification_damage_screen_title
    }

    /**
     * Refresh starts at offset 0; after two full pages currentList.size is 100, so the next page
     * asks for offset 100 with a limit of 50.
     */
    private fun loadItems(query: String, isRefresh: Boolean = false) {
        val offset = if (isRefresh) 0 else currentList.size

        connect(when (section) {
            "MATERIAL" -> multipleChoiceInteractor.getMaterials(
                query,
                50,
                offset
            )
            "SIGNATURE" -> multipleChoiceInteractor.getSignatures()
            else -> multipleChoiceInteractor.getDamages(
                query,
                50,
                offset
            )
        }
            .doOnSubscribe {
                // Only refreshes show the progress bar; doOnEvent below hides it and clears the
                // flag on both success and error.
                if (isRefresh) viewState.showProgressBar(true)
                isLoadingData = true
            }
            .doOnEvent { _, _ ->
                viewState.showProgressBar(false)
                isLoadingData = false
            }
            .subscribe({
                // A full page of 50 suggests more may follow; a page of 37 stops paging.
                canLoadNextPage = it.size == 50

                // Signatures come as a single unpaged list
                if (section == "SIGNATURE") canLoadNextPage = false

                // A refresh replaces the list and updates the empty state for the query; a page
                // load only appends.
                if (isRefresh) {
                    viewState.showEmptyState(it.isEmpty(), query)
                    currentList.clear()
                }

                // Items are matched by id rather than by identity, so fresh objects from the
                // server still show as selected.
                it.forEach { model ->
                    var isSelected = false
                    selectedItems.forEach {
                        if (it.id == model.id) {
                            isSelected = true
                        }
                    }
                    model.isSelected = isSelected
                }

                currentList.addAll(it)

                viewState.setupLoadedItemsToList(currentList)
            }, {
                // DefaultException carries its own details text; other errors fall back to the
                // throwable's message, which may be null.
                if (it is DefaultException) {
                    viewState.showErrorMessage(it.details)
                } else {
                    viewState.showErrorMessage(it.message)
                }
            })
        )
    }

    fun onRefreshCalled() {
        loadItems(savedQuery, true)
    }

    /**
     * A null query is ignored. Typing "o", "oa", "oak" within 500 ms disposes the first two
     * timers, so only one load for "oak" runs.
     */
    fun searchChanged(query: String?, submitClicked: Boolean = false) {
        if (query != null) {
            this.savedQuery = query

            searchDisposable?.dispose()

            // The timer is observed on the main thread, so loadItems and its view calls run there.
            searchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    loadItems(query, true)
                }
                .subscribe()
                .also { connect(it) }
        }
    }

    /**
     * Looks up the item by id so that removal works even when the selected instance is a different
     * object from the clicked one.
     */
    fun onItemClicked(item: NewSpecificationItem) {
        var selectedIndex = -1
        selectedItems.forEachIndexed { index, newSpecificationItem ->
            if (newSpecificationItem.id == item.id) selectedIndex = index
        }

        item.isSelected = !item.isSelected

        if (selectedIndex == -1) {
            selectedItems.add(item)
        } else {
            selectedItems.removeAt(selectedIndex)
        }

        // Resubmits currentList so that the view redraws with the changed isSelected flag.
        viewState.setupLoadedItemsToList(currentList)

        viewState.enableDoneButton(selectedItems.isNotEmpty())
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    /**
     * The selection is saved before exit so that the previous screen sees it.
     */
    fun doneClicked() {
        saveItems()

        flowRouter.exit()
    }

    /**
     * Assigns the list reference itself, so newSpecificationTemp and this presenter then share one
     * list.
     */
    private fun saveItems() {
        when (section) {
            "MATERIAL" -> newCollectionItem.newSpecificationTemp!!.materials =
                selectedItems
            "SIGNATURE" -> newCollectionItem.newSpecificationTemp!!.signatures =
                selectedItems
            else -> newCollectionItem.newSpecificationTemp!!.damages = selectedItems
        }
    }

    /**
     * With 100 items loaded, position 75 gives 75 >= 100 - 25 and requests the page at offset 100,
     * provided the last page was full and no load is running.
     */
    fun onListScrolled(totalItemCount: Int, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        if (canLoadNextPage && !isLoadingData && lastVisibleItemPosition >= totalItemCount - 25 && firstVisibleItemPosition >= 0) {
            loadItems(savedQuery)
        }
    }
}
