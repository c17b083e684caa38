/*
 * Declares the screen contract that a presenter drives through Moxy: artwork header text and
 * estimate, a pop-up with sale details, a chart with three sales-series flags, dialogs, progress
 * and visibility toggles, and closing the screen. Every method returns nothing and takes
 * ready-to-show values, so formatting happens before the call.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value

import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ArtworkValueChartData
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * The annotation covers every method, so Moxy keeps only the latest call of each and replays it to
 * a view that attaches later.
 */
@AddToEndSingle
interface ArtworkValueView : MvpView {

    fun setArtwork(
        imageUrl: String,
        author: String,
        nameYear: String,
        estimate: String,
        estimateChanges: String,
        estimateIncreased: Boolean
    )

    fun showSimilarArtwork(show: Boolean)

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

    /**
     * The three flags travel with the chart data and choose which sales series are shown with it.
     */
    fun initChart(
        artworkValueChartData: ArtworkValueChartData,
        showRepeatSales: Boolean, showSimilarSales: Boolean, showEditionSales: Boolean
    )

    fun showEstimates(showEstimate: Boolean)

    fun setContainerVisibility(visible: Boolean)

    fun setTitle(title: String)

    /**
     * The empty default lets a caller hide the dialog without building a list of items.
     */
    fun showOnboardingDialog(show: Boolean, onboardings: List<OnboardingItem> = emptyList())

    fun finishActivity()

    fun showInfoEstimateDialog(show: Boolean)

    fun setTimeFilterEnabled(enable: Boolean)

    fun showArtworkValueProgress(show: Boolean)
}
