/*
 * Turns a CollectableValueChartData into a complete Highcharts HIOptions object for a line chart
 * with up to five series: recorded prices, a forecast range band, the price line, similar sales
 * and estimate column ranges. composeOption is the only entry point: it asks each private compose
 * helper for one part of the options and then builds the series list from the three show flags.
 * The shared listener is captured in a mouse-over handler that applies to every series. That
 * handler reports hovered points only for the recorded prices and similar sales series. Series are
 * tied together through their string ids, which are taken from ChartIdType values.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_details.collectable_value

import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.CollectableValueChartData
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIArearange
import com.highsoft.highcharts.common.hichartsclasses.HIBoost
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumnrange
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair
import com.highsoft.highcharts.common.hichartsclasses.HIEvents
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIHover
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HILine
import com.highsoft.highcharts.common.hichartsclasses.HIMarker
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPoint
import com.highsoft.highcharts.common.hichartsclasses.HIScatter
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIStates
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis
import com.highsoft.highcharts.core.HIChartContext
import com.highsoft.highcharts.core.HIConsumer
import com.highsoft.highcharts.core.HIFunction

/**
 * Holds the listener that the mouse-over handler in composePlotOptions calls; every options object
 * built by this instance reports to the same listener.
 */
class CollectableValueChartDelegate(
    private val listener: OnPointClickListener
) {
    /**
     * Builds a new HIOptions on each call, so toggling a flag means calling this again and passing
     * the result to the chart. The forecast, prices and estimate series are always added. Recorded
     * prices and similar sales are added only when their flags are true.
     */
    fun composeOption(
        collectableValueChartData: CollectableValueChartData,
        showEstimate: Boolean,
        showSimilarSales: Boolean,
        showRecordedPrices: Boolean
    ): HIOptions {
        val options = HIOptions()
        options.chart = composeChart()
        options.exporting = composExporting()
        options.credits = composeCredits()
        options.plotOptions = composePlotOptions()
        options.title = composeTitle()
        options.legend = composeLegend()
        // The latest date caps the x axis; see composeXAxis for when it is ignored.
        val xAxis = composeXAxis(collectableValueChartData.mostRecentDate)
        options.xAxis = arrayListOf(xAxis)
        options.yAxis = arrayListOf(composeYAxis())
        options.boost = composeBoost()

        val series = arrayListOf<HISeries>()
        if (showRecordedPrices) {
            series.add(composeRecordedPrices(collectableValueChartData.recordedPrices))
        }
        // The forecast band is added before the price series it links to by id, so the link relies
        // on the id, not on list order.
        series.add(composeForecastPrices(collectableValueChartData.forecastPrices))
        series.add(composePrices(collectableValueChartData.prices))
        if (showSimilarSales) {
            series.add(composeSimilarSales(collectableValueChartData.similarSales))
        }
        // Estimates are always added, even when the flag is false; showEstimate controls
        // visibility, and showSimilarSales decides whether the series gets linked to similar
        // sales.
        series.add(
            composeEstimatesSimilarSales(
                collectableValueChartData.estimatesSimilarSales,
                showEstimate,
                showSimilarSales
            )
        )
        options.series = series
        return options
    }

    private fun composeChart(): HIChart {
        val chart = HIChart()
        // An alpha of 0.0 makes the background fully transparent, so whatever view hosts the chart
        // shows through.
        chart.setBackgroundColor(
            HIColor.initWithRGBA(
                255,
                255,
                255,
                0.0
            )
        )
        chart.type = "line"
        // Combined with xAxis.zoomEnabled, this lets the user drag horizontally to zoom into a
        // date range.
        chart.zoomType = "x"
        return chart
    }

    private fun composExporting(): HIExporting {
        val exporting = HIExporting()
        exporting.enabled = false
        return exporting
    }

    private fun composeCredits(): HICredits {
        val credits = HICredits()
        credits.enabled = false
        return credits
    }

    private fun composePlotOptions(): HIPlotOptions {
        val plotOptions = HIPlotOptions()
        // A handler set on plotOptions.series applies to every series in the chart, so it must
        // filter by series name itself.
        plotOptions.series = HISeries()
        plotOptions.series.point = HIPoint()
        plotOptions.series.point.events = HIEvents()
        // Hovering a point of the recorded prices or similar sales series reports it to the listener
        plotOptions.series.point.events.mouseOver = HIFunction(
            HIConsumer<HIChartContext> { context: HIChartContext ->
                val seriesName = context.getProperty("series.name") as String
                val index = context.getProperty("index") as Double
                // The when below turns the literal names back into enum constants. A name that
                // passes this check but matches neither literal becomes null, and then no callback
                // is made.
                if (seriesName == ChartIdType.RECORDED_PRICES.value || seriesName == ChartIdType.SIMILAR_SALES.value) {
                    when (seriesName) {
                        "Similar Sales" -> ChartIdType.SIMILAR_SALES
                        "Recorded Prices" -> ChartIdType.RECORDED_PRICES
                        else -> null
                    }?.let {
                        listener.onClick(it, index.toInt())
                    }
                }
            }, arrayOf("index", "series.name")
        )
        plotOptions.arearange = HIArearange()
        // With mouse tracking off, the forecast band produces no hover events or tooltip, so
        // hovering the band area does not pass through the handler above.
        plotOptions.arearange.enableMouseTracking = false
        return plotOptions
    }

    private fun composeTitle(): HITitle {
        val title = HITitle()
        // An empty text removes the chart title and the space it would take up.
        title.text = ""
        return title
    }

    private fun composeLegend(): HILegend {
        val legend = HILegend()
        legend.align = "left"
        legend.itemMarginBottom = 1
        legend.itemMarginTop = 1
        return legend
    }

    private fun composeXAxis(mostRecentDate: Long): HIXAxis {
        val xAxis = HIXAxis()
        xAxis.labels = HILabels()
        xAxis.labels.style = composeAxisStyle()

        xAxis.crosshair = HICrosshair()
        // Draws a 2-pixel vertical guide line at the hovered x position.
        xAxis.crosshair.width = 2
        xAxis.crosshair.color = HIColor.initWithHexValue("454851")

        // An alpha of 0.0 hides the tick marks while keeping the colour in line with the axis
        // labels.
        xAxis.setTickColor(
            HIColor.initWithRGBA(
                176, 181, 184,
                0.0
            )
        )
        xAxis.lineColor = HIColor.initWithRGBA(
            176, 181, 184,
            0.3
        )
        xAxis.zoomEnabled = true
        // On a datetime axis, x values and max are read as millisecond timestamps.
        xAxis.type = "datetime"

        // A zero or negative date leaves max unset, so the axis end is worked out from the data.
        // For example, 0 means there is no cap at all.
        if (mostRecentDate > 0) {
            xAxis.max = mostRecentDate
        }
        return xAxis
    }

    /**
     * Returns a new style object on each call, so the x axis and y axis do not share a mutable
     * instance.
     */
    private fun composeAxisStyle(): HICSSObject {
        val style = HICSSObject()
        style.color = "rgb(176,181,184)"
        style.fontFamily = "Arial"
        style.fontSize = "10px"
        return style
    }

    private fun composeYAxis(): HIYAxis {
        val yAxis = HIYAxis()
        yAxis.labels = HILabels()
        yAxis.labels.style = composeAxisStyle()
        // Together with opposite = true, which puts the axis on the right, this moves the labels 5
        // px to the left.
        yAxis.labels.x = -5

        yAxis.title = HITitle()
        yAxis.title.text = ""
        yAxis.lineWidth = 1
        yAxis.lineColor = HIColor.initWithRGBA(
            176, 181, 184,
            0.3
        )
        yAxis.opposite = true
        yAxis.gridLineWidth = 1
        // Fixes the lower bound at zero, so even a narrow price range is plotted from zero upward.
        yAxis.min = 0

        return yAxis
    }

    private fun composeBoost(): HIBoost {
        val boost = HIBoost()
        // Lets boost mode do coordinate translation on the GPU when Highcharts switches to boosted
        // rendering for large series.
        boost.useGPUTranslations = true
        return boost
    }

    /**
     * Each point is an array of [x, y], with x a timestamp and y a price.
     */
    private fun composeSimilarSales(similarSales: ArrayList<Array<Number>>): HIScatter {
        val similarSalesSeries = HIScatter()
        similarSalesSeries.tooltip = HITooltip()
        similarSalesSeries.tooltip.headerFormat =
            "<b>{series.name}</b><br>"
        // The backslash stops Kotlin templating, so Highcharts receives ${point.y}. The $ is
        // printed as-is and {point.y} is replaced, so y = 1200 shows as $1200.
        similarSalesSeries.tooltip.pointFormat = "\${point.y}"
        similarSalesSeries.marker = HIMarker()
        similarSalesSeries.marker.radius = 5
        similarSalesSeries.marker.symbol = "\u00b7"
        similarSalesSeries.marker.states = HIStates()
        similarSalesSeries.marker.states.hover = HIHover()
        similarSalesSeries.marker.states.hover.enabled = true
        similarSalesSeries.showInLegend = true
        similarSalesSeries.color =
            HIColor.initWithRGBA(
                224, 134, 4,
                1.0
            )
        // The name doubles as the key the mouse-over handler matches on, and the id is the target
        // of the estimates series' linkedTo.
        similarSalesSeries.name = ChartIdType.SIMILAR_SALES.value
        similarSalesSeries.data = similarSales
        similarSalesSeries.id = ChartIdType.SIMILAR_SALES.value
        // An empty data list hides the series, while it still stays in the options.
        similarSalesSeries.setSeriesVisible(similarSales.isNotEmpty())
        return similarSalesSeries
    }

    private fun composeRecordedPrices(recordedPrices: ArrayList<Array<Number>>): HIScatter {
        val recordedPricesSeries = HIScatter()
        recordedPricesSeries.tooltip = HITooltip()
        recordedPricesSeries.tooltip.headerFormat =
            "<b>{series.name}</b><br>"
        recordedPricesSeries.tooltip.pointFormat = "\${point.y}"
        // Rounds the tooltip value to whole numbers.
        recordedPricesSeries.tooltip.valueDecimals = 0
        recordedPricesSeries.marker = HIMarker()
        recordedPricesSeries.marker.radius = 5
        recordedPricesSeries.marker.symbol = "\u00b7"
        recordedPricesSeries.marker.states = HIStates()
        recordedPricesSeries.marker.states.hover = HIHover()
        recordedPricesSeries.marker.states.hover.enabled = true
        recordedPricesSeries.showInLegend = true
        recordedPricesSeries.color =
            HIColor.initWithRGBA(
                132, 94, 247,
                1.0
            )
        // This series' name is the second key the mouse-over handler matches on.
        recordedPricesSeries.name = ChartIdType.RECORDED_PRICES.value
        recordedPricesSeries.data = recordedPrices
        recordedPricesSeries.id = ChartIdType.RECORDED_PRICES.value
        recordedPricesSeries.setSeriesVisible(recordedPrices.isNotEmpty())
        return recordedPricesSeries
    }

    /**
     * This is the main price line; its id is the target the forecast band links to.
     */
    private fun composePrices(prices: ArrayList<Array<Number>>): HILine {
        val pricesSeries = HILine()
        pricesSeries.marker = HIMarker()
        // A radius of 1 keeps points nearly invisible until hover grows them to a radius of 5.
        pricesSeries.marker.radius = 1
        pricesSeries.marker.fillColor = HIColor.initWithRGBA(
            169, 138, 81,
            1.0
        )
        pricesSeries.marker.states = HIStates()
        pricesSeries.marker.states.hover = HIHover()
        pricesSeries.marker.states.hover.radius = 5
        pricesSeries.tooltip = HITooltip()
        pricesSeries.tooltip.headerFormat = "<b>{Value}</b><br>"
        pricesSeries.tooltip.pointFormat = "\${point.y}"
        pricesSeries.color = HIColor.initWithRGBA(
            169, 138, 81,
            1.0
        )
        // A higher zIndex draws the line above the semi-transparent forecast band.
        pricesSeries.zIndex = 1
        pricesSeries.name = ChartIdType.PRICES.value
        pricesSeries.showInLegend = false
        pricesSeries.data = prices
        pricesSeries.id = ChartIdType.PRICES.value
        return pricesSeries
    }

    /**
     * Each point is an array of [x, low, high], which the chart fills as a band between the two
     * values.
     */
    private fun composeForecastPrices(forecastPrices: ArrayList<Array<Number>>): HIArearange {
        val forecastPricesSeries = HIArearange()
        forecastPricesSeries.marker = HIMarker()
        forecastPricesSeries.marker.enabled = false
        forecastPricesSeries.color =
            HIColor.initWithRGBA(
                224, 164, 54,
                0.3
            )
        forecastPricesSeries.lineWidth = 0
        forecastPricesSeries.showInLegend = false
        forecastPricesSeries.allowPointSelect = false
        forecastPricesSeries.fillOpacity = 0.3
        // Linking to the price series means the band follows that series' visibility and has no
        // legend entry of its own.
        forecastPricesSeries.linkedTo = ChartIdType.PRICES.value
        forecastPricesSeries.name = ChartIdType.FORECAST_PRICES.value
        forecastPricesSeries.data = forecastPrices
        forecastPricesSeries.id = ChartIdType.FORECAST_PRICES.value
        return forecastPricesSeries
    }

    /**
     * Each point is an array of [x, low, high], drawn as a vertical bar from the low value to the
     * high value.
     */
    private fun composeEstimatesSimilarSales(
        estimatesSimilarSales: ArrayList<Array<Number>>,
        showEstimate: Boolean,
        showSimilarSales: Boolean
    ): HIColumnrange {
        val estimatesSimilarSalesSeries = HIColumnrange()
        estimatesSimilarSalesSeries.tooltip = HITooltip()
        estimatesSimilarSalesSeries.tooltip.valuePrefix = "$"
        estimatesSimilarSalesSeries.showInLegend = false
        estimatesSimilarSalesSeries.color =
            HIColor.initWithRGBA(
                224, 134, 4,
                1.0
            )
        estimatesSimilarSalesSeries.lineWidth = 1
        // With grouping off, each column is drawn at its own x value instead of being shifted
        // beside other column series.
        estimatesSimilarSalesSeries.grouping = false
        estimatesSimilarSalesSeries.name = ChartIdType.ESTIMATE_SIMILAR_SALES.value
        estimatesSimilarSalesSeries.data = estimatesSimilarSales
        estimatesSimilarSalesSeries.id = ChartIdType.ESTIMATE_SIMILAR_SALES.value
        estimatesSimilarSalesSeries.setVisible(showEstimate)
        // The link is set only when the similar sales series is added, so linkedTo always names an
        // id that exists in the same options.
        if (showSimilarSales) {
            estimatesSimilarSalesSeries.linkedTo = ChartIdType.SIMILAR_SALES.value
        }
        // Hiding the series when showEstimate is false keeps its data in the options without
        // drawing the bars.
        estimatesSimilarSalesSeries.setSeriesVisible(showEstimate)
        return estimatesSimilarSalesSeries
    }

    /**
     * Implemented by the chart's host. It receives the series type and the zero-based index of the
     * hovered point within that series.
     */
    interface OnPointClickListener {
        fun onClick(chartId: ChartIdType, itemId: Int)
    }
}
