/*
 * Declares the screen contract a Moxy presenter drives to show an artwork's collectable value: an
 * artwork summary with its estimate change, several pop-up detail panels, a value chart, dialogs,
 * a title, a time filter switch and a progress indicator. Calls reach views through the matching
 * state class, which queues them and forwards them to attached views.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value

import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.CollectableValueChartData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * This strategy covers every method here, so a repeated call replaces the earlier queued one of
 * the same kind. Only the latest arguments are replayed when a view reattaches.
 */
@AddToEndSingle
interface CollectableValueView : MvpView {

    fun setArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        estimate: String,
        estimateChanges: String,
        estimateIncreased: Boolean
    )

    fun setPopUpArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        dimension: String,
        auctionHouse: String,
        saleDate: String,
        auctionEstimate: String,
        soldFor: String
    )

    fun setPopUpAppraisal(
        date: String,
        type: String,
        company: String,
        valuation: String,
        myBestGuess: String
    )

    fun setPopUpAcquired(
        date: String,
        type: String,
        name: String,
        location: String,
        purchasePrice: String,
        myBestGuess: String
    )

    fun setPopUpCollectableSale(
        date: String,
        type: String,
        name: String,
        location: String,
        valuation: String
    )

    fun initChart(
        collectableValueChartData: CollectableValueChartData,
        showSimilarSales: Boolean,
        showRecordedPrices: Boolean
    )

    fun showEstimates(showEstimate: Boolean)
    fun setContainerVisibility(visible: Boolean)
    fun setTitle(title: String)
    /**
     * The empty-list default lets callers hide the dialog by passing only show = false.
     * Implementations inherit this default and cannot restate it.
     */
    fun showOnboardingDialog(
        show: Boolean,
        onboardings: List<OnboardingItem> = emptyList()
    )

    fun showInfoEstimateDialog(show: Boolean)
    fun setTimeFilterEnabled(enable: Boolean)
    fun showCollectableValueProgress(show: Boolean)
}
