/*
 * Acts as the process-wide application object: at startup it reads cached settings, builds or
 * reloads a persistent device UUID, gathers device, version and country details, and starts
 * dependency injection, analytics, deep-link and authentication services in a fixed order. Other
 * code reaches it through getInstance() and uses it as a facade over the default
 * SharedPreferences, where most flags are stored as Y/N strings or booleans. Writes to the
 * currency and price-display keys also refresh static caches and the Config singleton, so
 * in-memory settings match what is stored. It also sends usage events to Firebase and to the REST
 * backend, maps vendor codes to logo drawables, and opens prefilled support email drafts.
 */
package com.galvavan.live.auction.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.rx.RxAmplify;
import com.galvavan.live.auction.app.di.module.AppModule;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Artist;
import com.galvavan.live.auction.app.models.ArtistObject;
import com.galvavan.live.auction.app.models.CurrencyInfo;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.rest.RestService;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.NotificationsUtils;
import com.galvavan.live.auction.app.util.Util;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.segment.analytics.Analytics;
import com.segment.analytics.android.integrations.branch.BranchIntegration;
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration;

import io.branch.referral.Branch;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toothpick.configuration.Configuration;
import toothpick.ktp.KTP;

public class LiveAuctionArtApplication extends Application {
    public static boolean MODE_DEBUG = false;
    public static boolean MODE_LOG_VISIBLE;
    public final static boolean LOGMSG_VISIBLE = false;
    public final static String SERVER_URL = "http://app.server.example/";

    private static final LogMsg mLogMsg = LogMsg.getInstance();
    private static LiveAuctionArtApplication appInstance;

    /**
     * Returns the instance that onCreate stores in appInstance; onCreate sets it first, so any
     * later caller gets the running application object.
     */
    public static LiveAuctionArtApplication getInstance() {
        if(appInstance == null) {
            appInstance = new LiveAuctionArtApplication();
        }

        return appInstance;
    }

    /**
     * Does nothing when isOnline() reports no connection. Otherwise the same four values go to two
     * places: a Firebase "laa_log" event and an asynchronous REST call whose success is ignored
     * and whose failure is only logged. The Firebase handle is fetched on first use and then
     * reused.
     */
    public void sendEventMessage(String uuid, String category, String type, String udata) {
        if(!isOnline()) {
            return;
        }

        if(mFirebaseAnalytics == null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);     // Key to identity
        bundle.putString("category", category);
        bundle.putString("type", type);     // Operation
        bundle.putString("udata", udata);   // Custom data
        mFirebaseAnalytics.logEvent("laa_log", bundle);

        // enqueue runs the request off the calling thread, so this method returns before the
        // server answers.
        RestService.api().userInfoLog(uuid, category, type, udata).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) { }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                mLogMsg.e(t); // error
            }
        });
    }

    public String appVersion = "";
    public String platform = "";
    public String countryCode = "";
    public String countryName = "";
    public String deviceModel = "";
    public String deviceVersion = "";
    private boolean isPhone = true;
    public boolean isKr = true;
    /**
     * Static caches of the chosen currency code and price-display mode. onCreate loads them from
     * preferences and setPref refreshes them, falling back to the matching Default constants when
     * nothing is stored.
     */
    private static String mMyCurrencyCodeValue = "CUR_USD";
    public static final String mMyCurrencyCodeValueDefault = "CUR_USD";
    private static String mShowPriceIn = "hammer";
    public static final String mShowPriceInDefault = "hammer";
    private static CurrencyInfo mMyCurrencyInfo = null;
    public static ArrayList<CurrencyInfo> mCurrencyInfos = null;


    public static final int DB_VERSION = 1;
    public final static String DB_NAME = "laa_db.db";
    public final static String TABLE_CONTACTS = "contacts";

    public final String WIFI_STATE = "WIFE";
    public final String MOBILE_STATE = "MOBILE";
    public final String NONE_STATE = "NONE";

    /**
     * Preference keys. Agreement, privacy-policy and shortcut flags go through the boolean
     * helpers, and the other keys this class uses are stored as strings through setPref/getPref.
     */
    public static final String PREF_KEY_NOTIFICATION_IDX = "noti_idx";
    public static final String PREF_KEY_PUSH_USER_IDX = "push_user_idx";
    public static final String PREF_KEY_USER_IDX = "user_idx";
    public static final String PREF_KEY_REG_ID = "registration_id";
    public static final String PREF_KEY_COOKIE_NAME = "cookie_name";
    public static final String PREF_KEY_RECOM_ARTIST = "recom_artist";
    public static final String PREF_KEY_PUSH_NEW_ARTISTSL = "push_new_artists";
    public static final String PREF_KEY_FAVORITE_ARTIST_NEW = "favorite_artist_new";
    public static final String PREF_KEY_FAVORITE_ARTIST_NEED_CHECK = "favorite_artist_check";
    public static final String PREF_KEY_CURRENCY_CODE_VALUE = "code_value";
    public static final String PREF_KEY_SHOW_PRICE_IN = "show_price_in";
    public static final String PREF_KEY_ALLOW_SHARE = "allow_share";
    public static final String PREF_KEY_FIRST_NOTI = "first_noti";
    public static final String PREF_KEY_NOTICE_NEED_CHECK = "notice_check";
    public static final String PREF_KEY_NOTICE_TEXT = "notice_text";
    public static final String PREF_KEY_AGREE = "agree";
    public static final String PREF_KEY_PRIVACY_POLICY_AGREE = "privacy_policy_agree";
    public static final String PREF_KEY_ADD_SHORTCUT = "add_shortcut_new";
    public static final String PREF_KEY_ALLOW_PUSH = "allow_push";
    public static final String PREF_KEY_SEND_CONTACTS = "send_contacts";
    public static final String PREF_KEY_IS_RESUME = "is_resume";
    public static final String PREF_KEY_SUPPORT_EMAIL = "support_email";
    public static final String PREF_KEY_PREMIUM_PLAN_IMAGE = "premium_plan_image";
    public static final String PREF_KEY_NEWS_COUNT = "news_count";
    public static final String PREF_KEY_NEED_NEWS_READ = "need_news_read";



    public static String SENDER_ID = "YOUR_SENDER_ID";
    public static String SERVER_CAST_TYPE = "live";


    /**
     * Preference key under which the device UUID is kept across launches.
     */
    private static final String CACHE_DEVICE_ID = "CacheDeviceID";
    public SharedPreferences mPref = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Tracker mTracker;
    private final String trackingId = "YOUR_TRACKING_ID";


    /**
     * Device UUID set once in onCreate. It is the default uuid for sendEventMessage and the
     * "System Key" line in support emails.
     */
    public static String mUUID = "";

    /**
     * Reads the user index, push index and registration id from preferences and sends them with
     * the device fields filled in by onCreate. It should only be called after onCreate, or those
     * fields are still empty strings.
     */
    public void syncUserInfo(final Handler handler) {
        mLogMsg.e("UserInfo: user index >>>>> " + getMobileUserIndexAsString());
        mLogMsg.e("UserInfo: push user index >>>>> " + getPushUserIndexAsString());
        mLogMsg.e("UserInfo: registration id >>>>> " + getRegIdAndDeviceToken());
        mLogMsg.e("UserInfo: uuid >>>>> " + mUUID);

        RestManager.getInstance()
                .syncUserInfo(handler, getMobileUserIndexAsString(), appVersion, deviceVersion,
                                platform, mUUID, countryCode, countryName, deviceModel, getPushUserIndexAsString(), getRegIdAndDeviceToken());
    }

    /**
     * Returns the cached UUID when one is stored. Otherwise it derives a name-based UUID from
     * ANDROID_ID, then from the telephony device id, and only as a last resort makes a random one.
     * Because mPref is read here, onCreate must assign it before calling this.
     */
    private String GetDeviceUUID() {
        String uniqueID = "";
        UUID uuid;

        uniqueID = mPref.getString(CACHE_DEVICE_ID, "");
        if(uniqueID != "") {
            // A stored string that is not a valid UUID makes UUID.fromString throw
            // IllegalArgumentException.
            uuid = UUID.fromString(uniqueID);
        } else {
            final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            try {
                if (!TextUtils.isEmpty(androidId)) {
                    // nameUUIDFromBytes is deterministic, so the same ANDROID_ID gives the same
                    // UUID even after the cached value is lost.
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf-8"));
                } else {
                    final String deviceId = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    uuid = (deviceId != null) ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf-8")) : UUID.randomUUID();
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported on the platform, so this wrap only satisfies the
                // checked exception.
                throw new RuntimeException(e);
            }
        }

        // Save and return
        mPref.edit().putString(CACHE_DEVICE_ID, uuid.toString()).apply();
        // The value is written back on every call, including when it came from the cache.
        return uuid.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance() returns this object during the rest of
        // startup.
        appInstance = this;
        appVersion = getAppVersion(this);
        // isPhone() and isKr() only read resources, so they can run before mPref exists.
        isPhone = isPhone();
        isKr = isKr();

        mLogMsg.d("onCreate isPhone --> " + isPhone);
        mLogMsg.e("onCreate isKr --> " + isKr);

        // Every preference helper below depends on mPref, so it must be set before GetDeviceUUID
        // and getPref are called.
        mPref = PreferenceManager.getDefaultSharedPreferences(this);
        // mActivityLifecycleCallbacks is a field initializer, so it already exists here.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        mUUID = GetDeviceUUID();

        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off broadcasts are delivered only to receivers registered at runtime, which is
        // why this one is registered in code.
        registerReceiver(new ScreenOnOffReceiver(), screenStateFilter);

        AnalyticsLog.getInstance().start();

        // Setting update -- Setting information update
        mMyCurrencyCodeValue = getPref(PREF_KEY_CURRENCY_CODE_VALUE, mMyCurrencyCodeValueDefault);
        mShowPriceIn = getPref(PREF_KEY_SHOW_PRICE_IN, mShowPriceInDefault);

        // Pushes the loaded settings into Config so it starts with the same values that setPref
        // later keeps in sync.
        Config.getInstance().setCurrencyCodeInSettings(mMyCurrencyCodeValue);
        Config.getInstance().setPriceType(mShowPriceIn);

        TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
        platform = getString(R.string.device_platform);
        // An empty network country ISO gives an empty countryName from the Locale below. For "kr",
        // getDisplayCountry returns the name in the device's default language.
        countryCode = telephonyManager.getNetworkCountryIso();
        Locale loc = new Locale("", countryCode);
        countryName = loc.getDisplayCountry();

        deviceModel = Build.MODEL;
        mLogMsg.d("[ deviceModel ] " + deviceModel);
        deviceVersion = Build.VERSION.RELEASE;

        // The filter lists start empty here and stay null until this line runs.
        categoryList = new ArrayList<FilterItem>();
        sortByList = new ArrayList<FilterItem>();
        auctionHouseList = new ArrayList<FilterItem>();
        saleTypeList = new ArrayList<FilterItem>();
        departmentsList = new ArrayList<FilterItem>();
        newsList = new ArrayList<FilterItem>();

        //checking for notification permission on periodic basis
        Config.getInstance().PeriodicTaskToCheckNotificationPermission();

        // init toothpick dependencies
        initReleaseDependencies();

        // The production Toothpick configuration is set in initReleaseDependencies before this
        // scope is opened and AppModule is installed into it.
        initAppScope();

        // init segment analytics
        initSegmentAnalitics();

        // init branch
        initBranch();

        // init amplify
        setupAmplify();
    }

    /**
     * The Cognito plugin is added before configure() because Amplify takes plugins only before it
     * is configured. A configuration error is printed and startup carries on without
     * authentication.
     */
    private void setupAmplify() {
        try {
            // Add the Cognito auth plugin
            RxAmplify.addPlugin(new AWSCognitoAuthPlugin());
            RxAmplify.configure(AmplifyConfiguration.builder(getApplicationContext())
                    .devMenuEnabled(false)
                    .build(), getApplicationContext());
        } catch (AmplifyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Segment client that forwards to the Firebase and Branch integrations and records
     * application lifecycle events, then registers it as the shared singleton.
     */
    private void initSegmentAnalitics() {
        Analytics analytics = new Analytics.Builder(this, getString(R.string.segment_key))
                .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
                .use(FirebaseIntegration.FACTORY)
                .use(BranchIntegration.FACTORY)
                .build();
        Analytics.setSingletonInstance(analytics);
    }

    private void initDebugDependencies() {
        KTP.INSTANCE.setConfiguration(Configuration.forDevelopment().preventMultipleRootScopes());
    }

    private void initReleaseDependencies() {
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        KTP.INSTANCE.setConfiguration(Configuration.forProduction());
    }

    private void initAppScope() {
        KTP.INSTANCE.openScope("app scope").installModules(new AppModule(this));
    }

    /**
     * Turns on Branch logging and creates the Branch instance for this application context.
     */
    private void initBranch() {
        Branch.enableLogging();
        Branch.getAutoInstance(this);
    }

    /**
     * Checks network types 1 and then 0, which are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE,
     * and returns true at the first one that is CONNECTED. An exception from either lookup is
     * logged and the loop moves to the next type, so a failure reads as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        for (int nWifi = 1; nWifi >= 0; nWifi--)
        {
            try {
                if (cm.getNetworkInfo(nWifi).getState() == NetworkInfo.State.CONNECTED)
                {
                    return true;
                }
            } catch (Exception e) {
                mLogMsg.e(e); // error
            }

        }

        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Removes every stored key, including the cached device UUID, and commits synchronously. The
     * static currency and price caches and Config are left as they were.
     */
    public void clearPref() {
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * commit() writes synchronously before the cache update. For the currency and price keys, the
     * static field and Config are updated too, so readers of either see the new value straight
     * away.
     */
    public void setPref(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();

        // Update cached value
        if(key.equals(PREF_KEY_CURRENCY_CODE_VALUE)) {
            mMyCurrencyCodeValue = value;
            Config.getInstance().setCurrencyCodeInSettings(mMyCurrencyCodeValue);
        }

        if(key.equals(PREF_KEY_SHOW_PRICE_IN)) {
            mShowPriceIn = value;
            Config.getInstance().setPriceType(mShowPriceIn);
        }

    }

    public String getPref(String strKey, String strDefault) {
        return mPref.getString(strKey, strDefault);
    }

    public void setBooleanPref(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanPref(String strKey, boolean bDefault) {
        return mPref.getBoolean(strKey, bDefault);
    }

    /**
     * Stores each artist as "index!@#name" inside a JSON array string. For example, index 42 and
     * name Kim are stored as ["42!@#Kim"].
     */
    public void saveRecomendedArtist(String key,ArrayList<ArtistObject> mDataSet){
        SharedPreferences.Editor editor = mPref.edit();
                ArrayList<String> valueList = new ArrayList<String>();

        for(int i=0; i<mDataSet.size();i++){
            String value = mDataSet.get(i).getArtistIndex()+"!@#"+mDataSet.get(i).getArtistName();
            valueList.add(value);
        }
        JSONArray array = new JSONArray(valueList);
        editor.putString(key, array.toString());
        editor.commit();
    }

    /**
     * Returns null when the key was never saved or the stored text is not valid JSON; otherwise it
     * returns one ArtistObject per entry. Only the first two pieces of each split are read, so the
     * separator must not appear inside an index or a name.
     */
    public ArrayList<ArtistObject> getRecomendedArtist(String key){
        ArrayList<ArtistObject> mDataSet = new ArrayList<>();
        String arr = mPref.getString(key, "NOPREFSAVED");

        if(!arr.equalsIgnoreCase("NOPREFSAVED")) {
            try {
                JSONArray jsonArray = new JSONArray(arr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The separator has no regex metacharacters, so split matches it literally.
                    String[] tokens = jsonArray.getString(i).split("!@#");
                    Artist artist = new Artist();
                    artist.setArtistIdx(tokens[0]);
                    artist.setArtistName(tokens[1]);
                    mDataSet.add(new ArtistObject(artist));
                }
                return mDataSet;
            } catch (JSONException e) {
                return null;
            }
        }else
            return  null;
    }

    /**
     * Maps a vendor code to its logo drawable and returns null for any other code, including CD04
     * and CD06. A null code throws NullPointerException from the string switch. Code numbers and
     * drawable numbers don't always match, for example CD05 gives logo_4 and CD07 gives logo_5.
     */
    public Drawable getVendorImage(String vendorCode){

        Drawable drawable = null;
        switch(vendorCode){
            case "CD01":
               drawable = getResources().getDrawable(R.drawable.logo_1);
                break;
            case "CD02":
                drawable = getResources().getDrawable(R.drawable.logo_2);
                break;
            case "CD03":
                drawable =  getResources().getDrawable(R.drawable.logo_3);
                break;
            case "CD05":
                drawable =  getResources().getDrawable(R.drawable.logo_4);
                break;
            case "CD07":
                drawable =  getResources().getDrawable(R.drawable.logo_5);
                break;
            case "CD08":
                drawable =  getResources().getDrawable(R.drawable.logo_6);
                break;
            case "CD09":
                drawable =  getResources().getDrawable(R.drawable.logo_9);
                break;
            case "CD10":
                drawable =  getResources().getDrawable(R.drawable.logo_10);
                break;
            case "CD11":
                drawable =  getResources().getDrawable(R.drawable.logo_11);
                break;
            case "CD12":
                drawable = getResources().getDrawable(R.drawable.logo_12);
                break;
        }

        return drawable;
    }

    /**
     * Uses the same vendor codes, the same null result for unknown codes and the same mismatched
     * numbering as getVendorImage, but returns the mat_ variants of the logos.
     */
    public Drawable getMatVendorImage(String vendorCode){

        Drawable drawable = null;
        switch(vendorCode){
            case "CD01":
                drawable = getResources().getDrawable(R.drawable.mat_logo_1);
                break;
            case "CD02":
                drawable = getResources().getDrawable(R.drawable.mat_logo_2);
                break;
            case "CD03":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_3);
                break;
            case "CD05":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_4);
                break;
            case "CD07":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_5);
                break;
            case "CD08":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_6);
                break;
            case "CD09":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_9);
                break;
            case "CD10":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_10);
                break;
            case "CD11":
                drawable =  getResources().getDrawable(R.drawable.mat_logo_11);
                break;
            case "CD12":
                drawable = getResources().getDrawable(R.drawable.mat_logo_12);
                break;
        }

        return drawable;
    }

    /**
     * Registered in onCreate for screen on/off. Screen-off pauses AnalyticsLog, and screen-on is
     * received but does nothing.
     */
    public class ScreenOnOffReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context1, Intent intent) {
            if ( intent.getAction().equals( Intent.ACTION_SCREEN_OFF ) ) {
                // Report using AnalyticsLog
                AnalyticsLog.getInstance().pause();
            }
            else if ( intent.getAction().equals( Intent.ACTION_SCREEN_ON ) ) {
            }
        }
    }

    /**
     * Logs every activity lifecycle transition by class name and changes no state.
     */
    Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            mLogMsg.w("[lifecycle] onActivityCreated: " + activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mLogMsg.w("[lifecycle] onActivityStarted: " + activity.getLocalClassName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mLogMsg.w("[lifecycle] onActivityResumed: " + activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mLogMsg.w("[lifecycle] onActivityPaused: " + activity.getLocalClassName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mLogMsg.w("[lifecycle] onActivityStopped: " + activity.getLocalClassName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            mLogMsg.w("[lifecycle] onActivitySaveInstanceState : " + activity.getLocalClassName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mLogMsg.w("[lifecycle] onActivityDestroyed: " + activity.getLocalClassName());
        }

        protected void finalize() throws Throwable {
            mLogMsg.w("[lifecycle] finalize: ");
        };
    };

    /**
     * The integer division truncates before the comparison. For example, 1080 px at 420 dpi gives
     * 1080/420 = 2, so it counts as a phone, while 1600 px at 320 dpi gives 5, so it does not.
     */
    private boolean isPhone() {
        int density = this.getResources().getDisplayMetrics().densityDpi;
        int widthPx = this.getResources().getDisplayMetrics().widthPixels;
        int heightPx = this.getResources().getDisplayMetrics().heightPixels;

        // shorter side in inches, truncated to a whole number
        float width = Math.min(widthPx, heightPx) / density;

        if(width <= 2.0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the system locale's country code, ignoring case, is KR. An empty country
     * gives false.
     */
    private boolean isKr() {
        Locale systemLocale = getApplicationContext().getResources().getConfiguration().locale;
        String country = systemLocale.getCountry();

        return !TextUtils.isEmpty(country)&&"kr".equals(country.toLowerCase());
    }

    /**
     * Returns the integer versionCode as text, or an empty string when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String result = "";

        try {
            result = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            mLogMsg.e("[ versionCode ] " + result);
        } catch (Exception e) {
            mLogMsg.e(e);
        }

        return result;
    }

    /**
     * Shared filter lists, allocated empty in onCreate and filled by other code.
     */
    public ArrayList<FilterItem> categoryList;
    public ArrayList<FilterItem> sortByList;
    public ArrayList<FilterItem> auctionHouseList;
    public ArrayList<FilterItem> saleTypeList;
    public ArrayList<FilterItem> departmentsList;
    public ArrayList<FilterItem> newsList;

    /**
     * Kept in memory only, so these are false again after every process start.
     */
    public boolean isSignIn = false;
    public boolean needUpdateAfterLogin = false;

    /**
     * Above API 23 it asks NotificationManagerCompat; on API 23 and below it uses
     * NotificationsUtils. The strict greater-than sends API 23 itself down the second path.
     */
    public boolean isNotificationPermissionEnabled(){
        boolean flag = true;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
            flag= NotificationManagerCompat.from(this).areNotificationsEnabled();
        }else{
            flag = NotificationsUtils.isNotificationEnabled(this);
        }

        return flag;
    }

    public boolean isFirstNotification() {
        // Stored as a Y/N string through Util; the default "Y" applies when the key was never
        // written.
        return Util.getBoolByStrNY(getPref(PREF_KEY_FIRST_NOTI, "Y"));
    }

    public void setFirstNotification(boolean bFlag) {
        String strFlag = Util.getStrNYByBool(bFlag);
        setPref(PREF_KEY_FIRST_NOTI, strFlag);
    }

    public boolean isAllowingShare() {
        // The default "N" applies until allowShare() writes "Y".
        return Util.getBoolByStrNY(getPref(PREF_KEY_ALLOW_SHARE, "N"));
    }

    public void allowShare() {
        setPref(PREF_KEY_ALLOW_SHARE, "Y");
    }

    public String getNotice() {
        return getPref(PREF_KEY_NOTICE_TEXT, "");
    }

    public void setNotice(String strNotice) {
        setPref(PREF_KEY_NOTICE_TEXT, strNotice);
    }

    public boolean isNeedToCheckNotice() {
        // Defaults to "Y" when never written, the same as the first-notification flag.
        return Util.getBoolByStrNY(getPref(PREF_KEY_NOTICE_NEED_CHECK, "Y"));
    }

    public void setFlagForNeedToCheckNotice(boolean bNeedCheck) {
        String strNeedCheck = Util.getStrNYByBool(bNeedCheck);
        setPref(PREF_KEY_NOTICE_NEED_CHECK, strNeedCheck);
    }

    /**
     * Unlike the Y/N flags, the agreement and shortcut flags are real booleans that default to
     * false.
     */
    public boolean isAppAgreement() {
        return getBooleanPref(PREF_KEY_AGREE, false);
    }

    public void setFlagForAppAgreement() {
        setBooleanPref(PREF_KEY_AGREE, true);
    }

    public boolean isAppPolicyAgreement() {
        return getBooleanPref(PREF_KEY_PRIVACY_POLICY_AGREE, false);
    }

    public void setFlagForAppPolicyAgreement() {
        setBooleanPref(PREF_KEY_PRIVACY_POLICY_AGREE, true);
    }

    public boolean isShortcut() {
        return getBooleanPref(PREF_KEY_ADD_SHORTCUT, false);
    }

    public void madeShortcut() {
        setBooleanPref(PREF_KEY_ADD_SHORTCUT, true);
    }

    /**
     * The user index is stored as a decimal string. Util turns it into an int, and the empty
     * default covers the case where no index was ever set.
     */
    public int getMobileUserIndexOrMinus1() {
        return Util.getIntegerOrMinus1(getPref(PREF_KEY_USER_IDX, ""));
    }

    public String getMobileUserIndexAsString() {
        return getPref(PREF_KEY_USER_IDX, "");
    }

    public void setMobileUserIndex(int nMobileUserIndex) {
        setPref(PREF_KEY_USER_IDX, Integer.toString(nMobileUserIndex));
    }

    public int getPushUserIndexOrMinus1() {
        return Util.getIntegerOrMinus1(getPref(PREF_KEY_PUSH_USER_IDX, ""));
    }

    public String getPushUserIndexAsString() {
        return getPref(PREF_KEY_PUSH_USER_IDX, "");
    }

    public void setPushUserIndex(int nPushUserIndex) {
        setPref(PREF_KEY_PUSH_USER_IDX, Integer.toString(nPushUserIndex));
    }

    public String getRegIdAndDeviceToken() {
        return getPref(PREF_KEY_REG_ID, "");
    }

    /**
     * Reads the same key as getRegIdAndDeviceToken but falls back to "0" instead of an empty
     * string.
     */
    public String getRegIdAndDeviceTokenOrZero() {
        return getPref(PREF_KEY_REG_ID, "0");
    }

    public void setRegIdAndDeviceToken(String strRegIdAndDeviceToken) {
        setPref(PREF_KEY_REG_ID, strRegIdAndDeviceToken);
    }

    public String getSupportEmail() {
        return getPref(PREF_KEY_SUPPORT_EMAIL, "support@mail.example");
    }

    public void setSupportEmail(String strEmail) {
        setPref(PREF_KEY_SUPPORT_EMAIL, strEmail);
    }

    public String getPremiumPlanImage() {
        return getPref(PREF_KEY_PREMIUM_PLAN_IMAGE, "");
    }

    public void setPremiumPlanImage(String strImage) {
        setPref(PREF_KEY_PREMIUM_PLAN_IMAGE, strImage);
    }

    public String getNewsCountAsStringOrZero() {
        return getPref(PREF_KEY_NEWS_COUNT, "0");
    }

    /**
     * Both setNewsCount overloads store text, so a non-numeric string is passed to Util for the
     * conversion.
     */
    public int getNewsCountOrZero() {
        return Util.getIntegerOrZero(getPref(PREF_KEY_NEWS_COUNT, "0"));
    }

    public void setNewsCount(int nNewsCount) {
        setPref(PREF_KEY_NEWS_COUNT, Integer.toString(nNewsCount));
    }

    public void setNewsCount(String strNewsCount) {
        setPref(PREF_KEY_NEWS_COUNT, strNewsCount);
    }

    public void setFlagNewsToRead(boolean bNotRead) {
        String strNeedToRead = Util.getStrNYByBool(bNotRead);
        setPref(PREF_KEY_NEED_NEWS_READ, strNeedToRead);
    }

    public boolean isNewsToRead() {
        return Util.getBoolByStrNY(getPref(PREF_KEY_NEED_NEWS_READ, "N"));
    }

    /**
     * Held only in memory and never reset to false, so it stays true for the rest of the process
     * once set.
     */
    private boolean mbStartedSplash = false;

    public boolean isStartedSplash() {
        return mbStartedSplash;
    }

    public void setFlagStartedSplash() {
        mbStartedSplash = true;
    }

    public boolean isThisPhone() {
        return isPhone;
    }

    /**
     * Shortcut that sends the event under this device's mUUID.
     */
    public void sendEventMessage(String category, String type, String udata) {
        sendEventMessage(mUUID, category, type, udata);
    }

    /**
     * Fills the draft body with the SDK level, model, the locale's country name in English,
     * versionName and the device UUID; versionName stays empty if the lookup fails. The chooser
     * needs FLAG_ACTIVITY_NEW_TASK because it is started from the application context, not an
     * Activity. The feedback event is recorded once the chooser is launched.
     */
    public void sendFeedBack() {
        android.content.res.Configuration config = getApplicationContext().getResources().getConfiguration();
        String country = config.locale.getDisplayCountry(Locale.US);


        String version = "";
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String msg = "System Version: " + Build.VERSION.SDK_INT + "\nModel: " + Build.MODEL + "\nLocale: " + country + "\nApp Version: " + version + "\nSystem Key: " +  mUUID;

        Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
        String[] to = { "support@mail.example" };

        sendMail.putExtra(Intent.EXTRA_EMAIL, to);
        sendMail.putExtra(Intent.EXTRA_TEXT, msg);
        sendMail.putExtra(Intent.EXTRA_SUBJECT, "App Feedback"); // for gmail
        sendMail.setType("text/plain");
        startActivity(Intent.createChooser(sendMail, "Send mail").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        AnalyticsLog.getInstance().feedback();
    }


    /**
     * Builds the same diagnostic header as sendFeedBack, adds a blank gallery inquiry form, and
     * opens the same chooser with a different subject. Unlike sendFeedBack, it records no
     * AnalyticsLog event.
     */
    public void sendEmailForGalleryMembership() {
        android.content.res.Configuration config = getApplicationContext().getResources().getConfiguration();
        String country = config.locale.getDisplayCountry(Locale.US);


        String version = "";
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String msg = "System Version: " + Build.VERSION.SDK_INT + "\nModel: " + Build.MODEL + "\nLocale: " + country + "\nApp Version: " + version + "\nSystem Key: " +  mUUID;
        String comment = "\n\nPlease fill out the following form.\n\nGallery Name : \nLocation : \nYour Position : \nInquiry : \n ";
        msg =msg+comment;
        Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
        String[] to = { "support@mail.example" };

        sendMail.putExtra(Intent.EXTRA_EMAIL, to);
        sendMail.putExtra(Intent.EXTRA_TEXT, msg);
        sendMail.putExtra(Intent.EXTRA_SUBJECT, "Gallery Membership"); // for gmail
        sendMail.setType("text/plain");
        startActivity(Intent.createChooser(sendMail, "Send mail").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
