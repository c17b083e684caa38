/*
 * Drives the user's collection screen. It pages the user's collectables into a local list and
 * loads either a value chart or a comparison chart against a chosen finance index. It also formats
 * summary price figures for MyCollectionView. The three streams started on the first attach (auth
 * changes, index selection and update requests) mostly set flags or reset state. attachView later
 * reads those flags to decide what to reload when the view returns. Chart responses are cached so
 * that a period filter change can be applied again without a new request, and every subscription
 * is handed to connect.
 */
package com.galvavan.live.auction.app.presentation.presenter.my_live_art.my_collection

import com.apollographql.apollo.exception.ApolloHttpException
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.FinanceIndex
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType
import com.galvavan.live.auction.app.presentation.entity.chart.EstimatePeriodFilterType.ALL
import com.galvavan.live.auction.app.presentation.entity.chart.MyCollectionChartData
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import toothpick.InjectConstructor
import unnamed.GetCollectionComparisonChartDataQuery
import unnamed.GetCollectionValueChartDataQuery

/**
 * prefs.isSignIn is read again at each decision point rather than stored, so every branch sees the
 * sign-in state of that moment.
 */
@InjectConstructor
class MyCollectionPresenter constructor(
        private val interactor: MyCollectionInteractor,
        private val authInteractor: AuthInteractor,
        private val resManager: ResourceManager,
        private val prefs: Prefs,
        private val schedulers: SchedulersProvider
) : BasePresenter<MyCollectionView>() {

    companion object {
        /**
         * Page size for getUserCollectables; a page with exactly this many items is taken to mean
         * more may follow.
         */
        private const val COUNT_TO_LOAD: Int = 50
        /**
         * Equals 25, so the next page is requested once the last visible position is within 25
         * items of the end of the list.
         */
        private const val VISIBLE_THRESHOLD: Int = COUNT_TO_LOAD / 2
    }

    /**
     * The cached value-chart response, which composeChartData filters again on each period change;
     * it is null until loaded and after an auth change.
     */
    private var collectionChartData: GetCollectionValueChartDataQuery.CollectionValueChartData? = null
    /**
     * The cached comparison-chart response, used in place of collectionChartData while
     * currentFinanceIndex is not NONE.
     */
    private var collectionComparisonChartData: GetCollectionComparisonChartDataQuery.CollectionComparisonChartData? = null
    /**
     * True from subscribe until the page request ends either way; onListScrolled checks it so that
     * only one page request runs at a time.
     */
    private var isLoadingData: Boolean = false
    /**
     * The newest chart timestamp in milliseconds and the anchor for period filters; it is 0 when
     * there is no data.
     */
    private var mostRecentDate: Long = 0
    /**
     * Set by update requests and by adding a collectable, cleared by a successful list load, and
     * it makes attachView reload the list, chart and finance info.
     */
    private var needReloadScreen: Boolean = false
    /**
     * Set when an item is opened, so that the next attach refreshes just that item in place.
     */
    private var selectedCollectableId: Int? = null
    /**
     * Set after an auth change only if the user is now signed in, so that the next attach does a
     * full reload.
     */
    private var updateScreenAfterRelogin: Boolean = false
    private var currentFilterType: EstimatePeriodFilterType = ALL
    private var currentFinanceIndex: FinanceIndex = FinanceIndex.NONE

    /**
     * The pages loaded so far, in order; the view is given this same list after each change.
     */
    private var collectableList: MutableList<MyArtworkCollection> = ArrayList()
    /**
     * False once a page comes back shorter than COUNT_TO_LOAD, which stops further paging until
     * the next refresh.
     */
    private var canLoadNextPage = true


    /**
     * The streams are subscribed before the loads start so that no emission is missed. When the
     * user is signed out, the list is still empty here, so showEmptyState is passed true.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeAuthStateChanged()
        observeSelectedIndexSet()
        observeNeedUpdate()

        viewState.initMyArtworkCollectionList()
        if (prefs.isSignIn) {
            loadCountOfCollectables()
            loadCollectables(true)
            loadChart()
            loadCollectionFinanceInfo()
        } else {
            viewState.showEmptyState(collectableList.isEmpty(), prefs.isSignIn)
        }
    }

    /**
     * The when takes only the first true branch. A pending reload therefore wins over refreshing
     * one opened item, and that wins over the after-relogin reload. A signed-out user gets the
     * empty state only when none of the earlier flags is set.
     */
    override fun attachView(view: MyCollectionView?) {
        super.attachView(view)

        when {
            // This branch skips loadCountOfCollectables, so the analytics event is not sent again.
            needReloadScreen && prefs.isSignIn -> {
                loadCollectables(true)
                loadChart()
                loadCollectionFinanceInfo()
            }
            selectedCollectableId != null -> loadCollectableInfo()
            updateScreenAfterRelogin -> {
                // This flag is cleared before the loads start, so a second attach does not repeat
                // them.
                updateScreenAfterRelogin = false
                loadCountOfCollectables()
                loadCollectables(true)
                loadChart()
                loadCollectionFinanceInfo()
            }
            !prefs.isSignIn -> viewState.showEmptyState(collectableList.isEmpty(), prefs.isSignIn)
        }
    }

    /**
     * Each index choice is stored, shown as the button label and then reloaded through the query
     * that matches it. NONE falls back to the prompt text and the plain value chart.
     */
    private fun observeSelectedIndexSet() {
        val subscription = interactor.observeSelectedIndex().subscribe { index ->
            currentFinanceIndex = index
            viewState.setSelectedIndex(
                    if (currentFinanceIndex != FinanceIndex.NONE) currentFinanceIndex.title
                    else resManager.getString(R.string.my_collection_select_to_compare)
            )
            loadChart()
        }
        connect(subscription)
    }

    /**
     * On any auth change, all filters, cached charts, the paging anchor and the list are reset so
     * that no data from the previous account stays. On sign-in only the controls are reset and the
     * reload waits for the next attachView. On sign-out the empty state is shown right away, and
     * since the list was just cleared it is given true.
     */
    private fun observeAuthStateChanged() {
        val subscription = authInteractor.observeAuthStateChanged()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe {
                    updateScreenAfterRelogin = prefs.isSignIn
                    currentFilterType = ALL
                    currentFinanceIndex = FinanceIndex.NONE
                    mostRecentDate = 0
                    collectableList.clear()
                    collectionChartData = null
                    collectionComparisonChartData = null

                    if (prefs.isSignIn) {
                        viewState.setSelectedIndex(resManager.getString(R.string.my_collection_select_to_compare))
                        viewState.setInitStateOfMyCollectionTimeFilter()
                    } else {
                        viewState.showEmptyState(collectableList.isEmpty(), prefs.isSignIn)
                    }
                }
        connect(subscription)
    }

    /**
     * This only marks the screen as stale. Nothing reloads until attachView runs again.
     */
    private fun observeNeedUpdate() {
        val subscription = interactor.observeNeedUpdate().subscribe {
            needReloadScreen = true
        }
        connect(subscription)
    }

    /**
     * Used only for analytics: it logs the viewed event with the result's string form, or with "0"
     * if the request fails.
     */
    private fun loadCountOfCollectables() {
        val subscription = interactor.getCollectablesShortInfo()
                .subscribe(
                        {
                            val property = AnalyticsManager.getMyCollectionViewedProperty(it.toString())
                            AnalyticsManager.logEvent("My collection viewed", property)
                        },
                        {
                            val property = AnalyticsManager.getMyCollectionViewedProperty("0")
                            AnalyticsManager.logEvent("My collection viewed", property)
                        }
                )
        connect(subscription)
    }

    private fun loadCollectableInfo() {
        // The id is non-null here because attachView calls this only in that case. It is cleared
        // on success and on an HTTP error.
        val subscription = interactor.getMyCollectable(selectedCollectableId!!)
                .doOnSubscribe { viewState.showProgressBar(true) }
                .doOnEvent { _, _ -> viewState.showProgressBar(false) }
                .subscribe(
                        { collectableInfo ->
                            selectedCollectableId = null
                            // Fields are copied onto the existing item object with the matching id
                            // rather than replacing it, so the list keeps its order and its
                            // references.
                            for (it in collectableList) {
                                if (it.id == collectableInfo.id) {
                                    it.imageUrl = collectableInfo.imageUrl
                                    it.artistName = collectableInfo.artistName
                                    it.artworkName = collectableInfo.artworkName
                                    it.year = collectableInfo.year
                                    it.manualEstimate = collectableInfo.manualEstimate
                                    it.machineEstimate = collectableInfo.machineEstimate
                                    it.manualPrice = collectableInfo.manualPrice
                                    it.currency = collectableInfo.currency
                                    it.currencySymbol = collectableInfo.currencySymbol
                                    it.dif = collectableInfo.dif
                                    it.selectedPriceType = collectableInfo.selectedPriceType
                                }
                            }
                            viewState.setDataToArtworkList(collectableList)
                        },
                        {
                            // A DefaultException or another error shows a message and leaves
                            // selectedCollectableId set, so the next attach tries again. Only an
                            // HTTP error drops the item.
                            when (it) {
                                is DefaultException -> viewState.showErrorMessage(it.details)
                                is ApolloHttpException -> {
                                    // the collectable could not be loaded, drop it from the list
                                    var index = -1
                                    // The id is still set here and is cleared once the item has
                                    // been looked up.
                                    collectableList.forEachIndexed { i, item ->
                                        if (item.id == selectedCollectableId) {
                                            index = i
                                        }
                                    }
                                    // The index stays -1 when no item has that id (for example
                                    // after the list was cleared by an auth change), and the
                                    // removal is then skipped.
                                    if (index >= 0) {
                                        collectableList.removeAt(index)
                                    }
                                    selectedCollectableId = null
                                    viewState.showEmptyState(collectableList.isEmpty(), prefs.isSignIn)
                                    viewState.setDataToArtworkList(collectableList)
                                }
                                else -> viewState.showErrorMessage(it.message)
                            }
                        }
                )
        connect(subscription)
    }

    /**
     * offset is 0 on refresh; otherwise it is the current size. For example, after one full page
     * the next request asks for 50 items starting at 50.
     */
    private fun loadCollectables(refresh: Boolean) {
        val offset = if (refresh) 0 else collectableList.size

        val subscription = interactor.getUserCollectables(COUNT_TO_LOAD, offset)
                .doOnSubscribe {
                    viewState.showProgressBar(true)
                    isLoadingData = true
                }
                .doOnEvent { _, _ ->
                    viewState.showProgressBar(false)
                    isLoadingData = false
                }
                .subscribe(
                        {
                            // The list is cleared only once new data has arrived, so a failed
                            // refresh leaves the old items on screen.
                            if (refresh) {
                                collectableList.clear()
                            }
                            // A page of 50 keeps paging on, while a page of 37 marks the end. An
                            // empty page adds nothing and also stops paging.
                            canLoadNextPage = it.size == COUNT_TO_LOAD
                            collectableList.addAll(it)
                            needReloadScreen = false
                            viewState.showEmptyState(collectableList.isEmpty(), prefs.isSignIn)
                            viewState.setDataToArtworkList(collectableList)
                        },
                        {
                            when (it) {
                                is DefaultException -> viewState.showErrorMessage(it.details)
                                else -> viewState.showErrorMessage(it.message)
                            }
                        }
                )
        connect(subscription)
    }

    /**
     * The query depends on whether an index is selected. Both paths cache the response, recompute
     * mostRecentDate from it and draw with the current period filter. An error only hides the
     * chart progress and keeps the previous cached data.
     */
    private fun loadChart() {
        if (currentFinanceIndex == FinanceIndex.NONE) {
            val subscription = interactor.getCollectionChartData()
                    .subscribe(
                            { response ->
                                collectionChartData = response.data?.collectionValueChartData
                                mostRecentDate = collectionChartData?.findMostRecentDate() ?: 0
                                viewState.initChart(composeChartData())
                                viewState.setTimeFilterEnabled(true)
                            },
                            {
                                viewState.showChartProgress(false)
                            }
                    )
            connect(subscription)
        } else {
            val subscription = interactor.getCollectionComparisonChartData(listOf(currentFinanceIndex.value))
                    .subscribe(
                            { response ->
                                collectionComparisonChartData = response.data?.collectionComparisonChartData
                                mostRecentDate = collectionComparisonChartData?.findMostRecentDate() ?: 0
                                viewState.initChart(composeComparisonChartData())
                                viewState.setTimeFilterEnabled(true)
                            },
                            {
                                viewState.showChartProgress(false)
                            }
                    )
            connect(subscription)
        }
    }

    private fun composeChartData(): MyCollectionChartData {
        // ALL passes its own value as the cut-off. The compose functions skip filtering only when
        // that cut-off is negative; otherwise they keep points at or after the date that
        // AppUtils.getYearAgo derives from mostRecentDate.
        val from = when (currentFilterType) {
            ALL -> ALL.value.toLong()
            else -> AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
        }

        return MyCollectionChartData(mostRecentDate, composeCollectionValueChart(from))
    }

    /**
     * Timestamps are in seconds, and only the last element is read, on the assumption that values
     * are in time order. For example, a last timestamp of 1600000000 gives 1600000000000 ms; a
     * null list, an empty list or a null last timestamp gives 0.
     */
    private fun GetCollectionValueChartDataQuery.CollectionValueChartData.findMostRecentDate(): Long {
        return if (!values.isNullOrEmpty() && (values?.last()?.timestamp != null)) {
            values?.last()?.timestamp!! * 1000L
        } else {
            0
        }
    }

    /**
     * Each point becomes [timestamp in ms, value], and a null timestamp or value becomes 0. If the
     * data or its values are null, or nothing passes the filter, an empty list is returned.
     */
    private fun composeCollectionValueChart(from: Long): ArrayList<Array<Number>> {
        val listOfArray: ArrayList<Array<Number>> = ArrayList()
        collectionChartData?.let {
            if (it.values != null) {
                val values = if (from > -1) {
                    collectionChartData?.values?.filter { o ->
                        ((o?.timestamp ?: 0) * 1000L) >= from
                    }
                } else {
                    collectionChartData?.values
                }

                if (values?.size!! > 0) {
                    listOfArray.addAll(
                            values
                                    .map {
                                        arrayOf(
                                                (it?.timestamp?.times(1000L) ?: 0),
                                                (it?.value ?: 0)
                                        )
                                    }
                    )
                }
            }
        }
        return listOfArray
    }

    /**
     * Builds the same way as composeChartData but adds the index series and the index title used
     * for the second line.
     */
    private fun composeComparisonChartData(): MyCollectionChartData {
        val from = when (currentFilterType) {
            ALL -> ALL.value.toLong()
            else -> AppUtils.getYearAgo(mostRecentDate, currentFilterType.value)
        }

        return MyCollectionChartData(
                mostRecentDate,
                composeCollectionComparisonValueChart(from),
                composeComparisonValueChart(from),
                currentFinanceIndex.title
        )
    }

    /**
     * Takes the later of the last collection point and the last point of the last finance group.
     * For example, 100 s and 200 s give 200000 ms, and when both are missing the result is 0.
     */
    private fun GetCollectionComparisonChartDataQuery.CollectionComparisonChartData.findMostRecentDate(): Long {
        var mostRecentCollectionDataDate = when {
            !collectionData.isNullOrEmpty() && collectionData?.last()?.timestamp != null
            -> collectionData?.last()?.timestamp!! * 1000L
            else -> 0
        }

        var mostRecentFinanceDataDate = when {
            !financeData.isNullOrEmpty() && financeData?.last()?.data?.last()?.timestamp != null
            -> financeData?.last()?.data?.last()?.timestamp!! * 1000L
            else -> 0
        }

        return mostRecentCollectionDataDate.coerceAtLeast(mostRecentFinanceDataDate)
    }

    /**
     * This is the collection series of the comparison chart. Each point pairs its timestamp in ms
     * with its index field, not a value, and a missing timestamp or index becomes 0.
     */
    private fun composeCollectionComparisonValueChart(from: Long): ArrayList<Array<Number>> {
        val listOfArray: ArrayList<Array<Number>> = ArrayList()
        collectionComparisonChartData?.let {
            if (it.collectionData != null) {
                val collectionData = if (from > -1) {
                    collectionComparisonChartData?.collectionData?.filter { a ->
                        (a?.timestamp ?: 0) * 1000L >= from
                    }
                } else {
                    collectionComparisonChartData?.collectionData
                }

                if (collectionData?.size!! > 0) {
                    listOfArray.addAll(
                            collectionData
                                    .map {
                                        arrayOf(
                                                (it?.timestamp?.times(1000L) ?: 0),
                                                (it?.index ?: 0)
                                        )
                                    }
                    )
                }
            }
        }
        return listOfArray
    }

    /**
     * Only the last financeData group is charted, which matches the single index passed to the
     * comparison query. An empty list is returned if there is no group or the group has no data.
     */
    private fun composeComparisonValueChart(from: Long): ArrayList<Array<Number>> {
        val listOfArray: ArrayList<Array<Number>> = ArrayList()
        collectionComparisonChartData?.let { chartData ->
            if (!chartData.financeData.isNullOrEmpty()) {
                chartData.financeData?.last()?.data?.let {
                    val financeDataGroup = when {
                        from > -1 -> {
                            chartData.financeData?.last()?.data?.filter { a ->
                                (a?.timestamp ?: 0) * 1000L >= from
                            }
                        }
                        else
                        -> chartData.financeData?.last()?.data
                    }

                    if (financeDataGroup?.size!! > 0) {
                        listOfArray.addAll(
                                financeDataGroup
                                        .map {
                                            arrayOf(
                                                    (it?.timestamp?.times(1000L) ?: 0),
                                                    (it?.index ?: 0)
                                            )
                                        }
                        )
                    }
                }
            }
        }
        return listOfArray
    }

    /**
     * Amounts are truncated to Int and shown with a dollar sign and digit grouping, or "-" when
     * missing. If userProfile is null, nothing on the view changes, and errors are ignored.
     */
    private fun loadCollectionFinanceInfo() {
        val subscription = interactor.getCollectableUserProfileInfo()
                .subscribe(
                        { response ->
                            val userProfileInfo = response.data?.userProfile
                            userProfileInfo?.let {
                                val purchasePrice = it.collectionPriceSold?.toInt()?.let {
                                    "$" + it.addDigitsGroupSeparator()
                                } ?: "-"

                                val totalEstimatedPrice = it.collectionEstimatePrice?.toInt()?.let {
                                    "$" + it.addDigitsGroupSeparator()
                                } ?: "-"

                                viewState.setMyCollectionPurchasePrice(purchasePrice)

                                // The trend flag is true for a missing or positive momentum and
                                // false for zero or negative, so a 0.0 momentum is shown as a
                                // fall.
                                viewState.setMyCollectionLastDif(
                                        composeLastDif(it.collectionPriceChange12mo?.toInt()),
                                        composeLastDifPercent(it.collectionPriceMomentum12mo),
                                        it.collectionPriceMomentum12mo == null || it.collectionPriceMomentum12mo!! > 0
                                )

                                viewState.setMyCollectionTotal(
                                        totalEstimatedPrice,
                                        composeRange(
                                                it.collectionEstimateLow?.toInt(),
                                                it.collectionEstimateHigh?.toInt()
                                        )
                                )
                            }
                        },
                        { _ ->
                        }
                )
        connect(subscription)
    }

    /**
     * The sign is written before the dollar sign. For example, 1500 gives "+$" and -1500 gives
     * "-$" each followed by the grouped 1500; 0 gives "$0" and null gives "-".
     */
    private fun composeLastDif(collectionPriceChange12mo: Int?): String {
        return when {
            collectionPriceChange12mo != null ->
                when {
                    collectionPriceChange12mo > 0 -> "+" + "$" +
                            collectionPriceChange12mo.addDigitsGroupSeparator()
                    collectionPriceChange12mo < 0 -> "-" + "$" +
                            (collectionPriceChange12mo * -1).addDigitsGroupSeparator()
                    else -> "$0"
                }
            else -> "-"
        }
    }

    /**
     * With no momentum, this shows a zero formatted to one decimal place followed by "%". It does
     * not show "-".
     */
    private fun composeLastDifPercent(priceMomentum12mo: Double?): String {
        return when {
            priceMomentum12mo != null -> AppUtils.getPercentString((priceMomentum12mo)) + "%"
            else -> "${String.format("%.1f", 0.0)}%"
        }
    }

    /**
     * If either bound is missing, the range is an empty string rather than a half range.
     */
    private fun composeRange(estimatedPriceMin: Int?, estimatedPriceMax: Int?): String {
        return when {
            (estimatedPriceMin != null && estimatedPriceMax != null) -> "$" +
                    estimatedPriceMin.addDigitsGroupSeparator() + " - " +
                    estimatedPriceMax.addDigitsGroupSeparator()
            else -> ""
        }
    }

    /**
     * Only the cached chart data is filtered again and no request is made. Before any chart has
     * loaded, this draws an empty chart.
     */
    fun filterTypeChanged(type: EstimatePeriodFilterType) {
        currentFilterType = type
        viewState.initChart(if (currentFinanceIndex != FinanceIndex.NONE) composeComparisonChartData() else composeChartData())
    }

    /**
     * This reloads only the list and the chart, so the finance summary and the analytics count are
     * not refreshed. When signed out, it just stops the progress indicator.
     */
    fun refreshCalled() {
        if (prefs.isSignIn) {
            loadCollectables(true)
            loadChart()
        } else {
            viewState.showProgressBar(false)
        }
    }

    /**
     * The flag is set before the create screen opens, so returning to this view runs the reload
     * branch of attachView.
     */
    fun addNewCollectableClicked() {
        needReloadScreen = true
        viewState.showCreateCollectableScreen()
    }

    fun signInOrSignUpClicked() {
        viewState.showSignInScreen()
    }

    /**
     * The id is stored before navigating, so attachView refreshes this item when the details
     * screen returns (unless a full reload is pending).
     */
    fun collectableItemClicked(item: MyArtworkCollection) {
        selectedCollectableId = item.id
        viewState.showCollectableDetailsScreen(item)
    }

    fun selectToCompareClicked() {
        viewState.showSelectedIndexScreen(currentFinanceIndex)
    }

    /**
     * The check is skipped while a load is running or after the last page.
     * firstVisibleItemPosition below 0 means there are no positions to go by. For example, with 50
     * items the next page loads once the last visible position reaches 25.
     */
    fun onListScrolled(totalItemCount: Int, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        if (canLoadNextPage && !isLoadingData && lastVisibleItemPosition >= totalItemCount - VISIBLE_THRESHOLD && firstVisibleItemPosition >= 0) {
            loadCollectables(false)
        }
    }
}
