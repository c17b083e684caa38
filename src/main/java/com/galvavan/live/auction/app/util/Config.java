/*
 * Holds app-wide state behind one lazily created instance: push-notification and permission flags,
 * the selected currency and price type, and lookup tables filled from server arrays (currencies,
 * help, search messages, banners, auction houses, recommended artists). Setters for those tables
 * ignore a null array and otherwise clear and rebuild the stored collection. Getters hand out the
 * stored lists themselves, so callers see later reloads. Price type, the three push flags and the
 * followed artists and works are static and shared. setFilterManager must run before
 * setLocationFilter.
 */
package com.galvavan.live.auction.app.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.models.AllAuction;
import com.galvavan.live.auction.app.models.AllUserFollow;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Artist;
import com.galvavan.live.auction.app.models.ArtistObject;
import com.galvavan.live.auction.app.models.AuctionHouse;
import com.galvavan.live.auction.app.models.AuctionLocation;
import com.galvavan.live.auction.app.models.Banner;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.CurrencyInfo;
import com.galvavan.live.auction.app.models.CurrencyInfoObject;
import com.galvavan.live.auction.app.models.Help;
import com.galvavan.live.auction.app.models.HelpObject;
import com.galvavan.live.auction.app.models.RespLotInfos;
import com.galvavan.live.auction.app.models.SearchMsg;
import com.galvavan.live.auction.app.models.Vendor;
import com.galvavan.live.auction.app.rest.RestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class Config
{

    /**
     * Index order here matches mFlagsPushNotification: slot 0 is "pushYnLot", 1 is "pushYn" and 2
     * is "pushYnNews". The constructor and setFlagsPushNotification loop over this array's length.
     */
    public static final String[] pushNotificationNamesInJson = {"pushYnLot","pushYn","pushYnNews"};

    final public static String APP_TYPE = "android";
    public static final String DEFAULT_SUPPORT_EMAIL = "support@auction-app.example";

    public static final int ACTIVITY_INDEX_LIVE_CAST = 0;
    public static final int ACTIVITY_INDEX_TAB_HOME = 0;
    public static final int ACTIVITY_INDEX_TAB_SEARCH = 1;
    public static final int ACTIVITY_INDEX_TAB_FAVORITE = 2;
    public static final int ACTIVITY_INDEX_TAB_NEWS = 3;
    public static final int ACTIVITY_INDEX_TAB_SETTINGS = 4;
    public static final int ACTIVITY_COUNT = 21;
    private static final String[] mActivityName = new String[ACTIVITY_COUNT];

    public static final int ACTIVITY_INDEX_LOT_LIST = 5;
    public static final int ACTIVITY_INDEX_LOT_DETAIL = 6;
    public static final int ACTIVITY_INDEX_MATCHING_LOTS = 7;
    public static final int ACTIVITY_INDEX_PERFORMANCE = 8;
    public static final int ACTIVITY_INDEX_AUCTION_LIVE = 9;

    public static final int ACTIVITY_INDEX_SALE_INFO = 10;
    public static final int ACTIVITY_INDEX_SEARCH_IN_AUCTION = 11;

    public static final int ACTIVITY_INDEX_SEARCH_RESULT = 12;
    public static final int ACTIVITY_INDEX_NEWS_DETAIL = 13;
    public static final int ACTIVITY_INDEX_HELP = 14;

    public static final int ACTIVITY_INDEX_FILTER = 15;
    public static final int ACTIVITY_INDEX_CURRENCY = 16;
    public static final int ACTIVITY_INDEX_PREMIUM_CALCULATOR = 17;

    public static final int ACTIVITY_INDEX_GALLERY_LOT_DETAIL = 18;
    public static final int ACTIVITY_INDEX_PREMIUM_POPUP = 19;
    public static final int ACTIVITY_INDEX_BANNER_POPUP = 20;
    public static final int ACTIVITY_INDEX_ARTWORK_STATISTIC = 21;
    public static final int ACTIVITY_SEARCH = 23;



    public static final int COLOR_INDEX_GREEN = 1;
    public static final int COLOR_INDEX_RED = 2;
    public static final int COLOR_INDEX_BLUE = 3;

    public static final int EXPENDABLE_ITEM_TYPE_AUCTION = 0;

    public static final int OFFSET_IN_DP = 4+42;

    public static final int PREVIOUS = 0;
    public static final int NEXT = 2;

    public static final int TAB_TYPE_NONE = -1;
    public static final int TAB_TYPE_ALL = 0;
    public static final int TAB_TYPE_BEST = 1;
    public static final int TAB_TYPE_WORST = 2;
    public static final int TAB_TYPE_HIGHLIGHTS = 3;
    public static final int TAB_TYPE_ARTISTS = 4;

    public static final int BANNER_DUPLICATION_FACTOR = 4;
    public static final int BANNER_INTERVAL = 5;
    public static final int BANNER_SHOWING_INDEX = 4;

    public static final int SEARCH_WORKS_BY_NAME = 1;
    public static final long TIME_OUT = Long.MIN_VALUE;

    final public static int MAX_COUNT_OF_HIGHLIGHTS = 10;
    final public static int ACTION_SHOW_HIGHLIGHTS=0;
    final public static int ACTION_FIND_LOT=1;
    final public static int ACTION_AUCTION_LIST_REFRESH=2;
    final public static int ACTION_AUCTION_LIVE_END=3;
    final public static int ACTION_SHOW_LOT_DETAIL=4;
    final public static int ACTION_BY_TAB_HAS_BEEN_CHANGE=5;
    final public static int ACTION_NONE = -1;

    final public static int SHOW_LOT_DETAIL=31;
    final public static int SHOW_MATCHING_LOTS=32;
    final public static int SHOW_AUCTION_LIVE=33;
    final public static int SHOW_SALE_INFO=34;
    final public static int SHOW_PERFORMANCE=35;
    final public static int SHOW_LOT_LIST=36;
    final public static int SHOW_SEARCH_RESULT=37;

    final public static int SHOW_LOT_DETAIL_FOR_GALLERY=38;
    final public static int SHOW_BANNER_POPUP=39;
    final public static int GO_TO_GALLERY=40;
    final public static int DO_NOTHING=30;
    final public static int SHOW_PREMIUM_POPUP=41;



    public static final int PRICE_TYPE_HAMMER = 0;
    public static final int PRICE_TYPE_PREMIUM = 1;

    public static final int END_OF_ANIMATION = 0;
    public static final int END_OF_RELOAD = 1;

    public static final int DELETE_ITEM_ON_LIST = 0;

    public static final int TAB_HAS_BEEN_CHANGED = 0;
    public static final int TAB_HAS_BEEN_MOVED = 1;
    public static final int FILTER_HAS_BEEN_CHANGED = 2;
    public static final int CURRENCY_CODE_IN_SETTINGS_HAS_BEEN_CHANGED = 0;

    public static final int OVERWRITE = 1;

    public static final int EVENT_PRESSED_BUTTON = 0;
    public static final int PRESSED_BUTTON_OKAY = 0;

    /* for progress bar */
    public static final int DURATION_IN_MS_FOR_PROGRESS_DIAL = 200;
    public static final int FIRST_DELAY_IN_MS_FOR_PROGRESS_DIAL = 1000;


    /*****************************************************************************************************************/
    private static boolean mbPushArtist;
    /**
     * These three flags are static but read and written through instance methods, so every caller
     * shares one value.
     */
    private static boolean mbPushNews;
    private static boolean mbPushWork;

    public void setPushWork(boolean mbPushWork) {
        Config.mbPushWork = mbPushWork;
    }

    public void setPushArtist(boolean mbPushArtist) {
        Config.mbPushArtist = mbPushArtist;
    }

    public void setPushNews(boolean mbPushNews) {
        Config.mbPushNews = mbPushNews;
    }

    public boolean isPushWork() {
        return mbPushWork;
    }

    public boolean isPushArtist() {
        return mbPushArtist;
    }

    public boolean isPushNews() {
        return mbPushNews;
    }

    /********************************************************************************************************************/
    //static
    private static int mPriceType = PRICE_TYPE_HAMMER;
    /**
     * Indexed by PRICE_TYPE_HAMMER and PRICE_TYPE_PREMIUM. setPriceType compares against entry 0,
     * and getPriceTypeName reads back by the stored type.
     */
    public static String[] mPriceTypeName = {"hammer", "premium"};
    /**
     * isFollowedArtists and isFollowedWorks read these, treating null or an empty array as nothing
     * followed.
     */
    public static AllUserFollow mFollowedArtists = null;
    public static RespLotInfos mFollowedWorks = null;
    private static Config instance = null;

    /*********************************************************************************************************************/
    //member
    private boolean mbNotificationPermission; /* turned on or off through Android mobile setting */
    private boolean mbGoToAllow; /* if Settings is running for allowing notification permission */
    /**
     * One slot per name in pushNotificationNamesInJson, in the same order.
     */
    private boolean[] mFlagsPushNotification = new boolean[3];

    private AllAuction mAllAuction = null;
    /**
     * Back-press throttle: presses within 400 ms of the last accepted one make isDoubleClick
     * return true.
     */
    public CheckClick mCheckBackPressed = new CheckClick(400);
    private ArrayList<CurrencyInfoObject> mCurrencyInfoTable = new ArrayList<CurrencyInfoObject>();
    private ArrayList<BannerObject> mAuctionBanners = new ArrayList<BannerObject>();


    /**
     * After setBanners loads a non-empty auction list, this field refers to the same list object
     * as mAuctionBanners, shuffled in place.
     */
    private ArrayList<BannerObject> mAuctionBannersDuplicatedAndShuffled = new ArrayList<BannerObject>();
    private ArrayList<BannerObject> mNewsBanners = new ArrayList<BannerObject>();
    private ArrayList<BannerObject> mNewsBannersDuplicatedAndShuffled = new ArrayList<BannerObject>();
    private ArrayList<BannerObject> mLotBanners = new ArrayList<BannerObject>();
    private ArrayList<BannerObject> mLotBannersDuplicatedAndShuffled = new ArrayList<BannerObject>();

    private ArrayList<AuctionHouse> mAuctionHouses = new ArrayList<AuctionHouse>();
    private ArrayList<AuctionLocation> mAuctionLocations = new ArrayList<AuctionLocation>();


    private ArrayList<ArtistObject> mRecommendedArtists = new ArrayList<ArtistObject>();
    private ArrayList<HelpObject> mHelpList = new ArrayList<HelpObject>();
    private HashMap<String, SearchMsg> mSearchMsgMap = new HashMap<String, SearchMsg>();
    private FilterManager mFilterManager = null;
    /**
     * Maps a vendor name to its priority index. setAuctionHousePriority fills it without clearing,
     * so names from an earlier vendor list stay and a repeated name is overwritten.
     */
    private HashMap<String, Integer> mAuctionHousePriority = new HashMap<String, Integer>();
    private String mCurrencyCodeInSettings = null;

    /**************************************************************************************************************/
    

    public void setFlagFavoriteArtistsListChanged(boolean mbFavoriteArtists) {
        this.mbFavoriteArtists = mbFavoriteArtists;
    }

    public boolean isFavoriteArtistsListChanged() {
        return mbFavoriteArtists;
    }

    public void setFlagFavoriteWorksListChanged(boolean mbFavoriteWorks) {
        this.mbFavoriteWorks = mbFavoriteWorks;
    }

    public boolean isFavoriteWorksListChanged() {
        return mbFavoriteWorks;
    }

    private boolean mbFavoriteArtists = false;
    private boolean mbFavoriteWorks = false;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of whichever thread first
     * creates Config. The periodic permission check runs there.
     */
    Handler handler = new Handler();

    /**
     * Callback for the push-settings request sent by the permission check. Every message, whatever
     * its what code, returns false and so is passed on to the Handler's own handleMessage.
     */
    private Handler mApiHandlerForAuction = new Handler(new Handler.Callback()
    {

        @Override
        public boolean handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case 0:
                case 1:
                case 3:
                    break;
            }
            return false;
        }
    });


    public static Config getInstance()
    {
        // The first call creates the object; later calls return that same object.
        if(instance == null) instance = new Config();
        return instance;
    }

    private Config()
    {

        int i;
        for(i = 0; i < Config.pushNotificationNamesInJson.length; i++)
            mFlagsPushNotification[i] = false;
        // Permission starts as on, so the first periodic check that finds it off sends the
        // push-off request.
        setFlagNotificationPermission(true);
        setFlagGoToAllowAtMobileSettings(false);
    }

    public boolean getFlagPushNotification(int index)
    {
        // index must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
        return mFlagsPushNotification[index];
    }

    public int getFlagPushNotificationToInt(int index)
    {
        // Maps the flag to 1 or 0.
        return mFlagsPushNotification[index] ? 1 : 0;
    }

    public void setFlagPushNotification(int index, boolean flag)
    {
        mFlagsPushNotification[index] = flag;
    }

    public void setFlagsPushNotification(boolean flags[])
    {
        int i;
        // Copies only the first three entries, so flags must hold at least that many; extra
        // entries are ignored.
        for(i = 0; i < Config.pushNotificationNamesInJson.length; i++)
            setFlagPushNotification(i, flags[i]);
    }

    public boolean isOnNotificationPermission()
    {
        return mbNotificationPermission;
    }

    public void setFlagNotificationPermission(boolean flag)
    {
        mbNotificationPermission = flag;
    }

    public boolean getFlagGoToAllowAtMobileSettings()
    {
        return mbGoToAllow;
    }

    public void setFlagGoToAllowAtMobileSettings(boolean flag)
    {
        mbGoToAllow = flag;
    }

    public boolean isFollowedWorks()
    {
        // True only when a response is stored and its lot array has at least one entry.
        if(mFollowedWorks == null || mFollowedWorks.getArrLot() == null || mFollowedWorks.getArrLot().length <= 0) return false;
        return true;
    }

    public boolean isFollowedArtists()
    {
        if(mFollowedArtists == null || mFollowedArtists.getUserFollows() == null || mFollowedArtists.getUserFollows().length <= 0) return false;
        return true;
    }

    public void setCurrencyInfoTable(CurrencyInfo currencyInfoTable[])
    {
        // A null array keeps the old table; an empty array clears it.
        if(currencyInfoTable == null) return;

        mCurrencyInfoTable.clear();
        for(CurrencyInfo currencyInfo: currencyInfoTable)
            mCurrencyInfoTable.add(new CurrencyInfoObject(currencyInfo));
    }

    public ArrayList<CurrencyInfoObject> getCurrencyInfoTable()
    {
        return mCurrencyInfoTable;
    }

    public CurrencyInfoObject getCurrencyInfoInTableOrNullByCode(String currencyCode)
    {
        // Linear scan by code; the first match wins.
        for(CurrencyInfoObject currencyInfo: mCurrencyInfoTable)
            if(currencyInfo.getCurrencyCode().equals(currencyCode))
                return currencyInfo;
        // fall back to U.S. Dollars when the code is not in the table
        CurrencyInfo temp = new CurrencyInfo();
        temp.setCodeDesc("U.S. Dollars");
        temp.setCodeName("$");
        temp.setCodeValue("CUR_USD");
        temp.setExchangeRate("100");

        // So this method never returns null. On a miss the caller gets a fresh object that is not
        // stored in the table.
        return new CurrencyInfoObject(temp);
    }

    public CurrencyInfoObject getCurrencyInfoInTableOrNullBySymbol(String currencySymbol)
    {
        for(CurrencyInfoObject currencyInfo: mCurrencyInfoTable)
            if(currencyInfo.getCurrencySymbol().equals(currencySymbol))
                return currencyInfo;
        // Unlike the lookup by code, there is no fallback here: an unknown symbol gives null.
        return null;
    }

    public CurrencyInfoObject getCurrencyInfoInSettingsOrNull()
    {
        // Because the code lookup falls back, this gives the table entry for the saved code
        // (CUR_USD by default) or the built U.S. Dollars object.
        return getCurrencyInfoInTableOrNullByCode(getCurrencyCodeInSettings());
    }

    public void setCurrencyCodeInSettings(String currencyCodeInSettings)
    {
        mCurrencyCodeInSettings = currencyCodeInSettings;
        // Every call is logged to analytics, including one that sets the same code again.
        AnalyticsLog.getInstance().currencyCodeHasBeenChanged(currencyCodeInSettings);
    }

    public String getCurrencyCodeInSettings()
    {
        // Lazily defaults to CUR_USD; this path does not log to analytics.
        if(mCurrencyCodeInSettings == null)
            mCurrencyCodeInSettings = "CUR_USD";
        return mCurrencyCodeInSettings;
    }

    public void setPriceType(String priceType)
    {
        // Case-insensitive match on "hammer". Any other string, e.g. "Premium" or "net", selects
        // premium, and a null argument throws.
        if(priceType.equalsIgnoreCase(mPriceTypeName[PRICE_TYPE_HAMMER]))
        {
            mPriceType = PRICE_TYPE_HAMMER;
            AnalyticsLog.getInstance().hammer();
        }
        else
        {
            mPriceType = PRICE_TYPE_PREMIUM;
            AnalyticsLog.getInstance().premium();
        }
    }

    public int getPriceType()
    {
        return mPriceType;
    }

    public String getPriceTypeName()
    {
        // Reads the name back from the table, so after setPriceType("HAMMER") this returns
        // "hammer".
        return mPriceTypeName[getPriceType()];
    }

    public void setHelpList(Help helpList[])
    {
        if(helpList == null) return;

        mHelpList.clear();
        for(Help help: helpList)
            mHelpList.add(new HelpObject(help));
    }

    public ArrayList<HelpObject> getHelpList()
    {
        return mHelpList;
    }
    public HashMap<String, SearchMsg> getmSearchMsgMap() {
        return mSearchMsgMap;
    }

    public void setmSearchMsgMap(SearchMsg[] mSearchMsgList) {
        if (mSearchMsgList == null) return;
        this.mSearchMsgMap.clear();
        // Keyed by SearchMsg code; if a code repeats, the last entry is kept.
        for (SearchMsg search: mSearchMsgList)
            this.mSearchMsgMap.put(search.getCode(), search);
    }

    public void PeriodicTaskToCheckNotificationPermission()
    {
        // Each run compares the stored permission flag with the system setting, then re-posts
        // itself 330 ms later. The check repeats for as long as the handler's Looper runs, and
        // calling this method again starts a second chain.
        Runnable myRunnable =new Runnable()
        {
            public void run()
            {
                LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
                boolean isOnPermission = app.isNotificationPermissionEnabled();

                // Only a change from on to off acts: it asks the server to turn all three push
                // types off and sets the application's first-notification flag.
                if(isOnNotificationPermission() == true && isOnPermission == false)
                {
                    RestManager.getInstance().setPushNotifications(mApiHandlerForAuction, false, false, false);
                    app.setFirstNotification(true);
                }

                // Stored after the comparison, so the next run compares against this reading.
                setFlagNotificationPermission(isOnPermission);
                handler.postDelayed(this, 330);
            }
        };
        handler.post(myRunnable);
    }

    public void setBanners(Banner[] bannertable)
    {
        // A null array leaves all three lists unchanged.
        if (bannertable == null) return;
        mAuctionBanners.clear();
        mNewsBanners.clear();
        mLotBanners.clear();
        for(int i=0; i<bannertable.length; i++) {
            BannerObject bannerObject = new BannerObject(bannertable[i]);
            // A banner with an empty or null use value goes into no list.
            if(TextUtils.isEmpty(bannerObject.getUseValue())) continue;
            // Each letter is tested separately, so a use value such as "an" puts one banner in
            // both the auction and the news list.
            if (bannerObject.getUseValue().toUpperCase().contains("A"))
                mAuctionBanners.add(bannerObject);
            if (bannerObject.getUseValue().toUpperCase().contains("N"))
                mNewsBanners.add(bannerObject);
            if (bannerObject.getUseValue().toUpperCase().contains("L"))
                mLotBanners.add(bannerObject);
        }
        // Runs after every banner is sorted, so each list is shuffled once.
        duplicateAndShuffleBanners(mAuctionBanners, "A");
        duplicateAndShuffleBanners(mNewsBanners, "N");
        duplicateAndShuffleBanners(mLotBanners, "L");

    }

    public ArrayList<BannerObject> getBanners(String useValue)
    {
        // Case-insensitive. Any other value gives a new empty list that is not tied to stored
        // state.
        if ("A".equalsIgnoreCase(useValue))
            return mAuctionBanners;
        else if ("N".equalsIgnoreCase(useValue))
            return mNewsBanners;
        else if ("L".equalsIgnoreCase(useValue))
            return mLotBanners;

        return new ArrayList<BannerObject>();
    }

    private void duplicateAndShuffleBanners(ArrayList<BannerObject> auctionBannersDuplicatedAndShuffled, String useValue) {
        // An empty list is left alone, and the matching field keeps its earlier reference.
        if (auctionBannersDuplicatedAndShuffled.size() == 0)
            return;
        // Shuffles the passed list in place, then points the matching field at that same list.
        // getBanners and the shuffled getter therefore return one object in one shuffled order.
        Collections.shuffle(auctionBannersDuplicatedAndShuffled);
        if ("A".equalsIgnoreCase(useValue))
            mAuctionBannersDuplicatedAndShuffled = auctionBannersDuplicatedAndShuffled;
        if ("N".equalsIgnoreCase(useValue))
            mNewsBannersDuplicatedAndShuffled = auctionBannersDuplicatedAndShuffled;
        if ("L".equalsIgnoreCase(useValue))
            mLotBannersDuplicatedAndShuffled = auctionBannersDuplicatedAndShuffled;
    }

    public ArrayList<BannerObject> getmAuctionBannersDuplicatedAndShuffled() {
        return mAuctionBannersDuplicatedAndShuffled;
    }

    public ArrayList<BannerObject> getmNewsBannersDuplicatedAndShuffled() {
        return mNewsBannersDuplicatedAndShuffled;
    }

    public ArrayList<BannerObject> getmLotBannersDuplicatedAndShuffled() {
        return mLotBannersDuplicatedAndShuffled;
    }

    public void setAuctionHouses(Vendor[] vendors)
    {
   		if(vendors == null) return;

   		mAuctionHouses.clear();
        for(int i = 0; i < vendors.length; i++)
            mAuctionHouses.add(new AuctionHouse(vendors[i]));
   		// Rebuilt after the list so that priority lookups cover the new vendors.
   		setAuctionHousePriority();
    }

    public ArrayList<AuctionHouse> getAuctionHouses()
    {
        return mAuctionHouses;
    }

    private void setAuctionHousePriority()
    {
        for(AuctionHouse auctionHouse: mAuctionHouses)
            mAuctionHousePriority.put(auctionHouse.getName(), auctionHouse.getAuctionHousePriorityIndex());
    }

    public int getAuctionHousePriority(String auctionHouseName)
    {
        // The name must have been loaded through setAuctionHouses. Otherwise get returns null and
        // unboxing it to int throws NullPointerException.
        return mAuctionHousePriority.get(auctionHouseName);
    }

    public void setRecommendedArtists(Artist []artistList)
    {
        if(artistList == null) return;

        mRecommendedArtists.clear();
        for(int i = 0; i < artistList.length; i++)
            mRecommendedArtists.add(new ArtistObject(artistList[i]));
    }

    public ArrayList<ArtistObject> getRecommendedArtists()
    {
        return mRecommendedArtists;
    }

    public void setAllAuction(AllAuction allAuction)
    {
        mAllAuction = allAuction;
    }

    public AllAuction getAllAuction()
    {
        return mAllAuction;
    }

    public void setFilterManager(ArrayList<AuctionHouse> activatedAuctionHouse)
    {
        // Replaces any earlier filter manager; this must run before setLocationFilter.
        mFilterManager = new FilterManager(activatedAuctionHouse);
    }

    public void setLocationFilter(ArrayList<AuctionLocation> activatedAuctionLocation) {
        // Needs setFilterManager to have run first, since mFilterManager starts as null.
        mFilterManager.initializeLocationFilter(activatedAuctionLocation);
    }

    public FilterManager getFilterManager()
    {
        return mFilterManager;
    }

    public String getActivityNameAsTheySay(int activityIndex)
    {
        String activityName;
        // Only five screen indices have names; every other index, including the tab screens, gives
        // an empty string.
        if(activityIndex == Config.ACTIVITY_INDEX_LOT_LIST)
            activityName = "lot list";
        else if(activityIndex == Config.ACTIVITY_INDEX_LOT_DETAIL) activityName = "lot detail";
        else if(activityIndex == Config.ACTIVITY_INDEX_MATCHING_LOTS) activityName = "matching list";
        else if(activityIndex == Config.ACTIVITY_INDEX_PERFORMANCE) activityName = "rank detail";
        else if(activityIndex == Config.ACTIVITY_INDEX_AUCTION_LIVE) activityName = "salesroom";
        else activityName = "";
        return activityName;
    }
}
