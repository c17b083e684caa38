/*
 * Shows one auction lot together with a list of lots matched to it, inside a tab hosted by an
 * ActivityTracer parent. onCreate reads the auction and lot indices from the intent, and
 * startAfterAnimation fires three independent requests (auction, lot, matching lots) whose replies
 * arrive on separate Handlers. Each reply stores its data and sets a loaded flag, and only when
 * all three flags are set does onCreateAfterApiCall build the header, price block, countdown and
 * list adapter. Failed requests share one retry dialog that re-sends just the requests still
 * missing. While visible, a Runnable ticks once per second to refresh the countdown of the header
 * lot and of the visible rows, and taps in the list come back through mAdapterHandler message
 * codes.
 */
package com.galvavan.live.auction.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.MatchingLotsAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.RemainingTime;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.squareup.picasso.Picasso;

import junit.framework.Assert;

public class MatchingLotActivity extends BaseActivity {

    /**
     * Each pending step owns a distinct bit so several can be registered on mProgressDial at once
     * and cleared independently when their step finishes; BIT_CREATED covers the wait from
     * onCreate until the screen is built.
     */
    private static final int BIT_AUCTION = 0x01;
    private static final int BIT_LOT = 0x02;
    private static final int BIT_MATCHING_LOTS = 0x04;
    private static final int BIT_CREATED = 0x08;
    private MatchingLotsAdapter mAdapter;
    private RecyclerView mListView;
    private LinearLayoutManager mLayoutManager;

    /**
     * Both indices stay -1 if the launching intent lacks the extra; they are used as request keys
     * and passed on for navigation and analytics.
     */
    private int mAuctionIndex = -1;
    private int mLotIndex = -1;
    private AuctionObject mAuction = null;
    private LotObject mLot = null;
    private LotObject[] mMatchingLots = null;

    /**
     * Received with the matching-lot reply and handed unchanged to MatchingLotsAdapter.
     */
    private int premiumLotCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_matching_lots);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_matching_lots_container), findViewById(R.id.rl_matching_lots_container));

        // The activity runs embedded in a parent, and every dialog, navigation and sign-in call
        // below goes through it, so the cast requires the parent to be an ActivityTracer.
        mActivityTracer = (ActivityTracer) getParent();

        rlNotice = (RelativeLayout) findViewById(R.id.matching_lots_notice_layout);

        RelativeLayout layoutProgress = (RelativeLayout) findViewById(R.id.matching_lots_progress_dial);
        // A click listener on the overlay makes it consume taps, so views beneath it do not react
        // while loading; onClick ignores these clicks.
        layoutProgress.setOnClickListener(this);
        layoutProgress.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(layoutProgress, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        // get parameters from previous activity
        Intent intent = getIntent();
        // Only stored here; the requests that use them are sent from startAfterAnimation.
        mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
        mLotIndex = intent.getIntExtra("lotIndex", -1);
    }

    @Override
    public void startAfterAnimation() {
        // Gives each screen start a fresh budget of retries for mDialogHandlerToRetry.
        retryInternetCheckCount = 0;
        // The three requests run concurrently and may answer in any order; the isApiCallsFinished
        // check in each handler makes the build step wait for the last one.
        getAuction();
        getLot();
        getMatchingLot();
    }

    /**
     * Reply handler for the auction request. Code 0 carries the AuctionObject under
     * "auctionObject"; codes 1 and 2 open the shared retry dialog, 3 the blacklist dialog, and any
     * other code fails the JUnit assertion, which throws. The dial flag is cleared first so it is
     * released on success and failure alike.
     */
    private Handler mApiHandlerForAuction = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_AUCTION);

            if (msg.what == 0) {
                AuctionObject object = (AuctionObject) msg.getData().getSerializable("auctionObject");
                mAuction = object;
                mbAuctionLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (msg.what == 2
                    || msg.what == 1) {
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
     * Same protocol as the auction handler, with the LotObject under "lotObject"; the result
     * becomes mLot, the lot shown in the header and used for prices.
     */
    private Handler mApiHandlerForLot = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_LOT);

            if (msg.what == 0) {
                LotObject object = (LotObject) msg.getData().getSerializable("lotObject");
                mLot = object;
                mbLotLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (msg.what == 2
                    || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    RemainingTime remainingTime = null;

    /**
     * Builds the whole screen from mAuction, mLot and mMatchingLots, which must all be non-null by
     * now. Because the handlers call it whenever all three flags are true, a later matching-lot
     * reload from onResume runs it again, recreating the adapter and re-binding the header with
     * the new list.
     */
    @Override
    public void onCreateAfterApiCall() {
        mProgressDial.removeFlag(BIT_CREATED);

        mListView = (RecyclerView) findViewById(R.id.matching_list_rv);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLayoutManager);

        mAdapter = new MatchingLotsAdapter(mAdapterHandler, this, mMatchingLots, mLot, premiumLotCount);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        RelativeLayout layoutLotTitle = (RelativeLayout) findViewById(R.id.matching_list_origin_info_layout);
        ImageView OriginImageLot = (ImageView) findViewById(R.id.matching_list_origin_iv);
        TextView TextTitle = (TextView) findViewById(R.id.matching_list_top_info_tv_title);
        TextView TextArtist = (TextView) findViewById(R.id.matching_list_top_info_tv_artist);
        TextView TextLot = (TextView) findViewById(R.id.matching_list_top_info_tv_lot);

        // Plural title only for two or more matches; a list of one (or zero) reads "Matching Lot".
        if (mMatchingLots.length > 1) {
            TextTitle.setText("Matching Lots");
        } else {
            TextTitle.setText("Matching Lot");
        }

        TextArtist.setText(mLot.getArtistName() + ", ");
        TextLot.setText("LOT. " + mLot.getSaleLotNumber());

        layoutLotTitle.setOnClickListener(this);
        OriginImageLot.setVisibility(View.VISIBLE);
        TextTitle.setVisibility(View.VISIBLE);

        // The transformation is a shared singleton, so its target size is set to 70dp square right
        // before this load uses it.
        PicassoTransformations.getInstance().setTargetSize(Util.dp2px(this, 70), Util.dp2px(this, 70));
        Picasso.with(this).load(mLot.getLotImageUrlReplaceByL160()).transform(PicassoTransformations.getInstance().resizeCustomTransformation).into(OriginImageLot);

        TextView mTextWorkTitle = (TextView) findViewById(R.id.matching_list_origin_tv_work_title);
        TextView mTextSize = (TextView) findViewById(R.id.matching_list_origin_tv_size);
        TextView mTextYear = (TextView) findViewById(R.id.matching_list_origin_tv_year);
        TextView mTextYearExecuted = (TextView) findViewById(R.id.matching_list_origin_tv_year_executed);
        ImageView vendorLogoImageView = (ImageView) findViewById(R.id.matching_list_origin_iv_vendor);
        TextView VendorTextView = (TextView) findViewById(R.id.matching_list_origin_tv_vendor);
        ImageView backImage = (ImageView) findViewById(R.id.matching_list_top_info_iv_back);
        RelativeLayout shareLayout = (RelativeLayout) findViewById(R.id.matching_list_top_info_rl_share);

        if (TextUtils.isEmpty(mLot.getWorkTitle())) {
            mTextWorkTitle.setVisibility(View.GONE);
        } else {
            // HTML entities in the title are decoded to plain text and the "☓" character is
            // swapped for "×".
            mTextWorkTitle.setText(Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
            mTextWorkTitle.setVisibility(View.VISIBLE);
        }

        // Size and year-executed text are filled when present, but in every branch here these
        // views, like the plain year, end up GONE.
        if (TextUtils.isEmpty(mLot.getWorkSize())) {
            mTextSize.setVisibility(View.GONE);
        } else {
            mTextSize.setText(Html.fromHtml(mLot.getWorkSize().replace("☓", "×")));
            mTextSize.setVisibility(View.GONE);
        }

        mTextYear.setVisibility(View.GONE);

        if (TextUtils.isEmpty(mLot.getYearExecuted())) {
            mTextYearExecuted.setVisibility(View.GONE);
        } else {
            mTextYearExecuted.setVisibility(View.GONE);
            mTextYearExecuted.setText(Html.fromHtml(mLot.getYearExecuted()));
        }

        // With a vendor logo the logo replaces the house name in the text; without one the house
        // name leads. The host city appears when there is no online sale type, or when there is
        // one and isShowLocCity is true. Example: no logo, sale type "Online", isShowLocCity false
        // gives "House, Online, ". Every variant ends in ", ".
        if (mAuction.isLogo()) {
            vendorLogoImageView.setImageDrawable(LiveAuctionArtApplication.getInstance().getMatVendorImage(mAuction.getAuctionHouseCode()));
            if (!TextUtils.isEmpty(mAuction.getOnlineSaleType())) {
                if (mAuction.isShowLocCity()){
                    VendorTextView.setText(mAuction.getHostCityName() + ", " + mAuction.getOnlineSaleType() + ", ");
                } else {
                    VendorTextView.setText(mAuction.getOnlineSaleType() + ", ");
                }
            } else {
                VendorTextView.setText(mAuction.getHostCityName() + ", ");
            }
            vendorLogoImageView.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(mAuction.getOnlineSaleType())) {
                if (mAuction.isShowLocCity()){
                    VendorTextView.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getHostCityName() + ", " + mAuction.getOnlineSaleType() + ", ");
                } else {
                    VendorTextView.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getOnlineSaleType() + ", ");
                }
            } else {
                VendorTextView.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getHostCityName() + ", ");
            }
            vendorLogoImageView.setVisibility(View.GONE);
        }
        VendorTextView.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        showPriceView();

        TextView tvHh = (TextView) findViewById(R.id.matching_list_origin_upc_time_hh);
        TextView tvH = (TextView) findViewById(R.id.matching_list_origin_upc_time_h);
        TextView tvMm = (TextView) findViewById(R.id.matching_list_origin_upc_time_mm);
        TextView tvM = (TextView) findViewById(R.id.matching_list_origin_upc_time_m);
        TextView tvSs = (TextView) findViewById(R.id.matching_list_origin_upc_time_ss);
        TextView tvS = (TextView) findViewById(R.id.matching_list_origin_upc_time_s);
        // The six views hold the hour, minute and second digits and their labels of the header
        // countdown.
        remainingTime = new RemainingTime(tvHh, tvH, tvMm, tvM, tvSs, tvS);

        showRemainingTime();
        // Starts the per-second tick; onResume also calls it, and the remove-then-post in
        // startPeriodicTaskRemainingTime keeps only one loop running.
        startPeriodicTaskRemainingTime();

        RelativeLayout rlMatchingLots = (RelativeLayout) findViewById(R.id.rl_matching_lots);
        rlMatchingLots.setVisibility(View.VISIBLE);
        super.onCreateAfterApiCall();
    }

    /**
     * Chooses what the header countdown area shows from the auction's live-cast status index:
     * status 0 shows the remaining time and, only if that call returns 0, replaces it with info
     * status 1; 1 and 5 show info statuses 0 and 2; any other index shows the auction's begin
     * date.
     */
    private void showRemainingTime() {
        StatusLiveCast liveCast = mAuction.getStatusLiveCast();
        int statusIndex = liveCast.getStatusIndex();

        if (statusIndex == 0) {
            if (remainingTime.getStatusAfterShowingRemainingTime(mAuction) == 0) {
                remainingTime.showStatus(liveCast.getInfoStatus(1));
            }
        } else if (statusIndex == 1) {
            remainingTime.showStatus(liveCast.getInfoStatus(0));
        } else if (statusIndex == 5) {
            remainingTime.showStatus(liveCast.getInfoStatus(2));
        } else {
            remainingTime.showDate(mAuction.getBeginDateOfAuction());
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when isDoubleClick() reports true, so a repeated tap does nothing.
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.matching_lots_progress_dial) {
            // clicks on the progress overlay are ignored
        } else if (vId == R.id.matching_list_origin_info_layout) {
            // Tapping the header opens the detail of the lot this screen was started for.
            showLotDetail(mAuctionIndex, mLotIndex);
        } else if (vId == R.id.matching_list_top_info_iv_back) {
            backPressed();
        } else if (vId == R.id.matching_list_top_info_rl_share) {
            // The consent dialog is shown until the user accepts once; mHandlerShare then records
            // the consent and continues to the permission check, so later shares skip the dialog.
            AnalyticsLog.getInstance().tryToShareMatching("matching list", mLotIndex);
            if (LiveAuctionArtApplication.getInstance().isAllowingShare() == true) {
                goToPermissionCheck();
            } else {
                DialogSet.getInstance().showShareDialog(mHandlerShare, mActivityTracer);
            }
        } else {
            // Any other view id reaching here fails the assertion and throws.
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    /**
     * One flag per request; they are only ever set true, so a reload of one part leaves the others
     * counted as loaded.
     */
    private boolean mbAuctionLoaded = false;
    private boolean mbLotLoaded = false;
    private boolean mbMatchingLotLoaded = false;

    /**
     * Same protocol as the other reply handlers; code 0 carries the array under "lotObjects" and
     * the premium count under "premiumLotCount".
     */
    private Handler mApiHandlerForMatchingLot = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_MATCHING_LOTS);

            if (msg.what == 0) {
                LotObject[] objects = (LotObject[]) msg.getData().getSerializable("lotObjects");
                premiumLotCount = msg.getData().getInt("premiumLotCount");
                mMatchingLots = objects;
                mbMatchingLotLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (msg.what == 2
                    || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private boolean isApiCallsFinished() {
        return mbAuctionLoaded && mbLotLoaded && mbMatchingLotLoaded;
    }

    /**
     * Each loader registers its bit before sending, so the progress dial holds a pending flag from
     * send until the reply handler removes it. The three loaders differ only in bit, handler and
     * request.
     */
    private void getAuction() {
        mProgressDial.addFlag(BIT_AUCTION);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuction(mApiHandlerForAuction, mAuctionIndex);
    }

    private void getLot() {
        mProgressDial.addFlag(BIT_LOT);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getLot(mApiHandlerForLot, mAuctionIndex, mLotIndex);
    }

    private void getMatchingLot() {
        mProgressDial.addFlag(BIT_MATCHING_LOTS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getMatchingLots(mApiHandlerForMatchingLot, mLotIndex);
    }

    /**
     * Keeps failures from several requests from stacking dialogs: the first failure opens it and
     * later ones are dropped until the user answers, which loses nothing because the retry
     * re-sends every request whose flag is still false.
     */
    private boolean mbShowingRetryDialog = false;

    private void showRetryDialog() {
        if (mbShowingRetryDialog) {
            return;
        }
        mbShowingRetryDialog = true;
        DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
    }

    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // With the count starting at 0, confirmations seen at counts 0 to 3 each retry (four
            // retries); the next confirmation, at count 4, shows the quit dialog instead. The
            // guard flag is cleared either way so a new failure can open the dialog again.
            if (msg.what == 1) {
                if (retryInternetCheckCount > 3) { // 4번 이상 시도했지만, 안될 경우.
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
     * Re-sends only the parts not yet loaded; parts already received are kept and still count
     * toward isApiCallsFinished.
     */
    private void retryAfterCheckInternet() {
        if (!mbAuctionLoaded) {
            getAuction();
        }

        if (!mbLotLoaded) {
            getLot();
        }

        if (!mbMatchingLotLoaded) {
            getMatchingLot();
        }
    }

    /**
     * Fills the header's estimate, hammer or status text and pre-sale badge from mLot. With no
     * lowest-estimate currency code the whole price block is hidden and nothing else runs.
     */
    private void showPriceView() {
        TextView mEstimateText = (TextView) findViewById(R.id.matching_list_origin_tv_estimate);
        TextView mEstimateWonText = (TextView) findViewById(R.id.matching_list_origin_tv_estimate_currency);
        LinearLayout layoutHammer = (LinearLayout) findViewById(R.id.matching_list_origin_ll_hammer);
        TextView mHammerText = (TextView) findViewById(R.id.matching_list_origin_tv_hammer);
        TextView mWinText = (TextView) findViewById(R.id.matching_list_origin_tv_price);
        TextView mWinWonText = (TextView) findViewById(R.id.matching_list_origin_tv_price_currency);
        RelativeLayout layoutPreSale = (RelativeLayout) findViewById(R.id.matching_list_origin_rl_pre_sale_low_est);
        TextView mPretext = (TextView) findViewById(R.id.matching_list_origin_tv_low_est_text);
        TextView mPreSaleText = (TextView) findViewById(R.id.matching_list_origin_tv_pre_sale_low_est);

        if (TextUtils.isEmpty(mLot.getCurrencyCodeOfLowestEstimatedPrice())) {
            findViewById(R.id.matching_list_origin_rl_price).setVisibility(View.GONE);
        } else {
            findViewById(R.id.matching_list_origin_rl_price).setVisibility(View.VISIBLE);

            int ruleOfEstimatedPrices = mLot.getRuleOfEstimatedPrices();
            // The helper formats amounts in the lot's currency and, where that differs from the
            // currency chosen in settings, also as exchanged amounts.
            CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(
                    mLot.getCurrencyCodeOfLowestEstimatedPrice(),
                    Config.getInstance().getCurrencyCodeInSettings(),
                    mLot.getLowestEstimatedPrice(),
                    mLot.getHighestEstimatedPrice(),
                    mLot.getSalePrice(),
                    mLot.getPremiumSalePrice(),
                    mLot.getLowestEstimatedPriceByUsdInMatchingLots());

            // Rule 1 replaces the numeric range with the lot's own descriptive text and hides the
            // exchanged line.
            if (ruleOfEstimatedPrices == 1) {
                mEstimateText.setText(mLot.getDescriptionOfRuleOfEstimatedPrice());
                mEstimateWonText.setVisibility(View.GONE);
            } else {
                mEstimateText.setText(currencyInfoHelper.getStringLowestAndHighestEstimatedPrice(2));
                if (currencyInfoHelper.isSameCurrencyCode()) {
                    mEstimateWonText.setVisibility(View.GONE);
                } else {
                    mEstimateWonText.setText(currencyInfoHelper.getStringLowestAndHighestEstimatedAndExchangedPrice(2));
                    mEstimateWonText.setVisibility(View.VISIBLE);
                }

            }

            // Bid status picks the hammer row: -1 hides it; 4 shows the sale amount with the
            // pre-sale badge; 2, 3 and 7 show the status description instead of a price; any other
            // value hides it.
            int statusBid = mLot.getStatusBid().getStatusIndex();
            if (statusBid == -1) {
                layoutHammer.setVisibility(View.GONE);
            } else {
                if (statusBid == 4) {
                    mHammerText.setText(Config.getInstance().getPriceTypeName());
                    // Price type 0 shows the plain sale price, any other value the premium sale
                    // price, each with an exchanged line only when the currencies differ.
                    if (Config.getInstance().getPriceType() == 0) {
                        mWinText.setText(currencyInfoHelper.getStringSalePrice(2));
                        if (currencyInfoHelper.isSameCurrencyCode()) {
                            mWinWonText.setVisibility(View.GONE);
                        } else {
                            mWinWonText.setText(currencyInfoHelper.getStringExchangedSalePrice(2));
                            mWinWonText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mWinText.setText(currencyInfoHelper.getStringPremiumSalePrice(2));
                        if (currencyInfoHelper.isSameCurrencyCode()) {
                            mWinWonText.setVisibility(View.GONE);
                        } else {
                            mWinWonText.setText(currencyInfoHelper.getStringExchangedPremiumSalePrice(2));
                            mWinWonText.setVisibility(View.VISIBLE);
                        }
                    }

                    // The badge compares the sale price with the low and high estimates; its
                    // background and text both come from that object.
                    PreSaleLowestEstimatedRate preSaleLowestEstimatedRate = new PreSaleLowestEstimatedRate(mLot.getLowestEstimatedPrice(), mLot.getHighestEstimatedPrice(), mLot.getSalePrice());
                    layoutPreSale.setBackgroundDrawable(preSaleLowestEstimatedRate.getDrawableForBackground(this));
                    mPreSaleText.setText(preSaleLowestEstimatedRate.getText());
                    layoutHammer.setVisibility(View.VISIBLE);
                    mHammerText.setVisibility(View.VISIBLE);
                    mWinText.setVisibility(View.VISIBLE);
                    mWinWonText.setVisibility(currencyInfoHelper.isSameCurrencyCode() ? View.GONE : View.VISIBLE);
                    layoutPreSale.setVisibility(View.VISIBLE);
                    mPretext.setVisibility(View.VISIBLE);
                } else if (statusBid == 2 ||
                        statusBid == 3 ||
                        statusBid == 7) {
                    // Status 7 keeps its description as is at 13dip; 2 and 3 show it at 16dip with
                    // only the first letter capitalised. INVISIBLE rather than GONE keeps the
                    // row's layout space so the description sits where a price would.
                    if (statusBid == 7) {
                        mWinText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    } else {
                        mWinText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                    mWinText.setText(statusBid == 7 ? mLot.getBidStatusDescription() : Util.getAsOnly1stCharacterCapital(mLot.getBidStatusDescription()));
                    layoutHammer.setVisibility(View.VISIBLE);
                    mHammerText.setVisibility(View.INVISIBLE);
                    mWinText.setVisibility(View.VISIBLE);
                    mWinWonText.setVisibility(View.INVISIBLE);
                    layoutPreSale.setVisibility(View.INVISIBLE);
                    mPretext.setVisibility(View.INVISIBLE);
                } else {
                    layoutHammer.setVisibility(View.GONE);
                }
            }

            // Runs after the bid-status branch on purpose: for rules 3 and 4 it hides the pre-sale
            // badge even when status 4 just made it visible.
            if (ruleOfEstimatedPrices == 3) {
                mPretext.setVisibility(View.INVISIBLE);
                layoutPreSale.setVisibility(View.INVISIBLE);
            } else if (ruleOfEstimatedPrices == 4) {
                mPretext.setVisibility(View.INVISIBLE);
                layoutPreSale.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after the screen has been built, since mAdapter and the views used below are set up
        // in onCreateAfterApiCall. Prices and list rows are re-bound on each return.
        if (mbCreated) {
            showPriceView();
            mAdapter.notifyDataSetChanged();
            startPeriodicTaskRemainingTime();
            // isRefresh is only ever set true here, so the tab-driven reload happens at most once
            // per instance; the post-login reload below runs whenever needUpdateAfterLogin is true
            // on resume and then clears it.
            if (isRefresh == false && MainActivity.getInstance().getNeedToRefresh(mActivityTracer.mTabIndex) == true) {
                isRefresh = true;
                getMatchingLot();
            }
            if (LiveAuctionArtApplication.getInstance().needUpdateAfterLogin) {
                getMatchingLot();
                LiveAuctionArtApplication.getInstance().needUpdateAfterLogin = false;
            }
        }
    }

    @Override
    protected void onPause() {
        // Stopping here and restarting in onResume keeps the tick from running while the screen is
        // paused.
        stopPeriodicTaskRemainingTime();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        mLogMsg.edi("mCheckBackPressed: ");
        // Uses the shared back-press guard from Config, so a back press it reports as a double
        // click is ignored.
        if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
            return;
        }
        backPressed();
    }

    /**
     * Receives row actions from MatchingLotsAdapter. 31 opens the tapped lot's detail, 36 the lot
     * list of its auction, 40 opens the header lot's gallery URL with whatever app handles
     * ACTION_VIEW, 39 shows the banner carried under "banner", 41 goes to sign-in; other codes
     * fail the assertion.
     */
    private Handler mAdapterHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 31) {
                LotObject object = (LotObject) msg.getData().getSerializable("lot");
                showLotDetail(object.getAuctionIndex(), object.getIndex());
            } else if (msg.what == 36) {
                LotObject object = (LotObject) msg.getData().getSerializable("lot");
                showLotList(object.getAuctionIndex(), object.getIndex());
            } else if (msg.what == 40){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLot.getGalleryUrl()));
                startActivity(intent);
            } else if (msg.what == 39){
                BannerObject bannerObject = (BannerObject) msg.getData().getSerializable("banner");
                showBannerPopup(bannerObject);
            } else if (msg.what == 41){
                showPremiumPopup();
            } else {
                Assert.assertFalse("this message is not available", true);
            }
            return false;
        }
    });

    public void startPeriodicTaskRemainingTime() {
        // Removing any pending post first means repeated calls restart a single loop instead of
        // adding another; the first tick comes after 100 ms.
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
        mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 100);
    }

    public void stopPeriodicTaskRemainingTime() {
        mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
    }

    Handler mRemainingTimeHandler = new Handler();

    Runnable mRemainingTimeRunnable = new Runnable() {

        @Override
        public void run() {
            // Keeps ticking every second only while the activity is not finishing and its tab is
            // the one shown; otherwise the loop stops and waits for the next
            // startPeriodicTaskRemainingTime.
            if (isFinishing() == false && MainActivity.getInstance().getTabIndexCurrent() == mActivityTracer.mTabIndex) {
                updateRemainingTime();
                mRemainingTimeHandler.postDelayed(mRemainingTimeRunnable, 1000);
            } else {
                mRemainingTimeHandler.removeCallbacks(mRemainingTimeRunnable);
            }
        }
    };

    private void updateRemainingTime() {
        showRemainingTime();

        // Attached children are mapped to adapter positions by offset from the first visible one.
        // Example: first visible 3 with 4 children gives positions 3 to 6; with 5 matching lots
        // only 3 and 4 are passed to the adapter, and positions past the array are skipped.
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemCurrentlyDisplayedAt = mLayoutManager.getChildCount();

        for (int lastItem = 0; lastItem < lastItemCurrentlyDisplayedAt; lastItem++) {
            int currentItemIndex = lastItem + firstItem;
            if (currentItemIndex < mMatchingLots.length) {
                RecyclerView.ViewHolder vh = mListView.getChildViewHolder(mLayoutManager.getChildAt(lastItem));
                mAdapter.showRemainingTime(currentItemIndex, vh);
            }
        }
    }

    /**
     * lotIndex is used only for the analytics event; navigation needs just the auction.
     */
    public void showLotList(int auctionIndex, int lotIndex) {
        // When isNotOnline() reports true the call returns without navigating or logging; the same
        // check guards showLotDetail, goToPermissionCheck and showBannerPopup.
        if (isNotOnline()) {
            return;
        }
        AnalyticsLog.getInstance().goLotList("matching list", lotIndex);
        mActivityTracer.showLotList(auctionIndex);
    }

    private void showLotDetail(int auctionIndex, int lotIndex) {
        if (isNotOnline()) {
            return;
        }
        AnalyticsLog.getInstance().goLotDetail("matching list", lotIndex);
        mActivityTracer.showLotDetail(auctionIndex, lotIndex);
    }

    private boolean isRefresh = false;

    /**
     * Answer from the share-consent dialog; only code 1 records consent and proceeds, any other
     * answer does nothing.
     */
    private Handler mHandlerShare = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                LiveAuctionArtApplication.getInstance().allowShare();
                goToPermissionCheck();

            }
            return false;
        }
    });

    /**
     * Hands the share off to PermissionCheckActivity with the contacts permission and the indices
     * and names needed for it; mAuction must be loaded, which holds because the share button gets
     * its listener only in onCreateAfterApiCall.
     */
    private void goToPermissionCheck() {
        if (isNotOnline()) {
            return;
        }

        Intent intentPermissionCheck = new Intent(this, PermissionCheckActivity.class);
        intentPermissionCheck.putExtra("activityIndex", 7);
        intentPermissionCheck.putExtra("auctionIndex", mAuctionIndex);
        intentPermissionCheck.putExtra("auctionName", mAuction.getAuctionName());
        intentPermissionCheck.putExtra("lotIndex", mLotIndex);
        intentPermissionCheck.putExtra("permission", Manifest.permission.READ_CONTACTS);
        intentPermissionCheck.putExtra("viewName", "matching");

        startActivity(intentPermissionCheck);
    }

    /**
     * Premium rows in the list lead to the sign-in screen through the parent.
     */
    private void showPremiumPopup() {
        mActivityTracer.showSignIn();
    }

    public void showBannerPopup(BannerObject object) {
        if (isNotOnline()) {
            return;
        }

        mActivityTracer.showBannerPopup(object);
    }
}
