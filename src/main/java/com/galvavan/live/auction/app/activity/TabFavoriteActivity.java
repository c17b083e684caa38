/*
 * Shows the user's followed works and followed artists as two sub-tabs, each a pull-to-refresh
 * RecyclerView whose adapter reads a list held here. Each request goes through mRestManager with a
 * Handler. On success the handler clears its progress flag, switches the tab highlight and follow
 * type, then fills or empties the list; failure codes bring up the no-internet notice or the
 * blacklist dialog. Works load in pages: page 1 replaces the list and later pages are appended
 * when the user pulls from the end. Adapter rows post messages back to open lot details or artist
 * results, or to show an unfollow dialog whose confirmation removes the artist.
 */
package com.galvavan.live.auction.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.FavoriteArtistAdapter;
import com.galvavan.live.auction.app.adapter.FavoriteWorkAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.UserFollowObject;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.MyDialogs;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.Assert;

/**
 * Implements OnRefreshListener only for the works list, because the artist list never registers a
 * refresh listener and stays in DISABLED mode.
 */
public class TabFavoriteActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    /**
     * Sub-tab ids, also used as indexes into mStringResourceIdNoFollowed, so works must stay 0 and
     * artists 1.
     */
    public static final int FOLLOW_TYPE_WORKS = 0;
    public static final int FOLLOW_TYPE_ARTISTS = 1;

    private PullToRefreshRecyclerView mWorkList;
    private PullToRefreshRecyclerView mArtistList;

    private TextView mTextViewWorks;
    private TextView mTextViewArtists;
    private TextView mTextViewNoFollow;

    private View mViewWorks;
    private View mViewArtists;

    /**
     * Backing list shared with mArtistAdapter. It is changed in place and followed by a notify
     * call, never replaced, so the adapter keeps seeing the same list.
     */
    private ArrayList<UserFollowObject> mArtistItems;
    private FavoriteArtistAdapter mArtistAdapter;

    /**
     * Backing list shared with mWorkAdapter, grown page by page in showWorkList.
     */
    private ArrayList<LotObject> mWorkItems;
    private FavoriteWorkAdapter mWorkAdapter;

    /**
     * Empty-state text per follow type, indexed by FOLLOW_TYPE_WORKS (0) and FOLLOW_TYPE_ARTISTS
     * (1).
     */
    private int[] mStringResourceIdNoFollowed = {R.string.fav_text_no_follow_works, R.string.fav_text_no_follow_artists};
    /**
     * Set only from a successful list response through setUiResourceByFollowType. Until then it
     * keeps its default of 0, which is FOLLOW_TYPE_WORKS.
     */
    private int mFollowType;
    /**
     * Last works page shown and the total page count reported with it. onRefresh compares the two
     * to decide whether another page exists.
     */
    private int mCurrentPageIndex = 0;
    private int mTotalPageCount = 0;

    private ImageView mImageViewNewForArtists;

    /**
     * Flag values added to mProgressDial before a request starts and removed in that request's
     * response handler. BIT_CREATED is held only while onCreate runs.
     */
    private static final int BIT_CREATED = 1;
    private static final int BIT_TURN_OFF_NEW_FLAG_IN_FAVORITE_ARTIST = 1;
    private static final int BIT_FAVORITE_ARTISTS = 2;
    private static final int BIT_REMOVE_FAVORITE_ARTIST = 8;
    private static final int BIT_FAVORITE_WORKS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fav);

        ExtensionsKt.setTranslucentStatusBar(this);
        View rootView = findViewById(R.id.rl_fav);

        InsetsKt.addSystemTopPadding(rootView, rootView);

        // The parent activity is used as the ActivityTracer that hosts dialogs, the no-internet
        // notice and navigation to lot and artist screens.
        mActivityTracer = (ActivityTracer) this.getParent();

        rlNotice = (RelativeLayout) findViewById(R.id.fav_notice_layout);

        RelativeLayout rlProgressDial = (RelativeLayout) findViewById(R.id.fav_progress_dial);
        // The overlay takes this activity as its click listener, and onClick ignores its id, so
        // taps on it do nothing while it is shown.
        rlProgressDial.setOnClickListener(this);
        rlProgressDial.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        mArtistList = (PullToRefreshRecyclerView) findViewById(R.id.fav_list_artists);
        mArtistItems = new ArrayList<>();
        mArtistList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mArtistList.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapters get Handlers instead of callbacks; row taps come back as Messages to
        // mAdapterHandlerArtist and mAdapterHandlerWork.
        mArtistAdapter = new FavoriteArtistAdapter(mAdapterHandlerArtist, this, mArtistItems);
        mArtistList.getRefreshableView().setAdapter(mArtistAdapter);

        mWorkList = (PullToRefreshRecyclerView) findViewById(R.id.fav_list_works);
        mWorkList.setOnRefreshListener(this);
        mWorkItems = new ArrayList<>();
        mWorkList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-load starts disabled and is switched to PULL_FROM_END only after a works page
        // reports more pages to come.
        mWorkList.setMode(PullToRefreshBase.Mode.DISABLED);
        mWorkAdapter = new FavoriteWorkAdapter(mAdapterHandlerWork, this, mWorkItems);
        mWorkList.getRefreshableView().setAdapter(mWorkAdapter);

        mTextViewWorks = (TextView) findViewById(R.id.fav_tv_choice_works);
        mTextViewArtists = (TextView) findViewById(R.id.fav_tv_choice_artists);
        mTextViewNoFollow = (TextView) findViewById(R.id.fav_tv_no_follow);
        mViewWorks = findViewById(R.id.fav_v_choice_works);
        mViewArtists = findViewById(R.id.fav_v_choice_artists);

        mImageViewNewForArtists = (ImageView) findViewById(R.id.fav_iv_artist_new);
        // The "new" badge on the artists tab follows the push_new_artists preference, which
        // defaults to false when unset.
        if (LiveAuctionArtApplication.getInstance().getBooleanPref("push_new_artists", false)) {
            mImageViewNewForArtists.setVisibility(View.VISIBLE);
        } else {
            mImageViewNewForArtists.setVisibility(View.GONE);
        }

        mTextViewWorks.setText(R.string.fav_text_works);
        mTextViewWorks.setTextColor(getResources().getColor(R.color.text_unfocused));
        mTextViewArtists.setText(R.string.fav_text_artists);
        mTextViewArtists.setTextColor(getResources().getColor(R.color.text_unfocused));
        mTextViewNoFollow.setTextColor(getResources().getColor(R.color.text_focused));

        mViewWorks.setBackgroundColor(getResources().getColor(R.color.underbar_focused));
        mViewArtists.setBackgroundColor(getResources().getColor(R.color.underbar_focused));
        // Neither underbar shows until a list response calls setUiResourceByFollowType.
        mViewWorks.setVisibility(View.INVISIBLE);
        mViewArtists.setVisibility(View.INVISIBLE);

        RelativeLayout rlWorks = (RelativeLayout) findViewById(R.id.fav_rl_choice_works);
        rlWorks.setOnClickListener(this);
        RelativeLayout rlArtists = (RelativeLayout) findViewById(R.id.fav_rl_choice_artists);
        rlArtists.setOnClickListener(this);

        // Starts paging at 1 of 1, so a pull before any response reaches the else branch of
        // onRefresh and does not fetch.
        setCurrentPageIndexForWorkList(1);
        setTotalPageCountForWorkList(1);

        MainActivity parentActivity = MainActivity.getInstance();
        // Opens on artists only when the parent reports no followed works but some followed
        // artists at start; every other combination opens on works.
        if (parentActivity.hasFollowedWorksWhenStart() == false && parentActivity.hasFollowedArtistsWhenStart() == true) {
            if (isNotOnline()) {
                // Offline, no request is made. mFollowType is still FOLLOW_TYPE_WORKS here, so
                // showNoArtistList clears the items without changing which views are visible.
                showNoArtistList();
            } else {
                moveSubTab(TabFavoriteActivity.FOLLOW_TYPE_ARTISTS);
            }
        } else {
            if (isNotOnline()) {
                showNoAWorkList(1);
            } else {
                moveSubTab(TabFavoriteActivity.FOLLOW_TYPE_WORKS);
            }
        }

        super.onCreateAfterApiCall();
        // BIT_CREATED is dropped only after setup finishes, so it covers the window in which the
        // first request flag is added.
        mProgressDial.removeFlag(BIT_CREATED);
    }

    /**
     * isDoubleClick on mCheckNoInternetNotice drops a repeat call, so several failing responses
     * arriving close together bring up one notice.
     */
    private void showNoInternetNotice() {
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     * Response to the request that clears an artist's "new" mark. On what 0 the artist list is
     * fetched again so the mark disappears; 1 or 2 shows the no-internet notice, 3 the blacklist
     * dialog, and any other code fails the JUnit assertion and throws.
     */
    private Handler mApiHandlerTurnOffNewFlagInFavoriteArtist = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_TURN_OFF_NEW_FLAG_IN_FAVORITE_ARTIST);
            if (msg.what == 0) {
                getFavoriteArtists();
            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                // assertFalse with true always fails, so this branch throws AssertionFailedError
                // for an unexpected what code.
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });


    private void turnOffNewFlagInFavoriteArtist(int artistIndex) {
        mProgressDial.addFlag(BIT_TURN_OFF_NEW_FLAG_IN_FAVORITE_ARTIST);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.turnOffNewFlagInFavoriteArtist(mApiHandlerTurnOffNewFlagInFavoriteArtist, artistIndex);
    }


    /**
     * Response to the followed-artists request. The tab switch happens only on what 0, so a failed
     * request leaves the previous sub-tab highlighted. arg1 0 means the bundle holds a
     * userFollowObjects array; any other arg1 shows the empty state.
     */
    private Handler mHandlerApiGetArtistList = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message responseMsg) {
            mProgressDial.removeFlag(BIT_FAVORITE_ARTISTS);
            if (responseMsg.what == 0) {
                // The follow type is set before showArtistList, so that method's
                // FOLLOW_TYPE_ARTISTS check passes and the list becomes visible.
                setUiResourceByFollowType(TabFavoriteActivity.FOLLOW_TYPE_ARTISTS);
                if (responseMsg.arg1 == 0) {
                    Bundle bundle = responseMsg.getData();
                    UserFollowObject[] userFollowObjects = (UserFollowObject[]) bundle.getSerializable("userFollowObjects");
                    showArtistList(userFollowObjects);

                } else {
                    showNoArtistList();
                }
            } else if (responseMsg.what == 1 || responseMsg.what == 2) {
                showNoInternetNotice();
            } else if (responseMsg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    private void getFavoriteArtists() {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getFavoriteArtists(mHandlerApiGetArtistList);
    }

    /**
     * Response to a works page. arg2 carries the page number in both the filled and the empty
     * case, and totalPageCount comes from the bundle. Example: arg1 0, arg2 2, totalPageCount 3
     * appends page 2 and keeps pulling enabled.
     */
    private Handler mHandlerApiGetWorkList = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message responseMsg) {
            mProgressDial.removeFlag(BIT_FAVORITE_WORKS);
            if (responseMsg.what == 0) {
                setUiResourceByFollowType(TabFavoriteActivity.FOLLOW_TYPE_WORKS);
                if (responseMsg.arg1 == 0) {
                    Bundle bundle = responseMsg.getData();
                    LotObject[] lotObjects = (LotObject[]) bundle.getSerializable("lotObjects");
                    int tmpCurrentPage = responseMsg.arg2;
                    int tmpTotalPageCount = bundle.getInt("totalPageCount");
                    showWorkList(lotObjects, tmpCurrentPage, tmpTotalPageCount);

                } else {
                    int tmpCurrentPage = responseMsg.arg2;
                    showNoAWorkList(tmpCurrentPage);
                }
            } else if (responseMsg.what == 1 || responseMsg.what == 2) {
                showNoInternetNotice();
            } else if (responseMsg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            // Ends the pull-to-refresh animation for every response code, failures included, so a
            // failed page request does not leave the header spinning.
            mWorkList.onRefreshComplete();

            return false;
        }
    });

    /**
     * nextPage 1 reloads from the start; a larger value is only passed by onRefresh after it
     * checks it against the total.
     */
    private void getFavoriteWorks(int nextPage) {
        mProgressDial.addFlag(BIT_FAVORITE_WORKS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getFavoriteWorks(mHandlerApiGetWorkList, nextPage);

    }

    /**
     * Messages from artist rows: what 0 opens the unfollow confirmation for the row's
     * UserFollowObject, and what 1 opens that artist's results. Other codes are ignored.
     */
    private Handler mAdapterHandlerArtist = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                UserFollowObject userFollowObject = (UserFollowObject) msg.getData().getSerializable("userFollow");
                MyDialogs.getInstance().showUnfollowDialog(mHandlerUnfollowDialog, userFollowObject, mActivityTracer);
            } else if (msg.what == 1) {
                UserFollowObject userFollowObject = (UserFollowObject) msg.getData().getSerializable("userFollow");
                showSearchResult(userFollowObject.getArtistIndex(), userFollowObject.getArtistName());
            }

            return false;
        }
    });

    /**
     * Only what 31 is handled: arg1 is the auction index and arg2 the lot index of the tapped
     * work.
     */
    private Handler mAdapterHandlerWork = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 31) {
                int auctionIndex = msg.arg1;
                int lotIndex = msg.arg2;
                showLotDetail(auctionIndex, lotIndex);
            }

            return false;
        }
    });

    /**
     * Confirmation from the unfollow dialog. what 0 sends the removal with the object's auction
     * index, artist index, name and birth-death years; other codes, such as a dismissal, do
     * nothing.
     */
    private Handler mHandlerUnfollowDialog = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                UserFollowObject userFollowObject = (UserFollowObject) msg.getData().getSerializable("userFollow");
                removeFavoriteArtist(mHandlerApiRemoveFollowedArtist,
                        userFollowObject.getAuctionIndex(),
                        userFollowObject.getArtistIndex(),
                        userFollowObject.getArtistName(),
                        userFollowObject.getBirthDeathYearOfArtist());
            }

            return false;
        }
    });

    /**
     * Response to an unfollow. The row is removed locally only when what is 0 and arg1 is 3, with
     * arg2 giving the artist index; the list is not fetched again.
     */
    private Handler mHandlerApiRemoveFollowedArtist = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_REMOVE_FAVORITE_ARTIST);
            if (msg.what == 0) {
                if (msg.arg1 == 3) {
                    int removeTargetArtistIndex = msg.arg2;

                    // Removes only the first row with a matching artist index, then breaks, so the
                    // loop never reads indexes that shifted after the removal.
                    for (int i = 0; i < mArtistItems.size(); i++) {
                        if (mArtistItems.get(i).getArtistIndex() == removeTargetArtistIndex) {
                            mArtistItems.remove(i);
                            mArtistAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private void removeFavoriteArtist(Handler handler, int auctionIndex, int artistIndex,
                                      String artistName, String artistDetailInformation) {

        mProgressDial.addFlag(BIT_REMOVE_FAVORITE_ARTIST);
        // Passes 100 to the progress check, unlike the other requests, which call it with no
        // argument.
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.removeFavoriteArtist(handler, auctionIndex, artistIndex, artistName, artistDetailInformation);
    }

    private void showArtistList(UserFollowObject[] userFollowObjects) {
        mArtistItems.clear();
        mArtistItems.addAll(Arrays.asList(userFollowObjects));
        // Scrolls to the top before notifying, so a refreshed list is shown from its first row.
        mArtistList.getRefreshableView().getLayoutManager().scrollToPosition(0);
        mArtistAdapter.notifyDataSetChanged();

        // Visibility changes only when artists is the active sub-tab, so loading artists in the
        // background never hides the works list.
        if (getFollowType() == FOLLOW_TYPE_ARTISTS) {
            showFollowedListByFollowTypeAndExistence(FOLLOW_TYPE_ARTISTS, true);
        }
    }

    private void showNoArtistList() {
        mArtistItems.clear();
        mArtistAdapter.notifyDataSetChanged();

        if (getFollowType() == FOLLOW_TYPE_ARTISTS) {
            showFollowedListByFollowTypeAndExistence(FOLLOW_TYPE_ARTISTS, false);
        }
    }


    private void showWorkList(LotObject[] lotObjects, int currentPage, int totalPageCount) {
        // Page 1 replaces the whole list and scrolls to the top. A later page is appended: with 20
        // rows held and 20 new, rows 20 to 39 are reported as inserted, followed by a 46 dp nudge
        // to reveal them.
        if (currentPage == 1) {
            mWorkItems.clear();
            mWorkItems.addAll(Arrays.asList(lotObjects));
            mWorkList.getRefreshableView().getLayoutManager().scrollToPosition(0);
            mWorkAdapter.notifyDataSetChanged();
        } else {
            int itemCount = mWorkItems.size();
            mWorkItems.addAll(Arrays.asList(lotObjects));
            mWorkAdapter.notifyItemRangeInserted(itemCount, lotObjects.length);
            smoothScrollByAfterDelay(100, 46);
        }

        setCurrentPageIndexForWorkList(currentPage);
        setTotalPageCountForWorkList(totalPageCount);
        // Equal page numbers end paging. Example: page 3 of 3 disables pulling, while page 2 of 3
        // sets PULL_FROM_END so the next pull calls onRefresh.
        if (currentPage == totalPageCount) {
            mWorkList.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            mWorkList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }

        if (getFollowType() == FOLLOW_TYPE_WORKS) {
            showFollowedListByFollowTypeAndExistence(FOLLOW_TYPE_WORKS, true);
        }
        mLogMsg.e("totalPage: " + totalPageCount + " page: " + currentPage);
    }


    /**
     * Posts to a new Handler on the calling thread, so the scroll runs after the delay rather than
     * inside the adapter notification. Any exception from the scroll is logged and swallowed.
     */
    public void smoothScrollByAfterDelay(long delay, final int dp) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    ((RecyclerView) mWorkList.getRefreshableView()).smoothScrollBy(0, Util.dp2px(TabFavoriteActivity.this, dp));
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, delay);
    }

    /**
     * Acts only for page 1. An empty later page leaves the rows already shown, and pulling stays
     * disabled because onRefresh switched it off before the request.
     */
    private void showNoAWorkList(int currentPage) {
        if (currentPage == 1) {
            mWorkItems.clear();
            mWorkAdapter.notifyDataSetChanged();
            if (getFollowType() == FOLLOW_TYPE_WORKS) {
                showFollowedListByFollowTypeAndExistence(FOLLOW_TYPE_WORKS, false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The double-click guard runs before super.onClick, so a rejected tap reaches neither the
        // base class nor the tab switch.
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);

        int resourceId = v.getId();
        if (resourceId == R.id.fav_progress_dial) {
            // the progress overlay only swallows clicks
        } else if (resourceId == R.id.fav_rl_choice_works) {
            moveSubTab(FOLLOW_TYPE_WORKS);

        } else if (resourceId == R.id.fav_rl_choice_artists) {
            // Opening the artists tab clears the badge preference first, so the badge is hidden
            // when the response refreshes it in setUiResourceByFollowType.
            LiveAuctionArtApplication.getInstance().setBooleanPref("push_new_artists", false);
            moveSubTab(FOLLOW_TYPE_ARTISTS);

        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pulling is disabled at once so a second pull cannot request the same page; showWorkList
        // re-enables it if more pages remain.
        mWorkList.setMode(PullToRefreshBase.Mode.DISABLED);
        mLogMsg.e("PullToRefreshBase.Mode.DISABLED");

        int currentPage = getCurrentPageIndexForWorkList();

        // Fetches only while pages remain. Example: current 2 of total 3 requests page 3; current
        // 3 of 3 just ends the refresh animation.
        if (getTotalPageCountForWorkList() > currentPage) {
            currentPage++;
            getFavoriteWorks(currentPage);
        } else {
            mWorkList.onRefreshComplete();
        }
    }

    /**
     * Any value other than FOLLOW_TYPE_WORKS loads artists. Both changed flags are cleared right
     * after the request starts, without waiting for its response.
     */
    public void moveSubTab(int view) {
        if (view == FOLLOW_TYPE_WORKS) {
            getFavoriteWorks(1);
        } else {
            getFavoriteArtists();
        }

        mConfig.setFlagFavoriteWorksListChanged(false);
        mConfig.setFlagFavoriteArtistsListChanged(false);
    }

    @Override
    public void tabReload() {
        super.tabReload();

        // forceMove true makes a tab reload fetch something even when neither list was marked as
        // changed.
        moveTabByChangedFlag(true);
        mLogMsg.e("move");
    }

    /**
     * A changed works list takes priority over a changed artists list. Because moveSubTab clears
     * both flags, a simultaneous artists change gets no separate reload; with no flag set, only
     * forceMove reloads the current sub-tab.
     */
    private void moveTabByChangedFlag(boolean forceMove) {
        if (mConfig.isFavoriteWorksListChanged()) {
            moveSubTab(FOLLOW_TYPE_WORKS);
            mLogMsg.e("move");
        } else if (mConfig.isFavoriteArtistsListChanged()) {
            moveSubTab(FOLLOW_TYPE_ARTISTS);
            mLogMsg.e("move");
        } else if (forceMove) {
            moveSubTab(getFollowType());
            mLogMsg.e("move");
        }
    }

    /**
     * Switches the selected label color and underbar, stores the follow type and sends that tab's
     * analytics event. Any type other than FOLLOW_TYPE_WORKS is treated as artists.
     */
    private void setUiResourceByFollowType(int type) {
        if (type == FOLLOW_TYPE_WORKS) {
            setFollowType(type);

            mTextViewWorks.setTextColor(getResources().getColor(R.color.text_focused));
            mTextViewArtists.setTextColor(getResources().getColor(R.color.text_unfocused));
            mViewWorks.setVisibility(View.VISIBLE);
            mViewArtists.setVisibility(View.GONE);

            AnalyticsLog.getInstance().tabFavoriteWorks();
        } else {
            setFollowType(type);

            mTextViewWorks.setTextColor(getResources().getColor(R.color.text_unfocused));
            mTextViewArtists.setTextColor(getResources().getColor(R.color.text_focused));
            mViewWorks.setVisibility(View.GONE);
            mViewArtists.setVisibility(View.VISIBLE);

            // The badge is read from the preference again here, so clearing it in onClick hides
            // the badge once the artists list arrives.
            if (LiveAuctionArtApplication.getInstance().getBooleanPref("push_new_artists", false)) {
                mImageViewNewForArtists.setVisibility(View.VISIBLE);
            } else {
                mImageViewNewForArtists.setVisibility(View.GONE);
            }

            AnalyticsLog.getInstance().tabFavoriteArtists();
        }

    }

    /**
     * With items, only the list for followType is shown. Without items, both lists are hidden and
     * the empty text for followType is shown.
     */
    private void showFollowedListByFollowTypeAndExistence(int followType, boolean existence) {
        if (existence) {
            if (followType == FOLLOW_TYPE_WORKS) {
                mWorkList.setVisibility(View.VISIBLE);
                mArtistList.setVisibility(View.GONE);
            } else {
                mWorkList.setVisibility(View.GONE);
                mArtistList.setVisibility(View.VISIBLE);
            }
            mTextViewNoFollow.setVisibility(View.GONE);
        } else {
            if (followType == FOLLOW_TYPE_WORKS) {
                mTextViewNoFollow.setText(R.string.fav_text_no_follow_works);
            } else {
                mTextViewNoFollow.setText(R.string.fav_text_no_follow_artists);
            }
            // Indexes the empty-text array by the follow type, so followType must be 0 or 1.
            mTextViewNoFollow.setText(mStringResourceIdNoFollowed[followType]);

            mWorkList.setVisibility(View.GONE);
            mArtistList.setVisibility(View.GONE);
            mTextViewNoFollow.setVisibility(View.VISIBLE);
        }
    }

    private void setFollowType(int followType) {
        mFollowType = followType;
    }

    private int getFollowType() {
        return mFollowType;
    }

    private void setCurrentPageIndexForWorkList(int currentPage) {
        mCurrentPageIndex = currentPage;
    }

    private int getCurrentPageIndexForWorkList() {
        return mCurrentPageIndex;
    }

    private void setTotalPageCountForWorkList(int totalPageCount) {
        mTotalPageCount = totalPageCount;
    }

    private int getTotalPageCountForWorkList() {
        return mTotalPageCount;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After creation, a resume redraws work rows and reloads only a list that was marked as
        // changed; forceMove false skips the reload otherwise.
        if (mbCreated) {
            mWorkAdapter.notifyDataSetChanged();
            moveTabByChangedFlag(false);
        }

        MainActivity parentActivity = MainActivity.getInstance();
        // Reload slot 2 on the parent forces an artists reload. It is reset first so the next
        // resume does not repeat it.
        if (parentActivity.getNeedToReload(2)) {
            parentActivity.setNeedToReload(2, false);
            moveSubTab(FOLLOW_TYPE_ARTISTS);
        }

        // When the parent requests the favorite tab, the sub-tab is picked from its artwork and
        // artist tab states, mirroring the choice made in onCreate, and the request is reset
        // afterwards. One resume can therefore issue several list requests.
        if (parentActivity.getStateModeFavoriteMarkerTab() == true) {
            if (parentActivity.getStateModeForArtworkTab() == false && parentActivity.getStateModeForArtistTab() == true) {
                if (isNotOnline()) {
                    showNoArtistList();
                } else {
                    moveSubTab(TabFavoriteActivity.FOLLOW_TYPE_ARTISTS);
                }
            } else {
                if (isNotOnline()) {
                    showNoAWorkList(1);
                } else {
                    moveSubTab(TabFavoriteActivity.FOLLOW_TYPE_WORKS);
                }
            }
            parentActivity.resetFavoriteMarkerTab();
        }
    }

    @Override
    public void onBackPressed() {
        backPressedForTab();
    }

    /**
     * Offline, the tap is ignored without feedback. Otherwise the analytics event is logged before
     * navigation, with the lot index passed twice as shown.
     */
    private void showLotDetail(int auctionIndex, int lotIndex) {
        if (isNotOnline()) {
            return;
        }

        AnalyticsManager.INSTANCE.logEvent("Lot Page Viewed",
                AnalyticsManager.INSTANCE.getLotPageViewedProperty(
                    String.valueOf(auctionIndex),
                    null,
                    String.valueOf(lotIndex),
                    null,
                    "mobile_menu_favorite_artworks",
                    String.valueOf(lotIndex)
                )
        );

        mActivityTracer.showLotDetail(auctionIndex, lotIndex);
    }

    /**
     * Offline, the tap is ignored. Otherwise the artist's "new" mark is cleared on the server
     * while the search result screen opens; that request's success refetches the artist list.
     */
    private void showSearchResult(int artistIndex, String artistName) {
        if (isNotOnline()) {
            return;
        }

        AnalyticsManager.INSTANCE.logEvent("Artist Page Viewed",
                AnalyticsManager.INSTANCE.getArtistPageViewedProperty(
                    String.valueOf(artistIndex),
                    artistName,
                    "mobile_menu_favorite_artists",
                    String.valueOf(artistIndex)
                )
        );

        turnOffNewFlagInFavoriteArtist(artistIndex);
        mActivityTracer.showSearchResult(artistIndex, artistName);
    }
}
