/*
 * Loads one collectable's finance info when the view first attaches and turns it into estimate
 * text, chart series and a similar-sales list for the view state. loadData stores the collectable
 * and chart data, then chooses a manual or machine estimate. It computes mostRecentDate, filters
 * similar sales and pushes everything to the view. Later filter changes rebuild the similar sales
 * and chart series from the stored chartData, measured back from mostRecentDate, so they assume
 * loadData has already succeeded. All timestamps arrive in seconds and are multiplied by 1000
 * before use.
 */
package com.galvavan.live.auction.app.presentation.presenter.create_collectable.price_estimate

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.Flow
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectablePriceEstimateArtworkInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.entity.chart.PriceEstimateChartData
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import java.util.Locale
import kotlin.math.max
import toothpick.InjectConstructor
import unnamed.GetCollectableFinanceInfoChartQuery

@InjectConstructor
class CollectablePriceEstimateArtworkPresenter(
    @CollectableId collectableIdWrapper: PrimitiveWrapper<Int>,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val flowRouter: FlowRouter,
    private val interactor: CollectablePriceEstimateArtworkInteractor
) : BasePresenter<CollectablePriceEstimateArtworkView>() {

  /**
   * Unwrapped once at construction; this is the id sent to the interactor.
   */
  private val collectableId = collectableIdWrapper.value
  private var collectable: GetCollectableFinanceInfoChartQuery.Collectable? = null
  /**
   * Only used when a filter change redraws the chart; the first chart always passes true.
   */
  private var showEstimate = true
  private var chartData: GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo? = null
  /**
   * Milliseconds, and 0 until data loads; every period filter counts back from this value rather
   * than from the current time.
   */
  private var mostRecentDate = 0L
  private var currentFilterType = EstimatePeriodFilterType.ALL
  /**
   * Set only in loadData, so later filter changes keep the value from the first load even if the
   * filtered list becomes empty.
   */
  private var showSimilarSales = false
  /**
   * Replaced wholesale by composeSimilarSales; holds only sales that pass the period filter and
   * have a positive price.
   */
  private var similarSales = mutableListOf<GetCollectableFinanceInfoChartQuery.SimilarSale?>()

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.setTitle(resourceManager.getString(R.string.collectable_price_estimate_artwork_price_estimate))
    loadData()
  }

  private fun loadData() {
    // The error path only hides progress; the subscription is passed to connect from
    // BasePresenter.
    interactor.getCollectableFinanceInfo(collectableId)
        .subscribeOn(schedulersProvider.ui())
        .subscribe(
            {
              collectable = it.data?.collectableFinanceInfo?.collectable
              // Must follow the collectable assignment because setEstimate reads that field.
              setEstimate()
              chartData = it.data?.collectableFinanceInfo
              // Must precede composeSimilarSales and composeChartData, which both count period
              // cutoffs back from this value.
              mostRecentDate = chartData?.findMostRecentDate() ?: 0L
              composeSimilarSales()
              showSimilarSales = similarSales.isNotEmpty()
              viewState.initChart(composeChartData(), showSimilarSales, true)
              viewState.setTimeFilterEnabled(true)
              // Built from the unfiltered chartData list, so it ignores the period filter and the
              // positive-price check.
              viewState.setSimilarSalesData(composeSimilarSalesDataList())

            }, {
          viewState.showPriceEstimateArtworkProgress(false)
        })
        .apply(::connect)
  }

  private fun setEstimate() {
    val manualEstimate = collectable?.manualEstimate
    val isMachineEstimateAvailable = collectable?.isMachineEstimateAvailable ?: false

    // A manual estimate takes precedence; if there is neither a manual nor a machine estimate, no
    // estimate is sent to the view.
    when {
      manualEstimate != null -> {
        setManualEstimate()
      }
      isMachineEstimateAvailable -> {
        setMachineEstimate()
      }
    }
  }

  private fun setManualEstimate() {
    val isIndexToMarket = collectable?.indexToMarket ?: false
    viewState.setManualEstimate(getManualPrice(), getManualEstimateDescription(), isIndexToMarket)
  }

  private fun getManualEstimateDescription(): String {
    var infoText = ""
    // Dispatches on the GraphQL __typename; any type other than Appraisal or Acquired is treated
    // as a previous sale.
    when (collectable?.manualEstimate?.__typename) {
      "Appraisal" -> {
        val appraisalId = collectable?.manualEstimate?.asAppraisal?.id
        // The estimate holds only an id, so the full appraisal is looked up by id; if none
        // matches, the description stays empty.
        val appraisal = collectable?.appraisals?.firstOrNull { it?.id == appraisalId }

        appraisal?.let {
          infoText = infoText.addNewInfoValue(AppUtils.convertCollectableDate(it.date as? String, false))
          infoText = infoText.addNewInfoValue("Appraisal")
          // The type is upper-cased with the default locale before lookup; an unknown type maps to
          // an empty name, which addNewInfoValue skips.
          infoText = infoText.addNewInfoValue(getAppraisalTypeName(CollectableAppraisalTypeEnum.safeValueOf(it.type!!.uppercase(Locale.getDefault()))))
          infoText = infoText.addNewInfoValue(it.companyName)
          infoText = if (it.isBestGuess == true) infoText.addNewInfoValue("My Best Guess") else infoText
        }
      }
      "Acquired" -> {
        val acquired = collectable?.acquired
        acquired?.let {
          infoText = infoText.addNewInfoValue(AppUtils.convertCollectableDate(it.date as? String, false))
          infoText = infoText.addNewInfoValue("Acquired")
          infoText = infoText.addNewInfoValue(getAcquiredTypeName(
              AcquiredTypeEnum.safeValueOf(acquired.type)))
          infoText = infoText.addNewInfoValue(it.galeryOrDealerName)
          infoText = infoText.addNewInfoValue(it.auctionHouse?.name)
          infoText = infoText.addNewInfoValue(it.artistStudioName)
          infoText = infoText.addNewInfoValue(it.sellerName)
          infoText = infoText.addNewInfoValue(it.otherType)
          infoText = infoText.addNewInfoValue(it.location)
          infoText = if (it.isBestGuess == true) infoText.addNewInfoValue("My Best Guess") else infoText
        }
      }
      else -> {
        val saleId = collectable?.manualEstimate?.asCollectableSale?.id
        val sale = collectable?.sales?.firstOrNull { it?.id == saleId }
        sale?.let {
          infoText = infoText.addNewInfoValue(AppUtils.convertCollectableDate(it.date as? String, false))
          infoText = infoText.addNewInfoValue("Previous Sale")
          infoText = infoText.addNewInfoValue(getCollectableSaleTypeName(CollectableSaleTypeEnum.safeValueOf(it.type!!.uppercase(Locale.getDefault()))))
          infoText = infoText.addNewInfoValue(it.auctionHouseName)
          infoText = infoText.addNewInfoValue(it.sellerName)
          infoText = infoText.addNewInfoValue(it.location)
        }
      }
    }
    return infoText
  }

  /**
   * Joins values with a comma, skipping null or empty ones: "" with "A" gives "A", "A" with "B"
   * gives "A, B", and "A" with null stays "A".
   */
  private fun String.addNewInfoValue(value: String?): String {
    return if (value.isNullOrEmpty()) {
      this
    } else {
      "${if (isNotEmpty()) "$this, " else this}${value}"
    }
  }



  private fun getAcquiredTypeName(type: AcquiredTypeEnum?): String {
    // Null maps to an empty string; otherwise every enum constant has a string resource.
    return if (type == null) {
      ""
    } else {
      when (type) {
        AcquiredTypeEnum.GALLERY_OR_DEALER -> resourceManager.getString(R.string.artwork_acquired_type_gallery)
        AcquiredTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_acquired_type_auction)
        AcquiredTypeEnum.ARTIST_STUDIO -> resourceManager.getString(R.string.artwork_acquired_type_artist)
        AcquiredTypeEnum.PRIVATE_SALE -> resourceManager.getString(R.string.artwork_acquired_type_sale)
        AcquiredTypeEnum.OTHER -> resourceManager.getString(R.string.artwork_acquired_type_other)
      }
    }
  }

  private fun getAppraisalTypeName(type: CollectableAppraisalTypeEnum?): String {
    return when (type) {
      CollectableAppraisalTypeEnum.INSURANCE -> resourceManager.getString(R.string.artwork_appraisal_item_type_insurance)
      CollectableAppraisalTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_appraisal_item_type_auction)
      CollectableAppraisalTypeEnum.DONATION -> resourceManager.getString(R.string.artwork_appraisal_item_type_donation)
      CollectableAppraisalTypeEnum.RESALE -> resourceManager.getString(R.string.artwork_appraisal_item_type_resale)
      else -> ""
    }
  }

  private fun getCollectableSaleTypeName(type: CollectableSaleTypeEnum?): String {
    // A null type makes let return null, which the elvis turns into an empty string.
    return type?.let {
      when (type) {
        CollectableSaleTypeEnum.PRIVATE -> "Private"
        CollectableSaleTypeEnum.AUCTION -> "Auction"
      }
    } ?: ""
  }

  private fun getManualPrice(): String {
    // Uses the same dispatch and id lookup as getManualEstimateDescription, so the price and the
    // description come from the same record.
    return when (collectable?.manualEstimate?.__typename) {
      "Appraisal" -> {
        val appraisalId = collectable?.manualEstimate?.asAppraisal?.id
        val appraisal = collectable?.appraisals?.firstOrNull { it?.id == appraisalId }
        appraisal?.let { AppUtils.formatPrice(it.valueUsd) } ?: ""
      }
      "Acquired" -> {
        val acquired = collectable?.acquired
        acquired?.let { AppUtils.formatPrice(it.valueUsd) } ?: ""
      }
      else -> {
        val saleId = collectable?.manualEstimate?.asCollectableSale?.id
        val sale = collectable?.sales?.firstOrNull { it?.id == saleId }
        sale?.let { AppUtils.formatPrice(it.valueUsd) } ?: ""
      }
    }
  }

  private fun setMachineEstimate() {
    // Values are converted with toInt before formatting. A null momentum counts as increased,
    // while zero counts as not increased.
    val estimate = collectable?.currentEstimatedPrice?.toInt()
    viewState.setMachineEstimate(
        estimatedPrice = estimate?.let { "${'$'}${it.addDigitsGroupSeparator()}" } ?: "",
        estimatedRange = composeRangeEstimate(collectable?.currentEstimatedPriceLow?.toInt(),
            collectable?.currentEstimatedPriceHigh?.toInt()),
        dif = composeLastDif(collectable?.priceChange12mo?.toInt()),
        difPercent = composeLastDifPercent(collectable?.priceMomentum12mo),
        isIncreased = collectable?.priceMomentum12mo?.let { it > 0 } ?: true)
  }

  /**
   * Needs both bounds; with 1000 and 2500 it gives "$1000 - 2500" after group separators are
   * added, and with either bound missing it gives "-".
   */
  private fun composeRangeEstimate(estimatedPriceMin: Int?, estimatedPriceMax: Int?): String {
    return if (estimatedPriceMin != null && estimatedPriceMax != null) {
      "${'$'}${estimatedPriceMin.addDigitsGroupSeparator()} - ${estimatedPriceMax.addDigitsGroupSeparator()}"
    } else "-"
  }

  /**
   * The sign goes before the dollar sign: 150 gives "+$150", -150 is negated to give "-$150", and
   * 0 gives "$0".
   */
  private fun composeLastDif(priceChange12mo: Int?): String {
    return when {
      priceChange12mo == null -> "-"
      priceChange12mo > 0 -> {
        "+${'$'}${priceChange12mo.addDigitsGroupSeparator()}"
      }
      priceChange12mo < 0 -> {
        "-${'$'}${(priceChange12mo * -1).addDigitsGroupSeparator()}"
      }
      else -> "${'$'}0"
    }
  }

  /**
   * A null momentum gives "0.0%"; String.format uses the default locale, so the decimal mark can
   * vary.
   */
  private fun composeLastDifPercent(priceMomentum12mo: Double?): String {
    return (priceMomentum12mo?.let { AppUtils.getPercentString(it) }
        ?: String.format("%.1f", 0.0)) + "%"
  }

  // Timestamps arrive in seconds; the result is in milliseconds.
  private fun GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo.findMostRecentDate(): Long {
    // Takes the last element of each list as the most recent, so both lists are expected in
    // ascending time order; a timestamp of 1000 seconds becomes 1000000 ms.
    val recentSellDate = similarSales?.takeIf { it.isNotEmpty() }?.let {
      it.last()?.timestamp!!.toLong() * 1000
    } ?: 0L
    val recentForecastDate = values?.takeIf { it.isNotEmpty() }?.let { it.last()?.timestamp!!.toLong() * 1000 } ?: 0L
    return max(recentSellDate, recentForecastDate)
  }

  private fun composeSimilarSales() {
    similarSales = mutableListOf()
    // With ALL every sale is kept; otherwise only sales on or after getYearAgo(mostRecentDate,
    // filter value) are kept. Sales with a null or non-positive price are then dropped.
    similarSales = (if (currentFilterType == EstimatePeriodFilterType.ALL) {
      chartData?.similarSales
    } else {
      chartData?.similarSales?.filter {
        val sellDate = it?.timestamp!!.toLong() * 1000
        val filterDate = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
        sellDate >= filterDate
      }!!.toMutableList()
    } ?: mutableListOf())
        .filter { (it?.price ?: 0) > 0 }
        .toMutableList()
  }

  private fun composeChartData(): PriceEstimateChartData {
    // ALL passes its own value, and the series builders treat any yearFilter above -1 as a
    // millisecond cutoff.
    val yearFilter = if (currentFilterType != EstimatePeriodFilterType.ALL) {
      AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
    } else EstimatePeriodFilterType.ALL.value.toLong()

    // Sales points and sales ranges follow the period filter through their own fields, while the
    // price and forecast series get yearFilter.
    return PriceEstimateChartData(mostRecentDate, composeSimilarSalesChart(),
        composePricesChart(yearFilter), composeForecastPricesChart(yearFilter),
        composeEstimatesSimilarSalesChart())
  }

  private fun composeSimilarSalesChart(): ArrayList<Array<Number>> {
    val saveSalesArray = ArrayList<Array<Number>>()
    if (similarSales.isNotEmpty()) {
      // Each point is [ms, price]; a null sale or timestamp plots at 0.
      similarSales.forEach { sale ->
        saveSalesArray.add(
            arrayOf<Number>(
                sale?.timestamp?.toLong()?.times(1000) ?: 0,
                sale?.price ?: 0
            )
        )
      }
    }
    return saveSalesArray
  }

  private fun composeEstimatesSimilarSalesChart(): ArrayList<Array<Number>> {
    val saveSalesArray = ArrayList<Array<Number>>()
    (if (currentFilterType == EstimatePeriodFilterType.ALL) {
      chartData?.similarSales
    } else {
      chartData?.similarSales?.filter {
        val sellDate = it?.timestamp!!.toLong() * 1000
        val filterDate = AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
        sellDate >= filterDate
      }!!.toMutableList()
    } ?: mutableListOf()).forEach { sale ->
      saveSalesArray.add(
          arrayOf<Number>(
              sale?.timestamp?.toLong()?.times(1000) ?: 0,
              sale?.priceEstimateMinUsdZeroied ?: 0,
              sale?.priceEstimateMaxUsdZeroied ?: 0
          )
      )
    }

    return saveSalesArray
  }

  private fun composePricesChart(yearFilter: Long): ArrayList<Array<Number>> {
    val pricesArray = ArrayList<Array<Number>>()

    (if (yearFilter > -1) {
      chartData?.values?.filter {
        val date = it?.timestamp?.toLong()?.times(1000) ?: 0
        date >= yearFilter
      }
    } else {
      chartData?.values
    })?.let { prices ->
      if (prices.isNotEmpty()) {
        prices.forEach {
          pricesArray.add(
              arrayOf<Number>(
                  it?.timestamp?.toLong()?.times(1000) ?: 0,
                  it?.value ?: 0
              )
          )
        }
      }
    }
    return pricesArray
  }

  /**
   * Same period filter as composePricesChart, but each entry is the triple [ms, low, high].
   */
  private fun composeForecastPricesChart(yearFilter: Long): ArrayList<Array<Number>> {
    val forecastArray = ArrayList<Array<Number>>()
    (if (yearFilter > -1) {
      chartData?.values?.filter {
        val date = it?.timestamp?.toLong()?.times(1000) ?: 0
        date >= yearFilter
      }
    } else {
      chartData?.values
    })?.let { forecastPrices ->
      if (forecastPrices.isNotEmpty()) {
        forecastPrices.forEach {
          forecastArray.add(
              arrayOf<Number>(
                  it?.timestamp?.toLong()?.times(1000) ?: 0,
                  it?.valueLow ?: 0,
                  it?.valueHigh ?: 0
              )
          )
        }
      }
    }
    return forecastArray
  }

  private fun composeSimilarSalesDataList(): List<MyArtworkCollection> {
    val saveSalesList = mutableListOf<MyArtworkCollection>()
    (chartData?.similarSales ?: mutableListOf()).let { prices ->
      if (prices.isNotEmpty()) {
        prices.forEach {
          saveSalesList.add(
              MyArtworkCollection(
                  id = it?.artwork?.id,
                  imageUrl = it?.artwork?.image?.thumbnailS3PresignedUrl,
                  artistName = it?.artwork?.artist?.name,
                  artworkName = it?.artwork?.name,
                  machineEstimate = it?.artwork?.currentEstimatedPrice?.toInt().toString(),
                  dif = (it?.artwork?.priceMomentum12mo?.times(100)?.toInt()
                      ?: it?.artwork?.priceMomentum24mo?.times(100)?.toInt() ?: 0).toString(),
                  modelVersion = it?.artwork?.artist?.modelVersion ?: "2.2"))
        }
      }
    }
    return saveSalesList
  }

  /**
   * Rebuilds similarSales and the chart but leaves the list below the chart and showSimilarSales
   * unchanged.
   */
  fun filterTypeChanged(type: EstimatePeriodFilterType) {
    currentFilterType = type
    composeSimilarSales()
    viewState.initChart(composeChartData(), showSimilarSales, showEstimate)
  }

  /**
   * Only toggles the view now; the stored flag is reused when a later filter change redraws the
   * chart.
   */
  fun onShowEstimateChanged(show: Boolean) {
    showEstimate = show
    viewState.showEstimates(showEstimate)
  }

  fun onBackPressed() {
    flowRouter.exit()
  }

  fun artworkItemClicked(item: MyArtworkCollection) {
    // Requires a non-null id. The title puts a space between artist and artwork name only when
    // both are present: "Artist" and "Work" give "Artist Work", and a missing artist gives "Work".
    flowRouter.startFlow(
        Flow.ArtworkValue(
            artworkId = item.id!!,
            title = "${item.artistName ?: ""}${if (item.artistName != null && item.artworkName != null) " " else ""}${item.artworkName
                ?: ""}",
            item.modelVersion, openFromChart = true))
  }

  /**
   * Closes the flow exactly as the back action does.
   */
  fun onGotItClicked() {
    flowRouter.exit()
  }
}
