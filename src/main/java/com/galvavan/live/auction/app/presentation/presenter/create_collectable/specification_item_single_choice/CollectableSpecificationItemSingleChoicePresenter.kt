/*
 * Drives a screen where the user picks a signature or condition entry for a collectable being
 * created. On first attach it copies the entries already chosen in the shared NewCollectionItem,
 * loads the options from the interactor and marks those that match. Clicks then keep at most one
 * choice, and only doneClicked writes that choice back before leaving. The section string selects
 * the branch everywhere: "SIGNATURE" means signatures, and any other value means conditions.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.specification_item_single_choice

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.CollectableSpecificationSection
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSpecificationItemSingleChoiceInteractor
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecificationItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

@InjectConstructor
class CollectableSpecificationItemSingleChoicePresenter(
    private val flowRouter: FlowRouter,
    @NewCollection private var newCollectionItem: NewCollectionItem,
    @CollectableSpecificationSection private var section: String,
    private val interactor: CollectableSpecificationItemSingleChoiceInteractor
) : BasePresenter<CollectableSpecificationItemSingleChoiceView>() {

    /**
     * These are the last loaded options; click handling re-marks these same objects and sends them
     * to the view again.
     */
    private var currentList: List<NewSpecificationItem> = mutableListOf()
    /**
     * This is a working copy filled by addAll, so the stored list stays unchanged until saveItems.
     */
    private var selectedItems: MutableList<NewSpecificationItem> = mutableListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        selectedItems.addAll(
            getSelectedItems()
        )
        viewState.setupToolbar(getScreenTitle())
        viewState.initItemList()
        loadItems()
        // Done starts enabled only if entries were already chosen.
        viewState.enableDoneButton(selectedItems.isNotEmpty())
    }

    /**
     * newSpecificationTemp must be non-null here, or the !! throws.
     */
    private fun getSelectedItems() = if (section == "SIGNATURE")
        newCollectionItem.newSpecificationTemp!!.signatures
    else
        newCollectionItem.newSpecificationTemp!!.conditions

    private fun getScreenTitle() = if (section == "SIGNATURE")
        R.string.artwork_specification_signature_screen_title
    else
        R.string.artwork_specification_condition_screen_title

    /**
     * Progress shows on subscribe and hides on success or error alike; a DefaultException shows
     * its details, and any other error shows its message.
     */
    private fun loadItems() {
        connect(
            (if (section == "SIGNATURE")
                interactor.getSignatures()
            else
                interactor.getConditions())
                .doOnSubscribe { viewState.showProgressBar(true) }
                .doOnEvent { newSpecificationItems, throwable -> viewState.showProgressBar(false) }
                .subscribe({ items ->
                    currentList =
                        items
                    handleResponseList(
                        currentList
                    )
                }
                ) { e ->
                    if (e is DefaultException) {
                        viewState.showErrorMessage((e as DefaultException).details)
                    } else {
                        viewState.showErrorMessage(e.message)
                    }
                }
        )
    }

    /**
     * Marks items by name against selectedItems. For example, chosen ["Signed"] with loaded
     * ["Signed", "Unsigned"] gives true, false.
     */
    private fun handleResponseList(list: List<NewSpecificationItem>) {
        for (i in list) {
            var isSelected = false
            for (j in selectedItems) {
                if (j.name == i.name) {
                    isSelected = true
                }
            }
            i.isSelected = isSelected
        }
        viewState.setupLoadedItemsToList(list)
    }

    fun onRefreshCalled() {
        loadItems()
    }

    /**
     * Matches by name but re-marks by id, and always clears first, so selectedItems ends with zero
     * or one item. With A chosen, clicking B gives [B]; clicking B again gives [].
     */
    fun onItemClicked(item: NewSpecificationItem) {
        var isContains = false
        for (specification in selectedItems) {
            if (item.name == specification.name) {
                isContains = true
            }
        }
        selectedItems.clear()
        if (isContains) {
            for (i in currentList) {
                i.isSelected = false
            }
        } else {
            item.isSelected = true
            selectedItems.add(item)
            for (i in currentList) {
                i.isSelected = item.id == i.id
            }
        }
        viewState.setupLoadedItemsToList(currentList)
        viewState.enableDoneButton(selectedItems.isNotEmpty())
    }

    /**
     * Leaves without saveItems, so the stored choice is kept as it was.
     */
    fun onBackClicked() {
        flowRouter.exit()
    }

    fun doneClicked() {
        saveItems()
        flowRouter.exit()
    }

    /**
     * The selectedItems list itself, not a copy, is assigned to the chosen field.
     */
    private fun saveItems() {
        if (section == "SIGNATURE") {
            newCollectionItem.newSpecificationTemp!!.signatures = selectedItems
        } else {
            newCollectionItem.newSpecificationTemp!!.conditions = selectedItems
        }
    }
}
