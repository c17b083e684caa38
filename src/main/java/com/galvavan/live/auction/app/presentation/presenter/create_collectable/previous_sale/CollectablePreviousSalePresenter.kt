/*
 * Runs the previous-sales step of creating a collectable. It fills the view from the
 * newPreviousSale list of the injected NewCollectionItem and sends edit and add actions to the
 * sale item screen. Deletions go through the interactor, and the local list changes only after the
 * interactor succeeds. The same NewCollectionItem instance is passed to the item screen, and
 * attachView reads its list again on every attach. Progress and errors from each call are sent
 * back through viewState.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.previous_sale

import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePreviousSaleInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.presentation.entity.create_collectable.MachineEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

/**
 * Toothpick builds this presenter through its constructor, and newCollectionItem is the instance
 * bound under the NewCollection qualifier.
 */
@InjectConstructor
class CollectablePreviousSalePresenter(private val flowRouter: FlowRouter,
                                       @NewCollection private var newCollectionItem: NewCollectionItem,
                                       private val interactor: CollectablePreviousSaleInteractor) : BasePresenter<CollectablePreviousSaleView>() {

    /**
     * Runs once per presenter, so the toolbar is set up once. Its AddToEndSingle strategy lets
     * Moxy re-apply it to views that attach later.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setupToolbar()
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so coming back from the item screen re-sends
     * the current list.
     */
    override fun attachView(view: CollectablePreviousSaleView?) {
        super.attachView(view)

        // A null list counts as empty: null gives showEmptyState(true), and a list of two sales
        // gives false.
        viewState.showEmptyState(newCollectionItem.newPreviousSale?.isEmpty() ?: true)
        viewState.setupInitialData()
        viewState.notifyList(newCollectionItem.newPreviousSale ?: arrayListOf())
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    /**
     * Only asks for confirmation, and deleteConfirmed does the removal. The dialog command uses
     * Skip, so a call made while no view is attached is dropped.
     */
    fun deleteClicked(appraisalId: Int) {
        viewState.showDeleteConfirmationDialog(appraisalId)
    }

    fun deleteConfirmed(saleId: Int) {
        // Progress turns on at subscribe and off on either success or error through doOnEvent.
        val disposable = interactor.removePreviousSale(saleId)
                .doOnSubscribe {
                    viewState.showProgress(true)
                }
                .doOnEvent { _, _ ->
                    viewState.showProgress(false)
                }
                .subscribe({
                    // The loop has no break, so with duplicate ids the last match is removed. If
                    // no sale has the id, item stays null.
                    var item: NewPreviousSaleItem? = null

                    for (previousAppraisal in newCollectionItem.newPreviousSale ?: arrayListOf()) {
                        if (saleId == previousAppraisal.id) {
                            item = previousAppraisal
                        }
                    }

                    newCollectionItem.newPreviousSale?.remove(item)

                    // The list is sent before the empty state. For example, removing the only sale
                    // sends an empty list and then showEmptyState(true).
                    viewState.notifyList(newCollectionItem.newPreviousSale!!)
                    viewState.showEmptyState(newCollectionItem.newPreviousSale?.isEmpty() ?: true)

                }, { exception ->
                    when (exception) {
                        is DefaultException -> {
                            // DefaultException carries its text in details. Other errors fall back
                            // to message, which may be null.
                            viewState.showErrorMessage(exception.details)
                        }

                        else -> viewState.showErrorMessage(exception.message)
                    }
                })

        connect(disposable)
    }

    private fun setupNewManualEstimate() {
        val manualEstimate = AppUtils.getManualEstimateData(newCollectionItem)

        val disposable = interactor.updateCollectable(newCollectionItem.collectableId!!, manualEstimate)
                .doOnSubscribe {
                    viewState.showProgress(true)
                }
                .doOnEvent { _, _ ->
                    viewState.showProgress(false)
                }
                .subscribe({ response ->
                    when (manualEstimate) {
                        null -> {
                            newCollectionItem.manualEstimate = null
                            newCollectionItem.machineEstimate = MachineEstimate(response.data?.updateCollectable?.machineEstimatedPrice,
                                    response.data?.updateCollectable?.currentEstimatedPriceLow,
                                    response.data?.updateCollectable?.currentEstimatedPriceHigh,
                                    response.data?.updateCollectable?.priceChange12mo,
                                    response.data?.updateCollectable?.priceMomentum12mo)
                        }

                        else -> {
                            manualEstimate.indexToMarket = response.data?.updateCollectable?.indexToMarket ?: false
                            newCollectionItem.manualEstimate = manualEstimate
                        }
                    }

                }, { exception ->
                    when (exception) {
                        is DefaultException -> {
                            viewState.showErrorMessage(exception.details)
                        }

                        else -> viewState.showErrorMessage(exception.message)
                    }
                })

        connect(disposable)
    }

    fun editClicked(saleId: Int) {
        // Opens the item screen for an existing sale, passing the shared newCollectionItem along
        // with the sale id.
        flowRouter.navigateTo(Screens.UploadArtwork.CollectablePreviousSaleItem(newCollectionItem, saleId))
    }

    fun addNewAppraisalClicked() {
        // Opens the same item screen as editClicked, but passes -1 in place of an existing sale
        // id.
        flowRouter.navigateTo(Screens.UploadArtwork.CollectablePreviousSaleItem(newCollectionItem, -1))
    }
}
