/*
 * Builds the Highcharts options for the collection value chart from a MyCollectionChartData.
 * composeOption is the only entry point: it chooses single or comparison mode, then fills each
 * options section from a private helper. A chart in single mode has one gold area series with a
 * dollar tooltip and no legend. A chart in comparison mode adds a dark second series, a floating
 * top-left legend and a shared percentage tooltip. The isComparisonChart field is rewritten on
 * every call, and the helpers receive the mode as a parameter.
 */
package com.galvavan.live.auction.app.presentation.ui.tabs.my_live_art.my_collection

import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.MyCollectionChartData
import com.highsoft.highcharts.common.HIColor
import com.highsoft.highcharts.common.HIGradient
import com.highsoft.highcharts.common.HIStop
import com.highsoft.highcharts.common.hichartsclasses.HIArea
import com.highsoft.highcharts.common.hichartsclasses.HIBoost
import com.highsoft.highcharts.common.hichartsclasses.HIChart
import com.highsoft.highcharts.common.hichartsclasses.HICredits
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair
import com.highsoft.highcharts.common.hichartsclasses.HIExporting
import com.highsoft.highcharts.common.hichartsclasses.HIHover
import com.highsoft.highcharts.common.hichartsclasses.HILegend
import com.highsoft.highcharts.common.hichartsclasses.HIMarker
import com.highsoft.highcharts.common.hichartsclasses.HIOptions
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions
import com.highsoft.highcharts.common.hichartsclasses.HISeries
import com.highsoft.highcharts.common.hichartsclasses.HIStates
import com.highsoft.highcharts.common.hichartsclasses.HITitle
import com.highsoft.highcharts.common.hichartsclasses.HITooltip
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis

import java.util.ArrayList
import java.util.LinkedList

class MyCollectionChartDelegate {
    
    /**
     * Holds the mode chosen by the most recent composeOption call. It starts false until the first
     * call.
     */
    private var isComparisonChart: Boolean = false

    fun composeOption(myCollectionChartData: MyCollectionChartData): HIOptions {
        val options = HIOptions()
        // Comparison mode needs both the comparison values and the index name. If either is null,
        // the chart falls back to the single series, which keeps the !! dereferences below from
        // throwing.
        isComparisonChart = myCollectionChartData.collectionComparisonValue != null
                && myCollectionChartData.comparisonIndexName != null

        options.chart = composeChart(isComparisonChart)
        options.exporting = composExporting()
        options.credits = composeCredits()
        options.plotOptions = composePlotOptions()
        options.title = composeTitle()
        options.xAxis = arrayListOf(composeXAxis(myCollectionChartData.mostRecentDate))
        options.yAxis = arrayListOf(composeYAxis())
        options.boost = composeBoost()

        // Sections left unset here keep the library defaults.
        if (isComparisonChart) {
            options.legend = composeLegend()
            options.tooltip = composeTooltip()
        }

        val series = arrayListOf<HISeries>()
        // The collection series is always added first, so the comparison series, when present, is
        // always second.
        series.add(composeCollectionValue(myCollectionChartData.collectionValue, isComparisonChart))
        if (isComparisonChart) {
            series.add(composeCollectionComparisonValue(
                myCollectionChartData.collectionComparisonValue!!,
                myCollectionChartData.comparisonIndexName!!
            ))
        }

        options.series = series
        return options
    }

    /**
     * The background is white with zero alpha, so it is fully transparent. In comparison mode, 45
     * px of top margin leaves room for the floating legend, which sits in that strip.
     */
    private fun composeChart(isComparisonChart: Boolean): HIChart {
        val chart = HIChart()
        chart.backgroundColor = HIColor.initWithRGBA(
            255,
            255,
            255,
            0.0
        )
        chart.type = "line"
        chart.zoomType = "x"
        chart.marginTop = if (isComparisonChart) 45 else 0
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
        // This applies series-wide defaults, which each area series below can override, for
        // example the marker settings.
        plotOptions.series = HISeries()
        plotOptions.series.cursor = "pointer"
        plotOptions.series.marker = HIMarker()
        plotOptions.series.marker.lineWidth = 1
        return plotOptions
    }

    private fun composeTitle(): HITitle {
        val title = HITitle()
        title.text = ""
        return title
    }

    /**
     * The axis is hidden but still zoomable, and its crosshair tracks hovered points. Data x
     * values are read as datetime, which Highcharts takes as epoch milliseconds.
     */
    private fun composeXAxis(mostRecentDate: Long): HIXAxis {
        val xAxis = HIXAxis()
        xAxis.crosshair = HICrosshair()
        xAxis.crosshair.width = 2
        xAxis.crosshair.color = HIColor.initWithHexValue("454851")
        xAxis.visible = false
        xAxis.zoomEnabled = true
        xAxis.type =  "datetime"

        // Only a positive date caps the axis. A value of 0 or less leaves the maximum to the
        // library's automatic range.
        if (mostRecentDate > 0) {
            xAxis.max = mostRecentDate
        }

        return xAxis
    }

    /**
     * This axis is hidden and floored at 0, so negative data points fall below the visible range
     * instead of stretching the axis downward.
     */
    private fun composeYAxis(): HIYAxis {
        val yAxis = HIYAxis()
        yAxis.title = HITitle()
        yAxis.title.text = ""
        yAxis.visible = false
        yAxis.min = 0
        return yAxis
    }

    private fun composeBoost(): HIBoost {
        val boost = HIBoost()
        boost.useGPUTranslations = true
        return boost
    }

    /**
     * Used only in comparison mode. The tooltip is shared, so one tooltip lists both series at the
     * hovered x. A value like 12.3456 renders as "12.35 %".
     */
    private fun composeTooltip(): HITooltip {
        val tooltip = HITooltip()
        tooltip.shared = true
        tooltip.valueSuffix = " %"
        tooltip.valueDecimals = 2
        return tooltip
    }

    /**
     * The legend floats, so it takes no layout space. Its y of -10 shifts it up into the margin
     * that composeChart reserves in comparison mode.
     */
    private fun composeLegend(): HILegend {
        val legend = HILegend()
        legend.align = "left"
        legend.layout = "vertical"
        legend.verticalAlign = "top"
        legend.floating = true
        legend.borderWidth = 0
        legend.itemMarginBottom = 2
        legend.itemMarginTop = 2
        legend.y = -10
        legend.backgroundColor = HIColor.initWithRGBA(
            255,
            255,
            255,
            1.0
        )
        return legend
    }

    /**
     * Each data entry is an array of numbers, such as an x/y pair, and is passed through
     * unchanged. The name and id come from ChartIdType.COLLECTION.
     */
    private fun composeCollectionValue(
        collectionValue: ArrayList<Array<Number>>,
        isComparisonChart: Boolean
    ): HIArea {
        val area = HIArea()
        area.marker = HIMarker()
        area.marker.radius = 1
        area.marker.symbol = "·"
        area.marker.fillColor = HIColor.initWithRGBA(
            186,
            155,
            108,
            1.0
        )
        area.marker.states = HIStates()
        area.marker.states.hover = HIHover()
        area.marker.states.hover.radius = 5
        area.color = HIColor.initWithRGBA(
            186,
            155,
            108,
            1.0
        )
        area.lineWidth = 1
        // Only with two series is a legend needed to tell them apart.
        area.showInLegend = isComparisonChart
        area.fillOpacity = 0.3
        area.name = ChartIdType.COLLECTION.value
        area.data = collectionValue
        area.id = ChartIdType.COLLECTION.value

        // In single mode the series sets its own tooltip. The escaped \$ leaves a literal dollar
        // sign before the {point.y} placeholder, and 0 decimals turn a y of 1234.6 into "$1235".
        if (!isComparisonChart) {
            area.tooltip = HITooltip()
            area.tooltip.pointFormat = "\${point.y}"
            area.tooltip.valueDecimals = 0
        }

        // The fill fades from solid gold at stop 0, to 0.2 alpha at the midpoint, to transparent
        // at stop 1.
        area.fillColor = HIColor.initWithLinearGradient(HIGradient(), LinkedList(
            listOf(
                HIStop(0f, HIColor.initWithRGB(186, 155, 108)),
                HIStop(.5f, HIColor.initWithRGBA(222, 162, 72, 0.2)),
                HIStop(1f, HIColor.initWithRGBA(222, 162, 72, 0.0))
            )
        ))

        return area
    }

    /**
     * This mirrors composeCollectionValue with dark colours. It always shows in the legend and
     * keeps the shared percentage tooltip, because it is only built in comparison mode.
     */
    private fun composeCollectionComparisonValue(
        collectionValue: ArrayList<Array<Number>>,
        comparisonIndexName: String
    ): HIArea {
        val area = HIArea()
        area.marker = HIMarker()
        area.marker.radius = 1
        area.marker.symbol = "·"
        area.marker.fillColor = HIColor.initWithRGBA(34, 34, 34, 1.0)
        area.marker.states = HIStates()
        area.marker.states.hover = HIHover()
        area.marker.states.hover.radius = 5
        area.color = HIColor.initWithRGBA(34, 34, 34, 1.0)
        area.lineWidth = 1
        area.fillOpacity = 0.3
        // The index name serves as both the display name and the series id.
        area.name = comparisonIndexName
        area.data = collectionValue
        area.id = comparisonIndexName

        area.fillColor = HIColor.initWithLinearGradient(HIGradient(), LinkedList(
            listOf(
                HIStop(0f, HIColor.initWithRGB(34, 34, 34)),
                HIStop(.5f, HIColor.initWithRGBA(40, 44, 55, 0.2)),
                HIStop(1f, HIColor.initWithRGBA(40, 44, 55, 0.0))
            )
        ))
        return area
    }
}
