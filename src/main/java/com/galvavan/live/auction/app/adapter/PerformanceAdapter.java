/*
 * Backs a RecyclerView screen whose header compares a group of related auctions and whose body
 * lists sale items. The header draws one bar per auction, scaled by premium total sale price, with
 * each auction's sell rate and estimate result below it. A horizontally scrolling strip of tabs is
 * built from the tab info list. Taps on tabs and on item views become Handler messages whose what
 * codes are 0, 33, 34 or 36, for the owner to act on. The header holder is kept in a field, so
 * updateTabSettings and setTabScrollX work only after the header has been created and bound.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.PerformanceTabInfo;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.util.CustomHorizontalScrollView;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.SaleItemHelper;
import com.galvavan.live.auction.app.view.SaleItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

/**
 * Serves as the click listener for sale item views through SaleItemHelper, and as the scroll
 * listener for the tab strip.
 */
public class PerformanceAdapter extends HeaderRecyclerViewAdapter implements CustomHorizontalScrollView.ScrollViewListener, View.OnClickListener {
    /**
     * Last known horizontal scroll offset of the tab strip, in pixels. It is updated by
     * onScrollChanged and by setTabScrollX.
     */
    private int mTabX = 0;

    /**
     * Own copy of the auction group. The bar graph treats the first entry's price as the top of
     * the scale and the last entry's price as the bottom.
     */
    private ArrayList<AuctionObject> mPerformanceGroup = new ArrayList<>();
    // 添字は場の個数 - 1 (最大3)
    private int[] ptBarWidth = {83, 83, 72, 66, 55};
    /**
     * Outer margin, in dp, placed on the far side of the first and last bars. It goes through
     * Util.dp2px before use, like the width and gap arrays.
     */
    private int[] ptBarMarginSide = {77, 77, 49, 15, 27};
    /**
     * Margin, in dp, placed on each side of a bar that faces a neighbouring bar.
     */
    private int[] ptBarMarginGap = {16, 16, 10, 8, 6};

    /**
     * Supplies the header's title, date range and currency symbol.
     */
    private AuctionObject mFirstAuctionInGroup;
    private Context mContext;
    private Handler mHandler;
    private ArrayList<AuctionObject> mItems;
    /**
     * Built with this adapter, so item clicks wired by the helper arrive in onClick below.
     */
    private SaleItemHelper mSaleItemHelper = null;
    /**
     * Null until onCreateHeaderViewHolder runs. Methods that reach the tab views through it need
     * the header to exist first.
     */
    private HeaderHolder mHeaderHolder = null;
    private ArrayList<PerformanceTabInfo> mTabInfos = new ArrayList<>();
    /**
     * Selected tab, stored by updateTabSettings and reapplied on every header bind, so the
     * selection survives a rebind.
     */
    private int mCurrentTabIndex = 0;
    /**
     * True only while onBindBasicItemView runs. showRemainingTime returns at once while it is set.
     */
    private boolean mbShowingItem = false;

    /**
     * The group from auctionObject must be non-null and hold at least one auction, because
     * Arrays.asList and get(0) below fail otherwise.
     */
    public PerformanceAdapter(Handler handler, AuctionObject auctionObject, Context context, ArrayList<AuctionObject> items, ArrayList<PerformanceTabInfo> tabInfos) {
        mContext = context;
        mItems = items;
        mHandler = handler;

        mPerformanceGroup.addAll(Arrays.asList(auctionObject.getPerformanceGroupOrNull()));
        mFirstAuctionInGroup = mPerformanceGroup.get(0);

        mSaleItemHelper = new SaleItemHelper(context, this);
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // change the tabs built on the next header bind.
        mTabInfos = tabInfos;
    }

    /***
     * ♦レコード前の領域に表示させ項目の定義処理
     *
     * @param parent
     * @param viewType このViewを識別するType
     * @return ViewClassのインスタンス
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

        //表示させるView領域を取得
        View header = LayoutInflater.from(mContext).inflate(R.layout.performance_header, parent, false);

        // Stores the holder so that tab updates and scroll restores made outside binding can reach
        // its views.
        return mHeaderHolder = new HeaderHolder(header);
    }

    /***
     * ♦ヘッダーに表示させる要素のリスト処理
     * --
     * ♦主にUIの操作
     *
     * @param holder ViewClass
     * @param position 位置
     */
    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
        // Rebuilds the whole header on each bind: text fields, the bar graph, the rate row and the
        // tab strip.
        HeaderHolder headerHolder = (HeaderHolder) holder;
        headerHolder.tvTitle.setText(mFirstAuctionInGroup.getTitleOfPerformances());

        String beginDate, endDate, date;
        beginDate = Util.formatDateTimeUS3(mFirstAuctionInGroup.getBeginDateOfPerformances());
        endDate = Util.formatDateTimeUS3(mFirstAuctionInGroup.getEndDateOfPerformances());
        date = beginDate + " - " + endDate;
        headerHolder.tvDate.setText(date);
        headerHolder.tvCurrency.setText(mFirstAuctionInGroup.getCurrencySymbolOfPerformances());

        int numberOfAuctions = mPerformanceGroup.size();

        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Both containers are cleared first so that repeat binds do not stack a second set of bars
        // and rates.
        headerHolder.llBar.removeAllViews();
        headerHolder.llRateLayout.removeAllViews();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Point size = new Point();
        // The screen width in pixels is used later as the graph row's width when there are fewer
        // than five auctions.
        display.getSize(size);

        // Picks the index into the width and margin arrays. For example, 2 auctions give index 1,
        // 4 give 3, and 6 give 5, which is clamped to 3.
        int sizeOfArray = numberOfAuctions - 1;
        if (sizeOfArray > 3) {
            sizeOfArray = 3;
        }

        long[] barHeight = new long[numberOfAuctions];
        double top = mPerformanceGroup.get(0).getPremiumTotalSalePrice();
        double bottom = mPerformanceGroup.get(numberOfAuctions - 1).getPremiumTotalSalePrice();

        // With three or more auctions, the first bar is fixed at 120 dp, the last at 20 dp, and
        // each middle bar falls between them in proportion to its price.
        if (numberOfAuctions > 2) {
            for (int i = 0; i < numberOfAuctions; i++) {
                if (i == 0) {
                    barHeight[0] = Util.dp2px(mContext, 120);
                } else if (i == numberOfAuctions - 1) {
                    barHeight[i] = Util.dp2px(mContext, 20);
                } else {
                    double current = mPerformanceGroup.get(i).getPremiumTotalSalePrice();
                    double deviationToTop = top - current;
                    double deviationToDown = current - bottom;

                    // Equals 100 * (current - bottom) / (top - bottom). For example, top 1000,
                    // bottom 200 and current 600 give 400 / 400 = 1, so 100 / 2 = 50, and the bar
                    // becomes 50 dp plus 20 dp. If current equals bottom, the division by zero
                    // yields Infinity and the bar gets the 20 dp base. If top, current and bottom
                    // are all equal, NaN rounds to 0.
                    barHeight[i] = Math.round(100 / (deviationToTop / deviationToDown + 1));
                    barHeight[i] = Util.dp2px(mContext, (int) barHeight[i]) + Util.dp2px(mContext, 20);
                }
            }
        } else {
            // With one or two auctions, the second bar is sized as the price ratio of 100 dp plus
            // 20 dp. For example, 500 against 1000 gives about 70 dp. With a single auction, index
            // 0 is written again here, as 100 dp plus 20 dp.
            barHeight[0] = Util.dp2px(mContext, 120);
            barHeight[numberOfAuctions - 1] = Math.round((bottom / top) * Util.dp2px(mContext, 100)) + Util.dp2px(mContext, 20);
        }

        // Adds up the pixel width of every bar plus its left and right margins. It is used only
        // when there are five or more auctions.
        int layoutWidth = 0;
        for (int i = 0; i < numberOfAuctions; i++) {
            AuctionObject auction = mPerformanceGroup.get(i);
            RelativeLayout rl_bar = (RelativeLayout) layoutInflater.inflate(R.layout.sale_item_performance_graph, null);

            RelativeLayout graph = rl_bar.findViewById(R.id.sale_item_performance_rl_graph);
            RelativeLayout.LayoutParams lp_graph = (RelativeLayout.LayoutParams) graph.getLayoutParams();

            lp_graph.width = Util.dp2px(mContext, ptBarWidth[sizeOfArray]);
            lp_graph.height = (int) barHeight[i];

            layoutWidth += Util.dp2px(mContext, ptBarWidth[sizeOfArray]);
            // The first bar gets the outer margin on its left and the last bar gets it on its
            // right. Every other side gets the gap margin. The first bar is drawn in the darker
            // blue and the rest in the light blue.
            if (numberOfAuctions > 2) {
                // Margin settings
                if (i == 0) {
                    graph.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue));
                    // The top margin is 120 dp minus the bar height, which lines up the bottoms of
                    // all bars on the 120 dp baseline.
                    lp_graph.setMargins(Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), Util.dp2px(mContext, 120) - (int) barHeight[i], Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0);
                    layoutWidth = layoutWidth + Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]) + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]);
                } else if (i == numberOfAuctions - 1) {
                    graph.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
                    lp_graph.setMargins(Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), Util.dp2px(mContext, 120) - (int) barHeight[i], Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), 0);
                    layoutWidth = layoutWidth + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]) + Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]);
                } else {
                    graph.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
                    lp_graph.setMargins(Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), Util.dp2px(mContext, 120) - (int) barHeight[i], Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0);
                    layoutWidth = layoutWidth + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]) + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]);
                }
            } else {
                // With one or two auctions, index 0 follows the leading-bar rule and any other
                // index follows the trailing-bar rule. A single auction therefore takes only the
                // first branch.
                if (i == 0) {
                    graph.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue));
                    lp_graph.setMargins(Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), Util.dp2px(mContext, 120) - (int) barHeight[i], Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0);
                    layoutWidth = layoutWidth + Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]) + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]);
                } else {
                    graph.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
                    lp_graph.setMargins(Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), Util.dp2px(mContext, 120) - (int) barHeight[i], Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), 0);
                    layoutWidth = layoutWidth + Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]) + Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]);
                }
            }

            graph.setLayoutParams(lp_graph);

            TextView tv_total = rl_bar.findViewById(R.id.sale_item_performance_tv_sale_total);
            tv_total.setText(Util.setMillion2(auction.getPremiumTotalSalePrice()));

            // vendor部分
            RelativeLayout rl_vendor = rl_bar.findViewById(R.id.sale_item_performance_rl_vendor);
            RelativeLayout.LayoutParams lp_vendor = (RelativeLayout.LayoutParams) rl_vendor.getLayoutParams();

            lp_vendor.width = Util.dp2px(mContext, ptBarWidth[sizeOfArray]);

            // The vendor label's margins mirror the bar's margins, so each name sits under its own
            // bar with the same width.
            if (i == 0) {
                lp_vendor.setMargins(Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), 0, Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0);
            } else if (i == numberOfAuctions - 1) {
                lp_vendor.setMargins(Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0, Util.dp2px(mContext, ptBarMarginSide[sizeOfArray]), 0);
            } else {
                lp_vendor.setMargins(Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0, Util.dp2px(mContext, ptBarMarginGap[sizeOfArray]), 0);
            }

            rl_vendor.setLayoutParams(lp_vendor);

            TextView tv_vendor = rl_bar.findViewById(R.id.sale_item_performance_tv_vendor);
            tv_vendor.setMaxLines(1);
            tv_vendor.setEllipsize(TextUtils.TruncateAt.END);
            tv_vendor.setText(auction.getAuctionHouseName());
            // The first auction's name is drawn in the stronger vendor colour and every later one
            // in the light colour. The rate row below uses the same rule.
            if (i == 0) {
                tv_vendor.setTextColor(mContext.getResources().getColor(R.color.performance_vendor));
            } else {
                tv_vendor.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
            }
            headerHolder.llBar.addView(rl_bar);

            // Convertion rate part
            RelativeLayout rl_header_rate = (RelativeLayout) layoutInflater.inflate(R.layout.performance_header_rate, null);
            TextView tv_vendor_name = rl_header_rate.findViewById(R.id.performance_header_rate_tv_vendor);
            TextView tv_rate = rl_header_rate.findViewById(R.id.performance_header_rate_tv_sell_rate);
            tv_vendor_name.setText(auction.getAuctionHouseName());
            // The sell rate from getSaleRate, with one decimal place, followed by a percent sign.
            tv_rate.setText(getSaleRate(auction) + "%");
            if (i == 0) {
                tv_vendor_name.setTextColor(mContext.getResources().getColor(R.color.performance_vendor));
                tv_rate.setTextColor(mContext.getResources().getColor(R.color.performance_vendor));
            } else {
                tv_vendor_name.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
                tv_rate.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
            }

            TextView tv_estimate = rl_header_rate.findViewById(R.id.performance_header_rate_tv_pre_sale_low_est);
            // Built from the lowest and highest estimate totals and the total sale price without
            // premium. It supplies both the text and a green or red colour.
            PreSaleLowestEstimatedRate preSaleLowestEstimatedRate = new PreSaleLowestEstimatedRate(auction.getLowestEstimatedTotalPrice(), auction.getHighestEstimatedTotalPrice(), auction.getTotalSalePrice());

            tv_estimate.setText(preSaleLowestEstimatedRate.getText());
            tv_estimate.setTextColor(preSaleLowestEstimatedRate.getTextColorOnlyGreenRed(mContext));

            headerHolder.llRateLayout.addView(rl_header_rate);
        }

        int width = layoutWidth;
        // Fewer than five bars are stretched to the screen width. From five up, the row takes its
        // computed width, which may exceed the screen.
        if (numberOfAuctions < 5) {
            width = size.x;
        }

        ViewGroup.LayoutParams lp = headerHolder.llBarLayout.getLayoutParams();
        lp.width = width;
        headerHolder.llBarLayout.setLayoutParams(lp);


        // Tabs are rebuilt from mTabInfos, then the stored selection is highlighted. This is why
        // updateTabSettings needs this loop to have run for the current tab list.
        headerHolder.llTabLayout.removeAllViews();
        //update performance tab ui
        for (int i = 0; i < mTabInfos.size(); i++) {
            // add tab
            headerHolder.llTabLayout.addView(getTab(i));
        }
        updateTabSettings(getCurrentTabIndex());


        // Registered on each bind so that mTabX follows the user's scrolling of the tab strip.
        headerHolder.hsTabScrollLayout.setScrollViewListener(this);
    }

    /**
     * Inflates one tab, unselected and tagged with its index, which toolbarClickListener reads
     * back. The last tab gets a 5 dp left and 25 dp right margin.
     */
    private RelativeLayout getTab(int tabNo) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout tab = (RelativeLayout) layoutInflater.inflate(R.layout.performance_header_tab, null);
        RelativeLayout rl_tab_rel_layout = tab.findViewById(R.id.performance_header_tab_rl_background);
        TextView tv_tab_name = tab.findViewById(R.id.performance_header_tab_tv_name);
        if (tabNo == mTabInfos.size() - 1) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_tab_rel_layout.getLayoutParams();
            lp.setMargins(Util.dp2px(mContext, 5), 0, Util.dp2px(mContext, 25), 0);
            rl_tab_rel_layout.setLayoutParams(lp);
        }
        rl_tab_rel_layout.setBackgroundDrawable(null);
        tv_tab_name.setTextColor(getTextColorForUnselectedTab());

        tv_tab_name.setText(mTabInfos.get(tabNo).getAuctionHouseName());
        tab.setTag(tabNo);
        tab.setOnClickListener(toolbarClickListener);
        return tab;
    }

    /**
     * Stores tabNo and highlights only that tab, giving it the white rounded background and the
     * selected colour. It reads the first mTabInfos.size() children of the header's tab layout, so
     * the header must already hold that many tabs. An out-of-range tabNo leaves every tab
     * unhighlighted.
     */
    public void updateTabSettings(int tabNo) {
        setCurrentTabIndex(tabNo);
        for (int i = 0; i < mTabInfos.size(); i++) {
            ViewGroup tab = (ViewGroup) mHeaderHolder.llTabLayout.getChildAt(i);
            RelativeLayout rl_tab_rel_layout = tab.findViewById(R.id.performance_header_tab_rl_background);
            TextView tv_tab_name = tab.findViewById(R.id.performance_header_tab_tv_name);

            if (i == tabNo) {
                rl_tab_rel_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_white));
                tv_tab_name.setTextColor(getTextColorForSelectedTab());
            } else {
                rl_tab_rel_layout.setBackgroundDrawable(null);
                tv_tab_name.setTextColor(getTextColorForUnselectedTab());
            }
        }
    }

    /**
     * From API 23 on, the colour is resolved through the theme-aware getColor overload. Older
     * versions use the deprecated single-argument form.
     */
    @SuppressWarnings("deprecation")
    private int getTextColorForSelectedTab() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return mContext.getResources().getColor(R.color.performance_tab_selected, mContext.getTheme());
        } else {
            return mContext.getResources().getColor(R.color.performance_tab_selected);
        }
    }

    @SuppressWarnings("deprecation")
    private int getTextColorForUnselectedTab() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            return mContext.getResources().getColor(R.color.performance_tab_un_selected, mContext.getTheme());
        } else {
            return mContext.getResources().getColor(R.color.performance_tab_un_selected);
        }
    }

    /**
     * Restores a saved scroll position on the tab strip. mHeaderHolder must already be set.
     */
    public void setTabScrollX(int x) {
        mTabX = x;
        mHeaderHolder.hsTabScrollLayout.setScrollX(mTabX);
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        mTabX = x;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrollEnd() {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = mTabX;
    }

    /**
     * 成約率を算出する
     */
    private float getSaleRate(AuctionObject auction) {
        float progressedLotCount = auction.getProgressedLotCount();
        float soldLotCount = auction.getSoldLotCount();

        return Math.round((soldLotCount / progressedLotCount * 100f) * 10f) / 10f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.sale_item, parent, false);
        return new SaleItemHolder(mContext, item);
    }

    @Override
    public int getBasicItemType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a pooled holder only for
        // the same position.
        return position;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // Raised around the helper call so that a polling call to showRemainingTime cannot write
        // into a holder while it is being bound.
        mbShowingItem = true;
        SaleItemHolder saleItemHolder = (SaleItemHolder) holder;
        AuctionObject item = mItems.get(position);
        mSaleItemHelper.setSummeryAndRenderCastStatus(saleItemHolder, item, View.GONE);
        mbShowingItem = false;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payloads are ignored. Binding goes through the inherited onBindViewHolder with the same
        // holder and position.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getBasicItemCount() {
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null. useFooter below reports false.
        return null;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // mContext must implement IDoubleClick, or this cast throws. A repeated tap that it flags
        // is dropped before any message is built.
        if (((IDoubleClick) mContext).isDoubleClick())
            return;

        Message msg;

        switch (v.getId()) {
            // Sends what 36 with arg1 -1 and the auction index in arg2. Highlight taps below also
            // send 36, but with arg1 0.
            case R.id.auction_item_click_layout: //Scheduleボタン
                AuctionObject scheAuction = (AuctionObject) v.getTag();

                //handlerを通して通知をする
                msg = new Message();
                msg.what = 36;
                msg.arg1 = -1;
                msg.arg2 = scheAuction.getIndex();

                mHandler.sendMessage(msg);
                break;
            case R.id.banner_layout:
                BannerObject banner = (BannerObject) v.getTag();
                // Opens the banner's link with ACTION_VIEW, then logs the banner tap with its
                // target and index.
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl()));
                mContext.startActivity(openURL);
                //Analytics バナー選択のログを送信する
                String events = banner.getBannerTarget();
                AnalyticsLog.getInstance().goBanner("auction list", events, banner.getIndex());
                break;
            case R.id.sale_item_expand_btn://Detailボタン
            {
                // Works on a clone, so attaching live cast info does not change the auction held
                // in the list. If cloning fails, the case ends without sending anything.
                AuctionObject item = (AuctionObject) v.getTag();
                msg = new Message();
                Bundle data = new Bundle();
                AuctionObject clonedAuction = null;
                try {
                    clonedAuction = (AuctionObject) item.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    break;
                }
                // Live cast data is looked up by auction index from the MainActivity instance and
                // attached only when it is present.
                LiveCastInfoObject liveCastInfoObject = MainActivity.getInstance().getWebSocketDataOrNull(item.getIndex());
                if (null != liveCastInfoObject) {
                    clonedAuction.setLiveCastInfo(liveCastInfoObject);
                }

                // Sends what 34 with the cloned auction under the bundle key "auction".
                msg.what = 34;
                data.putSerializable("auction", clonedAuction);
                msg.setData(data);

                mHandler.sendMessage(msg);
            }
            break;
            case R.id.sale_item_live_box://LiveView
            case R.id.sale_item_highlights:
            case R.id.iv_highlight_0:
            case R.id.iv_highlight_1:
            case R.id.iv_highlight_2:
            case R.id.iv_highlight_3:
            case R.id.iv_highlight_4:
            case R.id.iv_highlight_5:
            case R.id.iv_highlight_6:
            case R.id.iv_highlight_7:
            case R.id.iv_highlight_8:
            case R.id.iv_highlight_9:
                // The live box path writes the lookup result, which may be null, straight onto the
                // tagged auction. It then sends what 33 with that auction under "auction".
                if (v.getId() == R.id.sale_item_live_box) {
                    AuctionObject item = (AuctionObject) v.getTag();
                    item.setLiveCastInfo(MainActivity.getInstance().getWebSocketDataOrNull(item.getIndex()));

                    msg = new Message();
                    Bundle data = new Bundle();

                    msg.what = 33;
                    data.putSerializable("auction", item);
                    msg.setData(data);

                    mHandler.sendMessage(msg);
                } else {
                    AuctionObject item = (AuctionObject) v.getTag();

                    //bindIndex付きで詳細ページに飛ばす
                    msg = new Message();
                    msg.what = 36;
                    msg.arg1 = 0;
                    msg.arg2 = item.getIndex();
                    mHandler.sendMessage(msg);
                }
                break;
            // Taps on this layout are accepted and ignored.
            case R.id.sale_list_item_performance_hsv_layout:
                break;
            default:
                // assertFalse with true always fails, so an unhandled view id throws an
                // AssertionFailedError.
                Assert.assertFalse("this resourceId is not available", true);
                break;
        }
    }

    /**
     * Tab tap handler. It reads the index tag set in getTab, highlights that tab, and sends what 0
     * with the tab index in arg1.
     */
    View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (((IDoubleClick) mContext).isDoubleClick())
                return;

            // The tag is unboxed from the Integer set in getTab.
            int tabNo = (int) v.getTag();

            updateTabSettings(tabNo);
            Message message = new Message();
            message.what = 0;
            message.arg1 = tabNo;
            mHandler.sendMessage(message);
        }
    };

    private void setCurrentTabIndex(int currentTabNo) {
        mCurrentTabIndex = currentTabNo;
    }

    private int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    // ポーリング用残り時間描画
    public void showRemainingTime(int position, RecyclerView.ViewHolder holder) {
        // Skips the update while an item is being bound, and on a negative position, a null
        // holder, an out-of-range position or a null item.
        if (mbShowingItem == true)
            return;
        if (position < 0) {
            return;
        }
        if (holder == null) {
            return;
        }

        SaleItemHolder saleItemHolder = (SaleItemHolder) holder;

        if (position >= mItems.size()) {
            return;
        }

        AuctionObject item = mItems.get(position);
        if (item == null) {
            return;
        }

        // The remaining-time view reports its visibility after updating itself. VISIBLE causes the
        // upcoming box to be swapped for the live status box, showing the live description at 17
        // dip.
        int remainingTimeStatus = saleItemHolder.remainingTime.getStatusAfterShowingRemainingTime(View.VISIBLE, item);

        // 残り時間表示後の状態がVISIBLEの場合、ライブ状態の表示に切り替える
        if (remainingTimeStatus == View.VISIBLE) {
            saleItemHolder.vgUpcomingStartBox.setVisibility(View.GONE);
            saleItemHolder.tvLiveStatus.setText(item.getLiveCastDescription());
            saleItemHolder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
            saleItemHolder.vgLiveStatusBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views of the performance header, each looked up once per inflated header.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        LinearLayout llTitle, llBar, llRateLayout, llTabLayout;
        TextView tvPremiumTxt, tvTitle, tvDate, tvSaleTotal, tvCurrency, tvPreSaleLowEst, tvSellRate;
        RelativeLayout rlTotal, llBarLayout;

        //横スクロールタブ
        CustomHorizontalScrollView hsTabScrollLayout;

        public HeaderHolder(View itemView) {
            super(itemView);

            llTitle = (LinearLayout) itemView.findViewById(R.id.performance_header_ll_title);
            tvTitle = (TextView) itemView.findViewById(R.id.performance_header_tv_title);
            tvDate = (TextView) itemView.findViewById(R.id.performance_header_tv_date);

            rlTotal = (RelativeLayout) itemView.findViewById(R.id.performance_header_ll_sale_total);
            tvSaleTotal = (TextView) itemView.findViewById(R.id.performance_header_tv_sale_total);
            tvPremiumTxt = (TextView) itemView.findViewById(R.id.performance_header_tv_premium);
            tvCurrency = (TextView) itemView.findViewById(R.id.performance_header_tv_currency);
            // Its width is set by onBindHeaderView, from either the screen width or the summed bar
            // widths.
            llBarLayout = (RelativeLayout) itemView.findViewById(R.id.performance_header_hsv_layout);
            llBar = (LinearLayout) itemView.findViewById(R.id.performance_header_ll_bar);
            tvPreSaleLowEst = (TextView) itemView.findViewById(R.id.performance_header_tv_pre_sale_txt);
            tvSellRate = (TextView) itemView.findViewById(R.id.performance_header_tv_sell_rate_txt);
            llRateLayout = (LinearLayout) itemView.findViewById(R.id.performance_header_ll_rate);

            // 横スクロールタブ類のxml parse
            hsTabScrollLayout = (CustomHorizontalScrollView) itemView.findViewById(R.id.performance_header_hsv_tab);
            // Container for the tabs. getTab fills it and updateTabSettings reads its children by
            // index.
            llTabLayout = (LinearLayout) itemView.findViewById(R.id.performance_header_rl_tab_layout);

        }
    }
}
