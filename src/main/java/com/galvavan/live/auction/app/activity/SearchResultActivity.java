/*
 * Shows one artist's lots in two switchable tabs, auction lots and gallery lots, with the auction
 * tab optionally limited to a single auction. After the entry animation it fires up to three REST
 * requests whose Handler callbacks store the results. Once the auction, lot and gallery loads have
 * all succeeded, onCreateAfterApiCall binds every view and adapter. Later tab taps, filter changes
 * and pull-to-refresh reuse the same request methods with other handlers that update the shared
 * item lists in place. Each request adds a bit flag to mProgressDial that its handler removes;
 * startup failures go through a retry dialog, later ones only show a notice.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.FilterListAdapter;
import com.galvavan.live.auction.app.adapter.SearchResultAdapter;
import com.galvavan.live.auction.app.adapter.SearchResultAdapterForGallery;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.models.GalleryLot;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.Lot;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PageInfo;
import com.galvavan.live.auction.app.models.PageInfoObject;
import com.galvavan.live.auction.app.models.RespLotInfos;
import com.galvavan.live.auction.app.models.SearchMsg;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import junit.framework.Assert;

/**
 * Registers itself as the pull-to-refresh listener for both lists. onRefresh tells them apart by
 * the current tab, not by the view it receives.
 */
public class SearchResultActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    /**
     * Distinct bits passed to mProgressDial.addFlag before a request and to removeFlag in that
     * request's handler, so concurrent requests each hold their own flag. The first-time and later
     * filter loads of the same list share one bit.
     */
    private static final int BIT_AUCTION = 0x1;
    private static final int BIT_LOTS_IN_ARTIST_BY_FILTER = 0x2;
    private static final int BIT_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER = 0x4;

    private static final int BIT_PUSH = 0x8;
    private static final int BIT_FAVORITE_ARTISTS = 0x10;
    private static final int BIT_IS_FAVORITE_ARTIST = 0x20;
    private static final int BIT_GALLERY_LOTS_IN_ARTIST_BY_FILTER = 0x40;
    private static final int BIT_GALLERY_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER = 0x80;
    /**
     * Added in onCreate and removed at the start of onCreateAfterApiCall, so it is held for the
     * whole initial load.
     */
    private static final int BIT_CREATED = 0x100;

    /**
     * Values of mbAuctionOrGallery: false selects the auction tab, true the gallery tab. Tab
     * decisions throughout compare against these with ==, so swapping their values would swap
     * every tab decision.
     */
    private static final boolean SEL_AUCTION = false;
    private static final boolean SEL_GALLERY = true;


    /**
     * Layout of mSectionInfo: slots 0 to 2 hold the start positions of the live, upcoming and past
     * sections, and slots 3 to 5 hold their sizes.
     */
    public final static int SECTION_INFO_COUNT_LIVE_SECTION = 3;
    public final static int SECTION_INFO_COUNT_UPCOMING_SECTION = 4;
    public final static int SECTION_INFO_COUNT_PAST_SECTION = 5;

    public final static int SECTION_INFO_INDEX_LIVE_SECTION = 0;
    public final static int SECTION_INFO_INDEX_UPCOMING_SECTION = 1;
    public final static int SECTION_INFO_INDEX_PAST_SECTION = 2;

    private RelativeLayout rlNoSearchLayout;
    private RelativeLayout mRlGallery;
    private PullToRefreshRecyclerView mListView;
    private LinearLayoutManager mLayoutManager;
    private SearchResultAdapter mAdapter;
    private ImageView ivLike;
    private ImageView ivTopLike;
    private ArrayList<FilterItem> mFilterItems = new ArrayList<FilterItem>();
    private RecyclerView mFilterListView;
    private LinearLayoutManager mFilterLayoutManager;
    private FilterListAdapter mFilterListAdapter;
    private String mStartYear;
    private String mEndYear;

    private TextView mTvAuction;
    private TextView mTvGallery;
    private View mVAuctionBottomBar;
    private View mVGalleryBottomBar;
    private ImageView mIvGalleryRedDot;

    private RelativeLayout mRlAuction;
    private RelativeLayout rlNoSearchGalleryLayout;
    private PullToRefreshRecyclerView mGalleryListView;
    private LinearLayoutManager mGalleryLayoutManager;
    private SearchResultAdapterForGallery mGalleryAdapter;
    private ArrayList<GalleryLot> mGalleryItems = new ArrayList<GalleryLot>();
    private RecyclerView mGalleryFilterListView;
    private LinearLayoutManager mGalleryFilterLayoutManager;
    private FilterListAdapter mGalleryFilterListAdapter;
    private ArrayList<FilterItem> mGalleryFilterItems = new ArrayList<FilterItem>();

    /**
     * Config singleton shared by the app; the empty-state messages in mSearchMsgMap are read from
     * it in onCreate.
     */
    public static final Config mConfig = Config.getInstance();
    private HashMap<String, SearchMsg> mSearchMsgMap;
    private int mArtistIndex;
    private String mArtistName;
    /**
     * -1 when the intent carries no auction. In that case the screen lists the artist's lots
     * across auctions with filters and the artist header; otherwise it lists only that auction's
     * lots under the auction header.
     */
    private int mAuctionIndex = -1;

    private AuctionObject mAuction = null;
    /**
     * Set only by a successful first-time load. isApiCallsFinished needs all three, and
     * retryAfterCheckInternet repeats only the loads still false. mbAuctionLoaded is set up front
     * when there is no auction index.
     */
    private boolean mbLotsInArtistLoaded = false;
    private boolean mbAuctionLoaded = false;
    private boolean mbGalleryLotsInArtistLoaded = false;
    private ArrayList<LotObject> mItems = new ArrayList<LotObject>();
    private PageInfoObject mPageInfo;
    private PageInfoObject mGalleryPageInfo;
    private int mPremiumLotCount;
    private boolean mbInFavoriteArtists = false;
    /**
     * Current tab, compared against SEL_AUCTION and SEL_GALLERY; read by onRefresh, applyFilters
     * and showFilter to decide which list they act on.
     */
    private boolean mbAuctionOrGallery = false;
    /**
     * Created by setForSectionInfo on the first artist-wide lot reply and then rewritten in place;
     * stays null while no section data has been computed.
     */
    private int[] mSectionInfo = null;
    /**
     * Set once MainActivity's refresh request has been honored in onResume, so that request
     * reloads the auction tab at most once per activity instance.
     */
    private boolean isRefresh = false;

    /**
     * Reply to getAuction. Code 0 carries the auction under "auctionObject"; 1 and 2 open the
     * retry dialog because the screen is not built yet; 3 shows the blacklist dialog; any other
     * code fails the JUnit assertion, which throws. The flag is removed before branching so it
     * clears on every outcome.
     */
    private Handler mApiHandlerGetAuction = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_AUCTION);
            if (msg.what == 0) {
                Bundle data = msg.getData();
                mAuction = (AuctionObject) data.getSerializable("auctionObject");

                mbAuctionLoaded = true;
                // Each first-time handler runs this check, so whichever of the three replies lands
                // last triggers view construction. The mbCreated check skips construction once the
                // screen has been marked created, so a late retry reply does not rebuild it.
                if (mbCreated == false && isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (msg.what == 2 || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * First-time reply for the auction lot list, with the same reply codes as the auction handler.
     * On success the "respLotInfos" payload replaces the lot list through setLotList before the
     * loaded flag is set, so the lists are filled when onCreateAfterApiCall binds them.
     */
    private Handler mApiHandlerGetLotsInArtistByFilter1stTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_LOTS_IN_ARTIST_BY_FILTER);
            if (msg.what == 0) {
                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");

                setLotList(respLotInfos);

                mbLotsInArtistLoaded = true;
                if (mbCreated == false) {
                    if (isApiCallsFinished()) {
                        onCreateAfterApiCall();
                    }
                }
            } else if (msg.what == 2 || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Reply for filter changes and auction tab taps after startup. The tab switches to auction
     * only on success, so a failed reload leaves the current tab showing. Network errors show a
     * notice rather than the retry dialog because the screen already exists.
     */
    private Handler mApiHandlerGetLotsInArtistByFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_LOTS_IN_ARTIST_BY_FILTER);
            if (msg.what == 0) {
                setUiResourceByTap(false);
                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");

                setLotList(respLotInfos);
            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private boolean mbShowingRetryDialog = false;
    /**
     * Runs when the user confirms the check-your-internet dialog (code 1). retryInternetCheckCount
     * is reset to 0 in startAfterAnimation and grows by one per retry, so counts 0 to 3 each retry
     * and the fifth confirmation, at count 4, shows the quit dialog. mbShowingRetryDialog is
     * cleared afterwards so the next failure can open the dialog again.
     */
    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    retryInternetCheckCount++;
                    retryAfterCheckInternet();
                }
                mbShowingRetryDialog = false;
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * One-based current and total page for each list. A first-page reply sets both through
     * setPageInfo or setGalleryPageInfo; paging replies update only the current page.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private int mGalleryPage = 1;
    private int mGalleryTotalPage = 1;
    /**
     * Reply to getLotsInArtistByPageAndFilter. The page number comes from the reply's "page"
     * entry. The premium count is refreshed before the lots are appended (type 2), so setLotItems
     * passes the new count to the adapter when this was the last page.
     */
    private Handler mApiHandlerGetLotsInArtistByPageAndFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER);
            if (msg.what == 0) {
                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");
                int page = data.getInt("page");
                mPage = page;

                mPremiumLotCount = respLotInfos.getPremiumLotCount();
                setLotItems(respLotInfos.getArrLot(), 2);

            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            // Runs for every outcome so the pull-from-end indicator stops even after an error.
            if(mListView != null) {
                mListView.onRefreshComplete();
            }

            return false;
        }
    });
    /**
     * Gallery counterpart of the first-time lot handler. It sets mbGalleryLotsInArtistLoaded, the
     * third condition of isApiCallsFinished.
     */
    private Handler mApiHandlerGetGalleryLotsInArtistByFilter1stTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_FILTER);
            if (msg.what == 0) {
                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");

                setGalleryLotList(respLotInfos);

                mbGalleryLotsInArtistLoaded = true;
                if (mbCreated == false) {
                    if (isApiCallsFinished()) {
                        onCreateAfterApiCall();
                    }
                }
            } else if (msg.what == 2 || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * On success this switches to the gallery tab and hides the red dot that onCreateAfterApiCall
     * shows when both tabs have results, then replaces the gallery list.
     */
    private Handler mApiHandlerGetGalleryLotsInArtistByFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_FILTER);
            if (msg.what == 0) {
                setUiResourceByTap(true);
                mIvGalleryRedDot.setVisibility(View.INVISIBLE);

                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");

                setGalleryLotList(respLotInfos);
            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Reply to a gallery page request: stores the page from "page", appends the gallery lots and
     * always ends the pull indicator.
     */
    private Handler mApiHandlerGetGalleryLotsInArtistByPageAndFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER);
            if (msg.what == 0) {
                Bundle data = msg.getData();
                RespLotInfos respLotInfos = (RespLotInfos) data.getSerializable("respLotInfos");
                int page = data.getInt("page");
                mGalleryPage = page;

                setGalleryLotItems(respLotInfos.getGalleryLots(), 2);

            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            if(mGalleryListView != null) {
                mGalleryListView.onRefreshComplete();
            }
            return false;
        }
    });
    /**
     * Reply to add or remove favorite artist. With code 0, arg1 3 means removed and 2 means added,
     * each updating the flag and both heart icons. arg1 4 shows a follow error with the reply's
     * "limitAlert" text. Other arg1 values change nothing.
     */
    private Handler mApiHandlerRemoveOrAddFavoriteArtist = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_FAVORITE_ARTISTS);
            if (msg.what == 0) {
                if (msg.arg1 == 3) {
                    setFlagInFavoriteArtists(false);
                    updateHeartImageButton();
                } else if (msg.arg1 == 2) {
                    setFlagInFavoriteArtists(true);
                    updateHeartImageButton();
                } else if (msg.arg1 == 4) {
                    String limitAlert = msg.getData().getString("limitAlert");
                    DialogSet.getInstance().showFollowError(mActivityTracer,limitAlert);
                }
            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * arg1 1 marks the artist as followed; any other value marks it as not followed. The hearts
     * are redrawn either way.
     */
    private Handler mApiHandlerIsInFavoriteArtists = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_IS_FAVORITE_ARTIST);
            if (msg.what == 0) {
                setFlagInFavoriteArtists(msg.arg1 == 1);
                updateHeartImageButton();
            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * A successful push-settings reply needs no UI change; only errors are surfaced.
     */
    Handler mApiHandlerSetPushNotifications = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_PUSH);
            if (msg.what == 0) {
            } else if (msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Messages from SearchResultAdapter. 31 opens a lot (arg1 lot index, arg2 auction index), 36
     * opens an auction's lot list from arg2, 39 shows the banner stored under "banner", and 41
     * opens sign-in. Any other code throws through the assertion.
     */
    private Handler mAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 31) {
                int lotIndex = msg.arg1;
                int auctionIndex = msg.arg2;
                showLotDetail(lotIndex, auctionIndex);
            } else if (msg.what == 36) {
                int auctionIndex = msg.arg2;
                showLotList(auctionIndex);
            } else if (msg.what == 39) {
                Bundle data = msg.getData();
                BannerObject banner = (BannerObject) data.getSerializable("banner");
                showBannerPopup(banner);
            } else if (msg.what == 41) {
                showSignIn();
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Messages from the gallery adapter: 38 opens a gallery lot from arg1 and 39 shows a banner.
     * Unlike the auction handler, 41 is accepted here and ignored.
     */
    private Handler mAdapterGalleryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 38) {
                int lotIndex = msg.arg1;
                showLotDetailForGallery(lotIndex);
            } else if (msg.what == 39) {
                Bundle data = msg.getData();
                BannerObject banner = (BannerObject) data.getSerializable("banner");
                showBannerPopup(banner);
            } else if (msg.what != 41) {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Message 2 from the auction FilterListAdapter. Before reloading, the start and end years are
     * read back from any remaining items of types 7 and 8, the types applyFilters gives year
     * items. Each resets to an empty string when no such item is left, so the request matches the
     * chip list's current state.
     */
    private Handler mAdapterHandlerFilterList = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                List<String> startYear = getFilter(7);
                List<String> endYear = getFilter(8);
                mStartYear = "";
                mEndYear  = "";

                if(startYear != null && startYear.size() > 0) {
                    mStartYear = startYear.get(0);
                }
                if(endYear != null && endYear.size() > 0) {
                    mEndYear = endYear.get(0);
                }
                getLotsInArtistByFilter();
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Gallery filters carry no years, so the reload reads its criteria directly from
     * mGalleryFilterItems.
     */
    private Handler mAdapterHandlerGalleryFilterList = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                getGalleryLotsInArtistByFilter();
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Only inflates the layout, sets up the progress dial and reads the intent. Requests start in
     * startAfterAnimation, and the lists and headers are bound later in onCreateAfterApiCall, once
     * the data has arrived.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_search_result);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_search_result),findViewById(R.id.rl_search_result));

        mSearchMsgMap = mConfig.getmSearchMsgMap();
        // The parent activity handles navigation and dialogs for this screen. It is cast without a
        // check, so the activity must run inside an ActivityTracer.
        this.mActivityTracer = (ActivityTracer) this.getParent();
        this.rlNotice = (RelativeLayout) this.findViewById(R.id.search_result_notice_layout);

        RelativeLayout progressLayout = (RelativeLayout) this.findViewById(R.id.search_result_progress_dial);
        progressLayout.setOnClickListener(this);
        progressLayout.setVisibility(View.GONE);
        this.mProgressDial = new ProgressDial(progressLayout, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        Intent intent = getIntent();
        // Either index is -1 when its extra is absent; a missing auctionIndex selects the
        // artist-wide mode.
        mArtistIndex = intent.getIntExtra("artistIndex", -1);
        mArtistName = intent.getStringExtra("artistName");
        mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();

        this.retryInternetCheckCount = 0;

        if (mAuctionIndex == -1) {
            mbAuctionLoaded = true;
        } else {
            getAuction();
        }
        getLotsInArtistByFilter1stTime();
        getGalleryLotsInArtistByFilter1stTime();
    }

    private void getAuction() {
        mProgressDial.addFlag(BIT_AUCTION);
        mProgressDial.periodicTaskToCheckProgressDial();
        // The reply goes to mApiHandlerGetAuction, which stores mAuction for the auction header
        // and detail button.
        mRestManager.getAuction(mApiHandlerGetAuction, mAuctionIndex);
    }

    /**
     * Requests page 1. In artist-wide mode the filter codes of types 1, 2, 0 and 6 plus the year
     * range go with it. Within an auction only the auction, artist and page are sent, so filters
     * have no effect there.
     */
    private void getLotsInArtistByFilter1stTime() {
        mProgressDial.addFlag(BIT_LOTS_IN_ARTIST_BY_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        if (mAuctionIndex == -1) {
            mRestManager.getLotsInArtist(mApiHandlerGetLotsInArtistByFilter1stTime, mArtistIndex, mAuctionIndex, 1, getFilter(1), getFilter(2), getFilter(0), getFilter(6), mStartYear, mEndYear);
        } else {
            mRestManager.getLotsInArtistAndAuction(mApiHandlerGetLotsInArtistByFilter1stTime, mAuctionIndex, mArtistIndex, 1);
        }
    }

    /**
     * Same request as the first-time load, but answered by mApiHandlerGetLotsInArtistByFilter,
     * which switches tabs and shows a notice on failure instead of the retry dialog.
     */
    private void getLotsInArtistByFilter() {
        mProgressDial.addFlag(BIT_LOTS_IN_ARTIST_BY_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        if (mAuctionIndex == -1) {
            mRestManager.getLotsInArtist(mApiHandlerGetLotsInArtistByFilter, mArtistIndex, mAuctionIndex, 1, getFilter(1), getFilter(2), getFilter(0), getFilter(6), mStartYear, mEndYear);
        } else {
            mRestManager.getLotsInArtistAndAuction(mApiHandlerGetLotsInArtistByFilter, mAuctionIndex, mArtistIndex, 1);
        }
    }

    /**
     * Requests a given page with the current filters. Its reply appends to mItems instead of
     * replacing it.
     */
    private void getLotsInArtistByPageAndFilter(int page) {
        mProgressDial.addFlag(BIT_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        if (mAuctionIndex == -1) {
            mRestManager.getLotsInArtist(mApiHandlerGetLotsInArtistByPageAndFilter, mArtistIndex, mAuctionIndex, page, getFilter(1), getFilter(2), getFilter(0), getFilter(6), mStartYear, mEndYear);
        } else {
            mRestManager.getLotsInArtistAndAuction(mApiHandlerGetLotsInArtistByPageAndFilter, mAuctionIndex, mArtistIndex, page);
        }
    }

    /**
     * The flag stops a second failing startup request from stacking another dialog. It is cleared
     * when the dialog reports back.
     */
    private void showRetryDialog() {
        if (!mbShowingRetryDialog) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
        }
    }

    /**
     * Repeats only the startup loads that have not yet succeeded. A load already done is not
     * fetched again, so its data is kept.
     */
    private void retryAfterCheckInternet() {
        if (mbAuctionLoaded == false) {
            getAuction();
        }
        if (mbLotsInArtistLoaded == false) {
            getLotsInArtistByFilter1stTime();
        }

        if (mbGalleryLotsInArtistLoaded == false) {
            getGalleryLotsInArtistByFilter1stTime();
        }
    }

    /**
     * Gallery lots are always fetched for the artist regardless of mAuctionIndex, filtered by
     * gallery filter types 1 and 2.
     */
    private void getGalleryLotsInArtistByFilter1stTime() {
        mProgressDial.addFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getGalleryLotsByArtist(mApiHandlerGetGalleryLotsInArtistByFilter1stTime, mArtistIndex, 1, getGalleryFilter(1), getGalleryFilter(2));
    }

    private void getGalleryLotsInArtistByFilter() {
        mProgressDial.addFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getGalleryLotsByArtist(mApiHandlerGetGalleryLotsInArtistByFilter, mArtistIndex, 1, getGalleryFilter(1), getGalleryFilter(2));
    }

    private void getGalleryLotsInArtistByPageAndFilter(int page) {
        mProgressDial.addFlag(BIT_GALLERY_LOTS_IN_ARTIST_BY_PAGE_AND_FILTER);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getGalleryLotsByArtist(mApiHandlerGetGalleryLotsInArtistByPageAndFilter,mArtistIndex, page, getGalleryFilter(1), getGalleryFilter(2));
    }

    /**
     * Skipped when mCheckNoInternetNotice.isDoubleClick() reports a repeat, so bursts of failed
     * requests show one notice.
     */
    private void showNoInternetNotice() {
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     * Order matters: page info is stored before setLotItems so its last-page check sees the new
     * totals, and section info is computed after the list has been replaced.
     */
    public void setLotList(RespLotInfos respLotInfos) {
        setPageInfo(respLotInfos.getPage());
        mPremiumLotCount = respLotInfos.getPremiumLotCount();
        setLotItems(respLotInfos.getArrLot(), 1);
        setForSectionInfo(respLotInfos);
    }

    /**
     * Wraps the reply's page data and copies its current and total page counts into mPage and
     * mTotalPage for paging.
     */
    public void setPageInfo(PageInfo page) {
        mPageInfo = new PageInfoObject(page);
        mPage = mPageInfo.getCurrenctPageIndex();
        mTotalPage = mPageInfo.getTotalPageCount();
    }

    // Start positions and sizes of the live, upcoming and past sections for the adapter.
    private void setForSectionInfo(RespLotInfos respLotInfos) {
        // Sections apply only in artist-wide mode. Once an auction has been loaded, this returns
        // without touching mSectionInfo. The array is allocated once and then rewritten in place
        // rather than replaced.
        if(mAuction != null) {
            return;
        }

        if(respLotInfos == null || respLotInfos.getPage() == null
                || respLotInfos.getLiveCountPage() == null || respLotInfos.getReadyCountPage() == null) {
            return;
        }

        if(mSectionInfo == null) {
            this.mSectionInfo =
                    new int[6];
        }

        // The past count is whatever the totals leave over: 10 lots in total, 2 live and 3
        // upcoming give 5 past.
        int totalCnt = respLotInfos.getPage().getTotalCnt();
        int liveSectionCount = respLotInfos.getLiveCountPage().getTotalCnt();
        int upcomingSectionCount = respLotInfos.getReadyCountPage().getTotalCnt();
        int pastSectionCount = totalCnt - liveSectionCount - upcomingSectionCount;

        int liveSectionIdx = -1;
        int upcomingSectionIdx = -1;
        int pastSectionIdx = -1;

        // The section order is reversed when there are past lots and the first lot of the reply
        // has a bid status index above 1.
        boolean isLiveSale = false;
        if(pastSectionCount > 0 && respLotInfos.getArrLot() != null && respLotInfos.getArrLot().length > 0
           && respLotInfos.getArrLot() != null) {
            LotObject l = new LotObject(respLotInfos.getArrLot()[0]);
            isLiveSale = (l.getStatusBid().getStatusIndex() > 1);
        }

        // Reversed order, past first: with 5 past, 3 upcoming and 2 live, the starts become past
        // 0, upcoming 5 and live 8.
        if(isLiveSale) {
            if(pastSectionCount > 0) {
                pastSectionIdx = 0;
            }
            if(upcomingSectionCount > 0) {
                upcomingSectionIdx = pastSectionCount;
            }
            if(liveSectionCount > 0) {
                liveSectionIdx = pastSectionCount +  upcomingSectionCount;
            }

        }
        else {
            // Normal order live, upcoming, past: with 2 live, 3 upcoming and 5 past, the starts
            // are 0, 2 and 5. An empty section keeps its start at -1.
            if(liveSectionCount > 0) {
                liveSectionIdx = 0;
            }

            if(upcomingSectionCount > 0) {
                upcomingSectionIdx = liveSectionCount;
            }
            if(pastSectionCount > 0) {
                pastSectionIdx = liveSectionCount + upcomingSectionCount;
            }
        }

        mSectionInfo[SECTION_INFO_INDEX_LIVE_SECTION]     = liveSectionIdx;
        mSectionInfo[SECTION_INFO_INDEX_UPCOMING_SECTION] = upcomingSectionIdx;
        mSectionInfo[SECTION_INFO_INDEX_PAST_SECTION]     = pastSectionIdx;
        mSectionInfo[SECTION_INFO_COUNT_LIVE_SECTION]     = liveSectionCount;
        mSectionInfo[SECTION_INFO_COUNT_UPCOMING_SECTION] = upcomingSectionCount;
        mSectionInfo[SECTION_INFO_COUNT_PAST_SECTION]     = pastSectionCount;

        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts to a new Handler on the current looper so the scroll runs after the adapter has laid
     * out the inserted rows. Any exception, such as mListView not yet bound, is only logged.
     */
    public void smoothScrollByAfterDelay(long millis, int dp) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mListView.getRefreshableView()).smoothScrollBy(0, Util.dp2px(SearchResultActivity.this, dp));
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, millis);
    }

    /**
     * Type 1 replaces the list and jumps to the top; type 2 appends a page. Other values only
     * refresh the heart and last-page state. Views may still be null during startup, so every view
     * access is null-checked. onCreateAfterApiCall applies the same visibility rules once the
     * views exist.
     */
    public void setLotItems(Lot[] arrLot, int type) {
        if (type == 1) {
            mItems.clear();
            for (Lot lot : arrLot) {
                mItems.add(new LotObject(lot));
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                scrollToPositionAfterDelay(100, 0);
            }
            if(rlNoSearchLayout != null && mListView != null) {
                if (mItems.size() == 0) {
                    rlNoSearchLayout.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mListView.setVisibility(View.VISIBLE);
                    rlNoSearchLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == 2) {
            // The insert notification covers only the new rows. With 20 lots shown and 20
            // arriving, positions 20 to 39 are announced, then the list nudges 46 dp to reveal
            // them.
            int startPosition = mItems.size();
            for (Lot lot : arrLot) {
                mItems.add(new LotObject(lot));
            }
            if (mAdapter != null) {
                mAdapter.notifyItemRangeInserted(startPosition, arrLot.length);
                smoothScrollByAfterDelay(100, 46);
            }
        }
        setPullToRefreshModeByPage();

        // The hearts are hidden only in artist-wide mode when no lots were found. In auction mode
        // they stay visible even with an empty list.
        if (mAuctionIndex == -1 && mItems.size() == 0) {
            if (ivLike != null) {
                ivLike.setVisibility(View.GONE);
            }

            if (ivTopLike != null) {
                ivTopLike.setVisibility(View.GONE);
            }
        } else {
            if (ivLike != null) {
                ivLike.setVisibility(View.VISIBLE);
            }
            if (ivTopLike != null) {
                ivTopLike.setVisibility(View.VISIBLE);
            }
        }

        // setLastPage(true) and the premium count are passed on only when the current page equals
        // the total, for example page 3 of 3; otherwise the adapter is told more pages remain.
        if (mAdapter != null) {
            if (mTotalPage == mPage) {
                mAdapter.setLastPage(true);
                mAdapter.setPremiumLotCount(mPremiumLotCount);
            } else {
                mAdapter.setLastPage(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same order as setLotList: the gallery page counts are stored before the gallery items are
     * replaced.
     */
    public void setGalleryLotList(RespLotInfos respLotInfos) {
        setGalleryPageInfo(respLotInfos.getPage());
        setGalleryLotItems(respLotInfos.getGalleryLots(), 1);
    }

    public void setGalleryPageInfo(PageInfo page) {
        mGalleryPageInfo = new PageInfoObject(page);
        mGalleryPage = mGalleryPageInfo.getCurrenctPageIndex();
        mGalleryTotalPage = mGalleryPageInfo.getTotalPageCount();
    }

    /**
     * Mirrors setLotItems for the gallery list: type 1 replaces, type 2 appends with a range
     * insert and a 46 dp nudge. Each lot has makeAsObj called on it before it is stored.
     */
    public void setGalleryLotItems(GalleryLot[] arrGalleryLot, int type) {
        if (type == 1) {
            mGalleryItems.clear();
            for (GalleryLot galleryLot : arrGalleryLot) {
                galleryLot.makeAsObj();
                mGalleryItems.add(galleryLot);
            }
            if (mGalleryAdapter != null) {
                mGalleryAdapter.notifyDataSetChanged();
                scrollToPositionForGalleryAfterDelay(100, 0);
            }
            if(rlNoSearchGalleryLayout != null && mGalleryListView != null) {
                if (mGalleryItems.size() == 0) {
                    rlNoSearchGalleryLayout.setVisibility(View.VISIBLE);
                    mGalleryListView.setVisibility(View.GONE);
                } else {
                    mGalleryListView.setVisibility(View.VISIBLE);
                    rlNoSearchGalleryLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == 2) {
            int startPosition = mGalleryItems.size();
            for (GalleryLot galleryLot : arrGalleryLot) {
                galleryLot.makeAsObj();
                mGalleryItems.add(galleryLot);
            }
            if (mGalleryAdapter != null) {
                mGalleryAdapter.notifyItemRangeInserted(startPosition, arrGalleryLot.length);
                smoothScrollForGalleryAfterDelay(100, 46);
            }
        }
        setPullToRefreshModeByPage();

        if (mAuctionIndex == -1 && mItems.size() == 0) {
            if (ivLike != null) {
                ivLike.setVisibility(View.GONE);
            }

            if (ivTopLike != null) {
                ivTopLike.setVisibility(View.GONE);
            }
        } else {
            if (ivLike != null) {
                ivLike.setVisibility(View.VISIBLE);
            }
            if (ivTopLike != null) {
                ivTopLike.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delays the jump by millis so it runs after the data change has been laid out. Errors, such
     * as an unbound list, are logged.
     */
    public void scrollToPositionForGalleryAfterDelay(long millis, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mGalleryListView.getRefreshableView()).scrollToPosition(position);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, millis);
    }

    public void smoothScrollForGalleryAfterDelay(long millis, int dp) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mGalleryListView.getRefreshableView()).smoothScrollBy(0, Util.dp2px(SearchResultActivity.this, dp));
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, millis);
    }

    /**
     * Used after a type 1 reload to return the auction list to position 0 once the new data has
     * been laid out.
     */
    public void scrollToPositionAfterDelay(long millis, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mListView.getRefreshableView()).scrollToPosition(position);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, millis);
    }

    private void setAuctionOrGallery(boolean auctionOrGallery) {
        this.mbAuctionOrGallery = auctionOrGallery;
    }

    private boolean getAuctionOrGallery() {
        return this.mbAuctionOrGallery;
    }

    /**
     * Shows the chosen tab's filter bar, pane and underline, hides the other tab's, and switches
     * the label colours. It touches views bound in onCreateAfterApiCall, so it must not run before
     * that.
     */
    private void setUiResourceByTap(boolean auctionOrGallery) {
        setAuctionOrGallery(auctionOrGallery);
        if (auctionOrGallery == SEL_AUCTION) {
            mGalleryFilterListView.setVisibility(View.INVISIBLE);
            mTvGallery.setTextColor(ContextCompat.getColor(this, R.color.text_unfocused));
            mVGalleryBottomBar.setVisibility(View.INVISIBLE);
            mRlGallery.setVisibility(View.INVISIBLE);

            mFilterListView.setVisibility(View.VISIBLE);
            mTvAuction.setTextColor(ContextCompat.getColor(this, R.color.text_focused));
            mVAuctionBottomBar.setVisibility(View.VISIBLE);
            mRlAuction.setVisibility(View.VISIBLE);
        } else {
            mFilterListView.setVisibility(View.INVISIBLE);
            mTvAuction.setTextColor(ContextCompat.getColor(this, R.color.text_unfocused));
            mVAuctionBottomBar.setVisibility(View.INVISIBLE);
            mRlAuction.setVisibility(View.INVISIBLE);

            mGalleryFilterListView.setVisibility(View.VISIBLE);
            mTvGallery.setTextColor(ContextCompat.getColor(this, R.color.text_focused));
            mVGalleryBottomBar.setVisibility(View.VISIBLE);
            mRlGallery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the first page of the chosen tab. The visible tab changes only when that reply
     * succeeds, inside the filter handlers.
     */
    public void moveSubTab(boolean auctionOrGallery) {
        if (auctionOrGallery == SEL_AUCTION) {
            getLotsInArtistByFilter();
        } else {
            getGalleryLotsInArtistByFilter();
        }
    }

    @Override
    public void onCreateAfterApiCall() {
        mProgressDial.removeFlag(BIT_CREATED);

        int auctionItemCount = 0;
        if (mItems != null) {
            auctionItemCount = mItems.size();
        }
        int galleryItemCount = 0;
        if (mGalleryItems != null) {
            galleryItemCount = mGalleryItems.size();
        }

        mIvGalleryRedDot = (ImageView) findViewById(R.id.serach_iv_gallery_red_dot);
        // Auction wins when it has lots, with the gallery red dot shown if gallery lots also
        // exist. Gallery lots alone pick the gallery tab, and no lots at all fall back to auction.
        if (auctionItemCount > 0) {
            setAuctionOrGallery(SEL_AUCTION);
            if (galleryItemCount > 0) {
                mIvGalleryRedDot.setVisibility(View.VISIBLE);
            } else {
                mIvGalleryRedDot.setVisibility(View.INVISIBLE);
            }
        } else {
            if (galleryItemCount > 0) {
                setAuctionOrGallery(SEL_GALLERY);
            } else {
                setAuctionOrGallery(SEL_AUCTION);
            }
        }
        LinearLayout chiceLayout = (LinearLayout) findViewById(R.id.search_ll_choice);
        chiceLayout.setVisibility(View.VISIBLE);

        mTvAuction = (TextView) findViewById(R.id.search_tv_auction);
        mTvGallery = (TextView) findViewById(R.id.search_tv_gallery);

        mVAuctionBottomBar = (View) findViewById(R.id.search_v_auction_bottom_bar);
        mVGalleryBottomBar = (View) findViewById(R.id.search_v_gallery_bottom_bar);

        mTvAuction.setText(R.string.search_tab_auction);
        // Both labels start unfocused and both underlines hidden; setUiResourceByTap later
        // highlights the chosen tab.
        mTvAuction.setTextColor(ContextCompat.getColor(this, R.color.text_unfocused));

        mTvGallery.setText(R.string.search_tab_gallery);
        mTvGallery.setTextColor(ContextCompat.getColor(this, R.color.text_unfocused));

        mVAuctionBottomBar.setBackgroundColor(ContextCompat.getColor(this, R.color.underbar_focused));
        mVGalleryBottomBar.setBackgroundColor(ContextCompat.getColor(this, R.color.underbar_focused));

        mVAuctionBottomBar.setVisibility(View.INVISIBLE);
        mVGalleryBottomBar.setVisibility(View.INVISIBLE);

        RelativeLayout rlAuction = (RelativeLayout) findViewById(R.id.search_rl_choice_auction);
        RelativeLayout rlGallery = (RelativeLayout) findViewById(R.id.search_rl_choice_gallery);

        rlAuction.setOnClickListener(this);
        rlGallery.setOnClickListener(this);

        SearchMsg searchMsgGallery;
        // Empty-state texts come from the entries "NO_GALLERY_LOT" and "NO_AUCTION"; a blank field
        // keeps the layout's own text. The gallery image is made visible whether Picasso succeeds
        // or fails, and right away when no URL is given.
        if (mSearchMsgMap != null) {
            searchMsgGallery = mSearchMsgMap.get("NO_GALLERY_LOT");
            if (searchMsgGallery != null) {
                final ImageView ivResultGallery = (ImageView) findViewById(R.id.search_result_iv_gallery);
                if (TextUtils.isEmpty(searchMsgGallery.getImageUrl())) {
                    ivResultGallery.setVisibility(View.VISIBLE);
                } else {
                    Picasso.with(SearchResultActivity.this).load(searchMsgGallery.getImageUrl()).into(ivResultGallery, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivResultGallery.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            ivResultGallery.setVisibility(View.VISIBLE);
                        }
                    });
                }
                if (!TextUtils.isEmpty(searchMsgGallery.getTitle())) {
                    TextView tvMembershipSub = (TextView) findViewById(R.id.search_result_tv_gallery_membership);
                    tvMembershipSub.setText(searchMsgGallery.getTitle());
                }
                if (!TextUtils.isEmpty(searchMsgGallery.getContent())) {
                    TextView tvMembershipSub = (TextView) findViewById(R.id.search_result_tv_gallery_membership_sub);
                    tvMembershipSub.setText(searchMsgGallery.getContent());
                }
            }

            SearchMsg searchMsgAuction;
            searchMsgAuction = mSearchMsgMap.get("NO_AUCTION");
            if (searchMsgAuction != null) {
                if (!TextUtils.isEmpty(searchMsgAuction.getTitle())) {
                    TextView noSearchNotice = (TextView) findViewById(R.id.search_result_tv_notice_at_no_search);
                    noSearchNotice.setText(searchMsgAuction.getTitle());
                }
                if (!TextUtils.isEmpty(searchMsgAuction.getContent())) {
                    TextView noSearchNoticeSub = (TextView) findViewById(R.id.search_result_tv_notice_at_no_search_sub);
                    noSearchNoticeSub.setText(searchMsgAuction.getContent());
                }
            }
        }

        mRlAuction = (RelativeLayout) findViewById(R.id.search_result_rl_auction);

        mListView = (PullToRefreshRecyclerView) this.findViewById(R.id.search_result_prv_search_result);
        rlNoSearchLayout = (RelativeLayout) findViewById(R.id.search_result_prv_search_result_no);
        TextView tvSearchNo = (TextView) findViewById(R.id.search_result_tv_search_result_no);

        // Both lists load more only by pulling from the end, with this activity as the refresh
        // listener.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.getRefreshableView().setLayoutManager(mLayoutManager);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(this);
        // The adapter receives the live mItems list and the current mSectionInfo reference, so
        // later list changes reach it through notify calls rather than new adapters.
        mAdapter = new SearchResultAdapter(mAdapterHandler, this, mItems, mAuction, mSectionInfo);
        mListView.getRefreshableView().setAdapter(mAdapter);

        mFilterListView = (RecyclerView) findViewById(R.id.search_result_rv_filter_list);
        mFilterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mFilterListAdapter = new FilterListAdapter(mAdapterHandlerFilterList, this, mFilterItems);
        mFilterListView.setLayoutManager(mFilterLayoutManager);
        mFilterListView.setAdapter(mFilterListAdapter);

        // With no auction lots, the empty layout is shown and the polygon layer is brought in
        // front of it.
        if (mItems.size() == 0) {
            rlNoSearchLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.search_result_ll_polygon).bringToFront();
            mListView.setVisibility(View.GONE);
        }

        // Same last-page rule as setLotItems, applied now that the adapter exists.
        if (mAdapter != null) {
            if (mTotalPage == mPage) {
                mAdapter.setLastPage(true);
                mAdapter.setPremiumLotCount(mPremiumLotCount);
            } else {
                mAdapter.setLastPage(false);
            }
            mAdapter.notifyDataSetChanged();
        }

        findViewById(R.id.search_result_btn_inquire).setOnClickListener(this);
        findViewById(R.id.search_result_artist_btn_inquire).setOnClickListener(this);


        mRlGallery = (RelativeLayout) findViewById(R.id.search_result_rl_gallery);

        mGalleryListView = (PullToRefreshRecyclerView) this.findViewById(R.id.search_result_ptr_gallery);
        rlNoSearchGalleryLayout = (RelativeLayout) findViewById(R.id.search_result_rl_no_gallery);

        mGalleryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mGalleryListView.getRefreshableView().setLayoutManager(mGalleryLayoutManager);
        mGalleryListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mGalleryListView.setOnRefreshListener(this);
        mGalleryAdapter = new SearchResultAdapterForGallery(mAdapterGalleryHandler, this, mGalleryItems);
        mGalleryListView.getRefreshableView().setAdapter(mGalleryAdapter);

        mGalleryFilterListView = (RecyclerView) findViewById(R.id.search_result_rv_gallery_filter_list);
        mGalleryFilterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mGalleryFilterListAdapter = new FilterListAdapter(mAdapterHandlerGalleryFilterList, this, mGalleryFilterItems);
        mGalleryFilterListView.setLayoutManager(mGalleryFilterLayoutManager);
        mGalleryFilterListView.setAdapter(mGalleryFilterListAdapter);

        if (mGalleryItems.size() == 0) {
            rlNoSearchGalleryLayout.setVisibility(View.VISIBLE);
            mGalleryListView.setVisibility(View.GONE);
        }

        // Runs only after both panes' views are bound, because it toggles views of both tabs.
        setUiResourceByTap(getAuctionOrGallery());

        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.search_result_top_layout);
        RelativeLayout topLayout2 = (RelativeLayout) findViewById(R.id.search_result_top_layout2);
        RelativeLayout rlGalleryTitle = (RelativeLayout) findViewById(R.id.search_result_rl_gallery_title);

        // The gallery title row is hidden when the first lot has no gallery title; it stays
        // visible when the list is empty.
        if(mItems.size() > 0) {
            String galleryTitle = mItems.get(0).getGalleryTitle();
            if (TextUtils.isEmpty(galleryTitle)) {
                rlGalleryTitle.setVisibility(View.GONE);
            }
        }

        // Artist-wide mode uses the top header with the artist name, filter and like button.
        // Auction mode uses the second header with the auction name, house, city, a detail button
        // and its own like icon. Only one of ivLike and ivTopLike is bound, so the shared heart
        // code null-checks both. The artistName extra must be present for toUpperCase.
        if (mAuctionIndex == -1) {
            ivLike = (ImageView) findViewById(R.id.search_result_iv_like);
            RelativeLayout likeButton = (RelativeLayout) findViewById(R.id.search_result_rl_like);
            ImageView ibBack = (ImageView) findViewById(R.id.search_result_iv_back);
            TextView tvName = (TextView) findViewById(R.id.search_result_tv_artist_name);
            RelativeLayout rlFilter = (RelativeLayout) findViewById(R.id.search_result_rl_filter);
            TextView tvFilter = (TextView) findViewById(R.id.search_result_tv_filter);
            tvName.setText(mArtistName.toUpperCase());

            updateHeartImageButton();
            likeButton.setOnClickListener(this);
            rlFilter.setOnClickListener(this);
            ibBack.setOnClickListener(this);
            ivLike.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            topLayout2.setVisibility(View.GONE);
        } else {
            // mAuction is non-null here, because with an auction index mbAuctionLoaded is set only
            // by a successful auction reply.
            ivTopLike = (ImageView) findViewById(R.id.search_result_iv_top_like);

            ImageView ibBack = (ImageView) findViewById(R.id.search_result_iv_back2);
            TextView tvAuctionName = (TextView) findViewById(R.id.search_result_tv_auc_name);
            TextView tvVendor = (TextView) findViewById(R.id.search_result_tv_vendor);
            TextView tvSearch = (TextView) findViewById(R.id.search_fragment_top_tv_search);
            RelativeLayout rlDetail = (RelativeLayout) findViewById(R.id.search_result_rl_detail);
            TextView tvDetail = (TextView) findViewById(R.id.search_result_tv_detail);
            tvAuctionName.setText(mAuction.getAuctionName());
            tvSearch.setText(mArtistName.toUpperCase());
            tvVendor.setText(mAuction.getAuctionHouseName() + " " + mAuction.getHostCityName());
            ibBack.setOnClickListener(this);
            rlDetail.setOnClickListener(this);

            ivTopLike.setOnClickListener(this);
            updateHeartImageButton();
            ivTopLike.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.GONE);
            topLayout2.setVisibility(View.VISIBLE);
        }

        // Repeats the rule from setLotItems now that the heart views exist: no hearts in
        // artist-wide mode without lots.
        if (mAuctionIndex == -1 && mItems.size() == 0) {
            if (ivLike != null) {
                ivLike.setVisibility(View.GONE);
            }
            if (ivTopLike != null) {
                ivTopLike.setVisibility(View.GONE);
            }
        }

        ((RelativeLayout) findViewById(R.id.search_result_rl_view)).setVisibility(View.VISIBLE);
        setPullToRefreshModeByPage();
        // The follow state is fetched only after the hearts are bound, so updateHeartImageButton
        // in its handler has views to update.
        isThisInFavoriteArtists();

        super.onCreateAfterApiCall();

        // Starts the one-second countdown refresh for visible lots; onPause stops it and onResume
        // restarts it.
        startPeriodicTaskRemainingTime();
    }
    /**
     * Sends the push preferences with the given flags. Its reply only reports errors.
     */
    private void setPushNotifications(Handler handler, boolean availablePushNotification, boolean receivingBeforeAuction, boolean receivingArtistNews) {
        mProgressDial.addFlag(BIT_PUSH);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.setPushNotifications(handler, availablePushNotification, receivingBeforeAuction, receivingArtistNews);
    }

    /**
     * Add and remove share BIT_FAVORITE_ARTISTS and the same reply handler, which tells them apart
     * by arg1.
     */
    private void addFavoriteArtist(Handler handler, int auctionIndex, int artistIndex, String artistName) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.addFavoriteArtist(handler, auctionIndex, artistIndex, artistName);
    }

    private void removeFavoriteArtist(Handler handler, int auctionIndex, int artistIndex, String artistName) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.removeFavoriteArtist(handler, auctionIndex, artistIndex, artistName);
    }

    /**
     * Queries whether the artist is followed; called after views are built and on every resume, so
     * the heart reflects changes made elsewhere.
     */
    private void isThisInFavoriteArtists() {
        mProgressDial.addFlag(BIT_IS_FAVORITE_ARTIST);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.isInFavoriteArtists(mApiHandlerIsInFavoriteArtists, mArtistIndex);
    }

    /**
     * Filled heart when followed and outline otherwise. It updates whichever of the two hearts is
     * bound for the current mode.
     */
    public void updateHeartImageButton() {
        if (ivLike != null) {
            if (isInFavoriteArtists()) {
                ivLike.setImageResource(R.drawable.heart_n);
            } else {
                ivLike.setImageResource(R.drawable.heart_o);
            }
        }

        if (ivTopLike != null) {
            if (isInFavoriteArtists()) {
                ivTopLike.setImageResource(R.drawable.heart_n);
            } else {
                ivTopLike.setImageResource(R.drawable.heart_o);
            }
        }
    }

    /**
     * The auction list is kept in pull-from-end mode on every page, so the last-page case is
     * handled inside onRefresh.
     */
    private void setPullToRefreshModeByPage() {
        if (mListView != null) {
            if (mPage == mTotalPage) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
            else {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        }
    }

    /**
     * Repeated taps inside the isDoubleClick window are dropped before the base class sees them.
     * Unknown view ids fail the assertion, so any new clickable view needs a branch here.
     */
    @Override
    public void onClick(View v) {
        if(isDoubleClick()) {
            return;
        }

        super.onClick(v);

        int viewId = v.getId();

        if (viewId == R.id.search_result_progress_dial) {
        } else if (viewId == R.id.search_rl_choice_auction) {
            moveSubTab(SEL_AUCTION);
        } else if (viewId == R.id.search_rl_choice_gallery) {
            moveSubTab(SEL_GALLERY);
        } else if (viewId == R.id.search_result_btn_inquire) {
            LiveAuctionArtApplication.getInstance().sendEmailForGalleryMembership();
        } else if (viewId == R.id.search_result_artist_btn_inquire) {
            LiveAuctionArtApplication.getInstance().sendEmailForGalleryMembership();
        } else if (viewId == R.id.search_result_rl_gallery_title) {
            // Expects the view's tag to hold the LotObject whose gallery URL is opened with an
            // ACTION_VIEW intent.
            LotObject lotobj = (LotObject) v.getTag();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lotobj.getGalleryUrl()));
            startActivity(intent);
        } else if (viewId == R.id.search_result_iv_back || viewId == R.id.search_result_iv_back2) {
            backPressed();
        } else if (viewId == R.id.search_result_rl_like || viewId == R.id.search_result_iv_top_like) {
            // Without an auction index, the first listed lot's auction index goes with the
            // request; with no lots it stays -1. Following first turns on push notifications, and
            // only when notification permission is enabled; otherwise the permission dialog opens.
            // The analytics label records which of the two heart buttons was tapped.
            if (isNotOnline()) {
                return;
            }

            int auctionIndex = mAuctionIndex;
            if (mAuctionIndex == -1 && mItems.size() > 0) {
                auctionIndex = mItems.get(0).getAuctionIndex();
            }

            String eventAction ="";
            if (isInFavoriteArtists()) {
                removeFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, auctionIndex, mArtistIndex, mArtistName);
                eventAction = "unfollowed";
            } else {
                if (LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled()) {
                    setPushNotifications(mApiHandlerSetPushNotifications, Config.getInstance().isPushWork(), true, true);
                    addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, auctionIndex, mArtistIndex, mArtistName);
                }
                else {
                    DialogSet.getInstance().showPermissionDialog(mActivityTracer, 0);
                }
                eventAction = "followed";
            }
            String label = (viewId == R.id.search_result_rl_like) ? "mobile_artist_page_follow" :  "mobile_artists_in_this_auction_artist";
            AnalyticsManager.INSTANCE.logEvent(
                    "Artist Followed",
                    AnalyticsManager.INSTANCE.getArtistFollowedProperty(
                            String.valueOf(mArtistIndex),
                            mArtistName,
                            eventAction,
                            label
                    )
            );
        } else if (viewId == R.id.search_result_rl_filter) {
            showFilter();
        } else if (viewId == R.id.search_result_rl_detail) {
            // Works on a clone so that attaching live cast info from MainActivity's cache does not
            // change mAuction itself. A failed clone aborts the tap.
            AuctionObject auctionObject;
            try {
                auctionObject = (AuctionObject) mAuction.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }
            LiveCastInfoObject info = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());

            if(info != null) {
                auctionObject.setLiveCastInfo(info);
            }

            showSaleInfo(auctionObject);
        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    /**
     * True only when the auction, lot and gallery first-time loads have all succeeded; gates
     * onCreateAfterApiCall.
     */
    private boolean isApiCallsFinished() {
        return mbAuctionLoaded && mbLotsInArtistLoaded && mbGalleryLotsInArtistLoaded;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (getAuctionOrGallery() == SEL_AUCTION) {
            int nextPage = mPage + 1;
            if (nextPage > mTotalPage) {
                mPage = mTotalPage;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                        mAdapter.notifyDataSetChanged();
                        setPullToRefreshModeByPage();
                        mListView.invalidate();
                    }
                }, 300);
                return;
            }
            getLotsInArtistByPageAndFilter(nextPage);
        } else {
            // Gallery branch with the same clamping. Here the refresh indicator is also ended
            // immediately, before the delayed refresh.
            int nextPage = mGalleryPage + 1;
            if (nextPage > mGalleryTotalPage) {
                mGalleryPage = mGalleryTotalPage;
                mGalleryListView.onRefreshComplete();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGalleryListView.onRefreshComplete();
                        mGalleryAdapter.notifyDataSetChanged();
                        setPullToRefreshModeByPage();
                        mGalleryListView.invalidate();
                    }
                }, 300);
                return;
            }

            getGalleryLotsInArtistByPageAndFilter(nextPage);
        }
    }

    /**
     * Collects the category codes of auction filter items of one type, in list order. Returns an
     * empty list, never null, when none match.
     */
    private List<String> getFilter(int categoryType) {
        List<String> findList = new ArrayList<String>();
        for (FilterItem f : mFilterItems) {
            if (f.getFilterType() == categoryType) {
                findList.add(f.getCategoryCode());
            }
        }
        return findList;
    }

    /**
     * Same lookup over the gallery filter items.
     */
    private List<String> getGalleryFilter(int categoryType) {
        List<String> findList = new ArrayList<String>();
        for (FilterItem f : mGalleryFilterItems) {
            if (f.getFilterType() == categoryType) {
                findList.add(f.getCategoryCode());
            }
        }
        return findList;
    }

    private void setFlagInFavoriteArtists(boolean inFavoriteArtists) {
        this.mbInFavoriteArtists = inFavoriteArtists;
    }

    private boolean isInFavoriteArtists() {
        return mbInFavoriteArtists;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mbCreated) {
            startPeriodicTaskRemainingTime();
            mAdapter.notifyDataSetChanged();
            mGalleryAdapter.notifyDataSetChanged();
            this.isThisInFavoriteArtists();
            Config config = Config.getInstance();

            // This flag marks a return from the system notification settings. If permission is now
            // enabled, push is turned on and the artist followed, using the same auction index
            // rule as the like button. The flag is cleared whether or not permission was granted.
            if(config.getFlagGoToAllowAtMobileSettings() == true) {
                LiveAuctionArtApplication instance = LiveAuctionArtApplication.getInstance();

                if(instance.isNotificationPermissionEnabled()) {
                    int auctionIndex = mAuctionIndex;
                    if (mAuctionIndex == -1 && mItems.size() > 0) {
                        auctionIndex = mItems.get(0).getAuctionIndex();
                    }
                    setPushNotifications(mApiHandlerSetPushNotifications, true, true, true);
                    addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, auctionIndex, mArtistIndex, mArtistName);
                }
                config.setFlagGoToAllowAtMobileSettings(false);

            }
            // A refresh requested through MainActivity reloads the auction tab once per activity,
            // guarded by isRefresh.
            if(!isRefresh) {
                MainActivity ma = MainActivity.getInstance();
                if (ma.getNeedToRefresh(1) == true) {
                    isRefresh = true;
                    moveSubTab(SEL_AUCTION);
                }
            }
            // After a login the auction tab is reloaded and the application-wide flag reset, so
            // the reload happens once.
            if (LiveAuctionArtApplication.getInstance().needUpdateAfterLogin) {
                moveSubTab(SEL_AUCTION);
                LiveAuctionArtApplication.getInstance().needUpdateAfterLogin = false;
            }
        }
    }

    /**
     * Result without a year range. It passes null years, which TextUtils.isEmpty treats as empty,
     * so no year items are added and both year fields become null.
     */
    @Override
    public void applyFilters(ArrayList<FilterItem> selectedFilters) {
        applyFilters(selectedFilters, null, null);
    }

    @Override
    public void applyFilters(ArrayList<FilterItem> selectedFilters, String startYear, String endYear) {

        if (getAuctionOrGallery() == SEL_AUCTION) {
            mFilterItems.clear();
            if (selectedFilters.size() != 0) {
                mFilterItems.addAll(selectedFilters);
            }
            // Year bounds are stored as extra items of types 7 and 8 so they appear as chips and
            // can be removed through mAdapterHandlerFilterList.
            if(!TextUtils.isEmpty(startYear)) {
                mFilterItems.add(new FilterItem(7, "Start Year", 0, "start: " + startYear, startYear));

            }
            if(!TextUtils.isEmpty(endYear)) {
                mFilterItems.add(new FilterItem(8, "End Year", 0, "end: " + endYear, endYear));
            }
            mFilterListAdapter.notifyDataSetChanged();

            mStartYear = startYear;
            mEndYear= endYear;
            getLotsInArtistByFilter();

        } else {
            // The gallery tab has no year range, so any years passed in are ignored here.
            mGalleryFilterItems.clear();
            if (selectedFilters.size() != 0) {
                mGalleryFilterItems.addAll(selectedFilters);
            }
            mGalleryFilterListAdapter.notifyDataSetChanged();

            getGalleryLotsInArtistByFilter();
        }
    }

    @Override
    protected void onPause() {
        stopPeriodicTaskRemainingTime();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Uses the shared back-press debounce from Config, so rapid back presses close at most one
        // screen.
        if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
            return;
        }
        backPressed();
    }

    /**
     * Ticker for the lots' remaining time. It reposts itself every 1000 ms while the activity is
     * not finishing and MainActivity's current tab is the one hosting this screen. Otherwise it
     * removes its own callbacks and stops until started again.
     */
    Handler mRemainingTimeHandler = new Handler();
    Runnable mRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if(!isFinishing() && MainActivity.getInstance().getTabIndexCurrent() == mActivityTracer.mTabIndex) {
                updateRemainingTime();
                mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 1000);
                return;
            }
            mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
        }
    };

    /**
     * First tick after 100 ms. Calling this while the runnable is already pending adds a second
     * post.
     */
    public void startPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
    }

    public void stopPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
    }

    /**
     * Refreshes only the rows on screen. With the first visible position 5 and 4 children, lots 5
     * to 8 are updated. Positions at or beyond mItems.size() are skipped so extra rows past the
     * lots get no lot.
     */
    private void updateRemainingTime() {
        int startIndex = mLayoutManager.findFirstVisibleItemPosition();
        int cnt = mLayoutManager.getChildCount();
        for (int i = 0; i < cnt; ++i) {
            int idx = i + startIndex;
            if (idx < mItems.size() == false) {
                continue;
            }

            LotObject item = mItems.get(idx);
            View v = mLayoutManager.getChildAt(i);
            RecyclerView.ViewHolder vh = mListView.getRefreshableView().getChildViewHolder(v);
            mAdapter.showRemainingTime(item, vh);
        }
    }

    /**
     * Navigation helpers return early when isNotOnline() reports no connection; otherwise the
     * parent ActivityTracer opens the target screen.
     */
    public void showLotList(int auctionIndex) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showLotList(auctionIndex);
    }

    /**
     * Logs a lot page view with the auction index as both auction fields before opening the lot.
     */
    private void showLotDetail(int lotIndex, int auctionIndex) {
        if (isNotOnline()) {
            return;
        }

        AnalyticsManager.INSTANCE.logEvent(
                "Lot Page Viewed",
                AnalyticsManager.INSTANCE.getLotPageViewedProperty(
                        String.valueOf(lotIndex),
                        null,
                        String.valueOf(auctionIndex),
                        null,
                        "mobile_menu_lots_auction",
                        String.valueOf(auctionIndex)
                )
        );

        mActivityTracer.showLotDetail(lotIndex, auctionIndex);
    }

    private void showLotDetailForGallery(int galleryLotIndex) {
        if (isNotOnline()) {
            return;
        }
        mActivityTracer.showLotDetailForGallery(galleryLotIndex);
    }

    /**
     * Logs the auction details view, then lets the parent show the sale info for the given,
     * possibly cloned, auction.
     */
    private void showSaleInfo(AuctionObject auction) {
        AnalyticsManager.INSTANCE.logEvent(
                "Auction Details Viewed",
                AnalyticsManager.INSTANCE.getAuctionDetailsViewedProperty(
                        String.valueOf(auction.getIndex()),
                        auction.getAuctionName(),
                        "lot list to artist in auction"
                )
        );

        mActivityTracer.showSaleInfo(auction);
    }

    /**
     * The auction tab passes its filter items and year range to the filter screen; the gallery tab
     * passes only its items.
     */
    private void showFilter() {
        if (getAuctionOrGallery() == SEL_AUCTION) {
            mActivityTracer.showFilter(212, mFilterItems ,mStartYear,mEndYear);
        } else {
            mActivityTracer.showFilter(214, mGalleryFilterItems);
        }
    }

    /**
     * Logs the registration form opening with the artist as context, then opens sign-in through
     * the parent.
     */
    private void showSignIn() {
        AnalyticsManager.INSTANCE.logEvent(
                "Registration Form Opened",
                AnalyticsManager.INSTANCE.getRegistrationFormProperty(
                        "mobile_artist_auction_results",
                        String.valueOf(mArtistIndex),
                        mArtistName,
                        null,
                        null,
                        "mobile_artist_auction_results_load_more",
                        null,
                        null,
                        null,
                        null,
                        null
                )
        );

        mActivityTracer.showSignIn();
    }

    /**
     * Shows a banner popup sent by either adapter, only when online.
     */
    public void showBannerPopup(BannerObject banner) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showBannerPopup(banner);
    }

    /**
     * Only forwards to the base class. The new intent is not stored or read, so the artist and
     * auction indices from the first intent stay in use.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
