/*
 * Drives the screen where the user chooses between machine estimate and manual price for a
 * collectable. On attach it pushes the stored selection and whether a machine estimate exists. A
 * different choice sends one update request through the interactor, with progress shown while it
 * runs. A successful reply is copied into the injected NewCollectionItem, logged to analytics, and
 * the flow is exited. A failure only shows an error and leaves the screen open.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.select_price_type

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableSelectPriceTypeInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.create_collectable.MachineEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.presenter.create_collectable.getManualEstimateData
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import toothpick.InjectConstructor
import type.ManualEstimateTypeEnum
import type.SelectedPriceTypeEnum

@InjectConstructor
class CollectableSelectPriceTypePresenter(
    @NewCollection private var newCollectionItem: NewCollectionItem,
    private val flowRouter: FlowRouter,
    private val interactor: CollectableSelectPriceTypeInteractor,
    private val resourceManager: ResourceManager
) : BasePresenter<CollectableSelectPriceTypeView>() {

    /**
     * Computed once from the item as injected; the success path later overwrites machineEstimate,
     * but this flag keeps its construction-time value.
     */
    private val machineEstimateEnabled = (newCollectionItem.machineEstimate != null)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar(resourceManager.getString(R.string.select_price_type_screen_title))
    }

    /**
     * Runs on every attach, not only the first, so each new view instance gets the stored
     * selection and the machine-estimate flag; a null selection sends nothing for it.
     */
    override fun attachView(view: CollectableSelectPriceTypeView?) {
        super.attachView(view)
        newCollectionItem.selectedEstimateType?.let { viewState.setSelectedPriceType(it) }
        viewState.setMachineEstimateEnabled(machineEstimateEnabled)
    }

    /**
     * Tapping the type that is already stored does nothing and sends no request; re-tapping
     * MACHINE_ESTIMATE while it is selected is ignored.
     */
    fun updateManualEstimateClicked(selectedEstimateType: SelectedPriceTypeEnum) {
        if (selectedEstimateType != newCollectionItem.selectedEstimateType) {
            updateManualEstimate(selectedEstimateType)
        }
    }

    private fun updateManualEstimate(selectedEstimateType: SelectedPriceTypeEnum) {
        // collectableId must already be set, because the !! throws before any request is built.
        // doOnEvent fires on both success and error, so the progress bar is hidden either way.
        val disposable: Disposable = interactor.updateCollectable(
            newCollectionItem.collectableId!!,
            selectedEstimateType
        )
            .doOnSubscribe { viewState.showProgressBar(true) }
            .doOnEvent { _, _ -> viewState.showProgressBar(false) }
            .subscribe(
                { response ->
                    val updatedCollectable = response?.data?.updateCollectable
                    // The stored type comes from the server reply, not from the tapped value, and
                    // becomes null if the reply has no updateCollectable.
                    newCollectionItem.selectedEstimateType =
                        updatedCollectable?.selectedPriceType

                    val estimate = MachineEstimate(
                        updatedCollectable?.machineEstimatedPrice,
                        updatedCollectable?.currentEstimatedPriceLow,
                        updatedCollectable?.currentEstimatedPriceHigh,
                        updatedCollectable?.priceChange12mo,
                        updatedCollectable?.priceMomentum12mo
                    )
                    newCollectionItem.machineEstimate = estimate

                    // The first manual estimate variant present decides type and id
                    var manualEstimateId = 0
                    // If no variant is present, the type stays UNKNOWN__ and the id stays 0; a
                    // present variant with a null id also yields 0.
                    var manualEstimateType = ManualEstimateTypeEnum.UNKNOWN__
                    updatedCollectable?.manualEstimate?.asAcquired?.let {
                        manualEstimateType = ManualEstimateTypeEnum.ACQUIRED
                        manualEstimateId = it.id ?: 0
                    } ?: updatedCollectable?.manualEstimate?.asAppraisal?.let {
                        manualEstimateType = ManualEstimateTypeEnum.APPRAISAL
                        manualEstimateId = it.id ?: 0
                    } ?: updatedCollectable?.manualEstimate?.asCollectableSale?.let {
                        manualEstimateType = ManualEstimateTypeEnum.COLLECTABLE_SALE
                        manualEstimateId = it.id ?: 0
                    }

                    newCollectionItem.manualEstimate = getManualEstimateData(
                        newCollectionItem,
                        manualEstimateId,
                        manualEstimateType,
                        updatedCollectable?.indexToMarket ?: false
                    )
                    // The safe call keeps a missing manualPriceValue as null instead of turning it
                    // into text.
                    newCollectionItem.manualPrice = updatedCollectable?.manualPriceValue?.toString()
                    newCollectionItem.manualPriceCurrencyCode = updatedCollectable?.manualPriceCurrency

                    newCollectionItem.selectedEstimateType?.let { viewState.setSelectedPriceType(it) }

                    // The title is reported as "untitle" when the item is marked untitled. Any
                    // type other than MACHINE_ESTIMATE, including null, is reported as
                    // manual_price.
                    AnalyticsManager.logEvent(
                        "Artwork edited",
                        AnalyticsManager.getArtworkEditedProperty(
                            newCollectionItem.collectableId?.toString(),
                            if (newCollectionItem.newTitleInfo?.isUntitled == true) "untitle" else newCollectionItem.newTitleInfo?.title,
                            null,
                            if (newCollectionItem.selectedEstimateType == SelectedPriceTypeEnum.MACHINE_ESTIMATE) "machine_estimate" else "manual_price",
                        )
                    )

                    // The screen closes only after a successful update; on error it stays open.
                    flowRouter.exit()
                })
            { throwable ->
                if (throwable is DefaultException) {
                    // DefaultException carries its text in details; other throwables fall back to
                    // message, which may be null.
                    viewState.showErrorMessage(throwable.details)
                } else {
                    viewState.showErrorMessage(throwable.message)
                }
            }
        connect(disposable)
    }

    fun onBackClicked() {
        flowRouter.exit()
    }

    fun onMachineEstimateInfoClicked() {
        viewState.showNoMachineEstimateDialog()
    }

    fun learnMoreButtonClicked() {
        flowRouter.navigateTo(Screens.Help.Help)
    }

}
