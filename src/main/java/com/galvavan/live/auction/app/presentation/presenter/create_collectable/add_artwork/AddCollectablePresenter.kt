/*
 * Drives the add-artwork overview screen: it shows a summary line for each section of a
 * collectable being created, a completeness score and the chosen price estimate, and sends taps to
 * the screens that edit each section. One mutable NewCollectionItem is the shared state. When a
 * view attaches, the item is first drawn from memory, then replaced by the copy fetched through
 * the interactor and drawn again. Every redraw goes through setupCollectableProgressInfo, whose
 * compose helpers each turn one section into text, giving "-" for an absent section. Section taps
 * pass the same item object on through FlowRouter, and the market-index switch is saved through
 * the interactor.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.di.qualifier.NewCollection
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAddInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAcquired
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewAppraisalItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewDimension
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewEdition
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewImageInfo
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewInfo
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewPreviousSaleItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewProvenanceItem
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewSpecification
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewTitleInfo
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter

import toothpick.InjectConstructor

import type.EditionUniqueTypeEnum
import type.SelectedPriceTypeEnum
import type.UnitsEnum

/**
 * newCollectionItem is a var because a successful load in loadData swaps in the fetched object.
 * Later navigation calls pass that fetched object, not the injected one.
 */
@InjectConstructor
class AddCollectablePresenter(
        private val flowRouter: FlowRouter,
        @NewCollection private var newCollectionItem: NewCollectionItem,
        private val interactor: CollectableAddInteractor,
        private val resourceManager: ResourceManager
) : BasePresenter<AddCollectableView>() {

    /**
     * With Moxy this runs once per presenter, so the toolbar title is set once and not on every
     * reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbar(R.string.add_artwork_screen_title)
    }

    /**
     * Runs on every attach, for example on return from a section screen. It draws the current
     * in-memory item at once, so edits made on other screens show before the reload finishes.
     */
    override fun attachView(view: AddCollectableView?) {
        super.attachView(view)
        setupCollectableProgressInfo()
        loadData()
    }

    /**
     * Needs a non-null collectableId. The spinner is shown on subscribe and hidden on either
     * outcome. On error the item is kept and drawn again as it was.
     */
    private fun loadData() {
        connect(interactor.getMyCollectable(newCollectionItem.collectableId!!)
                .doOnSubscribe { viewState.showProgressBar(true) }
                .doOnEvent { _, _ -> viewState.showProgressBar(false) }
                .subscribe({ newCollectionItem ->
                    this.newCollectionItem = newCollectionItem
                    // Redraws every section from the freshly loaded item.
                    setupCollectableProgressInfo()
                }, {
                    setupCollectableProgressInfo()
                })
        )
    }

    /**
     * Counts filled sections, one point each, for up to 10 points. Lists count only when
     * non-empty, and the artist section counts if either artist or newArtist is set.
     */
    private fun calculateProgress() {
        val defaultEditionType = newCollectionItem.newImageInfo?.category?.defaultEditionType
        // The edition section is counted whatever the category, while only EDITION categories
        // raise the maximum to 10.
        var progress = 0
        if (newCollectionItem.newImageInfo?.artist != null
                || newCollectionItem.newImageInfo?.newArtist != null) {
            progress++
        }
        if (newCollectionItem.newTitleInfo != null) {
            progress++
        }
        if (newCollectionItem.newDimension != null) {
            progress++
        }
        if (newCollectionItem.newAcquired != null) {
            progress++
        }
        if (newCollectionItem.newEdition != null) {
            progress++
        }
        if (newCollectionItem.newSpecification != null) {
            progress++
        }
        if (newCollectionItem.newAppraisal?.isNotEmpty() == true) {
            progress++
        }
        if (newCollectionItem.newPreviousSale?.isNotEmpty() == true) {
            progress++
        }
        if (newCollectionItem.newProvenance?.isNotEmpty() == true) {
            progress++
        }
        if (newCollectionItem.newInfo != null) {
            progress++
        }
        // The edition section only counts for categories sold in editions
        val maxProgress: Int = if (defaultEditionType == EditionUniqueTypeEnum.EDITION) {
            10
        } else {
            9
        }
        // The integer division is done first, so with a maximum of 9 each point is worth 100 / 9 =
        // 11. For example, 4 of 9 gives 44, and the full 9 of 9 is forced to 100. With a maximum
        // of 10, 7 points gives 70.
        val percentProgress = if (progress != maxProgress) {
            100 / maxProgress * progress
        } else {
            100
        }
        when {
            // The label depends on the raw count, not the percentage: 9+ is professional, 6 to 8
            // good, 3 to 5 average, and below 3 basic. For example, 7 points shows "good".
            progress >= 9 -> {
                viewState.showTotalProgress(percentProgress, R.string.create_artwork_progress_professional)
            }
            progress >= 6 -> {
                viewState.showTotalProgress(percentProgress, R.string.create_artwork_progress_good)
            }
            progress >= 3 -> {
                viewState.showTotalProgress(percentProgress, R.string.create_artwork_progress_average)
            }
            else -> viewState.showTotalProgress(percentProgress, R.string.create_artwork_progress_basic)
        }
    }

    /**
     * Single place where the whole screen is redrawn from newCollectionItem. It requires
     * newImageInfo to be non-null, because composeUploadInfoText is given it with !!.
     */
    private fun setupCollectableProgressInfo() {
        calculateProgress()
        handleEstimateState()
        viewState.showEditionFields(newCollectionItem.newImageInfo?.category
                ?.defaultEditionType == EditionUniqueTypeEnum.EDITION)
        viewState.setupUploadInfo(composeUploadInfoText(newCollectionItem.newImageInfo!!))
        viewState.setupDetailsInfo(composeDetailsInfoText(newCollectionItem.newTitleInfo))
        viewState.setupDimensionInfo(composeDimensionInfoText(newCollectionItem.newDimension))
        viewState.setupAcquiredInfo(composeAcquiredInfoText(newCollectionItem.newAcquired))
        viewState.setupEditionInfo(composeEditionInfoText(newCollectionItem.newEdition))
        viewState.setupSpecificationInfo(composeSpecificationInfoText(newCollectionItem.newSpecification))
        viewState.setupAppraisalInfo(composeAppraisalInfoText(newCollectionItem.newAppraisal))
        viewState.setupPreviousSaleInfo(composePreviousSaleInfoText(newCollectionItem.newPreviousSale))
        viewState.setupProvenanceInfo(composeProvenanceInfoText(newCollectionItem.newProvenance))
        viewState.setupInfo(composeInfoText(newCollectionItem.newInfo))
    }

    /**
     * Also requires a category with a defaultEditionType, because of the !! on rawValue. A missing
     * artist is passed to format as null.
     */
    private fun composeUploadInfoText(newImageInfo: NewImageInfo): String {
        return String.format("%s, %s, %s",
                newImageInfo.artist?.artistName,
                newImageInfo.category?.name,
                AppUtils.getLabelFromEnum(newImageInfo.category?.defaultEditionType?.rawValue!!))
    }

    // Joins the non-empty values with ", ", or gives "-" when none are left
    private fun addNewInfoValue(vararg items: String?): String {
        // Example: ("Oil", null, "", "Canvas") gives "Oil, Canvas". All empty or null gives "-".
        var result = ""
        for (item in items) {
            if (!item.isNullOrEmpty()) {
                result += if (result.isNotEmpty()) {
                    ", "
                } else {
                    // Appends an empty string, so the first kept item gets no leading separator.
                    result
                }
                result += item
            }
        }
        return if (result.isEmpty()) {
            "-"
        } else {
            result
        }
    }

    private fun composeDetailsInfoText(newTitleInfo: NewTitleInfo?): String {
        if (newTitleInfo == null) return "-"
        // The unknown flags replace the title or year with fixed text, whatever value is stored.
        return addNewInfoValue(if (newTitleInfo.isUntitled) "Title unknown" else newTitleInfo.title,
                if (newTitleInfo.unknownYear) "Year unknown" else newTitleInfo.year,
                newTitleInfo.conceptionYear)
    }

    /**
     * Up to three parts: body size, frame and sheet size. The sheet has no depth. An empty size
     * string is dropped by addNewInfoValue.
     */
    private fun composeDimensionInfoText(dimension: NewDimension?): String {
        if (dimension == null) return "-"
        return addNewInfoValue(
                getCollectableDimensions(dimension.height,
                        dimension.width,
                        dimension.depth,
                        dimension.unit),
                dimension.frame,
                getCollectableDimensions(dimension.heightSheet,
                        dimension.widthSheet,
                        null,
                        dimension.unitSheet)
        )
    }

    /**
     * Example: height "20", width "30", no depth, INCHES gives "20 x 30 in". Any unit other than
     * INCHES or MM is shown as "cm".
     */
    private fun getCollectableDimensions(height: String?,
                                         width: String?,
                                         depth: String?,
                                         unitDimensions: UnitsEnum): String {
        var dimensions = ""
        if (!height.isNullOrEmpty()) dimensions += height
        if (!width.isNullOrEmpty()) dimensions += if (dimensions.isNotEmpty()) " x $width" else width
        if (!depth.isNullOrEmpty()) dimensions += if (dimensions.isNotEmpty()) " x $depth" else depth
        // The unit is added only when at least one size was given, so an all-empty entry returns
        // "" rather than a bare unit.
        if (dimensions.isNotEmpty()) {
            dimensions += " ${when (unitDimensions) {
                UnitsEnum.INCHES -> "in"
                UnitsEnum.MM -> "mm"
                else -> "cm"
            }}"
        }
        return dimensions
    }

    private fun composeAcquiredInfoText(acquired: NewAcquired?): String {
        if (acquired == null) return "-"
        return addNewInfoValue(
                getAcquiredPrice(acquired),
                AppUtils.getAcquiredTypeName(resourceManager, acquired.type),
                acquired.date,
                acquired.dealer,
                acquired.location)
    }

    /**
     * Empty value gives "", which addNewInfoValue then drops. Otherwise the formatted price is
     * followed by the currency code.
     */
    private fun getAcquiredPrice(acquired: NewAcquired): String {
        return if (acquired.value.isNullOrEmpty()) {
            ""
        } else {
            "${AppUtils.formatPrice(acquired.value)} ${acquired.currencyCode}"
        }
    }

    private fun composeEditionInfoText(edition: NewEdition?): String {
        if (edition == null) return "-"
        // The proof label always adds an " Edition" entry, so this section never comes out as "-".
        // The Boolean flags add fixed words only when exactly true.
        return addNewInfoValue(getEditionSize(edition),
                AppUtils.getLabelFromEnum(edition.proof.rawValue) + " Edition",
                if (edition.signature == true) "Signature" else null,
                if (edition.studio2d == true) "Studio" else null,
                edition.studio3d,
                if (edition.estate == true) "Estate" else null,
                edition.printer,
                edition.foundry,
                edition.publisher,
                edition.inscription)
    }

    /**
     * Both number and size are needed. For example, "3" and "50" give "3 of 50". If either is
     * missing the result is "".
     */
    private fun getEditionSize(edition: NewEdition): String {
        return if (edition.editionNumber.isNullOrEmpty()) {
            ""
        } else if (edition.editionSize.isNullOrEmpty()) {
            ""
        } else {
            "${edition.editionNumber} of ${edition.editionSize}"
        }
    }

    private fun composeSpecificationInfoText(specification: NewSpecification?): String {
        if (specification == null) return "-"
        // When the signature is unknown, "Unsigned" takes the place of the signature labels. The
        // order is still materials, signature, conditions, then damages.
        return if (specification.isSignatureUnknown) {
            addNewInfoValue(*specification.materials.map { it.label }.toTypedArray(),
                    "Unsigned", *specification.conditions.map { it.label }.toTypedArray(),
                    *specification.damages.map { it.label }.toTypedArray())
        } else {
            addNewInfoValue(*specification.materials.map { it.label }.toTypedArray(),
                    *specification.signatures.map { it.label }.toTypedArray(),
                    *specification.conditions.map { it.label }.toTypedArray(),
                    *specification.damages.map { it.label }.toTypedArray())
        }
    }

    private fun composeAppraisalInfoText(appraisalItems: List<NewAppraisalItem>?): String {
        // A null or empty list gives "-" before any mapping.
        if (appraisalItems.isNullOrEmpty()) return "-"
        return addNewInfoValue(*appraisalItems.map {
            // Items without a value map to null and are skipped. If every item lacks a value the
            // result is "-".
            if (it.value.isNullOrEmpty()) {
                null
            } else {
                String.format("%s %s",
                        AppUtils.formatPrice(it.value), it.currencyCode)
            }
        }.toTypedArray())
    }

    private fun composePreviousSaleInfoText(previousSaleItems: List<NewPreviousSaleItem>?): String {
        if (previousSaleItems.isNullOrEmpty()) return "-"
        return addNewInfoValue(*previousSaleItems.map {
            when {
                // The unknown-price flag wins even when a value is stored.
                it.unknownPrice -> {
                    resourceManager.getString(R.string.artwork_previous_sale_item_unknown_price)
                }
                it.value.isNullOrEmpty() -> {
                    null
                }
                else -> {
                    String.format("%s %s",
                            AppUtils.formatPrice(it.value), it.currencyCode)
                }
            }
        }.toTypedArray())
    }

    private fun composeProvenanceInfoText(newProvenance: List<NewProvenanceItem>?): String {
        if (newProvenance.isNullOrEmpty()) return "-"
        return addNewInfoValue(*newProvenance.map {
            // Each provenance entry shows, and a blank owner becomes "No name", so none are
            // dropped.
            if (it.owner.isNullOrEmpty()) "No name" else it.owner
        }.toTypedArray())
    }

    private fun composeInfoText(newInfo: NewInfo?): String {
        if (newInfo == null) return "-"
        return addNewInfoValue(*arrayOf(
                when (newInfo.framed) {
                    // A null framed flag maps to "", which addNewInfoValue skips.
                    null -> ""
                    true -> "Framed"
                    else -> "Not framed"
                },
                newInfo.literature,
                newInfo.exhibitions,
                newInfo.notes,
                newInfo.certificateOfAuthenticityText))
    }

    /**
     * Sets the chosen-type label, then picks which of four estimate blocks is visible: machine,
     * manual estimate, manual price, or the last slot used when no manual estimate exists yet.
     */
    private fun handleEstimateState() {
        viewState.setSelectPriceType(when (newCollectionItem.selectedEstimateType) {
            SelectedPriceTypeEnum.MACHINE_ESTIMATE -> {
                resourceManager.getString(R.string.add_new_artwork_machine_estimate)
            }
            SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL -> {
                resourceManager.getString(R.string.add_new_artwork_sale_or_appraisal)
            }
            SelectedPriceTypeEnum.MANUAL_PRICE -> {
                resourceManager.getString(R.string.add_new_artwork_manual_price)
            }
            else -> ""
        })
        when (newCollectionItem.selectedEstimateType) {
            SelectedPriceTypeEnum.MACHINE_ESTIMATE -> {
                viewState.setEstimateVisibility(true, false, false, false)
                val machineEstimateData = newCollectionItem.machineEstimate
                // The fixed "$" prefix is used whatever the currency. The Boolean passed is true
                // when the 12-month percent is missing or positive, and false for zero or
                // negative.
                viewState.showMachineEstimateInfo("$" + AppUtils.formatPrice(machineEstimateData?.currentPrice),
                        "$" + AppUtils.formatPrice(machineEstimateData?.minPrice) + " - "
                                + AppUtils.formatPrice(machineEstimateData?.maxPrice),
                        machineEstimateData?.last12MoChangedPercent == null || machineEstimateData.last12MoChangedPercent!! > 0,
                        composeLastChangeDif(machineEstimateData?.last12MoChangedPrice?.toInt()),
                        composeLastChangeDifPercent(machineEstimateData?.last12MoChangedPercent)
                )
            }
            SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL -> {
                // Without a manual estimate, this choice shows the fourth slot instead of the
                // estimate details.
                if (newCollectionItem.manualEstimate == null) {
                    viewState.setEstimateVisibility(false, false, false, true)
                } else {
                    viewState.setEstimateVisibility(false, true, false, false)
                    viewState.showManualEstimateInfo(composeManualEstimate(),
                            newCollectionItem.manualEstimate?.info ?: "",
                            newCollectionItem.manualEstimate?.indexToMarket ?: false
                    )
                }
            }
            SelectedPriceTypeEnum.MANUAL_PRICE -> {
                viewState.setEstimateVisibility(false, false, true, false)
                viewState.showManualPriceInfo(composeManualPrice(), composeManualPriceActionText())
            }
            SelectedPriceTypeEnum.UNKNOWN__ -> {
                viewState.setEstimateVisibility(false, false, false, false)
            }
            // A null type leaves visibility as it was; only the label above is cleared.
            null -> {
            }
        }
    }

    /**
     * Example: 1200 gives "+$" followed by 1200 with addDigitsGroupSeparator. For -500 the sign is
     * taken off the number and put in front of the "$". Null or 0 gives "$0".
     */
    private fun composeLastChangeDif(last12MoChangedPrice: Int?): String {
        return if (last12MoChangedPrice != null) {
            val price = if (last12MoChangedPrice > 0) {
                "+\$${last12MoChangedPrice.addDigitsGroupSeparator()}"
            } else if (last12MoChangedPrice < 0) {
                "-\$${(last12MoChangedPrice * -1).addDigitsGroupSeparator()}"
            } else "\$0"
            price
        } else "\$0"
    }

    /**
     * Null is shown as 0.0 with String.format and the default locale. Both branches add the same
     * suffix string.
     */
    private fun composeLastChangeDifPercent(last12MoChangedPercent: Double?): String {
        return if (last12MoChangedPercent != null) {
            "${AppUtils.getPercentString(last12MoChangedPercent)}%${resourceManager.getString(R.string.add_new_artwork_dif)}"
        } else {
            "${String.format("%.1f", 0.0)}%${resourceManager.getString(R.string.add_new_artwork_dif)}"
        }
    }

    /**
     * Order: a symbol other than "$" goes before the price; otherwise a currency other than USD
     * goes after it; otherwise "$" is used. For example, symbol empty and currency "GBP" gives
     * "<price> GBP".
     */
    private fun composeManualEstimate(): String {
        return newCollectionItem.manualEstimate.let {
            val symbol = it?.currencySymbol
            when {
                !symbol.isNullOrEmpty() && symbol != "$" -> {
                    "$symbol${AppUtils.formatPrice(it?.currentPrice)}"
                }
                !it?.currency.isNullOrEmpty() && it?.currency != "USD" -> {
                    "${AppUtils.formatPrice(it?.currentPrice)} ${it?.currency}"
                }
                else -> {
                    "$${AppUtils.formatPrice(it?.currentPrice)}"
                }
            }
        }
    }

    /**
     * Uses the same symbol, then code, then "$" order as composeManualEstimate. A null price shows
     * the no-price string.
     */
    private fun composeManualPrice(): String {
        return if (newCollectionItem.manualPrice != null) {
            when {
                !newCollectionItem.manualPriceCurrencySymbol.isNullOrEmpty() && newCollectionItem.manualPriceCurrencySymbol != "$" -> {
                    "${newCollectionItem.manualPriceCurrencySymbol}${AppUtils.formatPrice(newCollectionItem.manualPrice)}"
                }
                !newCollectionItem.manualPriceCurrencyCode.isNullOrEmpty() && newCollectionItem.manualPriceCurrencyCode != "USD" -> {
                    "${AppUtils.formatPrice(newCollectionItem.manualPrice)} ${newCollectionItem.manualPriceCurrencyCode}"
                }
                else -> {
                    "$${AppUtils.formatPrice(newCollectionItem.manualPrice)}"
                }
            }
        } else {
            resourceManager.getString(R.string.add_new_artwork_no_price)
        }
    }

    /**
     * Matches composeManualPrice: with no price set, the action offers to add one rather than edit
     * it.
     */
    private fun composeManualPriceActionText(): String {
        return if (newCollectionItem.manualPrice != null) {
            resourceManager.getString(R.string.add_new_artwork_edit)
        } else {
            resourceManager.getString(R.string.add_new_artwork_add_price)
        }
    }

    fun onBackClicked() {
        viewState.finishScreen()
    }

    fun uploadSectionClicked() {
        // Cleared before the upload flow opens on this item.
        newCollectionItem.flowStarted = false
        // Every section screen gets this same object, so changes made there show here on the next
        // attach.
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSelectImage(newCollectionItem))
    }

    fun detailsSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableTitleInfo(newCollectionItem))
    }

    fun dimensionSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableDimension(newCollectionItem))
    }

    fun acquiredSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableAcquires(newCollectionItem))
    }

    fun editionSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableEdition(newCollectionItem))
    }

    fun specificationSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSpecification(newCollectionItem))
    }

    fun appraisalSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableAppraisal(newCollectionItem))
    }

    fun previousSaleSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectablePreviousSale(newCollectionItem))
    }

    fun provenanceSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableProvenance(newCollectionItem))
    }

    fun infoSectionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableInfo(newCollectionItem))
    }

    fun machineEstimateDetailsClicked() {
        // Does nothing when the item has no id yet. Only the id is passed, not the item.
        newCollectionItem.collectableId?.let {
            flowRouter.navigateTo(Screens.UploadArtwork.CollectablePriceEstimateArtwork(it))
        }
    }

    fun manualEstimateDetailsClicked() {
        newCollectionItem.collectableId?.let {
            flowRouter.navigateTo(Screens.UploadArtwork.CollectablePriceEstimateArtwork(it))
        }
    }

    fun onEstimateClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSelectPriceType(newCollectionItem))
    }

    /**
     * The screen that edits manualPrice, the value that composeManualPrice and
     * composeManualPriceActionText read on the next redraw.
     */
    fun onManualPriceActionClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableEnterManualPrice(newCollectionItem))
    }

    fun manualPriceDetailsClicked() {

    }

    fun finishButtonClicked() {
        viewState.finishScreen()
    }

    fun progressSectionClicked() {
        viewState.showProgressInfoDialog()
    }

    fun indexToMarketInfoClicked() {
        viewState.showIndexToMarketDialog()
    }

    fun manualEstimateInfoSpinnerClicked() {
        flowRouter.navigateTo(Screens.UploadArtwork.CollectableSelectManualEstimate(newCollectionItem))
    }

    /**
     * Called when the market-index switch changes. The local value is updated only after the
     * server accepts it.
     */
    fun marketIndexChanged(checked: Boolean) {
        updateMarketIndex(checked)
    }

    private fun updateMarketIndex(marketIndexChecked: Boolean) {
        // Needs a non-null collectableId.
        connect(interactor.updateCollectable(newCollectionItem.collectableId!!, marketIndexChecked)
                .doOnSubscribe { viewState.showProgressBar(true) }
                .doOnEvent { _, _ -> viewState.showProgressBar(false) }
                .subscribe({
                    // There is no redraw here, because the switch already shows the new value.
                    // Nothing is stored if manualEstimate is null.
                    newCollectionItem.manualEstimate?.indexToMarket = marketIndexChecked
                }, {
                    // Puts the switch back to its previous state, then shows the error. A
                    // DefaultException's details text is used; any other error shows its message
                    // or an empty string.
                    viewState.setupMarketIndex(!marketIndexChecked)
                    if (it is DefaultException) {
                        viewState.showErrorMessage(it.details)
                    } else {
                        viewState.showErrorMessage(it.message.orEmpty())
                    }
                })
        )
    }
}
