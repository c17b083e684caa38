/*
 * Lets the user pick one currency for a draft collectable and writes the chosen code back into the
 * shared NewCollectionItem. On first attach it sets up the view, loads currencies through the
 * interactor and preselects the code already stored for the screen string. Clicks then move the
 * selection within the loaded list, and doneClicked stores it under the same screen string before
 * leaving. The selection lives in selectedCurrencyCode, where an empty string means none, and is
 * mirrored into each Currency's isSelected flag.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.currency

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.di.qualifier.Screen
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableCurrencyListInteractor
import com.galvavan.live.auction.app.presentation.entity.Currency
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
class CollectableCurrencyListPresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    @Screen private var screen: String,
    private val interactor: CollectableCurrencyListInteractor
) : BasePresenter<CollectableCurrencyListView>() {

    /**
     * Last list received from the interactor; its Currency objects are changed in place when the
     * selection moves, and the same list is passed to the view again.
     */
    private var currentList: List<Currency> = ArrayList()
    /**
     * Empty means nothing is selected; this emptiness check drives the done button in both
     * onFirstViewAttach and onItemClicked.
     */
    private var selectedCurrencyCode = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar(R.string.currency_list_screen_title)
        viewState.initItemList()
        loadItems()

        // Preselect the currency already stored for the screen that opened this list
        selectedCurrencyCode = when (screen) {
            "COLLECTABLE_ACQUIRED" ->
                newCollectionItem.newAcquiredTemp?.currencyCode ?: ""

            "COLLECTABLE_APPRAISAL" ->
                newCollectionItem.newAppraisalItemTemp?.currencyCode ?: ""

            "COLLECTABLE_PREVIOUS_SALE" ->
                newCollectionItem.newPreviousSaleItemTemp?.currencyCode ?: ""

            "COLLECTABLE_MANUAL_PRICE" ->
                newCollectionItem.newManualPriceCurrencyCodeTemp ?: ""

            else -> ""
        }
        // A screen with no stored code, or a screen string not matched above, leaves the button
        // disabled.
        viewState.enableDoneButton(!selectedCurrencyCode.isEmpty())

    }

    private fun loadItems() {
        // The progress bar is shown on subscribe and hidden by doOnEvent, which runs after either
        // success or error.
        val disposable = interactor.getCollectableCurrency()
            .doOnSubscribe { viewState.showProgressBar(true) }
            .doOnEvent { _, _ ->
                viewState.showProgressBar(false)
            }
            .subscribe({
                currentList = it
                handleResponseList(currentList)
            }, {
                // A DefaultException shows its details field; any other throwable shows its
                // message, which may be null.
                if (it is DefaultException) {
                    viewState.showErrorMessage(it.details)
                } else {
                    viewState.showErrorMessage(it.message)
                }
            })

        connect(disposable)
    }

    /**
     * Only marks the item whose code matches and never clears a flag; for example, with "EUR"
     * stored, only the EUR row is set to selected.
     */
    private fun handleResponseList(list: List<Currency>) {
        list.forEach {
            if (selectedCurrencyCode == it.code) {
                it.isSelected = true
            }
        }
        viewState.setupLoadedItemsToList(list)
    }

    fun onRefreshCalled() {
        loadItems()
    }

    /**
     * With "USD" selected, clicking USD sets the code to "" and clears every flag, which disables
     * done; clicking EUR instead sets "EUR" and leaves only the EUR row flagged.
     */
    fun onItemClicked(item: Currency) {
        // Clicking the selected currency again clears the selection
        selectedCurrencyCode = if (selectedCurrencyCode == item.code) "" else item.code!!

        if (selectedCurrencyCode.isEmpty()) {
            currentList.forEach {
                it.isSelected = false
            }
        } else {
            currentList.forEach {
                it.isSelected = item.code == it.code
            }
        }

        viewState.setupLoadedItemsToList(currentList)
        viewState.enableDoneButton(selectedCurrencyCode.isNotEmpty())
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    /**
     * Uses the same screen strings as onFirstViewAttach; a null temp object makes the safe call
     * skip the write, and an unmatched screen writes nothing, but the router exits in every case.
     */
    fun doneClicked() {
        when (screen) {
            "COLLECTABLE_APPRAISAL" -> {
                newCollectionItem.newAppraisalItemTemp?.currencyCode = selectedCurrencyCode
            }
            "COLLECTABLE_PREVIOUS_SALE" -> {
                newCollectionItem.newPreviousSaleItemTemp?.currencyCode = selectedCurrencyCode
            }
            "COLLECTABLE_ACQUIRED" -> {
                newCollectionItem.newAcquiredTemp?.currencyCode = selectedCurrencyCode
            }
            "COLLECTABLE_MANUAL_PRICE" -> {
                newCollectionItem.newManualPriceCurrencyCodeTemp = selectedCurrencyCode
            }
        }
        flowRouter.exit()
    }
}
