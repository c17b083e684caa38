/*
 * Backs the home screen, which shows blocks for auctions, favorite artists, favorite artworks,
 * news and a tutorial. Each block loads through HomeInteractor and puts its result on viewState as
 * a progress, empty, active or error state. The shared isFirstLoad flag decides whether a load
 * shows a progress bar. A first attach, network recovery, swipe-to-refresh and onResume all reload
 * through setScreenData. Click handlers log analytics events, set the My Collection tab on
 * MyLiveArtInteractor before navigating there, and then move to the target screen.
 */
package com.galvavan.live.auction.app.presentation.presenter.home

import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.NetworkConnectionProvider
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.application.provider.api.exception.DefaultException
import com.galvavan.live.auction.app.application.provider.api.exception.NoInternetConnectionException
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.domain.interactor.home.HomeInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyLiveArtInteractor
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager
import com.galvavan.live.auction.app.presentation.entity.MyCollectionTab
import com.galvavan.live.auction.app.presentation.entity.TutorialItem
import com.galvavan.live.auction.app.presentation.entity.artist.Artist
import com.galvavan.live.auction.app.presentation.entity.artwork.Artwork
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.presentation.entity.news.News
import com.galvavan.live.auction.app.presentation.presenter.global.BasePresenter
import com.galvavan.live.auction.app.util.Config
import com.galvavan.live.auction.app.util.LogMsg
import io.reactivex.rxjava3.disposables.Disposable
import toothpick.InjectConstructor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@InjectConstructor
class HomePresenter(private val homeInteractor: HomeInteractor,
                    private val authInteractor: AuthInteractor,
                    private val myCollectionInteractor: MyCollectionInteractor,
                    private val liveArtInteractor: MyLiveArtInteractor,
                    private val pref: Prefs,
                    private val resManager: ResourceManager,
                    private val network: NetworkConnectionProvider,
                    private val schedulers: SchedulersProvider) : BasePresenter<HomeView>() {

    /**
     * Holds the artists currently shown in the artists block, at most three. loadAvatar patches
     * entries here in place and pushes the whole list to the view again. mutableListOf creates an
     * ArrayList, so the later casts to ArrayList succeed.
     */
    private var artistList: MutableList<Artist> = mutableListOf()
    /**
     * Decides whether a load's doOnSubscribe shows that block's progress bar. Each load checks it
     * when it subscribes, and each successful load sets it to false. A network recovery or
     * swipe-to-refresh sets it back to true, and onResume sets it to false so that a reload leaves
     * the current content on screen without spinners.
     */
    private var isFirstLoad = true

    companion object {
        /**
         * Limits how many items the auction block shows.
         */
        private const val ELEMENTS_IN_BLOCK_FIVE = 5
        /**
         * Limits how many artists, artworks and news items their blocks show.
         */
        private const val ELEMENTS_IN_BLOCK_THREE = 3
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The network and auth observers are started first, so availability and sign-in changes
        // are seen from the moment the screen first appears.
        observeNetwork()
        observeAuthStateChanged()
        refreshToken()

        // The tutorial pages are handed to the view before checkTutorialState decides whether the
        // tutorial is shown.
        viewState.initTutorial(composeTutorials())
        // Passes the disposable from BasePresenter to the view's auction setup.
        viewState.initAuction(disposable)

        checkTutorialState()
        setScreenData()
        viewState.setMyCollectionBlock(pref.isSignIn)
    }

/**
 * Runs once per presenter, on first attach. If a refresh token is stored, the session is
 * refreshed. If only an access token exists, the user is signed out instead. With neither token,
 * nothing happens. Both outcomes are ignored in the subscribers, so a failure here never reaches
 * the screen.
 */
private fun refreshToken() {
    if (pref.refreshToken != null) {
        val disposable1 = authInteractor.refreshToken()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui()).subscribe({
                }, {})
        connect(disposable1)
    } else if (pref.token != null && pref.refreshToken == null) {
        val disposable2 = authInteractor.signOut()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui()).subscribe({
                }, {})
        connect(disposable2)
    }
}

    /**
     * Applies the My Collection block again on every attach, not only the first. Sign-in can
     * change while no view is attached, and this keeps the block in step with Prefs.
     */
    override fun attachView(view: HomeView?) {
        super.attachView(view)
        viewState.setMyCollectionBlock(pref.isSignIn)
    }



    /**
     * Every emission of true resets isFirstLoad and reloads all blocks with progress bars. This
     * includes the first true value if the observable emits current availability on subscribe. A
     * value of false is ignored, so data already on screen stays. The result of connect is passed
     * back to the caller.
     */
    private fun observeNetwork(): Boolean {
        val disposable = network.observeNetworkAvailable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe { isAvailable ->
                if (isAvailable) {
                        isFirstLoad = true
                        setScreenData()
                }
            }
        return connect(disposable)
    }

    /**
     * Starts the four block loads, which run independently. Their results may arrive in any order,
     * and each one updates only its own block.
     */
    private fun setScreenData(){
        loadAuctionLots()
        loadFavoriteArtists()
        loadFavoriteWorks()
        checkTutorialState()
        loadNews()
    }

    /**
     * Re-evaluates the My Collection block from Prefs on each auth state event. The event's value
     * is not used.
     */
    private fun observeAuthStateChanged() {
        val disposable: Disposable = authInteractor.observeAuthStateChanged()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe {
                viewState.setMyCollectionBlock(pref.isSignIn)
            }
        connect(disposable)
    }

    fun searchClicked() {
        viewState.showSearchScreen()
    }

    /**
     * The tutorial's close button is visible only to signed-in users. Whether the tutorial is
     * shown at all comes from the persisted needShowTutorial flag.
     */
    private fun checkTutorialState() {
        viewState.changeVisibilityOfCloseButtonTutorial(pref.isSignIn)
        viewState.showTutorial(pref.needShowTutorial)
    }

    fun closeTutorialClicked() {
        // The flag is persisted, so later calls to checkTutorialState keep the tutorial hidden.
        pref.needShowTutorial = false
        viewState.showTutorial(false)
    }

    /**
     * Builds the four tutorial pages in a fixed order, each pairing a title string with its image.
     */
    private fun composeTutorials(): List<TutorialItem> {
        val list = arrayListOf<TutorialItem>()
        list.add(TutorialItem(resManager.getString(R.string.tutorial_title_1), R.drawable.tutorial_1))
        list.add(TutorialItem(resManager.getString(R.string.tutorial_title_2), R.drawable.tutorial_2))
        list.add(TutorialItem(resManager.getString(R.string.tutorial_title_3), R.drawable.tutorial_3))
        list.add(TutorialItem(resManager.getString(R.string.tutorial_title_4), R.drawable.tutorial_4))

        return list
    }

    // Opens the 'My Collection' tab
    fun showDetailsMyCollectionClicked() {
        liveArtInteractor.setTab(MyCollectionTab.MY_COLLECTION)
        viewState.showMyCollectionScreen()
    }

    fun uploadArtworkMyCollectionClicked() {
        viewState.showUploadArtworkScreen()
        // Marks the collection as needing an update after navigation starts, so the collection
        // data can reload after an upload.
        myCollectionInteractor.needUpdate()
    }

    // Opens the 'My Collection' tab
    fun signUpSignInToUploadArtworkClicked() {
        liveArtInteractor.setTab(MyCollectionTab.MY_COLLECTION)
        viewState.showMyCollectionScreen()
    }

    fun discoverAvailableArtworksClicked() {
        // Uses the same market URL as seeLiveArtMarketClicked.
        viewState.showLiveArtMarket(resManager.getString(R.string.liveart_market_url))
    }

    fun seeLiveArtMarketClicked() {
        viewState.showLiveArtMarket(resManager.getString(R.string.liveart_market_url))
    }

    // ---------------------------- AUCTION BLOCK --------------------------------

    private fun loadAuctionLots(){
        // This chain applies no subscribeOn or observeOn of its own, unlike the network and auth
        // observers.
        val disposable = homeInteractor.getAuctionLots()
                .doOnSubscribe {
                    if (isFirstLoad) {
                        viewState.showAuctionProgressBar(true)
                    }
                }
                .doOnEvent { _, _ ->
                    viewState.showAuctionProgressBar(false)
                }
            .subscribe({
                isFirstLoad = false
                if (it.list.isEmpty()) {
                    viewState.showAuctionEmptyState(true)
                } else {
                    val auctionListCast = ArrayList<Auction>()
                    // Walks the list backwards and keeps only auctions whose castStatus is one of
                    // the six listed values. Any other status drops the auction from the block.
                    for (i in (it.list.size - 1) downTo 0){
                        when ((it.list[i] as Auction).castStatus) {
                            "CAST_1", "CAST_6", "CAST_8", "CAST_4", "CAST_2", "CAST_5" -> {
                                auctionListCast.add(it.list[i])
                            }
                        }
                    }
                    if (auctionListCast.isEmpty()) {
                        viewState.showAuctionEmptyState(true)
                    } else {
                        val auctionList = ArrayList<Auction>()
                        // Reversing restores the server's original order after the backward walk.
                        // For example, if the filter keeps A, B, C in server order, the walk
                        // collects C, B, A and the reverse gives A, B, C.
                        auctionListCast.reverse()
                        // Shows at most five auctions. For example, if seven auctions pass the
                        // filter, only the first five are shown. If three pass, all three are
                        // shown.
                        if (auctionListCast.size <= ELEMENTS_IN_BLOCK_FIVE) {
                            auctionList.addAll(auctionListCast)
                        } else {
                            for (i in 0 until ELEMENTS_IN_BLOCK_FIVE) {
                                auctionList.add(auctionListCast[i])
                            }
                        }
                        viewState.showAuctionActiveState(true)
                        viewState.setAuctionsData(auctionList)
                    }
                }
            }, {
                // Only a missing connection switches the auction block into its own error state
                // with a message. A DefaultException shows its details as a general error message,
                // and any other error shows its message text.
                if(it is NoInternetConnectionException) {
                    viewState.showAuctionErrorState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                } else if (it is DefaultException){
                    viewState.showErrorMessage(it.details)
                }else{
                    viewState.showErrorMessage(it.message)
                }
            })
        connect(disposable)
    }

    fun seeAllAuctionsClicked() {
        // Collects the product ids of up to the first three auctions cached in Config for the
        // analytics event. If no auctions are cached, the property is null instead of an empty
        // list.
        val auctionPropertyArray = ArrayList<Map<String, String>>()

        if (Config.getInstance().allAuction != null) {
            val arrAuction = Config.getInstance().allAuction.arrAuction
            for (auction in arrAuction) {
                val itemProperty = HashMap<String, String>()
                itemProperty["product_id"] = auction.idx.toString()
                auctionPropertyArray.add(itemProperty)
                if (auctionPropertyArray.size == 3) break
            }
        }
        AnalyticsManager.logEvent("Auctions List Viewed",
                AnalyticsManager.getAuctionListViewedProperty("mobile_home_search_see_all_auctions",
                        if (auctionPropertyArray.size == 0) null else auctionPropertyArray))
        viewState.showAuctionsScreen()
    }

    /**
     * Matches seeAllAuctionsClicked except for the source label sent with the analytics event.
     */
    fun auctionEmptyStateBrowseResultsClicked() {
        val auctionPropertyArray = ArrayList<Map<String, String>>()
        if (Config.getInstance().allAuction != null) {
            val arrAuction = Config.getInstance().allAuction.arrAuction
            for (auction in arrAuction) {
                val itemProperty = HashMap<String, String>()
                itemProperty["product_id"] = auction.idx.toString()
                auctionPropertyArray.add(itemProperty)
                if (auctionPropertyArray.size == 3) break
            }
        }
        AnalyticsManager.logEvent("Auctions List Viewed",
                AnalyticsManager.getAuctionListViewedProperty( "mobile_home_search_browse_results",
                        if (auctionPropertyArray.size == 0) null else auctionPropertyArray))
        viewState.showAuctionsScreen()
    }

    /**
     * Returns 1 if the host-city time is later than now, -1 if it is earlier and 0 if they are
     * equal. Both times are brought to the device time zone as text first and then parsed with the
     * same pattern, so the comparison works at one-second precision.
     */
    @Throws(ParseException::class)
    private fun compareDateWithCurrentTime(dateInAnotherTimeZone: String?, timeZoneOfHostCity: String?): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val oldDate = sdf.parse(convertTimeAccordingToCurrentTimezone(dateInAnotherTimeZone, timeZoneOfHostCity))
        val currentDate = sdf.parse(getDateTime()!!)
        if (oldDate!!.after(currentDate)) {
            return 1
        }
        if (oldDate.before(currentDate)) {
            return -1
        }
        if (oldDate == currentDate) {
            return 0
        }
        return -2
    }

    private fun convertTimeAccordingToCurrentTimezone(dateInAnotherTimeZone: String?, timeZoneOfHostCity: String?): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var dateTime: Date? = null
        // TimeZone.getTimeZone falls back to GMT for an id it does not recognise.
        format.timeZone = TimeZone.getTimeZone(timeZoneOfHostCity)
        try {
            dateTime = format.parse(dateInAnotherTimeZone)
        } catch (e: ParseException) {
            e.printStackTrace()
            LogMsg.getInstance().e(e);
        }
        // Formats the same instant in the device's default zone. This produces the host-city wall
        // time as it reads in the device's time zone.
        val format1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        format1.timeZone = Calendar.getInstance().timeZone
        return format1.format(dateTime!!)
    }

    /**
     * Formats the current moment with the default time zone, the same zone used by
     * convertTimeAccordingToCurrentTimezone, so both strings can be compared directly.
     */
    private fun getDateTime(): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        return dateFormat.format(date)
    }
    
    fun onAuctionItemClicked(auction: Auction) {
        // Clicks on an auction with a null or empty idx are ignored. Any other auction opens its
        // lot list.
        if(!auction.idx.isNullOrEmpty()) {
            viewState.showAuctionLotList(auction.idx)
            // The first status is logged with the coming-soon source label, and the five others
            // with the watch-live label. An auction with any other status still opens, but no
            // event is logged.
            when (auction.castStatus) {
                "CAST_1" ->{
                    AnalyticsManager.logEvent("Auction Page Viewed",
                            AnalyticsManager.getAuctionPageViewedProperty(auction.idx, auction.aucName,
                                    "mobile_home_search_coming_soon", auction.idx))
                }
                "CAST_2", "CAST_4", "CAST_5", "CAST_6", "CAST_8" ->{
                    AnalyticsManager.logEvent("Auction Page Viewed",
                            AnalyticsManager.getAuctionPageViewedProperty(auction.idx, auction.aucName,
                                    "mobile_home_search_watch_live", auction.idx))
                }
            }
        }
    }

// ---------------------------- ARTIST BLOCK --------------------------------

    private fun loadFavoriteArtists(){

        resManager.getString(R.string.home_tab_tv_text_description_for_artists_empty_state)
        val disposable = homeInteractor.getFavoriteArtists()
                .doOnSubscribe {
                    if (isFirstLoad) {
                        viewState.showArtistsProgressBar(true)
                    }
                }
                .doOnEvent { _, _ ->
                    viewState.showArtistsProgressBar(false)
                }
                .subscribe({
                    isFirstLoad = false
                    // The container is hidden for an empty result, and no other artist state
                    // changes in that case.
                    viewState.showArtistsContainer(it.isNotEmpty())
                    if (it.isEmpty()) return@subscribe

                    // Clearing the list first means each reload replaces the shown artists rather
                    // than adding to them.
                    artistList.clear()
                    if (it.size <= ELEMENTS_IN_BLOCK_THREE) {
                        artistList.addAll(it)
                    } else {
                        for (i in 0 until ELEMENTS_IN_BLOCK_THREE) {
                            artistList.add(it[i])
                        }
                    }
                    viewState.showArtistsActiveState(true)
                    viewState.showArtistsInfo(artistList as ArrayList<Artist>)

                    // Artists without an avatar get it loaded separately
                    for (item in artistList){
                        if (item.avatarUrl.isNullOrEmpty()){
                            loadAvatar(item.artistIdx)
                        }
                    }
                }, {
                    if(it is NoInternetConnectionException) {
                        viewState.showArtistsErrorState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                    } else if (it is DefaultException){
                        viewState.showErrorMessage(it.details)
                    }else{
                        viewState.showErrorMessage(it.message)
                    }
                })
        connect(disposable)
    }

    /**
     * Fetches a photo URL for one artist. The URL is written only to the matching entry in
     * artistList, and the block is then pushed to the view again. If the artist list was reloaded
     * before the response arrives and no entry matches, the view is still refreshed with the
     * current list. Errors are ignored, and the artist keeps no avatar.
     */
    private fun loadAvatar(artistIdx: String?) {
        if (artistIdx.isNullOrEmpty()) return
        val disposable = homeInteractor.getAvatarArtistUrl(artistIdx.toInt())
                .subscribe({ response ->
                    // Takes the smallest available photo size
                    var s = response.data?.laaArtist?.photo?.thumbnailS3PresignedUrl
                    if (s == null)
                        s = response.data?.laaArtist?.photo?.mediumS3PresignedUrl
                    if (s == null)
                        s = response.data?.laaArtist?.photo?.largeS3PresignedUrl
                    if (s == null)
                        s = response.data?.laaArtist?.photo?.s3PresignedUrl

                    // If every photo field is null or the chosen URL is empty, nothing is updated
                    // and the view is not refreshed.
                    if(!s.isNullOrEmpty()) {
                        for (item in artistList) {
                            if (item.artistIdx == artistIdx) {
                                item.avatarUrl = s
                                break
                            }
                        }
                        viewState.showArtistsInfo(artistList as ArrayList<Artist>)
                    }
                }, {})
        connect(disposable)
    }

    /**
     * Selects the followed-artists tab before navigating, so the artists screen opens on that tab.
     */
    fun seeAllArtistsClicked() {
        liveArtInteractor.setTab(MyCollectionTab.FOLLOWED_ARTISTS)
        viewState.showArtistsScreen()
    }

    fun artistItemClicked(artistsItem: Artist) {
        AnalyticsManager.logEvent("Artist Page Viewed",
                AnalyticsManager.getArtistPageViewedProperty(artistsItem.artistIdx, artistsItem.artistName,
                        "mobile_home_search_favorite_artists", artistsItem.artistIdx))
        // The artist's string id is passed to the detail screen as an Int.
        viewState.showArtistDetailScreen(artistsItem.artistIdx!!.toInt(), artistsItem.artistName)
    }

// ---------------------------- ARTWORK BLOCK --------------------------------

    private fun loadFavoriteWorks(){
        resManager.getString(R.string.home_tab_tv_text_description_for_artwork_empty_state)
        val disposable = homeInteractor.getFavoriteWorks()
                .doOnSubscribe {
                    if (isFirstLoad) {
                        viewState.showArtworkProgressBar(true)
                    }
                }
                .doOnEvent { _, _ ->
                    viewState.showArtworkProgressBar(false)
                }
                .subscribe({
                    isFirstLoad = false
                    // As with artists, an empty result only hides the container.
                    viewState.showArtworkContainer(it.isNotEmpty())
                    if (it.isEmpty()) return@subscribe

                    val artworkList = ArrayList<Artwork>()
                    if (it.size <= ELEMENTS_IN_BLOCK_THREE) {
                        artworkList.addAll(it)
                    } else {
                        for (i in 0 until ELEMENTS_IN_BLOCK_THREE) {
                            artworkList.add(it[i])
                        }
                    }
                    viewState.showArtworkActiveState(true)
                    viewState.showArtworkInfo(artworkList)
                }, {
                    if(it is NoInternetConnectionException) {
                        viewState.showArtworksErrorState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                    } else if (it is DefaultException){
                        viewState.showErrorMessage(it.details)
                    }else{
                        viewState.showErrorMessage(it.message)
                    }
                })
        connect(disposable)
    }

    /**
     * Selects the saved-artworks tab before opening the artworks screen.
     */
    fun seeAllArtworksClicked() {
        liveArtInteractor.setTab(MyCollectionTab.SAVED_ARTWORKS)
        viewState.showArtworksScreen()
    }

    fun artworkItemClicked(artworkItem: Artwork) {
        // Logs the auction id and name as null, because a favorite artwork here carries only its
        // own id and title.
        AnalyticsManager.logEvent("Lot Page Viewed",
                AnalyticsManager.getLotPageViewedProperty(null, null, artworkItem.idx,
                        artworkItem.workTitle, "mobile_home_search_favorite_artworks", artworkItem.idx))
        // The detail screen is opened by sale id and artwork id, both converted from strings to
        // Int.
        viewState.showArtworkDetailScreen(artworkItem.saleInfoIdx!!.toInt(), artworkItem.idx!!.toInt())
    }

// ---------------------------- NEWS BLOCK --------------------------------

    private fun loadNews(){
        val disposable = homeInteractor.getNews()
                .doOnSubscribe {
                    if (isFirstLoad) {
                        viewState.showNewsProgressBar(true)
                    }
                }
                .doOnEvent { _, _ ->
                    viewState.showNewsProgressBar(false)
                }
                .subscribe({
                    isFirstLoad = false
                    // An empty news list uses the block's one-argument error state rather than an
                    // empty state. This differs from the artist and artwork blocks, which hide
                    // their containers instead.
                    if (it.list.isEmpty()) {
                        viewState.showNewsErrorState(true)
                    } else {
                        val newsList = ArrayList<News>()
                        if (it.list.size <= ELEMENTS_IN_BLOCK_THREE) {
                            newsList.addAll(it.list)
                        } else {
                            for (i in 0 until ELEMENTS_IN_BLOCK_THREE) {
                                newsList.add(it.list[i])
                            }
                        }
                        viewState.showNewsActiveState(true)
                        viewState.showNewsInfo(newsList)
                    }
                }, {
                    if(it is NoInternetConnectionException) {
                        viewState.showNewsErrorState(true, resManager.getString(R.string.home_tab_tv_text_error_no_internet))
                    } else if (it is DefaultException){
                        viewState.showErrorMessage(it.details)
                    }else{
                        viewState.showErrorMessage(it.message)
                    }
                })
        connect(disposable)
    }

    /**
     * Only news items with a non-empty source URL are logged and opened. Clicks on other items do
     * nothing.
     */
    fun onItemNewsClicked(it: News) {
        if(!it.orgUrl.isNullOrEmpty()) {
            AnalyticsManager.logEvent("News Opened",
                    AnalyticsManager.getNewsOpenedProperty(it.idx, it.newsTitle, "mobile_home_search"))
            // This call passes a URL to the view, while loadNews passes a list to the same method
            // name.
            viewState.showNewsInfo(it.orgUrl!!)
        }
    }

    fun seeAllNewsClicked() {
        viewState.showNewsScreenTab()
    }

    /**
     * Reloads every block with progress bars. The swipe indicator is hidden as soon as the loads
     * are started, not when they finish.
     */
    fun refreshScreen(){
        isFirstLoad = true
        setScreenData()
        viewState.showSwipeToRefresh(false)
    }

    /**
     * Reloads every block without progress bars, so the content already shown stays visible until
     * new data replaces it.
     */
    fun onResume(){
        isFirstLoad = false
        setScreenData()
    }
}
