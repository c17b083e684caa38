/*
 * Builds the Highcharts options for an artwork value chart from an ArtworkValueChartData and four
 * visibility flags. composeOption is the single entry point: it calls each private compose helper
 * once, then stacks the series in a fixed order. The order is the forecast band, then the price
 * line, then the optional sales scatters, then the three estimate column ranges. The sales
 * scatters and their estimate ranges are tied together through shared string ids taken from
 * ChartIdType values. Hovering a sales point calls back into the OnPointClickListener passed to
 * the constructor.
 */
package com.galvavan.live.auction.app.presentation.ui.artwork_value.artwork_value

import com.galvavan.live.auction.app.presentation.entity.chart.ArtworkValueChartData
import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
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
 * The listener is held for the life of the delegate and is invoked from inside the chart's hover
 * callback, so it may run whenever the chart raises a mouse-over event.
 */
class ArtworkValueChartDelegate(private val listener: OnPointClickListener) {

    /**
     * Returns a new HIOptions on each call. Nothing is cached, so a caller that toggles a flag
     * must rebuild and reapply the whole options object.
     */
    fun composeOption(
        artworkValueChartData: ArtworkValueChartData,
        showEstimate: Boolean,
        showRepeatSales: Boolean,
        showSimilarSales: Boolean,
        showEditionSales: Boolean
    ): HIOptions {
        val options = HIOptions()
        options.chart = this.composeChart()
        options.exporting = this.composExporting()
        options.credits = this.composeCredits()
        options.plotOptions = this.composePlotOptions()
        options.title = this.composeTitle()
        options.legend = this.composeLegend()
        options.xAxis = arrayListOf(this.composeXAxis(artworkValueChartData.mostRecentDate))
        options.yAxis = arrayListOf(this.composeYAxis())
        options.boost = this.composeBoost()
        // The three sales scatters are added only when their flag is set. The three estimate
        // ranges are always added, and their flags only control visibility and linking. With all
        // flags false the list still holds five series: forecast, prices and three estimates.
        val series = ArrayList<HISeries>()
        series.add(this.composeForecastPrices(artworkValueChartData.forecastPrices))
        series.add(this.composePrices(artworkValueChartData.prices))
        if (showRepeatSales) {
            series.add(composeRepeatSales(artworkValueChartData.repeatSales))
        }
        if (showEditionSales) {
            series.add(this.composeEditionSales(artworkValueChartData.editionSales))
        }
        if (showSimilarSales) {
            series.add(this.composeSimilarSales(artworkValueChartData.similarSales))
        }
        series.add(
            this.composeEstimatesRepeatSales(
                artworkValueChartData.estimatesRepeatSales,
                showEstimate,
                showRepeatSales
            )
        )
        series.add(
            this.composeEstimatesEditionSales(
                artworkValueChartData.estimatesEditionSales,
                showEstimate,
                showEditionSales
            )
        )
        series.add(
            this.composeEstimatesSimilarSales(
                artworkValueChartData.estimatesSimilarSales,
                showEstimate,
                showSimilarSales
            )
        )
        options.series = series
        return options
    }

    /**
     * An alpha of 0.0 makes the chart background fully transparent. zoomType "x" lets the user
     * zoom along the time axis only.
     */
    private fun composeChart(): HIChart {
        return HIChart().apply {
            backgroundColor = HIColor.initWithRGBA(255, 255, 255, 0.0)
            type = "line"
            zoomType = "x"
        }
    }

    private fun composExporting(): HIExporting {
        return HIExporting().apply {
            enabled = false
        }
    }

    private fun composeCredits(): HICredits {
        return HICredits().apply {
            enabled = false
        }
    }

    private fun composePlotOptions(): HIPlotOptions {
        return HIPlotOptions().apply {
            this.series = HISeries().apply {
                point = HIPoint().apply {
                    events = HIEvents().apply {
                        // The mouse-over handler turns a hovered point into a listener call. The
                        // handler maps the series name to a ChartIdType, and the index is the
                        // point's position within its series.
                        mouseOver = HIFunction(
                            object : HIConsumer<HIChartContext> {
                                override fun accept(ownTypeFromComponent: HIChartContext) {
                                    // Both properties arrive through the JavaScript bridge. The
                                    // index comes back as a Double, so a hovered third point reads
                                    // 2.0 and is passed on as 2.
                                    val name = ownTypeFromComponent.getProperty("series.name") as String
                                    val index = ownTypeFromComponent.getProperty("index") as Double
                                    // Names outside the three listed literals map to null, so
                                    // hovers on the price line, forecast or estimate series yield
                                    // no ChartIdType.
                                    val chartIdType = when (name) {
                                        "This Artwork" -> ChartIdType.REPEAT_SALES
                                        "Similar Sales" -> ChartIdType.SIMILAR_SALES
                                        "Edition Sales" -> ChartIdType.EDITION_SALES
                                        else -> {
                                            null
                                        }
                                    }
                                    // Only hovered points of the sales series are reported to the listener
                                    if (name == ChartIdType.REPEAT_SALES.value || name == ChartIdType.SIMILAR_SALES.value || name == ChartIdType.EDITION_SALES.value) {
                                        if (chartIdType !== null) {
                                            listener.onClick(chartIdType, index.toInt())
                                        }
                                    }
                                }
                            },
                            arrayOf("index", "series.name")
                        )
                    }
                }
            }
            // Disabling mouse tracking on area ranges means the forecast band produces no hover
            // events or tooltips, so hovering over it reaches the points underneath.
            this.arearange = HIArearange().apply {
                enableMouseTracking = false
            }
        }
    }

    private fun composeTitle(): HITitle {
        return HITitle().apply { text = "" }
    }

    private fun composeLegend(): HILegend {
        return HILegend().apply {
            align = "left"
            itemMarginBottom = 1
            itemMarginTop = 1
        }
    }

    private fun composeXAxis(mostRecentDate: Long): HIXAxis {
        return HIXAxis().apply {
            labels = HILabels().apply {
                style = composeAxisStyle()
            }
            crosshair = HICrosshair().apply {
                width = 2
            }
            // This line runs after the crosshair object is created in the block above, because it
            // writes into that object.
            crosshair.color = HIColor.initWithHexValue("454851")
            // An alpha of 0.0 makes the tick marks invisible while keeping the axis line faintly
            // drawn at 0.3.
            tickColor = HIColor.initWithRGBA(176, 181, 184, 0.0)
            lineColor = HIColor.initWithRGBA(176, 181, 184, 0.3)
            zoomEnabled = true
            type = "datetime"
            // The axis maximum is set only for a positive timestamp. A value of 0 or below leaves
            // the maximum to the chart's automatic range.
            if (mostRecentDate > 0) {
                max = mostRecentDate
            }
        }
    }

    private fun composeAxisStyle(): HICSSObject {
        return HICSSObject().apply {
            color = "rgb(176,181,184)"
            fontFamily = "Arial"
            fontSize = "10px"
        }
    }

    /**
     * The axis is drawn on the opposite side from the default and starts at 0. The axis line and
     * grid lines share the width of 1 held in gridLineWidth.
     */
    private fun composeYAxis(): HIYAxis {
        return HIYAxis().apply {
            labels = HILabels().apply {
                style = composeAxisStyle()
            }
            // Moves the y-axis labels 5 pixels left of their default position.
            labels.x = -5
            title = HITitle().apply {
                text = ""
            }
            val gridLineWidth = 1
            lineWidth = gridLineWidth
            lineColor = HIColor.initWithRGBA(176, 181, 184, 0.3)
            opposite = true
            this.gridLineWidth = gridLineWidth
            min = 0
        }
    }

    private fun composeBoost(): HIBoost {
        return HIBoost().apply {
            useGPUTranslations = true
        }
    }

    /**
     * The series id equals its name, and the estimate series use that id as their linkedTo target.
     * seriesVisible is false for an empty list, so a flag can add the series while it still stays
     * hidden when there is no data.
     */
    private fun composeRepeatSales(repeatSales: ArrayList<Array<Number>>): HIScatter {
        return HIScatter().apply {
            tooltip = HITooltip().apply {
                headerFormat = "<b>{series.name}</b><br>"
                // Inside a Kotlin string, \$ is a literal dollar sign, so a point with y 1200
                // shows as $1200.
                pointFormat = "\${point.y}"
            }
            marker = HIMarker().apply {
                symbol = "·"
                radius = 5
                states = HIStates().apply {
                    hover = HIHover().apply {
                        enabled = true
                    }
                }
            }
            showInLegend = true
            color = HIColor.initWithRGBA(132, 94, 247, 1.0)
            name = ChartIdType.REPEAT_SALES.value
            data = repeatSales
            id = ChartIdType.REPEAT_SALES.value
            seriesVisible = repeatSales.isNotEmpty()
        }
    }

    private fun composeSimilarSales(similarSales: ArrayList<Array<Number>>): HIScatter {
        return HIScatter().apply {
            tooltip = HITooltip().apply {
                headerFormat = "<b>{series.name}</b><br>"
                pointFormat = "\${point.y}"
            }
            marker = HIMarker().apply {
                radius = 5
                symbol = "·"
            }
            // The hover states are set after the marker is created because they are written into
            // that marker object.
            marker.states = HIStates().apply {
                hover = HIHover().apply {
                    enabled = true
                }
            }
            showInLegend = true
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            name = ChartIdType.SIMILAR_SALES.value
            data = similarSales
            id = ChartIdType.SIMILAR_SALES.value
            seriesVisible = similarSales.isNotEmpty()
        }
    }

    private fun composeEditionSales(editionSales: ArrayList<Array<Number>>): HIScatter {
        return HIScatter().apply {
            tooltip = HITooltip().apply {
                headerFormat = "<b>{series.name}</b><br>"
                pointFormat = "\${point.y}"
            }
            marker = HIMarker().apply {
                radius = 5
                symbol = "·"
            }
            marker.states = HIStates().apply {
                hover = HIHover().apply {
                    enabled = true
                }
            }
            showInLegend = true
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            name = ChartIdType.EDITION_SALES.value
            data = editionSales
            id = ChartIdType.EDITION_SALES.value
            seriesVisible = editionSales.isNotEmpty()
        }
    }

    /**
     * zIndex 1 is also reused as the marker radius. Markers are drawn at radius 1 and grow to 5 on
     * hover, and the line is layered above series left at the default zIndex.
     */
    private fun composePrices(prices: ArrayList<Array<Number>>): HILine {
        return HILine().apply {
            val zIndex = 1
            val radius = zIndex
            marker = HIMarker().apply {
                this.radius = radius
                fillColor = HIColor.initWithRGBA(169, 138, 81, 1.0)
                states = HIStates().apply {
                    hover = HIHover().apply {
                        this.radius = 5
                    }
                }
            }
            tooltip = HITooltip().apply {
                headerFormat = "<b>{Value}</b><br>"
                pointFormat = "\${point.y}"
            }
            color = HIColor.initWithRGBA(169, 138, 81, 1.0)
            this.zIndex = zIndex
            name = ChartIdType.PRICES.value
            showInLegend = false
            data = prices
            id = ChartIdType.PRICES.value
        }
    }

    /**
     * linkedTo points to the prices series id, so the band is tied to the price line rather than
     * having its own legend entry. Markers are disabled, so only the filled range is drawn.
     */
    private fun composeForecastPrices(forecastPrices: ArrayList<Array<Number>>): HIArearange {
        return HIArearange().apply {
            marker = HIMarker().apply {
                enabled = false
            }
            color = HIColor.initWithRGBA(224, 164, 54, 0.3)
            lineWidth = 0
            showInLegend = false
            allowPointSelect = false
            fillOpacity = 0.3
            linkedTo = ChartIdType.PRICES.value
            name = ChartIdType.FORECAST_PRICES.value
            data = forecastPrices
            id = ChartIdType.FORECAST_PRICES.value
        }
    }

    /**
     * Each data entry of a column range holds a low and a high value per x position. grouping
     * false draws the columns at their x positions without side-by-side offsets.
     */
    private fun composeEstimatesRepeatSales(
        estimatesRepeatSales: ArrayList<Array<Number>>,
        showEstimate: Boolean,
        showRepeatSales: Boolean
    ): HIColumnrange {
        return HIColumnrange().apply {
            tooltip = HITooltip().apply {
                valuePrefix = "$"
            }
            showInLegend = false
            color = HIColor.initWithRGBA(132, 94, 247, 1.0)
            grouping = false
            name = ChartIdType.ESTIMATE_REPEAT_SALES.value
            data = estimatesRepeatSales
            id = ChartIdType.ESTIMATE_REPEAT_SALES.value
            // visible and seriesVisible are both driven by showEstimate, so the estimate columns
            // appear only when estimates are requested.
            visible = showEstimate
            // The link is set only when the matching scatter series was added in composeOption.
            // Otherwise linkedTo is left unset, because that id would not exist.
            if (showRepeatSales) {
                linkedTo = ChartIdType.REPEAT_SALES.value
            }
            seriesVisible = showEstimate
        }
    }

    private fun composeEstimatesSimilarSales(
        estimatesSimilarSales: ArrayList<Array<Number>>,
        showEstimate: Boolean,
        showSimilarSales: Boolean
    ): HIColumnrange {
        return HIColumnrange().apply {
            tooltip = HITooltip().apply {
                valuePrefix = "$"
            }
            showInLegend = false
            // Only the similar-sales estimates set a column line width; the other two estimate
            // ranges leave it at the library default.
            val lineWidth = 1
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            this.lineWidth = lineWidth
            grouping = false
            name = ChartIdType.ESTIMATE_SIMILAR_SALES.value
            data = estimatesSimilarSales
            id = ChartIdType.ESTIMATE_SIMILAR_SALES.value
            visible = showEstimate
            if (showSimilarSales) {
                linkedTo = ChartIdType.SIMILAR_SALES.value
            }
            seriesVisible = showEstimate
        }
    }

    private fun composeEstimatesEditionSales(
        estimatesEditionSales: ArrayList<Array<Number>>,
        showEstimate: Boolean,
        showEditionSales: Boolean
    ): HIColumnrange {
        return HIColumnrange().apply {
            tooltip = HITooltip().apply {
                valuePrefix = "$"
            }
            showInLegend = false
            color = HIColor.initWithRGBA(224, 134, 4, 1.0)
            grouping = false
            name = ChartIdType.ESTIMATE_EDITION_SALES.value
            data = estimatesEditionSales
            id = ChartIdType.ESTIMATE_EDITION_SALES.value
            visible = showEstimate
            if (showEditionSales) {
                linkedTo = ChartIdType.EDITION_SALES.value
            }
            seriesVisible = showEstimate
        }
    }

    /**
     * Despite its name, onClick is called from the point mouse-over event. itemId is the
     * zero-based point index within the hovered series.
     */
    interface OnPointClickListener {
        fun onClick(
            chartId: ChartIdType,
            itemId: Int
        )
    }
}
