/*
 * Hosts the app's five-tab screen and keeps a live auction feed flowing to the activities inside
 * those tabs. onCreate builds the tabs and loads a local page into a WebView whose JavaScript
 * bridge, WebViewProxy, owns the socket. Once that page finishes loading, a runnable repeats every
 * 10 seconds: it checks the connection, fetches the socket URL through RestManager when none is
 * stored, and reconnects. JSON that arrives in receiveWebSocketData is cached by auction index and
 * posted to a handler, which pushes it to the top activity of each tab group and to any type-5
 * activity beneath it. Push-notification extras in the launch or new intent pick a tab and mark it
 * for reload, and the static instance lets other screens reach the shared caches, reload flags and
 * favorite-tab state.
 */
package com.galvavan.live.auction.app.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.di.module.LauncherModule;
import com.galvavan.live.auction.app.di.module.ServerModule;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.iface.ITabReload;
import com.galvavan.live.auction.app.iface.IUpdateLiveCast;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.AuctionHousePriority;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LiveCastInfo;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.PushNotification;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.CheckClick;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.Trace;
import com.galvavan.live.auction.app.util.UpdateLiveCastManager;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.galvavan.live.auction.app.view.ExtraActivity;
import com.galvavan.live.auction.app.view.FavoriteGroup;
import com.galvavan.live.auction.app.view.HomeGroup;
import com.galvavan.live.auction.app.view.NewsGroup;
import com.galvavan.live.auction.app.view.OldHomeGroup;
import com.galvavan.live.auction.app.view.SettingsGroup;
import com.galvavan.live.auction.app.view.WebViewProxy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import junit.framework.Assert;

import toothpick.ktp.KTP;

/**
 * Deprecation warnings are suppressed because the class builds on TabActivity and
 * LocalActivityManager; it also handles clicks for the tab indicators and the no-more-auctions
 * views.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity implements View.OnClickListener {

	/**
	 * These values match the traceIndex codes getActivityOrNull accepts: 0 for the bottom trace of
	 * a tab stack and 1 for the top.
	 */
	private static final int ACTIVITY_POSITION_BOTTOM = 0;
	private static final int ACTIVITY_POSITION_TOP = 1;

	/**
	 * Assigned only in onCreate and never cleared in this class, so getInstance returns null only
	 * before the first onCreate has run.
	 */
	private static MainActivity mInstance = null;

	private static final LogMsg mLogMsg = LogMsg.getInstance();
	/**
	 * Static so DialogSet can anchor the no-internet notice to it; each onCreate reassigns it.
	 */
	public static RelativeLayout mRlNotice;

	/* for handling tab index */
	public static final int TAB_INDEX_HOME = 0;
	public static final int TAB_INDEX_SEARCH = 1;
	public static final int TAB_INDEX_FAVORITE = 2;
	public static final int TAB_INDEX_NEWS = 3;
	public static final int TAB_INDEX_SETTING = 4;
	public static final int NOT_IN_TAB_INDEX = -1;

	/**
	 * TAB_NUM sizes every per-tab array below, and those arrays are indexed by the TAB_INDEX_*
	 * values, so the order and length must stay in step.
	 */
	public static final int TAB_NUM = 5;
	/**
	 * Resolved to text to form each tab's id, and getTabIndexByTabIdStr matches ids against these
	 * strings, so they must be distinct.
	 */
	private static final int[] mResourceIdTab = { R.string.tab_tag_1,
			R.string.tab_tag_2, R.string.tab_tag_3, R.string.tab_tag_4,
			R.string.tab_tag_5 };
	private static final int[] mResourceIdTabName = { R.string.tab_home,
			R.string.tab_auctions, R.string.tab_my_live_art, R.string.tab_news,
			R.string.tab_settings };

	/**
	 * Indexed by tab index; onClick restores the News icon from here after the unread badge set in
	 * initializeTabs is cleared.
	 */
	private static final int[] mResourceIdTabIcon = {
			R.drawable.ico_tab_search, R.drawable.ico_tab_auctions,
			R.drawable.ico_tab_fav, R.drawable.ico_tab_home,
			R.drawable.ico_tab_settings };
	/**
	 * Content class started for each tab. getGroupByTabIndexOrNull maps the same indices to each
	 * group's static instance, so both must change together.
	 */
	private static final Class[] mTabClasses = { HomeGroup.class,
			OldHomeGroup.class, FavoriteGroup.class, NewsGroup.class,
			SettingsGroup.class };

	/**
	 * Static registry, shared by every instance, of activities started outside the tab stacks; it
	 * is emptied whenever a push notification reloads a tab.
	 */
	private static ExtraActivity mExtraActivity = new ExtraActivity();

	private TabHost mTabHost;
	private TabWidget mTabWidget;
	/**
	 * mTabIdPrev and mTabIndexCurrent are shifted by the tab change listener and by setTabToDone,
	 * which returns to the previous tab.
	 */
	private int mTabIdPrev = TAB_INDEX_HOME;
	private int mTabIndexCurrent = TAB_INDEX_HOME;

	/**
	 * Filled from the "titleImg" intent extra; getTitleImageUrlAsL600 rewrites its path.
	 */
	private String mUrlImgTitle = "";

	/**
	 * initializeTabs fills both arrays through getTabIndicator, and setFocusAtTextByTabIndex reads
	 * all five text views, so it must not run before initializeTabs.
	 */
	private TextView[] mTextViewTab = new TextView[TAB_NUM];
	private ImageView[] mImageViewTab = new ImageView[TAB_NUM];

	/**
	 * In this class these flags are only ever set to false, so initializeTabs selects the home tab
	 * and logs the home view.
	 */
	private boolean mbHasFollowedWorksWhenStart = false;
	private boolean mbHasFollowedArtistsWhenStart = false;

	/**
	 * Set by openFavoriteScreen, read through the getStateMode getters and cleared by
	 * resetFavoriteMarkerTab.
	 */
	private boolean mWorksNeedStart = false;
	private boolean mArtistsNeedStart = false;
	private boolean mCalledFromHomeTab = false;

	// WebSocket
	public static int size_x = 0, size_y = 0;
	private WebView webView = null;
	private WebViewProxy mWebViewProxy = null;
	private String mWebSocketUrl = "";
	private boolean mbWebSocketConnected = false;

	/**
	 * Latest live cast update per auction index: a new message for the same auction replaces the
	 * old entry. Disconnecting clears it, and updates with status 2, 4 or 5 remove their auction.
	 */
	private HashMap<Integer, LiveCastInfoObject> mWebSocketData = new HashMap<Integer, LiveCastInfoObject>();
	// It will be used in TabHomeActivity
	private HashMap<Integer, LiveCastInfoObject> mPrevWebSocketDataForTabHome = new HashMap<Integer, LiveCastInfoObject>();
	// It will be used in TabOldHomeActivity
	private HashMap<Integer, LiveCastInfoObject> mPrevWebSocketDataForPerformanceRank = new HashMap<Integer, LiveCastInfoObject>();

	/**
	 * After every insert the list is re-sorted with
	 * AuctionHousePriority.priorityAndAuctionIndexComparator, so index 0 always holds the first
	 * entry in that order.
	 */
	private List<AuctionHousePriority> mSortedListInPriorityOfAuctionHouse = new ArrayList<AuctionHousePriority>();

	/**
	 * Listeners registered through addUpdateLiveCastManager; updateLiveCast calls process on it
	 * before walking the tab stacks.
	 */
	private UpdateLiveCastManager updateLiveCastManager = new UpdateLiveCastManager();

	/**
	 * Built from uptime in milliseconds at onCreate, for example "webSocketData_5234817".
	 */
	private String mLogFileName = "";
    /**
     * Static and filled either from the stored preference in onCreate or from the FCM token
     * callback in registerDeviceToken.
     */
    private static String regid;
	// Gets url for WebSocket connection first and then try to connect
	private Handler mApiHandlerGetLiveCastUrlAndTryConnect = new Handler(
			new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Result codes: 0 carries "liveCastUrl" in its data, 1 and 2 show the
					// no-internet notice, and 3 shows the blacklist dialog. Any other code makes
					// Assert.assertFalse(..., true) throw AssertionFailedError.
					if (msg.what == 0) {
						Bundle data;
						data = msg.getData();
						// The URL is stored before connecting, so later runs of mSocketRunnable
						// reconnect with it instead of asking the server again.
						mWebSocketUrl = data.getString("liveCastUrl");
						connectWebSocket();
						mLogMsg.e("webSocket: try to connect");
					} else if (msg.what == 2
							|| msg.what == 1) {
						showNoInternetNotice();
					} else if (msg.what == 3){
						showBlackListDialog();
					} else {
						Assert.assertFalse("this type is not available", true);
					}
					// Returning false leaves the message unhandled, so Handler's own
					// handleMessage, empty for a plain Handler, also runs.
					return false;
				}
			});
	protected CheckClick mCheckNoInternetNotice = new CheckClick(1000);

	private void showNoInternetNotice() {
		// When isDoubleClick reports a repeat, no notice is shown, so several failed URL requests
		// close together do not stack dialogs.
		if (mCheckNoInternetNotice.isDoubleClick()) {
			return;
		}
		DialogSet.getInstance().showNoticeNoInternet(this, mRlNotice);
	}

	// starts periodic task for WebSocket if WebSocket url is empty or
	// not connected
	Handler mSocketHandler = new Handler();
	/**
	 * Every path through run reposts the runnable 10000 ms later, so the loop ends only when
	 * removeCallbacks is called in startPeriodicTaskSocket or stopPeriodicTaskSocket.
	 */
	Runnable mSocketRunnable = new Runnable() {

		@Override
		public void run() {
			// check status and send message
			mWebViewProxy.isWebSocketOpen();
			mWebViewProxy.sendMessage();

			// If connected already,
			// then repeats the above settings at the rate of 10secs
			if (isWebSocketConnected()) {
				mSocketHandler.postDelayed(mSocketRunnable, 10000);
				return;
			}

			// If not connected,
			// (1) Get url from server if url value is empty.
			// (2) Try to connect and then repeats the above settings
			// at the rate of 10secs.
			if (TextUtils.isEmpty(mWebSocketUrl)) {
				// The request is asynchronous: a success comes back as code 0 to
				// mApiHandlerGetLiveCastUrlAndTryConnect, which stores the URL and connects, so
				// this pass makes no connection itself.
				RestManager.getInstance().getLiveCastUrl(
						mApiHandlerGetLiveCastUrlAndTryConnect);
			} else {
				connectWebSocket();
			}
			mSocketHandler.postDelayed(mSocketRunnable, 10000);
		}
	};

	/**
	 * The handler is bound to the looper of the thread that built the activity.
	 * receiveWebSocketData hands each update over through it, so updateLiveCast and the tab
	 * activities run on that looper.
	 */
	private Handler mHandlerForUpdateLiveCast = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Bundle data;
			data = msg.getData();
			// The "info" key must match the one receiveWebSocketData writes; the message's what
			// value is not read here.
			LiveCastInfoObject liveCastInfo = (LiveCastInfoObject) data.getSerializable("info");
			updateLiveCast(liveCastInfo);
			return false;
		}
	});

	public static MainActivity getInstance() {
		return mInstance;
	}

	private CheckClick click = new CheckClick(400);
	/**
	 * Per-tab flags indexed by TAB_INDEX_*; an index outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException. Push handling sets reload flags and tabRefresh sets refresh
	 * flags, and other screens read them through the getters.
	 */
	private boolean[] mbNeedToReload = new boolean[] { false, false, false, false, false };
	private boolean[] mbNeedToRefresh = new boolean[] { false, false, false, false, false };
	/**
	 * Holds {auctionIndex, lotIndex} from the latest push; a type 2 push stores -1 as the lot.
	 */
	private int[] mReloadObject = new int[] { 0, 0 };

	TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
			// The tab id string is mapped back to its index to recolor the labels, and the old
			// current index becomes the previous one.
			int index = getTabIndexByTabIdStr(tabId);
			setFocusAtTextByTabIndex(index);

			mTabIdPrev = mTabIndexCurrent;
			mTabIndexCurrent = mTabHost.getCurrentTab();
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Scopes are opened only when absent, so recreating the activity does not install the
        // modules twice. The launcher scope is opened under the app scope before the server scope
        // is opened under it.
        if (!KTP.INSTANCE.isScopeOpen("launcher scope")) {
            KTP.INSTANCE.openScopes("app scope", "launcher scope").installModules(new LauncherModule());
        }
        if (!KTP.INSTANCE.isScopeOpen("server scope")) {
            KTP.INSTANCE.openScopes("launcher scope", "server scope").installModules(new ServerModule(getApplicationContext()));
        }
		// Set before super.onCreate so that tab activities started while the tabs are added can
		// already reach this instance through getInstance.
		mInstance = this;
		super.onCreate(savedInstanceState);
		// Some Android versions throw IllegalStateException when an orientation is requested for
		// certain windows; the error is ignored so startup continues.
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (IllegalStateException e) {
		}
		setContentView(R.layout.activity_main);
		ExtensionsKt.setTranslucentStatusBar(this);
		mLogMsg.e("trace: MainActivity/onCreate");
		/* find layouts */
		mRlNotice = (RelativeLayout) findViewById(R.id.main_notice_layout);

		// With no stored token, a new FCM token is requested asynchronously;
		// getRegIdAndDeviceToken must return a non-null string or isEmpty throws.
		regid = LiveAuctionArtApplication.getInstance().getRegIdAndDeviceToken();
        if (regid.isEmpty()) {
            registerDeviceToken();
        }
		// A failure during Facebook setup is only logged, so it cannot stop the activity from
		// starting.
		try {
			FacebookSdk.sdkInitialize(getApplicationContext());
			AppEventsLogger.activateApp(getApplication());
		} catch (Exception e) {
			mLogMsg.e(e);
		}

		/* get titleImage */
		mUrlImgTitle = getIntent().getStringExtra("titleImg");

		mbHasFollowedWorksWhenStart = false;
		mbHasFollowedArtistsWhenStart = false;

		/* init tab */
		initializeTabs();

		// The "noti_idx" preference is reset to "0" before the launch intent's push extras are
		// handled.
		LiveAuctionArtApplication.getInstance().setPref("noti_idx", "0");
		// This must follow initializeTabs because it reads and switches mTabHost.
		moveTabByPushNotification(getIntent());

		long stTime = SystemClock.uptimeMillis();

		mLogFileName = "webSocketData_" + stTime;

		// WebSocket
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		mWebViewProxy = new WebViewProxy(this, webView);
		webView.addJavascriptInterface(mWebViewProxy, "webViewProxy");
		// Socket checks start only after the page that defines the bridge has loaded, because the
		// runnable calls into the proxy straight away.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				startPeriodicTaskSocket();
			}
		});
		webView.loadUrl("file:///android_asset/index.html");

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		size_x = size.x;
		size_y = size.y;

		// onClick treats both views the same way: it hides the overlay.
		findViewById(R.id.rl_no_more_auctions).setOnClickListener(this);
		findViewById(R.id.btn_no_more_auctions).setOnClickListener(this);
	}

	// WebSocket
	private void startPeriodicTaskSocket() {
		mLogMsg.i("socket:");
		mSocketHandler.removeCallbacks(mSocketRunnable);
		mSocketHandler.postDelayed(mSocketRunnable, 1000);
	}

	private void stopPeriodicTaskSocket() {
		mLogMsg.i("socket:");
		mSocketHandler.removeCallbacks(mSocketRunnable);
		// Cancelling the loop before disconnecting stops the runnable from reconnecting right
		// after the socket closes.
		disconnectWebSocket();
	}

	public void connectWebSocket() {
		mLogMsg.i("socket: connectWebSocket");
		mWebViewProxy.connectWebSocket(mWebSocketUrl);
	}

	public void disconnectWebSocket() {
		mLogMsg.i("socket: disconnectWebSocket");
		mWebViewProxy.disconnectWebSocket();
	}

	/**
	 * Called when the proxy reports that the socket is open; mSocketRunnable reads this flag to
	 * decide whether to reconnect.
	 */
	public void responseWebSocketConnected() {
		mLogMsg.i("socket: responseWebSocketConnected true");
		mbWebSocketConnected = true;
	}

	/**
	 * All three live caches are cleared so stale data is not served after a reconnect; the
	 * auction-house priority list is left as it is.
	 */
	public void responseWebSocketDisconnected() {
		mLogMsg.i("socket: responseWebSocketDisconnected false");
		mbWebSocketConnected = false;

		mWebSocketData.clear();
		mPrevWebSocketDataForTabHome.clear();
		mPrevWebSocketDataForPerformanceRank.clear();
	}

	private boolean isWebSocketConnected() {
		mLogMsg.i("socket: isWebSocketConnected " + mbWebSocketConnected);
		return mbWebSocketConnected;
	}

	// It is called when data is received through WebSocket
	public void receiveWebSocketData(String json) {
		Gson gson = new Gson();
		Type lsLiveCastInfo = new TypeToken<LiveCastInfo>() {
		}.getType();
		LiveCastInfo liveCastInfo = gson.fromJson(json, lsLiveCastInfo);
		if (liveCastInfo == null) {
			return;
		}

		LiveCastInfoObject newLiveCastInfo = new LiveCastInfoObject(liveCastInfo);
		addWebSocketData(newLiveCastInfo);

		// if statusLiveCast is 2, 5 or 4, remove it from the cached maps
		int statusIndex = newLiveCastInfo.getStatusLiveCast().getStatusIndex();
		if (statusIndex == 2
				|| statusIndex == 5
				|| statusIndex == 4) {
			removeWebSocketData(newLiveCastInfo.getAuctionIndex());
			removePreviousWebSocketDataForTabHome(newLiveCastInfo.getAuctionIndex());
			removePreviousWebSocketDataForPerformanceRank(newLiveCastInfo.getAuctionIndex());

			// reload LotDetailActivity if it is on top of a tab
			for (int tabIndex = 0; tabIndex < 5; tabIndex++) {
				ActivityTracer group = getGroupByTabIndexOrNull(tabIndex);
				if (group != null){
					// Assumes each existing group has at least one trace, since peek on an empty
					// Stack throws EmptyStackException.
					Trace trace = group.getTraces().peek();
					if (trace.getActivityType() == 6) {
						LotDetailActivity lotDetailActivity = (LotDetailActivity) getActivityOrNull(group, 1);
						if (lotDetailActivity != null){
							lotDetailActivity.tabReload(newLiveCastInfo.getAuctionIndex());
						}
					}
				}
			}
		}

		// The message is sent even for the removed statuses, so listeners still see the final
		// state of the auction.
		Message message = new Message();
		Bundle bundle = new Bundle();
		message.what = 10;
		bundle.putSerializable("info", newLiveCastInfo);
		message.setData(bundle);
		mHandlerForUpdateLiveCast.sendMessage(message);
	}

	/**
	 * put replaces any earlier entry for the same auction index, so the map never holds two
	 * updates for one auction.
	 */
	public void addWebSocketData(LiveCastInfoObject webSocketData) {
		mWebSocketData.put(webSocketData.getAuctionIndex(), webSocketData);
		mLogMsg.e("mWebSocketData: size " + mWebSocketData.size());
	}

	/**
	 * Snapshot store for the home tab, keyed by auction index; it is cleared on disconnect and
	 * pruned in receiveWebSocketData.
	 */
	public void addPreviousWebSocketDataForTabHome(LiveCastInfoObject webSocketData) {
		mPrevWebSocketDataForTabHome.put(webSocketData.getAuctionIndex(), webSocketData);
		mLogMsg.e("mPrevWebSocketDataForTabHome: size " + mPrevWebSocketDataForTabHome.size());
	}

	/**
	 * Snapshot store for the performance-rank screen, keyed the same way;
	 * removeAllPreviousWebSocketDataForPerformanceRank empties it.
	 */
	public void addPreviousWebSocketDataForPerformanceRank(LiveCastInfoObject webSocketData) {
		mPrevWebSocketDataForPerformanceRank.put(webSocketData.getAuctionIndex(), webSocketData);
		mLogMsg.e("mPrevWebSocketDataForPerformanceRank: size " + mPrevWebSocketDataForPerformanceRank.size());
	}

	public LiveCastInfoObject getWebSocketDataOrNull(int auctionIndex) {
		return mWebSocketData.get(auctionIndex);
	}

	public LiveCastInfoObject getPreviousWebSocketDataOrNullForTabHome(
			int auctionIndex) {
		return mPrevWebSocketDataForTabHome.get(auctionIndex);
	}

	public LiveCastInfoObject getPreviousWebSocketDataOrNullForPerformanceRank(
			int auctionIndex) {
		return mPrevWebSocketDataForPerformanceRank.get(auctionIndex);
	}

	/**
	 * Returns the live map itself, so callers see later updates and any change they make alters
	 * the cache.
	 */
	public HashMap<Integer, LiveCastInfoObject> getWebSocketDataOrNull() {
		return mWebSocketData;
	}

	public void removeWebSocketData(int auctionIndex) {
		mWebSocketData.remove(auctionIndex);
		mLogMsg.e("mWebSocketData: size " + mWebSocketData.size());
	}

	public void removePreviousWebSocketDataForTabHome(int auctionIndex) {
		mPrevWebSocketDataForTabHome.remove(auctionIndex);
		mLogMsg.e("mPrevWebSocketDataForTabHome: size " + mPrevWebSocketDataForTabHome.size());
	}

	public void removePreviousWebSocketDataForPerformanceRank(int auctionIndex) {
		mPrevWebSocketDataForPerformanceRank.remove(auctionIndex);
	}

	public void removeAllPreviousWebSocketDataForPerformanceRank() {
		mPrevWebSocketDataForPerformanceRank.clear();
	}

	/**
	 * Linear scan over the sorted list, matching on auction index.
	 */
	public boolean isInSortedListInPriorityOfAuctionHouse(int auctionIndex) {
		Iterator<AuctionHousePriority> iter = mSortedListInPriorityOfAuctionHouse
				.iterator();
		AuctionHousePriority auctionHousePriority = null;
		while (iter.hasNext()) {
			auctionHousePriority = iter.next();
			if (auctionHousePriority.getAuctionIndex() == auctionIndex) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Duplicates are not checked, so callers should ask isInSortedListInPriorityOfAuctionHouse
	 * first; each insert re-sorts the whole list.
	 */
	public void sortInPriorityOfAuctionHouse(AuctionHousePriority wsd) {
		mSortedListInPriorityOfAuctionHouse.add(wsd);
		Collections.sort(mSortedListInPriorityOfAuctionHouse,
				AuctionHousePriority.priorityAndAuctionIndexComparator);
	}

	/**
	 * Removes only the first entry that matches. The break right after the remove stops iter.next
	 * from running on a list that has changed, which would throw ConcurrentModificationException.
	 */
	public void removeInSortedListInPriorityOfAuctionHouse(int auctionIndex) {
		Iterator<AuctionHousePriority> iter = mSortedListInPriorityOfAuctionHouse
				.iterator();
		AuctionHousePriority auctionHousePriority = null;
		while (iter.hasNext()) {
			auctionHousePriority = iter.next();
			if (auctionHousePriority.getAuctionIndex() == auctionIndex) {
				mSortedListInPriorityOfAuctionHouse
						.remove(auctionHousePriority);
				break;
			}
		}
	}

	public void clearSortedListInPriorityOfAuctionHouse() {
		mSortedListInPriorityOfAuctionHouse.clear();
		mLogMsg.e("test");
	}

	/**
	 * Returns -1 for an empty list, otherwise the auction index of the entry the comparator orders
	 * first.
	 */
	public int getAuctionIndexOfFirstOneInSortedListInPriorityOfAuctionHouse() {
		if (mSortedListInPriorityOfAuctionHouse.size() == 0) {
			return -1;
		}

		return mSortedListInPriorityOfAuctionHouse.get(0).getAuctionIndex();
	}

	public List<AuctionHousePriority> getSortedListInPriorityOfAuctionHouse() {
		return mSortedListInPriorityOfAuctionHouse;
	}

	public int getSizeOfSortedListInPriorityOfAuctionHouse() {
		return mSortedListInPriorityOfAuctionHouse.size();
	}

	// Passes live cast data to the top activity of each tab and to
	// activities of type 5 below it
	private void updateLiveCast(LiveCastInfoObject wsd) {
		updateLiveCastManager.process(wsd);
		for (int i = 0; i < 5; i++) {
			ActivityTracer group = getGroupByTabIndexOrNull(i);
			if (group == null) {
				continue;
			}

			Stack<Trace> traces = group.getTraces();
			if (traces == null) {
				continue;
			}

			int size = traces.size() - 1;
			int j = 0;
			for (Trace trace : traces) {
				if (j == size) {
					IUpdateLiveCast iWebSocket = (IUpdateLiveCast) group.getLocalActivityManager().getActivity(trace.getTag());
					if (iWebSocket != null) {
						iWebSocket.updateLiveCast(wsd);
					}
				} else if (trace.getActivityType() == 5) {
					IUpdateLiveCast iWebSocket = (IUpdateLiveCast) group.getLocalActivityManager().getActivity(trace.getTag());
					if (iWebSocket != null) {
						iWebSocket.updateLiveCast(wsd);
					}
				}

				j++;
			}

			// send priority to old home
			if (i == 1 && group!=null) {
				if (group.getTraces().size() > 1) {
					TabOldHomeActivity activity = (TabOldHomeActivity) getActivityOrNull(group, 0);
					if (activity != null) {
						activity.socketDataHasBeenChanged(wsd);
					}
				}
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each onStart restarts the socket loop; onStop does not stop it, and only onDestroy does.
		startPeriodicTaskSocket();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent still returns the launch intent and its "titleImg"
		// extra.
		moveTabByPushNotification(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The socket loop is cancelled and the socket closed before the activity is torn down, so
		// the runnable cannot fire against a destroyed activity.
		stopPeriodicTaskSocket();
		super.onDestroy();
	}

	/**
	 * traceIndex 0 gives the activity of the first trace pushed (the tab root) and 1 gives the top
	 * of the stack; any other value, a null group or manager, or an empty stack gives null.
	 */
	private Activity getActivityOrNull(ActivityTracer group, int traceIndex) {
		if (group == null) {
			return null;
		}

		Stack<Trace> traces = group.getTraces();
		LocalActivityManager localActivityManager = group.getLocalActivityManager();
		if (traces == null || localActivityManager == null) {
			return null;
		}
		if (traces.size() <= 0) {
			return null;
		}

		if (traceIndex == 0) {
			return localActivityManager.getActivity(traces.get(0).getTag());
		} else if (traceIndex == 1) {
			return localActivityManager.getActivity(traces.peek().getTag());
		}
		
		return null;
	}

	/**
	 * returns live cast information
	 */
	public LiveCastInfoObject getLiveCastInfo(AuctionObject auctionItem) {
		LiveCastInfoObject webSocketData = getWebSocketDataOrNull(auctionItem
				.getIndex());
		if (webSocketData == null) {
			return auctionItem.getLiveCastInfoOrNull();
		} else {
			return webSocketData;
		}

	}

	// this method can be called in two cases.
	// 1. MainActivity's start
	// 2. MainActivity's new intent
	private void moveTabByPushNotification(Intent intent) {
		int currentTabIndex = mTabHost.getCurrentTab();

		Bundle bundle = null;
		if (intent == null) {
			return;
		} else {
			bundle = intent.getExtras();
			if (bundle == null) {
				return;
			}
		}

		String pushType = bundle.getString("pushType");
		if (pushType == null) {
			return;
		}

		int pushTypeInt = Integer.parseInt(bundle.getString("pushType"));
		if (pushTypeInt >= 4) {
			return;
		}
		
		mLogMsg.e("pushType:" + pushTypeInt);
		switch (pushTypeInt) {
		// Types 3 and 2 switch to the search tab, while the reload object and reload flag go to
		// the home tab.
		case 3:
			if (currentTabIndex != TAB_INDEX_SEARCH) {
				mTabHost.setCurrentTab(TAB_INDEX_SEARCH);
			}

			String auctionIndexStr = bundle.getString(PushNotification.mItemNames[4]);
			String lotIndexStr = bundle.getString(PushNotification.mItemNames[5]);

			int auctionIndex = Util.getIntegerOrMinus1(auctionIndexStr);
			int lotIndex = Util.getIntegerOrMinus1(lotIndexStr);

			setAndTabReloadWhenPushMessagesForTabHome(auctionIndex, lotIndex);

			mLogMsg.e("MainActivity/ auctionIndex " + auctionIndex + " lotIndex: " + lotIndex);
			AnalyticsLog.getInstance().tabSettings();
			break;

		// Only the auction index is sent, so the lot index is stored as -1.
		case 2:
			if (currentTabIndex != TAB_INDEX_SEARCH) {
				mTabHost.setCurrentTab(TAB_INDEX_SEARCH);
			}
			int auctionIndex_only = Util.getIntegerOrMinus1(bundle.getString(PushNotification.mItemNames[4]));
			int lotIndex_only = -1;
			setAndTabReloadWhenPushMessagesForTabHome(auctionIndex_only, lotIndex_only);

			mLogMsg.e("MainActivity/ auctionIndex " + auctionIndex_only + " lotIndex: " + lotIndex_only);
			AnalyticsLog.getInstance().tabSettings();
			break;

		// Switches first and then reloads the favorites tab.
		case 1:
			if (currentTabIndex != TAB_INDEX_FAVORITE) {
				mTabHost.setCurrentTab(TAB_INDEX_FAVORITE);
			}
			tabReloadForPushMessage(TAB_INDEX_FAVORITE);

			mLogMsg.e("move");
			break;

		// Reloads the news tab before switching to it, and logs the analytics event only when the
		// tab actually changes.
		case 0:
			tabReloadForPushMessage(TAB_INDEX_NEWS);
			if (currentTabIndex != TAB_INDEX_NEWS) {
				mTabHost.setCurrentTab(TAB_INDEX_NEWS);
				AnalyticsLog.getInstance().tabNews();
			}
			break;

		default:
			Assert.assertFalse("this push notification is not available", true);
			break;
		}
	}

	/**
	 * this function delay after some time and move to fav tab.
	 * @param time
	 */
	public void delayAndMoveFavTab(final long time){
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            public void run() {
                LiveAuctionArtApplication.getInstance().setBooleanPref("push_new_artists", true);
                Config.getInstance().setFlagFavoriteArtistsListChanged(true);

                Activity activity = getActivityOrNull(MainActivity.this.getGroupByTabIndexOrNull(TAB_INDEX_FAVORITE), 0);
                if (activity instanceof TabFavoriteActivity) {
                    ((TabFavoriteActivity) activity).moveSubTab(1);
                }
            }
        }, time);
    }
	
	/**
	 * It is for getting FCM token 
	 */
	private static void registerDeviceToken(){
		 FirebaseInstanceId.getInstance().getInstanceId()
	                .addOnCompleteListener(task -> {
	                    if (task.isSuccessful()) {
	                        String deviceToken = task.getResult().getToken();
							regid = task.getResult().getToken();
							LiveAuctionArtApplication.getInstance().setRegIdAndDeviceToken(regid);
							mLogMsg.d("FCM_Token received");
						}
	                });
	}

	private View getTabIndicator(final int index) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// create main wrapping layout and parameters
		View tabIndicator = inflater.inflate(R.layout.activity_main_tab,
				mTabWidget, false);
		mTextViewTab[index] = (TextView) tabIndicator
				.findViewById(R.id.main_tab_txt);
		mImageViewTab[index] = (ImageView) tabIndicator
				.findViewById(R.id.main_tab_img);

		mTextViewTab[index].setText(getText(mResourceIdTabName[index]));
		mImageViewTab[index].setImageResource(mResourceIdTabIcon[index]);

		return tabIndicator;
	}

	/**
	 * The listener is installed only after the first tab is selected, so the initial selection
	 * does not run onTabChanged. Setting this activity as each indicator's click listener replaces
	 * TabWidget's own handling, so tab switches go through onClick.
	 */
	private void initializeTabs() {
		int tabIndex;

		// Get a reference to the TabHost
		mTabHost = getTabHost();
		mTabWidget = mTabHost.getTabWidget();
		mTabWidget.setDividerDrawable(null);

		for (tabIndex = 0; tabIndex < TAB_NUM; tabIndex++) {
			TabHost.TabSpec spec = mTabHost.newTabSpec(getText(
					mResourceIdTab[tabIndex]).toString());

			spec.setIndicator(getTabIndicator(tabIndex));

			Intent intent = new Intent(this, mTabClasses[tabIndex]);

			// The News indicator shows the unread badge when the app reports news to read; onClick
			// restores the normal icon.
			if (tabIndex == TAB_INDEX_NEWS
					&& LiveAuctionArtApplication.getInstance().isNewsToRead()) {
				mImageViewTab[tabIndex].setImageResource(R.drawable.home_new);

			}

			spec.setContent(intent);

			mTabHost.addTab(spec);
		}

		for (int idx = 0; idx < mTabWidget.getChildCount(); idx++) {
			// A color of 0 makes every indicator background transparent.
			mTabWidget.getChildAt(idx).setBackgroundColor(0);
		}

		if (hasFollowedWorksWhenStart() || hasFollowedArtistsWhenStart()) {
			setTabIndex(TAB_INDEX_FAVORITE);
		} else {
			AnalyticsManager.INSTANCE.logEvent("Home Page Viewed",AnalyticsManager.INSTANCE.getHomeProperty("mobile_menu_home_search",null,null,null,null,null));
			setTabIndex(TAB_INDEX_HOME);
		}
		mTabIndexCurrent = mTabHost.getCurrentTab();

		// set onTabChanged listener
		mTabHost.setOnTabChangedListener(onTabChangeListener);
		for (int idx = 0; idx < TAB_NUM; idx++) {
			mTabWidget.getChildAt(idx).setTag(idx);
			mTabWidget.getChildAt(idx).setOnClickListener(this);
		}
	}

	/**
	 * Writes the reload flag for one tab; push handling sets it before reloading that tab.
	 */
	public void setNeedToReload(int index, boolean val) {
		mbNeedToReload[index] = val;
	}

	public void setNeedToRefresh(int index, boolean val) {
		mbNeedToRefresh[index] = val;
	}

	public boolean getNeedToReload(int index) {
		return mbNeedToReload[index];
	}

	public boolean getNeedToRefresh(int index) {
		return mbNeedToRefresh[index];
	}

	/**
	 * Stores the auction and lot indexes from a push for the home tab to read through the getters.
	 */
	public void setReloadObject(int actionIndex, int lotIndex) {
		mReloadObject[0] = actionIndex;
		mReloadObject[1] = lotIndex;
	}

	public int getReloadObject_ActionIndex() {
		return mReloadObject[0];
	}

	public int getReloadObject_LotIndex() {
		return mReloadObject[1];
	}

	public Object getReloadObject() {
		return mReloadObject;
	}

	/**
	 * Config's shared mCheckBackPressed gate drops rapid repeat taps. A tap on the tab already
	 * shown reloads it; any other tab is selected. Any unknown view makes the assertion throw.
	 */
	@Override
	public void onClick(View view) {
		if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
			return;
		}

		if (view == mTabWidget.getChildAt(0) || view == mTabWidget.getChildAt(1) || view == mTabWidget.getChildAt(2) ||
				view == mTabWidget.getChildAt(3) || view == mTabWidget.getChildAt(4)) {
			int tabIndex = (Integer) view.getTag();

			if (view == mTabWidget.getChildAt(TAB_INDEX_NEWS)) {
				LiveAuctionArtApplication.getInstance().setFlagNewsToRead(false);
				mImageViewTab[TAB_INDEX_NEWS]
						.setImageResource(mResourceIdTabIcon[TAB_INDEX_NEWS]);
			}

			if (mTabHost.getCurrentTab() == tabIndex) {
				tabReload(tabIndex);
			} else {
				setTabIndex(tabIndex);
			}

			if (view == mTabWidget.getChildAt(0)) {
				AnalyticsManager.INSTANCE.logEvent("Home Page Viewed",AnalyticsManager.INSTANCE.getHomeProperty("mobile_menu_home_search",null,null,null,null,null));
			} else if (view == mTabWidget.getChildAt(1)) {
				List<Map<String, String>> list = new ArrayList<Map<String, String>>();
				// At most three auction ids are logged: with five auctions only the first three
				// are sent, and with none the list is passed as null.
				for (Auction auctionInfo : Config.getInstance().getAllAuction().getArrAuction()) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("product_id", String.valueOf(auctionInfo.getIdx()));
					list.add(map);
					if (list.size() == 3) break;
				}
				AnalyticsManager.INSTANCE.logEvent("Auctions List Viewed",AnalyticsManager.INSTANCE.getAuctionListViewedProperty("mobile_menu_auctions",list.size() == 0 ? null : list));
			}

		} else if (view.getId() == R.id.rl_no_more_auctions
                || view.getId() == R.id.btn_no_more_auctions) {
            findViewById(R.id.rl_no_more_auctions).setVisibility(View.GONE);
        } else {
			Assert.assertFalse("this resourceId is not available", true);
		}
	}

	/**
	 * A root-only stack reloads its root through ITabReload; a deeper stack is collapsed by
	 * destroyAllChildActivities, and an empty or missing group is left alone.
	 */
	private void tabReload(int tabIndex) {
		ActivityTracer group = getGroupByTabIndexOrNull(tabIndex);
		if (group == null) {
			return;
		}

		Stack<Trace> traces = group.getTraces();
		int size = traces.size();
		if (size < 1) {
			return;
		}

		if (size == 1) {
			ITabReload rootActivity = (ITabReload) getActivityOrNull(group, 0);
			if (rootActivity != null) {
				rootActivity.tabReload();
			}
		} else {
			group.destroyAllChildActivities();
		}
	}

	private void setAndTabReloadWhenPushMessagesForTabHome(int auctionIndex,
			int lotIndex) {
		setReloadObject(auctionIndex, lotIndex);
		tabReloadForPushMessage(TAB_INDEX_HOME);
	}

	/**
	 * The reload flag is set before tabReload so the tab's activities can see it when they reload.
	 */
	private void tabReloadForPushMessage(final int tabIndex) {
		setNeedToReload(tabIndex, true);
		mExtraActivity.clearAll();
		tabReload(tabIndex);
	}

	/**
	 * Marks only the home, search and favorite tabs for refresh.
	 */
	public void tabRefresh() {
		mLogMsg.e("MainActivity tabRefresh");
		setNeedToRefresh(TAB_INDEX_HOME, true);
		setNeedToRefresh(TAB_INDEX_SEARCH, true);
		setNeedToRefresh(TAB_INDEX_FAVORITE, true);
	}

	/**
	 * Returns null for an index outside 0 to 4 or when that group has not been created yet.
	 */
	private ActivityTracer getGroupByTabIndexOrNull(int tabIndex){
		return tabIndex == TAB_INDEX_HOME ?
				HomeGroup.getInstanceOrNull() : tabIndex == TAB_INDEX_SEARCH ?
				OldHomeGroup.getInstanceOrNull() : tabIndex == TAB_INDEX_FAVORITE ?
				FavoriteGroup.getInstanceOrNull() : tabIndex == TAB_INDEX_NEWS ?
				NewsGroup.getInstanceOrNull() : tabIndex == TAB_INDEX_SETTING ?
				SettingsGroup.getInstanceOrNull() : null;
	}

	/**
	 * Both the widget and the host are switched, then the labels are recolored, because the change
	 * listener only runs once it has been installed.
	 */
	private void setTabIndex(int tabIndex) {
		mTabWidget.setCurrentTab(tabIndex);
		mTabHost.setCurrentTab(tabIndex);
		setFocusAtTextByTabIndex(tabIndex);
	}

	// Open Tab Required Screen
	public void openRequiredScreen(int idx) {
		setTabIndex(idx);
	}

	/**
	 * Exactly one of the artists and works flags ends up true, and the marker records that the
	 * switch came from this call.
	 */
	public void openFavoriteScreen(boolean isOpenArtistsTab) {
		mArtistsNeedStart = isOpenArtistsTab;
		mWorksNeedStart = !isOpenArtistsTab;
		mCalledFromHomeTab = true;
		setTabIndex(TAB_INDEX_FAVORITE);
	}

	public boolean getStateModeForArtistTab() {
		return mArtistsNeedStart;
	}

	public boolean getStateModeForArtworkTab() {
		return mWorksNeedStart;
	}

	public boolean getStateModeFavoriteMarkerTab() {
		return mCalledFromHomeTab;
	}

	public void resetFavoriteMarkerTab() {
		mArtistsNeedStart = false;
		mWorksNeedStart = false;
		mCalledFromHomeTab = false;
	}

	/**
	 * The selected tab's label gets the bold color and the other four get the normal one.
	 */
	private void setFocusAtTextByTabIndex(int tabIndex) {
		for (int i = 0; i < TAB_NUM; i++) {
			if (i == tabIndex)
				mTextViewTab[i].setTextColor(getResources().getColor(
						R.color.tab_color_bold));
			else
				mTextViewTab[i].setTextColor(getResources().getColor(
						R.color.tab_color_normal));
		}
	}

	public void setTabToDone() {
		// Switches back to the previous tab, then the fields are reset from what TabHost now
		// reports as current.
		mTabHost.setCurrentTab(mTabIdPrev);

		mTabIdPrev = mTabIndexCurrent;
		mTabIndexCurrent = mTabHost.getCurrentTab();
	}

	public int getTabIndexCurrent() {
		return mTabIndexCurrent;
	}

	private int getTabIndexByTabIdStr(String tabId) {
		int tabIndex;

		for (tabIndex = 0; tabIndex < TAB_NUM; tabIndex++) {
			if (tabId.equals(getText(mResourceIdTab[tabIndex])))
				break;
		}

		// The loop stops at TAB_NUM when no id matches, and the assertion then throws.
		if (tabIndex >= TAB_NUM) {
			Assert.assertFalse("tabId is not available: " + tabId, true);
		}
		return tabIndex;
	}

	public boolean hasFollowedWorksWhenStart() {
		return mbHasFollowedWorksWhenStart;
	}

	public boolean hasFollowedArtistsWhenStart() {
		return mbHasFollowedArtistsWhenStart;
	}

	/**
	 * Replaces every "/org/" segment, for example "img/org/a.jpg" becomes "img/L600/a.jpg"; empty
	 * or null stays unchanged.
	 */
	public String getTitleImageUrlAsL600() {
		String url = mUrlImgTitle;
		if (!TextUtils.isEmpty(url)) {
			url = url.replace("/org/", "/L600/");
		}
		return url;
	}

	/**
	 * These delegate to the static registry shared by all instances.
	 */
	public static void addExtraActivity(Activity aActivity) {
		mExtraActivity.addExtraActivity(aActivity);
	}

	public static void removeExtraActivity(Activity aActivity) {
		mExtraActivity.removeExtraActivity(aActivity);
	}

	private void clearAllExtraActivities() {
		mExtraActivity.clearAll();
	}

	public int extraActivitiesSize() {
		return mExtraActivity.size();
	}

	public Activity getCurrentExtraActivityOrNull() {
		return mExtraActivity.getCurrentActivityOrNull();
	}

	/**
	 * Listeners registered here are given each update through process in updateLiveCast.
	 */
	public void addUpdateLiveCastManager(IUpdateLiveCast iWebSocket){
		updateLiveCastManager.register(iWebSocket);
	}
	
	public void removeUpdateLiveCastManager(IUpdateLiveCast iWebSocket){
		updateLiveCastManager.unregister(iWebSocket);
	}
	
	/**
	 * Passes back press to the top activity of the current tab.
	 */
	@Override
	public void onBackPressed() {
		mLogMsg.edi("mCheckBackPressed: ");
		ActivityTracer group = getGroupByTabIndexOrNull(mTabIndexCurrent);
		if (group == null) {
			return;
		}
		
		if(group.getTraces().isEmpty()){
			return;
		}
		
		Activity activity = getActivityOrNull(group, 1);
		if (activity != null) {
			activity.onBackPressed();
		}

	}

	/**
	 * Shown for result code 3 from the live cast URL request.
	 */
	private void showBlackListDialog(){
		DialogSet.getInstance().showQuitDialogBecauseBlackList(this);
	}

	/**
	 * Shows the overlay that onClick hides again.
	 */
	public void showNoMoreAuctions(){
		findViewById(R.id.rl_no_more_auctions).setVisibility(View.VISIBLE);
	}
}
