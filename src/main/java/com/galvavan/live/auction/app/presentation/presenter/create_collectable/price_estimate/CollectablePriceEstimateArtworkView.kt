/*
 * Declares the price-estimate screen's commands. AddToEndSingle on the interface gives every
 * method that strategy, so a view that attaches later receives the latest call of each method.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate

import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.PriceEstimateChartData

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface CollectablePriceEstimateArtworkView : MvpView {

    fun setTitle(title: String)

    /**
     * The two flags travel with the chart data, so one replayed call restores the chart and both
     * toggles together.
     */
    fun initChart(
        priceEstimateChartData: PriceEstimateChartData,
        showSimilarSales: Boolean,
        showEstimate: Boolean
    )

    fun showEstimates(showEstimate: Boolean)

    fun setTimeFilterEnabled(enable: Boolean)

    fun showPriceEstimateArtworkProgress(show: Boolean)

    fun setSimilarSalesData(data: List<MyArtworkCollection>)

    fun showMessage(message: String)

    /**
     * Prices arrive as ready-made strings, so formatting happens before the view is called.
     */
    fun setManualEstimate(price: String, description: String, indexedToMarket: Boolean)

    fun setMachineEstimate(
        estimatedPrice: String,
        estimatedRange: String,
        dif: String,
        difPercent: String,
        isIncreased: Boolean
    )
}
