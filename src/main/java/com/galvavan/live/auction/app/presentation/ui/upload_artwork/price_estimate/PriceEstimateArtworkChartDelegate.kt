/*
 * Builds the Highcharts HIOptions for an artwork's price-estimate chart from
 * PriceEstimateChartData. composeOption sets the chart-wide settings through private helpers, then
 * adds the series in order: the forecast band, the price line, the similar-sales scatter when
 * requested, and the estimate columns. The series refer to one another through ids from
 * ChartIdType via linkedTo, so ids and links must stay consistent. No state is kept; each call
 * builds new objects.
 */
package com.galvavan.live.auction.app.presentation.ui.upload_artwork.price_estimate

import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.PriceEstimateChartData
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.hichartsclasses.HIArearange
import com.highsoft.highcharts.common.hichartsclasses.HIBoost
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HIColumnrange
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIHover
import com.highsoft.highcharts.common.hichartsclasses.HILabels
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HILine
import com.highsoft.highcharts.common.hichartsclasses.HIMarker
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HIScatter
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIStates
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis

class PriceEstimateArtworkChartDelegate {

    fun composeOption(
        priceEstimateChartData: PriceEstimateChartData,
        showEstimate: Boolean,
        showSimilarSales: Boolean
    ): HIOptions {

        val options = HIOptions()

        options.setChart(composeChart())
        options.setExporting(composExporting())
        options.setCredits(composeCredits())
        options.setPlotOptions(composePlotOptions())
        options.setTitle(composeTitle())
        options.setLegend(composeLegend())
        // Only the x-axis upper bound depends on the data; the other axis and chart settings are
        // fixed.
        options.setXAxis(arrayListOf(composeXAxis(priceEstimateChartData.mostRecentDate)))
        options.setYAxis(arrayListOf(composeYAxis()))
        options.setBoost(composeBoost())


        val items = arrayListOf<HISeries>()
        items.add(composeForecastPrices(priceEstimateChartData.forecastPrices))
        items.add(composePrices(priceEstimateChartData.prices))
        // The scatter is added only when showSimilarSales is true, and the estimates link to its
        // id under the same flag, so linkedTo never names an id missing from the list.
        if (showSimilarSales) items.add(composeSimilarSales(priceEstimateChartData.similarSales))
        items.add(
            composeEstimatesSimilarSales(
                priceEstimateChartData.estimatesSimilarSales,
                showEstimate,
                showSimilarSales
            )
        )

        options.setSeries(items)

        return options
    }

    private fun composeChart(): HIChart {
        val chart = HIChart().apply {
            // Alpha 0 makes the chart background fully transparent, so the host view shows
            // through.
            backgroundColor = HIColor.initWithRGBA(255, 255, 255, 0.0)
            type = "line"
            // Zooming works only along the horizontal time axis.
            zoomType = "x"
        }

        return chart
    }

    private fun composExporting(): HIExporting {
        val creditsConfig = HIExporting().apply { enabled = false }

        return creditsConfig
    }

    private fun composeCredits(): HICredits {
        val creditsConfig = HICredits().apply { enabled = false }

        return creditsConfig
    }

    private fun composePlotOptions(): HIPlotOptions {
        val plotOptions = HIPlotOptions().apply {
            // Applies to every arearange series, so the forecast band gives no hover or tooltip.
            arearange = HIArearange().apply {
                enableMouseTracking = false
            }
        }

        return plotOptions
    }

    private fun composeTitle(): HITitle {
        val title = HITitle().apply {
            // An empty title text leaves no title drawn above the plot.
            text = ""
        }

        return title
    }

    private fun composeLegend(): HILegend {
        val title = HILegend().apply {
            align = "left"
            itemMarginBottom = 1
            itemMarginTop = 1
        }

        return title
    }

    private fun composeXAxis(mostRecentDate: Long): HIXAxis {

        val items = HIXAxis().apply {
            labels = HILabels().also { it.style = composeAxisStyle() }
            crosshair = HICrosshair().apply {
                width = 2
                color = HIColor.initWithHexValue("454851")
            }

            // Tick marks get zero alpha and are hidden, while the axis line shows at 30% opacity.
            tickColor = HIColor.initWithRGBA(176, 181, 184, 0.0)
            lineColor = HIColor.initWithRGBA(176, 181, 184, 0.3)
            zoomEnabled = true
            type = "datetime"
            // The upper bound is set only for a positive timestamp. With a mostRecentDate of 0,
            // Highcharts picks the range from the data.
            if (mostRecentDate > 0) max = mostRecentDate
        }

        return items
    }

    private fun composeAxisStyle(): HICSSObject {
        return HICSSObject().apply {
            color = "rgb(176,181,184)"
            fontFamily = "Arial"
            fontSize = "10px"
        }
    }

    private fun composeYAxis(): HIYAxis {

        val items = HIYAxis().apply {
            labels = HILabels().also {
                it.style = composeAxisStyle()
                // Moves labels 5px left, because opposite puts this axis on the right side.
                it.x = -5
            }
            title = HITitle().apply {
                text = ""
            }
            lineWidth = 1
            lineColor = HIColor.initWithRGBA(176, 181, 184, 0.3)
            opposite = true
            gridLineWidth = 1
            // The price axis starts at zero instead of fitting the lowest value.
            min = 0
        }

        return items
    }

    private fun composeBoost(): HIBoost {
        val boost = HIBoost().apply {
            // Turns on GPU translations in Highcharts' boost module to speed up drawing large
            // series.
            useGPUTranslations = true
        }

        return boost
    }

    /**
     * Scatter points use the Highcharts array form [x, y].
     */
    private fun composeSimilarSales(similarSales: ArrayList<Array<Number>>): HIScatter {

        val items = HIScatter().apply {
            tooltip = HITooltip().apply {
                headerFormat = "<b>{series.name}</b><br>"
                // The escaped dollar gives the literal text "${point.y}", a dollar sign before the
                // point value, e.g. $1200.
                pointFormat = "\${point.y}"
            }
            marker = HIMarker().apply {
                radius = 5
                symbol = "·"
                states = HIStates().also { it.hover = HIHover().also { it.enabled = true } }
            }
            showInLegend = true
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            name = ChartIdType.SIMILAR_SALES.value
            data = similarSales
            id = ChartIdType.SIMILAR_SALES.value
            // An empty list hides the series instead of drawing an empty scatter.
            setSeriesVisible(similarSales.isNotEmpty())
        }

        return items
    }

    private fun composePrices(prices: ArrayList<Array<Number>>): HILine {

        val items = HILine().apply {
            marker = HIMarker().apply {
                radius = 1
                fillColor = HIColor.initWithRGBA(169, 138, 81, 1.0)
                states = HIStates().also { it.hover = HIHover().also { it.radius = 5 } }
            }
            tooltip = HITooltip().apply {
                headerFormat = "<b>{Value}</b><br>"
                pointFormat = "\${point.y}"
            }
            color = HIColor.initWithRGBA(169, 138, 81, 1.0)
            // zIndex 1 draws the price line above series left at the default.
            zIndex = 1
            name = ChartIdType.PRICES.value
            showInLegend = false
            data = prices
            id = ChartIdType.PRICES.value
        }

        return items
    }

    /**
     * Arearange points use [x, low, high], forming the forecast band.
     */
    private fun composeForecastPrices(forecastPrices: ArrayList<Array<Number>>): HIArearange {

        val items = HIArearange().apply {
            marker = HIMarker().also { it.enabled = false }
            color = HIColor.initWithRGBA(224, 164, 54, 0.3)
            // No markers and a zero line width leave only the translucent fill.
            lineWidth = 0
            showInLegend = false
            allowPointSelect = false
            fillOpacity = 0.3
            // Linking ties the band to the price line, so hiding the prices also hides the
            // forecast.
            linkedTo = ChartIdType.PRICES.value
            name = ChartIdType.FORECAST_PRICES.value
            data = forecastPrices
            id = ChartIdType.FORECAST_PRICES.value
        }

        return items
    }

    /**
     * Columnrange points use [x, low, high], one vertical bar per estimate.
     */
    private fun composeEstimatesSimilarSales(
        estimatesSimilarSales: ArrayList<Array<Number>>,
        showEstimate: Boolean,
        showSimilarSales: Boolean
    ): HIColumnrange {

        val items = HIColumnrange().apply {
            tooltip = HITooltip().apply {
                valuePrefix = "\$"
            }
            showInLegend = false
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            lineWidth = 1
            // With grouping off, each bar sits at its own x value and is not shifted aside for
            // other column series.
            grouping = false
            name = ChartIdType.ESTIMATE_SIMILAR_SALES.value
            data = estimatesSimilarSales
            id = ChartIdType.ESTIMATE_SIMILAR_SALES.value
            visible = showEstimate

            // When similar sales are shown, the estimates follow that series, so toggling its
            // legend item also toggles the bars.
            if (showSimilarSales) linkedTo = ChartIdType.SIMILAR_SALES.value

            // Both visible and setSeriesVisible take showEstimate, so estimates start hidden
            // whenever showEstimate is false.
            setSeriesVisible(showEstimate)
        }

        return items
    }
}
