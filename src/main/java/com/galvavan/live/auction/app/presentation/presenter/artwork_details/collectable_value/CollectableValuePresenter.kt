/*
 * Drives the collectable value screen: it loads one collectable's finance data, formats the header
 * texts and builds the chart series and detail pop-ups shown through CollectableValueView.
 * loadData stores the response in financeInfo and derives mostRecentDate. It then filters similar
 * sales and recorded prices into the similarSales and recordedPrices fields, which both the chart
 * builders and point clicks read. filterTypeChanged reruns the same filtering and chart build for
 * a new period, measured back from mostRecentDate. Pop-ups come either from the latest point after
 * load or from a clicked point, and a similar-sale pop-up also fills the fields
 * onPopUpArtworkClicked needs to open another artwork.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details.collectable_value

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.Flow
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableValueInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.presentation.entity.OnboardingItem
import com.galvavan.live.auction.app.presentation.entity.chart.ChartIdType
import com.galvavan.live.auction.app.presentation.entity.chart.CollectableValueChartData
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import toothpick.InjectConstructor
import unnamed.GetCollectableValueFinanceInfoChartQuery

@InjectConstructor
class CollectableValuePresenter(
    @CollectableId collectableIdWrapper: PrimitiveWrapper<Int>,
    private val collectableValueInteractor: CollectableValueInteractor,
    private val prefs: Prefs,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val flowRouter: FlowRouter
): BasePresenter<CollectableValueView>() {
    companion object {
        /**
         * Model version given to a similar sale's artwork when that artwork has no artist.
         */
        private const val DEFAULT_MODEL_VERSION = "2.2"
    }

    private val collectableId: Int = collectableIdWrapper.value.toInt()

    /**
     * Whole finance response from the last successful load; null until then. Every chart and
     * pop-up builder reads it with safe calls, so before it arrives they yield empty series or no
     * pop-up.
     */
    private var financeInfo: GetCollectableValueFinanceInfoChartQuery.CollectableFinanceInfo? = null

    /**
     * Only stored and forwarded to the view by onShowEstimateChanged; nothing else here reads it.
     */
    private var showEstimate: Boolean = true
    /**
     * Selected chart period. ALL skips time filtering; any other value filters by
     * AppUtils.getYearAgo(mostRecentDate, value).
     */
    private var currentFilterType: EstimatePeriodFilterType = EstimatePeriodFilterType.ALL

    /**
     * Latest data point in epoch milliseconds (response timestamps times 1000), or 0 when there
     * are neither values nor similar sales; the anchor for period filters.
     */
    private var mostRecentDate: Long = 0
    /**
     * Set once after load from whether the filtered lists are non-empty; filterTypeChanged passes
     * these same flags again without recomputing them.
     */
    private var showSimilarSales: Boolean = false
    private var showRecordedPrices: Boolean = false

    /**
     * Target for onPopUpArtworkClicked: the id and model version come from the last similar-sale
     * pop-up, the title from the collectable header.
     */
    private var popUpArtworkId: Int? = null
    private var popUpArtworkTitle: String? = null
    private var popUpArtworkModelVersion: String? = null

    /**
     * Similar sales and recorded prices after period and positive-price filtering. Chart point
     * indices from the view index straight into these lists, so they must keep the order of the
     * series built from them.
     */
    private var similarSales: List<GetCollectableValueFinanceInfoChartQuery.SimilarSale?> = arrayListOf()
    private var recordedPrices: List<GetCollectableValueFinanceInfoChartQuery.RecordedPrice?> = arrayListOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs only on the first view attach, so the data is fetched once per presenter.
        loadData()
    }

    /**
     * On success the steps run in a fixed order: mostRecentDate must be set before the compose
     * filters use it, and the show flags are taken after filtering so they match what the chart
     * plots. On error it only hides the progress indicator; the container is not shown and the
     * time filter is not enabled.
     */
    private fun loadData() {
        collectableValueInteractor
            .getCollectableValueChart(collectableId)
            .subscribeOn(schedulersProvider.ui())
            .subscribe(
                {
                    financeInfo = it.data?.collectableFinanceInfo

                    it.data?.collectableFinanceInfo?.collectable?.let { collectable ->
                        composeCollectableInfo(collectable)
                    }

                    viewState.setContainerVisibility(true)

                    mostRecentDate = financeInfo?.let { findMostRecentDate(it) } ?: 0

                    composeSimilarSales()
                    composeRecordedPrices()

                    // A flag is true only if at least one entry survived both the period filter
                    // and the positive-price filter.
                    showSimilarSales = similarSales.isNotEmpty()
                    showRecordedPrices = recordedPrices.isNotEmpty()

                    viewState.initChart(
                        composeChartData(),
                        showSimilarSales,
                        showRecordedPrices
                    )

                    // Opens a pop-up for the newest sale or recorded price right away, before any
                    // point is clicked.
                    composePopUpForMostRecentSales()

                    viewState.setTimeFilterEnabled(true)
                },
                {
                    viewState.showCollectableValueProgress(false)
                }
            )
            .connect()
    }

    /**
     * Formats the header. The photo is the first non-null of the thumbnail, medium, large and
     * original URLs, else an empty string; a missing artist name shows "-".
     */
    private fun composeCollectableInfo(collectable: GetCollectableValueFinanceInfoChartQuery.Collectable) {
        val photoUrl = if (collectable.image?.thumbnailS3PresignedUrl != null) collectable.image.thumbnailS3PresignedUrl
        else if (collectable.image?.mediumS3PresignedUrl != null) collectable.image.mediumS3PresignedUrl
        else if (collectable.image?.largeS3PresignedUrl != null) collectable.image.largeS3PresignedUrl
        else if (collectable.image?.s3PresignedUrl != null) collectable.image.s3PresignedUrl
        else ""


        val name = if (collectable.artist?.name != null) collectable.artist.name else "-"
        val nameYear = composeNameYear(
            collectable.title,
            collectable.isTitleUnknown,
            collectable.yearCreated,
            collectable.isYearCreatedUnknown
        )

        // Prices are truncated by toInt before formatting, e.g. 1999.9 is shown as 1999.
        val estimate = composeEstimate(
            collectable.currentEstimatedPriceLow?.toInt(),
            collectable.currentEstimatedPriceHigh?.toInt(),
            collectable.currentEstimatedPrice?.toInt()
        )

        val estimateChanges = composeEstimateChanges(
            collectable.priceMomentum12mo,
            collectable.priceMomentum24mo
        )

        // Same precedence as composeEstimateChanges: 12-month momentum wins over 24-month. Exactly
        // 0 counts as not positive, and no momentum at all counts as positive.
        val isPositiveChange = when {
            collectable.priceMomentum12mo != null -> collectable.priceMomentum12mo > 0
            collectable.priceMomentum24mo != null -> collectable.priceMomentum24mo > 0
            else -> true
        }

        viewState.setArtwork(
            photoUrl,
            name,
            nameYear,
            estimate,
            estimateChanges,
            isPositiveChange
        )

        // Joins artist name and title with one space, with null parts replaced by empty strings,
        // so both missing gives a single space.
        val title = StringBuilder().apply {
            append(if (collectable.artist?.name != null) collectable.artist.name else "")
            append(" ")
            append(if (collectable.title != null) collectable.title else "")
        }.toString()

        popUpArtworkTitle = title

        if (popUpArtworkTitle != null) {
            viewState.setTitle(popUpArtworkTitle!!)
        }
    }

    /**
     * Builds "name, year" text, e.g. ("Sunset", false, 1990, false) gives "Sunset, 1990". The
     * unknown flags give "Title unknown" and ", Year unknown". A null year without its flag
     * appends "-" directly, as in "Sunset-".
     */
    private fun composeNameYear(
        name: String?,
        isTitleUnknown: Boolean?,
        year: Int?,
        isYearUnknown: Boolean?
    ): String {

        val displayName = when {
            isTitleUnknown == true -> "Title unknown"
            name == null -> ""
            else -> name
        }

        val displayYear = when {
            isYearUnknown == true -> ", Year unknown"
            year != null -> ", $year"
            else -> "-"
        }

        return StringBuilder().apply {
            append(displayName)
            append(displayYear)
        }.toString()
    }

    private fun composeEstimate(
        estimatedPriceMin: Int?,
        estimatedPriceMax: Int?,
        currentEstimatedPrice: Int?
    ): String {
        // A full low/high range wins over the single estimate. Only one dollar sign is added, at
        // the front, so a range reads "$<low> - <high>"; with nothing at all the result is "-".
        return if (estimatedPriceMin != null && estimatedPriceMax != null) {
            "$" + estimatedPriceMin.addDigitsGroupSeparator() + " - " + estimatedPriceMax.addDigitsGroupSeparator()
        } else if (currentEstimatedPrice != null) {
            "$" + currentEstimatedPrice.addDigitsGroupSeparator()
        } else {
            "-"
        }
    }

    private fun composeEstimateChanges(
        priceMomentum12mo: Double?,
        priceMomentum24mo: Double?
    ): String {
        // Momentum is a fraction shown as a percentage with one decimal: 0.123 becomes "12.3%" and
        // -0.05 becomes "-5.0%". The 12-month value wins over the 24-month one, and neither gives
        // "0.0%". String.format uses the default locale, so the decimal separator may be a comma.
        return when {
            priceMomentum12mo != null -> "${String.format("%.1f", (priceMomentum12mo * 100))}%"
            priceMomentum24mo != null -> "${String.format("%.1f", (priceMomentum24mo * 100))}%"
            else -> "${String.format("%.1f", 0.toDouble())}%"
        }
    }

    /**
     * Rebuilds similarSales from financeInfo. For ALL it takes the whole list; otherwise it keeps
     * only sales whose timestamp in seconds, times 1000, is at or after the period cutoff, so
     * sales with null timestamps are dropped.
     */
    private fun composeSimilarSales() {
        similarSales = arrayListOf()

        if (currentFilterType == EstimatePeriodFilterType.ALL) {
            similarSales =
                if (financeInfo?.similarSales != null) financeInfo?.similarSales as MutableList<GetCollectableValueFinanceInfoChartQuery.SimilarSale?>
                else arrayListOf()
        } else {
            val timeFilter = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            val filteredSales = financeInfo?.similarSales?.filter { sale ->
                val rawTimestamp = sale?.timestamp?.toLong()
                val timestampMillis = rawTimestamp?.times(1000)
                timestampMillis != null && timestampMillis >= timeFilter
            }

            similarSales = filteredSales?.toMutableList() ?: arrayListOf()
        }

        // Keeps only sales whose price has an integer part above 0, so a price of 0.5 is dropped
        // along with null and zero prices.
        val similarSalesWithPriceMoreThanZero = similarSales.filter { if (it?.price != null) it.price.toInt() > 0 else false }

        similarSales = similarSalesWithPriceMoreThanZero.toMutableList()
    }

    /**
     * Same period rule as composeSimilarSales, but the positive test compares the value as a
     * Double, so a value of 0.5 is kept.
     */
    private fun composeRecordedPrices() {
        recordedPrices = arrayListOf()

        if (currentFilterType == EstimatePeriodFilterType.ALL) {
            recordedPrices =
                if (financeInfo?.recordedPrices != null) financeInfo?.recordedPrices as MutableList<GetCollectableValueFinanceInfoChartQuery.RecordedPrice?>
                else arrayListOf()
        } else {
            val timeFilter = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            val filteredPrices = financeInfo?.recordedPrices?.filter { price ->
                val rawTimestamp = price?.timestamp?.toLong()
                val timestampMillis = rawTimestamp?.times(1000)
                timestampMillis != null && timestampMillis >= timeFilter
            }

            recordedPrices = filteredPrices?.toMutableList() ?: arrayListOf()
        }

        val similarSalesWithPriceMoreThanZero = recordedPrices.filter { if (it?.value != null) it.value.toDouble() > 0 else false }

        recordedPrices = similarSalesWithPriceMoreThanZero.toMutableList()
    }

    /**
     * Bundles all series for the view. Both value series get the period cutoff in milliseconds
     * when a period is set, otherwise EstimatePeriodFilterType.ALL.value. composePricesChart and
     * composeForecastPricesChart skip filtering only when that number is below 0.
     */
    private fun composeChartData() = CollectableValueChartData(
        mostRecentDate,
        composeRecordedPricesChart(),
        composeSimilarSalesChart(),
        composePricesChart(if (currentFilterType != EstimatePeriodFilterType.ALL) AppUtils.getYearAgo(mostRecentDate, currentFilterType.value) else EstimatePeriodFilterType.ALL.value.toLong()),
        composeForecastPricesChart(if (currentFilterType != EstimatePeriodFilterType.ALL) AppUtils.getYearAgo(mostRecentDate, currentFilterType.value) else EstimatePeriodFilterType.ALL.value.toLong()),
        composeEstimatesSimilarSalesChart()
    )

    /**
     * Takes the last element of values and of similarSales as each list's latest point, without
     * scanning for a maximum, and returns the larger in milliseconds. E.g. last timestamps
     * 1600000000 and 1500000000 give 1600000000000; a null or empty list counts as 0.
     */
    private fun findMostRecentDate(collectableFinanceInfo: GetCollectableValueFinanceInfoChartQuery.CollectableFinanceInfo): Long {
        val mostRecentDateFromValues = if (collectableFinanceInfo.values != null && collectableFinanceInfo.values.isNotEmpty()) {
            collectableFinanceInfo.values.last()?.timestamp!!.toLong() * 1000
        } else 0
        val mostRecentDateFromSimilarSales = if (collectableFinanceInfo.similarSales != null && collectableFinanceInfo.similarSales.isNotEmpty()) {
            collectableFinanceInfo.similarSales.last()?.timestamp!!.toLong() * 1000
        } else 0

        return max(mostRecentDateFromValues, mostRecentDateFromSimilarSales)
    }

    /**
     * Maps each recordedPrices entry to [timestamp ms, value], using 0 for a missing part. There
     * is one point per entry in list order, which keeps click indices aligned with recordedPrices.
     */
    private fun composeRecordedPricesChart(): ArrayList<Array<Number>> {
        val recordedPricesChart = arrayListOf<Array<Number>>()

        if (recordedPrices.size > 0) {
            var pair: Array<Number>
            recordedPricesChart.addAll(
                recordedPrices.map { price ->
                    pair = arrayOf(
                        if (price?.timestamp != null) price.timestamp.toLong() * 1000 else 0,
                        if (price != null && price.value != null) price.value else 0
                    )
                    pair
                }
            )
        }
        return recordedPricesChart
    }

    /**
     * Maps each similarSales entry to [timestamp ms, price], using 0 for a missing part. There is
     * one point per entry in list order, so a clicked index maps back to similarSales.
     */
    private fun composeSimilarSalesChart(): ArrayList<Array<Number>> {
        val similarSalesChart = arrayListOf<Array<Number>>()

        if (similarSales.size > 0) {
            var pair: Array<Number>
            similarSalesChart.addAll(
                similarSales.map { sale ->
                    pair = arrayOf(
                        if (sale?.timestamp != null) sale.timestamp.toLong() * 1000 else 0,
                        if (sale != null && sale.price != null) sale.price else 0
                    )
                    pair
                }
            )
        }
        return similarSalesChart
    }

    /**
     * Builds [timestamp ms, estimate min, estimate max] per similar sale from financeInfo with the
     * period filter only, not the positive-price step. It can therefore hold more points than the
     * similar-sales series, and its indices need not match similarSales.
     */
    private fun composeEstimatesSimilarSalesChart(): ArrayList<Array<Number>> {
        val estimatesSalesChart = arrayListOf<Array<Number>>()

        val filteredSales = if (currentFilterType == EstimatePeriodFilterType.ALL) {
            if (financeInfo?.similarSales != null) financeInfo?.similarSales as MutableList<GetCollectableValueFinanceInfoChartQuery.SimilarSale?>
            else arrayListOf()
        } else {
            val timeFilter = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
            financeInfo?.similarSales?.filter { sale ->
                val rawTimestamp = sale?.timestamp?.toLong()
                val timestampMillis = rawTimestamp?.times(1000)
                timestampMillis != null && timestampMillis >= timeFilter
            }?.toMutableList() ?: arrayListOf()
        }

        var triple: Array<Number>
        estimatesSalesChart.addAll(
            filteredSales.map { sale ->
                triple = arrayOf(
                    if (sale?.timestamp != null) sale.timestamp.toLong() * 1000 else 0,
                    if (sale != null && sale.priceEstimateMinUsdZeroied != null) sale.priceEstimateMinUsdZeroied else 0,
                    if (sale != null && sale.priceEstimateMaxUsdZeroied != null) sale.priceEstimateMaxUsdZeroied else 0
                )
                triple
            }
        )

        return estimatesSalesChart
    }

    /**
     * Turns financeInfo.values into [timestamp ms, value] points. With yearFilter 0 or more, only
     * values at or after it are kept, and an entry with a null timestamp counts as 0. The result
     * is empty when values is null.
     */
    private fun composePricesChart(yearFilter: Long): ArrayList<Array<Number>> {
        val pricesChart = arrayListOf<Array<Number>>()

        if (financeInfo?.values != null) {
            val values = if (yearFilter > -1) {
                financeInfo?.values?.filter {
                    (if (it != null && it.timestamp != null) it.timestamp.toLong() * 1000 else 0) >= yearFilter
                }
            } else {
                financeInfo?.values
            }

            if (values?.size!! > 0) {
                var pair: Array<Number>
                pricesChart.addAll(
                    values.map { value ->
                        pair = arrayOf(
                            if (value != null && value.timestamp != null) value.timestamp.toLong() * 1000 else 0,
                            if (value != null && value.value != null) value.value else 0
                        )
                        pair
                    }
                )
            }
        }

        return pricesChart
    }

    /**
     * Same filtering as composePricesChart, but each point is [timestamp ms, valueLow, valueHigh]
     * for the forecast series.
     */
    private fun composeForecastPricesChart(yearFilter: Long): ArrayList<Array<Number>> {
        val forecastChart = arrayListOf<Array<Number>>()

        if (financeInfo?.values != null) {
            val values = if (yearFilter > -1) {
                financeInfo?.values?.filter {
                    (if (it != null && it.timestamp != null) it.timestamp.toLong() * 1000 else 0) >= yearFilter
                }
            } else {
                financeInfo?.values
            }

            if (values?.size!! > 0) {
                var triple: Array<Number>
                forecastChart.addAll(
                    values.map { value ->
                        triple = arrayOf(
                            if (value != null && value.timestamp != null) value.timestamp.toLong() * 1000 else 0,
                            if (value != null && value.valueLow != null) value.valueLow else 0,
                            if (value != null && value.valueHigh != null) value.valueHigh else 0
                        )
                        triple
                    }
                )
            }
        }

        return forecastChart
    }

    /**
     * Compares the last similar sale with the last recorded price in milliseconds and shows the
     * newer one; a tie goes to the recorded price. E.g. a sale at 100 s and a recorded price at
     * 200 s give 200000, so the recorded-price pop-up shows. With both lists empty nothing is
     * shown.
     */
    private fun composePopUpForMostRecentSales() {
        val sale = if (similarSales.isNotEmpty()) similarSales[similarSales.lastIndex]
        else null

        val recordedPrice = if (recordedPrices.isNotEmpty()) recordedPrices[recordedPrices.lastIndex]
        else null

        val mostRecentSaleDate = max(
            if (sale?.timestamp != null) sale.timestamp.toLong() * 1000 else 0,
            if (recordedPrice?.timestamp != null) recordedPrice.timestamp.toLong() * 1000 else 0
        )

        if (mostRecentSaleDate == if (recordedPrice?.timestamp != null) recordedPrice.timestamp.toLong() * 1000 else 0) {
            if (recordedPrice != null) {
                composePopUpFromRecordedPrice(recordedPrice)
            }
        } else if (mostRecentSaleDate == if (sale?.timestamp != null) sale.timestamp.toLong() * 1000 else 0) {
            if (sale != null) {
                composePopUpFromSimilarSale(sale)
            }
        }
    }

    /**
     * A recorded price points at one source record through priceInfo. The first non-null of
     * acquired, appraisal and collectable sale is used, and its id picks the pop-up; nothing is
     * shown when priceInfo or that id is null.
     */
    private fun composePopUpFromRecordedPrice(recordedPrice: GetCollectableValueFinanceInfoChartQuery.RecordedPrice) {
        if (recordedPrice.priceInfo == null) {
            return
        }
        when {
            recordedPrice.priceInfo.asAcquired != null -> {
                if (recordedPrice.priceInfo.asAcquired.id != null) {
                    composePopUpFromAcquired(recordedPrice.priceInfo.asAcquired.id!!)
                }
            }
            recordedPrice.priceInfo.asAppraisal != null -> {
                if (recordedPrice.priceInfo.asAppraisal.id != null) {
                    composePopUpFromAppraisal(recordedPrice.priceInfo.asAppraisal.id!!)
                }
            }
            recordedPrice.priceInfo.asCollectableSale != null -> {
                if (recordedPrice.priceInfo.asCollectableSale.id != null) {
                    composePopUpFromCollectableSale(recordedPrice.priceInfo.asCollectableSale.id!!)
                }
            }
        }
    }

    /**
     * Fills the acquisition pop-up from the collectable's acquired record and shows nothing when
     * there is none. Missing texts show "-".
     */
    private fun composePopUpFromAcquired(id: Int) {
        if (financeInfo?.collectable?.acquired == null) {
            return
        }

        val acquired = financeInfo?.collectable?.acquired!!

        val price = if (acquired.valueUsd != null) "$" + acquired.valueUsd.toInt().addDigitsGroupSeparator() else "-"
        // The date passes through only when it is a String; otherwise, or when
        // AppUtils.convertCollectableDate returns null, "-" is shown.
        val createdDate = AppUtils.convertCollectableDate(acquired.date as? String, toInput = false) ?: "-"

        val acquiredType = getAcquiredTypeName(AcquiredTypeEnum.safeValueOf(acquired.type))

        // The counterpart column depends on the acquisition type: studio name, gallery or dealer
        // name, auction house name, seller name or the free-text other type. A null or empty value
        // gives "-".
        val galleryDealerAuction: String = when(AcquiredTypeEnum.safeValueOf(acquired.type)) {
            AcquiredTypeEnum.ARTIST_STUDIO -> {
                if (acquired.artistStudioName != null && acquired.artistStudioName.isNotEmpty()) acquired.artistStudioName
                else "-"
            }
            AcquiredTypeEnum.GALLERY_OR_DEALER -> {
                if (acquired.galeryOrDealerName != null && acquired.galeryOrDealerName.isNotEmpty()) acquired.galeryOrDealerName
                else "-"
            }
            AcquiredTypeEnum.AUCTION -> {
                if (acquired.auctionHouse?.name != null && acquired.auctionHouse.name.isNotEmpty()) acquired.auctionHouse.name
                else "-"
            }
            AcquiredTypeEnum.PRIVATE_SALE -> {
                if (acquired.sellerName != null && acquired.sellerName.isNotEmpty()) acquired.sellerName
                else "-"
            }
            AcquiredTypeEnum.OTHER -> {
                if (acquired.otherType != null && acquired.otherType.isNotEmpty()) acquired.otherType
                else "-"
            }
        }
        val location = if (acquired.location != null && acquired.location.isNotEmpty()) acquired.location else "-"
        // Only an explicit true shows "Yes"; false and null both show "No".
        val isBestGuess = if (acquired.isBestGuess == true) "Yes" else "No"

        viewState.setPopUpAcquired(
            createdDate,
            acquiredType,
            galleryDealerAuction,
            location,
            price,
            isBestGuess
        )
    }

    /**
     * Maps the acquisition type to its string resource; a null type shows "-".
     */
    private fun getAcquiredTypeName(type: AcquiredTypeEnum?): String {
        if (type == null) return "-"

        return when (type) {
            AcquiredTypeEnum.GALLERY_OR_DEALER -> resourceManager.getString(R.string.artwork_acquired_type_gallery)
            AcquiredTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_acquired_type_auction)
            AcquiredTypeEnum.ARTIST_STUDIO -> resourceManager.getString(R.string.artwork_acquired_type_artist)
            AcquiredTypeEnum.PRIVATE_SALE -> resourceManager.getString(R.string.artwork_acquired_type_sale)
            AcquiredTypeEnum.OTHER -> resourceManager.getString(R.string.artwork_acquired_type_other)
        }
    }

    private fun composePopUpFromAppraisal(id: Int) {
        // Finds the appraisal with the given id among the collectable's appraisals; without a
        // match no pop-up is shown.
        val appraisal = financeInfo?.collectable?.appraisals?.firstOrNull { it?.id == id } ?: return

        val price = if (appraisal.valueUsd != null) "$" + appraisal.valueUsd.toInt().addDigitsGroupSeparator() else "-"

        val date = AppUtils.convertCollectableDate(appraisal.date as? String, toInput = false) ?: "-"
        // The type is upper-cased with the default locale before the enum lookup.
        val type = getAppraisalTypeName(CollectableAppraisalTypeEnum.safeValueOf(appraisal.type!!.toUpperCase(Locale.getDefault())))
        val appraisedByCompanyName = if (appraisal.companyName != null && appraisal.companyName.isNotEmpty()) appraisal.companyName else "-"
        val isBestGuess = if (appraisal.isBestGuess == true) "Yes" else "No"

        viewState.setPopUpAppraisal(
            date,
            type,
            appraisedByCompanyName,
            price,
            isBestGuess
        )
    }

    /**
     * Only the four listed types get a label; any other value and null show "-".
     */
    private fun getAppraisalTypeName(type: CollectableAppraisalTypeEnum?): String {
        if (type == null) return "-"

        return when (type) {
            CollectableAppraisalTypeEnum.INSURANCE -> resourceManager.getString(R.string.artwork_appraisal_item_type_insurance)
            CollectableAppraisalTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_appraisal_item_type_auction)
            CollectableAppraisalTypeEnum.DONATION -> resourceManager.getString(R.string.artwork_appraisal_item_type_donation)
            CollectableAppraisalTypeEnum.RESALE -> resourceManager.getString(R.string.artwork_appraisal_item_type_resale)
            else -> "-"
        }
    }

    private fun composePopUpFromCollectableSale(id: Int) {
        // Finds the sale by id among the collectable's sales and returns without a pop-up when
        // none matches.
        val sale = financeInfo?.collectable?.sales?.firstOrNull { it?.id == id } ?: return

        // An explicit unknown-value flag wins over valueUsd for the price text.
        val price =
            if (sale.isValueUnknown == true) resourceManager.getString(R.string.collectable_value_price_is_unknown)
            else if (sale.valueUsd != null) "$" + sale.valueUsd.toInt().addDigitsGroupSeparator() else "-"

        val date = AppUtils.convertCollectableDate(sale.date as? String, toInput = false) ?: "-"
        val type = getCollectableSaleTypeName(CollectableSaleTypeEnum.safeValueOf(sale.type!!.toUpperCase(Locale.getDefault())))
        // The authorizing party is the auction house name for auctions and the seller name for
        // private sales.
        val authorizedBy = when(CollectableSaleTypeEnum.safeValueOf(sale.type.toUpperCase(Locale.getDefault()))) {
            CollectableSaleTypeEnum.AUCTION ->
                if (sale.auctionHouseName != null && sale.auctionHouseName.isNotEmpty()) sale.auctionHouseName
                else "-"
            CollectableSaleTypeEnum.PRIVATE ->
                if (sale.sellerName != null && sale.sellerName.isNotEmpty()) sale.sellerName
                else "-"
        }
        val location = if (sale.location != null && sale.location.isNotEmpty()) sale.location else "-"

        viewState.setPopUpCollectableSale(
            date,
            type,
            authorizedBy,
            location,
            price
        )
    }

    /**
     * Returns fixed English labels, not resources, for the two sale types.
     */
    private fun getCollectableSaleTypeName(type: CollectableSaleTypeEnum?): String {
        if (type == null) return "-"

        return when (type) {
            CollectableSaleTypeEnum.AUCTION -> "Auction"
            CollectableSaleTypeEnum.PRIVATE -> "Private"
        }
    }

    /**
     * Shows the artwork behind a similar sale and stores its id and model version for
     * onPopUpArtworkClicked. A sale without an artwork changes nothing.
     */
    private fun composePopUpFromSimilarSale(similarSale: GetCollectableValueFinanceInfoChartQuery.SimilarSale) {
        if (similarSale.artwork == null) {
            return
        }

        popUpArtworkId = similarSale.artwork.id
        // Without an artist the default version is used. An artist with a null modelVersion leaves
        // the field null, which makes onPopUpArtworkClicked do nothing.
        popUpArtworkModelVersion = if (similarSale.artwork.artist != null) similarSale.artwork.artist.modelVersion else DEFAULT_MODEL_VERSION

        val photoUrl = if (similarSale.artwork.image?.thumbnailS3PresignedUrl != null) similarSale.artwork.image.thumbnailS3PresignedUrl
        else if (similarSale.artwork.image?.mediumS3PresignedUrl != null) similarSale.artwork.image.mediumS3PresignedUrl
        else if (similarSale.artwork.image?.largeS3PresignedUrl != null) similarSale.artwork.image.largeS3PresignedUrl
        else if (similarSale.artwork.image?.s3PresignedUrl != null) similarSale.artwork.image.s3PresignedUrl
        else ""

        val name = if (similarSale.artwork.artist?.name != null) similarSale.artwork.artist.name else "-"
        // Title and year are never flagged unknown here, so a missing name gives an empty title
        // and a missing year appends "-".
        val nameWithYear = composeNameYear(similarSale.artwork.name, false, similarSale.artwork.creationYear, false)

        val dimension = composeDimension(
            similarSale.artwork.measurementsHeight,
            similarSale.artwork.measurementsWidth,
            similarSale.artwork.measurementsUnit
        )

        val galleryHouse = similarSale.auctionHouseName ?: "-"

        // The date's string form must be yyyy-MM-dd for composeDate to parse it.
        val date = if (similarSale.date != null) composeDate(similarSale.date.toString()) else "-"

        val estimate = composeEstimateForPopUp(
            similarSale.priceEstimateMinUsdZeroied,
            similarSale.priceEstimateMaxUsdZeroied
        )

        // A positive integer part shows as a price, and zero or below shows the not-sold text,
        // e.g. 0.4 truncates to 0 and reads as not sold. A null price shows "-".
        val price =
            if (similarSale.price != null) {
                if (similarSale.price.toInt() > 0) "$" + similarSale.price.toInt().addDigitsGroupSeparator()
                else resourceManager.getString(R.string.artwork_value_not_sold)
            }
            else "-"

        viewState.setPopUpArtwork(
            photoUrl,
            name,
            nameWithYear,
            dimension,
            galleryHouse,
            date,
            estimate,
            price
        )
    }

    /**
     * Shows the onboarding pages while the preference asks for them, and otherwise hides the
     * dialog explicitly.
     */
    fun onViewCreated() {
        if (prefs.needShowOnboarding) {
            viewState.showOnboardingDialog(true, composeOnboardings())
        } else {
            viewState.showOnboardingDialog(false)
        }
    }

    /**
     * Four pages in fixed order; only the last one passes true as the third argument.
     */
    private fun composeOnboardings(): List<OnboardingItem> {
        return arrayListOf<OnboardingItem>().apply {
            add(OnboardingItem(resourceManager.getString(R.string.onboarding_1), R.drawable.onboarding_1, false))
            add(OnboardingItem(resourceManager.getString(R.string.onboarding_2), R.drawable.onboarding_2, false))
            add(OnboardingItem(resourceManager.getString(R.string.onboarding_3), R.drawable.onboarding_3, false))
            add(OnboardingItem(resourceManager.getString(R.string.onboarding_4), R.drawable.onboarding_4, true))
        }
    }

    /**
     * Refilters both lists for the new period and redraws the chart from the stored financeInfo
     * without fetching again. Before a load the lists and series come out empty.
     */
    fun filterTypeChanged(type: EstimatePeriodFilterType) {
        currentFilterType = type

        composeSimilarSales()
        composeRecordedPrices()

        viewState.initChart(
            composeChartData(),
            showSimilarSales,
            showRecordedPrices
        )
    }

    fun onShowEstimateChanged(show: Boolean) {
        showEstimate = show

        viewState.showEstimates(showEstimate)
    }

    /**
     * itemId is an index into similarSales or recordedPrices, which holds because those series are
     * built one point per entry in list order. Other chart ids are ignored.
     */
    fun onSeriesPointClicked(chartId: ChartIdType, itemId: Int) {
        when (chartId) {
            ChartIdType.SIMILAR_SALES -> {
                val item = similarSales[itemId]!!
                composePopUpFromSimilarSale(item)
            }
            ChartIdType.RECORDED_PRICES -> {
                val item = recordedPrices[itemId]!!
                composePopUpFromRecordedPrice(item)
            }
            else -> {}
        }
    }

    // Charts pop up block
    private fun composeEstimateForPopUp(
        estimatedPriceMin: Int?,
        estimatedPriceMax: Int?
    ): String {
        // Unlike composeEstimate there is no single-price fallback: both bounds are needed,
        // otherwise the result is "-".
        return if (estimatedPriceMin != null && estimatedPriceMax != null) {
            "$" + estimatedPriceMin.addDigitsGroupSeparator() + " - " + estimatedPriceMax.addDigitsGroupSeparator()
        } else {
            "-"
        }
    }

    /**
     * Shows both unit systems, the region's preferred one first and the other in parentheses, one
     * decimal each. E.g. 50 x 40 "centimeters" in a centimeter region gives "50.0 x 40.0 <cm>
     * (19.7 x 15.7 <in>)", since 50 / 2.54 is about 19.69. Any missing input gives "-".
     */
    private fun composeDimension(
        measurementsHeight: Double?,
        measurementsWidth: Double?,
        measurementsUnit: String?
    ): String {
        return if (
            measurementsUnit == null ||
            measurementsHeight == null ||
            measurementsWidth == null
        ) "-"

        else StringBuilder().apply {
            // Any unit other than "centimeters" is treated as inches for conversion.
            val centimeters =
                if (isUseCentimeters(measurementsUnit)) {
                    val height = String.format("%.1f", measurementsHeight)
                    val length = String.format("%.1f", measurementsWidth)
                    "$height x $length ${composeMeasurementsUnit(measurementsUnit)}"
                } else {
                    val height = String.format("%.1f", measurementsHeight.inToCm())
                    val length = String.format("%.1f", measurementsWidth.inToCm())
                    "$height x $length ${resourceManager.getString(R.string.artwork_value_centimeter)}"
                }

            val inches =
                if (!isUseCentimeters(measurementsUnit)) {
                    val height = String.format("%.1f", measurementsHeight)
                    val length = String.format("%.1f", measurementsWidth)
                    "$height x $length ${composeMeasurementsUnit(measurementsUnit)}"
                } else {
                    val height = String.format("%.1f", measurementsHeight.cmToIn())
                    val length = String.format("%.1f", measurementsWidth.cmToIn())
                    "$height x $length ${resourceManager.getString(R.string.artwork_value_inch)}"
                }

            if (isRegionUseCentimeters()) {
                append(centimeters)
                append(" (")
                append(inches)
            } else {
                append(inches)
                append(" (")
                append(centimeters)
            }

            append(')')
        }.toString()
    }

    private fun isUseCentimeters(unit: String): Boolean {
        return unit == "centimeters"
    }

    /**
     * Unit strings other than "inches" get the centimeter label.
     */
    private fun composeMeasurementsUnit(unit: String): String {
        return when(unit) {
            "inches" -> resourceManager.getString(R.string.artwork_value_inch)
            "centimeters" -> resourceManager.getString(R.string.artwork_value_centimeter)
            else -> resourceManager.getString(R.string.artwork_value_centimeter)
        }
    }

    /**
     * Only the listed country codes put inches first; every other default-locale country puts
     * centimeters first.
     */
    private fun isRegionUseCentimeters(): Boolean {
        //Get locale iso country
        return when(Locale.getDefault().country.toUpperCase()) {
            "US",
            "MM",
            "LR" -> false
            else -> true
        }
    }

    private fun composeDate(date: String): String {
        // Reformat a yyyy-MM-dd date for display
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        // Both formats use the default locale, so month names follow it, e.g. "2020-03-05" becomes
        // "March 05, 2020" in an English locale.
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy")
        return outputFormat.format(inputFormat.parse(date))
    }

    fun onPopUpArtworkClicked() {
        // Opens another artwork flow only after a similar-sale pop-up has set the id and model
        // version. The title passed is the collectable header title from composeCollectableInfo.
        if (popUpArtworkId != null && popUpArtworkTitle != null && popUpArtworkModelVersion != null) {
            flowRouter.startFlow(Flow.ArtworkValue(popUpArtworkId!!, popUpArtworkTitle!!, popUpArtworkModelVersion!!, true))
        }
    }

    /**
     * Hides the dialog for now only; the preference stays set, so onViewCreated shows it again
     * later.
     */
    fun onOnboardingOKClicked() {
        viewState.showOnboardingDialog(false)
    }

    /**
     * Turns off future onboarding without hiding the open dialog.
     */
    fun onOnboardingCancelClicked() {
        prefs.needShowOnboarding = false
    }

    fun onBackPressed() {
        flowRouter.exit()
    }

    fun onArtworkValueInfoClicked() {
        viewState.showInfoEstimateDialog(true)
    }

    fun onInfoEstimateDialogCancel() {
        viewState.showInfoEstimateDialog(false)
    }

    /**
     * Uses 2.54 centimeters per inch in both directions.
     */
    private fun Double.cmToIn() = this / 2.54

    private fun Double.inToCm() = this * 2.54
}
