/*
 * Shows auctions as a paged, filtered pull-to-refresh list under a title image. The first page
 * comes from the config's cached all-auction result; later pages and filter changes go through the
 * REST manager, whose replies arrive as Messages on handlers. Those handlers merge the auctions
 * into mAuctionItems by replacing, prepending or appending, and they reset the page bounds that
 * decide which pulls stay enabled. Socket updates either mark the list for reload or redraw one
 * visible row, and they feed a priority list held by MainActivity that picks whose lot image fills
 * the title. Each request adds a flag bit to a progress dial and its reply removes it, while a
 * repeating runnable refreshes remaining-time views once a second while this tab is current.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.AuctionListAdapter;
import com.galvavan.live.auction.app.adapter.FilterListAdapter;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AllAuction;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.AuctionHousePriority;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LiveCastProcess;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PageInfo;
import com.galvavan.live.auction.app.models.PageInfoObject;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.presentation.ui.global.span.CustomTypefaceSpan;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import junit.framework.Assert;

import toothpick.ktp.KTP;

/**
 * Home tab screen. Navigation requests are passed to the parent activity kept in mActivityTracer,
 * and shared tab state such as reload flags, socket data and the auction-house priority list is
 * read from MainActivity.
 */
public class TabOldHomeActivity extends BaseActivity {

    private LogMsg mLogMsg = LogMsg.getInstance();

    /**
     * Wraps the page info of the last full list load; it is null after an empty or missing reply
     * resets the pages.
     */
    private PageInfoObject mPageInfo = null;
    // 첫번째 오브젝트는 mAuctionItems 의 첫번째 아이템과 동일한 것
    private ArrayList<AuctionObject> mAuctionItems = new ArrayList<>();
    /**
     * Auctions from the current list whose cast status index is 0, 1, 4 or 5, keyed by auction
     * index. It is rebuilt on a full replace and extended on prepend or append, and
     * removeUselessAuctionHousePriority drops any priority entry whose auction is not in it.
     */
    private HashMap<Integer, AuctionObject> mAuctionItemsAboutCast_1_2_5_6 = new HashMap<>();
    /**
     * First item of the list, set on every full replace and null when the list is empty; it is
     * handed to the adapter when the adapter is created.
     */
    private AuctionObject m1stAuctionItem = null;

    private AuctionListAdapter mAdapter = null;
    private PullToRefreshListView mList;

    /**
     * Lowest page loaded so far. A downward pull requests the page before it.
     */
    private int mPreviousPage = 0;
    /**
     * Highest page loaded so far. An upward pull requests the page after it, and the pull is
     * disabled once it equals mTotalPage.
     */
    private int mNextPage = 0;
    /**
     * Page count reported by the server, or 1 when no page info came back.
     */
    private int mTotalPage = 0;
    private ViewGroup notice_layout = null;

    /**
     * Flag bits given to the progress dial. A request adds its bit before it is sent and its reply
     * handler removes it. BIT_CREATED covers onCreate only.
     */
    private static final int BIT_AUCTIONS = 1; // 0001
    private static final int BIT_TOP_IMAGE = 2; // 0010
    private static final int BIT_CREATED = 4; // 0100

    /**
     * Read by the downward pull at page 1 to choose between the sign-in screen and the
     * no-more-auctions message.
     */
    @Inject
    Prefs prefs;
    /**
     * Computes sale-lot values for each auctions array before it is shown. On failure, the raw
     * array is used.
     */
    @Inject
    AuctionInteractor auctionInteractor;

    /**
     * Setup order matters. Injection runs first, a missing cached list sends the user to Splash,
     * then the list view and adapter are built, the pull mode is set from the page fields, and the
     * first scroll is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_home), findViewById(R.id.rl_home));
        // Fills prefs and auctionInteractor. Both are used only later, by the refresh listener and
        // the API reply handlers.
        KTP.INSTANCE.openScopes("server scope").inject(this);

        AnalyticsLog.getInstance().tabHome();

        // Parent activity that opens every other screen (lot list, filter, sign-in, sale info,
        // live view, banner) and whose mTabIndex the remaining-time runnable compares against.
        mActivityTracer = (ActivityTracer) getParent();

        rlNotice = (RelativeLayout) findViewById(R.id.home_no_internet);
        RelativeLayout progress_dial = (RelativeLayout) findViewById(R.id.home_progress_dial);
        // A click listener makes the dial layout clickable, so it takes touches while it is shown.
        // onClick does nothing for its id.
        progress_dial.setOnClickListener(this);
        mProgressDial = new ProgressDial(progress_dial, 1000, 200);
        // BIT_CREATED stays set until the last line of onCreate.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        notice_layout = (ViewGroup) findViewById(R.id.home_notice_layout);

        RelativeLayout rl_home_title_filter = (RelativeLayout) findViewById(R.id.rl_home_title_filter);
        rl_home_title_filter.setOnClickListener(this);

        mTitleImgUrl = MainActivity.getInstance().getTitleImageUrlAsL600();
        // Shows the title image URL MainActivity already has. An empty URL hides the image view.
        setTopImg(mTitleImgUrl);

        AllAuction allAuction = Config.getInstance().getAllAuction();
        // If the cached result, its page or its auctions array is missing, the app restarts at
        // Splash with NEW_TASK and CLEAR_TOP and this screen finishes. The return keeps the rest
        // of setup from running.
        if (allAuction == null || allAuction.getPage() == null || allAuction.getArrAuction() == null) {
            Intent intentSplash = new Intent(getApplicationContext(), Splash.class);
            intentSplash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentSplash);
            finish();
            return;
        }
        // mList and mAdapter are still null here. setAuctionListItems therefore only fills
        // mAuctionItems, the cast map and the first item, and the page fields come from
        // setPageInfo. Its notify, scroll and mode steps are skipped by their null checks.
        setAuctionList(Config.getInstance().getAllAuction());

        mList = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list);
        // Starts with both pulls. setPullToRefreshModeByPage narrows this a few lines down, once
        // the page fields are known.
        mList.setMode(PullToRefreshBase.Mode.BOTH);

        RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
                Util.dp2px(this, 176), Util.dp2px(this, 146));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView emptyView = new ImageView(this);
        emptyView.setLayoutParams(lp);
        emptyView.setImageResource(R.drawable.noauction);
        // Shown by the list in place of rows when the adapter reports no items.
        mList.setEmptyView(emptyView);

        // Adapter replies (open lot list, performance, sale info, live view, banner) come back
        // through mAdapterHandlerAuctionList.
        mAdapter = new AuctionListAdapter(mAdapterHandlerAuctionList, this, m1stAuctionItem, mAuctionItems);
        mList.getRefreshableView().setAdapter(mAdapter);

        // Label for the pull from the top. Every span covers the whole text, and the same text
        // serves the pull, refreshing and release states. The pull from the bottom gets empty
        // labels below.
        Spannable spannable = new SpannableString("P A S T   A U C T I O N S");
        Typeface gothamLight = Typeface.createFromAsset(getAssets(), "fonts/Gotham-Light.otf");
        spannable.setSpan(new CustomTypefaceSpan("", gothamLight), 0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(Util.dp2px(this, 15)), 0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#a7afb4")), 0, spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mList.setPullLabel(spannable, PullToRefreshBase.Mode.PULL_FROM_START);
        mList.setRefreshingLabel(spannable, PullToRefreshBase.Mode.PULL_FROM_START);
        mList.setReleaseLabel(spannable, PullToRefreshBase.Mode.PULL_FROM_START);

        mList.setPullLabel("", PullToRefreshBase.Mode.PULL_FROM_END);
        mList.setRefreshingLabel("", PullToRefreshBase.Mode.PULL_FROM_END);
        mList.setReleaseLabel("", PullToRefreshBase.Mode.PULL_FROM_END);

        mList.setOnRefreshListener(refreshListener);

        // Starts empty, so every getFilter call returns an empty list until applyFilters fills it.
        mFilterItems = new ArrayList<FilterItem>();
        RecyclerView rv_filter_list = (RecyclerView) findViewById(R.id.rv_filter_list);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mFilterListAdapter = new FilterListAdapter(mAdapterHandlerFilterList, this, mFilterItems);
        rv_filter_list.setLayoutManager(linearLayoutManager);
        rv_filter_list.setAdapter(mFilterListAdapter);

        // 서버에서 앱 공지를 확인한다.
        mRestManager.checkAppNotice(mApiHandlerToCheckAppNotice);

        // Uses the page fields from the cached load, so a single-page result disables the upward
        // pull straight away.
        setPullToRefreshModeByPage();

        // mbFirstScroll is still true here, so this first scroll jumps without animation after 100
        // ms.
        scrollByCastStatus();

        super.onCreateAfterApiCall();
        // The first tick runs 100 ms later and then repeats every second while this tab is
        // current.
        startPeriodicTaskRemainingTime();

        mProgressDial.removeFlag(BIT_CREATED);
    }

    /**
     * Both outer branches give the same mode: pull from start only once mNextPage has reached
     * mTotalPage, otherwise both pulls. The downward pull stays enabled even at page 1 because the
     * listener handles that case itself. For example, page 5 of 5 gives PULL_FROM_START and
     * removes the footer loading view, while page 3 of 5 gives BOTH.
     */
    private void setPullToRefreshModeByPage() {
        if (mList != null) {
            if (mPreviousPage == 1) {
                if (mNextPage == mTotalPage) {
                    mList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mList.setMode(PullToRefreshBase.Mode.BOTH);
                }
            } else {
                if (mNextPage == mTotalPage) {
                    mList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mList.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

            if (mNextPage == mTotalPage) {
                mList.removeFooterLoading();
            }
        }
    }

    /**
     * Returns early when the double-click checker reports a repeat, so one notice is raised for
     * several failing replies that arrive close together.
     */
    private void showNoInternetNotice() {
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }

        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     * Inflates a notice banner at the bottom of notice_layout with a slide-up animation and a
     * close button.
     */
    private void showNoticeView(String notice) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a parent and attachToRoot false gives the view layout params of the
        // parent's type without adding it. The cast to RelativeLayout.LayoutParams below depends
        // on that.
        final RelativeLayout noticeLayout = (RelativeLayout) inflater.inflate(
                R.layout.notice_x, notice_layout, false);

        RelativeLayout notice_x_rl_close = (RelativeLayout) noticeLayout.findViewById(R.id.notice_x_rl_close);
        TextView notice_x_tv = (TextView) noticeLayout.findViewById(R.id.notice_x_tv);

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) noticeLayout.getLayoutParams();
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        noticeLayout.setLayoutParams(rlp);

        notice_x_tv.setText(notice);

        // The tag carries the banner view, so onClick can animate and remove the right one when
        // several are shown.
        notice_x_rl_close.setTag(noticeLayout);
        notice_x_rl_close.setOnClickListener(this);

        notice_layout.addView(noticeLayout);

        Animation an = AnimationUtils.loadAnimation(this, R.anim.noti_down_to_up);
        noticeLayout.startAnimation(an);

        notice_layout.setVisibility(View.VISIBLE);
        notice_x_rl_close.setVisibility(View.VISIBLE);
    }

    /**
     * Pulling from the top loads the page before mPreviousPage and prepends it. Pulling from the
     * bottom loads the page after mNextPage and appends it. The page fields change only in the
     * reply handler, not here.
     */
    PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Do work to refresh the list here.
            if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
                return;
            }

            // For example, with mPreviousPage 3 this requests page 2. At page 1 the index becomes
            // 0 and no request is made.
            int pageIndex = mPreviousPage - 1;

            // Already at the first page. After 300 ms the list jumps to position 1, the first item
            // below the header, and the refresh animation ends. At 600 ms a guest is sent to
            // sign-in and a signed-in user gets the no-more-auctions message.
            if (pageIndex < 1) {
                mPreviousPage = 1;

                scrollToPositionAfterDelay(300, 1);

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mList.onRefreshComplete();
                        mAdapter.notifyDataSetChanged();
                        setPullToRefreshModeByPage();
                        mList.invalidate();
                    }
                }, 300);

                // 프리미엄 멤버쉽 안내 팝업 띄우기
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!prefs.isSignIn()) {
                            showPremiumPopup();
                        } else {
                            showNoMoreAuctions();
                        }
                    }
                }, 600);
                return;
            }

            AnalyticsLog.getInstance().goPreviousPageInAuctionList();
            // 0: 리스트 앞에 추가
            getAuctionsByPageAndFilter(pageIndex, 0);

            // Ends the pull animation without waiting for the reply. The reply handler ends it
            // again.
            mList.onRefreshComplete();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Do work to refresh the list here.
            if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
                return;
            }

            // For example, with mNextPage 4 of 5 this requests page 5. At 5 of 5 the index becomes
            // 6, so the refresh only ends and the mode is recomputed.
            int pageIndex = mNextPage + 1;

            if (pageIndex > mTotalPage) {
                mNextPage = mTotalPage;

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mList.onRefreshComplete();
                        mAdapter.notifyDataSetChanged();
                        setPullToRefreshModeByPage();
                        mList.invalidate();
                    }
                }, 300);
                return;
            }

            AnalyticsLog.getInstance().goNextPageInAuctionList();
            // 2: 리스트 뒤에 추가
            getAuctionsByPageAndFilter(pageIndex, 2);

            mList.onRefreshComplete();
        }
    };

    /**
     * Returns the list instance the adapter and the scroll logic read, not a copy.
     */
    public ArrayList<AuctionObject> getAuctionItems() {
        return mAuctionItems;
    }

    /**
     * Reply to the app notice check. Code 0 carries the server notice. Codes 1 and 2 raise the
     * no-internet notice, code 3 opens the blacklist dialog, and any other code makes the
     * assertion throw. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler mApiHandlerToCheckAppNotice = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                Bundle b = msg.getData();
                String notice = b.getString("notice");

                LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
                String prefNotice = app.getNotice();
                boolean prefNoticeCheck = app.isNeedToCheckNotice();

                mLogMsg.d("appNoti : [notice] " + notice);
                mLogMsg.d("appNoti : [prefNotice] " + prefNotice);
                mLogMsg.d("appNoti : [prefNoticeCheck] " + prefNoticeCheck);

                // Stores the server notice and raises the need-to-check flag when the flag is
                // already up, nothing is stored yet, or the stored text differs ignoring case. For
                // example, a stored "Sale" against a server "SALE" leaves both unchanged while the
                // flag is down.
                if (prefNoticeCheck || TextUtils.isEmpty(prefNotice)
                        || !prefNotice.equalsIgnoreCase(notice)) {
                    app.setNotice(notice);
                    app.setFlagForNeedToCheckNotice(true);
                }
            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                // 블랙 리스트 체크
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Requests the title image through the app version check only when MainActivity's priority
     * list is empty. Otherwise the live auction's lot image is left in place.
     */
    private void showTopImage() {
        int sizeOfSortedList = MainActivity.getInstance().getSizeOfSortedListInPriorityOfAuctionHouse();

        if (sizeOfSortedList == 0) {
            getTopImage();
        }
    }

    /**
     * Messages from the filter chip adapter. Code 2 re-queries the list with the current
     * mFilterItems, and any other code makes the assertion throw.
     */
    private Handler mAdapterHandlerFilterList = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 2) {
                getAuctionsByFilter();
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Handler from tabReload(Handler). It gets an empty message 1 on the next successful filter
     * reply, and then mbReadyTempHandler is cleared so it is signalled only once.
     */
    private Handler mTempHandler = null;
    private boolean mbReadyTempHandler = false;

    /**
     * Reloads the first page with the current filters, and the title image if no live auction
     * holds it.
     */
    @Override
    public void tabReload() {
        getAuctionsByFilter();
        showTopImage();
    }

    @Override
    public void tabReload(Handler tempHandler) {
        mTempHandler = tempHandler;
        mbReadyTempHandler = true;
        getAuctionsByFilter();
    }

    /**
     * Reply to getAuctionsByFilter. BIT_AUCTIONS is cleared before the result is checked, so the
     * dial bit is released on every code.
     */
    private Handler mApiHandlerGetAuctionsByFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            mProgressDial.removeFlag(BIT_AUCTIONS);

            if (msg.what == 0) {
                Bundle b = msg.getData();
                AllAuction auction = (AllAuction) b
                        .getSerializable("allAuction");

                // No data or no page info clears the list and resets all page fields to 1, which
                // leaves only the top pull enabled.
                if (auction == null || auction.getPage() == null) {
                    mAuctionItems.clear();
                    setPageInfo(null);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On success and on error, the whole list is replaced (position 1) and the
                    // pull mode is reset. The error path shows the auctions without the computed
                    // sale-lot values. The subscription is added to disposable.
                    disposable.add(auctionInteractor.getSaleLotsCalculated(auction.getArrAuction())
                            .subscribe(
                                    auctions -> {
                                        auction.setArrAuction(auctions);
                                        setAuctionList(auction);
                                        setPullToRefreshModeByPage();
                                    },
                                    e -> {
                                        setAuctionList(auction);
                                        setPullToRefreshModeByPage();
                                    }
                            )
                    );
                }

                // This runs when the reply arrives, which can be before the subscription above
                // delivers the new list.
                if (mbReadyTempHandler && mTempHandler != null) {
                    mTempHandler.sendEmptyMessage(1);
                    mbReadyTempHandler = false;
                }

            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                // 블랙 리스트 체크
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Reply to getAuctionsByPageAndFilter. arg1 is the position code (0 prepend, 2 append) and
     * arg2 is the page that was requested.
     */
    private Handler mApiHandlerGetAuctionsByPageAndFilter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            mProgressDial.removeFlag(BIT_AUCTIONS);

            if (msg.what == 0) {
                Bundle b = msg.getData();
                AllAuction auction = (AllAuction) b
                        .getSerializable("allAuction");

                int appendingPosition = msg.arg1;
                int pageIndex = msg.arg2;

                // The page bound moves before the items are merged, so setPullToRefreshModeByPage
                // inside the merge sees it. For example, prepending page 2 sets mPreviousPage to 2
                // and appending page 5 sets mNextPage to 5.
                if (appendingPosition == 0) {
                    mPreviousPage = pageIndex;
                } else if (appendingPosition == 2) {
                    mNextPage = pageIndex;
                }

                mLogMsg.e(" [ appendingPosition ] >>>>>> " + appendingPosition);

                // Both outcomes merge at the same position. The error path uses the auctions as
                // they arrived.
                disposable.add(auctionInteractor.getSaleLotsCalculated(auction.getArrAuction())
                        .subscribe(
                                auctions -> {
                                    setAuctionListItems(auctions, appendingPosition);
                                    setPullToRefreshModeByPage();
                                },
                                e -> {
                                    setAuctionListItems(auction.getArrAuction(), appendingPosition);
                                    setPullToRefreshModeByPage();
                                }
                        )
                );

            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                // 블랙 리스트 체크
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            // Ends the pull animation for every reply code, including failures.
            if (mList != null) {
                mList.onRefreshComplete();
            }

            return false;
        }
    });

    /**
     * Requests the first page again, filtered by the category codes of filter types 0, 3, 4 and 6.
     * The reply replaces the whole list.
     */
    private void getAuctionsByFilter() {

        mLogMsg.edi("mbSocketDataHasBeenChanged");

        mProgressDial.addFlag(BIT_AUCTIONS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuctionsByFilter(mApiHandlerGetAuctionsByFilter, getFilter(0),
                getFilter(3), getFilter(4),
                getFilter(6));
    }

    /**
     * Requests one page with the same four filter lists. The position code travels with the
     * request so the reply knows where to merge.
     */
    private void getAuctionsByPageAndFilter(int pageIndex, int appendingPosition) {
        mProgressDial.addFlag(BIT_AUCTIONS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuctionsByPageAndFilter(mApiHandlerGetAuctionsByPageAndFilter,
                appendingPosition, pageIndex,
                getFilter(0),
                getFilter(3),
                getFilter(4),
                getFilter(6));
    }

    /**
     * Collects the category codes of the filter items with the given type, in filter-list order.
     * Returns an empty list when none match or the filter list is null, and never null.
     */
    private List<String> getFilter(int filterType) {
        List<String> filterValues = new ArrayList<String>();

        if (mFilterItems != null) {
            for (FilterItem item : mFilterItems) {

                if (item.getFilterType() == filterType) {
                    filterValues.add(item.getCategoryCode());
                }
            }
        }

        return filterValues;
    }

    /**
     * Page info is set before the items, because setAuctionListItems ends by recomputing the pull
     * mode from the page fields.
     */
    public void setAuctionList(AllAuction auction) {

        setPageInfo(auction.getPage());

        // 1: 전체 리스트 교체
        setAuctionListItems(auction.getArrAuction(), 1);
    }

    /**
     * A null page means a single page, so mPreviousPage, mNextPage and mTotalPage all become 1.
     */
    public void setPageInfo(PageInfo page) {

        if (page == null) {
            mPageInfo = null;
            mPreviousPage = 1;
            mNextPage = 1;
            mTotalPage = 1;
        } else {
            // Both bounds start at the current page. For example, page 3 of 7 gives mPreviousPage
            // 3, mNextPage 3 and mTotalPage 7, so both pulls stay open.
            mPageInfo = new PageInfoObject(page);

            if (LiveAuctionArtApplication.MODE_DEBUG == true) {
                // DEBUG:
                mPreviousPage = mPageInfo.getCurrenctPageIndex();
                mNextPage = mPageInfo.getCurrenctPageIndex();
                mTotalPage = mPageInfo.getTotalPageCount();
            } else {
                // REAL:
                mPreviousPage = mPageInfo.getCurrenctPageIndex();
                mNextPage = mPageInfo.getCurrenctPageIndex();
                mTotalPage = mPageInfo.getTotalPageCount();
            }
        }
    }

    public PageInfoObject getPageInfo() {
        return mPageInfo;
    }

    /**
     * Adds the auctions with status index 0, 1, 4 or 5 to the map, first clearing it when
     * initialize is true. A later auction with the same index replaces the earlier entry.
     */
    private void setAuctionItemsAboutCast_1_2_5_6(ArrayList<AuctionObject> auctions, boolean initialize) {
        if (initialize) {
            mAuctionItemsAboutCast_1_2_5_6.clear();
        }

        for (AuctionObject auction : auctions) {
            if (auction.getStatusLiveCast().getStatusIndex() == 0
                    || auction.getStatusLiveCast().getStatusIndex() == 1
                    || auction.getStatusLiveCast().getStatusIndex() == 4
                    || auction.getStatusLiveCast().getStatusIndex() == 5) {
                mAuctionItemsAboutCast_1_2_5_6.put(auction.getIndex(), auction);
            }
        }
    }

    /**
     * Wraps each Auction in an AuctionObject and merges by position code. 1 replaces the whole
     * list, 0 prepends and 2 appends, and any other code makes the assertion throw. Every path
     * ends by recomputing the pull mode.
     */
    public void setAuctionListItems(Auction[] auctions, int appendingPosition) {
        ArrayList<AuctionObject> listItems = new ArrayList<AuctionObject>(32);
        listItems.clear();
        for (Auction auction : auctions) {
            listItems.add(new AuctionObject(auction));
        }

        if (appendingPosition == 1) {
            mAuctionItems.clear();
            mAuctionItems.addAll(listItems);
            setAuctionItemsAboutCast_1_2_5_6(listItems, true);
            // A full replace also empties MainActivity's priority list, so title-image priority is
            // rebuilt from the socket updates that follow.
            MainActivity.getInstance().clearSortedListInPriorityOfAuctionHouse();

            if (mAuctionItems.size() == 0) {
                m1stAuctionItem = null;
            } else {
                m1stAuctionItem = mAuctionItems.get(0);
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();

                if (appendingPosition == 1) {
                    scrollByCastStatus();
                }
            }

        } else if (appendingPosition == 0) {
            // Prepended items go before the existing ones, in the order the server sent them.
            mAuctionItems.addAll(0, listItems);
            setAuctionItemsAboutCast_1_2_5_6(listItems, false);

            if (mAdapter != null) {
                mAdapter.notifyDataSetInvalidated();

                // Keeps the previous first item in place. Position 0 is the header, so with 10
                // prepended items position 11 is the item that was first before. After 200 ms the
                // list scrolls 46 dp up so the last prepended row starts to show.
                int position = listItems.size() + 1;
                scrollToPositionAfterDelay(100, position);

                int scrollUp = -46; // 맨 윗줄 보일락말락
                smoothScrollByAfterDelay(200, scrollUp); // 서서히 스크롤 조금만위로
            }
        } else if (appendingPosition == 2) {
            mAuctionItems.addAll(listItems);
            setAuctionItemsAboutCast_1_2_5_6(listItems, false);

            if (mAdapter != null) {
                mAdapter.notifyDataSetInvalidated();
            }

            // The offset is in dp and is converted in smoothScrollByAfterDelay. This scroll runs
            // even when the adapter is null, inside its own try block.
            int scrollDown = 46; // 맨 윗줄 보일락말락
            smoothScrollByAfterDelay(200, scrollDown); // 서서히 스크롤 조금만아래로
        } else {
            Assert.assertFalse("this type is not available", true);
        }

        setPullToRefreshModeByPage();
    }

    /**
     * Only the first scroll jumps without animation. Later ones go through the animated
     * smoothScrollToPositionFromTop.
     */
    private boolean mbFirstScroll = true;

    // 아래와 같은 우선순위로 스크롤이 이동
    // 1. Live 1개를 찾으면 해당 Live아이템으로 이동
    // 2. Live 없을때 Sold 1개를 찾으면 해당 Sold아이템으로 이동
    // 3. Live 와 Sold 둘다 없을때 Pending 1개를 찾으면 해당 Pending아이템으로 이동
    // 4. 위에서 걸린 아이템이 없을때는 리스트 맨 끝으로 이동
    public void scrollByCastStatus() {

        // One pass records the first index of each status group. For example, statuses [5, 0, 1]
        // give live 2, sold 0 and pending 1, so the selection becomes 3.
        int livePosition = -1, soldPosition = -1, pendingPosition = -1;

        for (int i = 0; i < mAuctionItems.size(); i++) {
            int statusLiveCast = mAuctionItems.get(i).getStatusLiveCast().getStatusIndex();

            if (statusLiveCast == 1) {
                if (livePosition == -1) {
                    livePosition = i;
                }

            } else if (statusLiveCast == 5
                    || statusLiveCast == 4) {
                if (soldPosition == -1) {
                    soldPosition = i;
                }
            } else if (statusLiveCast == 0) {
                if (pendingPosition == -1) {
                    pendingPosition = i;
                }
            }
        }

        // Used when no group matched. With the header at 0, mAuctionItems.size() is the position
        // of the last item.
        int selectionPosition = mAuctionItems.size();

        if (livePosition > -1) {
            // 0=첫번째 아이템은 헤더..이오니까... 여기에 1을 더해 줍니다.
            selectionPosition = livePosition + 1;
        } else if (soldPosition > -1) {
            // 0=첫번째 아이템은 헤더..이오니까... 여기에 1을 더해 줍니다.
            selectionPosition = soldPosition + 1;
        } else if (pendingPosition > -1) {
            // 0=첫번째 아이템은 헤더..이오니까... 여기에 1을 더해 줍니다.
            selectionPosition = pendingPosition + 1;
        }

        if (mbFirstScroll) {
            mbFirstScroll = false;

            scrollToPositionAfterDelay(100, selectionPosition);
        } else {
            smoothScrollToPositionFromTop(mList.getRefreshableView(), selectionPosition);
        }
    }

    /**
     * Returns early when the target row is already at the top, or is below the top while the list
     * cannot scroll further down. Otherwise it starts an animated scroll and installs a scroll
     * listener that fires once. When scrolling goes idle, that listener removes itself and posts
     * setSelection to land exactly on the row. It replaces any scroll listener already set on the
     * view.
     */
    public static void smoothScrollToPositionFromTop(final AbsListView view, final int position) {
        View child = getChildAtPosition(view, position);
        // There's no need to scroll if child is already at top or view is already scrolled to its end
        if ((child != null) && ((child.getTop() == 0) || ((child.getTop() > 0) && !view.canScrollVertically(1)))) {
            return;
        }

        view.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    view.setOnScrollListener(null);

                    // Fix for scrolling bug
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            view.setSelection(position);
                        }
                    });
                }
            }

            @Override
            public void onScroll(
                    final AbsListView view,
                    final int firstVisibleItem,
                    final int visibleItemCount,
                    final int totalItemCount) {
            }
        });

        // Perform scrolling to position
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the listener above is in place and after any layout
                // already queued.
                view.smoothScrollToPositionFromTop(position, 0);
            }
        });
    }

    /**
     * Converts an adapter position to a child index. For example, with first visible 4, position 6
     * is child 2. Returns null for a row that is not laid out.
     */
    public static View getChildAtPosition(final AdapterView view, final int position) {
        final int index = position - view.getFirstVisiblePosition();
        if ((index >= 0) && (index < view.getChildCount())) {
            return view.getChildAt(index);
        } else {
            return null;
        }
    }

    /**
     * Animated scroll that puts the row at the top after the delay. Any exception is logged and
     * does not stop the app.
     */
    public void smoothScrollToPositionAfterDelay(long delay, final int position) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    ((ListView) mList.getRefreshableView()).smoothScrollToPositionFromTop(position, 0);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }

        }, delay);
    }

    /**
     * The offset is taken as dp and converted to pixels, so 46 means 46 dp. The scroll lasts 100
     * ms, and a negative offset scrolls up.
     */
    public void smoothScrollByAfterDelay(long delay, final int offset) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    ((ListView) mList.getRefreshableView()).smoothScrollBy(Util.dp2px(TabOldHomeActivity.this, offset), 100);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }

        }, delay);
    }

    /**
     * Jumps without animation so the row sits at the top edge. Any exception is logged.
     */
    public void scrollToPositionAfterDelay(long delay, final int position) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    ((ListView) mList.getRefreshableView()).setSelectionFromTop(position, 0);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, delay);
    }

    /**
     * Same jump, with the row placed offset pixels below the top edge.
     */
    public void scrollToPositionAfterDelay(long delay, final int position, final int offset) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    ((ListView) mList.getRefreshableView()).setSelectionFromTop(position, offset);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, delay);
    }

    /**
     * Last title image URL shown, kept at L600 size. Replies compare against it so the image is
     * reloaded only when it changes.
     */
    private String mTitleImgUrl = "";

    /**
     * Set by socketDataHasBeenChanged and consumed in the next onResume, which then reloads the
     * list and the title image.
     */
    private boolean mbSocketDataHasBeenChanged = false;
    /**
     * Once set, the MainActivity need-to-refresh path never runs again in this instance. Nothing
     * in this class sets it back to false.
     */
    private boolean isRefresh = false;

    /**
     * On resume, rows are redrawn if the price type or settings currency changed since the last
     * resume, unless a socket reload is pending. A pending lot-list jump is scheduled, a list
     * reload runs if needed, and the settings are remembered for the next comparison.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLogMsg.e("trace: TabHomeActivity/onResume");

        // Set up in the base class. The redraw and timer restart are done only after creation is
        // finished.
        if (mbCreated) {
            // 앱 옵션 변경시에는 아래코드 실행
            if (!mbSocketDataHasBeenChanged && (mPriceType != mConfig.getPriceType()
                    || mCurrencyCodeInSettings != mConfig.getCurrencyCodeInSettings())) {
                mAdapter.notifyDataSetChanged();
            }
            startPeriodicTaskRemainingTime();
        }

        // MainActivity set a reload for tab 0. The jump is delayed 300 ms and rechecks the flag
        // when it runs.
        if (MainActivity.getInstance().getNeedToReload(0)) {
            moveAfterDelay(300);
        }

        if (mbSocketDataHasBeenChanged) {
            mbSocketDataHasBeenChanged = false;

            getAuctionsByFilter();
            getTopImage();
        } else if (!isRefresh && MainActivity.getInstance().getNeedToRefresh(0)) {
            isRefresh = true;
            getAuctionsByFilter();
            getTopImage();
        }

        // Remembered after the comparison above, so a change is noticed only once.
        mPriceType = mConfig.getPriceType();
        mCurrencyCodeInSettings = mConfig.getCurrencyCodeInSettings();

        mList.clearAnimation();
    }

    /**
     * Runs once per raised flag because the flag is cleared before acting. A lot index of -1 opens
     * the auction's lot list, and any other value opens the list at that lot with memory mode 4.
     */
    public void moveAfterDelay(long delay) {
        mLogMsg.e("trace: TabHomeActivity/moveAfterDelay");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mLogMsg.e("trace: TabHomeActivity/moveAfterDelay -- ");
                MainActivity mainActivity = MainActivity.getInstance();

                if (mainActivity.getNeedToReload(0)) {
                    mainActivity.setNeedToReload(0, false);

                    if (mainActivity.getReloadObject() != null) {
                        int auctionIndex = mainActivity.getReloadObject_ActionIndex();
                        int lotIndex = mainActivity.getReloadObject_LotIndex();

                        if(lotIndex == -1){
                            showLotList(auctionIndex);
                            mLogMsg.e("trace: TabHomeActivity/moveAfterDelay -- auctionIndex: " + auctionIndex + " lotIndex: " + lotIndex);
                        } else {
                            showLotList(auctionIndex, lotIndex, 4);
                            mLogMsg.e("trace: TabHomeActivity/moveAfterDelay -- auctionIndex: " + auctionIndex + " lotIndex: " + lotIndex);
                        }
                    }
                }
            }
        }, delay);
    }

    @Override
    public void startAfterAnimation() {
        mLogMsg.e("trace: TabHomeActivity/startAfterAnimation()");

    }

    @Override
    protected void onPause() {
        mLogMsg.e("trace: TabHomeActivity/onPause");

        // Stops the remaining-time loop so it does not run while paused. onResume restarts it once
        // creation is done.
        stopPeriodicTaskRemainingTime();
        mList.onRefreshComplete();

        super.onPause();
    }

    @Override
    protected void onStop() {
        mLogMsg.e("trace: TabHomeActivity/onStop");

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is handled at tab level rather than by finishing this activity.
        backPressedForTab();
    }

    /**
     * Ignores clicks the double-click checker rejects, and passes the rest to the base class
     * before handling this screen's own ids.
     */
    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }

        super.onClick(v);

        int resourceID = v.getId();

        if (resourceID == R.id.home_progress_dial) {
            // "Progress Dial"
        } else if (resourceID == R.id.rl_home_title_filter) {
            // "필터"
            showFilter();
        } else if (resourceID == R.id.notice_x_rl_close) {
            // "공지 닫기"
            final RelativeLayout customLayout = (RelativeLayout) v.getTag();

            // The banner fades before removal. Once the animation ends, the view is removed and
            // the "notice_check" preference is set to "N".
            final Animation an = AnimationUtils.loadAnimation(this, R.anim.noti_fade_in);
            customLayout.startAnimation(an);
            an.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    notice_layout.removeView(customLayout);
                    LiveAuctionArtApplication.getInstance().setPref("notice_check", "N");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Any id not registered in this class makes the assertion throw.
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    /**
     * Price type and settings currency seen at the last onResume, compared with the config at the
     * next one.
     */
    private int mPriceType = -1;
    private String mCurrencyCodeInSettings = "";

    /**
     * Messages from the auction list adapter. 35 opens performance, 36 opens the lot list, 34
     * opens sale info, 33 opens the live view and 39 opens a banner. Any other code makes the
     * assertion throw.
     */
    private Handler mAdapterHandlerAuctionList = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 35) {
                Bundle bundle = msg.getData();
                AuctionObject auction = (AuctionObject) bundle.getSerializable("auction");

                showPerformance(auction);
            } else if (msg.what == 36) {
                // arg1 is the lot count and arg2 the auction index. msg.obj carries the estimate
                // status passed to the lot list.
                int lotCount = msg.arg1;
                int auctionIndex = msg.arg2;
                Bundle bundle = msg.getData();
                AuctionObject auction = (AuctionObject) bundle.getSerializable("auction");
                LiveArtEstimateStatus liveArtEstimateStatus = (LiveArtEstimateStatus) msg.obj;

                // With no lots, the auction opens in highlights mode. Otherwise the page-viewed
                // event is logged and the normal lot list opens.
                if (lotCount == 0) {
                    showLotListWithHighlights(auctionIndex);
                } else {
                    AnalyticsManager.INSTANCE.logEvent(
                            "Auction Page Viewed",
                            AnalyticsManager.INSTANCE.getAuctionPageViewedProperty(
                                    String.valueOf(auctionIndex), auction.getAuctionName(),
                                    "mobile_menu_auctions",
                                    String.valueOf(auctionIndex)
                            )
                    );

                    showLotList(auctionIndex, liveArtEstimateStatus);
                }
            } else if (msg.what == 34) {
                Bundle bundle = msg.getData();
                AuctionObject auction = (AuctionObject) bundle.getSerializable("auction");
                AuctionObject liveAuction = null;

                // The latest socket data for the auction is attached to the clone before the
                // screen opens. If cloning throws, the message is dropped without navigating.
                try {
                    liveAuction = (AuctionObject) auction.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return false;
                }

                LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(auction.getIndex());

                if (liveCastInfo != null) {
                    liveAuction.setLiveCastInfo(liveCastInfo);
                }

                showSaleInfo(liveAuction);
            } else if (msg.what == 33) {
                Bundle bundle = msg.getData();
                AuctionObject auction = (AuctionObject) bundle.getSerializable("auction");
                AuctionObject liveAuction = null;

                try {
                    liveAuction = (AuctionObject) auction.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return false;
                }

                LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(auction.getIndex());

                if (liveCastInfo != null) {
                    liveAuction.setLiveCastInfo(liveCastInfo);
                }

                showAuctionLive(liveAuction);
            } else if (msg.what == 39) {
                Bundle bundle = msg.getData();
                BannerObject banner = (BannerObject) bundle.getSerializable("banner");

                showBannerPopup(banner);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Reply to getLot for the top-priority live auction. Its L600 lot image replaces the title
     * when the URL differs.
     */
    private Handler mApiHandlerForLot = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            mProgressDial.removeFlag(BIT_TOP_IMAGE);

            if (msg.what == 0) {
                Bundle b = msg.getData();

                LotObject lot = (LotObject) b.getSerializable("lotObject");

                if (!mTitleImgUrl.equals(lot.getLotImageUrlReplaceByL600())) {
                    mTitleImgUrl = lot.getLotImageUrlReplaceByL600();

                    setTopImg(mTitleImgUrl);
                }

            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                // 블랙 리스트 체크
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Reply to the app version check, which carries the title image URL. It then re-queries the
     * list, so callers that call both getAuctionsByFilter and getTopImage issue two list requests.
     */
    private Handler mApiHandlerCheckAppVersion = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            mProgressDial.removeFlag(BIT_TOP_IMAGE);

            if (msg.what == 0) {
                Bundle b = msg.getData();
                String url = b.getString("titleImageUrl");
                // Switches the path segment to the L600 size, which is the size mTitleImgUrl
                // holds.
                url = url.replace("/org/", "/L600/");

                if (!url.equalsIgnoreCase(mTitleImgUrl)) {

                    mTitleImgUrl = url;

                    setTopImg(mTitleImgUrl);
                }

                getAuctionsByFilter();
            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
            } else if (msg.what == 3) {
                // 블랙 리스트 체크
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Loads the URL into the title view through Picasso with the resize transformation, which is
     * given this activity first. An empty or null URL hides the view.
     */
    private void setTopImg(String url) {
        if (!TextUtils.isEmpty(url)) {

            PicassoTransformations.getInstance().setActivity(this);

            Picasso.with(this).load(url)
                    .transform(PicassoTransformations.getInstance().resizeTitleTransformation)
                    .into((ImageView) findViewById(R.id.iv_home_title));

            findViewById(R.id.iv_home_title).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_home_title).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the filter items with the chosen ones, refreshes the chips, and then reloads the
     * list and the title image.
     */
    @Override
    public void applyFilters(ArrayList<FilterItem> filterItems) {

        mFilterItems.clear();

        if (filterItems.size() != 0) {
            mFilterItems.addAll(filterItems);
        }

        mFilterListAdapter.notifyDataSetChanged();

        getAuctionsByFilter();
        getTopImage();
    }

    /**
     * Attaches the socket data and, if the row is on screen, rebinds it in place through getView.
     * The first visible position minus one turns view positions into list indices because the
     * header is at 0. For example, first visible 3 with 5 children covers items 2 to 6, so item 4
     * is child 2.
     */
    private void updateAuctionItem(AuctionObject auctionRaw, LiveCastInfoObject liveCastInfo, int positionOfItemToUpdate) {
        // 화면에 배치돼있지만 보이지 않는 위,아래 아이템의 시간 및 가격 업데이트를 위해 보이는 갯수의
        // 위아래로 1개를 더 크게 체킹
        auctionRaw.setLiveCastInfo(liveCastInfo);

        int positionOfFirstItemInView = mList.getRefreshableView().getFirstVisiblePosition() - 1;
        int positionOfLastItemInView = positionOfFirstItemInView + mList.getRefreshableView().getChildCount();

        // 현재 아이템이, 화면에 보이는 아이템인지 체킹
        if (positionOfItemToUpdate >= positionOfFirstItemInView && positionOfItemToUpdate < positionOfLastItemInView) {

            // view 리스트에서 현재 아이템의 인덱스(뷰 인덱스->포지션 인덱스, 변환)
            int positionOfViewToUpdate = positionOfItemToUpdate - positionOfFirstItemInView;

            if (positionOfViewToUpdate > -1) {
                // 현재 아이템이, 화면에 보이는 아이템인 경우, view를 갱신한다.
                View viewToUpdate = mList.getRefreshableView().getChildAt(positionOfViewToUpdate);
                mAdapter.getView(positionOfItemToUpdate, viewToUpdate, mList);
            }
        }
    }

    /**
     * Only raises the reload flag, for any listed auction whose status differs from the socket's.
     * The reload itself waits for onResume.
     */
    public void socketDataHasBeenChanged(LiveCastInfoObject liveCastInfo) {
        for (AuctionObject auction : mAuctionItems) {
            if (auction.getIndex() == liveCastInfo.getAuctionIndex()
                    && auction.getStatusLiveCast().getStatusIndex() != liveCastInfo.getStatusLiveCast()
                    .getStatusIndex()) {
                mbSocketDataHasBeenChanged = true;
            }
        }
    }

    /**
     * Handles one socket update. A new or changed cast status reloads the list and the title
     * image. While status 1 holds, a process that turns to 1 redraws the row, and any process 1
     * bids for the title image. Statuses 2, 4 and 5 leave the priority list. The update is then
     * stored as the previous value for the next comparison.
     */
    @Override
    public void updateLiveCast(LiveCastInfoObject liveCastRaw) {
        // Counts list indices while scanning, so it equals the index of the matching auction when
        // the loop breaks.
        int currentLiveAuctionPosition = 0; // 리스트에서 현재 아이템의 인덱스

        for (AuctionObject auction : mAuctionItems) {
            if (auction.getIndex() == liveCastRaw.getAuctionIndex()) {

                LiveCastInfoObject liveCastInfoPrev = MainActivity.getInstance().getPreviousWebSocketDataOrNullForTabHome(liveCastRaw.getAuctionIndex());

                if (liveCastRaw != null) {
                    mLogMsg.e("live: current: " + liveCastRaw.toString());
                }
                if (liveCastInfoPrev != null) {
                    mLogMsg.e("live: prev: " + liveCastInfoPrev.toString());
                }

                StatusLiveCast castStatusCurr = liveCastRaw.getStatusLiveCast();
                StatusLiveCast castStatusPrev = (liveCastInfoPrev != null)
                        ? liveCastInfoPrev.getStatusLiveCast() : null;

                if (liveCastInfoPrev == null
                        || castStatusCurr.getStatusIndex() != castStatusPrev.getStatusIndex()) {
                    getAuctionsByFilter();
                    getTopImage();
                } else if (castStatusCurr.getStatusIndex() == 1) {

                    LiveCastProcess liveCastProcessCurr = liveCastRaw.getLiveCastProcess();
                    LiveCastProcess liveCastProcessPrev = liveCastInfoPrev.getLiveCastProcess();

                    if (liveCastProcessPrev.getProcessIndex() != 1
                            && liveCastProcessCurr.getProcessIndex() == 1) {
                        updateAuctionItem(auction, liveCastRaw, currentLiveAuctionPosition);
                    }

                    if (liveCastProcessCurr.getProcessIndex() == 1) {
                        showTopImage(liveCastRaw);
                    }
                }

                if (castStatusCurr.getStatusIndex() == 2
                        || castStatusCurr.getStatusIndex() == 5
                        || castStatusCurr.getStatusIndex() == 4) {
                    MainActivity.getInstance()
                            .removeInSortedListInPriorityOfAuctionHouse(liveCastRaw.getAuctionIndex());
                }

                MainActivity.getInstance().addPreviousWebSocketDataForTabHome(liveCastRaw);
                break;
            }
            currentLiveAuctionPosition++;
        }
    }

    /**
     * The title image comes from the app version check reply, which then also reloads the list.
     */
    private void getTopImage() {
        mProgressDial.addFlag(BIT_TOP_IMAGE);
        mProgressDial.periodicTaskToCheckProgressDial();

        mRestManager.checkAppVersion(mApiHandlerCheckAppVersion);
    }

    /**
     * An auction already in the priority list just requests its lot image. Otherwise a priority
     * entry is built from the configured house priority and the begin date parsed in the host
     * city's time zone, and it is sorted into MainActivity's list. An unparsable date returns
     * without adding anything.
     */
    private void showTopImage(LiveCastInfoObject liveCastInfo) {

        int auction_index = liveCastInfo.getAuctionIndex();
        int lot_index = liveCastInfo.getLotIndex();

        if (MainActivity.getInstance().isInSortedListInPriorityOfAuctionHouse(liveCastInfo.getAuctionIndex())) {
            getLiveTopImage(auction_index, lot_index);
        } else {
            for (AuctionObject auction : mAuctionItems) {
                if (auction.getIndex() == auction_index) {
                    String timeZoneIDInCityOfAuction = auction.getTimeZoneOfHostCity();
                    String beginDateOfAuction = auction.getBeginDateOfAuction();

                    Date beginDateOfAuctionAsDateFormat = null;

                    SimpleDateFormat beginDateFormatInGMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // An unknown zone ID makes TimeZone.getTimeZone return GMT, so the begin date
                    // is then parsed as GMT.
                    TimeZone tz = TimeZone.getTimeZone(timeZoneIDInCityOfAuction);
                    beginDateFormatInGMT.setTimeZone(tz);

                    try {
                        beginDateOfAuctionAsDateFormat = beginDateFormatInGMT.parse(beginDateOfAuction);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        LogMsg.getInstance().e(e);
                    }

                    if (beginDateOfAuctionAsDateFormat == null) {
                        return;
                    }

                    AuctionHousePriority tempPriority = new AuctionHousePriority(auction_index, lot_index,
                            auction.getAuctionHouseName(),
                            mConfig.getAuctionHousePriority(auction.getAuctionHouseName()),
                            beginDateOfAuctionAsDateFormat);
                    MainActivity.getInstance().sortInPriorityOfAuctionHouse(tempPriority);

                    getLiveTopImage(tempPriority.getAuctionIndex(), tempPriority.getLotIndex());
                }
            }
        }
    }

    // 현재 리스트에서 상태가 0, 1, 4, 5인 경매가 아니면 우선순위 목록에서 제거한다.
    private void removeUselessAuctionHousePriority() {
        List<AuctionHousePriority> listAuctionHousePriority = new ArrayList<AuctionHousePriority>();
        listAuctionHousePriority.addAll(MainActivity.getInstance().getSortedListInPriorityOfAuctionHouse());

        for (AuctionHousePriority auctionHousePriority : listAuctionHousePriority) {
            AuctionObject tempAuctionObject = mAuctionItemsAboutCast_1_2_5_6.get(auctionHousePriority.getAuctionIndex());

            if (tempAuctionObject == null) {
                MainActivity.getInstance().removeInSortedListInPriorityOfAuctionHouse(auctionHousePriority.getAuctionIndex());
            }
        }
    }

    /**
     * Prunes the priority list first, then fetches the lot image only if this auction now ranks
     * first. Any other auction's request is dropped.
     */
    private void getLiveTopImage(int auction_index, int lot_index) {
        removeUselessAuctionHousePriority();
        if (MainActivity.getInstance().getAuctionIndexOfFirstOneInSortedListInPriorityOfAuctionHouse() == auction_index) {
            RestManager.getInstance().getLot(mApiHandlerForLot, auction_index, lot_index);
        }
    }

    Handler mRemainingTimeHandler = new Handler();

    /**
     * Each call posts another chain after 100 ms. stopPeriodicTaskRemainingTime removes every
     * pending post of the runnable.
     */
    public void startPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
    }

    public void stopPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
    }

    /**
     * Redraws remaining times and reposts itself every 1000 ms. It stops once MainActivity's
     * current tab is no longer this tab's index, and only start restarts it.
     */
    Runnable mRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            MainActivity mainActivity = MainActivity.getInstance();

            if (mainActivity.getTabIndexCurrent() != mActivityTracer.mTabIndex) {
                // home 탭이 더 이상 보이지 않으면 쓰레드 정지
                mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
                return;
            }

            updateRemainingTime();

            mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 1000);
        }
    };

    /**
     * Walks the laid-out children, mapping child i to item firstVisible - 1 + i because of the
     * header. Indices below 0 (the header) or past the list (the footer) are skipped, and only
     * status 0 rows get their remaining time redrawn.
     */
    private void updateRemainingTime() {
        // 화면에 배치돼있지만 보이지 않는 위,아래 아이템의 시간을 업데이트하기 위해 보이는 갯수의 위아래로 1개를 더 크게 체킹
        int positionOfFirstItemInView = mList.getRefreshableView().getFirstVisiblePosition() - 1;
        int visibleItemCount = mList.getRefreshableView().getChildCount();

        for (int i = 0; i < visibleItemCount; i++) {
            // view를 업데이트 해야할 아이템이 리스트 범위에 있는지 체킹
            int positionOfItemToUpdate = positionOfFirstItemInView + i; // view 인덱스가 변환된 포지션 인덱스

            if (positionOfItemToUpdate <= -1 || positionOfItemToUpdate >= mAuctionItems.size()) {
                // view를 업데이트 해야할 아이템 인덱스가 리스트의 범위를 벗어난 경우, 다음 if 조건을 수행하지 않는다.
                continue;
            }

            if (getStatusIndex(mAuctionItems.get(positionOfItemToUpdate)) == 0) {
                // 상태가 0인 경우, 남은 시간 view를 갱신한다.
                View viewToUpdate = mList.getRefreshableView().getChildAt(i);
                mAdapter.showRemainingTime(positionOfItemToUpdate, viewToUpdate);
            }
        }
    }

    /**
     * Prefers the status from the latest socket data, falling back to the status the auction was
     * loaded with.
     */
    private int getStatusIndex(AuctionObject auction) {
        LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(auction.getIndex());

        return (liveCastInfo == null) ? auction.getStatusLiveCast().getStatusIndex()
                : liveCastInfo.getStatusLiveCast().getStatusIndex();
    }

    /**
     * Opens the auction's lot list through the parent. Does nothing while offline.
     */
    public void showLotList(int auctionIndex) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showLotList(auctionIndex);
    }

    public void showLotList(int auctionIndex, LiveArtEstimateStatus liveArtEstimateStatus) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showLotList(auctionIndex, liveArtEstimateStatus);
    }

    /**
     * Logs the highlight event and opens the lot list with 0 as the extra argument. Does nothing
     * while offline.
     */
    private void showLotListWithHighlights(int auctionIndex) {
        if (isNotOnline()) {
            return;
        }

        AnalyticsLog.getInstance().goHighlight("auction list", "auction", auctionIndex);

        mActivityTracer.showLotList(auctionIndex, 0);
    }

    /**
     * Opens the lot list at a given lot. The parent receives memoryMode and a trailing 0.
     */
    public void showLotList(int auctionIndex, int lotItemIndex, int memoryMode) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showLotList(auctionIndex, lotItemIndex, memoryMode, 0);
    }

    /**
     * Logs the performance-rank event to both analytics paths and then opens the performance
     * screen. Does nothing while offline.
     */
    private void showPerformance(AuctionObject auction) {
        if (isNotOnline()) {
            return;
        }

        AnalyticsLog.getInstance().performanceRank("auction list", auction.getIndex());
        AnalyticsManager.INSTANCE.logEvent(
                "Performance Rank Viewed",
                AnalyticsManager.INSTANCE.getPerformanceRankViewedProperty()
        );

        mActivityTracer.showPerformance(auction);
    }

    /**
     * Logs the details-viewed event with the auction's index and name, and then opens sale info.
     */
    private void showSaleInfo(AuctionObject auction) {
        AnalyticsManager.INSTANCE.logEvent(
                "Auction Details Viewed",
                AnalyticsManager.INSTANCE.getAuctionDetailsViewedProperty(
                        String.valueOf(auction.getIndex()),
                        auction.getAuctionName(),
                        "auctions"
                )
        );

        mActivityTracer.showSaleInfo(auction);
    }

    private void showAuctionLive(AuctionObject auction) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showAuctionLive(auction);
    }

    /**
     * Current filter selection. It is read by getFilter, shown by the chip adapter, and replaced
     * by applyFilters.
     */
    private ArrayList<FilterItem> mFilterItems;
    private FilterListAdapter mFilterListAdapter;

    private void showFilter() {
        mActivityTracer.showFilter(211, mFilterItems);
    }

    /**
     * Pulling down at page 1 as a guest opens sign-in through the parent.
     */
    private void showPremiumPopup() {
        mActivityTracer.showSignIn();
    }

    public void showBannerPopup(BannerObject banner) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showBannerPopup(banner);
    }

    /**
     * The message is shown by MainActivity, not by this tab.
     */
    public void showNoMoreAuctions() {
        MainActivity.getInstance().showNoMoreAuctions();
    }
}
