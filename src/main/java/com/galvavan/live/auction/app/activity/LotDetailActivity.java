/*
 * Loads an auction, one of its lots and that lot's matching lots through callback Handlers, then
 * builds the lot detail screen from them. startAfterAnimation sends the three requests plus an
 * estimate-analytics call. Each reply clears its ProgressDial bit and stores its object, and
 * onCreateAfterApiCall runs once all three loaded flags are set. onResume redraws prices, rechecks
 * the follow states and asks for the auction again, reloading everything if its live-cast status
 * or the lot's bid status changed. Follow, watch, zoom, share and menu taps all pass through
 * onClick, and their replies update cached flags and icons.
 */
package com.galvavan.live.auction.app.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.artwork_value.ArtworkValueInteractor;
import com.galvavan.live.auction.app.extension.AppUtils;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import junit.framework.Assert;

import toothpick.ktp.KTP;

/**
 * Keeps all screen state in instance fields shared by the Handlers and the views. mRestManager,
 * mProgressDial, mActivityTracer, mLogMsg, rlNotice, retryInternetCheckCount, disposable and
 * mbCreated are inherited from BaseActivity rather than declared here.
 */
public class LotDetailActivity extends BaseActivity {

    /**
     * WORK and ARTIST are the two values of mbArtistOrWork, which records whether a follow waiting
     * on notification permission was for the lot or for the artist. ARTIST is defined as !WORK, so
     * the two are always opposite.
     */
    private static final boolean WORK = true;

    private static final boolean ARTIST = !WORK;

    /**
     * Injected in onCreate from the Toothpick scope. Its sign-in state decides between the
     * multipass-token path and the plain id list for the buy-similar link.
     */
    @Inject
    Prefs prefs;

    /**
     * Source of the two reactive calls on this screen: the estimate analytics for the lot and the
     * multipass token for the buy-similar link.
     */
    @Inject
    ArtworkValueInteractor artworkValueInteractor;

    /**
     * Both ids start at -1 and are replaced from the launching Intent extras or by tabReload.
     * Every REST call below sends these values, so they must be set before startAfterAnimation
     * runs.
     */
    private int mAuctionIndex = -1;
    private int mLotIndex = -1;

    /**
     * Hold the last successful first-load auction and lot. Both stay null until those replies
     * arrive, and onCreateAfterApiCall dereferences them, which is why it runs only after the
     * loaded flags are all true.
     */
    private AuctionObject mAuction = null;
    private LotObject mLot = null;
    /**
     * Cleared and refilled, not appended, by the matching-lot handler, so repeated loads never
     * stack duplicate thumbnails.
     */
    private ArrayList<LotObject> mMatchingLots = new ArrayList<LotObject>();

    private ImageView ivLike;
    private ImageView ivHeartAnim;
    private ImageView ivFollowWork;
    private ImageView popupMenu;

    /**
     * Cached follow states that choose the icons and decide in onClick whether a tap removes or
     * adds. They change only through the server replies handled below.
     */
    private boolean mbInFavoriteWorks = false;
    private boolean mbInFavoriteArtists = false;

    /**
     * Each is set true by its first-load handler on success. isApiCallsFinished needs all three,
     * and retryAfterCheckInternet re-requests only the ones still false.
     */
    private boolean mbAuctionLoaded = false;
    private boolean mbLotLoaded = false;
    private boolean mbMatchingLotLoaded = false;

    /**
     * State of the timer that replays the floating-heart animation. The flag blocks a second timer
     * while one runs, and the count lets the timer stop itself after a few ticks.
     */
    private Timer mHeartAnimTimer = null;
    private boolean isRunHeartAnimTimer = false;
    private int mHeartAnimCount = 0;
    /**
     * Each progress flag is a distinct power of two (0x1 through 0x100), so every pending request
     * can be added to and removed from mProgressDial independently. An in-flight request keeps its
     * bit until its Handler runs.
     */
    private static final int BIT_AUCTION = 0x1;
    private static final int BIT_LOT = 0x2;
    private static final int BIT_MATCHING_LOTS = 0x4;
    private static final int BIT_PUSH = 0x8;
    private static final int BIT_FAVORITE_ARTISTS = 0x10;
    private static final int BIT_FAVORITE_WORKS = 0x20;
    private static final int BIT_IS_FAVORITE_ARTIST = 0x40;
    private static final int BIT_IS_FAVORITE_WORK = 0x80;

    /**
     * Added in onCreate and removed only at the start of onCreateAfterApiCall, so the dial has a
     * pending flag from creation until the screen is first built.
     */
    private static final int BIT_CREATED = 0x100;

    /**
     * Defaults to false, which equals ARTIST, so onResume falls back to following the artist when
     * no reason was recorded.
     */
    private boolean mbArtistOrWork = false;      // ARTIST or WORK
    /**
     * Guards showRetryDialog so that auction, lot and matching-lot failures arriving together
     * produce a single retry dialog. It is cleared when the dialog reports back.
     */
    private boolean mbShowingRetryDialog = false;
    /**
     * Receives the retry dialog's answer. Message 1 either quits after too many attempts or counts
     * one more attempt and re-requests what is still missing. startAfterAnimation resets the count
     * to 0, so with the > 3 test four retries run and the fifth answer shows the quit dialog. Any
     * other code fails an assertion.
     */
    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    ++retryInternetCheckCount;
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
     * Reply to setPushNotifications. Success (0) needs no change beyond clearing BIT_PUSH, codes 1
     * and 2 show the no-internet notice, and code 3 shows the black-list dialog.
     */
    private Handler mApiHandlerSetPushNotifications = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_PUSH);
            if (message.what == 0) {
            } else if (message.what == 2
                    || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * First-load auction reply. The flag is cleared before anything else, so the dial can close
     * even on failure. Network codes 1 and 2 open the shared retry dialog instead of the short
     * notice, because the screen cannot be built without this object.
     */
    private Handler mApiHandlerForAuction = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_AUCTION);
            if (message.what == 0) {
                // Results travel as Serializable Bundle entries under fixed keys: auctionObject,
                // lotObject and lotObjects in the handlers below.
                mAuction = (AuctionObject) message.getData().getSerializable("auctionObject");
                mbAuctionLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (message.what == 2
                    || message.what == 1) {
                showRetryDialog();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Refresh reply used from onResume; the fetched auction is only compared, never stored. A
     * changed live-cast status code reloads everything through startAfterAnimation. Otherwise the
     * lot is fetched next so its bid status can be compared.
     */
    private Handler mApiHandlerForAuctionToRefresh = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_AUCTION);
            if (message.what == 0) {
                AuctionObject auctionObject = (AuctionObject) message.getData().getSerializable("auctionObject");
                if (!mAuction.getLiveCastStatusCode().equals(auctionObject.getLiveCastStatusCode())) {
                    startAfterAnimation();
                } else {
                    getLotToRefresh();
                }

            } else if (message.what == 2
                    || message.what == 1) {
                showRetryDialog();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * First-load lot reply, with the same flow as the auction reply. It stores mLot and builds the
     * screen if the other two loads have already succeeded.
     */
    private Handler mApiHandlerForLot = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_LOT);
            if (message.what == 0) {
                mLot = (LotObject) message.getData().getSerializable("lotObject");
                mbLotLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (message.what == 2
                    || message.what == 1) {
                showRetryDialog();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Second step of the onResume refresh check. Like the auction refresh, it compares the fetched
     * object and drops it.
     */
    private Handler mApiHandlerForLotToRefresh = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_LOT);
            if (message.what == 0) {
                LotObject lotObject = (LotObject) message.getData().getSerializable("lotObject");
                // Only a bid status change triggers a full reload. An unchanged status leaves the
                // screen exactly as it was.
                if (!lotObject.getBidStatusCode().equals(mLot.getBidStatusCode())) {
                    startAfterAnimation();
                }

            } else if (message.what == 2
                    || message.what == 1) {
                showRetryDialog();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * First-load matching-lot reply. The received array is copied into mMatchingLots, whose
     * contents onCreateAfterApiCall turns into thumbnails.
     */
    private Handler mApiHandlerForMatchingLot = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                mProgressDial.removeFlag(BIT_MATCHING_LOTS);
                LotObject[] lotObjects = (LotObject[]) message.getData().getSerializable("lotObjects");
                mMatchingLots.clear();
                mMatchingLots.addAll(Arrays.asList(lotObjects));
                mbMatchingLotLoaded = true;
                if (isApiCallsFinished()) {
                    onCreateAfterApiCall();
                }
            } else if (message.what == 2
                    || message.what == 1) {
                showRetryDialog();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Server answer to isInFavoriteWorks: arg1 == 1 means the lot is watched, and any other value
     * counts as not watched. Failures only show the notice and leave the cached flag and icon
     * unchanged.
     */
    private Handler mApiHandlerIsInFavoriteWorks = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_IS_FAVORITE_WORK);
            if (message.what == 0) {
                setFlagInFavoriteWorks(message.arg1 == 1);
                updateNotifyImageButton();
            } else if (message.what == 2
                    || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Same pattern for the artist. arg1 == 1 marks the artist as followed, and the heart icon is
     * redrawn from the new flag.
     */
    private Handler mApiHandlerIsInFavoriteArtists = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_IS_FAVORITE_ARTIST);
            if (message.what == 0) {
                setFlagInFavoriteArtists(message.arg1 == 1);
                updateHeartImageButton();
            } else if (message.what == 2
                    || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Runs one heart animation on the main thread for each 1410 message posted by the timer
     * thread. ValueAnimator and view changes belong on the main thread, not on the Timer's own
     * thread.
     */
    private Handler mHandlerAnimation = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1410) {
                updateHeartAnimation();
            }
            return false;
        }
    });
    /**
     * Called back by the share dialog. Message 1 continues to the same permission check the share
     * menu uses when sharing is already allowed.
     */
    private Handler mHandlerShare = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                goToPermissionCheck();
            }
            return false;
        }
    });
    /**
     * Reply to adding or removing a followed artist. arg1 3 clears the cached flag and 2 sets it.
     * arg1 4 shows the server's limitAlert text in a follow-error dialog without touching the
     * flag, and other arg1 values do nothing.
     */
    private Handler mApiHandlerRemoveOrAddFavoriteArtist = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_FAVORITE_ARTISTS);
            if (message.what == 0) {
                if (message.arg1 == 3) {
                    setFlagInFavoriteArtists(false);
                    updateHeartImageButton();
                } else if (message.arg1 == 2) {
                    setFlagInFavoriteArtists(true);
                    updateHeartImageButton();
                } else if (message.arg1 == 4) {
                    String limitAlert = message.getData().getString("limitAlert");
                    DialogSet.getInstance().showFollowError(mActivityTracer, limitAlert);
                }
            } else if (message.what == 2
                    || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });
    /**
     * Same arg1 handling as the artist reply, applied to the watched-lot flag and its icon.
     */
    private Handler mApiHandlerRemoveOrAddFavoriteWork = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            mProgressDial.removeFlag(BIT_FAVORITE_WORKS);
            if (message.what == 0) {
                if (message.arg1 == 3) {
                    setFlagInFavoriteWorks(false);
                    updateNotifyImageButton();
                } else if (message.arg1 == 2) {
                    setFlagInFavoriteWorks(true);
                    updateNotifyImageButton();
                } else if (message.arg1 == 4) {
                    String limitAlert = message.getData().getString("limitAlert");
                    DialogSet.getInstance().showFollowError(mActivityTracer, limitAlert);
                }
            } else if (message.what == 2
                    || message.what == 1) {
                showNoInternetNotice();
            } else if (message.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * Buy-similar button state. It is enabled by a non-empty id list when signed out, or by a
     * non-empty multipass token when signed in; both values also build the URL opened after the
     * overlay closes.
     */
    private MaterialButton tvBuySimilar;
    private FrameLayout flSimilarArtworksDialog;
    private ImageView ivSimilarArtworks;
    private String multipassToken;
    private List<Double> shopifyIds;

    /**
     * Estimate analytics card. artworkId and modelVersion are filled from the analytics response
     * and passed to the statistics screen when the card is tapped.
     */
    private ConstraintLayout clExpandAnalytics;
    private ConstraintLayout clExpandAnalyticsEmptyState;
    private int artworkId;
    private String modelVersion;
    private ImageView ivIncreasePrice;
    private TextView tvIncreasePrice;
    private TextView tvEstimatedValue;
    /**
     * Taken from the launching Intent, with NONE as the default. Only AVAILABLE lets the
     * empty-state card appear when no estimate can be shown.
     */
    private LiveArtEstimateStatus estimateStatus;

    /**
     * The PhotoView's tag holds "zoom" or "noZoom", so the zoom icon is swapped only when the
     * scale crosses the minimum, not on every scale step.
     */
    private PhotoView ivLotImage;
    private ImageView ivLotImageZoom;

    /**
     * Double tap toggles between the extremes with no middle step. Anything above the minimum
     * scale snaps back to the minimum; otherwise the image jumps straight to the maximum.
     */
    GestureDetector.OnDoubleTapListener onDoubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            final PhotoView photoView = ivLotImage;
            if (photoView.getScale() > photoView.getMinimumScale()) {
                photoView.setScale(photoView.getMinimumScale());
            } else {
                photoView.setScale(photoView.getMaximumScale());
            }
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    };

    /**
     * Keeps the zoom icon in step with pinch and double-tap changes. Rising above the minimum
     * scale flips the tag to zoom and shows the scale-off icon, and falling back flips it to
     * noZoom. The tag check stops repeated icon updates during a single pinch.
     */
    OnScaleChangedListener onScaleChangedListener = new OnScaleChangedListener() {
        @Override
        public void onScaleChange(float scaleFactor, float focusX, float focusY) {
            if (ivLotImage.getScale() > ivLotImage.getMinimumScale()) {
                if (ivLotImage.getTag().toString().equalsIgnoreCase("noZoom")) {
                    ivLotImage.setTag("zoom");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLotImageZoom.setImageResource(R.drawable.image_scale_off);
                        }
                    });
                }
            } else {
                if (ivLotImage.getTag().toString().equalsIgnoreCase("zoom")) {
                    ivLotImage.setTag("noZoom");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLotImageZoom.setImageResource(R.drawable.image_scale);
                        }
                    });
                }
            }
        }
    };
    /**
     * Opens the matching list on message 32, through the same showMatchingList used by taps on the
     * matching section.
     */
    private Handler mHandlerForMatchingLot = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 32) {
                showMatchingList();
            }
            return false;
        }
    });

    /**
     * Only prepares views and reads extras; no data is requested here. The loads start in
     * startAfterAnimation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because prefs and artworkValueInteractor are used by later
        // calls.
        KTP.INSTANCE.openScopes("server scope").inject(this);

        setContentView(R.layout.layout_lot_detail);
        ExtensionsKt.setTranslucentStatusBar(this);

        View rlLotDetail = findViewById(R.id.rl_lot_detail);
        InsetsKt.addSystemTopPadding(rlLotDetail, rlLotDetail);

        // Dialogs and screen switches all go through this host reference, and the cast assumes the
        // parent activity is an ActivityTracer.
        mActivityTracer = (ActivityTracer) getParent();

        rlNotice = findViewById(R.id.lot_detail_notice_layout);
        RelativeLayout rlProgressDial = findViewById(R.id.lot_detail_progress_dial);
        rlProgressDial.setOnClickListener(this);
        rlProgressDial.setVisibility(View.GONE);
        mProgressDial = new ProgressDial(rlProgressDial
                , 1000
                , 200);
        // Keeps the dial's pending set non-empty from creation, and the first periodic check is
        // started right away with 0.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);


        Intent in = getIntent();
        // Both ids default to -1 when the Intent lacks them.
        mAuctionIndex = in.getIntExtra("auctionIndex", -1);
        mLotIndex = in.getIntExtra("lotIndex", -1);

        ivLike = findViewById(R.id.lot_detail_iv_follow_artist);
        ivHeartAnim = findViewById(R.id.lot_detail_iv_like_anim);
        ivFollowWork = findViewById(R.id.lot_detail_iv_follow_work);
        tvBuySimilar = findViewById(R.id.lot_detail_tv_buy_similar);
        tvBuySimilar.setOnClickListener(this);
        flSimilarArtworksDialog = findViewById(R.id.flSimilarArtworksDialog);
        ivSimilarArtworks = findViewById(R.id.ivSimilarArtworks);
        flSimilarArtworksDialog.setOnClickListener(this);

        // The extra is read once to test for null. A missing extra becomes NONE, so later
        // comparisons never meet null.
        if(in.getSerializableExtra("EXTRA_ESTIMATE_STATUS") != null) {
            estimateStatus = (LiveArtEstimateStatus) in.getSerializableExtra("EXTRA_ESTIMATE_STATUS");
        }else {
            estimateStatus = LiveArtEstimateStatus.NONE;
        }

        initExpandAnalytics();

        mLogMsg.e("trace: LotDetail/onCreate()");
    }

    /**
     * Looks up the analytics views and hides both cards until getExpandAnalyticsInfo decides which
     * one, if any, to show. Only the card itself receives clicks.
     */
    private void initExpandAnalytics() {
        clExpandAnalyticsEmptyState = findViewById(R.id.cl_lot_detail_expand_analytics_empty_state);
        clExpandAnalytics = findViewById(R.id.cl_lot_detail_expand_analytics);
        TextView tvExpandAnalytics = findViewById(R.id.tv_lot_detail_expand_analytics);
        TextView tvEstimatedValueLabel = findViewById(R.id.tv_lot_detail_estimated_value_label);
        tvEstimatedValue = findViewById(R.id.tv_lot_detail_estimated_value);
        ivIncreasePrice = findViewById(R.id.iv_lot_detail_increase_price);
        tvIncreasePrice = findViewById(R.id.tv_lot_detail_increase_price);
        clExpandAnalytics.setOnClickListener(this);
        clExpandAnalytics.setVisibility(View.GONE);
        clExpandAnalyticsEmptyState.setVisibility(View.GONE);
    }


    /**
     * Used when the host reuses this screen for a different lot. The ids are replaced first
     * because every request in startAfterAnimation reads them.
     */
    public void tabReload(int auctionIndex, int lotIndex) {
        mAuctionIndex = auctionIndex;
        mLotIndex = lotIndex;
        startAfterAnimation();
    }

    // Reloads only when the given auction is the one shown here.
    public void tabReload(int nAuctionIndex) {
        if (mAuctionIndex != nAuctionIndex) {
            return;
        }
        startAfterAnimation();
    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();
        mLogMsg.e("trace: LotDetailActivity/startAfterAnimation()");
        retryInternetCheckCount = 0;

        getAuction();
        getLot();
        getMatchingLot();
        getExpandAnalyticsInfo();
    }


    /**
     * Every request method here follows one order: add its progress bit, restart the dial's
     * periodic check, then send the REST call with the Handler that will remove that bit. The
     * Handler passed in picks the path, so getAuction and getAuctionToRefresh differ only in it.
     */
    private void getAuction() {
        mProgressDial.addFlag(BIT_AUCTION);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuction(mApiHandlerForAuction, mAuctionIndex);
    }

    private void getAuctionToRefresh() {
        mProgressDial.addFlag(BIT_AUCTION);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getAuction(mApiHandlerForAuctionToRefresh, mAuctionIndex);
    }

    private void getLot() {
        mProgressDial.addFlag(BIT_LOT);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getLot(mApiHandlerForLot, mAuctionIndex, mLotIndex);
    }

    /**
     * Called from the auction refresh handler when the live-cast status did not change.
     */
    private void getLotToRefresh() {
        mProgressDial.addFlag(BIT_LOT);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getLot(mApiHandlerForLotToRefresh, mAuctionIndex, mLotIndex);
    }

    /**
     * Keyed by the lot id alone, unlike getLot, which also sends the auction id.
     */
    private void getMatchingLot() {
        mProgressDial.addFlag(BIT_MATCHING_LOTS);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getMatchingLots(mApiHandlerForMatchingLot, mLotIndex);
    }

    /**
     * Any first-load failure lands here. While a dialog is up, later failures are ignored until
     * the dialog's answer clears the flag.
     */
    private void showRetryDialog() {
        if (!mbShowingRetryDialog) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void getExpandAnalyticsInfo() {
        disposable.add(artworkValueInteractor.getArtworkExpandAnalytics(mLotIndex).subscribe(
                response -> {
                    if (response.getData() != null && response.getData().getLaaArtwork() != null) {
                        shopifyIds = response.getData().getLaaArtwork().getShopifyIds();
                        // Signed-in users need a multipass token before the button is enabled, so
                        // enabling waits for getMultipassToken. Signed-out users get the button
                        // whenever ids exist.
                        if (prefs.isSignIn()) {
                            getMultipassToken();
                        } else {
                            tvBuySimilar.setEnabled(shopifyIds != null && !shopifyIds.isEmpty());
                        }
                    }

                    if (response.getData() != null && response.getData().getLaaArtwork() != null && (
                            response.getData().getLaaArtwork().getCurrentEstimatedPrice() != null
                                    || (response.getData().getLaaArtwork().getCurrentEstimatedPriceLow() != null
                                    && response.getData().getLaaArtwork().getCurrentEstimatedPriceHigh() != null))) {
                        // Absent prices become -1, the sentinel composeEstimate tests for. Present
                        // ones are rounded to the nearest whole unit, so 12499.5 becomes 12500.
                        int lowPrice = response.getData().getLaaArtwork().getCurrentEstimatedPriceLow() != null ? (int) Math.round(response.getData().getLaaArtwork().getCurrentEstimatedPriceLow()) : -1;
                        int highPrice = response.getData().getLaaArtwork().getCurrentEstimatedPriceHigh() != null ? (int) Math.round(response.getData().getLaaArtwork().getCurrentEstimatedPriceHigh()) : -1;
                        int currentPrice = response.getData().getLaaArtwork().getCurrentEstimatedPrice() != null ? (int) Math.round(response.getData().getLaaArtwork().getCurrentEstimatedPrice()) : -1;
                        String estimate = composeEstimate(false, lowPrice, highPrice, currentPrice);
                        tvEstimatedValue.setText(estimate);
                        Double twelveMoChange = response.getData().getLaaArtwork().getPriceMomentum12mo();
                        Double twentyFourMoChange = response.getData().getLaaArtwork().getPriceMomentum24mo();
                        // The arrow icon and the text colour follow the same boolean, so an up
                        // arrow is always green and a down arrow always red.
                        boolean estimateIncreased = estimateIncreased(twelveMoChange, twentyFourMoChange);
                        int resId = estimateIncreased ? R.drawable.ic_increase_estimate : R.drawable.ic_decrease_estimate;
                        ivIncreasePrice.setImageResource(resId);
                        String estimateChange = composeEstimateChanges(twelveMoChange, twentyFourMoChange);
                        tvIncreasePrice.setText(estimateChange);
                        int colorId = estimateIncreased ? R.color.islamic_green : R.color.coral_red;
                        tvIncreasePrice.setTextColor(getColor(colorId));
                        clExpandAnalytics.setVisibility(View.VISIBLE);
                        clExpandAnalyticsEmptyState.setVisibility(View.GONE);
                        artworkId = response.getData().getLaaArtwork().getId();
                        // An artist without a model version falls back to "2.2", and that value is
                        // passed to the statistics screen on tap.
                        if (response.getData().getLaaArtwork().getArtist().getModelVersion() != null) {
                            modelVersion = response.getData().getLaaArtwork().getArtist().getModelVersion();
                        } else {
                            modelVersion = "2.2";
                        }

                    } else {
                        clExpandAnalytics.setVisibility(View.GONE);
                        // Only lots flagged AVAILABLE show the empty-state card; for other
                        // statuses the whole analytics area stays hidden.
                        if(estimateStatus == LiveArtEstimateStatus.AVAILABLE)
                        clExpandAnalyticsEmptyState.setVisibility(View.VISIBLE);
                    }
                },
                error -> {
                    clExpandAnalytics.setVisibility(View.GONE);
                    if(estimateStatus == LiveArtEstimateStatus.AVAILABLE)
                    clExpandAnalyticsEmptyState.setVisibility(View.VISIBLE);
                }
        ));
    }

    /**
     * Prefers a range. With low 12000 and high 18000 it returns "$" and both numbers, grouped by
     * addDigitsGroupSeparator and joined by " - ". With only a current price of 15000 it returns
     * that single value, and with all three at -1 it returns "-".
     */
    private String composeEstimate(boolean isUsd, int lowPrice, int highPrice, int currentPrice) {
        String estimate;

        if (lowPrice != -1 && highPrice != -1) {
            estimate = "$" + ExtensionsKt.addDigitsGroupSeparator(lowPrice) + " - " + ExtensionsKt.addDigitsGroupSeparator(highPrice);
        } else if (currentPrice != -1) {
            estimate = "$" + ExtensionsKt.addDigitsGroupSeparator(currentPrice);
        } else {
            estimate = "-";
        }
        return estimate;
    }

    /**
     * The 12-month change wins whenever present, and the 24-month change is used only when the
     * 12-month one is null. With both null the result is true, and zero counts as an increase. For
     * example, 12mo null and 24mo -0.031 gives false.
     */
    private boolean estimateIncreased(Double twelveMoChange, Double twentyFourMoChange) {
        boolean estimateIncreased = true;
        if(twelveMoChange == null && twentyFourMoChange == null)
            return estimateIncreased;

        if(twelveMoChange != null) {
            if(twelveMoChange >= 0) {
                estimateIncreased = true;
            }else {
                estimateIncreased = false;
            }
        }else {
            if(twentyFourMoChange >= 0) {
                estimateIncreased = true;
            }else {
                estimateIncreased = false;
            }
        }



        return estimateIncreased;
    }

    /**
     * Turns a fraction into a one-decimal percentage with the same precedence: 0.1234 gives "12.3"
     * and -0.05 gives "-5.0", each followed by the last-year string. With both null it shows
     * "0.0". String.format uses the default locale, so the decimal mark can be a comma.
     */
    private String composeEstimateChanges(Double twelveMoChange, Double twentyFourMoChange) {
        String estimateChange;
        if(twelveMoChange != null) {
            estimateChange = String.format("%.1f", twelveMoChange * 100)+getString(R.string.lot_detail_last_year);
        } else if(twentyFourMoChange != null) {
            estimateChange = String.format("%.1f", twentyFourMoChange * 100)+getString(R.string.lot_detail_last_year);
        }else {
            estimateChange = String.format("%.1f", 0.0)+getString(R.string.lot_detail_last_year);
        }
        return estimateChange;
    }

    @SuppressLint("CheckResult")
    private void getMultipassToken() {
        if (shopifyIds == null || shopifyIds.isEmpty()) return;
        disposable.add(artworkValueInteractor.getMultipassToken(shopifyIds).subscribe(
                response -> {
                    if (response.getData() != null && response.getData().getMultipassToken() != null) {
                        multipassToken = response.getData().getMultipassToken();
                        tvBuySimilar.setEnabled(multipassToken != null && !multipassToken.isEmpty());
                    }
                },
                e -> {
                }
        ));
    }

    /**
     * Re-sends only the first-load requests that have not yet succeeded, so a partial failure does
     * not refetch objects already stored.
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
     * Follow actions send push preferences alongside the follow request. This reply only affects
     * the BIT_PUSH flag and error notices.
     */
    private void setPushNotifications(Handler handler, boolean bWork, boolean bArtist, boolean bOther) {
        mProgressDial.addFlag(BIT_PUSH);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.setPushNotifications(handler, bWork, bArtist, bOther);
    }

    /**
     * Adding and removing an artist share BIT_FAVORITE_ARTISTS and the same reply Handler, which
     * tells them apart by arg1.
     */
    private void addFavoriteArtist(Handler handler, int nAuctionId, int nArtistId,
                                   String strArtistName, String strCountryNameOfArtist) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.addFavoriteArtist(handler, nAuctionId, nArtistId, strArtistName, strCountryNameOfArtist);
    }

    private void removeFavoriteArtist(Handler handler, int nAuctionId, int nArtistId,
                                      String strArtistName, String strCountryNameOfArtist) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.removeFavoriteArtist(handler, nAuctionId, nArtistId, strArtistName, strCountryNameOfArtist);
    }

    /**
     * The watch request carries the auction house name from mAuction. The watch button's listener
     * is only set in onCreateAfterApiCall, after mAuction has loaded.
     */
    private void addFavoriteWork(Handler handler, int nAuctionId, int nLotId, int nArtistId,
                                 String strArtistName, String strVendor, String strLotNumber, String strCountryNameOfArtist) {
        mProgressDial.addFlag(BIT_FAVORITE_WORKS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.addFavoriteWork(handler, nAuctionId, nLotId, nArtistId, strArtistName, strVendor, strLotNumber, strCountryNameOfArtist);
    }

    private void removeFavoriteWork(Handler handler, int nAuctionId, int nLotId, int nArtistId,
                                    String strArtistName, String strVendor, String strLotNumber, String strCountryNameOfArtist) {
        mProgressDial.addFlag(BIT_FAVORITE_WORKS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.removeFavoriteWork(handler, nAuctionId, nLotId, nArtistId, strArtistName, strVendor, strLotNumber, strCountryNameOfArtist);
    }

    /**
     * This overload asks the server. The no-argument isInFavoriteWorks below only returns the
     * cached flag.
     */
    private void isInFavoriteWorks(Handler handler, int nLotId) {
        mProgressDial.addFlag(BIT_IS_FAVORITE_WORK);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.isInFavoriteWorks(handler, nLotId);
    }

    private void isInFavoriteArtists(Handler handler, int nUid) {
        mProgressDial.addFlag(BIT_IS_FAVORITE_ARTIST);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.isInFavoriteArtists(handler, nUid);
    }

    /**
     * Debounced through mCheckNoInternetNotice, so a burst of failed replies shows a single
     * notice.
     */
    private void showNoInternetNotice() {
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     * Gate for onCreateAfterApiCall. It is true only after auction, lot and matching lots have
     * each succeeded, whatever order the replies arrive in.
     */
    private boolean isApiCallsFinished() {
        return mbAuctionLoaded && mbLotLoaded && mbMatchingLotLoaded;
    }

    @Override
    public void onCreateAfterApiCall() {
        mProgressDial.removeFlag(BIT_CREATED);

        ImageView ivBack = findViewById(R.id.lot_detail_top_info_iv_back);
        RelativeLayout rlDetail = findViewById(R.id.lot_detail_top_info_rl_detail);
        TextView tvAuctionName = findViewById(R.id.lot_detail_top_info_tv_name);
        TextView tvAuctionHouseName = findViewById(R.id.lot_detail_top_info_tv_vendor);
        if (TextUtils.isEmpty(mAuction.getAuctionName())) {
            tvAuctionName.setVisibility(View.GONE);
        } else {
            tvAuctionName.setText(mAuction.getAuctionName());
            tvAuctionName.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mAuction.getAuctionHouseName())) {
            tvAuctionHouseName.setVisibility(View.GONE);
        } else {

            // The begin date is shifted from the host city's time zone to the device's before
            // formatting. A parse failure only logs and leaves the date suffix empty.
            String beginTimeUpdated = AppUtils.INSTANCE.convertTimeAccordingToCurrentTimezone(mAuction.getBeginDateOfAuction(), mAuction.getTimeZoneOfHostCity());
            Long mAuctionMonth = null;
            try {
                mAuctionMonth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTimeUpdated).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String strDate;
            if (mAuctionMonth != null) {
                // Month names follow the default locale, because no Locale is passed to the
                // formatter.
                strDate = new SimpleDateFormat("dd MMM yyyy").format(mAuctionMonth);
            } else
                strDate = "";
            if (strDate.isEmpty()) {
                strDate = "";
            } else {
                strDate = ", " + strDate;
            }

            // With an online sale type, the city is optional (isShowLocCity) and the type follows
            // the house name or city. Without one, the city is always included. Any date is
            // appended last with its own leading comma.
            if (!TextUtils.isEmpty(mAuction.getOnlineSaleType())) {
                if (mAuction.isShowLocCity()) {
                    tvAuctionHouseName.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getHostCityName() + ", " + mAuction.getOnlineSaleType() + strDate);
                } else {
                    tvAuctionHouseName.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getOnlineSaleType() + strDate);
                }
            } else {
                tvAuctionHouseName.setText(mAuction.getAuctionHouseName() + ", " + mAuction.getHostCityName() + strDate);
            }
            tvAuctionHouseName.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener(this);
        rlDetail.setOnClickListener(this);
        // The auction-info link is hidden when isTimeBeforeExactData reports that the begin time,
        // read in the host time zone, is earlier than the fixed cutoff passed in.
        if (AppUtils.INSTANCE.isTimeBeforeExactData(mAuction.getBeginDateOfAuction(), mAuction.getTimeZoneOfHostCity(), 1585872000337L)) {
            rlDetail.setVisibility(View.GONE);
        } else {
            rlDetail.setVisibility(View.VISIBLE);
        }

        RelativeLayout rlImage = findViewById(R.id.lot_detail_rl_img);
        ivLotImage = findViewById(R.id.lot_detail_pv);
        ivLotImageZoom = findViewById(R.id.lot_detail_iv_zoom);
        // The tag must be set before the listeners are attached, because onScaleChangedListener
        // calls toString on it.
        ivLotImage.setTag("noZoom");
        ivLotImage.setOnDoubleTapListener(onDoubleTapListener);
        ivLotImage.setOnScaleChangeListener(onScaleChangedListener);
        ivLotImageZoom.setOnClickListener(this);

        // The main image is loaded from the L600 URL and resized toward a 250 dp square target. A
        // failed load shows the noimage drawable.
        PicassoTransformationsForNews mTransformation = new PicassoTransformationsForNews();
        mTransformation.setTargetSize(Util.dp2px(this, 250), Util.dp2px(this, 250));
        Picasso.with(this).load(mLot.getLotImageUrlReplaceByL600())
                .error(R.drawable.noimage).transform(mTransformation.resizeCustomTransformation).into(ivLotImage);

        popupMenu = findViewById(R.id.lot_detail_iv_more_menu);
        popupMenu.setOnClickListener(this);

        if (mLot.getArtistIndex() > 0) { //是否如果有aritst，心型在下面就显示，否则隐藏
            ivLike.setOnClickListener(this);
            updateHeartImageButton(); //在这上面居然有isInFavoriteArtists();  这个是决定图标是红色还是红色还是白色
            ivLike.setVisibility(View.VISIBLE);
            // The icon is first drawn from the cached flag, then corrected when the server reply
            // reaches mApiHandlerIsInFavoriteArtists.
            isInFavoriteArtists(mApiHandlerIsInFavoriteArtists, mLot.getArtistIndex());
        } else {
            ivLike.setVisibility(View.GONE);
        }

        ivFollowWork.setOnClickListener(this);
        ivFollowWork.setVisibility(View.VISIBLE);
        updateNotifyImageButton();
        // The watch icon follows the same two-step pattern, but unlike the heart it is shown for
        // every lot.
        isInFavoriteWorks(mApiHandlerIsInFavoriteWorks, mLotIndex);

        TextView tvLot = findViewById(R.id.lot_detail_tv_lot);
        TextView tvArtist = findViewById(R.id.lot_detail_tv_artist);
        TextView tvNationality = findViewById(R.id.lot_detail_tv_year);
        TextView tvName = findViewById(R.id.lot_detail_tv_name);
        if (TextUtils.isEmpty(mLot.getSaleLotNumber())) {
            tvLot.setVisibility(View.GONE);
        } else {
            tvLot.setText("LOT. " + mLot.getSaleLotNumber());
            tvLot.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mLot.getArtistName())) {
            tvArtist.setVisibility(View.GONE);
        } else {
            tvArtist.setText(mLot.getArtistName());
            tvArtist.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mLot.getNationalityAndBirthDeathYearOfArtist())) {
            tvNationality.setVisibility(View.GONE);
        } else {
            tvNationality.setText(Html.fromHtml(mLot.getNationalityAndBirthDeathYearOfArtist()));
            tvNationality.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(mLot.getWorkTitle())) {
            tvName.setVisibility(View.GONE);
        } else {
            // Titles arrive as HTML. After the markup is stripped, any "☓" becomes "×", the same
            // cleanup used for the review block, sharing and analytics.
            tvName.setText(Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
            tvName.setVisibility(View.VISIBLE);
        }

        //----------- matching lot setting
        ViewGroup llMatching = findViewById(R.id.lot_detail_ll_matching);
        llMatching.setOnClickListener(this);
        // The label uses the server's count, not mMatchingLots.size(). A count of 1 gives "1
        // Matching lot", 3 gives "3 Matching lots", and 0 hides the section entirely.
        int nMatchingLotCnts = mLot.getMatchingLotsCount();
        if (nMatchingLotCnts == 0) {
            llMatching.setVisibility(View.GONE);
        } else {
            TextView tvMatching = findViewById(R.id.lot_detail_tv_matching);
            TextView tvMore = findViewById(R.id.lot_detail_tv_more);
            if (nMatchingLotCnts > 1) {
                tvMatching.setText(nMatchingLotCnts + " Matching lots");
            } else {
                tvMatching.setText(nMatchingLotCnts + " Matching lot");
            }
            HorizontalScrollView hsvMatching = findViewById(R.id.lot_detail_hsv_matching_lots);
            LinearLayout llMatchingLots = findViewById(R.id.lot_detail_ll_matching_lots);
            // Old thumbnails are removed first, because this method runs again on every reload.
            llMatchingLots.removeAllViews();
            hsvMatching.setVisibility(View.VISIBLE);

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            LinearLayout pictureItem;
            ImageView ivPicture;
            TextView tvGalleryTitle;
            // A lot with a gallery title gets a leading gallery thumbnail tagged with mLot itself.
            // Tapping it opens the gallery URL, because onClick checks the tagged lot's gallery
            // title.
            if (mLot.getGalleryTitle().length() != 0) {
                pictureItem = (LinearLayout) inflater.inflate(R.layout.auction_picture_item, null);
                ivPicture = pictureItem.findViewById(R.id.auction_picture_item_iv);
                tvGalleryTitle = pictureItem.findViewById(R.id.auction_picture_item_tv);
                tvGalleryTitle.setVisibility(View.GONE);

                PicassoTransformationsForNews mPicassoTransformationsForNews = new PicassoTransformationsForNews();
                mPicassoTransformationsForNews.setTargetSize(Util.dp2px(this, 80), Util.dp2px(this, 80));
                Picasso.with(this).load(mLot.getGalleryImageUrlUsingAtDetail())
                        .transform(mPicassoTransformationsForNews.resizeCustomTransformation).into(ivPicture);

                //-------ganalytics
                AnalyticsLog.getInstance().showGallery("lot detail", mLot.getGalleryIndex(), mLot.getIndex());

                pictureItem.setTag(mLot);
                pictureItem.setOnClickListener(this);
                llMatchingLots.addView(pictureItem);
            }
            // Each matching lot becomes a tagged thumbnail. Only lots without a gallery title get
            // the house-name caption and the L160 image at 60 dp height; ones with a title are
            // added with neither.
            for (LotObject lot : mMatchingLots) {
                pictureItem = (LinearLayout) inflater.inflate(R.layout.auction_picture_item, null);
                ivPicture = pictureItem.findViewById(R.id.auction_picture_item_iv);
                tvGalleryTitle = pictureItem.findViewById(R.id.auction_picture_item_tv);
                if (!TextUtils.isEmpty(lot.getGalleryTitle())) {
                } else {
                    if (lot.getAuctionHouseName().length() != 0) {
                        tvGalleryTitle.setText(lot.getAuctionHouseName());
                        tvGalleryTitle.setVisibility(View.VISIBLE);
                    }
                    PicassoTransformations.getInstance();
                    PicassoTransformations.setTargetHeight(Util.dp2px(this, 60));
                    PicassoTransformations.getInstance();
                    Picasso.with(this).load(lot.getLotImageUrlReplaceByL160())
                            .transform(PicassoTransformations.resizeTransformation).into(ivPicture);
                }

                pictureItem.setTag(lot);
                pictureItem.setOnClickListener(this);
                llMatchingLots.addView(pictureItem);
            }
            llMatching.setVisibility(View.VISIBLE);
        }
        ScrollView svLotDetail = findViewById(R.id.lot_detail_sv);
        // Scrolls back to the top, so a reload for another lot does not keep the previous scroll
        // position.
        svLotDetail.scrollTo(0, 0);

        // onResume calls both again, so they must rebuild their views from mLot and the current
        // settings alone.
        setPriceView();
        setEstimationView();

        //---------------------------------------------- review
        {
            TextView tvLot4Review = findViewById(R.id.lot_detail_review_tv_lot);
            TextView tvArtist4Review = findViewById(R.id.lot_detail_review_tv_artist);
            TextView tvNationality4Review = findViewById(R.id.lot_detail_review_tv_year);
            TextView tvName4Review = findViewById(R.id.lot_detail_review_tv_name);
            TextView tvSigned = findViewById(R.id.lot_detail_review_tv_signed);
            TextView tvMedium = findViewById(R.id.lot_detail_review_tv_medium);
            TextView tvSize = findViewById(R.id.lot_detail_review_tv_size);
            TextView tvYearExecuted = findViewById(R.id.lot_detail_review_tv_year_executed);
            LinearLayout llProvenance = findViewById(R.id.lot_detail_ll_provenance);
            TextView tvProvenanceTitle = findViewById(R.id.lot_detail_tv_provenance_txt);
            TextView tvProvenance = findViewById(R.id.lot_detail_tv_provenance);
            LinearLayout llExhibition = findViewById(R.id.lot_detail_ll_exhibition);
            TextView tvExhibitionTitle = findViewById(R.id.lot_detail_tv_exhibition_txt);
            TextView tvExhibition = findViewById(R.id.lot_detail_tv_exhibition);
            LinearLayout llLiterature = findViewById(R.id.lot_detail_ll_literature);
            TextView tvLiteratureTitle = findViewById(R.id.lot_detail_tv_literature_txt);
            TextView tvLiterature = findViewById(R.id.lot_detail_tv_literature);
            LinearLayout llConditionReport = findViewById(R.id.lot_detail_ll_condition_report);
            TextView tvConditionReportTitle = findViewById(R.id.lot_detail_tv_condition_report_txt);
            TextView tvConditionReport = findViewById(R.id.lot_detail_tv_condition_report);
            LinearLayout llOtherDetailReport = findViewById(R.id.lot_detail_ll_other_description_report);
            TextView tvOtherDetailReportTitle = findViewById(R.id.lot_detail_tv_other_description_report_txt);
            TextView tvOtherDetailReport = findViewById(R.id.lot_detail_tv_other_description_report);

            // The review block repeats lot number, artist, nationality and title in a second
            // layout. Here the nationality is set as plain text, while the top section parses it
            // as HTML.
            if (TextUtils.isEmpty(mLot.getSaleLotNumber())) {
                tvLot4Review.setVisibility(View.GONE);
            } else {
                tvLot4Review.setText("LOT. " + mLot.getSaleLotNumber());
                tvLot4Review.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + mLot.getSaleLotNumber());
            }

            if (TextUtils.isEmpty(mLot.getArtistName())) {
                tvArtist4Review.setVisibility(View.GONE);
            } else {
                tvArtist4Review.setText(mLot.getArtistName());
                tvArtist4Review.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + mLot.getArtistName());
            }

            if (TextUtils.isEmpty(mLot.getNationalityAndBirthDeathYearOfArtist())) {
                tvNationality4Review.setVisibility(View.GONE);
            } else {
                tvNationality4Review.setText(mLot.getNationalityAndBirthDeathYearOfArtist());
                tvNationality4Review.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + mLot.getNationalityAndBirthDeathYearOfArtist());
            }

            if (TextUtils.isEmpty(mLot.getWorkTitle())) {
                tvName4Review.setVisibility(View.GONE);
            } else {
                tvName4Review.setText(Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
                tvName4Review.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
            }

            if (TextUtils.isEmpty(mLot.getArtistSigned())) {
                tvSigned.setVisibility(View.GONE);
            } else {
                tvSigned.setText(Util.convTxt(mLot.getArtistSigned()));
                tvSigned.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + mLot.getArtistSigned());
            }

            // Medium, size and year are never shown in their own views. Each non-empty value,
            // after Util.convTxt, plus a newline is gathered, and they are joined with the other
            // description into tvYearExecuted. For medium "Oil on canvas", size "50 ☓ 60 cm" and
            // nothing else, the text is the medium, a newline, the size with "×", and a newline.
            String strMedium;
            if (TextUtils.isEmpty(mLot.getMedium())) {
                strMedium = "";
                tvMedium.setVisibility(View.GONE);
            } else {
                strMedium = Util.convTxt(mLot.getMedium()) + "\n";
                tvMedium.setVisibility(View.GONE);
            }

            String strSize;
            if (TextUtils.isEmpty(mLot.getWorkSize())) {
                strSize = "";
                tvSize.setVisibility(View.GONE);
            } else {
                strSize = Util.convTxt(mLot.getWorkSize().replace("☓", "×")) + "\n";
                tvSize.setVisibility(View.GONE);
                mLogMsg.d("test: " + Util.convTxt(mLot.getWorkSize().replace("☓", "×")));
            }

            String strYearExecuted;
            if (TextUtils.isEmpty(mLot.getYearExecuted())) {
                strYearExecuted = "";
                tvYearExecuted.setVisibility(View.GONE);
            } else {
                strYearExecuted = mLot.getYearExecuted() + "\n";
                tvYearExecuted.setVisibility(View.GONE);
                mLogMsg.d("test: " + mLot.getYearExecuted());
            }

            String strOtherDescription;
            if (TextUtils.isEmpty(mLot.getOtherDescription())) {
                strOtherDescription = "";
                // The other-description block stays hidden in both branches. Its text reaches the
                // user only through the combined tvYearExecuted text.
                llOtherDetailReport.setVisibility(View.GONE);
            } else {
                strOtherDescription = Util.convTxt(mLot.getOtherDescription());
                llOtherDetailReport.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(strMedium) ||
                    !TextUtils.isEmpty(strSize) ||
                    !TextUtils.isEmpty(strYearExecuted) ||
                    !TextUtils.isEmpty(strOtherDescription)) {
                // If all four parts are empty, tvYearExecuted keeps the GONE set by the year
                // branch.
                tvYearExecuted.setText(strMedium + strSize + strYearExecuted + strOtherDescription);
                tvYearExecuted.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mLot.getProvenance())) {
                llProvenance.setVisibility(View.GONE);
            } else {
                // Provenance is rendered as HTML, while exhibition, literature and condition
                // report go through Util.convTxt.
                tvProvenance.setText(Html.fromHtml(mLot.getProvenance()));
                llProvenance.setVisibility(View.VISIBLE);
                mLogMsg.d("test: " + Util.convTxt(mLot.getProvenance()));
            }

            if (TextUtils.isEmpty(mLot.getExhibited())) {
                llExhibition.setVisibility(View.GONE);
            } else {
                tvExhibition.setText(Util.convTxt(mLot.getExhibited()));
                llExhibition.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mLot.getLiterature())) {
                llLiterature.setVisibility(View.GONE);
            } else {
                tvLiterature.setText(Util.convTxt(mLot.getLiterature()));
                llLiterature.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mLot.getConditionReport())) {
                llConditionReport.setVisibility(View.GONE);
            } else {
                tvConditionReport.setText(Util.convTxt(mLot.getConditionReport()));
                llConditionReport.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mLot.getOtherDescription())) {
                llOtherDetailReport.setVisibility(View.GONE);
            } else {
                tvOtherDetailReport.setText(Util.convTxt(mLot.getOtherDescription()));
                llOtherDetailReport.setVisibility(View.GONE);
            }
        }

        RelativeLayout rlView = findViewById(R.id.lot_detail_rl_view);
        rlView.setVisibility(View.VISIBLE); // このviewが完了すれば、表示する

        super.onCreateAfterApiCall();
    }

    /**
     * Fills the price area from the lot's bid status index and estimate currency. Without an
     * estimate currency the whole area is hidden. Otherwise a CurrencyInfoHelper built from the
     * lot prices and the settings currency formats every amount, and a converted line appears only
     * when the two currency codes differ.
     */
    private void setPriceView() {
        ViewGroup llPriceLayout = findViewById(R.id.lot_detail_ll_price_layout);
        ViewGroup rlRateBar = findViewById(R.id.lot_detail_rate_item_rl_bar);
        ViewGroup llPriceInfo = findViewById(R.id.lot_detail_ll_price_info);
        ImageView ivCurrency = findViewById(R.id.lot_detail_iv_price_currency);
        TextView tvHammer = findViewById(R.id.lot_detail_tv_hammer);
        TextView tvPrice = findViewById(R.id.lot_detail_tv_price);
        TextView tvPriceCurrency = findViewById(R.id.lot_detail_tv_price_currency);
        RelativeLayout rlStatus = findViewById(R.id.lot_detail_rl_status);
        TextView tvStatus = findViewById(R.id.lot_detail_tv_status);

        llPriceLayout.setOnClickListener(this);

        tvHammer.setText(Config.getInstance().getPriceTypeName());
        // mLot.getStatusBid() is dereferenced directly. Its index picks one of three layouts
        // below, and index 0 finally hides status and price info whichever branch ran.
        int statusBid = mLot.getStatusBid().getStatusIndex();

        if (TextUtils.isEmpty(mLot.getCurrencyCodeOfLowestEstimatedPrice())) {
            llPriceInfo.setVisibility(View.GONE);
            rlRateBar.setVisibility(View.GONE);
            tvHammer.setVisibility(View.GONE);
            ivCurrency.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvPriceCurrency.setVisibility(View.GONE);
            rlStatus.setVisibility(View.GONE);
        } else {
            CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(mLot.getCurrencyCodeOfLowestEstimatedPrice()
                    , Config.getInstance().getCurrencyCodeInSettings()
                    , mLot.getLowestEstimatedPrice(), mLot.getHighestEstimatedPrice(), mLot.getSalePrice()
                    , mLot.getPremiumSalePrice(), mLot.getLowestEstimatedPriceByUsdInMatchingLots());

            // Status index 4 shows the sale price with the rate bar. Price type 0 selects the
            // plain sale price; any other value selects the premium sale price.
            if (statusBid == 4) {
                llPriceInfo.setVisibility(View.VISIBLE);
                rlRateBar.setVisibility(View.VISIBLE);
                tvHammer.setVisibility(View.VISIBLE);
                ivCurrency.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPriceCurrency.setVisibility(View.VISIBLE);
                rlStatus.setVisibility(View.GONE);

                if (Config.getInstance().getPriceType() == 0) {
                    tvPrice.setText(currencyInfoHelper.getStringSalePrice(0));
                    if (currencyInfoHelper.isSameCurrencyCode()) {
                        tvPriceCurrency.setVisibility(View.GONE);
                    } else {
                        tvPriceCurrency.setText(currencyInfoHelper.getStringExchangedSalePrice(0));
                        tvPriceCurrency.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvPrice.setText(currencyInfoHelper.getStringPremiumSalePrice(0));
                    if (currencyInfoHelper.isSameCurrencyCode()) {
                        tvPriceCurrency.setVisibility(View.GONE);
                    } else {
                        tvPriceCurrency.setText(currencyInfoHelper.getStringExchangedPremiumSalePrice(0));
                        tvPriceCurrency.setVisibility(View.VISIBLE);
                    }
                }

                TextView tvRateBar = findViewById(R.id.lot_detail_rate_item_tv_bar);
                TextView tvRateBar1 = findViewById(R.id.lot_detail_rate_item_rate_bar1);
                TextView tvRateBar2 = findViewById(R.id.lot_detail_rate_item_rate_bar2);
                TextView tvRateLow = findViewById(R.id.lot_detail_rate_item_rate_tv_low);
                TextView tvRateHigh = findViewById(R.id.lot_detail_rate_item_rate_tv_high);
                TextView tvRate = findViewById(R.id.lot_detail_rate_item_rate_tv_rate);
                tvRateLow.setText(currencyInfoHelper.getStringLowestEstimatedPrice(2));
                tvRateHigh.setText(currencyInfoHelper.getStringHighestEstimatedPrice(2));
                // Estimate rule 3 hides the left bar contents and rule 2 the right ones.
                // INVISIBLE, not GONE, is used, so the bar keeps its layout.
                if (mLot.getRuleOfEstimatedPrices() == 3) {
                    findViewById(R.id.lot_detail_rate_item_ll_bar_contents_left).setVisibility(View.INVISIBLE);
                } else if (mLot.getRuleOfEstimatedPrices() == 2) {
                    findViewById(R.id.lot_detail_rate_item_ll_bar_contents_right).setVisibility(View.INVISIBLE);
                }

                // The rate compares the sale price with the lowest and highest estimates in the
                // lot's own currency. The bar width is the screen width from MainActivity.size_x
                // minus 90 dp.
                PreSaleLowestEstimatedRate rate = new PreSaleLowestEstimatedRate(
                        mLot.getLowestEstimatedPrice()
                        , mLot.getHighestEstimatedPrice()
                        , mLot.getSalePrice());
                if (mLot.getRuleOfEstimatedPrices() == 3) {
                    tvRate.setVisibility(View.GONE);
                } else {
                    tvRate.setTextColor(rate.getTextColor(this));
                    tvRate.setText(rate.getText());
                }
                rate.setProgressBar(this, MainActivity.size_x - Util.dp2px(this, 90)
                        , tvRateBar, tvRateBar1, tvRateBar2);
                if (rate.getColorType() == 2) {
                    findViewById(R.id.lot_detail_rate_item_rate_separator_left).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.lot_detail_rate_item_rate_separator_left).setVisibility(View.INVISIBLE);
                }
            } else if (statusBid == 2
                    || statusBid == 3
                    || statusBid == 7) {
                // Status indexes 2, 3 and 7 replace the price with a status text. For 2 and 3 it
                // is the description with only its first letter capitalised, at 28 dip; 7 keeps
                // the raw description at 16 dip and leaves the price info visible.
                llPriceInfo.setVisibility(View.GONE);
                rlRateBar.setVisibility(View.GONE);
                tvHammer.setVisibility(View.GONE);
                ivCurrency.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                tvPriceCurrency.setVisibility(View.GONE);
                rlStatus.setVisibility(View.VISIBLE);
                String description = Util.getAsOnly1stCharacterCapital(mLot.getBidStatusDescription());
                if (statusBid == 7) {
                    tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                    description = mLot.getBidStatusDescription();
                    llPriceInfo.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0f);
                }

                tvStatus.setText(description);
            } else {

                // Any other status index shows only the price info block.
                llPriceInfo.setVisibility(View.VISIBLE);
                rlRateBar.setVisibility(View.GONE);
                tvHammer.setVisibility(View.GONE);
                ivCurrency.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
                tvPriceCurrency.setVisibility(View.GONE);
                rlStatus.setVisibility(View.GONE);
            }

            // Applied after the branches, so index 0 always ends with status and price info
            // hidden.
            if (statusBid == 0) {
                findViewById(R.id.lot_detail_rl_status).setVisibility(View.GONE);
                findViewById(R.id.lot_detail_ll_price_info).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the estimate text by rule. Rule 0 shows the low–high range unless both prices are
     * -1, 1 a fixed request text, 2 an over-lowest text and 3 an up-to-highest text; any other
     * rule shows the lot's own description or nothing. Rules 0, 2 and 3 add a converted line only
     * when the currencies differ.
     */
    private void setEstimationView() {
        TextView tvEstimate = findViewById(R.id.lot_detail_tv_estimate);
        TextView tvEstimateCurrency = findViewById(R.id.lot_detail_tv_estimate_currency);
        ImageView preView = findViewById(R.id.lot_detail_iv_price_currency);

        if (TextUtils.isEmpty(mLot.getCurrencyCodeOfLowestEstimatedPrice())) {
            findViewById(R.id.lot_detail_ll_price_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lot_detail_ll_price_layout).setVisibility(View.VISIBLE);
            CurrencyInfoHelper currencyInfoHelper = new CurrencyInfoHelper(mLot.getCurrencyCodeOfLowestEstimatedPrice()
                    , Config.getInstance().getCurrencyCodeInSettings()
                    , mLot.getLowestEstimatedPrice(), mLot.getHighestEstimatedPrice(), mLot.getSalePrice()
                    , mLot.getPremiumSalePrice(), mLot.getLowestEstimatedPriceByUsdInMatchingLots());

            int nRule = mLot.getRuleOfEstimatedPrices();
            if (nRule == 0) {
                if (mLot.getLowestEstimatedPrice() == -1
                        && mLot.getHighestEstimatedPrice() == -1) {
                    tvEstimate.setVisibility(View.GONE);
                    tvEstimateCurrency.setVisibility(View.GONE);
                } else {
                    tvEstimate.setText(currencyInfoHelper.getStringLowestAndHighestEstimatedPrice(0));
                    tvEstimate.setVisibility(View.VISIBLE);
                    if (currencyInfoHelper.isSameCurrencyCode()) {
                        tvEstimateCurrency.setVisibility(View.GONE);
                    } else {
                        tvEstimateCurrency.setText(currencyInfoHelper.getStringLowestAndHighestEstimatedAndExchangedPrice(0));
                        tvEstimateCurrency.setVisibility(View.VISIBLE);
                    }
                }
            } else if (nRule == 1) {
                tvEstimate.setText("Estimate Upon Request");
                tvEstimate.setVisibility(View.VISIBLE);
                preView.setVisibility(View.VISIBLE);
                tvEstimateCurrency.setVisibility(View.GONE);
            } else if (nRule == 2) {
                tvEstimate.setText(currencyInfoHelper.getStringOverLowestEstimatedPrice());
                tvEstimate.setVisibility(View.VISIBLE);
                preView.setVisibility(View.GONE);
                if (currencyInfoHelper.isSameCurrencyCode()) {
                    tvEstimateCurrency.setVisibility(View.GONE);
                } else {
                    tvEstimateCurrency.setText(currencyInfoHelper.getStringOverLowestEstimatedAndExchangedPrice());
                    tvEstimateCurrency.setVisibility(View.VISIBLE);
                }
            } else if (nRule == 3) {
                tvEstimate.setText(currencyInfoHelper.getStringUptoHighestEstimatedPrice());
                tvEstimate.setVisibility(View.VISIBLE);
                preView.setVisibility(View.GONE);
                if (currencyInfoHelper.isSameCurrencyCode()) {
                    tvEstimateCurrency.setVisibility(View.GONE);
                } else {
                    tvEstimateCurrency.setText(currencyInfoHelper.getStringUptoHighestEstimatedAndExchangedPrice());
                    tvEstimateCurrency.setVisibility(View.VISIBLE);
                }
            } else {
                // Both callers run setPriceView first, so this hide wins over any rate bar shown
                // there for an unknown rule.
                findViewById(R.id.lot_detail_rate_item_rl_bar).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mLot.getDescriptionOfRuleOfEstimatedPrice())) {
                    tvEstimate.setText(mLot.getDescriptionOfRuleOfEstimatedPrice());
                    tvEstimate.setVisibility(View.VISIBLE);
                    preView.setVisibility(View.GONE);
                    tvEstimateCurrency.setVisibility(View.GONE);
                } else {
                    ViewGroup llPriceLayout = findViewById(R.id.lot_detail_ll_price_layout);
                    findViewById(R.id.rl_blank).setVisibility(View.GONE);
                    // With no rule description, the price layout stays visible only for non-zero
                    // status indexes.
                    if (mLot.getStatusBid().getStatusIndex() == 0) {
                        llPriceLayout.setVisibility(View.GONE);
                    } else {
                        llPriceLayout.setVisibility(View.VISIBLE);
                    }

                    tvEstimate.setText("");
                    tvEstimate.setVisibility(View.GONE);
                    preView.setVisibility(View.GONE);
                    tvEstimateCurrency.setVisibility(View.GONE);
                    findViewById(R.id.rl_blank).setVisibility(View.GONE);
                }
            }

            if (mLot.getStatusBid().getStatusIndex() == 0) {
                findViewById(R.id.lot_detail_rl_status).setVisibility(View.GONE);
                findViewById(R.id.lot_detail_ll_price_info).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the watch icon from the cached flag alone; no server call is made here.
     */
    public void updateNotifyImageButton() {
        if (isInFavoriteWorks()) {
            ivFollowWork.setImageResource(R.drawable.watchlot_btn_on);
        } else {
            ivFollowWork.setImageResource(R.drawable.watchlot_btn_off);
        }
    }

    /**
     * A followed artist gets the filled heart with every animation stopped. An unfollowed one gets
     * the outline heart and a bounce animation posted through runOnUiThread.
     */
    public void updateHeartImageButton() {
        if (isInFavoriteArtists()) {
            ivLike.setImageResource(R.drawable.heart_n);
            if (ivLike.getAnimation() != null) {
                ivLike.getAnimation().cancel();
            }
            ivLike.clearAnimation();
            stopHeartAnimation();
        } else {
            ivLike.setImageResource(R.drawable.heart_o);
            runOnUiThread(new Runnable() {
                public void run() {
                    Animation heartAnimation = AnimationUtils.loadAnimation(LotDetailActivity.this, R.anim.heart_bounce);
                    ivLike.startAnimation(heartAnimation);
                }
            });
        }
    }

    /**
     * Acts only if a timer was ever created. A cancelled Timer cannot be scheduled again, which is
     * why heartAnimation creates a new one each time.
     */
    private void stopHeartAnimation() {
        if (mHeartAnimTimer != null) {
            mHeartAnimTimer.cancel();
            isRunHeartAnimTimer = false;
            mHeartAnimCount = 0;
            ivHeartAnim.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules a Timer whose first tick comes after 2000 ms and then every 5000 ms; each tick
     * posts message 1410 so the animation runs on the main thread. Ticks land at 2 s, 7 s and 12
     * s. At the third the count is 2, which is above 1, so the timer is cancelled, but that tick
     * still posts, giving three animations in total.
     */
    private void heartAnimation() {
        if (isRunHeartAnimTimer) {
            return;
        }
        mHeartAnimTimer = new Timer();
        try {
            mHeartAnimTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        isRunHeartAnimTimer = true;
                        if (mHeartAnimCount > 1) {
                            stopHeartAnimation();
                        }
                        mHandlerAnimation.sendEmptyMessage(1410);
                        mHeartAnimCount++;
                    } catch (Exception e) {
                        stopHeartAnimation();
                    }
                }
            }, 2000, 5000);

        } catch (Exception e) {
            stopHeartAnimation();
        }

    }

    /**
     * Moves ivHeartAnim along three joined half-arcs over 2000 ms, with sine driving the sideways
     * swing and cosine the climb. With d1 = 30 dp and d2 = d3 = 20 dp, the heart reaches -2·d1 =
     * -60 dp after the first arc and -60 - 2·d2 = -100 dp after the second. It ends near -105 dp,
     * swinging right, left and right by 30, 30 and 20 dp.
     */
    private void updateHeartAnimation() {
        float dpDistanceOfShortAxis = Util.dp2px(this, 30);
        float dpDistanceOfLongAxis = Util.dp2px(this, 30);
        float dpDistanceOfShortAxisAppearDepthGauge = Util.dp2px(this, 20);
        float dpDuplicationDistanceSum1 = Util.dp2px(this, 30);
        float dpDuplicationDistanceSum2 = Util.dp2px(this, 20);
        float dpDuplicationDistanceSum3 = Util.dp2px(this, 20);

        // Three arcs: [0, 1), [1, 2) and [2, 2.24], each value is a half-turn fraction.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 2.24f);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float angle = (float) valueAnimator.getAnimatedValue();
                if (angle >= 2.0f) {
                    float angle2 = angle - 2.0f;
                    if (angle2 == 0.0f) {
                        ivHeartAnim.setTranslationX(0.0f);
                    } else {
                        ivHeartAnim.setTranslationX((float) (dpDistanceOfShortAxisAppearDepthGauge * Math.sin(angle2 * Math.PI)));
                    }
                    // The exact 0.5 case sets the value the formula gives there, since the cosine
                    // term is zero: -(2·d1 + 2·d2 + d3) = -120 dp.
                    if (angle2 == 0.5f) {
                        ivHeartAnim.setTranslationY(-(dpDuplicationDistanceSum1 * 2) - dpDuplicationDistanceSum2 * 2 - dpDuplicationDistanceSum3);
                    } else {
                        ivHeartAnim.setTranslationY((float) (dpDuplicationDistanceSum3 * Math.cos(angle2 * Math.PI)) - dpDuplicationDistanceSum1 * 2 - dpDuplicationDistanceSum2 * 2 - dpDuplicationDistanceSum3);
                    }

                    // In the third arc opacity starts at 0.2 and falls by 0.8 per unit, reaching 0
                    // at 0.25. At the end value 2.24 it is 0.2 - 0.192 = 0.008, so the heart has
                    // nearly vanished before onAnimationEnd hides it.
                    float alpha = 0.2f - angle2 * 0.8f;
                    if (alpha < 0.0f) {
                        ivHeartAnim.setAlpha(0.0f);
                    } else {
                        ivHeartAnim.setAlpha(alpha);
                    }
                } else if (angle >= 1.0f) {
                    float angle2 = angle - 1.0f;
                    if (angle2 == 0.0f) {
                        ivHeartAnim.setTranslationX(0.0f);
                    } else {
                        ivHeartAnim.setTranslationX((float) (-dpDistanceOfLongAxis * Math.sin(angle2 * Math.PI)));
                    }
                    if (angle2 == 0.5f) {
                        ivHeartAnim.setTranslationY(-(dpDuplicationDistanceSum1 * 2) - dpDuplicationDistanceSum2);
                    } else {
                        ivHeartAnim.setTranslationY((float) (dpDuplicationDistanceSum2 * Math.cos(angle2 * Math.PI)) - dpDuplicationDistanceSum1 * 2 - dpDuplicationDistanceSum2);
                    }
                    // Over the second arc opacity falls from 1.0 to 0.2, the value the third arc
                    // starts from.
                    ivHeartAnim.setAlpha(1.0f - angle2 * 0.8f);
                } else {
                    if (angle == 0.0f) {
                        ivHeartAnim.setTranslationX(0.0f);
                    } else {
                        ivHeartAnim.setTranslationX((float) (dpDistanceOfShortAxis * Math.sin(angle * Math.PI)));
                    }
                    if (angle == 0.5f) {
                        ivHeartAnim.setTranslationY(-dpDuplicationDistanceSum1);
                    } else {
                        ivHeartAnim.setTranslationY((float) (dpDuplicationDistanceSum1 * Math.cos(angle * Math.PI)) - dpDuplicationDistanceSum1);
                    }
                }
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); //动画的运动轨迹，这是AccelerateDecelerateInterpolator，就是先加速后减速。
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Each run starts visible and fully opaque, since the previous run ended with the
                // view GONE and nearly transparent.
                ivHeartAnim.setVisibility(View.VISIBLE);
                ivHeartAnim.setAlpha(1.0f);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ivHeartAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }


    /**
     * One dispatcher for every view this activity registered. The isDoubleClick guard drops rapid
     * repeated taps before the base class sees them.
     */
    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }

        super.onClick(v);

        switch (v.getId()) {
            case R.id.lot_detail_top_info_iv_back: {
                backPressed();
                break;
            }
            // Sale info is shown for the result of mAuction.clone(), with the live-cast data held
            // by MainActivity attached when present. If cloning throws, the tap does nothing.
            case R.id.lot_detail_top_info_rl_detail: {
                AuctionObject saleInfo;
                try {
                    saleInfo = (AuctionObject) mAuction.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return;
                }
                LiveCastInfoObject liveCastInfo = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
                if (liveCastInfo != null) {
                    saleInfo.setLiveCastInfo(liveCastInfo);
                }

                showSaleInfo(saleInfo);
                break;
            }
            // Follow-artist flow. Offline shows the notice, and a followed artist is removed.
            // Otherwise, with notification permission, push preferences are sent (keeping the work
            // setting, turning artist and other on) and the artist is added. Without permission
            // the dialog is shown and ARTIST recorded, so onResume can finish the follow later.
            case R.id.lot_detail_iv_follow_artist: {
                if (!LiveAuctionArtApplication.getInstance().isOnline()) {
                    showNoInternetNotice();
                } else if (isInFavoriteArtists()) {
                    removeFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist
                            , mAuctionIndex, mLot.getArtistIndex(), mLot.getArtistName()
                            , mLot.getNationalityAndBirthDeathYearOfArtist());
                    AnalyticsManager.INSTANCE.logEvent("Artist Followed", AnalyticsManager.INSTANCE.getArtistFollowedProperty(String.valueOf(mLot.getArtistIndex()), mLot.getArtistName(), "unfollowed", null));
                } else {
                    boolean bStatus = LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled();
                    if (bStatus) {
                        setPushNotifications(mApiHandlerSetPushNotifications
                                , Config.getInstance().isPushWork(), true, true);
                        addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist
                                , mAuctionIndex, mLot.getArtistIndex(), mLot.getArtistName()
                                , mLot.getNationalityAndBirthDeathYearOfArtist());
                        AnalyticsManager.INSTANCE.logEvent("Artist Followed", AnalyticsManager.INSTANCE.getArtistFollowedProperty(String.valueOf(mLot.getArtistIndex()), mLot.getArtistName(), "followed", null));
                    } else {
                        DialogSet.getInstance().showPermissionDialog(mActivityTracer, 0);
                        becauseOfArtist();
                        AnalyticsManager.INSTANCE.logEvent("Artist Followed", AnalyticsManager.INSTANCE.getArtistFollowedProperty(String.valueOf(mLot.getArtistIndex()), mLot.getArtistName(), "followed", null));
                    }
                }
                break;
            }
            // Same flow for watching the lot, except the push call keeps the artist setting and
            // turns work on. WORK is recorded when permission is missing.
            case R.id.lot_detail_iv_follow_work: {
                if (!LiveAuctionArtApplication.getInstance().isOnline()) {
                    showNoInternetNotice();
                } else if (isInFavoriteWorks()) {
                    removeFavoriteWork(mApiHandlerRemoveOrAddFavoriteWork
                            , mAuctionIndex, mLotIndex, mLot.getArtistIndex()
                            , mLot.getArtistName(), mAuction.getAuctionHouseName(), mLot.getSaleLotNumber()
                            , mLot.getNationalityAndBirthDeathYearOfArtist());
                    AnalyticsManager.INSTANCE.logEvent("Lot Watched", AnalyticsManager.INSTANCE.getLotWatchedProperty(String.valueOf(mLotIndex), mLot.getWorkTitle(), "unsaved", "mobile_lot_page_watch_lot"));
                } else {
                    boolean bStatus = LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled();
                    if (bStatus) {
                        setPushNotifications(mApiHandlerSetPushNotifications
                                , true, Config.getInstance().isPushArtist(), true);

                        addFavoriteWork(mApiHandlerRemoveOrAddFavoriteWork
                                , mAuctionIndex, mLotIndex, mLot.getArtistIndex()
                                , mLot.getArtistName(), mAuction.getAuctionHouseName(), mLot.getSaleLotNumber()
                                , mLot.getNationalityAndBirthDeathYearOfArtist());
                        AnalyticsManager.INSTANCE.logEvent("Lot Watched", AnalyticsManager.INSTANCE.getLotWatchedProperty(String.valueOf(mLotIndex), mLot.getWorkTitle(), "saved", "mobile_lot_page_watch_lot"));
                    } else {
                        DialogSet.getInstance().showPermissionDialog(mActivityTracer, 0);
                        becauseOfWork();
                        AnalyticsManager.INSTANCE.logEvent("Lot Watched", AnalyticsManager.INSTANCE.getLotWatchedProperty(String.valueOf(mLotIndex), mLot.getWorkTitle(), "saved", "mobile_lot_page_watch_lot"));
                    }
                }
                break;
            }
            // Unlike double tap, this button sets the icon and tag itself along with the scale.
            case R.id.lot_detail_iv_zoom: {
                if (ivLotImage.getScale() > ivLotImage.getMinimumScale()) {
                    ivLotImageZoom.setImageResource(R.drawable.image_scale);
                    ivLotImage.setScale(ivLotImage.getMinimumScale());
                    ivLotImage.setTag("noZoom");
                } else {
                    ivLotImageZoom.setImageResource(R.drawable.image_scale_off);
                    ivLotImage.setScale(ivLotImage.getMaximumScale());
                    ivLotImage.setTag("zoom");
                }
                break;
            }
            // The popup menu is anchored to the more-menu icon and themed through a
            // ContextThemeWrapper. Share goes straight to the permission check when sharing is
            // already allowed; otherwise it goes through the share dialog and mHandlerShare.
            case R.id.lot_detail_iv_more_menu: {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this, R.style.Widget_LiveArt_PopupMenu);
                PopupMenu popupMenu_ = new PopupMenu(contextThemeWrapper, popupMenu);
                popupMenu_.getMenuInflater().inflate(R.menu.lot_details_popup_menu, popupMenu_.getMenu());
                popupMenu_.setOnMenuItemClickListener(item -> {
                    int id = item.getItemId();
                    switch (id) {
                        case R.id.itemShare:
                            {
                                AnalyticsLog.getInstance().tryToShareLot("lot detail", mLotIndex);
                                boolean bStatus = LiveAuctionArtApplication.getInstance().isAllowingShare();
                                if (bStatus) {
                                    goToPermissionCheck();
                                } else {
                                    DialogSet.getInstance().showShareDialog(mHandlerShare, mActivityTracer);
                                }
                            }
                            break;
                        case R.id.itemCalculator:
                            {
                                showPremiumCalculator();

                            }
                    }
                    return true;
                });
                popupMenu_.show();
                break;
            }
            case R.id.lot_detail_ll_price_layout: {
                showCurrency();
                break;
            }
            // Thumbnail taps carry their LotObject in the tag. A lot without a gallery title opens
            // the matching list; one with a title sends its gallery URL to whatever app handles
            // ACTION_VIEW.
            case R.id.auction_picture_item_layout: {
                LotObject lot = (LotObject) v.getTag();
                if (TextUtils.isEmpty(lot.getGalleryTitle())) {
                    showMatchingList();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lot.getGalleryUrl()));
                    startActivity(intent);
                    AnalyticsLog.getInstance().goGallery(lot.getGalleryIndex(), lot.getIndex());
                }
                break;
            }
            case R.id.lot_detail_ll_matching: {
                showMatchingList();
                break;
            }
            case R.id.lot_detail_tv_buy_similar: {
                buySimilarClicked();
                break;
            }
            // Opens the statistics screen with the id and model version stored by
            // getExpandAnalyticsInfo. The display title is the artist name, a space and the
            // cleaned work title.
            case R.id.cl_lot_detail_expand_analytics: {
                String artistName = mLot.getArtistName();
                String artTitle = Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×");
                AnalyticsManager.INSTANCE.logEvent("LiveArt Estimate Details Viewed", AnalyticsManager.INSTANCE.getLiveArtEstimateDetailsViewedProperty(
                        String.valueOf(mAuction.getIndex()), mAuction.getAuctionName(), String.valueOf(artworkId), artTitle));
                mActivityTracer.showArtworkStatistic(artworkId, artistName + " " + artTitle, modelVersion, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows an overlay with the animated logo for 2000 ms, then hides it and passes the link to
     * AppUtils.loadUrlTabs; only onFinish does work. The URL is built at finish time, so a token
     * that arrives during the wait is used.
     */
    private void buySimilarClicked() {
        flSimilarArtworksDialog.setVisibility(View.VISIBLE);

        Glide.with(this)
                .load(R.drawable.liveart_anim_logo)
                .into(ivSimilarArtworks);

        final CountDownTimer endTimer = new CountDownTimer(2000, 500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                flSimilarArtworksDialog.setVisibility(View.GONE);
                AppUtils.INSTANCE.loadUrlTabs(LotDetailActivity.this, composeSearchSimilarArtworksUrl());
            }
        };
        endTimer.start();
    }

    /**
     * Signed-in users with a token get the buy-similar URL with the token appended. Everyone else,
     * including signed-in users whose token has not arrived, gets the market URL with one id
     * parameter per entry, each Double cut to a long: ids 101.0 and 202.0 give "?id=101&id=202".
     */
    private String composeSearchSimilarArtworksUrl() {
        if (prefs.isSignIn() && multipassToken != null) {
            return getString(R.string.liveart_market_buy_similar_url) + "multipass_token=" + multipassToken;
        }
        StringBuilder url = new StringBuilder();
        url.append(getString(R.string.liveart_market_url)).append("?");
        for (int i = 0; i < shopifyIds.size(); i++) {
            if (i != 0) {
                url.append("&");
            }
            url.append("id=").append(shopifyIds.get(i).longValue());
        }
        return url.toString();
    }


    /**
     * Plain accessors for the cached follow flags. The Handlers write them, and onClick and the
     * icon updaters read them.
     */
    private void setFlagInFavoriteWorks(boolean bFlag) {
        mbInFavoriteWorks = bFlag;
    }

    private boolean isInFavoriteWorks() {
        return mbInFavoriteWorks;
    }

    private void setFlagInFavoriteArtists(boolean bFlag) {
        mbInFavoriteArtists = bFlag;
    }

    private boolean isInFavoriteArtists() {
        return mbInFavoriteArtists;
    }

    /**
     * Records which follow is waiting on notification permission; forWhat reads it back in
     * onResume.
     */
    private void becauseOfArtist() {
        mbArtistOrWork = ARTIST;
    }

    private void becauseOfWork() {
        mbArtistOrWork = WORK;
    }

    private boolean forWhat() {
        return mbArtistOrWork;
    }

    @Override
    protected void onResume() {
        super.onResume();

        mLogMsg.d("trace: LotDetail/onResume()");
        if (mbCreated) {
            setPriceView();
            setEstimationView();

            // API
            isInFavoriteWorks(mApiHandlerIsInFavoriteWorks, mLotIndex);
            // The artist check needs a loaded lot with a positive artist index and a non-empty
            // artist name.
            if (mLot != null
                    && mLot.getArtistIndex() > 0
                    && mLot.getArtistName().length() != 0) {
                isInFavoriteArtists(mApiHandlerIsInFavoriteArtists, mLot.getArtistIndex());
            }
            // check push permission status
            if (Config.getInstance().getFlagGoToAllowAtMobileSettings()) {
                // When permission is now granted, all push types are enabled and the recorded
                // follow is sent. The settings flag is cleared either way, so this block runs once
                // per visit to the system settings.
                boolean bStatus = LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled();
                if (bStatus) {
                    setPushNotifications(mApiHandlerSetPushNotifications
                            , true, true, true);

                    if (forWhat() == ARTIST) {
                        addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist
                                , mAuctionIndex, mLot.getArtistIndex(), mLot.getArtistName()
                                , mLot.getNationalityAndBirthDeathYearOfArtist());
                    } else {
                        addFavoriteWork(mApiHandlerRemoveOrAddFavoriteWork
                                , mAuctionIndex, mLotIndex, mLot.getArtistIndex()
                                , mLot.getArtistName(), mAuction.getAuctionHouseName(), mLot.getSaleLotNumber()
                                , mLot.getNationalityAndBirthDeathYearOfArtist());
                    }
                }
                Config.getInstance().setFlagGoToAllowAtMobileSettings(false);
            }

            getAuctionToCheckRefresh();
        }
    }
    /**
     * Delegates to getAuctionToRefresh. The refresh chain checks the auction first and the lot
     * only if the live-cast status is unchanged.
     */
    private void getAuctionToCheckRefresh() {
        getAuctionToRefresh();
    }

    @Override
    protected void onPause() {
        // The heart timer is cancelled on leaving the screen, so it stops posting animation
        // messages while paused.
        stopHeartAnimation();

        mLogMsg.e("trace: LotDetail/onPause()");

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        mLogMsg.edi("mCheckBackPressed: ");
        if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
            return;
        }
        backPressed();
    }

    /**
     * Logs the view with "lot detail" as its source before handing the auction to the host.
     */
    private void showSaleInfo(AuctionObject saleInfo) {
        AnalyticsManager.INSTANCE.logEvent("Auction Details Viewed", AnalyticsManager.INSTANCE.getAuctionDetailsViewedProperty(String.valueOf(saleInfo.getIndex()), saleInfo.getAuctionName(), "lot detail"));
        mActivityTracer.showSaleInfo(saleInfo);
    }

    /**
     * Does nothing offline. Otherwise it opens PermissionCheckActivity from the host with the
     * auction and lot identity, the cleaned lot title and READ_CONTACTS as the permission to
     * check.
     */
    private void goToPermissionCheck() {
        if (isNotOnline()) {
            return;
        }

        Intent intent = new Intent(mActivityTracer, PermissionCheckActivity.class);
        intent.putExtra("activityIndex", 6);
        intent.putExtra("auctionIndex", mAuction.getIndex());
        intent.putExtra("auctionName", mAuction.getAuctionName());
        intent.putExtra("lotIndex", mLotIndex);
        intent.putExtra("lotName", Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
        intent.putExtra("permission", Manifest.permission.READ_CONTACTS);
        intent.putExtra("viewName", "detail");
        startActivity(intent);
    }

    /**
     * Offline taps are ignored. The analytics event sends artworkId, which stays 0 if the estimate
     * response never set it.
     */
    private void showMatchingList() {
        if (isNotOnline()) {
            return;
        }
        String artTitle = Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×");
        AnalyticsManager.INSTANCE.logEvent("Matching Lots Viewed", AnalyticsManager.INSTANCE.getMatchingLotsViewedProperty(String.valueOf(mAuction.getIndex()), mAuction.getAuctionName(), String.valueOf(artworkId), artTitle));
        mActivityTracer.showMatchingList(mAuctionIndex, mLotIndex);
    }

    /**
     * Both of these only forward to the host ActivityTracer, the calculator call with the current
     * auction and lot ids.
     */
    private void showCurrency() {
        mActivityTracer.showCurrency();
    }

    private void showPremiumCalculator() {
        mActivityTracer.showPremiumCalculator(mAuctionIndex, mLotIndex);
    }

}
