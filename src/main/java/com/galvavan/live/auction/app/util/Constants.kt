/*
 * Holds the app's shared compile-time constants: integer codes for handler messages, request
 * threads, list modes, filters and activity requests and results, plus string keys for screens,
 * bundle arguments and intent extras, and server addresses. Nothing here holds state or runs
 * logic. Each value is a const val, which Kotlin inlines into every use site, so callers compare
 * or pass the literal value. Codes are unique only within their own group. Several groups reuse
 * small numbers such as 0 to 4, so a receiver must know which group an incoming integer belongs
 * to.
 */
package com.galvavan.live.auction.app.util

object Constants {

    const val SHOW_SEARCH_FROM_LOT_LIST = 1000
    const val SHOW_SEARCH_FROM_SEARCH_ACTIVITY = 1001
    /**
     * The three search-result origins are 200 to 202, well apart from the 1000 and 1001
     * show-search codes, so the two groups never share a value.
     */
    const val SEARCH_RESULT_TYPE_FROM_SEARCH_FRAGMENT = 200
    const val SEARCH_RESULT_TYPE_FROM_SEARCH_ACTIVITY = 201
    const val SEARCH_RESULT_TYPE_FROM_SETTING_ACTIVITY = 202

    const val DESTINATION_SETTING_TAB = 0
    const val DESTINATION_FAVORITE_TAB = 1

    /**
     * Each handler keeps its codes in its own band of ten: lot list 120 to 125, performance 130 to
     * 132, news 140 to 143 and help 150 to 151.
     */
    const val LOT_LIST_HANDLER_REQUEST_FROM_LIST = 120
    const val LOT_LIST_HANDLER_REQUEST_FROM_ADAPTER = 121
    const val LOT_LIST_HANDLER_REQUEST_SHOW_ALL = 122
    const val LOT_LIST_HANDLER_REQUEST_SHOW_BEST = 123
    const val LOT_LIST_HANDLER_REQUEST_SHOW_WORST = 124
    const val LOT_LIST_HANDLER_REQUEST_SHOW_HIGHLIGHTS = 125

    const val PERFORMANCE_HANDLER_REQUEST_FROM_LIST = 130
    const val PERFORMANCE_HANDLER_REQUEST_FROM_ADAPTER = 131
    const val PERFORMANCE_HANDLER_REQUEST_HORIZONTAL_LISTVIEW_SCROLL_X = 132

    const val NEWS_HANDLER_REQUEST_EXPAND_LAYOUT = 140
    const val NEWS_HANDLER_REQUEST_COLLAPSE_LAYOUT = 141
    const val NEWS_HANDLER_REQUEST_SHOW_NEWS_DETAIL = 142
    /**
     * This is a separate value from NEWS_HANDLER_REQUEST_COLLAPSE_LAYOUT (141), so a check against
     * one of them does not match the other.
     */
    const val NEWS_HANDLER_REQUEST_COLLAPSE_LAYOUT1 = 143

    const val HELP_HANDLER_REQUEST_EXPAND_LAYOUT = 150
    const val HELP_HANDLER_REQUEST_COLLAPSE_LAYOUT = 151

    const val HIGHLIGHT_TYPE_AUCTION_LIST = 1201
    const val HIGHLIGHT_TYPE_LOT_DETAIL = 1202

    /**
     * The modes are not contiguous: 1103 is not assigned, so a mode cannot be derived by adding an
     * offset to MODE_LOT_LIST_ALL.
     */
    const val MODE_LOT_LIST_ALL = 1100
    const val MODE_LOT_LIST_BEST = 1101
    const val MODE_LOT_LIST_WORST = 1102
    const val MODE_LOT_LIST_HIGHLIGHTS = 1104

    /**
     * Thread request codes run without gaps from 1400 to 1418, and WHAT_IS_NEW continues the same
     * run at 1419.
     */
    const val REQUEST_THREAD_AUCTION_LIST = 1400
    const val REQUEST_THREAD_LOT_LIST = 1401
    const val REQUEST_THREAD_LOT_LIST_BEST = 1402
    const val REQUEST_THREAD_SEARCH_ARTIST_IN_AUCTION = 1403
    const val REQUEST_THREAD_SEARCH_ARTIST_RESULT_LOT_IN_AUCTION1 = 1404
    const val REQUEST_THREAD_SEARCH_ARTIST_RESULT_LOT_IN_AUCTION2 = 1405
    const val REQUEST_THREAD_SEARCH_ARTIST_RESULT_LOT_IN_AUCTION3 = 1406
    const val REQUEST_THREAD_LOT_DETAIL = 1407
    const val REQUEST_THREAD_LOT_DETAIL_MATCHING_LOTS = 1408
    const val REQUEST_THREAD_LOT_DETAIL_IMAGE = 1409
    const val REQUEST_THREAD_LOT_DETAIL_IMAGE_ANIMATION = 1410
    const val REQUEST_THREAD_PERFORMANCE_LIST = 1411
    const val REQUEST_THREAD_PERFORMANCE_FILTER = 1412
    const val REQUEST_THREAD_NEWS_LIST = 1413
    const val REQUEST_THREAD_NEWS_REFRESH = 1414
    const val REQUEST_THREAD_SEARCH_AUCTION = 1415
    const val REQUEST_THREAD_NEWS_DETAIL = 1416
    const val REQUEST_THREAD_HELP = 1417
    const val REQUEST_THREAD_MOVE_FIRST_POSITION = 1418
    const val WHAT_IS_NEW = 1419

    const val SEARCH_WORKS_BY_NAME = 1301

    /**
     * Equals the number of index constants below, so an array sized NET_TYPE_NUM (2) has slots 0
     * and 1 for the mobile and wifi indices.
     */
    const val NET_TYPE_NUM = 2
    const val NET_TYPE_INDEX_MOBILE = 0
    const val NET_TYPE_INDEX_WIFI = 1

    /**
     * These durations are Int. Kotlin does not widen Int to Long implicitly, so passing one to a
     * Long parameter needs toLong().
     */
    const val TRANSITION_TIME_IN_MS: Int = 1000
    const val PLAY_TIME_FOR_PROGRESS_DIAL_IN_MS: Int = 500
    const val DELAY_TIME_IN_MS_FOR_EXIT_ACTIVITY_ANIMATION: Int = 600

    /**
     * Aliases TRANSITION_TIME_IN_MS, so both are 1000 and changing the transition time changes
     * this delay too.
     */
    const val DELAY_TIME_IN_MS_TO_REMOVE_FRAGMENT: Int = TRANSITION_TIME_IN_MS


    /**
     * Failure is 0 and success is 1, so any other value returned by the server matches neither
     * constant.
     */
    const val API_RETURN_FAIL_TO_ADD: Int = 0
    const val API_RETURN_SUCCESS_TO_ADD_OR_REMOVE: Int = 1


    // for FragmentHandler Request
    const val FRAGMENT_HANDLER_REQUEST_SHOW_LOT_LIST = 50
    /**
     * Together with the request code above, fragment handler requests run 50 to 63, apart from the
     * home handler's 111 and the 120-and-up handler bands.
     */
    const val FRAGMENT_HANDLER_REQUEST_SHOW_LOT_DETAIL = 51
    const val FRAGMENT_HANDLER_REQUEST_SHOW_AUCTION_LIVE = 52
    const val FRAGMENT_HANDLER_REQUEST_SHOW_SALE_INFO = 53
    const val FRAGMENT_HANDLER_REQUEST_SHOW_MATCHING_LOTS = 54
    const val FRAGMENT_HANDLER_REQUEST_SHOW_SEARCH = 55
    const val FRAGMENT_HANDLER_REQUEST_SHOW_SEARCH_RESULT = 56
    const val FRAGMENT_HANDLER_REQUEST_SHOW_PERFORMANCE = 57
    const val FRAGMENT_HANDLER_REQUEST_SHOW_FILTER = 58
    const val FRAGMENT_HANDLER_REQUEST_SHOW_SETTING_CURRENCY = 59
    const val FRAGMENT_HANDLER_REQUEST_SHOW_CONTACTS = 60
    const val FRAGMENT_HANDLER_REQUEST_SHOW_LOT_LIST_HITHLIGHT = 61
    const val FRAGMENT_HANDLER_REQUEST_REFRESH_FAVORITE = 62
    const val FRAGMENT_HANDLER_REQUEST_DELETE_FAVORITE = 63


    /**
     * The only home handler code, 111, lies outside every other handler band.
     */
    const val HOME_HANDLER_REQUEST_LIST_SELECTION = 111



    // Api Address
    const val url_searchAuctionWithApp: String = "http://prod.sample-host.example/api/v2/m/searchAuctionWithApp"
    /**
     * Each production address ends in its endpoint name under /api/v2/m/. Api.AUCTION_LOTS and
     * Api.NEWS are the same paths as the searchAuctionWithApp and searchNewsListChk addresses.
     */
    const val url_searchInAucAllArtist: String = "http://prod.sample-host.example/api/v2/m/searchInAucAllArtist"
    const val url_searchLotChk: String = "http://prod.sample-host.example/api/v2/m/searchLotChk"
    const val url_searchArtistLot: String = "http://prod.sample-host.example/api/v2/m/searchArtistLot"
    const val url_searchMatchingLotChk: String = "http://prod.sample-host.example/api/v2/m/searchMatchingLotChk"
    const val url_searchNewsListChk: String = "http://prod.sample-host.example/api/v2/m/searchNewsListChk"
    const val url_searchNewsInfoChk: String = "http://prod.sample-host.example/api/v2/m/searchNewsInfoChk"
    const val url_appNotiChk: String = "http://prod.sample-host.example/api/v2/m/appNotiChk"
    const val url_insertShareMsgUsers: String = "http://prod.sample-host.example/api/v2/m/insertShareMsgUsers"
    const val url_insertShareConUsers: String = "http://prod.sample-host.example/api/v2/m/insertShareConUsers"

    // Development server addresses
    const val url_searchAuctionWithApp_dev: String = "http://staging.sample-host-dev.example/api/m/searchAuctionWithApp"
    /**
     * These addresses use /api/m/ without the v2 segment, so switching from the production set
     * changes the path as well as the host.
     */
    const val url_searchInAucAllArtist_dev: String = "http://staging.sample-host-dev.example/api/m/searchInAucAllArtist"
    const val url_searchLotChk_dev: String = "http://staging.sample-host-dev.example/api/m/searchLotChk"
    const val url_searchArtistLot_dev: String = "http://staging.sample-host-dev.example/api/m/searchArtistLot"
    const val url_searchMatchingLotChk_dev: String = "http://staging.sample-host-dev.example/api/m/searchMatchingLotChk"
    const val url_searchNewsListChk_dev: String = "http://staging.sample-host-dev.example/api/m/searchNewsListChk"
    const val url_searchNewsInfoChk_dev: String = "http://staging.sample-host-dev.example/api/m/searchNewsInfoChk"
    const val url_appNotiChk_dev: String = "http://staging.sample-host-dev.example/api/m/appNotiChk"
    const val url_insertShareMsgUsers_dev: String = "http://staging.sample-host-dev.example/api/m/insertShareMsgUsers"
    const val url_insertShareConUsers_dev: String = "http://staging.sample-host-dev.example/api/m/insertShareConUsers"



    /**
     * The source order does not matter. The origins take the values 211 to 214, and the filter
     * kinds below take 220 to 224.
     */
    const val FILTER_TYPE_FROM_SEARCH_RESULT: Int = 212
    const val FILTER_TYPE_FROM_AUCLIST: Int = 211
    const val FILTER_TYPE_FROM_NEWS: Int = 213
    const val FILTER_TYPE_FROM_SEARCH_RESULT_GALLERY: Int = 214

    const val FILTER_TYPE_CATEGORY: Int = 220
    const val FILTER_TYPE_SORT_BY: Int = 221
    const val FILTER_TYPE_AUCTION_HOUSE: Int = 222
    const val FILTER_TYPE_SALE_TYPE: Int = 223
    const val FILTER_TYPE_DEPARTMENTS: Int = 224


    // For Activity
    const val REQUEST_CODE_AUCTION_LIVE_ACTIVITY: Int = 10001
    /**
     * The request codes 10001 to 10017 fit in 16 bits. FragmentActivity requires this for codes
     * passed to startActivityForResult from a fragment.
     */
    const val REQUEST_CODE_SALE_INFO_ACTIVITY: Int = 10002
    const val REQUEST_CODE_FILTER_ACTIVITY: Int = 10003
    const val REQUEST_CODE_CURRENCY_SETTING_ACTIVITY: Int = 10004
    const val REQUEST_CODE_CONTACTS_ACTIVITY: Int = 10005
    const val REQUEST_CODE_PERMISSION_CHECK = 10006
    const val REQUEST_CODE_READ_CONTACTS_PERMISSION_CHECK = 10007
    const val REQUEST_CODE_CHECK_TERMS_AND_CONDITIONS = 10008
    const val REQUEST_CODE_WELCOME_ACTIVITY = 10009
    const val REQUEST_CODE_PERMISSION_ACTIVITY = 10010
    const val REQUEST_CODE_SEND_SMS_ACTIVITY_PERMISSION_CHECK = 10011
    const val REQUEST_CODE_LOT_LIST = 10012
    const val REQUEST_CODE_SEND_EMAIL = 10013
    const val REQUEST_CODE_FAVORITE_REFRESH = 10014
    const val REQUEST_CODE_FAVORITE_DELETE = 10015
    const val REQUEST_CODE_LIVE_AUCTION_DETAIL = 10016
    const val REQUEST_CODE_CHECK_PRIVACY_POLICY = 10017

    /**
     * Lies far outside the 10020 to 10031 range of the other result codes, so a range check on
     * those values does not catch it.
     */
    const val RESULT_CODE_ERROR = 99999

    /**
     * As Android activity result codes, all of these are positive, so none equals RESULT_OK (-1)
     * or RESULT_CANCELED (0).
     */
    const val RESULT_CODE_AUCTION_LIST_REFRESH = 10020

    const val RESULT_CODE_AUCTION_LIVE_ACTIVITY = 10021

    const val RESULT_CODE_SALE_INFO_ACTIVITY = 10022

    const val RESULT_CODE_GO_TO_LOT_LIST = 10023

    const val RESULT_CODE_GO_TO_AUCTION_LIVE = 10024

    const val RESULT_CODE_GO_TO_LOT_DETAIL = 10025

    const val RESULT_CODE_CURRENCY_CHANGED = 10026
    const val RESULT_CODE_SEARCH_DONE = 10027

    const val RESULT_CODE_AGREE_TERMS_AND_CONDITIONS = 10028
    const val RESULT_CODE_AGREE_PRIVACY_POLICY = 10029

    const val RESULT_CODE_START = 10030
    const val RESULT_CODE_AUCTION_END = 10031


    /**
     * CLICK is 251 and BIND is 250, though they are listed in that order. The done, currency and
     * contacts codes follow in steps of ten.
     */
    const val FILTER_CLICK_ITEM = 251
    const val FILTER_BIND_ITEM = 250
    const val FILTER_FRAGMENT_DONE = 260
    const val SETTING_CURRENCY_CLICK_ITEM = 270
    const val CONTACTS_CLICK_ITEM = 280
    /**
     * Sits next to SEARCH_WORKS_BY_NAME (1301) and shares no value with the 1400 thread codes.
     */
    const val DELETE_ITEM_ON_LIST = 1300


    /**
     * These values overlap the next two groups: 3 here equals
     * FUNCTION_FORCE_TO_SET_ON_PUSH_ARTIST_NEWS_FLAGS, and 2 equals
     * FUNCTION_SET_ALL_PUSH_FLAGS_AS_TRUE.
     */
    const val FUNCTION_REFRESH_LISTS_AND_MOVE_TO_ARTISTS: Int = 2
    const val FUNCTION_REFRESH_LISTS_AND_MOVE_TO_WORKS: Int = 3

    const val FUNCTION_SET_FOLLOWED_ARTISTS_BY_IN_CONFIG: Int = 0
    const val FUNCTION_SET_FOLLOWED_WORKS_BY_IN_CONFIG: Int = 1
    const val FUNCTION_FORCE_TO_SET_ON_PUSH_ARTIST_NEWS_FLAGS: Int = 3
    const val FUNCTION_FORCE_TO_SET_ON_PUSH_WORK_NEWS_FLAGS: Int = 4

    /**
     * Uses 0 to 2, the same numbers as the follow-setting group above, so the two groups cannot be
     * told apart by value alone.
     */
    const val FUNCTION_SET_PUSH_FLAGS_BY_IN_CONFIG: Int = 0
    const val FUNCTION_SET_ALL_PUSH_FLAGS_AS_FALSE: Int = 1
    const val FUNCTION_SET_ALL_PUSH_FLAGS_AS_TRUE: Int = 2

    // Request codes for camera / gallery permissions and image picking
    object Code {
        /**
         * Permission and picker codes 1 to 6 are small non-negative numbers, as permission
         * requests require, but they repeat values used by the FUNCTION groups.
         */
        const val ASK_CAMERA_PERMISSION: Int = 1
        const val ASK_GALLERY_PERMISSION: Int = 2

        const val ASK_CAMERA_WRITE_EXTERNAL_STORAGE_PERMISSION: Int = 3
        const val ASK_GALLERY_WRITE_EXTERNAL_STORAGE_PERMISSION: Int = 4

        const val GET_IMAGE_FROM_GALLERY: Int = 5
        const val GET_IMAGE_FROM_CAMERA: Int = 6
    }

    object Util {
        /**
         * As a page size, a limit of 50 means 120 items take three requests of 50, 50 and 20.
         */
        const val LIST_PAGE_LIMIT: Int = 50
        /**
         * Declared as Long, unlike the Int delays above, so it can go to Long parameters without
         * conversion.
         */
        const val REQUEST_DELAY_MILLISECONDS: Long = 500

        /**
         * Category and frame values are compared as exact, case-sensitive text, so "2d" would not
         * match CATEGORY_2D.
         */
        const val CATEGORY_2D = "2D"
        const val CATEGORY_3D = "3D"

        const val WITHOUT_FRAME = "Without frame"
        const val WITH_FRAME = "With frame"
    }

    object Api {
        /**
         * These are relative paths beginning with a slash, so they are appended to a base address.
         * CORPORATE_ACCOUNT lacks the /m/ segment that the others share.
         */
        const val AUCTION_LOTS = "/api/v2/m/searchAuctionWithApp"
        const val FAVORITE_ARTISTS = "/api/v2/m/selectFollowArtist"
        const val FAVORITE_WORKS = "/api/v2/m/selectFollowLot"
        const val NEWS = "/api/v2/m/searchNewsListChk"

        const val CORPORATE_ACCOUNT = "/api/v2/subscription/corporate-account"
        const val FOLLOW_ARTIST = "/api/v2/m/insertFollowArtist"
    }

    object StartScreen {
        /**
         * Screen identifiers are plain strings that match by value.
         */
        const val SIGN_UP = "SIGN_UP"
        const val SIGN_IN = "SIGN_IN"

        const val MY_LIVE_ART = "MY_LIVE_ART"

        const val CREATE_ARTIST = "CREATE_ARTIST"
        const val ADD_ARTWORK = "ADD_ARTWORK"

        const val SELECT_INDEX = "SELECT_INDEX"

        /**
         * The property name differs from its value "ARTWORK_DETAILS". Renaming the property does
         * not change what is sent or matched.
         */
        const val COLLECTABLE_DETAILS = "ARTWORK_DETAILS"
        const val ARTWORK_STATISTIC = "ARTWORK_STATISTIC"

        const val SIMILAR_ARTWORK = "SIMILAR_ARTWORK"

        const val SELECT_IMAGE = "SELECT_IMAGE"
        const val SELECT_ARTIST = "SELECT_ARTIST"

        const val HOME = "HOME"
    }

    object Screen {
        /**
         * Collectable screen names, each equal to its own property name.
         */
        const val COLLECTABLE_PREVIOUS_SALE = "COLLECTABLE_PREVIOUS_SALE"
        const val COLLECTABLE_ACQUIRED = "COLLECTABLE_ACQUIRED"
        const val COLLECTABLE_APPRAISAL = "COLLECTABLE_APPRAISAL"
        const val COLLECTABLE_MANUAL_PRICE = "COLLECTABLE_MANUAL_PRICE"
    }

    object Arguments {
        /**
         * Bundle argument keys differ from the Extra keys, for example ARG_SCREEN and
         * EXTRA_SCREEN, so a value stored under one is not found under the other.
         */
        const val ARG_ARTWORK_SPECIFICATION_SECTION = "ARG_ARTWORK_SPECIFICATION_SECTION"
        const val ARG_SCREEN_TITLE = "ARG_SCREEN_TITLE"
        const val ARG_SCREEN = "ARG_SCREEN"
        const val ARG_MY_COLLECTION_ITEM: String = "ARG_MY_COLLECTION_ITEM"
        const val ARG_IMAGE_URL: String = "ARG_IMAGE_URL"
        const val ARG_PREVIOUS_SALE_ID: String = "ARG_PREVIOUS_SALE_ID"
        const val ARG_APPRAISAL_ID: String = "ARG_APPRAISAL_ID"
        const val ARG_DIMENSION_UNIT: String = "ARG_DIMENSION_UNIT"
    }

    object Extra {
        const val EXTRA_SCREEN_TITLE = "EXTRA_SCREEN_TITLE"
        const val EXTRA_SCREEN = "EXTRA_SCREEN"
        /**
         * The key string is "EXTRA_ARTWORK_ID". Both writer and reader must use this constant, or
         * that same literal, for the lookup to succeed.
         */
        const val EXTRA_COLLECTABLE_ID = "EXTRA_ARTWORK_ID"
        const val EXTRA_ESTIMATE_STATUS = "EXTRA_ESTIMATE_STATUS"
        const val EXTRA_SELECT_INDEX = "EXTRA_SELECT_INDEX"
        const val EXTRA_MY_COLLECTION_ITEM = "EXTRA_MY_COLLECTION_ITEM"

    }

    object ArtworkSpecificationSection {
        /**
         * Specification section names, each equal to its own property name and compared by exact
         * text.
         */
        const val SIGNATURE = "SIGNATURE"
        const val MATERIAL = "MATERIAL"
        const val FRAMING = "FRAMING"
        const val CONDITION = "CONDITION"
        const val DAMAGE = "DAMAGE"
        const val SUBSTRATE = "SUBSTRATE"
        const val SURFACE = "SURFACE"
    }




}
