/*
 * Shows a paged news list in a pull-to-refresh RecyclerView and sends taps on its items on to
 * other screens through mActivityTracer. onCreate builds the list and makes the first request,
 * whose failure handler offers a retry dialog with a limited number of retries. Later reloads and
 * filter changes go through getNewsByCategoryCode and replace the whole list, while pulling from
 * the end asks for the next page and appends it. All requests report back on Handlers that clear
 * their progress-dial flag, update mItems, mPage and mTotalPage, and tell the adapter what
 * changed.
 */
package com.galvavan.live.auction.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.NewsAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AllNews;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.models.PageInfo;
import com.galvavan.live.auction.app.models.PageInfoObject;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

/**
 * Registered as the refresh listener of mListView and as the click listener of the filter and
 * progress-dial layouts.
 */
public class TabNewsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        View.OnClickListener {
    /**
     * Distinct bit values, so the progress dial can hold several pending reasons at once; each
     * flag is added before its work starts and removed when it ends.
     */
    private final static int BIT_NEWS = 1;
    private final static int BIT_NEWS_BY_PAGE = 2;
    private final static int BIT_CREATED = 4;

    private PullToRefreshRecyclerView mListView;
    private NewsAdapter mAdapter;

    private LogMsg mLogMsg = LogMsg.getInstance();
    /**
     * The same list object is handed to NewsAdapter in onCreate, so every change to it is followed
     * by an adapter notify call.
     */
    private ArrayList<News> mItems = new ArrayList<>();
    /**
     * Set from the page info on full loads and from msg.arg1 on appended pages; onPullUpToRefresh
     * compares it with mTotalPage to decide whether another page exists.
     */
    private int mPage = 0;
    private int mTotalPage = 0;
    /**
     * Only the first entry is read, for its category code; an empty list means no category filter.
     */
    private ArrayList<FilterItem> mFilterItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_news), findViewById(R.id.rl_news));

        mActivityTracer = (ActivityTracer) getParent();
        rlNotice = (RelativeLayout) findViewById(R.id.news_notice_layout);

        RelativeLayout progressDialLayout = (RelativeLayout) findViewById(R.id.news_progress_dial);
        progressDialLayout.setOnClickListener(this);
        progressDialLayout.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(progressDialLayout, 1000, 200);

        // BIT_CREATED stays set for the whole setup below and is removed as the last step of
        // onCreate.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);
        tvFilterName = (TextView) findViewById(R.id.news_tv_filter);
        mListView = (PullToRefreshRecyclerView) findViewById(R.id.news_list);
        TextView text = (TextView) findViewById(R.id.news_tv_text);
        RelativeLayout rlFilter = (RelativeLayout) findViewById(R.id.news_rl_filter);

        // pull to refresh
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        // The adapter reports item taps and expand or collapse requests as messages to
        // mAdapterHandler.
        mAdapter = new NewsAdapter(mAdapterHandler, this, mItems);
        LinearLayoutManager llm = new LinearLayoutManager(TabNewsActivity.this, LinearLayoutManager.VERTICAL, false);
        mListView.getRefreshableView().setLayoutManager(llm);
        mListView.getRefreshableView().setAdapter(mAdapter);

        mListView.setOnRefreshListener(this);

        rlFilter.setOnClickListener(this);

        // Reset before the first load; mDialogHandlerToRetry counts retries against it.
        retryInternetCheckCount = 0;
        getNews1stTime();

        AnalyticsLog.getInstance().tabNews();
        super.onCreateAfterApiCall();
        mProgressDial.removeFlag(BIT_CREATED);
    }

    private void getNews1stTime() {
        mProgressDial.addFlag(BIT_NEWS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getNewsByCategoryCode(mApiHandlerGetNews1stTime, "", "");
    }

    /**
     * Handles the first load: what 0 carries an AllNews under the key "allNews", 1 or 2 open a
     * dialog whose retry goes to mDialogHandlerToRetry, 3 opens the blacklist dialog, and any
     * other code makes the JUnit assertion throw AssertionFailedError.
     */
    private Handler mApiHandlerGetNews1stTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Cleared before the result is checked, so the flag goes away on success and on
            // failure alike.
            mProgressDial.removeFlag(BIT_NEWS);
            if (msg.what == 0) {
                AllNews allNews = (AllNews) msg.getData().getSerializable("allNews");
                setNewsList(allNews);
                List<Map<String, String>> productList = new ArrayList<>();
                for (News news : allNews.getArrNews()) {
                    Map<String, String> productProperty = new HashMap<>();
                    productProperty.put("product_id", news.getIdx());
                    productList.add(productProperty);
                    // only the first three items are reported
                    if (productList.size() == 3) {
                        break;
                    }
                }

                // An empty product list is sent as null; otherwise it holds one "product_id" map
                // for each of at most three items.
                AnalyticsManager.INSTANCE.logEvent("News List Viewed",
                        AnalyticsManager.INSTANCE.getNewsListViewedProperty(null,
                                productList.size() == 0 ? null : productList));
            } else {
                if (msg.what == 2 || msg.what == 1) {
                    DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
                } else if (msg.what == 3) {
                    showBlackListDialog(mActivityTracer);
                } else {
                    Assert.assertFalse("this type is not available", true);
                }
            }
            return false;
        }
    });

    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // With the count starting at 0, retries raise it to 1, 2, 3 and 4; the next retry
            // finds 4 > 3 and shows the quit dialog, so there are at most four retries after the
            // first request.
            if (msg.what == 1) { // retry
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    retryInternetCheckCount++;
                    getNews1stTime();
                }
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    TextView tvFilterName;

    /**
     * Reloads with the first filter's category when one is set; otherwise it shows "ALL" and loads
     * without a category.
     */
    @Override
    public void tabReload() {
        super.tabReload();
        if (mFilterItems != null && mFilterItems.size() > 0) {
            getNewsByCategoryCode(mFilterItems.get(0).getCategoryCode());
        } else {
            setFilterName("");
            getNews();
        }
    }

    /**
     * Sends the same request as getNews1stTime, but its result goes to
     * mApiHandlerGetNewsByCategoryCode, which shows a notice on failure instead of the retry
     * dialog.
     */
    private void getNews() {
        mProgressDial.addFlag(BIT_NEWS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getNewsByCategoryCode(mApiHandlerGetNewsByCategoryCode, "", "");
    }

    private void getNewsByCategoryCode(String mCatagoryCode) {
        mProgressDial.addFlag(BIT_NEWS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getNewsByCategoryCode(mApiHandlerGetNewsByCategoryCode, "", mCatagoryCode);
    }

    /**
     * The page goes as a decimal string in the first argument, where full loads pass "", and it
     * uses its own flag so a page load and a full load can be pending together.
     */
    private void getNewsByPageAndCategoryCode(int toBePage, String mCatagoryCode) {
        mProgressDial.addFlag(BIT_NEWS_BY_PAGE);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getNewsByCategoryCode(mApiHandlerGetNewsByPageAndCategoryCode, Integer.toString(toBePage), mCatagoryCode);
    }

    /**
     * Replaces the list with the result and, when a filter is set, shows its category label;
     * failures show the no-internet notice.
     */
    private Handler mApiHandlerGetNewsByCategoryCode = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_NEWS);
            if (msg.what == 0) {
                AllNews allNews = (AllNews) msg.getData().getSerializable("allNews");
                setNewsList(allNews);
                if (mFilterItems != null && mFilterItems.size() > 0) {
                    FilterItem item = mFilterItems.get(0);
                    setFilterName(item.getCategoryCode());
                }
            } else {
                if (msg.what == 2 || msg.what == 1) {
                    showNoInternetNotice();
                } else if (msg.what == 3) {
                    showBlackListDialog(mActivityTracer);
                } else {
                    Assert.assertFalse("this type is not available", true);
                }
            }
            return false;
        }
    });

    /**
     * Appends the fetched page and records its index from msg.arg1 only on success, so a failed
     * page leaves mPage unchanged and the same page is asked for again on the next pull.
     */
    private Handler mApiHandlerGetNewsByPageAndCategoryCode = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_NEWS_BY_PAGE);
            if (msg.what == 0) {
                AllNews allNews = (AllNews) msg.getData().getSerializable("allNews");
                setNewsListItems(allNews.getArrNews(), 2);
                mPage = msg.arg1;
            } else {
                if (msg.what == 2 || msg.what == 1) {
                    showNoInternetNotice();
                } else if (msg.what == 3) {
                    showBlackListDialog(mActivityTracer);
                } else {
                    Assert.assertFalse("this type is not available", true);
                }
            }

            // Runs on every outcome so the pull-up indicator always stops, even after a failure.
            if (mListView != null) {
                mListView.onRefreshComplete();
            }

            return false;
        }
    });

    private void showNoInternetNotice() {
        // Returns without showing the notice when mCheckNoInternetNotice.isDoubleClick() returns
        // true.
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    public void setNewsList(AllNews allNews) {
        // Page info is stored before the items so mPage and mTotalPage match the list shown.
        setPageInfo(allNews.getPage());
        setNewsListItems(allNews.getArrNews(), 1);
    }

    public void setPageInfo(PageInfo pageInfo) {
        PageInfoObject pageInfoObject = new PageInfoObject(pageInfo);
        mPage = pageInfoObject.getCurrenctPageIndex();
        mTotalPage = pageInfoObject.getTotalPageCount();
    }

    /**
     * update 1 replaces the list and scrolls to the top; update 2 appends and nudges the list; any
     * other value changes nothing.
     */
    public void setNewsListItems(News[] newsItems, int update) {
        if (update == 1) {
            mItems.clear();
            mItems.addAll(Arrays.asList(newsItems));

            setBannerPosition();

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                scrollToPositionAfterDelay(100, 0);
            }
        } else if (update == 2) {
            // The old size is the first inserted position: with 10 items and 10 new ones,
            // notifyItemRangeInserted(10, 10) is sent.
            int idx = mItems.size();
            mItems.addAll(Arrays.asList(newsItems));

            // Recomputed over the whole list so appended items continue the banner pattern.
            setBannerPosition();

            if (mAdapter != null) {
                mAdapter.notifyItemRangeInserted(idx, newsItems.length);
                // Scrolls 46 dp after 100 ms so some of the appended items come into view.
                smoothScrollByAfterDelay(100, 46);
            }
        }
    }

    public void smoothScrollByAfterDelay(long msec, final int dp) {
        // new Handler() binds to the calling thread's Looper; any exception from the scroll is
        // caught and logged, not thrown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mListView.getRefreshableView()).smoothScrollBy(0,
                            Util.dp2px(TabNewsActivity.this, dp));
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, msec);
    }

    private void setBannerPosition() {
        // every fifth item carries a banner
        for (int i = 0; i < mItems.size(); i += 1) {
            if (i % 5 == 4) {
                Log.e("NEWS", "setBannerPosition >> index >> " + i);
                mItems.get(i).setBanner(true);
            } else {
                mItems.get(i).setBanner(false);
            }
        }
    }

    public void scrollToPositionAfterDelay(long msec, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ((RecyclerView) mListView.getRefreshableView()).scrollToPosition(position);
                } catch (Exception e) {
                    mLogMsg.e(e);
                }
            }
        }, msec);
    }

    private void setFilterName(String mCatagoryCode) {
        // An empty code shows "ALL", NC_2 and NC_3 match without regard to case, and any other
        // code leaves the current label as it is.
        if (TextUtils.isEmpty(mCatagoryCode)) {
            tvFilterName.setText("ALL");
        } else if (mCatagoryCode.equalsIgnoreCase("NC_2")) {
            tvFilterName.setText("MARKET");
        } else if (mCatagoryCode.equalsIgnoreCase("NC_3")) {
            tvFilterName.setText("EXHIBITION");
        }
    }

    @Override
    public void onClick(View v) {
        // A second click that isDoubleClick() reports is dropped before any handling.
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            // Clicks on the progress-dial layout are accepted here and do nothing further.
            case R.id.news_progress_dial: {
                break;
            }
            case R.id.news_rl_filter: {
                showFilter();
                break;
            }
            default: {
                // Any other view id fails the assertion and throws.
                Assert.assertFalse("this resourceId is not available", true);
            }
        }
    }

    /**
     * Left empty; onCreate sets Mode.PULL_FROM_END on the list.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With mPage 3 and mTotalPage 3, toBePage is 4 > 3, so the page is clamped to 3 and the
        // indicator stops with no request.
        int toBePage = mPage + 1;
        if (toBePage > mTotalPage) {
            mPage = mTotalPage;
            mListView.onRefreshComplete();
        } else {
            if (mFilterItems != null && mFilterItems.size() > 0) {
                getNewsByPageAndCategoryCode(toBePage, mFilterItems.get(0).getCategoryCode());
            } else {
                getNewsByPageAndCategoryCode(toBePage, "");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity mainActivity = MainActivity.getInstance();
        // The reload flag under key 3 is cleared before reloading, and the filters are dropped, so
        // tabReload fetches the list with no category.
        if (mainActivity.getNeedToReload(3)) {
            mainActivity.setNeedToReload(3, false);
            mFilterItems.clear();
            tabReload();
        }
    }

    @Override
    public void applyFilters(ArrayList<FilterItem> aItems) {
        mFilterItems.clear();
        if (aItems.size() > 0) {
            mFilterItems.addAll(aItems);
        }
        if (mFilterItems != null && mFilterItems.size() > 0) {
            FilterItem baseItem = mFilterItems.get(0);
            ((LinearLayoutManager) mListView.getRefreshableView().getLayoutManager())
                    .scrollToPositionWithOffset(0, 0);
            AnalyticsLog.getInstance().filter("news", baseItem.getItemName());
            getNewsByCategoryCode(baseItem.getCategoryCode());
        }
    }

    @Override
    public void onBackPressed() {
        backPressedForTab();
    }

    private Handler mAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes from NewsAdapter: 39 opens a banner, 36 a lot list, 142 a news detail, 140
            // expands an item, 141 and 143 collapse one; other codes are ignored.
            switch (msg.what) {
                case 39: {
                    BannerObject banner = (BannerObject) msg.getData().getSerializable("banner");
                    showBannerPopup(banner);
                    break;
                }
                case 36: {
                    int lotId = msg.arg1;
                    showLotList(lotId);
                    break;
                }
                case 142: {
                    News news = (News) msg.getData().getSerializable("extraNews");
                    final int newsId = Util.getIntegerOrZero(news.getIdx());
                    showNewsDetail(newsId, news.getNews_title());
                    break;
                }
                case 140: {
                    News news = (News) msg.getData().getSerializable("extraNews");
                    int position = msg.arg1;
                    ((RecyclerView) (mListView.getRefreshableView())).setItemAnimator(new DefaultItemAnimator());
                    mAdapter.addExpandItem(news, position);
                    break;
                }
                case 141: {
                    int position = msg.arg1;
                    mAdapter.removeExpandItem(position);
                    break;
                }
                case 143: {
                    int position = msg.arg1;
                    ((RecyclerView) (mListView.getRefreshableView())).setItemAnimator(null);
                    mAdapter.removeExpandItem(position);
                    break;
                }
                default: {
                    break;
                }
            }
            return false;
        }
    });

    public void showLotList(int lotId) {
        // Each navigation method returns early when isNotOnline() is true.
        if (isNotOnline()) return;
        mActivityTracer.showLotList(lotId);
    }

    private void showNewsDetail(int newsId, String newsTitle) {
        if (isNotOnline()) return;
        AnalyticsManager.INSTANCE.logEvent("News Opened");
        AnalyticsLog.getInstance().goNewsDetail(newsId);
        AnalyticsManager.INSTANCE.logEvent("News Opened",
                AnalyticsManager.INSTANCE.getNewsOpenedProperty(String.valueOf(newsId), newsTitle, "mobile_menu_news"));
        mActivityTracer.showNewsDetail(newsId);
    }

    private void showFilter() {
        // Passes the current filters so the filter screen can start from them.
        mActivityTracer.showFilter(213, mFilterItems);
    }

    public void showBannerPopup(BannerObject banner) {
        if (isNotOnline()) return;
        mActivityTracer.showBannerPopup(banner);
    }
}
