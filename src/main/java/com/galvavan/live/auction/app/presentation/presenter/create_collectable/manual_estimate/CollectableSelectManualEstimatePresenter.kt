/*
 * Lets the user pick one earlier price record as the manual estimate of a collectable being
 * created: the acquisition, an appraisal, or a previous sale with a known price. On first attach
 * the presenter builds one list from the shared new collection item, restores the earlier choice
 * by id and pushes the list to the view. Clicks toggle that id and push the same list again. Done
 * sends the chosen type and id through the interactor, and only on success writes a ManualEstimate
 * back into the shared item and leaves the flow.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.manual_estimate

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectManualPriceInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimatePrice
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor
import type.ManualEstimateTypeEnum

@InjectConstructor
class CollectableSelectManualEstimatePresenter(
    @NewCollection private var newCollectionItem: NewCollectionItem,
    private val flowRouter: FlowRouter,
    private val interactor: CollectableSelectManualPriceInteractor): BasePresenter<CollectableSelectManualEstimateView>() {

    /**
     * Built once in createList and then changed in place. The view receives this same list object
     * on every push, so its isSelected flags are the selection the view shows.
     */
    private var currentList = mutableListOf<ManualEstimatePrice>()
    /**
     * Zero means nothing is selected, and the done button is enabled exactly when this is
     * non-zero.
     */
    private var selectedItemId: Int = 0
    /**
     * The item behind selectedItemId, which doneClicked uses both for the request and to choose
     * which ManualEstimate to build.
     */
    private var selectedManualEstimatePrice: ManualEstimatePrice? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar(R.string.select_manual_price_screen_title)
        viewState.initItemList()

        // Restores a choice made on an earlier visit, because the manual estimate is stored on the
        // shared item. With no earlier choice the id stays 0.
        val oldSelectedId = newCollectionItem?.manualEstimate?.id
        if (oldSelectedId != null) {
            selectedItemId = oldSelectedId
        }

        createList()
        viewState.enableDoneButton(selectedItemId != 0)
    }

    /**
     * Order is the acquisition, then appraisals, then previous sales. Sales whose price is unknown
     * are dropped, so they cannot become the estimate.
     */
    private fun createList() {
        if (newCollectionItem?.newAcquired != null) {
            currentList.add(newCollectionItem!!.newAcquired!!)
        }
        if (newCollectionItem?.newAppraisal != null) {
            currentList.addAll(newCollectionItem!!.newAppraisal!!)
        }
        if (newCollectionItem?.newPreviousSale != null) {
            val previousSaleListWithoutUnknownItems = newCollectionItem!!.newPreviousSale!!.filterNot {
                it.unknownPrice
            }
            currentList.addAll(previousSaleListWithoutUnknownItems)
        }

        setSelectionInList()
        // Matching is by id alone, so the first item carrying the restored id is taken.
        selectedManualEstimatePrice = currentList.firstOrNull {
            it.getItemId() == selectedItemId
        }

        viewState.setupItemsToList(currentList)
    }

    private fun setSelectionInList() {
        for (item in currentList) {
            item.isSelected = item.getItemId() == selectedItemId
        }
    }

    /**
     * Toggles the selection: clicking the selected item clears it, and any other item replaces it.
     * For example, with 5 selected, clicking 5 gives 0 and a disabled button, while clicking 7
     * gives 7.
     */
    fun onItemClicked(item: ManualEstimatePrice) {
        if (selectedItemId == item.getItemId()) {
            selectedItemId = 0
            selectedManualEstimatePrice = null
        } else {
            selectedItemId = item.getItemId()
            selectedManualEstimatePrice = item
        }

        setSelectionInList()

        viewState.setupItemsToList(currentList)
        viewState.enableDoneButton(selectedItemId != 0)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    /**
     * Needs a collectable id and a selected item. Each !! throws a NullPointerException if either
     * is missing.
     */
    fun doneClicked() {
        val updateFromMutation = interactor.updateUserCollectable(
            collectableId = newCollectionItem?.collectableId!!,
            type = selectedManualEstimatePrice?.getType()!!,
            typeId = selectedManualEstimatePrice?.getItemId()!!)
            .doOnSubscribe {
                // Progress is shown on subscribe and hidden by doOnEvent on success and on error
                // alike.
                viewState.showProgressBar(true)
            }.doOnEvent { _, _ ->
                viewState.showProgressBar(false)
            }.subscribe({
                when(selectedManualEstimatePrice) {
                    is NewAcquired -> {
                        val item = selectedManualEstimatePrice as NewAcquired

                        // With no date the label starts with a space, as in " Acquired".
                        val label = String.format("%s %s", item.date ?: "", "Acquired")

                        // The write lands on the injected shared item, so other holders of that
                        // instance see the new estimate after this screen exits.
                        newCollectionItem?.manualEstimate = ManualEstimate(
                            id = item.id,
                            type = ManualEstimateTypeEnum.ACQUIRED,
                            currentPrice = item.value,
                            currency = item.currencyCode,
                            currencySymbol = item.currencySymbol,
                            info = label)
                    }
                    is NewAppraisalItem -> {
                        val item = selectedManualEstimatePrice as NewAppraisalItem

                        val label = String.format("%s %s", item.date ?: "", "Appraisal")

                        newCollectionItem?.manualEstimate = ManualEstimate(
                            id = item.id,
                            type = ManualEstimateTypeEnum.APPRAISAL,
                            currentPrice = item.value,
                            currency = item.currencyCode,
                            currencySymbol = item.currencySymbol,
                            info = label)
                    }
                    is NewPreviousSaleItem -> {
                        val item = selectedManualEstimatePrice as NewPreviousSaleItem

                        val label = String.format("%s %s", item.date ?: "", "Previous Sale")

                        newCollectionItem?.manualEstimate = ManualEstimate(
                            id = item.id,
                            type = ManualEstimateTypeEnum.COLLECTABLE_SALE,
                            currentPrice = item.value,
                            currency = item.currencyCode,
                            currencySymbol = item.currencySymbol,
                            info = label)
                    }
                    else -> {
                        flowRouter.exit()
                    }
                }

                flowRouter.exit()

            }, { error ->
                when (error) {
                    is DefaultException -> {
                        // A DefaultException shows its details, and any other error shows its
                        // message, which can be null.
                        viewState.showErrorMessage(error.details)
                    }
                    else -> {
                        viewState.showErrorMessage(error.message)
                    }
                }
            })

        // The subscription is handed to BasePresenter's connect rather than kept here.
        connect(updateFromMutation)
    }
}
