/*
 * Drives the artwork value screen. On first attach it requests the artwork details and the value
 * chart data through ArtworkValueInteractor, then pushes formatted text and chart series to
 * ArtworkValueView. The loaded chart data and the selected period filter decide which sales the
 * compose*Sales methods keep, and those lists feed both the plotted series and the indexes used
 * when a chart point is tapped. A pop-up first shows the sale with the latest timestamp and later
 * the tapped sale, and it stores that sale's artwork so a tap on it can start another artwork
 * value flow. Chart, info-icon and estimate-toggle actions are logged as "Chart Interacted"
 * analytics events.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_value

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.Flow
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.di.qualifier.ArtworkId
import com.galvavan.live.auction.app.di.qualifier.ModelVersion
import com.galvavan.live.auction.app.di.qualifier.OpenFromChart
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ArtworkValueChartData
import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor
import unnamed.GetValueChartDataQuery
import unnamed.GetValueChartDataQuery.EditionSale
import unnamed.GetValueChartDataQuery.RepeatSale
import unnamed.GetValueChartDataQuery.SimilarSale
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Presenter for ArtworkValueView whose constructor values are injected by Toothpick. The qualified
 * wrappers and strings identify the artwork to show, the title placed in the toolbar, the model
 * version sent with the value request, and how the back action leaves the screen.
 */
@InjectConstructor
class ArtworkValuePresenter(@ArtworkId artworkIdWrapper: PrimitiveWrapper<Int>,
                            @OpenFromChart openFromChartWrapper: PrimitiveWrapper<Boolean>,
                            @Title private val title: String,
                            @ModelVersion private val modelVersion: String,
                            private val artworkValueInteractor: ArtworkValueInteractor,
                            private val prefs: Prefs,
                            private val schedulersProvider: SchedulersProvider,
                            private val resourceManager: ResourceManager,
                            private val flowRouter: FlowRouter
) : BasePresenter<ArtworkValueView>() {
    /**
     * Id of the artwork whose details and value chart are loaded; it is also sent with most
     * analytics events.
     */
    private val artworkId: Int = artworkIdWrapper.value.toInt()
    /**
     * Read only by onBackPressed, where it chooses between leaving the flow and finishing the
     * activity.
     */
    private val openFromChartId: Boolean = openFromChartWrapper.value

    /**
     * Null until the value request succeeds. Every chart and sales builder reads from it and
     * treats null as having no data.
     */
    private var chartData: GetValueChartDataQuery.ArtworkValueChartData? = null
    /**
     * Latest sale or value timestamp in milliseconds, or 0 when nothing was found. Period filters
     * count back from this date instead of from the current time.
     */
    private var mostRecentDate: Long = 0
    /**
     * Repeat sales in the current period with a price above zero. Taps on chart points index into
     * this list, so it must stay in the same order as the plotted repeat-sales series.
     */
    private var repeatSales: MutableList<RepeatSale?> = ArrayList()
    /**
     * Similar sales from the last versioned entry, filtered in the same way as repeatSales and
     * indexed the same way by point taps.
     */
    private var similarSales: MutableList<SimilarSale?> = ArrayList()
    /**
     * Edition sales filtered in the same way as repeatSales and indexed the same way by point
     * taps.
     */
    private var editionSales: MutableList<EditionSale?> = ArrayList()
    /**
     * The three show* flags are set from the lists in the value-load callback and are passed to
     * initChart on every rebuild.
     */
    private var showRepeatSales: Boolean = false
    private var showSimilarSales: Boolean = false
    private var showEditionSales: Boolean = false
    /**
     * Kept so the estimate toggle remembers its last value; it starts as true.
     */
    private var showEstimate: Boolean = true

    /**
     * The three popUp* fields describe the artwork in the current pop-up. onPopUpArtworkClicked
     * navigates only when all three are non-null.
     */
    private var popUpArtworkId: Int? = null
    private var popUpArtworkTitle: String? = null
    private var popUpArtworkModelVersion: String? = null

    /**
     * Starts at ALL, so the first chart shows every sale. filterTypeChanged replaces it.
     */
    private var currentFilterType: EstimatePeriodFilterType = EstimatePeriodFilterType.ALL
    /**
     * artistId, artistName and artworkName stay null until the artwork request succeeds, so
     * analytics events sent before then carry nulls.
     */
    private var artistId: String? = null
    private var artistName: String? = null
    private var artworkName: String? = null

    /**
     * Sets the title once, then starts loading. Moxy-style presenters call this only on the first
     * attach of a view.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(title)
        loadData()
    }

    /**
     * Fetch artwork and artwork values data
     */
    private fun loadData() {
        // The two requests are independent and their callbacks may arrive in either order, so
        // neither callback depends on state set by the other.
        getArtworkValues()
        getArtwork()
    }

    /**
     * Fetch artwork
     */
    private fun getArtwork() {
        // On success this stores names for analytics and fills the header. The error handler is
        // empty, so on failure setContainerVisibility is never called.
        val disposable = artworkValueInteractor.getArtwork(artworkId)
                .subscribe({ response ->
                    val artwork = response.data?.artwork
                    // Kept for the analytics properties built by the chart interaction handlers.
                    artworkName = artwork?.name
                    artistId = artwork?.artistId?.toString()
                    artistName = artwork?.artist?.name

                    // The image falls back from thumbnail to medium, large and the base URL, and
                    // then to "". The last argument flags rising value: the 12-month momentum
                    // decides when present, then the 24-month one, and true is used when both are
                    // missing. For example, 12mo null and 24mo -0.05 gives false.
                    viewState.setArtwork(
                            artwork?.image?.thumbnailS3PresignedUrl ?: artwork?.image?.mediumS3PresignedUrl ?: artwork?.image?.largeS3PresignedUrl ?: artwork?.image?.s3PresignedUrl ?: "",
                            artwork?.artist?.name ?: "-",
                            composeNameYear(artwork?.name, artwork?.creationYear),
                            composeEstimate(false, artwork?.currentEstimatedPriceLow?.toInt(), artwork?.currentEstimatedPriceHigh?.toInt(), artwork?.currentEstimatedPrice?.toInt()),
                            composeEstimateChanges(artwork?.priceMomentum12mo, artwork?.priceMomentum24mo),
                            artwork?.priceMomentum12mo?.let {
                                it > 0
                            }
                                    ?: artwork?.priceMomentum24mo?.let { it > 0 } ?: true
                    )

                    viewState.setContainerVisibility(true)
                }, {})

        connect(disposable)
    }

    // Example: artist null and name "X" gives " X".
    private fun composePopUpTitle(artistName: String?, name: String?): String {
        return (artistName ?: "") + " ${name ?: ""}"
    }

    /**
     * Example: "Untitled" with 1990 gives "Untitled, 1990"; a null name with 1990 gives ", 1990";
     * null for both gives "".
     */
    private fun composeNameYear(name: String?, year: Int?): String {
        return (name ?: "") + (if (year != null) ", $year" else "")
    }

    /**
     * A min/max pair wins over the single price. For example, 1000 and 5000 give "$" plus the two
     * separated numbers joined by " - ", a lone current price gives "$" plus that number, and
     * nothing gives "-". The hasEditions argument is not read.
     */
    private fun composeEstimate(
            hasEditions: Boolean,
            estimatedPriceMin: Int?,
            estimatedPriceMax: Int?,
            currentEstimatedPrice: Int?
    ): String {
        return if (estimatedPriceMin != null && estimatedPriceMax != null)
            "$" + estimatedPriceMin.addDigitsGroupSeparator() + " - " + estimatedPriceMax.addDigitsGroupSeparator()
        else {
            if (currentEstimatedPrice != null)
                "$" + currentEstimatedPrice.addDigitsGroupSeparator()
            else "-"
        }
    }

    /**
     * Momentum is a fraction shown as a percentage with one decimal. For example, 0.034 gives
     * "3.4%" (the decimal mark follows the default locale). The 24-month value is used only when
     * the 12-month one is null, and "0.0%" is shown when both are null.
     */
    private fun composeEstimateChanges(priceMomentum12mo: Double?, priceMomentum24mo: Double?): String {
        return if (priceMomentum12mo != null)
            String.format("%.1f", (priceMomentum12mo * 100)) + "%"
        else
            if (priceMomentum24mo != null)
                String.format("%.1f", (priceMomentum24mo * 100)) + "%"
            else String.format("%.1f", 0.0) + "%"
    }

    /**
     * The success path must run in this order: mostRecentDate has to be set before the
     * compose*Sales calls, because non-ALL filters count back from it. The show flags have to
     * follow the lists they are read from. The pop-up and the time filter are updated after the
     * chart.
     */
    private fun getArtworkValues() {
        val disposable = artworkValueInteractor.getArtworkValues(artworkId, modelVersion)
                .subscribeOn(schedulersProvider.ui())
                .subscribe({ response ->
                    chartData = response.data?.artworkValueChartData
                    // A missing chart gives 0, and the ALL filter does not use this date.
                    mostRecentDate = chartData?.let { findMostRecentDate(it) } ?: 0

                    composeRepeatSales()
                    composeSimilarSales()
                    composeEditionSales()
                    showRepeatSales = repeatSales.isNotEmpty()
                    showSimilarSales = similarSales.isNotEmpty()
                    showEditionSales = editionSales.isNotEmpty()
                    viewState.initChart(composeChartData(), showRepeatSales, showSimilarSales, showEditionSales)
                    // Shows the latest sale across the three filtered lists in the pop-up before
                    // the user taps anything.
                    composePopUpForMostRecentSales()
                    viewState.setTimeFilterEnabled(true)
                }, {
                    // On failure only the progress indicator is hidden, and the chart and time
                    // filter are left untouched.
                    viewState.showArtworkValueProgress(false)
                })

        connect(disposable)
    }

    /**
     * Rebuilds repeatSales for the current period. Sale timestamps are in seconds and are
     * multiplied by 1000 to compare with the millisecond cutoff. Sales whose price is null or not
     * above zero are then dropped. For example, prices 0, null and 1200 leave only the 1200 sale.
     */
    private fun composeRepeatSales() {
        repeatSales = mutableListOf()
        // With ALL, every repeat sale is kept. A missing list becomes empty.
        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.repeatSales?.toMutableList() ?: mutableListOf()
        } else {
            // Cutoff in milliseconds: currentFilterType.value counted back from mostRecentDate by
            // AppUtils.getYearAgo.
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.repeatSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }
        val filteredSales = mutableListOf<RepeatSale?>()
        for (sale in sales) {
            if ((sale?.price ?: 0) > 0) {
                filteredSales.add(sale)
            }
        }
        repeatSales = filteredSales.toMutableList()
    }

    /**
     * Same steps as composeRepeatSales, applied to the similar sales of the last versionedSales
     * entry.
     */
    private fun composeSimilarSales() {
        similarSales = mutableListOf()
        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.versionedSales?.last()?.similarSales?.toMutableList() ?: mutableListOf()
        } else {
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.versionedSales?.last()?.similarSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }
        val filteredSales = mutableListOf<SimilarSale?>()
        for (sale in sales) {
            if ((sale?.price ?: 0) > 0) {
                filteredSales.add(sale)
            }
        }
        similarSales = filteredSales.toMutableList()
    }

    /**
     * Same steps as composeRepeatSales, applied to the edition sales.
     */
    private fun composeEditionSales() {
        editionSales = mutableListOf()
        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.editionSales?.toMutableList() ?: mutableListOf()
        } else {
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.editionSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }
        val filteredSales = mutableListOf<EditionSale?>()
        for (sale in sales) {
            if ((sale?.price ?: 0) > 0) {
                filteredSales.add(sale)
            }
        }
        editionSales = filteredSales.toMutableList()
    }

    /**
     * Method for initializing artwork value chart
     */
    private fun composeChartData(): ArtworkValueChartData {
        // For ALL, the filter value passed on is ALL.value itself; composePricesChart and
        // composeForecastPricesChart skip filtering only when that value is below zero.
        val yearAgo = if (currentFilterType != EstimatePeriodFilterType.ALL)
            AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
        else EstimatePeriodFilterType.ALL.value.toLong()

        // The sale series come from the price-filtered lists. The estimate series rebuild their
        // lists from chartData with only the period filter, so sales with no price still get an
        // estimate range.
        return ArtworkValueChartData(
                mostRecentDate,
                composeRepeatSalesChart(),
                composeSimilarSalesChart(),
                composeEditionSalesChart(),
                composePricesChart(yearAgo),
                composeForecastPricesChart(yearAgo),
                composeEstimatesRepeatSalesChart(),
                composeEstimatesSimilarSalesChart(),
                composeEstimatesEditionSalesChart()
        )
    }

    /**
     * Parsing most recent date from chart data
     * @param artworkValueChartData - chart data
     * @return date from which must be calculated period for different filters
     */
    private fun findMostRecentDate(artworkValueChartData: GetValueChartDataQuery.ArtworkValueChartData): Long {
        // Each candidate stays 0 when its list is null or empty, so the result is 0 when no list
        // has data.
        var repeatSalesRecentDate: Long = 0
        var similarSalesRecentDate: Long = 0
        var forecastPricesRecentDate: Long = 0

        // Calculate most recent date for repeat sales
        if (!artworkValueChartData.repeatSales.isNullOrEmpty())
            // Uses the last element of the list as its latest entry, converting seconds to
            // milliseconds.
            repeatSalesRecentDate = artworkValueChartData.repeatSales?.last()?.timestamp?.toLong()?.times(1000)!!

        // Calculate most recent date for similar sales
        if (!artworkValueChartData.versionedSales.isNullOrEmpty()) {
            if (!artworkValueChartData.versionedSales?.last()?.similarSales.isNullOrEmpty())
                similarSalesRecentDate = artworkValueChartData.versionedSales?.last()?.similarSales?.last()?.timestamp?.toLong()?.times(1000)!!
        }

        // Calculate most recent date for forecast prices
        if (!artworkValueChartData.versionedSales.isNullOrEmpty()) {
            if (!artworkValueChartData.versionedSales?.last()?.values.isNullOrEmpty())
                forecastPricesRecentDate = artworkValueChartData.versionedSales?.last()?.values?.last()?.timestamp?.toLong()?.times(1000)!!
        }

        // Example: repeat 1000, similar 0 and forecast 2500 give 2500.
        return maxOf(repeatSalesRecentDate, similarSalesRecentDate, forecastPricesRecentDate)
    }

    /**
     * Preparing data for repeat sales series
     * @return - data for repeat sales series
     */
    private fun composeRepeatSalesChart(): ArrayList<Array<Number>> {
        // One [timestampMs, price] pair per kept repeat sale, in list order, so a tapped point's
        // index matches repeatSales. A null field becomes 0.
        val data = ArrayList<Array<Number>>()
        if (repeatSales.size > 0) {
            for (repeatSale in repeatSales) {
                data.add(arrayOf((repeatSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                        (repeatSale?.price ?: 0))
                )
            }
        }
        return data
    }

    /**
     * Preparing data for repeat sales estimate series
     * @return - data for repeat sales series
     */
    private fun composeEstimatesRepeatSalesChart(): ArrayList<Array<Number>> {
        // One [timestampMs, estimateMin, estimateMax] triple per repeat sale in the period,
        // including sales with no price. Null fields become 0.
        val data = ArrayList<Array<Number>>()

        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.repeatSales?.toMutableList() ?: mutableListOf()
        } else {
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.repeatSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }

        for (repeatSale in sales) {
            data.add(arrayOf(
                    (repeatSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                    repeatSale?.priceEstimateMinUsdZeroied ?: 0,
                    repeatSale?.priceEstimateMaxUsdZeroied ?: 0
            ))
        }
        return data
    }

    /**
     * Preparing data for similar sales series
     * @return - data for similar sales series
     */
    private fun composeSimilarSalesChart(): ArrayList<Array<Number>> {
        // One [timestampMs, price] pair per kept similar sale, in the order that
        // onSeriesPointClicked indexes.
        val data = ArrayList<Array<Number>>()
        if (similarSales.size > 0) {
            for (similarSale in similarSales) {
                data.add(arrayOf((similarSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                        (similarSale?.price ?: 0))
                )
            }
        }
        return data
    }

    /**
     * Preparing data for similar sales estimate series
     * @return - data for similar sales series
     */
    private fun composeEstimatesSimilarSalesChart(): ArrayList<Array<Number>> {
        // The same as composeEstimatesRepeatSalesChart, built from the similar sales of the last
        // versionedSales entry.
        val data = ArrayList<Array<Number>>()
        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.versionedSales?.last()?.similarSales?.toMutableList() ?: mutableListOf()
        } else {
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.versionedSales?.last()?.similarSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }

        for (similarSale in sales) {
            data.add(arrayOf(
                    (similarSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                    similarSale?.priceEstimateMinUsdZeroied ?: 0,
                    similarSale?.priceEstimateMaxUsdZeroied ?: 0
            ))
        }
        return data
    }

    /**
     * Preparing data for edition sales series
     * @return - data for edition sales series
     */
    private fun composeEditionSalesChart(): ArrayList<Array<Number>> {
        // One [timestampMs, price] pair per kept edition sale, in the order that
        // onSeriesPointClicked indexes.
        val data = ArrayList<Array<Number>>()
        if (editionSales.size > 0) {
            for (editionSale in editionSales) {
                data.add(arrayOf((editionSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                        (editionSale?.price ?: 0))
                )
            }
        }
        return data
    }

    /**
     * Preparing data for edition sales estimate series
     * @return - data for edition sales series
     */
    private fun composeEstimatesEditionSalesChart(): ArrayList<Array<Number>> {
        // The same as composeEstimatesRepeatSalesChart, built from the edition sales.
        val data = ArrayList<Array<Number>>()
        val sales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            chartData?.editionSales?.toMutableList() ?: mutableListOf()
        } else {
            val yearAgo = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            chartData?.editionSales?.filter {
                it?.timestamp?.toLong()?.times(1000)!! >= yearAgo
            }!!.toMutableList()
        }

        for (editionSale in sales) {
            data.add(arrayOf(
                    (editionSale?.timestamp?.toLong()?.times(1000)) ?: 0,
                    editionSale?.priceEstimateMinUsdZeroied ?: 0,
                    editionSale?.priceEstimateMaxUsdZeroied ?: 0
            ))
        }
        return data
    }

    /**
     * Preparing data for prices series
     * @param yearFilter -filter for charts
     * @return - data for prices series
     */
    private fun composePricesChart(yearFilter: Long): ArrayList<Array<Number>> {
        // Model value points from the last versionedSales entry as [timestampMs, value]. An empty
        // list is returned when there is no chart or no values.
        val data = ArrayList<Array<Number>>()
        if (chartData != null) {
            if (chartData!!.versionedSales?.last()?.values != null) {
                // Points whose timestamp in milliseconds is below the cutoff are dropped. A point
                // without a timestamp counts as 0, so it is kept only when the cutoff is 0.
                val values = if (yearFilter > -1) {
                    chartData!!.versionedSales?.last()?.values!!.filter {
                        ((it?.timestamp?.toLong()?.times(1000)) ?: 0) >= yearFilter
                    }
                } else {
                    chartData!!.versionedSales?.last()?.values!!
                }
                if (values.isNotEmpty()) {
                    for (value in values) {
                        data.add(arrayOf((value?.timestamp?.toLong()?.times(1000)) ?: 0,
                                (value?.value ?: 0))
                        )
                    }
                }
            }
        }
        return data
    }

    /**
     * Preparing data for forecast prices series
     * @param yearFilter -filter for charts
     * @return - data for forecast prices series
     */
    private fun composeForecastPricesChart(yearFilter: Long): ArrayList<Array<Number>> {
        // Like composePricesChart, except that each point carries the [timestampMs, low, high]
        // range from valueLow and valueHigh.
        val data = ArrayList<Array<Number>>()
        if (chartData != null) {
            if (chartData!!.versionedSales?.last()?.values != null) {
                val values = if (yearFilter > -1) {
                    chartData!!.versionedSales?.last()?.values!!.filter {
                        ((it?.timestamp?.toLong()?.times(1000)) ?: 0) >= yearFilter
                    }
                } else {
                    chartData!!.versionedSales?.last()?.values!!
                }
                if (values.isNotEmpty()) {
                    for (value in values) {
                        data.add(arrayOf((value?.timestamp?.toLong()?.times(1000)) ?: 0,
                                (value?.valueLow ?: 0), (value?.valueHigh ?: 0))
                        )
                    }
                }
            }
        }
        return data
    }

    /**
     * Update pop up on the most recent sales type
     */
    private fun composePopUpForMostRecentSales() {
        // Each list's last element is taken as its latest sale, and an empty list contributes time
        // 0.
        val repeatSale = if (repeatSales.isNotEmpty()) repeatSales.last() else null
        val similarSale = if (similarSales.isNotEmpty()) similarSales.last() else null
        val editionSale = if (editionSales.isNotEmpty()) editionSales.last() else null

        val repeatSaleTime = repeatSale?.timestamp?.toLong()?.times(1000) ?: 0
        val similarSaleTime = similarSale?.timestamp?.toLong()?.times(1000) ?: 0
        val editionSaleTime = editionSale?.timestamp?.toLong()?.times(1000) ?: 0

        val maxValue = maxOf(repeatSaleTime, similarSaleTime, editionSaleTime)

        // The when branches are tried in order, so ties go to repeat, then similar, then edition.
        // For example, times 1000, 2000 and 0 pick the similar sale. When all lists are empty,
        // every time is 0, the repeat branch matches with a null sale, and the pop-up is left
        // unchanged.
        when (maxValue) {
            repeatSaleTime -> {
                if (repeatSale != null) composePopUpFromRepeatSale(repeatSale)
            }

            similarSaleTime -> {
                if (similarSale != null) composePopUpFromSimilarSale(similarSale)
            }

            else -> {
                if (editionSale != null) composePopUpFromEditionSale(editionSale)
            }
        }
    }

    /**
     * Preparing and show data on pop up based on repeat sale
     * @param repeatSale - current sale
     */
    private fun composePopUpFromRepeatSale(repeatSale: RepeatSale) {
        // A sale without artwork leaves both the pop-up and the stored popUp* fields as they were.
        val artwork = repeatSale.artwork ?: return

        popUpArtworkId = artwork.id
        popUpArtworkTitle = composePopUpTitle(artwork.artist?.name, artwork.name)
        // With no artist the constant default is stored. When the artist exists but has a null
        // modelVersion, null is stored, which stops onPopUpArtworkClicked.
        popUpArtworkModelVersion = if (artwork.artist != null) artwork.artist?.modelVersion else DEFAULT_MODEL_VERSION

        // The arguments are image URL, artist, name and year, dimensions, auction house, formatted
        // date, estimate range, and price. A price of zero or below shows the "not sold" string,
        // and a null price shows "-".
        viewState.setPopUpArtwork(
                artwork.image?.thumbnailS3PresignedUrl ?: artwork.image?.mediumS3PresignedUrl ?: artwork.image?.largeS3PresignedUrl ?: artwork.image?.s3PresignedUrl ?: "",
                artwork.artist?.name ?: "-",
                composeNameYear(artwork.name, artwork.creationYear),
                composeDimension(artwork.measurementsHeight, artwork.measurementsWidth, artwork.measurementsUnit),
                repeatSale.auctionHouseName ?: "-",
                repeatSale.date?.let { composeDate(it.toString()) } ?: "-",
                composeEstimateForPopUp(repeatSale.priceEstimateMinUsdZeroied, repeatSale.priceEstimateMaxUsdZeroied),
                repeatSale.price?.let { if (it > 0) "$" + it.addDigitsGroupSeparator() else resourceManager.getString(R.string.artwork_value_not_sold) } ?: "-"
        )
    }

    /**
     * Preparing and show data on pop up based on similar sale
     * @param similarSale - current sale
     */
    private fun composePopUpFromSimilarSale(similarSale: SimilarSale) {
        // Same steps as composePopUpFromRepeatSale, applied to a similar sale.
        val artwork = similarSale.artwork ?: return

        popUpArtworkId = artwork.id
        popUpArtworkTitle = composePopUpTitle(artwork.artist?.name, artwork.name)
        popUpArtworkModelVersion = if (artwork.artist != null) artwork.artist?.modelVersion else DEFAULT_MODEL_VERSION

        viewState.setPopUpArtwork(
                artwork.image?.thumbnailS3PresignedUrl ?: artwork.image?.mediumS3PresignedUrl ?: artwork.image?.largeS3PresignedUrl ?: artwork.image?.s3PresignedUrl ?: "",
                artwork.artist?.name ?: "-",
                composeNameYear(artwork.name, artwork.creationYear),
                composeDimension(artwork.measurementsHeight, artwork.measurementsWidth, artwork.measurementsUnit),
                similarSale.auctionHouseName ?: "-",
                similarSale.date?.let { composeDate(it.toString()) } ?: "-",
                composeEstimateForPopUp(similarSale.priceEstimateMinUsdZeroied, similarSale.priceEstimateMaxUsdZeroied),
                similarSale.price?.let { if (it > 0) "$" + it.addDigitsGroupSeparator() else resourceManager.getString(R.string.artwork_value_not_sold) } ?: "-"
        )
    }

    /**
     * Preparing and show data on pop up based on edition sale
     * @param editionSale - current sale
     */
    private fun composePopUpFromEditionSale(editionSale: EditionSale) {
        // Same steps as composePopUpFromRepeatSale, applied to an edition sale.
        val artwork = editionSale.artwork ?: return

        popUpArtworkId = artwork.id
        popUpArtworkTitle = composePopUpTitle(artwork.artist?.name, artwork.name)
        popUpArtworkModelVersion = if (artwork.artist != null) artwork.artist?.modelVersion else DEFAULT_MODEL_VERSION

        viewState.setPopUpArtwork(
                artwork.image?.thumbnailS3PresignedUrl ?: artwork.image?.mediumS3PresignedUrl
                ?: artwork.image?.largeS3PresignedUrl ?: artwork.image?.s3PresignedUrl
                ?: "",
                artwork.artist?.name ?: "-",
                composeNameYear(artwork.name, artwork.creationYear),
                composeDimension(artwork.measurementsHeight, artwork.measurementsWidth, artwork.measurementsUnit),
                editionSale.auctionHouseName ?: "-",
                editionSale.date?.let { composeDate(it.toString()) } ?: "-",
                composeEstimateForPopUp(editionSale.priceEstimateMinUsdZeroied, editionSale.priceEstimateMaxUsdZeroied),
                editionSale.price?.let { if (it > 0) "$" + it.addDigitsGroupSeparator() else resourceManager.getString(R.string.artwork_value_not_sold) } ?: "-"
        )
    }

    /**
     * Used to determine whether show onboarding dialog or not
     */
    fun onViewCreated() {
        // The stored flag is cleared only by onOnboardingCancelClicked, so closing the dialog with
        // OK shows it again next time.
        if (prefs.needShowOnboarding) {
            viewState.showOnboardingDialog(true, composeOnboardings())
        } else {
            viewState.showOnboardingDialog(false)
        }
    }

    /**
     * Preparing data for onboarding list
     */
    private fun composeOnboardings(): MutableList<OnboardingItem> {
        // Four pages in a fixed order. Only the last one gets true as its third argument.
        val onboardingsList = mutableListOf<OnboardingItem>()
        onboardingsList.add(OnboardingItem(resourceManager.getString(R.string.onboarding_1), R.drawable.onboarding_1, false))
        onboardingsList.add(OnboardingItem(resourceManager.getString(R.string.onboarding_2), R.drawable.onboarding_2, false))
        onboardingsList.add(OnboardingItem(resourceManager.getString(R.string.onboarding_3), R.drawable.onboarding_3, false))
        onboardingsList.add(OnboardingItem(resourceManager.getString(R.string.onboarding_4), R.drawable.onboarding_4, true))
        return onboardingsList
    }

    /**
     * Update chart depending on selected filter
     * @param type - selected filter type
     */
    fun filterTypeChanged(type: EstimatePeriodFilterType) {
        // The analytics event is sent before the filter changes, using the names from the artwork
        // request (null if that has not finished).
        val property = AnalyticsManager.getChartInteractedProperty(
                artworkId.toString(),
                artworkName,
                artistId,
                artistName,
                "mobile_lot_page_liveart_estimates",
                "mobile_period_filter_changed")
        AnalyticsManager.logEvent("Chart Interacted", property)

        // This must be set before the compose calls below, because they read it to pick the
        // period.
        currentFilterType = type

        composeRepeatSales()
        composeSimilarSales()
        composeEditionSales()
        // The show flags are passed as they are and are not recomputed from the refiltered lists.
        viewState.initChart(
                composeChartData(),
                showRepeatSales,
                showSimilarSales,
                showEditionSales
        )
    }

    /**
     * Show or hides areas for estimates
     * @param show - true to show areas
     */
    fun onShowEstimateChanged(show: Boolean) {
        // The event name records the new state of the toggle.
        val property = AnalyticsManager.getChartInteractedProperty(
                artworkId.toString(),
                artworkName,
                artistId,
                artistName,
                "mobile_lot_page_liveart_estimates",
                if (show) "mobile_show_auction_estimates_turned_on" else "mobile_show_auction_estimates_turned_off"
        )
        AnalyticsManager.logEvent("Chart Interacted", property)

        // Only the view is told to change. The chart data is not rebuilt.
        showEstimate = show
        viewState.showEstimates(showEstimate)
    }

    /**
     * Get data from selected chart item
     * @param chartId - type of current series
     * @param itemId - index of selected sale item
     */
    fun onSeriesPointClicked(chartId: ChartIdType, itemId: Int) {
        // Each branch assigns all five properties, so they are definitely initialised before the
        // analytics call.
        val artworkIdProperty: String?
        val artworkNameProperty: String?
        val artistIdProperty: String?
        val artistNameProperty: String?
        val object1Property: String
        when (chartId) {
            ChartIdType.REPEAT_SALES -> {
                // itemId is an index into the price-filtered list that built the tapped series.
                // REPEAT_SALES and SIMILAR_SALES pick their lists, and any other ChartIdType uses
                // edition sales.
                val repeatSale = repeatSales[itemId]
                composePopUpFromRepeatSale(repeatSale!!)
                artworkIdProperty = repeatSale.artwork?.id?.toString()
                artworkNameProperty = repeatSale.artwork?.name
                artistIdProperty = repeatSale.artwork?.artistId?.toString()
                artistNameProperty = repeatSale.artwork?.artist?.name
                object1Property = "mobile_this_artwork_clicked"
            }

            ChartIdType.SIMILAR_SALES -> {
                val similarSale = similarSales[itemId]
                composePopUpFromSimilarSale(similarSale!!)
                artworkIdProperty = similarSale.artwork?.id?.toString()
                artworkNameProperty = similarSale.artwork?.name
                artistIdProperty = similarSale.artwork?.artistId?.toString()
                artistNameProperty = similarSale.artwork?.artist?.name
                object1Property = "mobile_similar_sales_clicked"
            }

            else -> {
                val editionSale = editionSales[itemId]
                composePopUpFromEditionSale(editionSale!!)
                artworkIdProperty = editionSale.artwork?.id?.toString()
                artworkNameProperty = editionSale.artwork?.name
                artistIdProperty = editionSale.artwork?.artistId?.toString()
                artistNameProperty = editionSale.artwork?.artist?.name
                object1Property = "mobile_editions_sales_clicked"
            }
        }
        val property = AnalyticsManager.getChartInteractedProperty(
                artworkIdProperty,
                artworkNameProperty,
                artistIdProperty,
                artistNameProperty,
                "mobile_lot_page_liveart_estimates",
                object1Property)
        AnalyticsManager.logEvent("Chart Interacted", property)
    }

    /**
     * Preparing estimate text based on the type of estimate
     * @param estimatedPriceMin
     * @param estimatedPriceMax
     * @return string with prepared data
     */
    private fun composeEstimateForPopUp(estimatedPriceMin: Int?, estimatedPriceMax: Int?): String {
        // Both bounds are needed. For example, 1000 and 5000 give "$" plus the two separated
        // numbers joined by " - ", and one null bound gives "-".
        return if (estimatedPriceMin != null
                && estimatedPriceMax != null)
            "$" + estimatedPriceMin.addDigitsGroupSeparator() + " - " + estimatedPriceMax.addDigitsGroupSeparator()
        else "-"
    }

    /**
     * Preparing dimension text based on user location and measurement unit
     * @param measurementsHeight
     * @param measurementsWidth
     * @param measurementsUnit
     * @return string with prepared dimension
     */
    private fun composeDimension(measurementsHeight: Double?, measurementsWidth: Double?, measurementsUnit: String?): String {
        // Builds both metric and imperial text and puts the preferred one first. For example, 100
        // x 50 "centimeters" in a US locale gives "39.4 x 19.7" plus the inch label, followed by
        // "(100.0 x 50.0" plus the centimeter label ")". Any unit other than "centimeters" is
        // converted as inches. A missing field gives "-".
        if (measurementsUnit != null && measurementsHeight != null && measurementsWidth != null) {
            val cmDimension = if (isUseCentimeters(measurementsUnit)) {
                "${String.format("%.1f", measurementsHeight)} x ${String.format("%.1f", measurementsWidth)} ${composeMeasurementsUnit(measurementsUnit)}"
            } else {
                "${String.format("%.1f", inToCm(measurementsHeight))} x ${String.format("%.1f", inToCm(measurementsWidth))} ${resourceManager.getString(R.string.artwork_value_centimeter)}"
            }

            val inDimension = if (!isUseCentimeters(measurementsUnit)) {
                "${String.format("%.1f", measurementsHeight)} x ${String.format("%.1f", measurementsWidth)} ${composeMeasurementsUnit(measurementsUnit)}"
            } else {
                "${String.format("%.1f", cmToIn(measurementsHeight))} x ${String.format("%.1f", cmToIn(measurementsWidth))} ${resourceManager.getString(R.string.artwork_value_inch)}"
            }

            return if (isRegionUseCentimeters()) "$cmDimension ($inDimension)" else "$inDimension ($cmDimension)"
        }
        return "-"
    }

    /**
     * Method to check is current unit centimeter or inch
     * @param unit - measurement unit
     * @return true if it is centimeters, false - otherwise
     */
    private fun isUseCentimeters(unit: String): Boolean {
        // Exact, case-sensitive comparison.
        return unit == "centimeters"
    }

    /**
     * Replace code of measurement to text
     * @return measurement text
     */
    private fun composeMeasurementsUnit(unit: String): String {
        // "centimeters" and "inches" map to their labels, and any other code gets the centimeter
        // label.
        return when (unit) {
            "centimeters" -> resourceManager.getString(R.string.artwork_value_centimeter)
            "inches" -> resourceManager.getString(R.string.artwork_value_inch)
            else -> resourceManager.getString(R.string.artwork_value_centimeter)
        }
    }

            /**
     * Get current app location to show in CM or IN measures
     * @return true if needs cm otherwise false
     */
    private fun isRegionUseCentimeters(): Boolean {
        // The default locale's country code is upper-cased. "LR", "MM" and "US" put inches first,
        // and every other code, including an empty one, puts centimeters first.
        return when (Locale.getDefault().country.uppercase(Locale.getDefault())) {
            "LR", "MM","US" -> false
            else -> true
        }
    }

    /**
     * Converting date string
     * @return string with converted date
     */
    private fun composeDate(date: String): String {
        // Turns an ISO-style year-month-day string into the full month name, a two-digit day, a
        // comma and the year. The month name follows the default locale. Text that does not match
        // the input pattern makes parse throw.
        val input = SimpleDateFormat("yyyy-MM-dd")
        val output = SimpleDateFormat("MMMM dd, yyyy")
        val d = input.parse(date)  // parse input
        return output.format(d)  // format output
    }

    /**
     * Using to redirect to artwork value screen
     */
    fun onPopUpArtworkClicked() {
        // Local copies let the null check smart-cast the mutable fields.
        val artworkId: Int? = popUpArtworkId
        val title: String? = popUpArtworkTitle
        val modelVersion: String? = popUpArtworkModelVersion
        if (artworkId != null && title != null && modelVersion != null)
            // Starts a new artwork value flow for the pop-up artwork, passing true as the last
            // argument.
            flowRouter.startFlow(Flow.ArtworkValue(artworkId, title, modelVersion, true))
    }

    fun onOnboardingOKClicked() {
        // Only hides the dialog. The preference stays set.
        viewState.showOnboardingDialog(false)
    }

    fun onOnboardingCancelClicked() {
        // Stops onViewCreated from showing onboarding again. It does not hide the dialog itself.
        prefs.needShowOnboarding = false
    }

    private fun cmToIn(cm: Double): Double {
        // 2.54 centimeters per inch, so 100 cm gives about 39.37 in.
        return cm / 2.54
    }

    private fun inToCm(inches: Double): Double {
        // 2.54 centimeters per inch, so 10 in gives 25.4 cm.
        return inches * 2.54
    }

    fun onBackPressed() {
        // When openFromChartId is true, only this flow's screen is left through the router;
        // otherwise the hosting activity is finished.
        if (openFromChartId)
            flowRouter.exit()
        else viewState.finishActivity()
    }

    fun onArtworkValueInfoClicked() {
        // Logs that the info icon was viewed before the estimate info dialog opens.
        val property = AnalyticsManager.getChartInteractedProperty(
                artworkId.toString(),
                artworkName,
                artistId,
                artistName,
                "mobile_lot_page_liveart_estimates",
                "mobile_i_icon_info_viewed")
        AnalyticsManager.logEvent("Chart Interacted", property)

        viewState.showInfoEstimateDialog(true)
    }

    fun onInfoEstimateDialogCancel() {
        // Closes the dialog opened by onArtworkValueInfoClicked.
        viewState.showInfoEstimateDialog(false)
    }

    companion object {
        /**
         * Model version stored for a pop-up artwork that has no artist, and passed on by
         * onPopUpArtworkClicked.
         */
        private const val DEFAULT_MODEL_VERSION = "2.2"
    }
}
