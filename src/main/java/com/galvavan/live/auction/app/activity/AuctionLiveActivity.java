/*
 * Runs the full-screen live view for one auction: it shows the current lot, the running totals,
 * the bid price and a flip-clock timer, and updates them from live-cast pushes. The auction comes
 * from the launching intent. After the enter animation the first lot is fetched, and
 * onCreateAfterApiCall binds the views and draws everything. From then on MainActivity calls
 * updateLiveCast with each push; that call judges whether bidding is "hot", restarts the clock,
 * and either refetches the lot or redraws the price. mLiveCastInfo, mCurrentLot and
 * mCurrentLotIndex are shared by the handlers, the push path and the click path. The screen closes
 * with result codes on taps, on pause, or when the auction leaves the live state.
 */
package com.galvavan.live.auction.app.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import junit.framework.Assert;

public class AuctionLiveActivity extends BaseActivity {

	/**
	 * Four archived in-progress pushes whose bid times span less than this many milliseconds mark
	 * the lot as hot.
	 */
	private static final int HOT_JUDGMENT_TIME_IN_MS = 3000;

	/**
	 * Period of the clock TimerTask while hot; each tick still advances count by one, so the clock
	 * steps once per 3000 ms instead of once per 1000 ms.
	 */
	private static final int BIT_COUNT_SPEED_IN_MS_AT_HOT = 3000;
	private static final int BIT_COUNT_SPEED_IN_MS_AT_NORMAL = 1000;

	/**
	 * Flag bit given to the progress dial while the first current-lot request is outstanding; the
	 * first-lot handler removes it.
	 */
	private static final int BIT_CURRENT_LOT = 1;

	/**
	 * Size cap of mLiveCastInfoArchive; isHot drops the oldest entry when a fifth would be kept.
	 */
	private static final int MAXIMUM_COUNT_FOR_ARCHIVE = 4;
	/**
	 * USD amount at or above which the converted current bid alone makes isHot return true.
	 */
	private static final double HIGHEST_ESTIMATED_LIMIT_IN_USD_FOR_HOT = 15000000.0;
	/**
	 * Second-of-minute field when the screen was created, used only by getPeriodToCurrent for
	 * analytics.
	 */
	private int startSeconds;

	private int mAuctionIndex = -1;
	private AuctionObject mAuction = null;
	private LiveCastInfoObject mLiveCastInfo = null;
	/**
	 * -1 means no lot; a lot index of 0 from the cast info is mapped to -1 in onCreate.
	 */
	private int mCurrentLotIndex = -1;
	private String mNextLotIndexOrNextSaleLotNumber =  "" ;
	private LotObject mCurrentLot = null;
	/**
	 * Recent in-progress cast infos in arrival order; cleared whenever the process leaves 1, on
	 * pause and before sharing, so hot judgement restarts from empty.
	 */
	private LinkedList<LiveCastInfoObject> mLiveCastInfoArchive = new LinkedList<>();
	private Timer mCountUpTimer = null;
	/**
	 * Set by the first timer run and cleared by stopCount; startCount does nothing while it is
	 * true.
	 */
	private boolean isRunCountDownTimer = false;
	/**
	 * Timer ticks since the last stopCount; startCount derives minutes and seconds from it.
	 */
	private int count = 0;
	/**
	 * Counts shakeAnim update frames; the frame number modulo 8 picks the horizontal offset, and
	 * it is reset to 0 when the shake ends or is cancelled.
	 */
	private int animCount = 0;
	/**
	 * True once the first lot request has answered, or when there was no lot to fetch;
	 * retryAfterCheckInternet reissues the request only while it is false.
	 */
	private boolean mbCurrentLotLoaded = false;
	/**
	 * One-shot flag consumed by updateLiveCast the first time a finished-lot push follows a
	 * previous process other than 1–4.
	 */
	private boolean isActivityStart = false;
	/**
	 * Set just before opening the share flow, so that the next onResume refetches the auction
	 * instead of closing the screen.
	 */
	private boolean mbShared = false;

	private RelativeLayout rlContentsLayout, rlWaveAnimLayout;
	private TextView tvCurrentBid, tvCurrentBidAnim;
	private Animation bidPriceToUpAnim, bidPriceFromDownAnim, bidPriceScaleAnim, waveAnim;
	private ValueAnimator shakeAnim;

	// card img
	private String previousLotImageUrlByL160 = "";

	/**
	 * Receives the auction refetched after returning from sharing. What 0 carries the
	 * AuctionObject; when its live-cast status is no longer 1 the screen closes. Codes 1 and 2
	 * open the retry dialog and 3 the blacklist dialog.
	 */
	private Handler mApiHandlerForAuction = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				mAuction = (AuctionObject) msg.getData().getSerializable("auctionObject");
				if (mAuction.getStatusLiveCast().getStatusIndex() != 1) {
					finish();
				}
			} else if (msg.what == 2 || msg.what == 1) {
				showRetryDialog();
			} else if (msg.what == 3) {
				showBlackListDialog(mActivityTracer);
			} else {
				// Any other what value fails this assertion on purpose, which throws from the
				// handler.
				Assert.assertFalse("this type is not available", true);
			}
			return false;
		}
	});

	final Handler handler = new Handler();


	/**
	 * Answers the request made by getCurrentLot1stTime. The progress flag is removed first,
	 * whatever the outcome, so the dial does not wait on a failed call.
	 */
	private Handler mApiHandlerGetCurrentLot1stTime = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			mProgressDial.removeFlag(BIT_CURRENT_LOT);
			if (msg.what == 0) {
				// arg1 of 1 means a lot came back; anything else leaves mCurrentLot null, and the
				// screen still renders without lot details.
				if (msg.arg1 == 1) {
					mCurrentLot = (LotObject) msg.getData().getSerializable("lot");
				} else {
					mCurrentLot = null;
				}
				// Marks the lot as loaded before rendering, so a later retry press will not fetch
				// it again.
				mbCurrentLotLoaded = true;
				onCreateAfterApiCall();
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

	private boolean mbShowingRetryDialog = false;
	/**
	 * Runs when the user confirms the check-your-internet dialog. retryInternetCheckCount starts
	 * at 0 in startAfterAnimation, so four retries happen (the count goes 0→4); the fifth
	 * confirmation shows the quit dialog.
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
				// Cleared after handling, so showRetryDialog can open the dialog again on the next
				// failure.
				mbShowingRetryDialog = false;
			} else {
				Assert.assertFalse("this type is not available", true);
			}
			return false;
		}
	});

	/**
	 * Answers lot requests made from updateLiveCast. Only a found lot triggers a full redraw
	 * through onCreateAfterApiCall; a missing lot just nulls mCurrentLot.
	 */
	private Handler mApiHandlerGetCurrentLot = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 0) {
				if (msg.arg1 == 1) {
					mCurrentLot = (LotObject) msg.getData().getSerializable("lot");
					onCreateAfterApiCall();
				} else {
					mCurrentLot = null;
				}
			} else if (msg.what == 2 || msg.what == 1) {
				// network errors are ignored for live updates
			} else if (msg.what == 3) {
				showBlackListDialog(mActivityTracer);
			} else {
				Assert.assertFalse("this type is not available", true);
			}
			return false;
		}
	});

	/**
	 * What 1 from the share dialog means the user agreed, and the permission screen opens.
	 */
	private Handler mHandlerShare = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				goToPermissionCheck();
			}
			return false;
		}
	});

	// position of the contents layout before the shake animation
	float x = 0.0F;
	float y = 0.0F;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
		super.onCreate(savedInstanceState);
		// Only the seconds field is stored, so the analytics period is measured within a minute.
		startSeconds = Calendar.getInstance().get(Calendar.SECOND);

		// Keeps the screen opening if the platform rejects a fixed orientation with
		// IllegalStateException.
		try {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} catch (IllegalStateException e) {
			// nothing to do
		}

		setContentView(R.layout.layout_home_auction_live_view);
		ExtensionsKt.setTranslucentStatusBar(this);

		InsetsKt.addSystemTopPadding(
				findViewById(R.id.rl_home_auction_live_view),
				findViewById(R.id.rl_home_auction_live_view)
		);

		MainActivity.addExtraActivity(this);

		// The intent must carry a serialized AuctionObject under "auction"; the lot index and
		// next-lot value come from its live-cast info when one is present.
		mAuction = (AuctionObject) getIntent().getSerializableExtra("auction");
		mLiveCastInfo = mAuction.getLiveCastInfoOrNull();
		mAuctionIndex = mAuction.getIndex();
		if (mLiveCastInfo != null) {
			mCurrentLotIndex = mLiveCastInfo.getLotIndex();
			// The cast info uses 0 when no lot is on the block; it is normalized to the -1
			// sentinel that startAfterAnimation tests.
			if (mCurrentLotIndex == 0) {
				mCurrentLotIndex = -1;
			}
			mNextLotIndexOrNextSaleLotNumber = mLiveCastInfo.getNextLotIndexOrNextSaleLotNumber();
		}

		AnalyticsLog.getInstance().salesRoom(mAuctionIndex);
		rlNotice = (RelativeLayout) findViewById(R.id.live_notice_layout);
		RelativeLayout rlProgressDial = (RelativeLayout) findViewById(R.id.live_progress_dial);
		rlProgressDial.setOnClickListener(this);
		rlProgressDial.setVisibility(View.GONE);
		// The dial is hidden until getCurrentLot1stTime adds a flag and starts its periodic check.
		mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);
		isActivityStart = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mbCreated is false until the first render, so the first resume after onCreate does
		// nothing here.
		if (mbCreated) {
			// Returning from the share flow resets the hot history and refetches the auction, so a
			// sale that ended meanwhile closes the screen through mApiHandlerForAuction.
			if (mbShared) {
				mLiveCastInfoArchive.clear();
				getAuction();
				mbShared = false;
			} else {
				// Any other resume after the first render closes the screen; this pairs with
				// onPause, which has already stopped the clock and the animations.
				finish();
			}
		}
	}

	/**
	 * Reply goes to mApiHandlerForAuction.
	 */
	private void getAuction() {
		mRestManager.getAuction(mApiHandlerForAuction, mAuctionIndex);
	}

	@Override
	public void onEnterAnimationComplete() {
		super.onEnterAnimationComplete();
		startAfterAnimation();
	}

	@Override
	public void startAfterAnimation() {
		super.startAfterAnimation();
		retryInternetCheckCount = 0;

		if (mCurrentLotIndex == -1) {
			mbCurrentLotLoaded = true;
		} else {
			getCurrentLot1stTime();
		}

		// Also true when an earlier call already loaded the lot, in which case the view is
		// rendered again immediately.
		if (mbCurrentLotLoaded) {
			onCreateAfterApiCall();
		}
	}

	/**
	 * Adds the progress flag before starting the dial check so the dial sees a pending request;
	 * the reply clears it in mApiHandlerGetCurrentLot1stTime.
	 */
	private void getCurrentLot1stTime() {
		mProgressDial.addFlag(BIT_CURRENT_LOT);
		mProgressDial.periodicTaskToCheckProgressDial();
		mRestManager.getLotInAuction(mApiHandlerGetCurrentLot1stTime, mAuctionIndex, mCurrentLotIndex);
	}

	/**
	 * The flag keeps a second failure from stacking another dialog while one is open.
	 */
	private void showRetryDialog() {
		if (!mbShowingRetryDialog) {
			mbShowingRetryDialog = true;
			DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
		}
	}

	/**
	 * Only the first lot fetch is reissued; a failed auction refetch just spends a retry.
	 */
	private void retryAfterCheckInternet() {
		if (!mbCurrentLotLoaded) {
			getCurrentLot1stTime();
		}
	}


	/**
	 * Draws the price area for the process index of mLiveCastInfo: 1 shows the current bid, 2
	 * shows the sold hammer price, 3 shows passed and 4 shows withdrawn. Other indexes change only
	 * the two currency labels.
	 */
	private void setPriceLayout(boolean bHot) {

		LiveCastInfoObject liveCastInfo = mLiveCastInfo;
		TextView tvCurrentBidCurrency = (TextView) findViewById(R.id.live_view_tv_current_bid_currency);
		TextView tvSoldPriceCurrency = (TextView) findViewById(R.id.live_view_tv_sold_price_currency);

		ViewGroup saleCurrentCastTime = (ViewGroup) findViewById(R.id.sale_current_cast_time_layout);
		ViewGroup rlSold = (ViewGroup) findViewById(R.id.live_view_rl_sold);
		ViewGroup rlWithdrawn = (ViewGroup) findViewById(R.id.live_view_rl_withdrawn);
		TextView tvSold = (TextView) findViewById(R.id.live_view_tv_sold);
		TextView tvHammer = (TextView) findViewById(R.id.live_view_tv_hammer);
		TextView tvSoldPrice = (TextView) findViewById(R.id.live_view_tv_sold_price);
		TextView tvWithdrawn = (TextView) findViewById(R.id.live_view_tv_withdrawn);

		// These fields are bound only before the first render completes, so the first call must
		// come from onCreateAfterApiCall before mbCreated is set.
		if (!mbCreated) {
			rlWaveAnimLayout = (RelativeLayout) findViewById(R.id.live_view_rl_wave_anim_layout);
			tvCurrentBid = (TextView) findViewById(R.id.live_view_tv_current_bid);
			tvCurrentBidAnim = (TextView) findViewById(R.id.live_view_tv_current_bid_anim);
		}

		tvCurrentBidCurrency.setVisibility(View.VISIBLE);
		tvSoldPriceCurrency.setVisibility(View.VISIBLE);

		CurrencyInfoHelper currencyInfoHelper;
		switch (liveCastInfo.getLiveCastProcess().getProcessIndex()) {
			case 1: // in progress
				saleCurrentCastTime.setVisibility(View.VISIBLE);
				rlSold.setVisibility(View.GONE);
				rlWithdrawn.setVisibility(View.GONE);
				currencyInfoHelper = new CurrencyInfoHelper(liveCastInfo.getCurrencySymbol());
				currencyInfoHelper.setSalePrice(liveCastInfo.getPrice());
				// Premium lots show a fixed label instead of an amount and hide the
				// converted-currency line.
				if (liveCastInfo.isPremiumType()) {
					tvCurrentBid.setText("Premium Lot");
					tvCurrentBidCurrency.setVisibility(View.GONE);
				} else {
					// while hot, the bid animation updates the price text
					if (!bHot) {
						tvCurrentBid.setText(currencyInfoHelper.getStringSalePrice(1));
					}
					// When the sale currency equals the display currency, the converted amount
					// would repeat the price, so that line is hidden.
					if (currencyInfoHelper.isSameCurrencyCode()) {
						tvCurrentBidCurrency.setVisibility(View.GONE);
					} else {
						tvCurrentBidCurrency.setText(currencyInfoHelper.getStringExchangedSalePrice(0));
					}
				}
				break;
			case 2: // sold
				saleCurrentCastTime.setVisibility(View.GONE);
				rlSold.setVisibility(View.VISIBLE);
				rlWithdrawn.setVisibility(View.GONE);
				tvHammer.setText("hammer");
				currencyInfoHelper = new CurrencyInfoHelper(liveCastInfo.getCurrencySymbol());
				currencyInfoHelper.setSalePrice(liveCastInfo.getPrice());
				if (liveCastInfo.isPremiumType()) {
					tvSoldPrice.setText("Premium Lot");
					tvCurrentBidCurrency.setVisibility(View.GONE);
				} else {
					// The sold price uses format 0 with the converted amount in format 1, the
					// reverse of the in-progress case above.
					tvSoldPrice.setText(currencyInfoHelper.getStringSalePrice(0));
					if (currencyInfoHelper.isSameCurrencyCode()) {
						tvSoldPriceCurrency.setVisibility(View.GONE);
					} else {
						tvSoldPriceCurrency.setText(currencyInfoHelper.getStringExchangedSalePrice(1));
					}
				}
				break;
			case 3: // passed
				saleCurrentCastTime.setVisibility(View.GONE);
				rlSold.setVisibility(View.GONE);
				rlWithdrawn.setVisibility(View.VISIBLE);
				tvWithdrawn.setText("Passed");
				break;
			case 4: // withdrawn
				saleCurrentCastTime.setVisibility(View.GONE);
				rlSold.setVisibility(View.GONE);
				rlWithdrawn.setVisibility(View.VISIBLE);
				tvWithdrawn.setText("Withdrawn");
				break;
			default:
				break;
		}
	}


	/**
	 * Renders the whole screen from mAuction, mLiveCastInfo and mCurrentLot. It runs on the first
	 * load and again from mApiHandlerGetCurrentLot whenever a push moves to another lot.
	 * mLiveCastInfo must be non-null here, because the process index is read unguarded.
	 */
	@Override
	public void onCreateAfterApiCall() {
		AuctionObject auction = mAuction;
		LiveCastInfoObject liveCastInfo = mLiveCastInfo;
		LotObject currentLot = mCurrentLot;

		TextView tvCurrentTotal = (TextView) findViewById(R.id.live_view_tv_current_total);
		TextView tvPreSaleLowEst = (TextView) findViewById(R.id.live_view_tv_pre_sale_low_est);

		TextView tvLiveLot = (TextView) findViewById(R.id.live_view_tv_live_lot);
		TextView tvLiveArtist = (TextView) findViewById(R.id.live_view_tv_live_artist);
		TextView tvLiveName = (TextView) findViewById(R.id.live_view_tv_live_name);
		TextView tvLiveEstimate = (TextView) findViewById(R.id.live_view_tv_live_estimate);

		// One-time setup: the click listeners and auction header are bound only on the first
		// render.
		if (!mbCreated) {
			rlContentsLayout = (RelativeLayout) findViewById(R.id.live_view_layout);

			ImageView imageButton = (ImageView) findViewById(R.id.live_view_iv_back);

			RelativeLayout rlDetailButton = (RelativeLayout) findViewById(R.id.live_view_rl_detail);
			RelativeLayout rlGoToListButton = (RelativeLayout) findViewById(R.id.live_view_rl_go_to_list);

			TextView tvDetail = (TextView) findViewById(R.id.live_view_tv_detail);

			TextView tvAuctionName = (TextView) findViewById(R.id.live_view_tv_name);
			TextView tvAuctionCity = (TextView) findViewById(R.id.live_view_tv_city);
			tvAuctionName.setText(auction.getAuctionName());
			tvAuctionCity.setText(auction.getAuctionHouseName() + " " + auction.getHostCityName());
			rlContentsLayout.setOnClickListener(this);
			imageButton.setOnClickListener(this);
			rlDetailButton.setOnClickListener(this);
			rlGoToListButton.setOnClickListener(this);

			TextView tvSaleRate = findViewById(R.id.live_view_tv_sale_rate);
			TextView tvSaleRateText = findViewById(R.id.live_view_tv_sale_rate_txt);
			TextView tvCurrentTotalText = findViewById(R.id.live_view_tv_current_total_txt);
			TextView tvPreSaleLowEstText = findViewById(R.id.live_view_tv_pre_sale_low_est_txt);
			TextView tvShare = (TextView) findViewById(R.id.live_view_tv_share_live_screen);
			TextView tvGoToList = (TextView) findViewById(R.id.live_view_tv_go_to_list);

			ImageView ivGoToListIcon = (ImageView) findViewById(R.id.live_view_iv_go_to_list);
			RelativeLayout rlShare = (RelativeLayout) findViewById(R.id.live_view_rl_share_live_screen);

			tvGoToList.setText("Go to List");

			tvGoToList.setVisibility(View.VISIBLE);
			ivGoToListIcon.setVisibility(View.VISIBLE);

			rlShare.setOnClickListener(this);
		}

		// Totals and the lot image are drawn even without a lot; a null lot shows the placeholder
		// image.
		setSaleRate(currentLot);

		if (currentLot != null) {
			tvLiveLot.setText(String.format("Lot. %s", currentLot.getSaleLotNumber()));
			tvLiveArtist.setText(currentLot.getArtistName());
			String liveName = "";
			// The title may contain HTML; it is reduced to plain text and the U+2613 cross mark is
			// replaced by the U+00D7 multiplication sign. onClick and onBackPressed repeat the
			// same conversion.
			if (currentLot.getWorkTitle() != null) {
				liveName = Html.fromHtml(currentLot.getWorkTitle()).toString();
				liveName = liveName.replace("\u2613", "\u00d7");
			}
			tvLiveName.setText(liveName);

			String liveEstimate = "";
			int ruleOfEstimatedPricesIndex = currentLot.getRuleOfEstimatedPrices();


			CurrencyInfoHelper lotCurrencyInfoHelper = new CurrencyInfoHelper(currentLot.getCurrencySymbolOfLowestEstimatedPrice());
			lotCurrencyInfoHelper.setLowestEstimatedPrice(currentLot.getLowestEstimatedPrice());
			lotCurrencyInfoHelper.setHighestEstimatedPrice(currentLot.getHighestEstimatedPrice());


			// The estimate rule selects the text. 0 is a low–high range, hidden when both bounds
			// are 0. 1 is a fixed text. 2 shows an over-the-low-estimate amount and 3 an
			// up-to-the-high-estimate amount. 4 shows the lot's own description or hides the line
			// when it is empty. Other values leave the view untouched.
			if (ruleOfEstimatedPricesIndex == 0) {
				if (currentLot.getLowestEstimatedPrice() == 0 && currentLot.getHighestEstimatedPrice() == 0) {
					tvLiveEstimate.setVisibility(View.GONE);
				} else {
					tvLiveEstimate.setVisibility(View.VISIBLE);
					liveEstimate = lotCurrencyInfoHelper.getStringLowestAndHighestEstimatedPrice(0);
					tvLiveEstimate.setText(liveEstimate);
				}
			} else if (ruleOfEstimatedPricesIndex == 1) {
				tvLiveEstimate.setText("Estimate Upon Request");
				tvLiveEstimate.setVisibility(View.VISIBLE);
			} else if (ruleOfEstimatedPricesIndex == 2) {
				tvLiveEstimate.setText(lotCurrencyInfoHelper.getStringOverLowestEstimatedPrice());
				tvLiveEstimate.setVisibility(View.VISIBLE);
			} else if (ruleOfEstimatedPricesIndex == 3) {
				tvLiveEstimate.setText(lotCurrencyInfoHelper.getStringUptoHighestEstimatedPrice());
				tvLiveEstimate.setVisibility(View.VISIBLE);
			} else if (ruleOfEstimatedPricesIndex == 4) {
				if (!TextUtils.isEmpty(currentLot.getDescriptionOfRuleOfEstimatedPrice())) {
					tvLiveEstimate.setText(currentLot.getDescriptionOfRuleOfEstimatedPrice());
					tvLiveEstimate.setVisibility(View.VISIBLE);
				} else {
					tvLiveEstimate.setText("");
					tvLiveEstimate.setVisibility(View.GONE);
				}
			}
		}

		// Always drawn in normal mode on a full render, so the bid text is set directly rather
		// than by the hot animation.
		setPriceLayout(false);

		// Registration for live-cast pushes happens once, and only when MainActivity exists;
		// finish removes it again.
		if (!mbCreated && MainActivity.getInstance() != null) {
			MainActivity.getInstance().addUpdateLiveCastManager(AuctionLiveActivity.this);
			super.onCreateAfterApiCall();
		}

		// startCount ignores the call while a timer is already running, so repeated renders do not
		// stack timers.
		if (liveCastInfo.getLiveCastProcess().getProcessIndex() == 1) {
			startCount(BIT_COUNT_SPEED_IN_MS_AT_NORMAL);
		}
	}

	/**
	 * Decides whether the latest push counts as hot bidding. For a process other than 1 the
	 * history is cleared and the result is false. Otherwise the current info is archived (at most
	 * four entries) and rules are checked in order: price not above a nonzero low estimate gives
	 * false; four entries spanning under 3000 ms give true; reaching a positive high estimate
	 * gives true; a USD-converted price of 15,000,000 or more gives true.
	 */
	private boolean isHot(LotObject lotObject, LiveCastInfoObject liveCastInfoObject) {

		if (liveCastInfoObject.getLiveCastProcess().getProcessIndex() != 1) {
			mLiveCastInfoArchive.clear();
			mLogMsg.e("bHot: mLiveCastInfoArchive.clear()");
			return false;
		}

		// the current info carries the bid time set when it was received
		mLiveCastInfoArchive.add(mLiveCastInfo);

		// Keeps a sliding window: after the fifth add the oldest entry is dropped, so the size
		// stays at four.
		if (mLiveCastInfoArchive.size() > MAXIMUM_COUNT_FOR_ARCHIVE) {
			mLiveCastInfoArchive.remove(0);
		}

		for (LiveCastInfoObject info : mLiveCastInfoArchive) {
			mLogMsg.e("bHot: lotIndex: " + info.getLotIndex() + " bidTime: " + info.getBidTime());
		}

		// Example: low estimate 5000 and price 4000 returns false, even if bids arrive quickly.
		if (lotObject.getLowestEstimatedPrice() != 0 && lotObject.getLowestEstimatedPrice() >= liveCastInfoObject.getPrice()) {
			return false;
		}

		// Example: bid times 1000, 1800, 2500 and 3700 give an interval of 2700, which is under
		// 3000, so the result is hot.
		if (MAXIMUM_COUNT_FOR_ARCHIVE == mLiveCastInfoArchive.size()) {
			long timeInterval = mLiveCastInfoArchive.get(mLiveCastInfoArchive.size() - 1).getBidTime() - mLiveCastInfoArchive.get(0).getBidTime();
			mLogMsg.e("bHot: timeInterval: " + timeInterval);
			if (timeInterval < HOT_JUDGMENT_TIME_IN_MS) {
				return true;
			}
		}

		// Example: high estimate 8000 and price 8000 returns true; a high estimate of 0 skips this
		// rule.
		if (lotObject.getHighestEstimatedPrice() > 0 && lotObject.getHighestEstimatedPrice() <= liveCastInfoObject.getPrice()) {
			mLogMsg.e("bHot: getHighestEstimatedPrice: bHot: true");
			return true;
		}

		// Converts the bid into USD so the fixed threshold applies to any sale currency.
		CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(liveCastInfoObject.getCurrencySymbol(), "CUR_USD");
		currencyInfoHelper.setSalePrice(liveCastInfoObject.getPrice());
		if (currencyInfoHelper.getExchangedSalePrice() >= HIGHEST_ESTIMATED_LIMIT_IN_USD_FOR_HOT) {
			mLogMsg.e("bHot: HIGHEST_ESTIMATED_LIMIT_IN_USD_FOR_HOT: bHot: true");
			return true;
		}
		return false;

	}

	/**
	 * Handles taps on the back icon, the lot area, the detail button, the go-to-list button and
	 * the share button. Each logs an analytics event and most close the screen with a result code
	 * for the caller. The title is prepared once, before dispatching on the id.
	 */
	@Override
	public void onClick(View v) {
		// Fast repeated taps are dropped before any result is set or screen opened.
		if (isDoubleClick()) {
			return;
		}
		super.onClick(v);

		int id = v.getId();

		String title = null;
		if (mCurrentLot != null) {
			if (mCurrentLot.getWorkTitle() != null) {
				String liveEstimate = Html.fromHtml(mCurrentLot.getWorkTitle()).toString();
				title = liveEstimate.replace("\u2613", "\u00d7");
			}
		}
		if (id == R.id.live_view_iv_back) {

			AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
					AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title,
							getPeriodToCurrent(startSeconds),
							String.valueOf(mCurrentLot.getIndex())));

			finish();
		} else if (id == R.id.live_view_layout) {

			AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
					AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title,
							getPeriodToCurrent(startSeconds),
							String.valueOf(mCurrentLot.getIndex())));

			// Result 31 returns the auction and current lot index to the caller through the
			// launching intent.
			Intent intent = getIntent();
			intent.putExtra("auctionIndex", mAuctionIndex);
			intent.putExtra("currentLotIndex", mCurrentLotIndex);
			setResult(31, intent);
			finish();
		} else if (id == R.id.live_view_rl_detail) {

			AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
					AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title,
							getPeriodToCurrent(startSeconds),
							String.valueOf(mCurrentLot.getIndex())));

			// Result 36 with action -1 returns only the auction index.
			Intent intent = getIntent();
			intent.putExtra("action", -1);
			intent.putExtra("auctionIndex", mAuctionIndex);
			setResult(36, intent);
			finish();
		} else if (id == R.id.live_view_rl_go_to_list) {
			// Without websocket data for this auction, the tap is ignored and the screen stays
			// open.
			LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(mAuctionIndex);
			if (liveCastInfo == null) {
				return;
			}

			AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
					AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title,
							getPeriodToCurrent(startSeconds),
							String.valueOf(mCurrentLot.getIndex())));

			// Example: 12 lots in progress while the current lot is already sold, passed or
			// withdrawn gives processLotCount 11; with the lot still in progress it stays 12.
			int mAction = liveCastInfo.getProgressLotCount();
			mLogMsg.e("mAction: " + mAction);

			if (liveCastInfo.getLiveCastProcess().getProcessIndex() != 1) {
				mAction--;
				mLogMsg.e("mAction: " + mAction);
			}

			mLogMsg.e("mAction: " + mAction);

			Intent intent = getIntent();
			intent.putExtra("action", 1);
			intent.putExtra("auctionIndex", mAuctionIndex);
			intent.putExtra("currentLotIndex", mCurrentLotIndex);
			intent.putExtra("processLotCount", mAction);
			setResult(36, intent);
			finish();
		} else if (id == R.id.live_view_rl_share_live_screen) {

			AnalyticsLog.getInstance().tryToShareLot("salesroom", mCurrentLotIndex);

			AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
					AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title,
							getPeriodToCurrent(startSeconds),
							String.valueOf(mCurrentLot.getIndex())));

			AnalyticsManager.INSTANCE.logEvent("Share Live Screen",
					AnalyticsManager.INSTANCE.getShareLiveScreenProperty(
							String.valueOf(mAuction.getIndex()),
							mAuction.getAuctionName(),
							String.valueOf(mCurrentLot.getIndex()),
							title));

			// When sharing is already allowed, the permission screen opens directly; otherwise the
			// share dialog asks first and answers through mHandlerShare.
			if (LiveAuctionArtApplication.getInstance().isAllowingShare()) {
				goToPermissionCheck();
			} else {
				DialogSet.getInstance().showShareDialog(mHandlerShare, AuctionLiveActivity.this);
			}
		}
	}

	/**
	 * Opens the permission screen for contacts with this auction and lot. Before leaving, it marks
	 * the share so that onResume refetches instead of finishing, and clears the hot history, the
	 * clock and the animations.
	 */
	private void goToPermissionCheck() {
		Intent intent = new Intent(this, PermissionCheckActivity.class);
		intent.putExtra("activityIndex", 9);
		intent.putExtra("auctionIndex", mAuctionIndex);
		intent.putExtra("lotIndex", mCurrentLotIndex);
		intent.putExtra("permission", Manifest.permission.READ_CONTACTS);
		intent.putExtra("viewName", "live");
		intent.putExtra("type", "Share-live");
		mbShared = true;
		mLiveCastInfoArchive.clear();
		stopCount();
		stopBidAnim();
		startActivity(intent);
	}

	/**
	 * Timer, animations and hot history are reset whenever the screen leaves the foreground;
	 * onResume then decides between refetching and closing.
	 */
	@Override
	protected void onPause() {
		stopCount();
		stopBidAnim();
		if(mLiveCastInfoArchive != null) {
			mLiveCastInfoArchive.clear();
		}
		super.onPause();

	}

	/**
	 * Unregisters from MainActivity before finishing, so no further pushes reach updateLiveCast on
	 * a closing screen.
	 */
	@Override
	public void finish() {
		MainActivity.removeExtraActivity(AuctionLiveActivity.this);

		if (MainActivity.getInstance() != null) {
			MainActivity.getInstance().removeUpdateLiveCastManager(AuctionLiveActivity.this);
		}
		// The exit transition is set after super.finish so it replaces the default closing
		// animation.
		super.finish();
		overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * New intents are forwarded to MainActivity instead of being handled here.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MainActivity.getInstance().onNewIntent(intent);
	}

	/**
	 * Applies one live-cast push from MainActivity. Pushes are ignored when null, for another
	 * auction, or identical by toString. Hot is judged before the new info is stored, the clock is
	 * restarted, and the status and process indexes then choose between refreshing the price,
	 * refetching the lot, updating totals, or closing.
	 */
	@Override
	public void updateLiveCast(final LiveCastInfoObject liveCastInfo) {

		if (liveCastInfo == null) {
			return;
		}
		if (liveCastInfo.getAuctionIndex() != mAuctionIndex) {
			return;
		}

		// mLiveCastInfo must already be set; a push equal to it as text is dropped, so nothing is
		// archived or redrawn.
		if (mLiveCastInfo.toString().equalsIgnoreCase(liveCastInfo.toString())) {
			return;
		}
		int statusIndexFromLive = liveCastInfo.getStatusLiveCast().getStatusIndex();
		int processIndexFromLive = liveCastInfo.getLiveCastProcess().getProcessIndex();
		int processIndexFromPrevious = mLiveCastInfo.getLiveCastProcess().getProcessIndex();
		// Called before the new info is stored, so isHot archives the info held from the previous
		// push.
		boolean bHot = isHot(mCurrentLot, liveCastInfo);

		mLogMsg.i("bHot: " + bHot);

		// The hot animation runs only when the sale is live and bidding continues on a lot that
		// was already in progress; any other transition stops it.
		if (statusIndexFromLive == 1
				&& processIndexFromLive == 1
				&& processIndexFromPrevious == 1) {
			if (bHot && !liveCastInfo.isPremiumType()) {
				showBidHotAnim();
			}
		} else {
			stopBidAnim();
		}

		// stopCount also resets all four digits to 0, so the clock restarts from 00:00 on each
		// accepted push.
		stopCount();

		if (liveCastInfo.getLiveCastProcess().getProcessIndex() == 1) {
			startCount(bHot ? BIT_COUNT_SPEED_IN_MS_AT_HOT : BIT_COUNT_SPEED_IN_MS_AT_NORMAL);
		}

		if (statusIndexFromLive == 1) {
			if (processIndexFromLive == 1) {
				// The receive time becomes the bid time that isHot later compares across the
				// archive.
				liveCastInfo.setBidTime(System.currentTimeMillis());
				mLiveCastInfo = liveCastInfo;
				// A push for a different lot fetches that lot, and its reply redraws everything;
				// the same lot only redraws the price, in hot mode when bHot is true.
				if (mCurrentLot == null || liveCastInfo.getLotIndex() != mCurrentLot.getIndex()) {
					mCurrentLotIndex = liveCastInfo.getLotIndex();
					mRestManager.getLotInAuction(mApiHandlerGetCurrentLot, mAuctionIndex, mCurrentLotIndex);
				} else {
					setPriceLayout(bHot);
				}
			} else if (processIndexFromLive == 3
					|| processIndexFromLive == 2
					|| processIndexFromLive == 4) {
				// A finished lot (2 sold, 3 passed, 4 withdrawn) following another finished lot
				// means the next lot's result arrived, so its data is fetched and the redraw is
				// left to the reply.
				if (processIndexFromPrevious == 3
						|| processIndexFromPrevious == 2
						|| processIndexFromPrevious == 4) {
					mCurrentLotIndex = liveCastInfo.getLotIndex();
					mLiveCastInfo = liveCastInfo;
					mRestManager.getLotInAuction(mApiHandlerGetCurrentLot, mAuctionIndex, mCurrentLotIndex);
					return;
				} else if (processIndexFromPrevious == 1) {
					mCurrentLotIndex = liveCastInfo.getLotIndex();
					mLiveCastInfo = liveCastInfo;
					setSaleRate(mCurrentLot);
				} else {
					if (isActivityStart) {
						// Uses the lot index of the info held before this push, then replaces the
						// info; this branch runs only once per screen because of isActivityStart.
						mCurrentLotIndex = mLiveCastInfo.getLotIndex();
						mLiveCastInfo = liveCastInfo;
						mRestManager.getLotInAuction(mApiHandlerGetCurrentLot, mAuctionIndex, mCurrentLotIndex);
						isActivityStart = false;
						return;
					} else {
						setSaleRate(null);
					}

				}
				setPriceLayout(bHot);
			} else if (processIndexFromLive == 0) {
				setResult(2);
				finish();
			}
		} else if (statusIndexFromLive == 2
				|| statusIndexFromLive == 3
				|| statusIndexFromLive == 4
				|| statusIndexFromLive == 5) {
			// Status 2 to 5 closes the screen with result 3 and the auction index.
			Intent intent = getIntent();
			intent.putExtra("auctionIndex", mAuctionIndex);
			setResult(3, intent);
			finish();
		}
	}

	/**
	 * Draws the sale rate, the running total, the pre-sale estimate comparison and the lot image
	 * from mLiveCastInfo and mAuction. The lot argument is used only for the image.
	 */
	private void setSaleRate(LotObject nextCurrentLot) {
		TextView tvSaleRate = (TextView) findViewById(R.id.live_view_tv_sale_rate);
		TextView tvCurrentTotal = (TextView) findViewById(R.id.live_view_tv_current_total);
		TextView tvPreSaleLowEst = (TextView) findViewById(R.id.live_view_tv_pre_sale_low_est);

		// A rate of exactly 0 prints "0%"; other values print the float as is, e.g. "42.9%".
		float resultValue = getSaleRate(mLiveCastInfo);
		if (resultValue == 0) {
			tvSaleRate.setText("0%");
		} else {
			String resultValue_string = resultValue + "%";
			tvSaleRate.setText(resultValue_string);
			mLogMsg.e("resultValue: " + resultValue_string);
		}

		ImageView ivNewImage = (ImageView) findViewById(R.id.live_view_iv_current_img);
		CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(mLiveCastInfo.getCurrencySymbol());
		currencyInfoHelper.setSalePrice(mLiveCastInfo.getTotalPrice());
		currencyInfoHelper.setPremiumSalePrice(mLiveCastInfo.getPremiumTotalPrice());
		// A price type of 0 shows the sale total; any other value shows the premium total.
		if (mConfig.getPriceType() == 0) {
			tvCurrentTotal.setText(currencyInfoHelper.getStringSalePrice(4));
		} else {
			tvCurrentTotal.setText(currencyInfoHelper.getStringPremiumSalePrice(4));
		}

		// Compares the running total with the auction's low and high estimate totals; the text and
		// its green or red colour come from that object.
		PreSaleLowestEstimatedRate preSaleLowestEstimatedRate = new PreSaleLowestEstimatedRate(mAuction.getLowestEstimatedTotalPrice(), mAuction.getHighestEstimatedTotalPrice(), mLiveCastInfo.getTotalPrice());

		tvPreSaleLowEst.setText(preSaleLowestEstimatedRate.getText());
		tvPreSaleLowEst.setTextColor(preSaleLowestEstimatedRate.getTextColorOnlyGreenRedForLiveCast(this));

		// A null lot or an empty image URL falls back to the placeholder image.
		if (nextCurrentLot != null && !TextUtils.isEmpty(nextCurrentLot.getLotImageUrlReplaceByL160())) {
			String currentLotImageUrlByL160 = nextCurrentLot.getLotImageUrlReplaceByL160();
			// The same URL is not loaded twice in a row, so repeated pushes for one lot keep the
			// drawn image.
			if (!previousLotImageUrlByL160.equals(currentLotImageUrlByL160)) {
				PicassoTransformations.getInstance();
				PicassoTransformations.setTargetSize(Util.dp2px(this, 1000), Util.dp2px(this, 1000));
				PicassoTransformations.getInstance();
				Picasso.with(this).load(currentLotImageUrlByL160).transform(PicassoTransformations.resizeCustomTransformation).into(ivNewImage);
				previousLotImageUrlByL160 = currentLotImageUrlByL160;
			}
		} else {
			ivNewImage.setImageResource(R.drawable.noimage);
		}
	}

	/**
	 * Percentage of sold lots among lots in progress, rounded to one decimal. Example: 3 sold of 7
	 * gives 42.857…, ×10 = 428.57, rounded 429, /10 = 42.9. With 0 of 0 the float division gives
	 * NaN, which Math.round turns into 0.
	 */
	private float getSaleRate(LiveCastInfoObject liveCastInfo) {
		float resultValue = Math.round(((float) liveCastInfo.getSoldLotCount() / (float) liveCastInfo.getProgressLotCount() * 100) * 10) / 10f; //0.0%
		mLogMsg.e("resultValue: " + resultValue);
		return resultValue;
	}

	/**
	 * Schedules a task that first runs after 1000 ms and then every repeatTime ms. Each run posts
	 * a step to the UI thread that advances count and flips the affected digits. Digits are named
	 * m1 m2 : s1 s2.
	 */
	private void startCount(int repeatTime) {
		//up
		try {
			// Returns early once a scheduled task has run; stopCount clears the flag and drops the
			// Timer so a fresh one is made.
			if (isRunCountDownTimer) {
				return;
			}
			if (mCountUpTimer == null) {
				mCountUpTimer = new Timer();
			}

			mCountUpTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					isRunCountDownTimer = true;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// Example: count 75 gives minute 1, second 15 and units digit 5,
								// so only s2 flips.
								count++;
								int minute = count / 60;
								int second = count % 60;
								int second_one = second % 10;

								flip(second_one, "s2");
								// The other three digits are also flipped when the units digit is
								// 0 or 1 in the first ten seconds of a minute, or when it is 0
								// later. Example: count 60 (00 seconds) and 61 pass the first
								// test, and count 70 (second 10) passes the second.
								if (1 >= second_one && 10 > second || second_one == 0 && 10 <= second) {
									flip(minute / 10, "m1");
									flip(minute % 10, "m2");
									flip(second / 10, "s1");
								}
							} catch (Exception e) {
								mLogMsg.e(e);
							}

						}
					});
				}
			}, 1000, repeatTime);
		} catch (Exception e) {
			mLogMsg.e(e);
		}
	}

	/**
	 * Cancels the timer and resets count and the running flag, then flips every digit to 0.
	 * Callers rely on this reset before restarting the clock.
	 */
	private void stopCount() {
		try {
			if (mCountUpTimer != null) {
				mCountUpTimer.cancel();
			}
			mCountUpTimer = null;
			isRunCountDownTimer = false;
			// Resetting here makes the next startCount count from 00:00.
			count = 0;
			flip(0, "s1");
			flip(0, "s2");
			flip(0, "m1");
			flip(0, "m2");
		} catch (Exception e) {
			mLogMsg.e(e);
		}
	}

	/**
	 * Animates one flip-clock digit. location is a digit prefix such as "s2"; the four views named
	 * prefix plus _up_back, _up, _down_back and _down are resolved by name, and num indexes the
	 * clocks_up and clocks_down drawable arrays.
	 */
	public void flip(int num, String location) {
		final ImageView imgViewUpBack = (ImageView) findViewById(getResources().getIdentifier(location + "_up_back", "id", getPackageName()));
		Drawable drawableUpBack = imgViewUpBack.getDrawable();
		final ImageView imgViewUp = (ImageView) findViewById(getResources().getIdentifier(location + "_up", "id", getPackageName()));
		// The moving top half takes the old digit before the back view is set to the new one, so
		// the fold reveals the new digit behind it.
		imgViewUp.setImageDrawable(drawableUpBack);
		imgViewUp.setVisibility(View.INVISIBLE);

		final int intDownBackID = getResources().getIdentifier(location + "_down_back", "id", getPackageName());

		final ImageView imgViewDown = (ImageView) findViewById(getResources().getIdentifier(location + "_down", "id", getPackageName()));
		imgViewDown.setVisibility(View.INVISIBLE);

		// Both arrays are indexed by num; an index with no resource gives -1 as the resource id.
		final TypedArray typedArrayUp = getResources().obtainTypedArray(getResources().getIdentifier("clocks_up", "array", getPackageName()));
		final TypedArray typedArrayDown = getResources().obtainTypedArray(getResources().getIdentifier("clocks_down", "array", getPackageName()));
		imgViewUpBack.setImageResource(typedArrayUp.getResourceId(num, -1));
		imgViewDown.setImageResource(typedArrayDown.getResourceId(num, -1));
		// The top half collapses toward its bottom edge over 100 ms, then the bottom half opens
		// from its top edge over 200 ms.
		Animation flipAnimDown = new ScaleAnimation(1f, 1f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);

		flipAnimDown.setDuration(100);
		flipAnimDown.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation flipAnimDownReverse = new ScaleAnimation(1f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f);
				flipAnimDownReverse.setDuration(200);
				flipAnimDownReverse.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// After the fold, the static bottom view takes the new digit, so the next
						// flip starts from it.
						ImageView imgViewDownBack = (ImageView) findViewById(intDownBackID);
						imgViewDownBack.setImageDrawable(imgViewDown.getDrawable());
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});
				imgViewDown.startAnimation(flipAnimDownReverse);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		imgViewUp.startAnimation(flipAnimDown);
	}


	/**
	 * Plays the hot-bid effect. The shown price slides up while the new price slides in from
	 * below. When the slide-in ends, the new price scales; when the scale ends, the overlay is
	 * hidden, the main price is shown, and the layout shakes while the wave plays. The animation
	 * objects are created once and reused on later calls.
	 */
	private void showBidHotAnim() {

		if (bidPriceToUpAnim == null) {
			bidPriceToUpAnim = AnimationUtils.loadAnimation(this, R.anim.bid_price_to_up);
		}
		if (bidPriceFromDownAnim == null) {
			bidPriceFromDownAnim = AnimationUtils.loadAnimation(this, R.anim.bid_price_from_down);
		}
		if (bidPriceScaleAnim == null) {
			bidPriceScaleAnim = AnimationUtils.loadAnimation(this, R.anim.bid_price_scale);
		}
		// Each update frame bumps animCount. Frames 2–3 of every 8 move the layout 5 dp left,
		// frames 4–5 move it 5 dp right, and other frames centre it.
		if (shakeAnim == null) {
			shakeAnim = ValueAnimator.ofFloat(0, 1);
			shakeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {

					if (animCount % 8 == 2 || animCount % 8 == 3) {
						rlContentsLayout.setTranslationX(-Util.dp2px(AuctionLiveActivity.this, 5));
					} else if (animCount % 8 == 4 || animCount % 8 == 5) {
						rlContentsLayout.setTranslationX(Util.dp2px(AuctionLiveActivity.this, 5));
					} else {
						rlContentsLayout.setTranslationX(0f);
					}
					animCount++;

				}
			});
			// Three repeats give four 100 ms runs, about 400 ms of shaking in total.
			shakeAnim.setDuration(100);
			shakeAnim.setRepeatCount(3);
		}
		if (waveAnim == null) {
			waveAnim = AnimationUtils.loadAnimation(this, R.anim.bid_price_wave);
		}

		// Both labels show the price from the latest stored info; the main label is filled only if
		// empty, so it can slide out showing the previous amount.
		CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(mLiveCastInfo.getCurrencySymbol());
		currencyInfoHelper.setSalePrice(mLiveCastInfo.getPrice());

		if (TextUtils.isEmpty(tvCurrentBid.getText().toString())) {
			tvCurrentBid.setText(currencyInfoHelper.getStringSalePrice(1));
		}
		tvCurrentBidAnim.setText(currencyInfoHelper.getStringSalePrice(1));
		tvCurrentBidAnim.setVisibility(View.VISIBLE);

		tvCurrentBid.startAnimation(bidPriceToUpAnim);
		tvCurrentBidAnim.startAnimation(bidPriceFromDownAnim);

		// Listeners are set after the animations start; setAnimationListener replaces the previous
		// one, so each call leaves one listener per view animation.
		bidPriceToUpAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				tvCurrentBid.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(mLiveCastInfo.getCurrencySymbol());
				currencyInfoHelper.setSalePrice(mLiveCastInfo.getPrice());
				tvCurrentBid.setText(currencyInfoHelper.getStringSalePrice(1));
				// At the end of the slide-out, the main label already holds the new price but
				// stays hidden until the scale step shows it.
				tvCurrentBid.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		bidPriceFromDownAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tvCurrentBidAnim.startAnimation(bidPriceScaleAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		bidPriceScaleAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tvCurrentBidAnim.setVisibility(View.GONE);
				tvCurrentBid.setVisibility(View.VISIBLE);
				// The shake starts only after the scale animation ends, so the overlay and main
				// label are swapped first.
				shakeAnim.start();
				rlWaveAnimLayout.setVisibility(View.VISIBLE);
				rlWaveAnimLayout.startAnimation(waveAnim);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// The layout position is saved when the shake starts and restored on end or cancel, so a
		// cut-short shake does not leave the layout offset.
		shakeAnim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				x = rlContentsLayout.getX();
				y = rlContentsLayout.getY();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				animCount = 0;
				rlContentsLayout.setX(x);
				rlContentsLayout.setY(y);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				animCount = 0;
				rlContentsLayout.setX(x);
				rlContentsLayout.setY(y);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	/**
	 * Cancels every hot animation, clears animations from the views, and hides the overlay price
	 * and the wave. Each view is null-checked because this can run before onCreateAfterApiCall
	 * binds them.
	 */
	private void stopBidAnim() {
		if (bidPriceToUpAnim != null) {
			bidPriceToUpAnim.cancel();
		}
		if (bidPriceFromDownAnim != null) {
			bidPriceFromDownAnim.cancel();
		}
		if (bidPriceScaleAnim != null) {
			bidPriceScaleAnim.cancel();
		}
		if (shakeAnim != null) {
			shakeAnim.cancel();
		}
		if (waveAnim != null) {
			waveAnim.cancel();
		}

		if (rlContentsLayout != null) {
			rlContentsLayout.clearAnimation();
		}
		if (rlWaveAnimLayout != null) {
			rlWaveAnimLayout.clearAnimation();
		}
		if (tvCurrentBid != null) {
			tvCurrentBid.clearAnimation();
		}
		if (tvCurrentBidAnim != null) {
			tvCurrentBidAnim.clearAnimation();
		}

		// Hiding the overlay matters when a cancel stops the chain before the scale listener would
		// hide it.
		if (tvCurrentBidAnim != null) {
			if (tvCurrentBidAnim.getVisibility() == View.VISIBLE) {
				tvCurrentBidAnim.setVisibility(View.GONE);
			}
		}

		if (rlWaveAnimLayout != null) {
			if (rlWaveAnimLayout.getVisibility() == View.VISIBLE) {
				rlWaveAnimLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Logs the same analytics event as the back icon after the default back handling.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		String title = null;
		if (mCurrentLot != null) {
			if (mCurrentLot.getWorkTitle() != null) {
				String liveEstimate = Html.fromHtml(mCurrentLot.getWorkTitle()).toString();
				title = liveEstimate.replace("\u2613", "\u00d7");
			}
		}
		AnalyticsManager.INSTANCE.logEvent("Watch Live Current Lot",
				AnalyticsManager.INSTANCE.getWatchLiveCurrentLotProperty(
						String.valueOf(mAuction.getIndex()),
						mAuction.getAuctionName(),
						String.valueOf(mCurrentLot.getIndex()),
						title,
						getPeriodToCurrent(startSeconds),
						String.valueOf(mCurrentLot.getIndex())));

	}

	/**
	 * Difference between the current second-of-minute and the stored one; e.g. opened at :12 and
	 * called at :47 gives 35.
	 */
	private int getPeriodToCurrent(int startSecond) {
		return Calendar.getInstance().get(Calendar.SECOND) - startSecond;
	}
}
