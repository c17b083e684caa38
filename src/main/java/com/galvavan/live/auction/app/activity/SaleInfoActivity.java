/*
 * Shows one auction's sale details on a portrait screen that slides up, reading the auction from
 * the serializable "auction" extra. onCreate fills the fixed fields (name, city line, vendor logo
 * or name, begin date and time, lot table); then setByLiveCast picks the upcoming or past/live
 * layout and the price figures from the status index. While the screen is open, a Handler ticks
 * each second to refresh the "starts in" countdown, and MainActivity feeds live-cast updates
 * through updateLiveCast, which can close the screen. The bottom buttons finish with result 36
 * (lot list) or 33 (watch live), carrying the auction refreshed from web-socket data.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.RemainingTime;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.UtilityAboutView;

import junit.framework.Assert;

public class SaleInfoActivity extends BaseActivity {

    /**
     * Auction taken from the intent; every method here reads it, and it is refreshed with
     * live-cast data before being returned to the caller.
     */
    private AuctionObject mAuction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the opening transition is the slide-up animation while
        // the previous screen holds still.
        overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
        super.onCreate(savedInstanceState);
        try {
            // Requesting a fixed orientation can throw IllegalStateException on some Android
            // versions; it is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }
        setContentView(R.layout.layout_sale_info);
        ExtensionsKt.setTranslucentStatusBar(this);

        // Registers with MainActivity both as an extra screen and as a live-cast listener;
        // finish() is where both registrations are removed.
        MainActivity.addExtraActivity(this);
        MainActivity.getInstance().addUpdateLiveCastManager(this);

        // The extra is required: mAuction is dereferenced right below with no null check.
        mAuction = (AuctionObject) getIntent().getSerializableExtra("auction");

        LinearLayout llPast = (LinearLayout)findViewById(R.id.sale_info_ll_past);
        TextView tvStartsIn = (TextView)findViewById(R.id.sale_info_tv_starts_in);
        TextView tvName = (TextView)findViewById(R.id.sale_info_tv_name);
        TextView tvVendor = (TextView)findViewById(R.id.sale_info_tv_vendor);
        ImageView ivVendor = (ImageView)findViewById(R.id.sale_info_iv_vendor);
        TextView tvCity = (TextView)findViewById(R.id.sale_info_tv_city);
        TextView tvDate = (TextView)findViewById(R.id.sale_info_tv_date);
        TextView tvTime = (TextView)findViewById(R.id.sale_info_tv_time);
        // The past panel and the countdown label start hidden; setByLiveCast and the ticker decide
        // whether they appear.
        llPast.setVisibility(View.GONE);
        tvStartsIn.setVisibility(View.GONE);
        tvName.setText(mAuction.getAuctionName());
        // City line: with a sale type and isShowLocCity, "Paris" and "Online" give "Paris,
        // Online"; with a sale type alone, only the type shows; with no sale type, only the host
        // city shows.
        if (!TextUtils.isEmpty(mAuction.getOnlineSaleType())) {
            if (mAuction.isShowLocCity()) {
                tvCity.setText(mAuction.getHostCityName() + ", " + mAuction.getOnlineSaleType());
            } else {
                tvCity.setText(mAuction.getOnlineSaleType());
            }
        } else {
            tvCity.setText(mAuction.getHostCityName());
        }
        // Logo auctions show the vendor image looked up by auction-house code; the others show the
        // house name as text.
        if (mAuction.isLogo()) {
            ivVendor.setImageDrawable(LiveAuctionArtApplication.getInstance().getVendorImage(mAuction.getAuctionHouseCode()));
            ivVendor.setVisibility(View.VISIBLE);
            tvVendor.setVisibility(View.GONE);
        } else {
            tvVendor.setText(mAuction.getAuctionHouseName());
            ivVendor.setVisibility(View.GONE);
            tvVendor.setVisibility(View.VISIBLE);
        }
        // The same begin date is formatted twice with different mode arguments, one result for the
        // date view and one for the time view.
        String strDate = Util.formatDateTimeUS(mAuction.getBeginDateOfAuction(), 0);
        String strTime = Util.formatDateTimeUS(mAuction.getBeginDateOfAuction(), 1);
        tvDate.setText(strDate);
        tvTime.setText(strTime);

        TextView tvHH = (TextView)findViewById(R.id.sale_info_upc_time_hh);
        TextView tvH = (TextView)findViewById(R.id.sale_info_upc_time_h);
        TextView tvMM = (TextView)findViewById(R.id.sale_info_upc_time_mm);
        TextView tvM = (TextView)findViewById(R.id.sale_info_upc_time_m);
        TextView tvSS = (TextView)findViewById(R.id.sale_info_upc_time_ss);
        TextView tvS = (TextView)findViewById(R.id.sale_info_upc_time_s);
        // Holds the six countdown digit views; updateRemainingTime drives it on each tick.
        mRemainingTime = new RemainingTime(tvHH, tvH, tvMM, tvM, tvSS, tvS);

        RelativeLayout rlBottom = (RelativeLayout)findViewById(R.id.sale_info_rl_bottom);
        TextView tvLots = (TextView)findViewById(R.id.sale_info_tv_lots);
        TextView tvBottom = (TextView)findViewById(R.id.sale_info_tv_bottom);
        RelativeLayout rlBottomWatchLive = (RelativeLayout)findViewById(R.id.sale_info_rl_bottom_watch_live);
        TextView tvBottomWatchLive = (TextView)findViewById(R.id.sale_info_tv_bottom_watch_live);

        tvLots.setText(UtilityAboutView.getInstance().getLotNumberTable(mAuction));
        // This activity is the click listener, and onClick below routes by view id; both bottom
        // buttons start hidden until setByLiveCast chooses which one to show.
        rlBottom.setOnClickListener(this);
        rlBottom.setVisibility(View.GONE);
        rlBottomWatchLive.setVisibility(View.GONE);

        TextView tvSellThroughRate = (TextView)findViewById(R.id.sale_info_tv_sell_through_rate);
        TextView tvSellThroughRateText = (TextView)findViewById(R.id.sale_info_tv_sell_through_rate_text);
        TextView tvPreSaleEst = (TextView)findViewById(R.id.sale_info_tv_pre_sale_est);
        TextView tvPreSaleEstText = (TextView)findViewById(R.id.sale_info_tv_pre_sale_est_text);
        TextView tvPreSaleLowEst = (TextView)findViewById(R.id.sale_info_tv_pre_sale_low_est);
        TextView tvPreSaleLowEstText = (TextView)findViewById(R.id.sale_info_tv_pre_sale_low_est_text);
        TextView tvTotal = (TextView)findViewById(R.id.sale_info_tv_total_text);
        TextView tvHammer = (TextView)findViewById(R.id.sale_info_tv_hammer_text);
        TextView tvPrice = (TextView)findViewById(R.id.sale_info_tv_price);
        TextView tvPriceCurrency = (TextView)findViewById(R.id.sale_info_tv_price_currency);
        TextView tvAucTimeTxt = (TextView)findViewById(R.id.sale_info_tv_auc_time_txt);
        TextView tvViewingTimesTxt = (TextView)findViewById(R.id.sale_info_tv_viewing_times_txt);
        TextView tvAucTime = (TextView)findViewById(R.id.sale_info_tv_auc_Time);
        TextView tvViewingTimes = (TextView)findViewById(R.id.sale_info_tv_viewing_times);

        // setByLiveCast finds its views by id again rather than using the locals above.
        setByLiveCast();

        RelativeLayout rlClose = (RelativeLayout)findViewById(R.id.sale_info_rl_close);
        rlClose.setOnClickListener(this);

        // The first countdown tick runs 100 ms from now; onPause cancels it and onResume restarts
        // it.
        startPeriodicTaskRemainingTime();

        super.onCreateAfterApiCall();
    }

    /**
     * Chooses the layout from the status index of the auction's StatusLiveCast. Status 0 or 7, or
     * 1 with a zero total, gives the upcoming layout. Statuses 1 to 6 otherwise give the past
     * layout with totals, sell-through rate and estimates. Any other index leaves the views as
     * onCreate set them, with the past panel and both bottom buttons hidden.
     */
    private void setByLiveCast() {
        LinearLayout llDate = (LinearLayout)findViewById(R.id.sale_info_ll_date);
        RelativeLayout rlUpcoming = (RelativeLayout)findViewById(R.id.sale_info_rl_upcoming);
        LinearLayout llPast = (LinearLayout)findViewById(R.id.sale_info_ll_past);
        TextView tvStartsIn = (TextView)findViewById(R.id.sale_info_tv_starts_in);
        RelativeLayout rlBottom = (RelativeLayout)findViewById(R.id.sale_info_rl_bottom);
        RelativeLayout rlBottomWatchLive = (RelativeLayout)findViewById(R.id.sale_info_rl_bottom_watch_live);
        TextView tvAucTime = (TextView)findViewById(R.id.sale_info_tv_auc_Time);
        TextView tvViewingTimes = (TextView)findViewById(R.id.sale_info_tv_viewing_times);

        AuctionObject auction = mAuction;
        LiveCastInfoObject llCData = auction.getLiveCastInfoOrNull();
        StatusLiveCast llCStatus = auction.getStatusLiveCast();

        double totalSalePrice = auction.getTotalSalePrice();
        double premiumTotalSalePrice = auction.getPremiumTotalSalePrice();
        String currencySymbolOfSalePrice = auction.getCurrencySymbolOfSalePrice();
        float saleRate = getSaleRate(auction);

        int statusIndex = llCStatus.getStatusIndex();
        // A live sale without any sale yet is shown like an upcoming one
        if (statusIndex == 0 || statusIndex == 7 || (statusIndex == 1 && totalSalePrice == 0)) {
            rlUpcoming.setVisibility(View.VISIBLE);
            llPast.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            tvStartsIn.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            rlBottomWatchLive.setVisibility(View.GONE);
            tvAucTime.setText(UtilityAboutView.getInstance().getAuctionTimeTable(auction));
            String exhibitionTime = auction.getExhibitionTime();
            // Converts Windows line breaks to plain newlines, so a CRLF pair becomes one newline
            // and a blank line stays one blank line.
            exhibitionTime = exhibitionTime.replace("\r\n\r\n", "\n\n").replace("\r\n", "\n");
            tvViewingTimes.setText(exhibitionTime);
        } else if (statusIndex == 1 || statusIndex == 2 || statusIndex == 3 || statusIndex == 4 || statusIndex == 5
                || statusIndex == 6) {
            rlUpcoming.setVisibility(View.GONE);
            llPast.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            tvStartsIn.setVisibility(View.GONE);
            // Within status 1, the live-cast data decides: process index 0 reverts to the upcoming
            // layout with the lot-list button, while missing data or any other process index shows
            // the watch-live button instead.
            if (statusIndex == 1) {
                if (llCData != null && llCData.getLiveCastProcess().getProcessIndex() == 0) {
                    rlUpcoming.setVisibility(View.VISIBLE);
                    llPast.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    rlBottomWatchLive.setVisibility(View.GONE);
                    tvStartsIn.setVisibility(View.GONE);
                    tvAucTime.setText(UtilityAboutView.getInstance().getAuctionTimeTable(auction));
                    tvViewingTimes.setText(auction.getExhibitionTime());
                } else {
                    // INVISIBLE keeps the lot-list bar's space in the layout while the watch-live
                    // button is shown.
                    rlBottom.setVisibility(View.INVISIBLE);
                    rlBottomWatchLive.setVisibility(View.VISIBLE);
                    rlBottomWatchLive.setOnClickListener(this);
                }
            } else {
                // Statuses 2 to 6 offer the lot-list button and hide watch-live.
                rlBottom.setVisibility(View.VISIBLE);
                rlBottomWatchLive.setVisibility(View.INVISIBLE);
            }
            TextView tvTotal = (TextView)findViewById(R.id.sale_info_tv_total_text);
            TextView tvHammer = (TextView)findViewById(R.id.sale_info_tv_hammer_text);
            TextView tvPrice = (TextView)findViewById(R.id.sale_info_tv_price);
            TextView tvPriceCurrency = (TextView)findViewById(R.id.sale_info_tv_price_currency);
            // The label text comes from the inherited config's price type name.
            tvHammer.setText(mConfig.getPriceTypeName());
            // Statuses 1 and 5 are labelled as a running total in gold tones; the other past
            // statuses show a final total in dark grey tones.
            if (statusIndex == 1 || statusIndex == 5) {
                tvTotal.setText("CURRENT TOTAL");
                tvPrice.setTextColor(Color.rgb(168, 138, 81));
                tvPriceCurrency.setTextColor(Color.rgb(198, 169, 113));
            } else {
                tvTotal.setText("TOTAL");
                tvPrice.setTextColor(Color.rgb(40, 44, 55));
                tvPriceCurrency.setTextColor(Color.rgb(180, 184, 187));
            }
            // The helper holds the sale's currency symbol and every total; the numeric arguments
            // passed to its getters below select its output formats.
            CurrencyInfoHelper cHelper = new CurrencyInfoHelper(currencySymbolOfSalePrice);
            cHelper.setSalePrice(totalSalePrice);
            cHelper.setPremiumSalePrice(premiumTotalSalePrice);
            cHelper.setLowestEstimatedPrice(auction.getLowestEstimatedTotalPrice());
            cHelper.setHighestEstimatedPrice(auction.getHighestEstimatedTotalPrice());
            cHelper.setLowestEstimatedPremiumPrice(auction.getLowestEstimatedPremiumTotalPrice());
            cHelper.setHighestEstimatedPremiumPrice(auction.getHighestEstimatedPremiumTotalPrice());
            // Price type 0 shows the hammer total and any other type shows the premium total; the
            // exchanged amount appears only when the helper reports different currency codes, and
            // INVISIBLE keeps its space otherwise.
            if (mConfig.getPriceType() == 0) {
                tvPrice.setText(cHelper.getStringSalePrice(0));
                if (cHelper.isSameCurrencyCode()) {
                    tvPriceCurrency.setVisibility(View.INVISIBLE);
                } else {
                    tvPriceCurrency.setText(cHelper.getStringExchangedSalePrice(1));
                    tvPriceCurrency.setVisibility(View.VISIBLE);
                }
            } else {
                tvPrice.setText(cHelper.getStringPremiumSalePrice(0));
                if (cHelper.isSameCurrencyCode()) {
                    tvPriceCurrency.setVisibility(View.INVISIBLE);
                } else {
                    tvPriceCurrency.setText(cHelper.getStringExchangedPremiumSalePrice(1));
                    tvPriceCurrency.setVisibility(View.VISIBLE);
                }
            }
            TextView tvSellThroughRate = (TextView)findViewById(R.id.sale_info_tv_sell_through_rate);
            TextView tvPreSaleEst = (TextView)findViewById(R.id.sale_info_tv_pre_sale_est);
            TextView tvPreSaleEstText = (TextView)findViewById(R.id.sale_info_tv_pre_sale_est_text);
            TextView tvPreSaleLowEst = (TextView)findViewById(R.id.sale_info_tv_pre_sale_low_est);
            // For example, a rate of 77.8 from getSaleRate prints as "77.8%".
            tvSellThroughRate.setText(saleRate + "%");
            // Built from the lowest and highest estimate totals and the sale total, it supplies
            // both the text and the color for the low-estimate line.
            PreSaleLowestEstimatedRate preSaleEst = new PreSaleLowestEstimatedRate(
                    auction.getLowestEstimatedTotalPrice(),
                    auction.getHighestEstimatedTotalPrice(),
                    auction.getTotalSalePrice());
            if (mConfig.getPriceType() == 0) {
                tvPreSaleEst.setText(cHelper.getStringLowestAndHighestEstimatedPrice(5));
            } else {
                tvPreSaleEst.setText(cHelper.getStringLowestAndHighestEstimatedPremiumPrice(5));
            }
            // Two-line label with the sale's currency symbol in brackets.
            tvPreSaleEstText.setText("Pre-Sale Est.\n(" + currencySymbolOfSalePrice + ")");
            tvPreSaleLowEst.setText(preSaleEst.getText());
            tvPreSaleLowEst.setTextColor(preSaleEst.getTextColor(SaleInfoActivity.this));
        }
    }
    /**
     * Sell-through percentage rounded to one decimal: 7 sold of 9 progressed gives 77.77…, times
     * 10 rounds to 778, and divided by 10 gives 77.8. Progressed lots serve as the total, so with
     * none progressed 0/0 is NaN, Math.round returns 0 and the rate is 0.0.
     */
    private float getSaleRate(AuctionObject auction) {
        float progressedLotCount = auction.getProgressedLotCount();
        float totalLotCount = progressedLotCount;
        float soledLotCount = auction.getSoldLotCount();
        float per = (soledLotCount / totalLotCount) * 100f;
        per = Math.round(per * 10) / 10f;
        return per;
    }
    /**
     * Same rounding formula, using the live-cast object's progress and sold counts.
     */
    private float getSaleRate(LiveCastInfoObject auction) {
        float progressedLotCount = auction.getProgressLotCount();
        float totalLotCount = progressedLotCount;
        float soledLotCount = auction.getSoldLotCount();
        float per = (soledLotCount / totalLotCount) * 100f;
        per = Math.round(per * 10) / 10f;
        return per;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps are dropped before the base class sees the click.
        if (isDoubleClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sale_info_rl_bottom:
                // Lot list: cached web-socket data, when present, replaces the auction's live-cast
                // info before the auction is returned with result 36.
                LiveCastInfoObject webSocketD = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
                if (webSocketD != null) mAuction.setLiveCastInfo(webSocketD);
                Intent intent = new Intent();
                intent.putExtra("auction", mAuction);
                setResult(36, intent);
                AnalyticsLog.getInstance().gotoLotList("sale info");
                finish();
                break;
            case R.id.sale_info_rl_bottom_watch_live:
                LiveCastInfoObject webSocketD1 = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
                // Watch live needs current web-socket data; without it, the tap does nothing and
                // the screen stays open.
                if (webSocketD1 == null) break;
                mAuction.setLiveCastInfo(webSocketD1);
                Intent intent1 = new Intent();
                intent1.putExtra("auction", mAuction);
                setResult(33, intent1);
                AnalyticsLog.getInstance().watchLive("sale info", mAuction.getIndex());
                finish();
                break;
            case R.id.sale_info_rl_close:
                finish();
                break;
            default:
                // assertFalse on true always fails, so a click from a view id not routed above
                // throws junit's AssertionFailedError.
                Assert.assertFalse("this resourceId is not available", true);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent i) {
        super.onNewIntent(i);
        // New intents delivered here are passed on to MainActivity's handler.
        MainActivity.getInstance().onNewIntent(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ticker is restarted on resume only when mbCreated is set.
        if (! mbCreated) return;
        startPeriodicTaskRemainingTime();
    }

    @Override
    public void finish() {
        // Undoes the two MainActivity registrations made in onCreate before finishing.
        MainActivity.removeExtraActivity(this);
        MainActivity.getInstance().removeUpdateLiveCastManager(this);
        super.finish();
        // Must follow super.finish() for the slide-down exit animation to replace the default
        // transition.
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
    }

    @Override
    protected void onPause() {
        // Stops the countdown while the screen is paused; onResume restarts it.
        stopPeriodicTaskRemainingTime();
        super.onPause();
    }

    RemainingTime mRemainingTime = null;
    Handler mRemainingTimeHandler = new Handler();
    /**
     * Reschedules itself every second until the activity is finishing; at that point pending posts
     * are removed and the chain ends.
     */
    Runnable mRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
                return;
            }
            updateRemainingTime();
            mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 1000);
        }
    };
    public void startPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
    }
    /**
     * removeCallbacks drops every pending post of this runnable, however many were queued.
     */
    public void stopPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
    }
    /**
     * The status comes from MainActivity's web-socket cache when it holds data for this auction,
     * otherwise from the status code stored in mAuction. Any status other than 0 hides the
     * countdown and its label. For status 0, the label shows only when getDayOrMinus1 is not -1
     * and showRemainingTime returns true.
     */
    private void updateRemainingTime() {
        LiveCastInfoObject llC = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
        TextView tvStartsIn = (TextView)findViewById(R.id.sale_info_tv_starts_in);
        int statusIndex = llC == null ? (new StatusLiveCast(mAuction.getLiveCastStatusCode())).getStatusIndex() : llC.getStatusLiveCast().getStatusIndex();
        if (statusIndex != 0) {
            tvStartsIn.setVisibility(View.GONE);
            if (mRemainingTime != null) mRemainingTime.makeAllTextViewGone();
            return;
        }
        if (RemainingTime.getDayOrMinus1(mAuction) > -1) {
            if (mRemainingTime != null) {
                boolean isShow = mRemainingTime.showRemainingTime(10, mAuction);
                if (isShow) {
                    tvStartsIn.setVisibility(View.VISIBLE);
                } else {
                    tvStartsIn.setVisibility(View.GONE);
                }
            }
        } else {
            tvStartsIn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLiveCast(LiveCastInfoObject liveCastInfo) {
        // Updates for other auctions are ignored; if mAuction's status index is 1 and the update
        // reports any other status, the screen closes.
        if (liveCastInfo.getAuctionIndex() != mAuction.getIndex()) return;
        if (mAuction.getStatusLiveCast().getStatusIndex() == 1 && liveCastInfo.getStatusLiveCast().getStatusIndex() != 1) {
            finish();
        }
    }
}
