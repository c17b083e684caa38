/*
 * Shows the auctions of one performance group as a list filtered by auction-house tabs. onCreate
 * reads the group from the launching auction and startAfterAnimation requests the group's
 * auctions. The success handler fills the master list and the shown list, then
 * onCreateAfterApiCall builds the tabs, the RecyclerView and the header. Tab clicks, here or
 * relayed from the adapter, refilter mListItem in place. A one-second runnable refreshes remaining
 * times, onResume re-fetches and reloads only on a change, and live-cast updates either reload
 * everything or rebind a single visible row.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.PerformanceAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LiveCastProcess;
import com.galvavan.live.auction.app.models.PerformanceTabInfo;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CustomHorizontalScrollView;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import junit.framework.Assert;

public class PerformanceActivity extends BaseActivity implements CustomHorizontalScrollView.ScrollViewListener, View.OnClickListener {
    /**
     * Distinct bits for ProgressDial.addFlag and removeFlag, so both can be set at once:
     * BIT_CREATED from onCreate until onCreateAfterApiCall, and BIT_AUCTIONS_IN_PERFORMANCE_GROUP
     * from each request until its response arrives, whatever the result.
     */
    private static final int BIT_AUCTIONS_IN_PERFORMANCE_GROUP = 0x1;
    private static final int BIT_CREATED = 0x2;
    /**
     * Group taken from the launching auction; it drives tab generation and decides which live-cast
     * updates concern this screen.
     */
    private ArrayList<AuctionObject> mPerformanceGroup = new ArrayList<>();
    /**
     * Master copy of the last successful API result; every tab filter is rebuilt from it.
     */
    private ArrayList<AuctionObject> mAuctionsInPerformanceGroup = new ArrayList<>();
    /**
     * The list shown on screen; this same object is handed to PerformanceAdapter, and it is
     * cleared and refilled in place before each notifyDataSetChanged.
     */
    private ArrayList<AuctionObject> mListItem = new ArrayList<>();

    private PullToRefreshRecyclerView mListView;
    private LinearLayoutManager mLayoutManager;

    private CustomHorizontalScrollView mTabLayout;
    private LinearLayout mTabAddLayout;
    private LinearLayout mTopInfoLayout;

    /**
     * Last horizontal scroll offset of the sticky tab strip, restored whenever the strip is made
     * visible again.
     */
    private int mTabX = 0;
    /**
     * Height of the list's header layout, -1 until it is measured on the first scroll event.
     */
    private int topLayoutHeight = -1;
    /**
     * Set in onScrolled when row 0 is the first visible position; read by the touch listener.
     */
    private boolean firstItemVisibleFlag = false;
    private boolean lastItemVisibleFlag = false;
    private boolean actionDragFlag = false;
    private float startYPosition = 0;
    private float endYPosition = 0;
    private float moveYPosition = 0;

    private PerformanceAdapter mAdapter;

    /**
     * Index 0 is always the "ALL" tab, followed by one entry per distinct auction house code.
     */
    private ArrayList<PerformanceTabInfo> mTabInfos = new ArrayList<>();
    private int mCurrentTabIndex = 0;

    private int mPerformanceGroupIndex;
    private AuctionObject mAuction;
    private AuctionObject mFirstAuctionInGroup;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_performance_rank);
        ExtensionsKt.setTranslucentStatusBar(this);
        mActivityTracer = (ActivityTracer) getParent();
        rlNotice = findViewById(R.id.performance_notice_layout);
        RelativeLayout rlRefreshDial = findViewById(R.id.performance_progress_dial);
        rlRefreshDial.setOnClickListener(this);
        rlRefreshDial.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlRefreshDial, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        // Requires an "auction" extra whose performance group has at least one element; element 0
        // supplies the header title and date range.
        mAuction = (AuctionObject) this.getIntent().getSerializableExtra("auction");
        mPerformanceGroupIndex = mAuction.getPerformanceGroupIndexOrMinus1();

        mPerformanceGroup.addAll(Arrays.asList(mAuction.getPerformanceGroupOrNull()));
        mFirstAuctionInGroup = mAuction.getPerformanceGroupOrNull()[0];
        // Clearing the stored live-cast history makes updateLiveCast treat the first message per
        // auction as having no previous state, which triggers a reload.
        MainActivity.getInstance().removeAllPreviousWebSocketDataForPerformanceRank();
    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();
        // Every full load starts a fresh retry budget for the connection dialog.
        this.retryInternetCheckCount = 0;
        getAuctionsInPerformanceGroup();
    }

    @Override
    public void onBackPressed() {
        // A second back press arriving too quickly is swallowed.
        if( Config.getInstance().mCheckBackPressed.isDoubleClick() ) {
            return;
        }
        backPressed();
    }

    /*****************
     * API Handlers
     **************/
    private void getAuctionsInPerformanceGroup() {
        mProgressDial.addFlag(BIT_AUCTIONS_IN_PERFORMANCE_GROUP);
        mProgressDial.periodicTaskToCheckProgressDial();
        // Answers arrive on mApiHandlerGetAuctionsInPerformanceGroup; the empty string is passed
        // through unchanged.
        mRestManager.getAuctionsInPerformanceGroup(mApiHandlerGetAuctionsInPerformanceGroup, mPerformanceGroupIndex, "");
    }

    /**
     * Result codes: 0 carries the auctions under "auctions", 1 and 2 show the connection dialog, 3
     * shows the blacklist dialog, and any other code fails an assertion.
     */
    private Handler mApiHandlerGetAuctionsInPerformanceGroup = new Handler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            // The flag is removed before branching so the progress dial is released on success and
            // failure alike.
            mProgressDial.removeFlag(BIT_AUCTIONS_IN_PERFORMANCE_GROUP);
            if (msg.what == 0) {
                ArrayList<AuctionObject> auctions;
                auctions = (ArrayList) msg.getData().getSerializable("auctions");
                // Both lists are cleared first so a reload replaces the data rather than appending
                // to it; the tab filter resets because onCreateAfterApiCall selects tab 0.
                mAuctionsInPerformanceGroup.clear();
                mListItem.clear();
                mAuctionsInPerformanceGroup.addAll(auctions);
                mListItem.addAll(auctions);
                onCreateAfterApiCall();

            } else if (msg.what == 2 || msg.what == 1) {
                DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetryAuctionsInPerformanceGroup, mActivityTracer);
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Retries only on code 1. Each failure raises retryInternetCheckCount; at 0 through 3 it
     * retries, so after four retries the next failure sees 4 > 3 and shows the quit dialog. The
     * check request in onResume shares this handler, so its retry performs a full load.
     */
    private Handler mDialogHandlerToRetryAuctionsInPerformanceGroup = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if( retryInternetCheckCount > 3 ) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    retryInternetCheckCount++;
                    getAuctionsInPerformanceGroup();
                }
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    @Override
    public void onCreateAfterApiCall() {
        // Runs on every load, but only the first one actually clears BIT_CREATED from the dial.
        mProgressDial.removeFlag(BIT_CREATED);

        // generateTabInfos only appends to mTabInfos, so it is skipped once mbCreated is set to
        // avoid duplicate tabs after a reload.
        if( !mbCreated ) {
            generateTabInfos();
        }

        mListView = findViewById(R.id.performance_ptrr);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        mListView.getRefreshableView().setLayoutManager(mLayoutManager);

        // A new adapter is built on each load, receiving mListItem and mTabInfos by reference
        // together with mAdapterHandler for its callbacks.
        mAdapter = new PerformanceAdapter(mAdapterHandler, mAuction,  PerformanceActivity.this, mListItem, mTabInfos);
        // Pull-to-refresh is disabled; reloads come from onResume, live-cast updates or the retry
        // dialog.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.getRefreshableView().setOnScrollListener(scrollListener);
        mListView.getRefreshableView().setOnTouchListener(touchListener);
        mAdapter.notifyDataSetChanged();

        mTopInfoLayout = findViewById(R.id.performance_top_info_ll_auction_info2);
        mTabLayout = findViewById(R.id.layout_performance_header_hsv_tab);
        mTabAddLayout = findViewById(R.id.layout_performance_header_rl_tab_layout);

        mTabLayout.setSmoothScrollingEnabled(true);
        mTabLayout.setScrollViewListener(this);

        // With an empty group the header, tabs and remaining-time timer are not set up, and the
        // superclass step is skipped.
        if( mPerformanceGroup.size() == 0 ) {
            return;
        }

        TextView tvTitle = findViewById(R.id.performance_top_info_tv_performance);
        TextView tvHeaderTitle = findViewById(R.id.performance_top_info_tv_title2);
        TextView tvDate = findViewById(R.id.performance_top_info_tv_date2);
        RelativeLayout rlShare = findViewById(R.id.performance_top_info_rl_share);
        ImageView ivBack = findViewById(R.id.performance_top_info_iv_back);

        tvTitle.setText("Performance Rank");
        tvHeaderTitle.setText(mFirstAuctionInGroup.getTitleOfPerformances());
        // Header date reads as "begin - end" for the group's first auction, each part formatted by
        // Util.formatDateTimeUS3.
        tvDate.setText(Util.formatDateTimeUS3(mFirstAuctionInGroup.getBeginDateOfPerformances()) +
                " - " +
                Util.formatDateTimeUS3(mFirstAuctionInGroup.getEndDateOfPerformances()));
        rlShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvHeaderTitle.setOnClickListener(this);

        RelativeLayout rlView = findViewById(R.id.performance_rl_view);
        rlView.setVisibility(View.VISIBLE);

        // The strip is emptied first because a reload calls this method again; children are then
        // added in mTabInfos order so child i matches tab i.
        mTabAddLayout.removeAllViews();
        for( int i = 0; i < mTabInfos.size(); i++ ) {
            mTabAddLayout.addView(getTab(i));
        }
        // Always selects the "ALL" tab, which matches mListItem holding the full result at this
        // point.
        updateTabSettings(0);
        super.onCreateAfterApiCall();
        startPeriodicTaskRemainingTime();
    }

    /**
     * Inflates one tab view in the unselected style and tags it with its index, which
     * toolbarClickListener reads back to know which tab was tapped.
     */
    private RelativeLayout getTab( int index ) {
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout toolbarBlock = (RelativeLayout)inflater.inflate(R.layout.performance_header_tab,null);
        RelativeLayout rlBackground = toolbarBlock.findViewById(R.id.performance_header_tab_rl_background);
        RelativeLayout.LayoutParams params;
        TextView tvName = toolbarBlock.findViewById(R.id.performance_header_tab_tv_name);

        // Only the last tab gets 5dp left and 25dp right margins; the other tabs keep the margins
        // from the layout.
        if( index == mTabInfos.size() - 1 ) {
            params = (RelativeLayout.LayoutParams)rlBackground.getLayoutParams();
            params.setMargins(Util.dp2px(this, 5), 0, Util.dp2px(this, 25), 0);
            rlBackground.setLayoutParams(params);
        }

        rlBackground.setBackgroundDrawable(null);
        tvName.setTextColor(getTextColorForUnselectedTab());
        tvName.setText(mTabInfos.get(index).getAuctionHouseName());
        toolbarBlock.setTag(index);
        toolbarBlock.setOnClickListener(toolbarClickListener);
        return toolbarBlock;
    }

    /**
     * Builds one tab per distinct auction house code in group order, named after the first auction
     * seen with that code. Example: codes [A, B, A, C] give tabs ALL(0), A(1), B(2), C(3).
     */
    private void generateTabInfos() {
        mTabInfos.add(new PerformanceTabInfo(0, "ALL", "ALL"));
        ArrayList<String> auctionHouseCodes = new ArrayList<>();
        boolean bFound;

        int iTabIndex = 1;
        for( int i = 0; i < mPerformanceGroup.size(); i++ ) {
            String auctionHouseCode = mPerformanceGroup.get(i).getAuctionHouseCode();
            bFound = false;

            // Linear search through the codes already collected; a match anywhere marks the code
            // as seen.
            for( int j = 0; j < auctionHouseCodes.size(); j++ ) {
                if( auctionHouseCode.equals(auctionHouseCodes.get(j))) {
                    bFound = true;
                }
            }

            if( !bFound ) {
                auctionHouseCodes.add(auctionHouseCode);
                mTabInfos.add(new PerformanceTabInfo(iTabIndex, auctionHouseCode, mPerformanceGroup.get(i).getAuctionHouseName()));
                iTabIndex++;
            }
        }
    }

    /**
     * Assumes mTabAddLayout holds one child per tab info in the same order, as
     * onCreateAfterApiCall builds it. The chosen tab gets the rounded white background and the
     * selected color; every other tab is reset.
     */
    public void updateTabSettings(int index) {
        setCurrentTabIndex(index);
        for( int i = 0; i < mTabInfos.size(); i++ ) {
            ViewGroup viewGroup = (ViewGroup)mTabAddLayout.getChildAt(i);
            RelativeLayout rlBackground = viewGroup.findViewById(R.id.performance_header_tab_rl_background);
            TextView tvName = viewGroup.findViewById(R.id.performance_header_tab_tv_name);

            if( i == index ) {
                rlBackground.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_roundcorner_white));
                tvName.setTextColor(getTextColorForSelectedTab());
            } else {
                rlBackground.setBackgroundDrawable(null);
                tvName.setTextColor(getTextColorForUnselectedTab());
            }
        }
    }

    private int getTextColorForSelectedTab() {
        // From API 23 the color is resolved against the activity theme; older devices use the
        // theme-less overload.
        return (Build.VERSION.SDK_INT >= 23) ?
                getResources().getColor(R.color.performance_tab_selected, getTheme()) : getResources().getColor(R.color.performance_tab_selected);
    }

    private int getTextColorForUnselectedTab() {
        return (Build.VERSION.SDK_INT >= 23) ?
                getResources().getColor(R.color.performance_tab_un_selected, getTheme()) : getResources().getColor(R.color.performance_tab_un_selected);
    }

    @Override
    public void onClick( View v ) {
        // Rapid repeated clicks are ignored before any handling.
        if( isDoubleClick() ) {
            return;
        }
        super.onClick(v);

        switch(v.getId()) {
            // Taps on the progress overlay and on the header title are consumed with no action.
            case R.id.performance_progress_dial:
                break;
            case R.id.performance_top_info_rl_share:
                // Sharing is logged first. If sharing is already allowed the flow goes straight to
                // the permission check; otherwise the share dialog decides through mHandlerShare.
                AnalyticsLog.getInstance().tryToSharePerformanceRank("rank detail", mPerformanceGroupIndex);
                if (LiveAuctionArtApplication.getInstance().isAllowingShare()) {
                    goToPermissionCheck();
                } else {
                    DialogSet.getInstance().showShareDialog(mHandlerShare, mActivityTracer);
                }
                break;
            case R.id.performance_top_info_iv_back:
                backPressed();
                break;
            case R.id.performance_top_info_tv_title2:
                break;
            default:
                Assert.assertFalse("this resourceId is not available", true);
                break;
        }
    }

    /**
     * Handles taps on the sticky tab strip and keeps both strips in step: this one, the adapter's
     * own copy, and then the filtered list.
     */
    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( isDoubleClick() ) {
                return;
            }

            int index = (Integer)v.getTag();
            updateTabSettings(index);
            mAdapter.updateTabSettings(index);
            pickAuctionsByAuctionHouseCodeAndRefresh(mTabInfos.get(index).getAuctionHouseCode());
        }
    };

    /**
     * Only records the offset; it is pushed to the adapter once scrolling ends, so both tab strips
     * stay aligned.
     */
    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        mTabX = x;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrollEnd() {
        mAdapter.setTabScrollX(mTabX);
    }

    /**
     * Called when the adapter reports its strip's scroll (message 1) so the sticky strip shows the
     * same offset.
     */
    private void setScrollX(int x) {
        mTabX = x;
        mTabLayout.setScrollX(x);
    }

    /**
     * Refilters mListItem from the master list: the code "ALL" takes every auction, other codes
     * keep exact matches in API order. An unmatched code leaves the list empty.
     */
    private void pickAuctionsByAuctionHouseCodeAndRefresh(String auctionHouseCode) {
        mListItem.clear();
        if( auctionHouseCode.equals("ALL") ) {
            mListItem.addAll(mAuctionsInPerformanceGroup);
        } else {
            for( int i = 0; i < mAuctionsInPerformanceGroup.size(); i++ ) {
                AuctionObject auction = mAuctionsInPerformanceGroup.get(i);
                if( auction.getAuctionHouseCode().equals(auctionHouseCode)) {
                    mListItem.add(auction);
                }
            }
        }

        // Position 1 is the first auction row after the header row; the offset leaves it 60dp
        // below the list's top edge.
        mLayoutManager.scrollToPositionWithOffset(1, Util.dp2px(this, 60));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Posts onto a Handler created on the calling thread. Any exception in the delayed body, such
     * as when the list is not yet set up, is logged instead of thrown.
     */
    public void scrollToPositionAfterDelay(long delayTimeInMS, final int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    RecyclerView recyclerView = mListView.getRefreshableView();
                    recyclerView.scrollToPosition(position);
                    mAdapter.notifyDataSetChanged();
                } catch(Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, delayTimeInMS);
    }

    private void setCurrentTabIndex( int tabIndex ) {
        mCurrentTabIndex = tabIndex;
    }

    private int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    /*****************
     * Life Cycle
     **************/
    @Override
    protected void onResume() {
        super.onResume();
        // Before the first successful load there is no adapter to refresh, so the resume work is
        // skipped.
        if( mbCreated ) {
            mAdapter.notifyDataSetChanged();
            startPeriodicTaskRemainingTime();
            getAuctionsInPerformanceGroupToCheck();
        }
    }

    // If all ids are the same as mAuctionsInPerformanceGroup, then nothing happens.
    // If some auction's status index was changed, then refresh.
    private void getAuctionsInPerformanceGroupToCheck() {
        mProgressDial.addFlag(BIT_AUCTIONS_IN_PERFORMANCE_GROUP);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuctionsInPerformanceGroup(mApiHandlerGetAuctionsInPerformanceGroupToCheck, mPerformanceGroupIndex, "");
    }

    // Check whether each auction in the list is the same as the retrieved one.
    private Handler mApiHandlerGetAuctionsInPerformanceGroupToCheck = new Handler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_AUCTIONS_IN_PERFORMANCE_GROUP);
            if (msg.what == 0) {
                ArrayList<AuctionObject> auctions;
                auctions = (ArrayList) msg.getData().getSerializable("auctions");

                // A different count means the group changed, so startAfterAnimation reloads
                // everything and resets the retry count.
                if( auctions.size() != mAuctionsInPerformanceGroup.size() ) {
                    startAfterAnimation();
                    return false;
                }

                // Lists are compared position by position, so a reordering of the same auctions
                // also triggers a reload.
                for( int i = 0; i < auctions.size(); i++ ) {
                    AuctionObject newAuction = auctions.get(i);
                    AuctionObject prevAuction = mAuctionsInPerformanceGroup.get(i);

                    if( newAuction.getIndex() != prevAuction.getIndex() ) {
                        startAfterAnimation();
                        return false;
                    }

                    StatusLiveCast statusLiveCast = newAuction.getStatusLiveCast();
                    StatusLiveCast prevStatus = prevAuction.getStatusLiveCast();

                    // Only the status index is compared; other field changes leave the shown data
                    // as it is.
                    if( statusLiveCast.getStatusIndex() != prevStatus.getStatusIndex() ) {
                        startAfterAnimation();
                        return false;
                    }
                }

            } else if (msg.what == 2 || msg.what == 1) {
                // Errors here reuse the full-load dialog handler, so a retry performs a full
                // reload rather than another check.
                DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetryAuctionsInPerformanceGroup, mActivityTracer);
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    @Override
    protected void onPause() {
        stopPeriodicTaskRemainingTime();
        super.onPause();
    }

    //Periodic check : Remaining Time
    Handler mRemainingTimeHandler = new Handler();
    /**
     * Reposts itself every second while the activity is not finishing and MainActivity's current
     * tab is this tracer's tab. Otherwise it stops and stays stopped until
     * startPeriodicTaskRemainingTime is called again, for example from onResume.
     */
    Runnable mRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if( !PerformanceActivity.this.isFinishing() &&
                    MainActivity.getInstance().getTabIndexCurrent() == mActivityTracer.mTabIndex) {
                updateRemainingTime();
                mRemainingTimeHandler.postDelayed(this, 1000);
            } else {
                mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
            }
        }
    };

    public void startPeriodicTaskRemainingTime() {
        // The first tick comes 100ms after the start; onPause removes any pending tick.
        mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
    }

    public void stopPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
    }

    // Update the remaining time of the visible auctions whose status index is 0.
    // List positions are offset by one because of the header row.
    private void updateRemainingTime() {
        int topPos = mLayoutManager.findFirstVisibleItemPosition();
        int count = mLayoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            final int child = i;
            // Child 0 at first-visible position 0 is the header and maps to -1, so it is skipped;
            // with first-visible position 5, child 0 maps to mListItem[4].
            int pos = topPos + child - 1;

            // Bounds check skips the header and any row without a matching list entry.
            if( pos > -1 && pos < mListItem.size() ) {
                int statusIndex = getStatusIndex(mListItem.get(pos));
                if (statusIndex == 0) {
                    // Each row is wrapped separately so a failed holder lookup is logged without
                    // stopping the remaining rows.
                    try {
                        RecyclerView.ViewHolder holder = mListView.getRefreshableView().getChildViewHolder((mLayoutManager.getChildAt(child)));
                        mAdapter.showRemainingTime(pos, holder);
                    } catch (Exception e) {
                        mLogMsg.e(e);
                    }
                }
            }
        }
    }

    /**
     * Prefers the latest live-cast data MainActivity holds for this auction and falls back to the
     * status loaded from the API.
     */
    private int getStatusIndex(AuctionObject auction) {
        LiveCastInfoObject liveCastInfoObjectInAuction = MainActivity.getInstance().getWebSocketDataOrNull(auction.getIndex());

        return (liveCastInfoObjectInAuction == null) ?
                auction.getStatusLiveCast().getStatusIndex() : liveCastInfoObjectInAuction.getStatusLiveCast().getStatusIndex();
    }

    public void showLotList(int auctionIndex) {
        // Navigation is skipped when isNotOnline reports no connection.
        if( isNotOnline() ) return;
        mActivityTracer.showLotList(auctionIndex);
    }

    private void showLotListWithHighlights(int auctionIndex) {
        if( isNotOnline() ) return;
        AnalyticsLog.getInstance().goHighlight("auction list", "auction", auctionIndex);
        // Logs the highlight event and passes 0 as the second argument to the tracer's lot list.
        mActivityTracer.showLotList(auctionIndex, 0);
    }

    private void showSaleInfo( AuctionObject auction ) {
        // Logs the details event with the auction's index and name before handing the auction to
        // the tracer.
        AnalyticsManager.INSTANCE.logEvent("Auction Details Viewed", AnalyticsManager.INSTANCE.getAuctionDetailsViewedProperty(String.valueOf(auction.getIndex()), auction.getAuctionName(), "performance rank"));
        mActivityTracer.showSaleInfo(auction);
    }

    /*****************
     * PermissionCheck
     **************/

    private Handler mHandlerShare = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only code 1 records that sharing is allowed and continues to the permission check;
            // other codes do nothing.
            if (msg.what == 1) {
                LiveAuctionArtApplication.getInstance().allowShare();
                goToPermissionCheck();
            }
            return false;
        }
    });

    private void showAuctionLive(AuctionObject auction) {
        if( isNotOnline() ) return;
        mActivityTracer.showAuctionLive(auction);
    }

    private void goToPermissionCheck() {
        if( isNotOnline() ) return;
        // The intent is built on the tracer but started from this activity, passing the contacts
        // permission name, the group index and the view name "group".
        Intent intent = new Intent(mActivityTracer, PermissionCheckActivity.class);
        intent.putExtra("activityIndex", 8);
        intent.putExtra("permission", "android.permission.READ_CONTACTS");
        intent.putExtra("performanceGroupIndex", mPerformanceGroupIndex);
        intent.putExtra("viewName", "group");
        startActivity(intent);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Child 0 is the top visible row; when no rows are attached nothing changes except
            // firstItemVisibleFlag.
            View topRowVerticalPosition = recyclerView.getChildAt(0);
            if( topRowVerticalPosition != null ) {
                // Estimated scroll distance assuming uniform row heights. Example: first visible
                // position 2, top -30, height 400 gives 30 + 800 = 830.
                int scroll = -topRowVerticalPosition.getTop() + mLayoutManager.findFirstVisibleItemPosition() * topRowVerticalPosition.getHeight();
                LinearLayout layoutAuctionTitle = topRowVerticalPosition.findViewById(R.id.performance_header_rl_layout);

                // The header height is measured once and reused for every later scroll event.
                if( topLayoutHeight == -1 ) {
                    topLayoutHeight = layoutAuctionTitle.getHeight();
                }

                // Shows the sticky tab strip at the saved offset once scrolled past the header, or
                // when row 0 has no header layout.
                if( layoutAuctionTitle == null || topLayoutHeight < scroll && mTabLayout.getVisibility() == View.INVISIBLE) {
                    mTabLayout.setScrollX(mTabX);
                    mTabLayout.setVisibility(View.VISIBLE);
                }

                // Hides the sticky strip again when scrolled back above the header height.
                if( layoutAuctionTitle != null && topLayoutHeight > scroll && mTabLayout.getVisibility() == View.VISIBLE) {
                    mTabLayout.setVisibility(View.INVISIBLE);
                }

                // Past 200px the top info bar is made visible and plays R.anim.fade_out.
                if( 200 < scroll && mTopInfoLayout.getVisibility() == View.GONE) {
                    mTopInfoLayout.setVisibility(View.VISIBLE);
                    Animation animFadeOut = AnimationUtils.loadAnimation(PerformanceActivity.this, R.anim.fade_out);
                    mTopInfoLayout.startAnimation(animFadeOut);
                }

                // Below 200px it plays R.anim.fade_in and is set to GONE only when that animation
                // ends.
                if( 200 > scroll && mTopInfoLayout.getVisibility() == View.VISIBLE) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(PerformanceActivity.this, R.anim.fade_in);
                    mTopInfoLayout.startAnimation(animFadeIn);
                    animFadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mTopInfoLayout.setVisibility(View.GONE);
                        }
                    });
                }


            }

            firstItemVisibleFlag = (mLayoutManager.findFirstVisibleItemPosition() == 0);
        }
    };

    /*****************
     * Auction Handlers
     **************/

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Records the start and end Y of each drag. Returning false leaves the RecyclerView's
            // own touch handling unaffected.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startYPosition = event.getY();
                    actionDragFlag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    actionDragFlag = true;
                    moveYPosition = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    endYPosition = event.getY();
                    if( actionDragFlag && !lastItemVisibleFlag && !firstItemVisibleFlag) {
                        if( startYPosition > endYPosition && startYPosition - endYPosition > 10 ) {
                        } else if( startYPosition < endYPosition ) {
                            if( endYPosition - startYPosition > 10 ) {
                            }
                        }
                    }

                    endYPosition = 0;
                    actionDragFlag = false;
                    break;
            }

            return false;
        }
    };

    /**
     * Messages from PerformanceAdapter: 0 selects tab arg1, 1 syncs the strip scroll to arg1, 33,
     * 34 and 36 open screens, 35 is ignored, and any other code fails an assertion.
     */
    private Handler mAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                int index = msg.arg1;
                // The adapter sent this, so only this strip and the list are updated;
                // mAdapter.updateTabSettings is not called.
                updateTabSettings(index);
                pickAuctionsByAuctionHouseCodeAndRefresh(mTabInfos.get(index).getAuctionHouseCode());
            } else if (msg.what == 1) {
                int x = msg.arg1;
                setScrollX(x);
            } else if (msg.what == 35) {
                // nothing to do
            } else if(msg.what == 34) {
                AuctionObject auction = (AuctionObject)msg.getData().getSerializable("auction");
                showSaleInfo(auction);
            } else if(msg.what == 33) {
                AuctionObject auction = (AuctionObject)msg.getData().getSerializable("auction");
                try {
                    // showAuctionLive receives a clone rather than the list's object; if cloning
                    // is unsupported the stack trace is printed and nothing opens.
                    showAuctionLive((AuctionObject) auction.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            } else if(msg.what == 36) {
                // arg1 selects the variant (0 opens the lot list with highlights, anything else
                // opens the plain lot list) and arg2 is the auction index passed on.
                int type = msg.arg1;
                int listIndex = msg.arg2;
                if( type == 0 ) {
                    showLotListWithHighlights(listIndex);
                } else {
                    showLotList(listIndex);
                }
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /*****************
     * Web Socket
     **************/

    @Override
    public void updateLiveCast(LiveCastInfoObject liveCastInfoObject) {
        // Messages for auctions outside mPerformanceGroup are ignored and are not stored as
        // previous data.
        if( liveCastInfoObject == null || mPerformanceGroup == null ) {
            return;
        }

        // Only the first auction with a matching index is handled; the loop then breaks.
        for( AuctionObject auctionObject : mPerformanceGroup ) {
            if( auctionObject.getIndex() == liveCastInfoObject.getAuctionIndex() ) {
                LiveCastInfoObject prev = MainActivity.getInstance().getPreviousWebSocketDataOrNullForPerformanceRank(liveCastInfoObject.getAuctionIndex());
                if( liveCastInfoObject != null )
                    mLogMsg.e("live: current: " + liveCastInfoObject.toString());
                if( prev != null ) mLogMsg.e("live: prev: " + prev.toString());
                StatusLiveCast statusLiveCast = liveCastInfoObject.getStatusLiveCast();
                StatusLiveCast statusLiveCastPrev = (prev != null) ? prev.getStatusLiveCast() : null;
                // A first message for an auction, or a changed status index, reloads the whole
                // screen.
                if( prev == null || statusLiveCast.getStatusIndex() != statusLiveCastPrev.getStatusIndex() ) {
                    startAfterAnimation();
                } else {
                    // With status 1 unchanged, only a process index moving to 1 from anything else
                    // rebinds the row. Example: prev 0 then new 1 rebinds; a repeated 1 does
                    // nothing.
                    if( statusLiveCast.getStatusIndex() == 1 ) {
                        LiveCastProcess liveCastProcess = liveCastInfoObject.getLiveCastProcess();
                        LiveCastProcess liveCastProcessPrev = (prev != null) ? prev.getLiveCastProcess() : null;

                        if( liveCastProcessPrev.getProcessIndex() != 1 &&
                                liveCastProcess.getProcessIndex() == 1 ) {
                            updateAuctionItem(auctionObject);
                        }
                    }
                }

                // Stored after handling, so the next message for this auction is compared against
                // this one.
                MainActivity.getInstance().addPreviousWebSocketDataForPerformanceRank(liveCastInfoObject);
                break;
            }
        }
    }

    /**
     * Rebinds the visible rows showing this auction, using the same child-to-position mapping as
     * updateRemainingTime; off-screen rows pick up the change when they are next bound.
     */
    private void updateAuctionItem(AuctionObject auctionObject) {
        int topPos = mLayoutManager.findFirstVisibleItemPosition();
        int count = mLayoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            final int child = i;
            int pos = topPos + child - 1;

            if( pos > -1 && pos < mListItem.size() ) {
                // Rows are matched by auction index, so the current tab filter does not matter.
                if (auctionObject.getIndex() == mListItem.get(pos).getIndex() ) {
                    RecyclerView.ViewHolder holder = mListView.getRefreshableView().getChildViewHolder((mLayoutManager.getChildAt(child)));
                    mAdapter.onBindBasicItemView(holder, pos);
                }
            }
        }
    }
}
