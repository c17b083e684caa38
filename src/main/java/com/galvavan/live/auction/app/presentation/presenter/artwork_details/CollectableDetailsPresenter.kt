/*
 * Drives the details screen for one user-owned collectable. It loads the collectable by id, sends
 * the image, title line, artist and notes to the view, then fills one estimate block chosen by the
 * collectable's selected price type. Separately it loads similar artworks. When the collectable
 * carries shop ids, it also fetches a token that controls the buy-similar button and is appended
 * to the buy-similar URL. The loaded collectable sits in one field that every formatting helper
 * and click handler reads, so their output depends on the last successful load. Opening the edit
 * screen sets a flag so the next view attach repeats both loads, and every subscription is handed
 * to connect.
 */
package com.galvavan.live.auction.app.presentation.presenter.artwork_details

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.Flow
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.Screens
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.PrimitiveWrapper
import com.galvavan.live.auction.app.di.qualifier.CollectableId
import com.galvavan.live.auction.app.di.qualifier.Title
import com.galvavan.live.auction.app.domain.interactor.artwork_details.CollectableDetailsInteractor
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.addDigitsGroupSeparator
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.artwork.MyArtworkCollection
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableSaleTypeEnum
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import com.galvavan.live.auction.app.util.LogMsg
import toothpick.InjectConstructor
import type.SelectedPriceTypeEnum
import unnamed.GetUserCollectableQuery.Collectable
import unnamed.GetUserCollectableQuery.Sale
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@InjectConstructor
class CollectableDetailsPresenter(
    @CollectableId
    private val collectableIdWrapper: PrimitiveWrapper<Int>,
    @Title private val title: String,
    private val interactor: CollectableDetailsInteractor,
    private val resourceManager: ResourceManager,
    private val flowRouter: FlowRouter,
    private val prefs: Prefs
) : BasePresenter<CollectableDetailsView>() {

    /**
     * Latest loaded collectable. It stays null until loadData succeeds and keeps its previous
     * value when a reload fails, so helpers read whatever the last successful response held.
     */
    private var collectable: Collectable? = null
    /**
     * Set when the edit screen is opened and cleared by the next successful load; attachView
     * checks it to refetch after the user returns from editing.
     */
    private var needReloadScreen = false

    /**
     * Written only by getMultipassToken's success callback; it stays null when the collectable has
     * no shop ids or the token request fails.
     */
    private var multipassToken: String? = null

    /**
     * Unwrapped once at construction; every request, analytics event and navigation target uses
     * this id.
     */
    private val collectableId: Int = collectableIdWrapper.value

    /**
     * Runs once per presenter. It sets the static header and list, logs the view event, then
     * starts both loads, which drive separate progress indicators.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(title)
        viewState.initSimpleCollectableList()

        AnalyticsManager.logEvent(
            "My Artwork viewed",
            AnalyticsManager.getMyArtworkViewedProperty(collectableId.toString())
        )

        loadData()
        getSimilarArtworks()
    }

    /**
     * needReloadScreen starts false, so an attach only reloads both requests after
     * showEditCollectableScreen has set the flag.
     */
    override fun attachView(view: CollectableDetailsView?) {
        super.attachView(view)
        if (needReloadScreen) {
            loadData()
            getSimilarArtworks()
        }
    }

    private fun loadData(isRefresh: Boolean = false) {
        // doOnSubscribe and doOnEvent bracket the request, so the progress bar hides on success
        // and on error. On a first-load error the content stays hidden; refreshCalled passes
        // isRefresh true to keep the current content visible.
        val disposable = interactor.getMyCollectable(collectableId)
            .doOnSubscribe {
                if (!isRefresh) viewState.showScreenContent(false)
                viewState.showProgressBar(true)
            }
            .doOnEvent { _, _ -> viewState.showProgressBar(false) }
            .subscribe(
                { response ->
                    needReloadScreen = false

                    // Content is shown even when the response carries no collectable, in which
                    // case the view gets empty strings.
                    viewState.showScreenContent(true)

                    collectable = response.data?.collectable

                    // The header prefers the thumbnail, then medium, large and the plain URL;
                    // imageClicked walks the same fields in the reverse order.
                    val imageUrl = (collectable?.image?.thumbnailS3PresignedUrl
                        ?: collectable?.image?.mediumS3PresignedUrl
                        ?: collectable?.image?.largeS3PresignedUrl
                        ?: collectable?.image?.s3PresignedUrl)
                    viewState.setupImage(imageUrl.orEmpty())

                    // Example: title Sunset and year 1999 give "Sunset, 1999". A null or empty
                    // title drops the year, leaving empty text.
                    var mainInfo: String? = collectable?.title
                    val yearCreated = collectable?.yearCreated
                    mainInfo = if (!mainInfo.isNullOrEmpty() && yearCreated != null) {
                        mainInfo + ", " + yearCreated
                    } else {
                        mainInfo ?: ""
                    }
                    viewState.setupTopViewsInfo(
                        collectable?.artist?.name.orEmpty(),
                        collectable?.notes.orEmpty(), mainInfo
                    )

                    // The token request is chained here because it needs the shop ids from the
                    // freshly loaded collectable; it repeats on every reload.
                    getMultipassToken()

                    // Must run after collectable is assigned, since every estimate helper reads
                    // that field.
                    setEstimate()
                },
                { e ->
                    when (e) {
                        is DefaultException -> viewState.showErrorMessage(e.details)
                        else -> viewState.showErrorMessage(e.message.orEmpty())
                    }
                })
        connect(disposable)
    }

    /**
     * Dispatches on the loaded collectable's selected price type to exactly one of the three block
     * builders.
     */
    private fun setEstimate() {
        // A null or unlisted price type shows no estimate block at all.
        when (collectable?.selectedPriceType) {
            SelectedPriceTypeEnum.PREVIOUS_SALE_OR_APPRAISAL -> setManualEstimate()
            SelectedPriceTypeEnum.MACHINE_ESTIMATE -> setMachineEstimate()
            SelectedPriceTypeEnum.MANUAL_PRICE -> setManualPrice()
            else -> {}
        }
    }

    /**
     * The manual expand row is always shown. Its details are only filled when
     * getManualEstimateNotNull finds a value or a USD value on the referenced record.
     */
    private fun setManualEstimate() {
        viewState.setManualExpandVisibility(
            true,
            resourceManager.getString(R.string.collectable_details_expand_manual)
        )

        if (getManualEstimateNotNull()) {
            val manualEstimate = getManualEstimate()
            val manualEstimateDescription = getManualEstimateDescription()
            // A missing market-index flag is treated as false.
            val indexToMarket = collectable?.indexToMarket ?: false
            viewState.setupManualEstimate(manualEstimate, manualEstimateDescription, indexToMarket)
        }
    }

    /**
     * Summarises the record the manual estimate points to, switching on its __typename. Appraisal
     * looks up appraisals by id, Acquired uses the single acquired record, and any other type
     * name, including null, is read as a sale looked up by id. A record that cannot be found
     * yields an empty string.
     */
    private fun getManualEstimateDescription(): String {
        when (collectable?.manualEstimate?.__typename) {
            "Appraisal" -> {
                return collectable?.appraisals?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asAppraisal?.id
                }?.let {
                    // The literal label "Appraisal" is always a non-empty part, so this branch
                    // never falls back to the dash. The type is uppercased with the default locale
                    // before the enum lookup.
                    addNewInfoValue(
                        AppUtils.convertCollectableDate(it.date as? String, false),
                        "Appraisal",
                        getAppraisalTypeName(
                            CollectableAppraisalTypeEnum.safeValueOf(it.type?.uppercase(Locale.getDefault()))
                        ),
                        it.companyName,
                        if (it.isBestGuess == true) "My Best Guess" else ""
                    )
                } ?: ""
            }
            "Acquired" -> {
                // Unlike the appraisal and sale branches, the acquired type is passed to
                // safeValueOf without uppercasing.
                return collectable?.acquired?.let {
                    addNewInfoValue(
                        AppUtils.convertCollectableDate(it.date as? String, false),
                        "Acquired",
                        getAcquiredTypeName(AcquiredTypeEnum.safeValueOf(it.type)),
                        it.galeryOrDealerName,
                        it.auctionHouse?.name,
                        it.artistStudioName,
                        it.sellerName,
                        it.otherType,
                        it.location,
                        if (it.isBestGuess == true) "My Best Guess" else ""
                    )
                } ?: ""
            }
            else -> {
                return collectable?.sales?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asCollectableSale?.id
                }?.let {
                    addNewInfoValue(
                        AppUtils.convertCollectableDate(it.date as? String, false),
                        "Previous Sale",
                        getCollectableSaleTypeName(
                            CollectableSaleTypeEnum.safeValueOf(it.type?.uppercase(Locale.getDefault()))
                        ),
                        it.auctionHouseName,
                        it.sellerName,
                        it.location
                    )
                } ?: ""
            }
        }
    }

    /**
     * Joins the non-null, non-empty values with ", " in argument order. Example: (2020, null,
     * Auction, "") gives "2020, Auction"; all empty or null gives "-".
     */
    private fun addNewInfoValue(vararg values: String?): String {
        var result = ""
        values.forEach {
            if (!it.isNullOrEmpty()) {
                if (result.isNotEmpty()) result += ", "
                result += it
            }
        }
        return result.ifEmpty { "-" }
    }

    /**
     * Any value other than the five handled constants, including null, gives empty text, so
     * addNewInfoValue drops that part.
     */
    private fun getAcquiredTypeName(ate: AcquiredTypeEnum?): String = when (ate) {
        AcquiredTypeEnum.GALLERY_OR_DEALER -> resourceManager.getString(R.string.artwork_acquired_type_gallery)
        AcquiredTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_acquired_type_auction)
        AcquiredTypeEnum.ARTIST_STUDIO -> resourceManager.getString(R.string.artwork_acquired_type_artist)
        AcquiredTypeEnum.PRIVATE_SALE -> resourceManager.getString(R.string.artwork_acquired_type_sale)
        AcquiredTypeEnum.OTHER -> resourceManager.getString(R.string.artwork_acquired_type_other)
        else -> ""
    }

    private fun getAppraisalTypeName(cate: CollectableAppraisalTypeEnum?): String {
        return when (cate) {
            CollectableAppraisalTypeEnum.INSURANCE -> resourceManager.getString(
                R.string.artwork_appraisal_item_type_insurance
            )
            CollectableAppraisalTypeEnum.AUCTION -> resourceManager.getString(
                R.string.artwork_appraisal_item_type_auction
            )
            CollectableAppraisalTypeEnum.DONATION -> resourceManager.getString(
                R.string.artwork_appraisal_item_type_donation
            )
            CollectableAppraisalTypeEnum.RESALE -> resourceManager.getString(
                R.string.artwork_appraisal_item_type_resale
            )
            else -> ""
        }
    }

    /**
     * Sale type names are fixed English literals rather than resources; an unmatched type gives
     * empty text.
     */
    private fun getCollectableSaleTypeName(cste: CollectableSaleTypeEnum?): String {
        return when (cste) {
            CollectableSaleTypeEnum.PRIVATE -> "Private"
            CollectableSaleTypeEnum.AUCTION -> "Auction"
            else -> ""
        }
    }

    /**
     * Uses the same record lookup as getManualEstimateDescription. It is true when the record has
     * either a local-currency value or a USD value, and false when the record is not found.
     */
    private fun getManualEstimateNotNull(): Boolean {
        when (collectable?.manualEstimate?.__typename) {
            "Appraisal" -> {
                val appraisal = collectable?.appraisals?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asAppraisal?.id
                }
                return appraisal?.value != null || appraisal?.valueUsd != null
            }
            "Acquired" -> {
                val acquired = collectable?.acquired
                return acquired?.value != null || acquired?.valueUsd != null
            }
            else -> {
                val sale = collectable?.sales?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asCollectableSale?.id
                }
                return sale?.value != null || sale?.valueUsd != null
            }
        }
    }

    /**
     * Applies one currency rule in all three branches. A symbol other than "$" is prefixed to
     * value; otherwise a code other than USD follows value after a space; otherwise "$" is
     * prefixed to valueUsd. Example: symbol € with value 1200 gives € then the formatted 1200, and
     * an empty symbol with code GBP gives the formatted value then GBP. Returns empty text when
     * the record is missing.
     */
    private fun getManualEstimate(): String {
        var result = ""
        when (collectable?.manualEstimate?.__typename) {
            "Appraisal" -> {
                collectable?.appraisals?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asAppraisal?.id
                }?.let {
                    result = if (!it.currencyObject?.symbol.isNullOrEmpty() && it.currencyObject?.symbol != "$") {
                        "${it.currencyObject?.symbol}${AppUtils.formatPrice(it.value)}"
                    } else if (!it.currencyObject?.code.isNullOrEmpty() && it.currencyObject?.code != "USD") {
                        "${AppUtils.formatPrice(it.value)} ${it.currencyObject?.code}"
                    } else {
                        "$${AppUtils.formatPrice(it.valueUsd)}"
                    }
                }
            }
            "Acquired" -> {
                collectable?.acquired?.let {
                    result = if (!it.currencyObject?.symbol.isNullOrEmpty() && it.currencyObject?.symbol != "$") {
                        "${it.currencyObject?.symbol}${AppUtils.formatPrice(it.value)}"
                    } else if (!it.currencyObject?.code.isNullOrEmpty() && it.currencyObject?.code != "USD") {
                        "${AppUtils.formatPrice(it.value)} ${it.currencyObject?.code}"
                    } else {
                        "$${AppUtils.formatPrice(it.valueUsd)}"
                    }
                }
            }
            else -> {
                collectable?.sales?.firstOrNull {
                    it?.id == collectable?.manualEstimate?.asCollectableSale?.id
                }?.let {
                    result = if (!it.currencyObject?.symbol.isNullOrEmpty() && it.currencyObject?.symbol != "$") {
                        "${it.currencyObject?.symbol}${AppUtils.formatPrice(it.value)}"
                    } else if (!it.currencyObject?.code.isNullOrEmpty() && it.currencyObject?.code != "USD") {
                        "${AppUtils.formatPrice(it.value)} ${it.currencyObject?.code}"
                    } else {
                        "$${AppUtils.formatPrice(it.valueUsd)}"
                    }
                }
            }
        }
        return result
    }

    private fun setMachineEstimate() {
        val machineEstimatedPrice = collectable?.machineEstimatedPrice
        // The estimated price is truncated to Int before digit grouping; a null price shows empty
        // text.
        val price = machineEstimatedPrice?.toInt()
        viewState.setMachineExpandVisibility(true)
        viewState.setupMachineEstimate(price?.let { "$" + it.addDigitsGroupSeparator() } ?: "")

        val priceChange12mo = collectable?.priceChange12mo
        // The 12-month change is also truncated to Int before composeLastDif formats it.
        val lastDif = composeLastDif(priceChange12mo?.toInt())
        val lastDifPercent = composeLastDifPercent(collectable?.priceMomentum12mo)
        // A null momentum counts as an increase, while exactly 0 counts as no increase.
        val increasedLastDif = collectable?.priceMomentum12mo?.let { it > 0 } ?: true
        viewState.setLastChange(lastDif, lastDifPercent, increasedLastDif)

        // Only the last element of sales is shown, so the response's list order decides which sale
        // appears; a null last element shows nothing.
        collectable?.sales?.let { list ->
            if (list.isNotEmpty()) {
                list.last()?.let {
                    val lastPrice = it.valueUsd?.toInt()?.let { price ->
                        "$" + price.addDigitsGroupSeparator()
                    }
                    val description = composeLastRecordedSalesDescription(it)
                    viewState.setLastRecordedSales(lastPrice.orEmpty(), description.orEmpty())
                }
            }
        }
    }

    /**
     * Builds up to two lines. The first holds the auction house name, or the seller name when
     * there is no house, and a newline is added only if that line is non-empty. The second holds
     * the location with the year in parentheses, or the year alone. Example: house A, location
     * Paris and date 2019-05-01 give "A\nParis (2019)". Returns null when nothing was added.
     */
    private fun composeLastRecordedSalesDescription(sale: Sale): String? {
        var result = ""
        if (!sale.auctionHouseName.isNullOrEmpty()) {
            result += sale.auctionHouseName
        }
        if (result.isEmpty() && !sale.sellerName.isNullOrEmpty()) {
            result += sale.sellerName
        }

        if (result.isNotEmpty()) {
            result += "\n"
        }

        if (!sale.location.isNullOrEmpty()) {
            result += sale.location
            sale.date?.let {
                result += " (" + getYearFromDate(it as String) + ")"
            }
        } else {
            sale.date?.let {
                result += getYearFromDate(it as String)
            }
        }
        return result.ifEmpty { null }
    }

    /**
     * Parses yyyy-MM-dd with a new formatter on each call. The Calendar starts at the current
     * time, so on a ParseException the error is logged and the current year is returned.
     */
    private fun getYearFromDate(dateFull: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            c.timeInMillis = sdf.parse(dateFull)?.time!!
        } catch (e: ParseException) {
            e.printStackTrace()
            LogMsg.getInstance().e(e)
        }
        return c[Calendar.YEAR].toString()
    }

    /**
     * Example: 1500 gives "+$" with 1500 grouped, -1500 gives "-$" with 1500 grouped, 0 gives
     * "$0", and null gives "-".
     */
    private fun composeLastDif(priceChange12mo: Int?): String {
        return when {
            priceChange12mo == null -> "-"
            priceChange12mo > 0 -> "+$" + priceChange12mo.addDigitsGroupSeparator()
            priceChange12mo < 0 -> "-$" + (priceChange12mo * -1).addDigitsGroupSeparator()
            else -> "$0"
        }
    }

    /**
     * A null momentum shows zero with one decimal via String.format in the default locale, so the
     * decimal separator follows that locale.
     */
    private fun composeLastDifPercent(priceMomentum12mo: Double?): String {
        return if (priceMomentum12mo != null) {
            AppUtils.getPercentString(priceMomentum12mo) + "%"
        } else {
            String.format("%.1f", 0.0) + "%"
        }
    }

    /**
     * Reuses the manual expand row and label, but fills it from the collectable's own manual price
     * fields instead of a referenced record.
     */
    private fun setManualPrice() {
        viewState.setManualExpandVisibility(
            true,
            resourceManager.getString(R.string.collectable_details_expand_manual)
        )

        if (getManualPrice().isNotEmpty()) {
            viewState.setupManualPrice(getManualPrice())
        }
    }

    /**
     * Same currency rule as getManualEstimate, except that manualPriceValue is used in every
     * branch, including the "$" fallback.
     */
    private fun getManualPrice(): String {
        return when {
            !collectable?.manualPriceCurrencyObject?.symbol.isNullOrEmpty() && collectable?.manualPriceCurrencyObject?.symbol != "$" -> {
                "${collectable?.manualPriceCurrencyObject?.symbol}${AppUtils.formatPrice(collectable?.manualPriceValue)}"
            }
            !collectable?.manualPriceCurrencyObject?.code.isNullOrEmpty() && collectable?.manualPriceCurrencyObject?.code != "USD" -> {
                "${AppUtils.formatPrice(collectable?.manualPriceValue)} ${collectable?.manualPriceCurrencyObject?.code}"
            }
            else -> {
                "${"$" + AppUtils.formatPrice(collectable?.manualPriceValue)}"
            }
        }
    }

    /**
     * Independent of loadData and uses its own list progress indicator. An empty result shows the
     * empty state and still passes the empty list to the view.
     */
    private fun getSimilarArtworks() {
        val disposable = interactor.getSimilarArtwork(collectableId)
            .doOnSubscribe {
                viewState.showListProgressBar(true)
            }
            .doOnEvent { _, _ -> viewState.showListProgressBar(false) }
            .subscribe(
                { list ->
                    viewState.showListEmptyState(list.isEmpty())
                    viewState.setDataToCollectableList(list as MutableList<MyArtworkCollection>)
                },
                { e ->
                    when (e) {
                        is DefaultException -> viewState.showErrorMessage(e.details)
                        else -> viewState.showErrorMessage(e.message.orEmpty())
                    }
                })
        connect(disposable)
    }

    /**
     * Skips the request when the shop ids are null or empty, and asserts each id is non-null. The
     * button shows only for a non-empty token and is hidden when a later response has none.
     */
    private fun getMultipassToken() {
        collectable?.shopifyIds?.takeIf { it.isNotEmpty() }?.let {
            val disposable = interactor.getMultipassToken(
                it.map { shopifyId -> shopifyId!! }
            )
                .subscribe(
                    { response ->
                        multipassToken = response?.data?.multipassToken

                        viewState.setBuySimilarButtonVisibility(!multipassToken.isNullOrEmpty())
                    },
                    { e ->
                        when (e) {
                            is DefaultException -> viewState.showErrorMessage(e.details)
                            else -> viewState.showErrorMessage(e.message.orEmpty())
                        }
                    })
            connect(disposable)
        }
    }

    fun onBackClicked() {
        viewState.finishScreen()
    }

    /**
     * Sends "untitle" when the title is flagged unknown, otherwise the raw title, which is null
     * before any load.
     */
    fun expandMachineEstimateDetailsClicked() {
        AnalyticsManager.logEvent(
            "My Artwork Expanded",
            AnalyticsManager.getMyArtworkExpandedProperty(
                collectableId.toString(),
                if (collectable?.isTitleUnknown == true) "untitle" else collectable?.title
            )
        )

        flowRouter.navigateTo(Screens.CollectableDetails.CollectableValue(collectableId))
    }

    /**
     * The manual-estimate row and the edit action both open the same edit screen.
     */
    fun expandManualEstimateDetailsClicked() {
        showEditCollectableScreen()
    }

    fun editCollectableClicked() {
        showEditCollectableScreen()
    }

    /**
     * Does nothing before a collectable has loaded. Otherwise it converts the collectable to an
     * edit item and marks the screen for reload on the next attach.
     */
    private fun showEditCollectableScreen() {
        collectable?.let {
            interactor.getNewCollectionItem(it).let { item ->
                viewState.showEditCollectableScreen(item)
                needReloadScreen = true
            }
        }
    }

    fun deleteCollectableClicked() {
        viewState.showConfirmationDialog()
    }

    /**
     * The screen closes only after the server confirms the removal; on failure it stays open and
     * shows an error message.
     */
    fun deleteConfirmed() {
        val disposable = interactor.removeUserCollectable(collectableId)
            .doOnSubscribe { viewState.showProgressBar(true) }
            .doOnEvent { _, _ -> viewState.showProgressBar(false) }
            .subscribe(
                {
                    AnalyticsManager.logEvent(
                        "Artwork deleted",
                        AnalyticsManager.getArtworkDeletedProperty(collectableId.toString())
                    )

                    viewState.finishScreen()
                },
                { e ->
                    when (e) {
                        is DefaultException -> viewState.showErrorMessage(e.details)
                        else -> viewState.showErrorMessage(e.message.orEmpty())
                    }
                })
        connect(disposable)
    }

    /**
     * Reloads only the collectable, not the similar list, and keeps the current content visible.
     */
    fun refreshCalled() {
        loadData(true)
    }

    /**
     * The flow title joins artist and artwork with a space only when both are non-null; the item
     * id is asserted non-null.
     */
    fun collectableItemClicked(item: MyArtworkCollection) {
        flowRouter.startFlow(
            Flow.ArtworkValue(
                item.id!!,
                "${item.artistName ?: ""}${if (item.artistName != null && item.artworkName != null) " " else ""}${item.artworkName ?: ""}",
                item.modelVersion,
                true
            )
        )
    }

    /**
     * The preview prefers the large image, reversing the header's order, and nothing opens when no
     * URL is available.
     */
    fun imageClicked() {
        val imageUrl = (collectable?.image?.largeS3PresignedUrl
            ?: collectable?.image?.mediumS3PresignedUrl
            ?: collectable?.image?.s3PresignedUrl
            ?: collectable?.image?.thumbnailS3PresignedUrl)

        if (imageUrl.isNullOrEmpty()) return

        // Artist and title are joined with ", " only when both are non-null; otherwise whichever
        // exists is used alone.
        val title =
            "${collectable?.artist?.name ?: ""}${if (collectable?.artist?.name != null && collectable?.title != null) ", " else ""}${
                collectable?.title ?: ""
            }"

        flowRouter.navigateTo(
            Screens.ImagePreview.ImagePreview(imageUrl, title)
        )
    }

    fun onBuySimilarClicked() {
        viewState.setSearchSimilarArtworksVisibility(true)
    }

    /**
     * Hiding the search panel is what opens the buy-similar URL, so the URL only opens after the
     * panel shown by onBuySimilarClicked is dismissed.
     */
    fun onSearchSimilarArtworksHide() {
        viewState.setSearchSimilarArtworksVisibility(false)
        viewState.openShopify(composeSearchSimilarArtworksUrl())
    }


    private fun composeSearchSimilarArtworksUrl(): String {
        // The token is appended straight after the resource string, so that string must already
        // end where a query parameter can start.
        return resourceManager.getString(R.string.liveart_market_buy_similar_url) + "multipass_token=${multipassToken}"
    }
}
