/*
 * Builds analytics events for screens and user actions and hands each one to the application
 * object as a category, a type and a data string. One lazily created instance holds the
 * application reference. Every public method picks constants from the three groups below, often
 * appends an id, name or code to a data prefix, and makes a single sendEventMessage call. The
 * banner methods are the exception: they send nothing when the banner type does not match. Many
 * methods take the category from the caller, so the same action can be logged under different
 * screens.
 */
package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;

public class AnalyticsLog {
	/**
	 * Created on the first getInstance() call and reused by every later call.
	 */
	private static AnalyticsLog instance;
	/**
	 * Read once, when the single instance is built, so every event goes through the application
	 * object returned at that moment.
	 */
	private LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();

	/**
	 * Event categories, passed as the first argument to sendEventMessage; several methods take the
	 * category from the caller instead.
	 */
	public static final String CATEGORY_INITIAL = "initial";
	public static final String CATEGORY_APP_STATUS = "app status";
	public static final String CATEGORY_HOME = "auction list";
	public static final String CATEGORY_SEARCH = "searching artist";
	public static final String CATEGORY_FAVORITE = "fav";
	public static final String CATEGORY_NEWS = "news";
	public static final String CATEGORY_SETTINGS = "user";
	public static final String CATEGORY_PERFORMANCE_RANK = "rank detail";
	public static final String CATEGORY_LOT_LIST = "lot list";
	public static final String CATEGORY_LOT_DETAIL = "lot detail";
	public static final String CATEGORY_MATCHING_LOTS = "matching list";
	public static final String CATEGORY_SALE_INFO = "sale info";
	public static final String CATEGORY_SALES_ROOM = "salesroom";
	public static final String CATEGORY_POPUP_PREMIUM = "popup premium";
	public static final String CATEGORY_POPUP_BANNER = "popup banner";


	/**
	 * Event types, passed as the second argument; goHighlight is the one method that takes its
	 * type from the caller instead.
	 */
	public static final String TYPE_START = "start";
	public static final String TYPE_PAUSE = "pause";
	public static final String TYPE_RESUME = "resume";
	public static final String TYPE_AUCTION = "auction";
	public static final String TYPE_NEWS = "news";
	public static final String TYPE_LIST = "list";
	public static final String TYPE_WORKS = "works";
	public static final String TYPE_ARTISTS = "artists";
	public static final String TYPE_USER = "user";
	public static final String TYPE_HELP = "help";
	public static final String TYPE_FEEDBACK = "feedback";
	public static final String TYPE_BANNER = "banner";
	public static final String TYPE_BANNER_NONE = "banner none";
	public static final String TYPE_BANNER_URL = "banner url";
	public static final String TYPE_BANNER_POPUP = "banner popup";
	public static final String TYPE_BANNER_EMAIL = "banner email";
	public static final String TYPE_CURRENCY = "currency";
	public static final String TYPE_PRICE = "price";
	public static final String TYPE_LOT = "lot";
	public static final String TYPE_SEARCH = "search";
	public static final String TYPE_MATCHING = "matching";
	public static final String TYPE_GALLERY = "gallery";
	public static final String TYPE_SHARE = "share";
	public static final String TYPE_PERFORMANCE_RANK = "rank";
	public static final String TYPE_PREVIOUS = "prev";
	public static final String TYPE_NEXT = "next";
	public static final String TYPE_LIVE = "live";
	public static final String TYPE_FILTER = "filter";
	public static final String TYPE_PREMIUM_POPUP = "premium popup";
	public static final String TYPE_PREMIUM_PURCHASE = "premium purchase";
	public static final String TYPE_PREMIUM_RESTORE = "premium restore";


	/**
	 * Data strings, passed last; those ending in " - " are prefixes that methods complete with an
	 * id, a name or a code, and the rest are sent as they are.
	 */
	public static final String UDATA_INITIAL = "initial settings - ";
	public static final String UDATA_START_APP = "start app";
	public static final String UDATA_SLEEP_MODE = "sleep mode";
	public static final String UDATA_RESUME_APP = "resume app";
	public static final String UDATA_AUCTION_LIST_VIEW = "auction_list_view";
	public static final String UDATA_START_TO_SEARCH_VIEW = "start to search view";
	public static final String UDATA_WORK_LIST_VIEW = "workslist view";
	public static final String UDATA_ARTIST_LIST_VIEW = "artistslist view";
	public static final String UDATA_NEWS_VIEW = "news view";
	public static final String UDATA_USER_VIEW = "user view";
	public static final String UDATA_HELP_LIST_VIEW = "help list view";
	public static final String UDATA_SEND_FEEDBACK = "send feedback";
	public static final String UDATA_CURRENCY_CODE = "currency - ";
	public static final String UDATA_GO_LOT_LIST = "go lot list - ";
	public static final String UDATA_HAMMER = "price - hammer";
	public static final String UDATA_PREMIUM = "price - premium";
	public static final String UDATA_GO_LOT_DETAIL = "go lot detail - ";
	public static final String UDATA_SEARCHING_ARTIST_VIEW = "searching artist view";
	public static final String UDATA_SHOW_GALLERY = "show gallery - ";
	public static final String UDATA_GO_GALLERY = "go gallery - ";
	public static final String UDATA_GO_MATCHING_LIST = "go matching list - ";
	public static final String UDATA_MAKE_URL_TO_SHARE_AUCTION = "make url to share auction - ";
	public static final String UDATA_MAKE_URL_TO_SHARE_LOT = "make url to share lot - ";
	public static final String UDATA_MAKE_URL_TO_SHARE_MATCHING = "make url to share matching - ";
	public static final String UDATA_MAKE_URL_TO_SHARE_RANK = "make url to share rank - ";
	public static final String UDATA_TRY_TO_SHARE_LOT = "try to share lot - ";
	public static final String UDATA_TRY_TO_SHARE_AUCTION = "try to share auction - ";
	public static final String UDATA_SEND_SMS_OF_SHARE_AUCTION = "send sms of share auction - ";
	public static final String UDATA_SEND_SMS_OF_SHARE_LOT = "send sms of share lot - ";
	public static final String UDATA_SEND_SMS_OF_SHARE_MATCHING = "send sms of share matching - ";
	public static final String UDATA_SEND_SMS_OF_SHARE_RANK = "send sms of share rank - ";
	public static final String UDATA_TRY_TO_SHARE_PERFORMANCE_RANK = "try to share rank - ";
	public static final String UDATA_TRY_TO_SHARE_MATCHING = "try to share matching - ";
	public static final String UDATA_GO_HIGHLIGHT = "go highlight - ";
	public static final String UDATA_OPEN_AUCTION_FILTER = "open auction filter";
	public static final String UDATA_GO_PREVIOUS_PAGE = "go previous page";
	public static final String UDATA_GO_NEXT_PAGE = "go next page";
	public static final String UDATA_GO_BANNER = "go banner - ";
	public static final String UDATA_GO_NEWS_DETAIL = "go news detail - ";
	public static final String UDATA_NEWS_DETAIL_VIEW = "news  detail view";
	public static final String UDATA_SHOW_BANNER = "show banner - ";
	public static final String UDATA_FILTER = "filter - ";
	public static final String UDATA_FILTER_ALL = "filter - all";
	public static final String UDATA_FILTER_MARKET = "filter - market";
	public static final String UDATA_FILTER_EXHIBITION = "filter - exhibition";
	public static final String UDATA_PERFORMANCE_RANK = "rank - ";
	public static final String UDATA_GO_TO_LOT_LIST = "go to lot list";
	public static final String UDATA_WATCH_LIVE = "watch live - ";
	public static final String UDATA_SALES_ROOM_VIEW = "salesroom view - ";


	/**
	 * Private, so instances come only from getInstance().
	 */
	private AnalyticsLog() {
	}

	/**
	 * Creates the instance on first use and returns that same object on every later call.
	 */
	public static AnalyticsLog getInstance() {
		if (instance == null)
			instance = new AnalyticsLog();
		return instance;
	}


	/**
	 * Joins both values after the prefix with a comma, so initial("en", "USD") sends "initial
	 * settings - en, USD".
	 */
	public void initial(String language, String currency) {
		app.sendEventMessage(CATEGORY_INITIAL, TYPE_USER, UDATA_INITIAL + language + ", " + currency);
	}

	/**
	 * Sends a fixed category, type and data triple; the other tab methods follow the same pattern
	 * with their own constants.
	 */
	public void tabHome() {
		app.sendEventMessage(CATEGORY_HOME, TYPE_AUCTION, UDATA_AUCTION_LIST_VIEW);
	}

	public void tabSearch() {
		app.sendEventMessage(CATEGORY_SEARCH, TYPE_SEARCH, UDATA_START_TO_SEARCH_VIEW);
	}

	public void tabFavoriteWorks() {
		app.sendEventMessage(CATEGORY_FAVORITE, TYPE_WORKS, UDATA_WORK_LIST_VIEW);
	}

	public void tabFavoriteArtists() {
		app.sendEventMessage(CATEGORY_FAVORITE, TYPE_ARTISTS, UDATA_ARTIST_LIST_VIEW);
	}

	public void tabNews() {
		app.sendEventMessage(CATEGORY_NEWS, TYPE_LIST, UDATA_NEWS_VIEW);
	}

	public void tabSettings() {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_USER, UDATA_USER_VIEW);
	}

	/**
	 * Help and feedback are logged under the user settings category, each with its own type.
	 */
	public void helpList() {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_HELP, UDATA_HELP_LIST_VIEW);
	}

	public void feedback() {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_FEEDBACK, UDATA_SEND_FEEDBACK);
	}

	/**
	 * Appends the code to the prefix, so "EUR" gives "currency - EUR".
	 */
	public void currencyCodeHasBeenChanged(String currencyCode) {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_CURRENCY, UDATA_CURRENCY_CODE + currencyCode);
	}

	/**
	 * The app lifecycle events share the app status category; pause sends the sleep mode data
	 * string.
	 */
	public void start() {
		app.sendEventMessage(CATEGORY_APP_STATUS, TYPE_START, UDATA_START_APP);
	}

	public void resume() {
		app.sendEventMessage(CATEGORY_APP_STATUS, TYPE_RESUME, UDATA_RESUME_APP);
	}

	public void pause() {
		app.sendEventMessage(CATEGORY_APP_STATUS, TYPE_PAUSE, UDATA_SLEEP_MODE);
	}

	/**
	 * Both price choices log under the settings category with the price type and differ only in
	 * their data string.
	 */
	public void hammer() {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_PRICE, UDATA_HAMMER);
	}

	public void premium() {
		app.sendEventMessage(CATEGORY_SETTINGS, TYPE_PRICE, UDATA_PREMIUM);
	}

	/**
	 * Takes the category from the caller and wraps the lot order, so showGallery(c, "Owner", 12)
	 * sends "show gallery - Owner (lot: 12)".
	 */
	public void showGallery(String category, String galleryOwnerName, int lotOrder) {
		app.sendEventMessage(category, TYPE_GALLERY, UDATA_SHOW_GALLERY + galleryOwnerName + " (lot: " + lotOrder + ")");
	}
	/**
	 * Logs under the search category with only the numeric artist index after the prefix, so 3
	 * gives "show gallery - 3".
	 */
	public void showGalleryWithArtistIndex(int artistIndex) {
		app.sendEventMessage(CATEGORY_SEARCH, TYPE_GALLERY, UDATA_SHOW_GALLERY + artistIndex);
	}

	/**
	 * Same data format as showGallery, but the category is fixed to lot detail.
	 */
	public void goGallery(String galleryOwnerName, int lotOrder) {
		app.sendEventMessage(CATEGORY_LOT_DETAIL, TYPE_GALLERY, UDATA_GO_GALLERY + galleryOwnerName + " (lot: " + lotOrder + ")");
	}

	public void goGalleryWithArtistIndex(int artistIndex) {
		app.sendEventMessage(CATEGORY_SEARCH, TYPE_GALLERY, UDATA_GO_GALLERY + artistIndex);
	}

	/**
	 * Appends the lot order only, so 5 gives "go matching list - 5".
	 */
	public void goMatchingList(int lotOrder) {
		app.sendEventMessage(CATEGORY_LOT_DETAIL, TYPE_MATCHING, UDATA_GO_MATCHING_LIST + lotOrder);
	}

	/**
	 * The share methods below all use TYPE_SHARE with a caller-given category and differ only in
	 * the prefix placed before the id.
	 */
	public void makeUrlToShareAuction(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_MAKE_URL_TO_SHARE_AUCTION	+ idAuction);
	}

	public void makeUrlToShareLot(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_MAKE_URL_TO_SHARE_LOT + idLotV);
	}

	public void makeUrlToShareMatching(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_MAKE_URL_TO_SHARE_MATCHING + idLotV);
	}

	public void makeUrlToShareRank(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_MAKE_URL_TO_SHARE_RANK + idAuction);
	}

	/**
	 * The try-to-share prefixes here and the send-sms prefixes further down log different steps
	 * for the same ids.
	 */
	public void tryToShareLot(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_TRY_TO_SHARE_LOT + idLotV);
	}

	public void tryToShareAuction(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_TRY_TO_SHARE_AUCTION + idAuction);
	}

	public void tryToShareMatching(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_TRY_TO_SHARE_MATCHING	+ idLotV);
	}

	public void tryToSharePerformanceRank(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_TRY_TO_SHARE_PERFORMANCE_RANK	+ idAuction);
	}

	public void sendSmsOfShareAuction(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_SEND_SMS_OF_SHARE_AUCTION + idAuction);
	}

	public void sendSmsOfShareLot(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_SEND_SMS_OF_SHARE_LOT + idLotV);
	}

	public void sendSmsOfShareMatching(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_SEND_SMS_OF_SHARE_MATCHING + idLotV);
	}

	public void sendSmsOfShareRank(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_SHARE, UDATA_SEND_SMS_OF_SHARE_RANK + idAuction);
	}

	/**
	 * Navigation events take the category from the caller; lot detail uses TYPE_LOT, while the lot
	 * list uses TYPE_AUCTION.
	 */
	public void goLotDetail(String category, int idLotV) {
		app.sendEventMessage(category, TYPE_LOT, UDATA_GO_LOT_DETAIL + idLotV);
	}

	public void goLotList(String category, int idAuction) {
		app.sendEventMessage(category, TYPE_AUCTION, UDATA_GO_LOT_LIST + idAuction);
	}

	/**
	 * typeFilter is sent unchanged as the event type, so it need not be one of the TYPE_
	 * constants.
	 */
	public void goHighlight(String category, String typeFilter, int idLotV) {
		app.sendEventMessage(category, typeFilter, UDATA_GO_HIGHLIGHT + idLotV);
	}

	/**
	 * Opening the auction filter and paging the auction list are fixed to the auction list
	 * category.
	 */
	public void openAuctionFilter() {
		app.sendEventMessage(CATEGORY_HOME, TYPE_FILTER, UDATA_OPEN_AUCTION_FILTER);
	}

	public void goPreviousPageInAuctionList() {
		app.sendEventMessage(CATEGORY_HOME, TYPE_AUCTION, UDATA_GO_PREVIOUS_PAGE);
	}

	public void goNextPageInAuctionList() {
		app.sendEventMessage(CATEGORY_HOME, TYPE_AUCTION, UDATA_GO_NEXT_PAGE);
	}

	/**
	 * Generic paging versions use the caller's category with TYPE_PREVIOUS or TYPE_NEXT, but the
	 * same data strings as the auction list paging methods.
	 */
	public void goPreviousPage(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_PREVIOUS, UDATA_GO_PREVIOUS_PAGE);
	}

	public void goNextPage(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_NEXT, UDATA_GO_NEXT_PAGE);
	}

	/**
	 * Chooses the type from bannerType ignoring case, so "url" and "URL" both map to
	 * TYPE_BANNER_URL; any other value, including null, sends nothing.
	 */
	public void goBanner(String strCategory, String bannerType, int idAdvertising) {
		if ("NONE".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_NONE, UDATA_GO_BANNER + idAdvertising);
		} else if ("URL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_URL, UDATA_GO_BANNER + idAdvertising);
		} else if ("POPUP".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_POPUP, UDATA_GO_BANNER + idAdvertising);
		}
	}

	/**
	 * Appends the id after the news detail prefix and logs it as a news list event.
	 */
	public void goNewsDetail(int idAdvertising) {
		app.sendEventMessage(CATEGORY_NEWS, TYPE_LIST, UDATA_GO_NEWS_DETAIL + idAdvertising);
	}

	/**
	 * Uses the same mapping as goBanner but with the show prefix; only NONE, URL and POPUP are
	 * recognised.
	 */
	public void showBanner(String strCategory, String bannerType, int idAdvertising) {
		if ("NONE".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_NONE, UDATA_SHOW_BANNER + idAdvertising);
		} else if ("URL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_URL, UDATA_SHOW_BANNER + idAdvertising);
		} else if ("POPUP".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(strCategory, TYPE_BANNER_POPUP, UDATA_SHOW_BANNER + idAdvertising);
		}
	}

	/**
	 * These three send fixed filter data strings under the caller's category.
	 */
	public void filterAll(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_FILTER, UDATA_FILTER_ALL);
	}

	public void filterMarket(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_FILTER, UDATA_FILTER_MARKET);
	}

	public void filterExhibition(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_FILTER, UDATA_FILTER_EXHIBITION);
	}

	/**
	 * Appends filterName as given, keeping its case.
	 */
	public void filters(String strCategory, String filterName) {
		app.sendEventMessage(strCategory, TYPE_FILTER, UDATA_FILTER + filterName);
	}

	/**
	 * Lower-cases filterName before appending, so it must not be null; filter(c, "Market") sends
	 * the same data as filterMarket(c).
	 */
	public void filter(String strCategory, String filterName) {
		app.sendEventMessage(strCategory, TYPE_FILTER, UDATA_FILTER + filterName.toLowerCase());
	}

	/**
	 * Appends the auction id to the rank prefix under the caller's category.
	 */
	public void performanceRank(String strCategory, int idAuction) {
		app.sendEventMessage(strCategory, TYPE_PERFORMANCE_RANK, UDATA_PERFORMANCE_RANK + idAuction);
	}

	public void newsDetailView() {
		app.sendEventMessage(CATEGORY_NEWS, TYPE_NEWS, UDATA_NEWS_DETAIL_VIEW);
	}

	public void searchingArtistView() {
		app.sendEventMessage(CATEGORY_SEARCH, TYPE_SEARCH, UDATA_SEARCHING_ARTIST_VIEW);
	}

	/**
	 * Sends a fixed data string with no id, unlike goLotList.
	 */
	public void gotoLotList(String strCategory) {
		app.sendEventMessage(strCategory, TYPE_LOT, UDATA_GO_TO_LOT_LIST);
	}

	/**
	 * Live events use TYPE_LIVE; watchLive lets the caller pick the category, while salesRoom is
	 * fixed to the salesroom category.
	 */
	public void watchLive(String strCategory, int auctionIdx) {
		app.sendEventMessage(strCategory, TYPE_LIVE, UDATA_WATCH_LIVE + auctionIdx);
	}

	public void salesRoom(int auctionIdx) {
		app.sendEventMessage(CATEGORY_SALES_ROOM, TYPE_LIVE, UDATA_SALES_ROOM_VIEW + auctionIdx);
	}

	/**
	 * Reuses the banner prefix but follows it with the mobile user index string from the
	 * application object, not a banner id.
	 */
	public void goPremiumPopup(String category) {
		app.sendEventMessage(category, TYPE_PREMIUM_POPUP, UDATA_GO_BANNER + LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString());
	}

	/**
	 * Purchase and restore send the mobile user index string as the whole data value, with no
	 * prefix.
	 */
	public void tryPremiumPurchase() {
		app.sendEventMessage(CATEGORY_POPUP_PREMIUM, TYPE_PREMIUM_PURCHASE, LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString());
	}

	public void tryPremiumRestore() {
		app.sendEventMessage(CATEGORY_POPUP_PREMIUM, TYPE_PREMIUM_RESTORE, LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString());
	}

	/**
	 * Pop-up banners always use the pop-up banner category and recognise NONE, URL and EMAIL, not
	 * POPUP; any other value, including null, sends nothing.
	 */
	public void showPopUpBanner(String bannerType, int idAdvertising) {
		if ("NONE".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_NONE, UDATA_SHOW_BANNER + idAdvertising);
		} else if ("URL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_URL, UDATA_SHOW_BANNER + idAdvertising);
		} else if ("EMAIL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_EMAIL, UDATA_SHOW_BANNER + idAdvertising);
		}
	}

	/**
	 * Uses the same mapping as showPopUpBanner, with the go prefix in place of the show prefix.
	 */
	public void goPopUpBanner(String bannerType, int idAdvertising) {
		if ("NONE".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_NONE, UDATA_GO_BANNER + idAdvertising);
		} else if ("URL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_URL, UDATA_GO_BANNER + idAdvertising);
		} else if ("EMAIL".equalsIgnoreCase(bannerType)) {
			app.sendEventMessage(CATEGORY_POPUP_BANNER, TYPE_BANNER_EMAIL, UDATA_GO_BANNER + idAdvertising);
		}
	}
}
