/*
 * Sends product analytics through the Segment client and builds the property maps that go with
 * each event. Nested objects hold the event names, trait keys, property keys and fixed property
 * values. The get…Property builders turn nullable arguments into a new Properties map on each
 * call, which can be handed to a logEvent overload that sends it through
 * Analytics.with(appContext). setIdentifyInfo attaches device, platform and optional account
 * traits to the user. The only shared state is the injected appContext, which the init block fills
 * from the Toothpick "app scope" when the object is first loaded, so every sending call depends on
 * that injection.
 */
package com.galvavan.live.auction.app.extension.analytics

import android.content.Context
import android.os.Build
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager.PropertiesValue.NO_INFO
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import toothpick.ktp.KTP
import toothpick.ktp.delegate.inject

/**
 * A Kotlin object is created once, on first access of one of its own members, and its initialisers
 * run in declaration order. So the delegated properties near the bottom are set up before the init
 * block injects into them.
 */
object AnalyticsManager {

    /**
     * Event names passed as the first argument of logEvent. They are const vals, so their text is
     * inlined at call sites, and reading one does not load AnalyticsManager or trigger its
     * injection.
     */
    object Event {
        const val HOME_PAGE_VIEWED = "Home Page Viewed"
        const val REGISTRATION_FORM_OPENED = "Registration Form Opened"
        const val REGISTRATION_COMPLETED = "Registration Completed"
        const val USER_LOGGED_IN = "User Logged In"
        const val ARTIST_SEARCHED = "Artist Searched"
        const val ARTIST_PAGE_VIEWED = "Artist Page Viewed"
        const val ARTIST_FOLLOWED = "Artist Followed"
        const val CHART_INTERACTION = "Chart Interacted"
        const val LOT_WATCHED = "Lot Watched"
        const val AUCTION_LIST_VIEWED = "Auctions List Viewed"
        const val AUCTION_LIST_FILTERED = "Auctions List Filtered"
        const val AUCTION_PAGE_VIEWED = "Auction Page Viewed"
        const val LOT_PAGE_VIEWED = "Lot Page Viewed"
        const val NEWS_LIST_VIEWED = "News List Viewed"
        const val NEWS_OPENED = "News Opened"
        const val EMAIL_VERIFICATION_REQUEST = "Email Verification Request"
        const val MOBILE_APP_SHARE = "Mobile App Shared"
        const val AUCTION_DETAILS_VIEWED = "Auction Details Viewed"
        const val AUCTION_SHARES = "Auction Shared"
        const val LOT_SHARED = "Lot Shared"
        const val LIVEART_ESTIMATE_DETAILS_VIEWED = "LiveArt Estimate Details Viewed"
        const val MATCHING_LOTS_VIEWED = "Matching Lots Viewed"
        const val AUCTION_ARTISTS_VIEWED = "Auction Artists Viewed"
        const val AUCTION_ARTIST_LOTS_VIEWED = "Auction Artist Lots Viewed"
        const val PERFORMANCE_RANK_VIEWED = "Performance Rank Viewed"
        const val PERFORMANCE_RANK_SHARED = "Performance Rank Shared"
        const val WATCH_LIVE_CURRENT_LOT = "Watch Live Current Lot"
        const val SHARE_LIVE_SCREEN = "Share Live Screen"
        const val ARTWORK_ADDED = "Artwork added"
        const val ARTIST_ADDED = "Artist added"
        const val ARTWORK_EDITED = "Artwork edited"
        const val ARTWORK_DELETED = "Artwork deleted"
        const val MY_COLLECTION_VIEWED = "My collection viewed"
        const val MY_ARTWORK_VIEWED = "My Artwork viewed"
        const val MY_ARTWORK_EXPANDED = "My Artwork Expanded"
    }

    /**
     * Trait keys written by setIdentifyInfo. Every device-related key is written on each call,
     * while ID is written only when a userId is supplied.
     */
    object Identify {
        const val DEVICE_ID = "device_id"
        const val PLATFORM = "platform"
        const val ID = "id"
        const val DEVICE_MODEL = "device_model"
        const val OS_VERSION = "os_version"
        const val APP_VERSION = "app_version"
    }

    /**
     * Keys of the Properties maps that the builders return. Each builder writes only its own
     * subset of these keys. ARTWORK_ADDED here is the key used by getMyCollectionViewedProperty
     * and is separate from Event.ARTWORK_ADDED.
     */
    object PropertiesID {
        const val UI_SOURCE = "ui_source"
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_CONTENT = "utm_content"
        const val UTM_TERM = "utm_term"
        const val PAGE = "page"
        const val ARTIST_ID = "artist_id"
        const val ARTIST_NAME = "artist_name"
        const val MOBILE_SEARCH_AN_ARTIST = "mobile_search_an_artist"
        const val MOBILE_ARTIST_IN_THIS_AUCTION = "mobile_artists_in_this_auction"
        const val WEB_SEARCH_INPUT = "web_search_input"
        const val ARTWORK_ID = "artwork_id"
        const val ARTWORK_NAME = "artwork_name"
        const val VISITOR_ID = "visitor_id"
        const val SESSION_ID = "session_id"
        const val USER_EMAIL = "user_email"
        const val ACTION = "action"
        const val INTERACTION = "interaction"
        const val LOT_NAME = "lot_name"
        const val LOT_ID = "lot_id"
        const val PRODUCTS = "products"
        const val AUCTION_HOUSE = "auction_house"
        const val SALE_TYPE = "sale_type"
        const val DEPARTMENTS = "departments"
        const val AUCTION_LOCATION = "auction_location"
        const val AUCTION_NAME = "auction_name"
        const val AUCTION_ID = "auction_id"
        const val NEWS_NAME = "news_name"
        const val NEWS_ID = "news_id"
        const val SOCIAL_MEDIA = "social_media"
        const val SCREEN_TIME = "screen_time"
        const val PRODUCT_ID = "product_id"
        const val DEVICE_ID = "device_id"
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "category_name"
        const val UNIQUENESS = "uniqueness"
        const val ADD_BLOCK = "add_block"
        const val PRICING_MODEL = "pricing_model"
        const val ARTWORK_ADDED = "artworks_added"
    }

    /**
     * Fixed values that callers place under keys such as ui_source, action or interaction. The two
     * platform values are chosen by getPlatform, and NO_INFO is the filler that builders write for
     * keys that must always be present.
     */
    object PropertiesValue {
        const val ANDROID_TABLET = "android_tablet"
        const val ANDROID_PHONE = "android_phone"
        /**
         * Imported unqualified at the top of the file, so every `?: NO_INFO` in the builders
         * refers to this constant. Changing it changes what every always-present key reports when
         * its argument is null.
         */
        const val NO_INFO = ""
        const val FILTERED_AUCTION_LIST = "filtered_auctions_list"
        const val AUCTION = "auctions"
        const val LOT_LIST_IN_AUCTION = "lot list in auction"
        const val ARTWORK = "artwork"
        const val LOT_DETAILS = "lot detail"
        const val GALLERY_LOT_DETAILS = "gallery lot detail"
        const val EXTERNAL_DIRECT_LINK = "external_direct_link"
        const val MOBILE_HOME_SEARCH = "mobile_home_search"
        const val MOBILE_MENU_SETTINGS_SHARE = "mobile_menu_settings_share"
        const val TITLE = "title"
        const val APPRAISAL = "appraisal"
        const val MACHINE_ESTIMATE = "machine_estimate"
        const val LOT_LIST_TO_ARTIST_IN_AUCTION = "lot list to artist in auction"
        const val PERFORMANCE_RANK = "performance rank"
        const val MOBILE_SEARCH_AN_ARTIST_SIGN_IN_TO_SEARCH_ALL_DATA =
            "mobile_search_an_artist_signin_to_search_all_data"
        const val MOBILE_MENU_HOME_SEARCH = "mobile_menu_home_search"
        const val MOBILE_HOME_SEARCH_BROWSE_RESULTS = "mobile_home_search_browse_results"
        const val MOBILE_LOT_PAGE_LIVEART_ESTIMATES = "mobile_lot_page_liveart_estimates"
        const val MOBILE_ARTISTS_IN_THIS_AUCTION_ARTIST = "mobile_artists_in_this_auction_artist"
        const val MOBILE_HOME_SEARCH_SEARCH_AN_ARTIST = "mobile_home_search_search_an_artist"
        const val MOBILE_HOME_SEARCH_COMING_SOON = "mobile_home_search_coming_soon"
        const val MOBILE_HOME_SEARCH_WATCH_LIVE = "mobile_home_search_watch_live"
        const val MOBILE_SIMILAR_SALES_CLICKED = "mobile_similar_sales_clicked"
        const val MOBILE_EDITIONS_SALES_CLICKED = "mobile_editions_sales_clicked"
        const val MOBILE_I_ICON_INFO_VIEWED = "mobile_i_icon_info_viewed"
        const val MOBILE_PERIOD_FILTER_CHANGED = "mobile_period_filter_changed"
        const val MOBILE_HOME_SEARCH_SEE_ALL_AUCTIONS = "mobile_home_search_see_all_auctions"
        const val MOBILE_HOME_SEARCH_SEE_ALL_NEWS = "mobile_home_search_see_all_news"
        const val MOBILE_HOME_SEARCH_FAVORITE_ARTIST = "mobile_home_search_favorite_artists"
        const val MOBILE_HOME_SEARCH_FAVORITE_ARTWORKS = "mobile_home_search_favorite_artworks"
        const val MOBILE_LOT_PAGE_FOLLOW = "mobile_lot_page_follow"
        const val MOBILE_SHOW_AUCTION_ESTIMATES_TURNED_ON = "mobile_show_auction_estimates_turned_on"
        const val MOBILE_SHOW_AUCTION_ESTIMATES_TURNED_OFF =
            "mobile_show_auction_estimates_turned_off"
        const val MOBILE_AUCTION_ARTISTS_IN_THIS_AUCTION = "mobile_auction_artists_in_this_auction"
        const val MOBILE_ARTIST_PAGE_FOLLOW = "mobile_artist_page_follow"
        const val MOBILE_ARTIST_AUCTION_RESULTS = "mobile_artist_auction_results"
        const val MOBILE_ARTIST_AUCTION_RESULTS_LOAD_MORE =
            "mobile_artist_auction_results_load_more"
        const val MOBILE_THIS_ARTWORK_CLICKED = "mobile_this_artwork_clicked"
        const val ACQUIRED = "acquired"
        const val PAST_OWNERSHIP = "past_ownership"
        const val PREVIOUS_SALE = "previous_sale"
        const val ADDITIONAL_INFORMATION = "additional_information"
        const val SPECIFICATION = "specification"
        const val DIMENSIONS = "dimensions"
        const val MOBILE_LOT_PAGE_WATCH_LOT = "mobile_lot_page_watch_lot"
        const val MOBILE_MENU_AUCTIONS = "mobile_menu_auctions"
        const val MOBILE_MENU_LOTS_AUCTION = "mobile_menu_lots_auction"
        const val MOBILE_MENU_LOTS_AUCTION_ALL = "mobile_menu_lots_auction_all"
        const val MOBILE_MENU_LOTS_AUCTION_BEST = "mobile_menu_lots_auction_best"
        const val MOBILE_MENU_LOTS_AUCTION_WORST = "mobile_menu_lots_auction_worst"
        const val MOBILE_MENU_FAVORITE_ARTIST = "mobile_menu_favorite_artists"
        const val MOBILE_HOME_FAVORITE_ARTWORKS = "mobile_menu_favorite_artworks"
        const val MOBILE_MENU_NEWS = "mobile_menu_news"
        const val MOBILE_SETTINGS = "mobile_settings"
        const val MOBILE_SETTINGS_SIGNIN = "mobile_settings_signin"
        const val MOBILE_SETTINGS_SIGNUP = "mobile_settings_signup"
        const val MOBILE_SEARCH_AN_ARTIST = "mobile_search_an_artist"
        const val EDITION = "edition"
        const val UNIQUE = "unique"
        const val MANUAL_PRICE = "manual_price"
        const val SAVED = "saved"
        const val UNSAVED = "unsaved"
        const val UNTITLE = "untitle"
        const val FOLLOWED = "followed"
        const val UNFOLLOWED = "unfollowed"
    }

    /**
     * Tracks an event that has no properties. Analytics.with returns the library's singleton
     * client for the application, so each call reuses that instance rather than building a new
     * one.
     */
    fun logEvent(event: String) {
        Analytics.with(appContext)
            .track(event)
    }

    /**
     * Tracks an event with a prepared map, usually one returned by a get…Property builder. The map
     * is passed to track as is.
     */
    fun logEvent(event: String, properties: Properties) {
        Analytics.with(appContext)
            .track(event, properties)
    }

    /**
     * Shortcut for a one-key payload. For example, logEvent(Event.HOME_PAGE_VIEWED,
     * PropertiesID.UI_SOURCE, PropertiesValue.MOBILE_MENU_HOME_SEARCH) sends a map holding only
     * ui_source = "mobile_menu_home_search".
     */
    fun logEvent(event: String, propertiesName: String, propertiesValue: String) {
        val properties = Properties()
        properties.putValue(propertiesName, propertiesValue)
        Analytics.with(appContext)
            .track(event, properties)
    }

    /**
     * Identifies the current user to Segment. When userId is given, the call is tied to that id.
     * Otherwise only traits are sent, and the library keeps its own anonymous identity.
     */
    fun setIdentifyInfo(
        name: String?,
        email: String? = null,
        userId: String? = null
    ) {
        // A new Traits object is built on each call. The five device-related traits are always
        // filled, whatever arguments are passed.
        val traits = Traits()
        traits[Identify.DEVICE_ID] = getDeviceId()
        traits[Identify.PLATFORM] = getPlatform()
        // Joins brand and device with one space. For example, brand "acme" and device "x1" give
        // "acme x1".
        traits[Identify.DEVICE_MODEL] = getDeviceBrand() + " " + getDeviceModel()
        traits[Identify.OS_VERSION] = getDeviceOS()
        traits[Identify.APP_VERSION] = getAppVersionName()

        // A null name or email simply leaves that trait out. Neither is ever written as null.
        name?.let { traits.putName(it) }
        email?.let { traits.putEmail(it) }
        // The let block ends with identify, which returns Unit and is therefore non-null. So the
        // elvis branch after it runs only when userId itself is null, never in addition to the
        // first identify.
        userId?.let {
            traits[Identify.ID] = it
            // The user id is stored both as the identify argument and under the "id" trait. A null
            // options argument lets the library use its default options.
            Analytics.with(appContext).identify(it, traits, null)
        } ?: Analytics.with(appContext).identify(traits)
    }

    /**
     * Every argument defaults to null, and each one is added only when non-null. A call with no
     * arguments therefore returns an empty map, and getHomeProperty(ui_source = "x") returns just
     * ui_source = "x".
     */
    fun getHomeProperty(
        ui_source: String? = null, utm_source: String? = null, utm_medium: String? = null,
        utm_campaign: String? = null, utm_content: String? = null, utm_term: String? = null
    ): Properties {
        val properties = Properties()

        ui_source?.let { properties.putValue(PropertiesID.UI_SOURCE, it) }
        utm_source?.let { properties.putValue(PropertiesID.UTM_SOURCE, it) }
        utm_medium?.let { properties.putValue(PropertiesID.UTM_MEDIUM, it) }
        utm_campaign?.let { properties.putValue(PropertiesID.UTM_CAMPAIGN, it) }
        utm_content?.let { properties.putValue(PropertiesID.UTM_CONTENT, it) }
        utm_term?.let { properties.putValue(PropertiesID.UTM_TERM, it) }

        return properties
    }

    /**
     * Mixes two patterns. page, the artist and artwork keys and ui_source are always written,
     * falling back to NO_INFO, so the event always carries those six keys. The five utm keys
     * appear only when supplied. For example, getRegistrationFormProperty(page = "home") gives
     * page = "home", the other five fixed keys set to NO_INFO, and no utm keys.
     */
    fun getRegistrationFormProperty(
        page: String? = null, artist_id: String? = null, artist_name: String? = null,
        artwork_id: String? = null, artwork_name: String? = null, ui_source: String? = null,
        utm_source: String? = null, utm_medium: String? = null,
        utm_campaign: String? = null, utm_content: String? = null, utm_term: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.PAGE, page ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_ID, artist_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_NAME, artist_name ?: NO_INFO)

        properties.putValue(PropertiesID.ARTWORK_ID, artwork_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTWORK_NAME, artwork_name ?: NO_INFO)

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        // UTM keys are added only for non-null arguments, so an empty utm_… key is never sent.
        utm_source?.let { properties.putValue(PropertiesID.UTM_SOURCE, it) }
        utm_medium?.let { properties.putValue(PropertiesID.UTM_MEDIUM, it) }
        utm_campaign?.let { properties.putValue(PropertiesID.UTM_CAMPAIGN, it) }
        utm_content?.let { properties.putValue(PropertiesID.UTM_CONTENT, it) }
        utm_term?.let { properties.putValue(PropertiesID.UTM_TERM, it) }

        return properties
    }

    /**
     * Holds only the UTM keys, each written only when its argument is non-null. With no arguments,
     * the result is an empty map.
     */
    fun getRegistrationCompletedProperty(
        utm_source: String? = null, utm_medium: String? = null,
        utm_campaign: String? = null, utm_content: String? = null,
        utm_term: String? = null
    ): Properties {

        val properties = Properties()

        utm_source?.let { properties.putValue(PropertiesID.UTM_SOURCE, it) }
        utm_medium?.let { properties.putValue(PropertiesID.UTM_MEDIUM, it) }
        utm_campaign?.let { properties.putValue(PropertiesID.UTM_CAMPAIGN, it) }
        utm_content?.let { properties.putValue(PropertiesID.UTM_CONTENT, it) }
        utm_term?.let { properties.putValue(PropertiesID.UTM_TERM, it) }

        return properties
    }

    /**
     * Same UTM-only shape as getRegistrationCompletedProperty. For example, utm_source = "mail"
     * alone gives a one-key map.
     */
    fun getEmailVerificationRequest(
        utm_source: String? = null, utm_medium: String? = null,
        utm_campaign: String? = null, utm_content: String? = null,
        utm_term: String? = null
    ): Properties {

        val properties = Properties()

        utm_source?.let { properties.putValue(PropertiesID.UTM_SOURCE, it) }
        utm_medium?.let { properties.putValue(PropertiesID.UTM_MEDIUM, it) }
        utm_campaign?.let { properties.putValue(PropertiesID.UTM_CAMPAIGN, it) }
        utm_content?.let { properties.putValue(PropertiesID.UTM_CONTENT, it) }
        utm_term?.let { properties.putValue(PropertiesID.UTM_TERM, it) }

        return properties
    }

    /**
     * Same UTM-only shape again. Each builder returns its own new map, so results from different
     * calls can be changed independently.
     */
    fun getUserLoggedInProperty(
        utm_source: String? = null, utm_medium: String? = null,
        utm_campaign: String? = null, utm_content: String? = null,
        utm_term: String? = null
    ): Properties {

        val properties = Properties()

        utm_source?.let { properties.putValue(PropertiesID.UTM_SOURCE, it) }
        utm_medium?.let { properties.putValue(PropertiesID.UTM_MEDIUM, it) }
        utm_campaign?.let { properties.putValue(PropertiesID.UTM_CAMPAIGN, it) }
        utm_content?.let { properties.putValue(PropertiesID.UTM_CONTENT, it) }
        utm_term?.let { properties.putValue(PropertiesID.UTM_TERM, it) }

        return properties
    }

    /**
     * All five keys are always present. Arguments that are null become NO_INFO.
     */
    fun getArtistSearchedProperty(
        artist_id: String? = null, artist_name: String? = null,
        mobile_artists_in_this_auction: String? = null, mobile_search_an_artist: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.ARTIST_ID, artist_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_NAME, artist_name ?: NO_INFO)
        // web_search_input is always NO_INFO here, whatever the arguments. No parameter feeds it.
        properties.putValue(PropertiesID.WEB_SEARCH_INPUT, NO_INFO)
        // The elvis applies to the argument alone, so a null mobile_artists_in_this_auction still
        // writes the key with NO_INFO.
        properties.putValue(
            PropertiesID.MOBILE_ARTIST_IN_THIS_AUCTION, mobile_artists_in_this_auction
                ?: NO_INFO
        )
        properties.putValue(
            PropertiesID.MOBILE_SEARCH_AN_ARTIST, mobile_search_an_artist
                ?: NO_INFO
        )

        return properties
    }

    /**
     * artist_id, artist_name and ui_source are always written. product_id is added only when
     * non-null.
     */
    fun getArtistPageViewedProperty(
        artist_id: String? = null, artist_name: String? = null,
        ui_source: String? = null, product_id: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.ARTIST_ID, artist_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_NAME, artist_name ?: NO_INFO)
        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)
        product_id?.let { properties.putValue(PropertiesID.PRODUCT_ID, it) }

        return properties
    }

    /**
     * All four keys are always present. action carries whatever string the caller passes, or
     * NO_INFO when it is null.
     */
    fun getArtistFollowedProperty(
        artist_id: String? = null, artist_name: String? = null,
        action: String? = null, ui_source: String? = null
    ): Properties {

        val properties = Properties()
        properties.putValue(PropertiesID.ARTIST_ID, artist_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_NAME, artist_name ?: NO_INFO)

        properties.putValue(PropertiesID.ACTION, action ?: NO_INFO)
        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        return properties
    }

    /**
     * Writes six keys every time. The lot id and name come from the arguments.
     */
    fun getLotWatchedProperty(
        lot_id: String? = null, lot_name: String? = null,
        action: String? = null, ui_source: String? = null
    ): Properties {

        val properties = Properties()

        // The artwork keys are always NO_INFO for this event. No parameter feeds them.
        properties.putValue(PropertiesID.ARTWORK_ID, NO_INFO)
        properties.putValue(PropertiesID.ARTWORK_NAME, NO_INFO)

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        properties.putValue(PropertiesID.ACTION, action ?: NO_INFO)
        properties.putValue(PropertiesID.LOT_ID, lot_id ?: NO_INFO)
        properties.putValue(PropertiesID.LOT_NAME, lot_name ?: NO_INFO)

        return properties
    }

    /**
     * All six keys are always present, each falling back to NO_INFO.
     */
    fun getChartInteractedProperty(
        artwork_id: String? = null, artwork_name: String? = null,
        artist_id: String? = null, artist_name: String? = null,
        ui_source: String? = null, interaction: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.ARTWORK_ID, artwork_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTWORK_NAME, artwork_name ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_ID, artist_id ?: NO_INFO)
        properties.putValue(PropertiesID.ARTIST_NAME, artist_name ?: NO_INFO)

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        properties.putValue(PropertiesID.INTERACTION, interaction ?: NO_INFO)

        return properties
    }

    /**
     * ui_source is always written. products is added only when the list is non-null, so an empty
     * list is still sent as an empty products value, while null leaves the key out.
     */
    fun getAuctionListViewedProperty(
        ui_source: String? = null,
        products: List<Map<String, String>>? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        products?.let {
            properties.putValue(
                PropertiesID.PRODUCTS, it
            )
        }

        return properties
    }

    /**
     * The four filter flags are always written as booleans and default to false. For example,
     * filtering by auction house alone gives auction_house = true, and the other three flags are
     * false.
     */
    fun getAuctionListFilteredProperty(
        auction_house: Boolean = false, sale_type: Boolean = false, departments: Boolean = false,
        auction_location: Boolean = false, ui_source: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.AUCTION_HOUSE, auction_house)
        properties.putValue(PropertiesID.SALE_TYPE, sale_type)
        properties.putValue(PropertiesID.DEPARTMENTS, departments)
        properties.putValue(PropertiesID.AUCTION_LOCATION, auction_location)

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        return properties
    }

    /**
     * Three keys are always present with the NO_INFO fallback. product_id is optional.
     */
    fun getAuctionPageViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        ui_source: String? = null, product_id: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.AUCTION_ID, auction_id ?: NO_INFO)
        properties.putValue(PropertiesID.AUCTION_NAME, auction_name ?: NO_INFO)
        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)
        product_id?.let { properties.putValue(PropertiesID.PRODUCT_ID, it) }

        return properties
    }

    /**
     * Five keys are always present with the NO_INFO fallback. product_id is added only when
     * non-null.
     */
    fun getLotPageViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        lot_id: String? = null, lot_name: String? = null,
        ui_source: String? = null, product_id: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.AUCTION_ID, auction_id ?: NO_INFO)
        properties.putValue(PropertiesID.AUCTION_NAME, auction_name ?: NO_INFO)
        properties.putValue(PropertiesID.LOT_ID, lot_id ?: NO_INFO)
        properties.putValue(PropertiesID.LOT_NAME, lot_name ?: NO_INFO)
        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)
        product_id?.let { properties.putValue(PropertiesID.PRODUCT_ID, it) }

        return properties
    }

    /**
     * Same shape as getAuctionListViewedProperty. ui_source is always present, and products is
     * included whenever the list is non-null, even when it is empty.
     */
    fun getNewsListViewedProperty(
        ui_source: String? = null,
        products: List<Map<String, String>>? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        products?.let {
            properties.putValue(
                PropertiesID.PRODUCTS, it
            )
        }

        return properties
    }

    /**
     * news_id, news_name and ui_source are always present, falling back to NO_INFO.
     */
    fun getNewsOpenedProperty(
        news_id: String? = null, news_name: String? = null, ui_source: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.NEWS_ID, news_id ?: NO_INFO)
        properties.putValue(PropertiesID.NEWS_NAME, news_name ?: NO_INFO)
        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        return properties
    }

    /**
     * Always returns a one-key map holding ui_source, or NO_INFO when the argument is null.
     */
    fun getMobileAppShareProperty(
        ui_source: String? = null
    ): Properties {

        val properties = Properties()

        properties.putValue(PropertiesID.UI_SOURCE, ui_source ?: NO_INFO)

        return properties
    }

    /**
     * Unlike getAuctionPageViewedProperty, every key here is optional. Null arguments leave their
     * keys out, and a call with no arguments returns an empty map.
     */
    fun getAuctionDetailsViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        ui_source: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        ui_source?.let { properties.putValue(PropertiesID.UI_SOURCE, it) }

        return properties
    }

    /**
     * Both keys are optional. Only the non-null ids or names reach the map.
     */
    fun getAuctionSharedProperty(
        auction_id: String? = null, auction_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }

        return properties
    }

    /**
     * Auction and artist keys are each added only when their argument is non-null.
     */
    fun getLiveArtEstimateDetailsViewedProperty(
        auction_id: String? = null,
        auction_name: String? = null,
        artist_id: String? = null,
        artist_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        artist_id?.let { properties.putValue(PropertiesID.ARTIST_ID, it) }
        artist_name?.let { properties.putValue(PropertiesID.ARTIST_NAME, it) }

        return properties
    }

    /**
     * Sparse map: each auction or lot key appears only when its argument is non-null.
     */
    fun getMatchingLotsViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        lot_id: String? = null, lot_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        lot_id?.let { properties.putValue(PropertiesID.LOT_ID, it) }
        lot_name?.let { properties.putValue(PropertiesID.LOT_NAME, it) }

        return properties
    }

    /**
     * Same sparse auction-and-lot shape as getMatchingLotsViewedProperty.
     */
    fun getLotSharedProperty(
        auction_id: String? = null, auction_name: String? = null,
        lot_id: String? = null, lot_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        lot_id?.let { properties.putValue(PropertiesID.LOT_ID, it) }
        lot_name?.let { properties.putValue(PropertiesID.LOT_NAME, it) }

        return properties
    }

    /**
     * The four id and name keys are sparse. products follows the same rule as the list builders:
     * it is included whenever the list is non-null.
     */
    fun getAuctionArtistsViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        artist_id: String? = null, artist_name: String? = null,
        products: List<Map<String, String>>? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        artist_id?.let { properties.putValue(PropertiesID.ARTIST_ID, it) }
        artist_name?.let { properties.putValue(PropertiesID.ARTIST_NAME, it) }

        products?.let {
            properties.putValue(
                PropertiesID.PRODUCTS, it
            )
        }

        return properties
    }

    /**
     * Sparse auction and artist keys, with no products entry.
     */
    fun getAuctionArtistLotsViewedProperty(
        auction_id: String? = null, auction_name: String? = null,
        artist_id: String? = null, artist_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        artist_id?.let { properties.putValue(PropertiesID.ARTIST_ID, it) }
        artist_name?.let { properties.putValue(PropertiesID.ARTIST_NAME, it) }

        return properties
    }

    /**
     * Returns a new, empty map, so the event is sent with no properties.
     */
    fun getPerformanceRankViewedProperty(): Properties {

        val properties = Properties()

        return properties
    }

    /**
     * Likewise returns a new, empty map each call.
     */
    fun getPerformanceRankSharedProperty(): Properties {

        val properties = Properties()

        return properties
    }

    /**
     * All keys are optional. screen_time is stored as an Int, so it is sent as a number rather
     * than as text.
     */
    fun getWatchLiveCurrentLotProperty(
        auction_id: String? = null, auction_name: String? = null,
        lot_id: String? = null, lot_name: String? = null,
        screen_time: Int? = null, product_id: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        lot_id?.let { properties.putValue(PropertiesID.LOT_ID, it) }
        lot_name?.let { properties.putValue(PropertiesID.LOT_NAME, it) }
        screen_time?.let { properties.putValue(PropertiesID.SCREEN_TIME, it) }
        product_id?.let { properties.putValue(PropertiesID.PRODUCT_ID, it) }

        return properties
    }

    /**
     * Sparse auction-and-lot shape, with no screen_time or product_id.
     */
    fun getShareLiveScreenProperty(
        auction_id: String? = null, auction_name: String? = null,
        lot_id: String? = null, lot_name: String? = null
    ): Properties {

        val properties = Properties()

        auction_id?.let { properties.putValue(PropertiesID.AUCTION_ID, it) }
        auction_name?.let { properties.putValue(PropertiesID.AUCTION_NAME, it) }
        lot_id?.let { properties.putValue(PropertiesID.LOT_ID, it) }
        lot_name?.let { properties.putValue(PropertiesID.LOT_NAME, it) }

        return properties
    }

    /**
     * Each of the five keys appears only when its argument is non-null. uniqueness holds whatever
     * string the caller passes.
     */
    fun getArtworkAddedProperty(
        artwork_id: String? = null, artwork_name: String? = null,
        category_id: String? = null, category_name: String? = null, uniqueness: String? = null
    ): Properties {

        val properties = Properties()

        artwork_id?.let { properties.putValue(PropertiesID.ARTWORK_ID, it) }
        artwork_name?.let { properties.putValue(PropertiesID.ARTWORK_NAME, it) }
        category_id?.let { properties.putValue(PropertiesID.CATEGORY_ID, it) }
        category_name?.let { properties.putValue(PropertiesID.CATEGORY_NAME, it) }
        uniqueness?.let { properties.putValue(PropertiesID.UNIQUENESS, it) }

        return properties
    }

    /**
     * Artist id and name, each written only when non-null.
     */
    fun getArtistAddedProperty(
        artist_id: String? = null, artist_name: String? = null
    ): Properties {

        val properties = Properties()

        artist_id?.let { properties.putValue(PropertiesID.ARTIST_ID, it) }
        artist_name?.let { properties.putValue(PropertiesID.ARTIST_NAME, it) }

        return properties
    }

    /**
     * Artwork keys plus add_block and pricing_model, each optional.
     */
    fun getArtworkEditedProperty(
        artwork_id: String? = null, artwork_name: String? = null,
        add_block: String? = null, pricing_model: String? = null
    ): Properties {

        val properties = Properties()

        artwork_id?.let { properties.putValue(PropertiesID.ARTWORK_ID, it) }
        artwork_name?.let { properties.putValue(PropertiesID.ARTWORK_NAME, it) }
        add_block?.let { properties.putValue(PropertiesID.ADD_BLOCK, it) }
        pricing_model?.let { properties.putValue(PropertiesID.PRICING_MODEL, it) }

        return properties
    }

    /**
     * Artwork id and name, each written only when non-null.
     */
    fun getArtworkDeletedProperty(
        artwork_id: String? = null, artwork_name: String? = null
    ): Properties {

        val properties = Properties()


        artwork_id?.let { properties.putValue(PropertiesID.ARTWORK_ID, it) }
        artwork_name?.let { properties.putValue(PropertiesID.ARTWORK_NAME, it) }

        return properties
    }

    /**
     * The value is stored under the key "artworks_added" as a String, and only when it is
     * non-null.
     */
    fun getMyCollectionViewedProperty(
        artworks_added: String? = null
    ): Properties {

        val properties = Properties()


        artworks_added?.let { properties.putValue(PropertiesID.ARTWORK_ADDED, it) }
        return properties
    }

    /**
     * Artwork id and name, each optional.
     */
    fun getMyArtworkViewedProperty(
        artwork_id: String? = null, artwork_name: String? = null
    ): Properties {

        val properties = Properties()

        artwork_id?.let { properties.putValue(PropertiesID.ARTWORK_ID, it) }
        artwork_name?.let { properties.putValue(PropertiesID.ARTWORK_NAME, it) }

        return properties
    }

    /**
     * Same two optional artwork keys as getMyArtworkViewedProperty.
     */
    fun getMyArtworkExpandedProperty(
        artwork_id: String? = null, artwork_name: String? = null
    ): Properties {

        val properties = Properties()

        artwork_id?.let { properties.putValue(PropertiesID.ARTWORK_ID, it) }
        artwork_name?.let { properties.putValue(PropertiesID.ARTWORK_NAME, it) }

        return properties
    }

    /**
     * Returns the application-wide mUUID value. Every identify call reports this same device_id.
     */
    private fun getDeviceId(): String {
        return LiveAuctionArtApplication.mUUID
    }

    private val appPref: Prefs by inject()

    /**
     * Context resolved from the Toothpick scope by the init block. Every Analytics.with call and
     * getPlatform read it.
     */
    private val appContext: Context by inject()

    /**
     * The boolean resource isTablet decides the platform trait. Android resolves that resource for
     * the current device configuration, so the answer follows whichever resource qualifiers match.
     */
    private fun getPlatform(): String {
        return if (appContext.resources.getBoolean(R.bool.isTablet)) {
            PropertiesValue.ANDROID_TABLET
        } else {
            PropertiesValue.ANDROID_PHONE
        }
    }

    /**
     * Build.DEVICE is the device's design name, which setIdentifyInfo reports after the brand as
     * the device_model trait.
     */
    private fun getDeviceModel(): String {
        return Build.DEVICE
    }

    private fun getDeviceBrand(): String {
        return Build.BRAND
    }

    /**
     * Build.VERSION.RELEASE is the user-visible Android version string, sent as the os_version
     * trait.
     */
    private fun getDeviceOS(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Returns a fixed literal rather than reading package information. The reported app_version
     * therefore changes only when this line is edited.
     */
    private fun getAppVersionName(): String {
        return "3.0.14"
    }

    /**
     * Runs after the delegated properties above have been created, because initialisers run in
     * declaration order. Opening "app scope" and injecting this object is what supplies
     * appContext, so no analytics call works before this block has run.
     */
    init {
        KTP
            .openScope("app scope")
            .inject(this)
    }

}
