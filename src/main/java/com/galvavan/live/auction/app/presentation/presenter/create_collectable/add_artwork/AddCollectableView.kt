/*
 * Declares the screen operations the add-collectable presenter can trigger, and uses Moxy
 * annotations to say how each call is kept. setupToolbar and setSelectPriceType use
 * AddToEndSingle, so their latest values are kept for a view that attaches later. Every other
 * method uses Skip and reaches only views attached at call time.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.add_artwork

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AddCollectableView : MvpView {

    @AddToEndSingle
    fun setupToolbar(titleId: Int)

    @Skip
    fun finishScreen()

    @Skip
    fun showTotalProgress(percent: Int, levelId: Int)

    @Skip
    fun setupUploadInfo(infoText: String)
    @Skip
    fun setupDetailsInfo(infoText: String)
    @Skip
    fun setupDimensionInfo(infoText: String)
    @Skip
    fun setupAcquiredInfo(infoText: String)
    @Skip
    fun setupEditionInfo(infoText: String)
    @Skip
    fun setupSpecificationInfo(infoText: String)
    @Skip
    fun setupAppraisalInfo(infoText: String)
    @Skip
    fun setupPreviousSaleInfo(infoText: String)
    @Skip
    fun showEditionFields(show: Boolean)
    @Skip
    fun setupProvenanceInfo(infoText: String)
    @Skip
    fun setupInfo(infoText: String)
    @Skip
    fun showMachineEstimateInfo(price: String, priceRange: String, isIncreased: Boolean, lastChangeDif: String, lastChangeDifPercent: String)
    @Skip
    fun showManualEstimateInfo(price: String, info: String, indexToMarket: Boolean)
    @Skip
    fun showManualPriceInfo(price: String, priceActionText: String)
    /**
     * All four flags default to false, so a call that names one flag hides the other three
     * sections, and a call with no arguments hides all four.
     */
    @Skip
    fun setEstimateVisibility(
        machineEstimateVisible: Boolean = false, manualEstimateVisible: Boolean = false,
        manualPriceVisible: Boolean = false, noEstimateVisible: Boolean = false)

    @Skip
    fun showNoEstimateInfo()
    @Skip
    fun showProgressInfoDialog()
    @Skip
    fun showIndexToMarketDialog()

    @Skip
    fun showProgressBar(show: Boolean)
    @Skip
    fun showErrorMessage(message:String)
    @Skip
    fun setupMarketIndex(checked: Boolean)
    @AddToEndSingle
    fun setSelectPriceType(selectedPriceType: String)
}
