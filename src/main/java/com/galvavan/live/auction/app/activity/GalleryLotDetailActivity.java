/*
 * Shows the detail page for one gallery lot, fetched by the index passed in the launching intent,
 * and lets the user email an inquiry, follow or unfollow the lot's artist, and zoom the lot image.
 * Each REST call is paired with a Handler whose callback runs on the main thread, since every
 * handler is built in a field initializer on the UI thread. Each call raises a bit in the shared
 * ProgressDial mask, and its callback clears that bit. The page content is filled in only once the
 * lot itself has arrived, through onCreateAfterApiCall. The follow flag, the retry-dialog guard
 * and the "why we went to settings" flag are shared by the click handler, the API callbacks and
 * onResume.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.GalleryLot;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.squareup.picasso.Picasso;

import junit.framework.Assert;

public class GalleryLotDetailActivity extends BaseActivity {
    /**
     * ARTIST and WORK are plain booleans that are reused in two roles: as the value of
     * mbArtistOrWork, and as the follow state handed to setFlagInFavoriteArtists, where ARTIST
     * (false) means not followed and WORK (true) means followed.
     */
    private static final boolean ARTIST = false;
    private static final boolean WORK = true;
    /**
     * These are distinct single-bit flags, so several requests can be pending in the ProgressDial
     * at once, and each callback clears only its own bit.
     */
    private static final int BIT_LOT = 0x01;
    private static final int BIT_PUSH = 0x02;
    private static final int BIT_FAVORITE_ARTISTS = 0x04;
    private static final int BIT_IS_FAVORITE_ARTIST = 0x08;
    private static final int BIT_CREATED = 0x10;

    /**
     * This holds -1 until onCreate reads the "lotIndex" extra, which also defaults to -1, and it
     * is passed unchanged to every lot request.
     */
    private int mLotIndex = -1;
    private GalleryLot mLot = null;
    private ImageView ivLike;
    private ImageView ivHeartAnim;
    private PhotoView ivLotImage;
    private ImageView ivLotImageZoom;
    /**
     * This is the cached follow state for the lot's artist, and it is what the heart icon and the
     * follow/unfollow choice in onClick are based on.
     */
    private boolean mbInFavoriteArtists = false;
    private boolean mbLotLoaded = false;
    /**
     * Defaults to false, which equals ARTIST; onResume checks it to decide whether to add the
     * artist as a favourite after a return from the notification settings.
     */
    private boolean mbArtistOrWork = false;
    /**
     * Guards against stacking several "check your internet" dialogs when more than one failure
     * arrives; it is cleared when the dialog reports back.
     */
    private boolean mbShowingRetryDialog = false;

    /**
     * Receives the result of the retry dialog. Code 1 either retries or gives up, and any other
     * code fails the assertion and throws.
     */
    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                // retryInternetCheckCount is reset to 0 in startAfterAnimation. Closing the dialog
                // with a count of 0 to 3 increments it and retries, so four retries happen, and
                // the fifth failure (count 4) shows the quit dialog instead.
                if(retryInternetCheckCount > 3){
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                }else {
                    retryInternetCheckCount++;
                    retryAfterCheckInternet();
                }
                // Cleared after both branches so that a later failure can open the retry dialog
                // again.
                mbShowingRetryDialog = false;
            }else{
                // assertFalse with true always fails, so an unexpected message code throws
                // AssertionFailedError rather than being silently ignored.
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * A successful push-settings update needs no UI work. Network failures (codes 1 and 2) only
     * show the transient no-internet notice, because this request is not needed to render the
     * page.
     */
    private Handler mApiHandlerSetPushNotifications = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The bit is removed before the result is inspected, so the progress indicator is
            // released on success and on failure alike.
            mProgressDial.removeFlag(BIT_PUSH);
            if(msg.what == 0){
                // success needs no further handling
            }else if(msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            }else if(msg.what == 3){
                showBlackListDialog(mActivityTracer);
            }else{ Assert.assertFalse("this type is not available", true); }

            return false;
        }
    });


    /**
     * Handles the one request the page cannot render without. Success stores the lot, while
     * network failures (1 or 2) open the retry dialog, unlike the other handlers, which only show
     * a notice.
     */
    private Handler mApiHandlerForLot = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_LOT);
            if(msg.what == 0){
                // The lot arrives as a Serializable under the "galleryLot" key of the message
                // bundle.
                mLot = (GalleryLot) msg.getData().getSerializable("galleryLot");
                mbLotLoaded = true;
                // isApiCallsFinished only checks mbLotLoaded, so the page is built as soon as the
                // lot arrives; the follow-state query is started later, from onCreateAfterApiCall.
                if(isApiCallsFinished())
                    onCreateAfterApiCall();
            }else if(msg.what == 2 || msg.what == 1) {
                showRetryDialog();
            }else if(msg.what == 3){
                showBlackListDialog(mActivityTracer);
            }else{ Assert.assertFalse("this type is not available", true); }

            return false;
        }
    });

    /**
     * Handles the follow-state query. An arg1 of exactly 1 means followed and any other value
     * means not followed; the heart icon is then redrawn.
     */
    private Handler mApiHandlerIsInFavoriteArtists = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_IS_FAVORITE_ARTIST);
            if(msg.what == 0){
                // Example: arg1 == 0 stores false, which shows the outlined heart with the bounce
                // animation.
                setFlagInFavoriteArtists(msg.arg1 == 1);
                updateHeartImageButton();
            }else if(msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            }else if(msg.what == 3){
                showBlackListDialog(mActivityTracer);
            }else{ Assert.assertFalse("this type is not available", true); }
            return false;
        }
    });

    /**
     * Shared by the add and remove requests; on success, arg1 tells which outcome occurred.
     */
    private Handler mApiHandlerRemoveOrAddFavoriteArtist = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_FAVORITE_ARTISTS);
            if(msg.what == 0){
                // arg1 3 stores false (not followed) and arg1 2 stores true (followed), each
                // followed by a heart redraw. arg1 4 leaves the state unchanged and shows the
                // server's "limitAlert" text as a follow error.
                if(msg.arg1 == 3) {
                    setFlagInFavoriteArtists(ARTIST);
                    updateHeartImageButton();
                }
                else if(msg.arg1 == 2) {
                    setFlagInFavoriteArtists(WORK);

                    updateHeartImageButton();
                }else if(msg.arg1 == 4){
                    // The alert text comes from the message bundle, not from a local resource.
                    String alert = msg.getData().getString("limitAlert");
                    DialogSet.getInstance().showFollowError(mActivityTracer, alert);
                }
            }else if(msg.what == 2 || msg.what == 1) {
                showNoInternetNotice();
            }else if(msg.what == 3){
                showBlackListDialog(mActivityTracer);
            }else{ Assert.assertFalse("this type is not available", true); }
            return false;
        }
    });

    /**
     * Only wires up views and the progress indicator here; the lot is fetched later, in
     * startAfterAnimation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gallery_lot_detail);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(
            findViewById(R.id.rl_gallery_lot_detail),
            findViewById(R.id.rl_gallery_lot_detail)
        );

        // This activity runs inside a parent activity, and dialogs, the currency screen and the
        // notices are shown through that parent, so the cast fails if the activity is started
        // without an ActivityTracer parent.
        mActivityTracer = (ActivityTracer) this.getParent();
        rlNotice = findViewById(R.id.lot_detail_notice_layout);
        RelativeLayout rlProgressDial = findViewById(R.id.lot_detail_progress_dial);
        rlProgressDial.setOnClickListener(this);
        rlProgressDial.setVisibility(View.GONE);
        // The progress overlay is clickable (handled as a no-op in onClick) so that taps do not
        // reach the views underneath while it is shown.
        mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);
        // BIT_CREATED keeps the indicator pending until onCreateAfterApiCall clears it, covering
        // the gap before the lot request raises BIT_LOT.
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        Intent intent = getIntent();
        // A missing extra leaves -1, which is still sent to the lot request.
        mLotIndex = intent.getIntExtra("lotIndex", -1);
        ivLike = findViewById(R.id.lot_detail_iv_follow_artist);
        ivHeartAnim = findViewById(R.id.lot_detail_iv_like_anim);
        mLogMsg.e("trace: LotDetail/onCreate()");
    }

    /**
     * The retry counter is reset here, so each fresh start of the page gets the full set of
     * retries.
     */
    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();
        mLogMsg.e("trace: LotDetailActivity/startAfterAnimation()");
        retryInternetCheckCount = 0;
        getGalleryLot();
    }

    /**
     * Raises BIT_LOT before starting the request; mApiHandlerForLot clears it.
     */
    private void getGalleryLot(){
        mProgressDial.addFlag(BIT_LOT);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.getGalleryLot(mApiHandlerForLot, mLotIndex);
    }

    /**
     * Does nothing while a retry dialog is already open.
     */
    private void showRetryDialog(){
        if(!mbShowingRetryDialog) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
        }
    }
    /**
     * Skips the request if the lot has already loaded, so a late retry does not reload the page.
     */
    private void retryAfterCheckInternet(){
        if(!mbLotLoaded)
            getGalleryLot();
    }

    /**
     * The push, sell and sale flags are passed straight to the REST manager; the result goes to
     * the given handler.
     */
    private void setPushNotifications(Handler handler, boolean push, boolean sell, boolean sale) {
        mProgressDial.addFlag(BIT_PUSH);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.setPushNotifications(handler, push, sell, sale);
    }

    /**
     * The add and remove requests share BIT_FAVORITE_ARTISTS and use a 100 delay for the indicator
     * check, unlike the other calls, which use the no-argument form.
     */
    private void addFavoriteArtist(Handler handler, int force, int artistIdx, String artistName, String originYear) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.addFavoriteArtist(handler, force, artistIdx, artistName, originYear);
    }

    /**
     * Uses the same flag bit as addFavoriteArtist, so the two requests clear each other's bit.
     */
    private void removeFavoriteArtist(Handler handler, int force, int artistIdx, String artistName, String originYear) {
        mProgressDial.addFlag(BIT_FAVORITE_ARTISTS);
        mProgressDial.periodicTaskToCheckProgressDial(100);
        mRestManager.removeFavoriteArtist(handler, force, artistIdx, artistName, originYear);
    }

    /**
     * Raises BIT_IS_FAVORITE_ARTIST; mApiHandlerIsInFavoriteArtists clears it and stores the
     * answer.
     */
    private void isInFavoriteArtists(Handler handler, int artistIdx){
        mProgressDial.addFlag(BIT_IS_FAVORITE_ARTIST);
        mProgressDial.periodicTaskToCheckProgressDial();
        mRestManager.isInFavoriteArtists(handler, artistIdx);
    }

    /**
     * mCheckNoInternetNotice throttles repeats, so several failing requests in quick succession
     * show the notice only once.
     */
    private void showNoInternetNotice(){
        if(mCheckNoInternetNotice.isDoubleClick())
            return;

        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     * Only the lot request gates page construction; the favourite and push requests are not waited
     * for.
     */
    private boolean isApiCallsFinished() {
        return mbLotLoaded;
    }

    /**
     * Fills the page from mLot, so it must run only after mApiHandlerForLot has stored a lot.
     */
    @Override
    public void onCreateAfterApiCall() {
        // Clears the creation bit raised in onCreate, so the indicator can close once the
        // remaining requests finish.
        mProgressDial.removeFlag(BIT_CREATED);

        ImageView imageView = findViewById(R.id.lot_detail_top_info_iv_back);
        RelativeLayout rlInfo = findViewById(R.id.lot_detail_top_info_rl_detail);
        // The top detail block stays hidden; only the gallery name and the optional division name
        // are shown.
        rlInfo.setVisibility(View.INVISIBLE);
        TextView tvComeFrom = findViewById(R.id.lot_detail_top_info_tv_detail);
        TextView tvVendor = findViewById(R.id.lot_detail_top_info_tv_name);
        TextView tvWebsite = findViewById(R.id.lot_detail_top_info_tv_vendor);
        ImageView ivInquire = findViewById(R.id.lot_detail_iv_inquire);
        tvVendor.setText(mLot.getGalleryName());
        // The division line is collapsed (GONE) when empty, so it takes up no space.
        if(!TextUtils.isEmpty(mLot.getGalleryDivisionName())) {
            tvWebsite.setText(mLot.getGalleryDivisionName());
            tvWebsite.setVisibility(View.VISIBLE);
        }
        else
            tvWebsite.setVisibility(View.GONE);

        ivInquire.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        ivInquire.setOnClickListener(this);

        RelativeLayout rlImg = findViewById(R.id.lot_detail_rl_img);
        ivLotImage = findViewById(R.id.lot_detail_pv);
        ivLotImageZoom = findViewById(R.id.lot_detail_iv_zoom);
        // The "noZoom"/"zoom" tag records which zoom icon is showing, so that
        // onScaleChangedListener swaps the icon only when the scale crosses the minimum.
        ivLotImage.setTag("noZoom");
        ivLotImage.setOnDoubleTapListener(onDoubleTapListener);
        ivLotImage.setOnScaleChangeListener(onScaleChangedListener);
        ivLotImageZoom.setOnClickListener(this);

        // The image is passed through a transformation with a 250 dp square target, and the
        // noimage drawable is shown if loading fails.
        PicassoTransformationsForNews pixcelResize = new PicassoTransformationsForNews();
        int imageSize = Util.dp2px(this, 250);
        pixcelResize.setTargetSize(imageSize, imageSize);
        Picasso.with(this).load(mLot.getLotImageUrlReplaceByL600())
                .error(R.drawable.noimage)
                .transform(pixcelResize.resizeCustomTransformation).into(ivLotImage);

        // The follow button appears only for a positive artist index. It first shows the cached
        // flag (false on first load), and then the follow-state query corrects it.
        if(mLot.getArtistIdx() > 0) {
            ivLike.setOnClickListener(this);
            updateHeartImageButton();
            ivLike.setVisibility(View.VISIBLE);
            isInFavoriteArtists(mApiHandlerIsInFavoriteArtists, mLot.getArtistIdx());
        }
        else
            ivLike.setVisibility(View.GONE);

        TextView tvLotNumber = findViewById(R.id.lot_detail_tv_lot);
        TextView tvArtist = findViewById(R.id.lot_detail_tv_artist);
        TextView tvOriginYear = findViewById(R.id.lot_detail_tv_year);
        TextView tvTitle = findViewById(R.id.lot_detail_tv_name);
        // The lot-number views are always hidden on this gallery page.
        tvLotNumber.setVisibility(View.GONE);
        if(TextUtils.isEmpty(mLot.getArtistName()))
            tvArtist.setVisibility(View.GONE);
        else {
            tvArtist.setText(mLot.getArtistName());
            tvArtist.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mLot.getOriginYear()))
            tvOriginYear.setVisibility(View.GONE);
        else {
            tvOriginYear.setText(Html.fromHtml(mLot.getOriginYear()));
            tvOriginYear.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mLot.getWorkTitle()))
            tvTitle.setVisibility(View.GONE);
        else {
            // The title is HTML-decoded to plain text, and every "☓" is replaced with "×".
            tvTitle.setText(Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×"));
            tvTitle.setVisibility(View.VISIBLE);
        }

        ViewGroup llMatching = findViewById(R.id.lot_detail_ll_matching);
        llMatching.setVisibility(View.GONE);
        llMatching.setOnClickListener(this);

        ScrollView scrollView = findViewById(R.id.lot_detail_sv);
        // Resets the scroll position so the page always opens at the top.
        scrollView.scrollTo(0, 0);

        // Price is set before estimate because both touch the same status and price-info views,
        // and setEstimationView is the one that has the final word.
        setPriceView();
        setEstimationView();

        TextView reviewTvLotNumber = findViewById(R.id.lot_detail_review_tv_lot);
        TextView reviewTvArtist = findViewById(R.id.lot_detail_review_tv_artist);
        TextView reviewTvOriginYear = findViewById(R.id.lot_detail_review_tv_year);
        TextView reviewTvTitle = findViewById(R.id.lot_detail_review_tv_name);
        TextView reviewTvSigned = findViewById(R.id.lot_detail_review_tv_signed);
        TextView reviewTvMedium = findViewById(R.id.lot_detail_review_tv_medium);
        TextView reviewTvSize = findViewById(R.id.lot_detail_review_tv_size);
        TextView reviewTvYear = findViewById(R.id.lot_detail_review_tv_year_executed);
        LinearLayout llProvenance = findViewById(R.id.lot_detail_ll_provenance);
        TextView reviewTvProvenanceTxt = findViewById(R.id.lot_detail_tv_provenance_txt);
        TextView reviewTvProvenance = findViewById(R.id.lot_detail_tv_provenance);
        LinearLayout llExhibition = findViewById(R.id.lot_detail_ll_exhibition);
        TextView reviewTvExhibitionTxt = findViewById(R.id.lot_detail_tv_exhibition_txt);
        TextView reviewTvExhibition = findViewById(R.id.lot_detail_tv_exhibition);
        LinearLayout llLiterature = findViewById(R.id.lot_detail_ll_literature);
        TextView reviewTvLiteratureTxt = findViewById(R.id.lot_detail_tv_literature_txt);
        TextView reviewTvLiterature = findViewById(R.id.lot_detail_tv_literature);
        LinearLayout llConditionReport = findViewById(R.id.lot_detail_ll_condition_report);
        TextView reviewTvConditionReportTxt = findViewById(R.id.lot_detail_tv_condition_report_txt);
        TextView reviewTvConditionReport = findViewById(R.id.lot_detail_tv_condition_report);
        LinearLayout llOtherDescription = findViewById(R.id.lot_detail_ll_other_description_report);
        TextView reviewTvOtherDescriptionTxt = findViewById(R.id.lot_detail_tv_other_description_report_txt);
        TextView reviewTvOtherDescription = findViewById(R.id.lot_detail_tv_other_description_report);
        // The review section repeats artist, year and title. Here the origin year is set as raw
        // text, while the top section decodes it as HTML.
        reviewTvLotNumber.setVisibility(View.GONE);
        if(TextUtils.isEmpty(mLot.getArtistName()))
            reviewTvArtist.setVisibility(View.GONE);
        else {
            reviewTvArtist.setText(mLot.getArtistName());
            reviewTvArtist.setVisibility(View.VISIBLE);
            mLogMsg.d("test: " + mLot.getArtistName());
        }
        if(TextUtils.isEmpty(mLot.getOriginYear()))
            reviewTvOriginYear.setVisibility(View.GONE);
        else {
            reviewTvOriginYear.setText(mLot.getOriginYear());
            reviewTvOriginYear.setVisibility(View.VISIBLE);
            mLogMsg.d("test: " + mLot.getOriginYear());
        }
        if(TextUtils.isEmpty(mLot.getWorkTitle()))
            reviewTvTitle.setVisibility(View.GONE);
        else {
            String workTitle = Html.fromHtml(mLot.getWorkTitle()).toString().replace("☓", "×");
            reviewTvTitle.setText(workTitle);
            reviewTvTitle.setVisibility(View.VISIBLE);
            mLogMsg.d("test: " + workTitle);
        }
        if(TextUtils.isEmpty(mLot.getArtistSigned()))
            reviewTvSigned.setVisibility(View.GONE);
        else {
            reviewTvSigned.setText(Util.convTxt(mLot.getArtistSigned()));
            reviewTvSigned.setVisibility(View.VISIBLE);
            mLogMsg.d("test: " + mLot.getArtistSigned());
        }
        // medium, size, year and other description are merged into the year-executed view
        String strMedium, strSize, strYear, strOtherDescription;
        // Each non-empty part gets a trailing newline (other description excepted), and the
        // separate views stay hidden. For example, medium "Oil", size "10☓20", empty year and
        // empty other description give "Oil\n10×20\n" in the year-executed view.
        if(TextUtils.isEmpty(mLot.getMedium())) {reviewTvMedium.setVisibility(View.GONE); strMedium = "";}
        else {
            strMedium = Util.convTxt(mLot.getMedium()) + "\n";
            reviewTvMedium.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(mLot.getSize())) {reviewTvSize.setVisibility(View.GONE); strSize = "";}
        else {
            strSize = Util.convTxt(mLot.getSize().replace("☓", "×")) + "\n";
            reviewTvSize.setVisibility(View.GONE);
            mLogMsg.d("test: " + Util.convTxt(mLot.getSize().replace("☓", "×")));
        }
        if(TextUtils.isEmpty(mLot.getYearExecuted())) {reviewTvYear.setVisibility(View.GONE); strYear = "";}
        else {
            strYear = mLot.getYearExecuted() + "\n";
            reviewTvYear.setVisibility(View.GONE);
            mLogMsg.d("test: " + mLot.getYearExecuted());
        }
        // The other-description container is hidden in both branches because its text is already
        // merged into the combined view above.
        if(TextUtils.isEmpty(mLot.getOtherDescription())) {llOtherDescription.setVisibility(View.GONE); strOtherDescription = "";}
        else {
            strOtherDescription = Util.convTxt(mLot.getOtherDescription());
            llOtherDescription.setVisibility(View.GONE);
        }
        // If all four parts are empty, the year-executed view stays GONE from the earlier
        // branches.
        if(!TextUtils.isEmpty(strMedium) || !TextUtils.isEmpty(strSize) || !TextUtils.isEmpty(strYear) || !TextUtils.isEmpty(strOtherDescription)) {
            reviewTvYear.setText(strMedium + strSize + strYear + strOtherDescription);
            reviewTvYear.setVisibility(View.VISIBLE);
        }

        // Provenance, exhibition, literature and condition report each show their whole container
        // only when the value is non-empty.
        if(TextUtils.isEmpty(mLot.getProvenance())) {llProvenance.setVisibility(View.GONE); }
        else {
            reviewTvProvenance.setText(Util.convTxt(mLot.getProvenance()));
            llProvenance.setVisibility(View.VISIBLE);
            mLogMsg.d("test: " + Util.convTxt(mLot.getProvenance()));
        }
        if(TextUtils.isEmpty(mLot.getExhibited())) {llExhibition.setVisibility(View.GONE); }
        else {
            reviewTvExhibition.setText(Util.convTxt(mLot.getExhibited()));
            llExhibition.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mLot.getLiterature())) {llLiterature.setVisibility(View.GONE); }
        else {
            reviewTvLiterature.setText(Util.convTxt(mLot.getLiterature()));
            llLiterature.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(mLot.getConditionReport())) {llConditionReport.setVisibility(View.GONE); }
        else {
            reviewTvConditionReport.setText(Util.convTxt(mLot.getConditionReport()));
            llConditionReport.setVisibility(View.VISIBLE);
        }
        // Sets the other-description text but keeps its container hidden, matching the merge
        // above.
        if(TextUtils.isEmpty(mLot.getOtherDescription())) {llOtherDescription.setVisibility(View.GONE); }
        else {
            reviewTvOtherDescription.setText(Util.convTxt(mLot.getOtherDescription()));
            llOtherDescription.setVisibility(View.GONE);
        }

        RelativeLayout relativeLayout = findViewById(R.id.lot_detail_rl_view);
        relativeLayout.setVisibility(View.VISIBLE);

        // The base class is called last, after every view has been filled.
        super.onCreateAfterApiCall();
    }

    /**
     * Resets the price widgets to a mostly hidden state, leaving the currency icon visible and the
     * price layout clickable to open the currency screen.
     */
    private void setPriceView() {
        ViewGroup llPrice = findViewById(R.id.lot_detail_ll_price_layout);
        ViewGroup rlRate = findViewById(R.id.lot_detail_rate_item_rl_bar);
        ViewGroup ll = findViewById(R.id.lot_detail_ll_price_info);
        ImageView ivCurrency = findViewById(R.id.lot_detail_iv_price_currency);
        TextView tvType = findViewById(R.id.lot_detail_tv_hammer);
        TextView tvPrice = findViewById(R.id.lot_detail_tv_price);
        TextView tvPriceCurrency = findViewById(R.id.lot_detail_tv_price_currency);
        RelativeLayout rlResult = findViewById(R.id.lot_detail_rl_status);
        TextView tvResult = findViewById(R.id.lot_detail_tv_status);

        // A click on the price layout is routed to showCurrency in onClick.
        llPrice.setOnClickListener(this);
        tvType.setText(Config.getInstance().getPriceTypeName());
        ll.setVisibility(View.VISIBLE);
        // The rate bar, price type, price and converted price are hidden even though the price
        // type text is set just above.
        rlRate.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
        ivCurrency.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.GONE);

        tvPriceCurrency.setVisibility(View.GONE);
        rlResult.setVisibility(View.GONE);
        findViewById(R.id.lot_detail_rl_status).setVisibility(View.GONE);
        findViewById(R.id.lot_detail_ll_price_info).setVisibility(View.GONE);
    }

    /**
     * Shows the estimate range only when the lot has an estimate currency; otherwise the whole
     * price layout is hidden.
     */
    private void setEstimationView() {
        TextView tvEstimate = findViewById(R.id.lot_detail_tv_estimate);
        TextView tvEstimateCurrency = findViewById(R.id.lot_detail_tv_estimate_currency);

        ImageView ivCurrency = findViewById(R.id.lot_detail_iv_price_currency);

        // An empty or null currency string collapses the price layout, so the estimate, the
        // currency icon and the click target all disappear.
        if(    TextUtils.isEmpty(mLot.getEstimateLowCurrency())    ) {
            findViewById(R.id.lot_detail_ll_price_layout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.lot_detail_ll_price_layout).setVisibility(View.VISIBLE);
            // The helper receives the lot's currency and the user's chosen currency, plus the
            // estimate, sold, premium and USD values, each parsed with getDoubleOrZero.
            CurrencyInfoHelper currencyInfo = new CurrencyInfoHelper(mLot.getEstimateLowCurrency(),
                    Config.getInstance().getCurrencyCodeInSettings(),
                    Util.getDoubleOrZero(mLot.getEstimateLow()), Util.getDoubleOrZero(mLot.getEstimateHigh()),
                    Util.getDoubleOrZero(mLot.getPriceSold()), Util.getDoubleOrZero(mLot.getPremPriceSold()), Util.getDoubleOrZero(mLot.getEstimateLowUSD()));

            tvEstimate.setText(currencyInfo.getStringLowestAndHighestEstimatedPrice(0));tvEstimate.setVisibility(View.VISIBLE);
            // The converted range appears only when the lot's currency differs from the one chosen
            // in settings.
            if(currencyInfo.isSameCurrencyCode()) {
                tvEstimateCurrency.setVisibility(View.GONE);
            }else {
                tvEstimateCurrency.setText(currencyInfo.getStringLowestAndHighestEstimatedAndExchangedPrice(0));
                tvEstimateCurrency.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.lot_detail_rl_status).setVisibility(View.GONE);
            findViewById(R.id.lot_detail_ll_price_info).setVisibility(View.GONE);
        }

    }

    /**
     * Followed shows the filled heart and stops any bounce animation; not followed shows the
     * outlined heart and starts the bounce.
     */
    public void updateHeartImageButton(){
        if(isInFavoriteArtists()) {
            ivLike.setImageResource(R.drawable.heart_n);
            // The running animation is cancelled and also cleared, so the filled heart is left
            // still.
            if(ivLike.getAnimation() != null) {
                ivLike.getAnimation().cancel();
            }
            ivLike.clearAnimation();
        }
        else {
            ivLike.setImageResource(R.drawable.heart_o);
            // runOnUiThread runs the block at once when it is already on the main thread, as it is
            // from the handlers and from onCreateAfterApiCall.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(GalleryLotDetailActivity.this, R.anim.heart_bounce);
                    ivLike.startAnimation(animation);
                }
            });
        }
    }
    /**
     * All clickable views of the page share this one listener, and it dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        // Repeated clicks caught by isDoubleClick are dropped before any branch runs.
        if(isDoubleClick())
            return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lot_detail_iv_inquire:
                mLogMsg.d("inquire btn was pressed");
                // The body lists only the non-empty fields and ends with a separator when any were
                // added. For example, title "Rose" and artist "Ann" give "Title: Rose\n\nArtist:
                // Ann\n\n\n---\n".
                String message = "";
                if (!TextUtils.isEmpty(mLot.getWorkTitle()))
                    message += "Title: " + mLot.getWorkTitle() + "\n\n";
                if (!TextUtils.isEmpty(mLot.getArtistName()))
                    message += "Artist: " + mLot.getArtistName() + "\n\n";
                if (!TextUtils.isEmpty(mLot.getSize()))
                    message += mLot.getSize() + "\n";
                if (!TextUtils.isEmpty(mLot.getMedium()))
                    message += mLot.getMedium() + "\n\n";
                if (!TextUtils.isEmpty(mLot.getYearExecuted()))
                    message += mLot.getYearExecuted() + "\n";
                if (!TextUtils.isEmpty(mLot.getArtistSigned()))
                    message += mLot.getArtistSigned() + "\n";
                if (!TextUtils.isEmpty(mLot.getOtherDescription()))
                    message += mLot.getOtherDescription() + "\n";
                // An empty message gets no separator, so the body is just the fixed "Inquire
                // about" header.
                if (!TextUtils.isEmpty(message))
                    message += "\n---\n";
                // The gallery's email goes in the To field, and a fixed support address is added
                // as CC.
                String[] addresses = {mLot.getGalleryEmail()};
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, addresses);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Artwork Inquiry from Live Auction Art.");
                String supportEmail = "support@artshop.example";
                // createChooser lets the user pick the mail app; the type is set to text/plain so
                // that text-handling apps are offered.
                intent.putExtra(Intent.EXTRA_CC, new String[]{supportEmail});
                intent.putExtra(Intent.EXTRA_TEXT,"Inquire about\n\n---\n\n" + message);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "inquire"));
                break;
            // Follow toggle: checks connectivity first, then unfollows or follows based on the
            // cached flag.
            case R.id.lot_detail_iv_follow_artist:{
                // Returns before any request or analytics event when offline.
                if(!LiveAuctionArtApplication.getInstance().isOnline()){
                    showNoInternetNotice();
                    return;
                }

                String newTrackingValue;
                // The cached flag decides the action, so a stale flag (before the follow-state
                // query answers) sends the opposite request.
                if(isInFavoriteArtists()) {
                    removeFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, -1, mLot.getArtistIdx(), mLot.getArtistName(), mLot.getOriginYear());
                    newTrackingValue = "unfollowed";
                }else {
                    // Without notification permission, the permission dialog is shown and
                    // becauseOfArtist is recorded, so that onResume can finish the follow when the
                    // user comes back from settings.
                    if (LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled()) {
                        setPushNotifications(mApiHandlerSetPushNotifications, Config.getInstance().isPushWork(), true, true);
                        addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, -1, mLot.getArtistIdx(), mLot.getArtistName(), mLot.getOriginYear());
                    } else {
                        // Argument 0 is passed as-is to the permission dialog.
                        DialogSet.getInstance().showPermissionDialog(mActivityTracer, 0);
                        becauseOfArtist();
                    }
                    newTrackingValue = "followed";
                }

                // The analytics event is logged on every branch that reaches it, including the
                // permission-dialog path, where it still records "followed" although no follow
                // request was sent.
                AnalyticsManager.INSTANCE.logEvent(
                        "Artist Followed",
                        AnalyticsManager.INSTANCE.getArtistFollowedProperty(
                                String.valueOf(mLot.getArtistIdx()),
                                mLot.getArtistName(),
                                newTrackingValue,
                                "mobile_lot_page_follow"
                        )
                );

                break;
            }
            // Toggles between the minimum and the maximum scale and keeps the icon and the tag in
            // step with the new state.
            case R.id.lot_detail_iv_zoom:
                // Any scale above the minimum counts as zoomed, so a partial pinch zoom is reset
                // to the minimum.
                if(ivLotImage.getScale() > ivLotImage.getMinimumScale()){
                    ivLotImageZoom.setImageResource(R.drawable.image_scale);
                    ivLotImage.setScale(ivLotImage.getMinimumScale());
                    ivLotImage.setTag("noZoom");
                }else {
                    ivLotImageZoom.setImageResource(R.drawable.image_scale_off);
                    ivLotImage.setScale(ivLotImage.getMaximumScale());
                    ivLotImage.setTag("zoom");
                }
                break;

            case R.id.lot_detail_ll_price_layout:
                showCurrency();
                break;
            case R.id.lot_detail_progress_dial:
                //eat events
                break;
            case R.id.lot_detail_top_info_iv_back:{
                backPressed();
                break;

            }
            // An id with no case here fails the assertion and throws.
            default:
                Assert.assertFalse("this resourceId is not available", true);
                break;
        }
    }

    /**
     * These one-line accessors wrap mbInFavoriteArtists and mbArtistOrWork.
     */
    private void setFlagInFavoriteArtists(boolean bFollow){mbInFavoriteArtists = bFollow;}
    private boolean isInFavoriteArtists(){ return mbInFavoriteArtists; }
    /**
     * Records ARTIST (false), which onResume's !forWhat() check treats as "add the artist as a
     * favourite".
     */
    private void becauseOfArtist(){mbArtistOrWork = ARTIST;}
    private void becauseOfWork(){mbArtistOrWork = WORK;}
    private boolean forWhat(){return mbArtistOrWork;}



    /**
     * Refreshes price, estimate and follow state whenever the page comes back, and completes a
     * pending follow after the user has visited the system notification settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLogMsg.d("trace: LotDetail/onResume()");
        // The refresh runs only when the inherited mbCreated flag is set; the calls below read
        // mLot.
        if(mbCreated){
            setPriceView();
            setEstimationView();
            // The follow state is re-queried only for a loaded lot with a positive artist index
            // and a non-empty artist name.
            if(mLot != null && mLot.getArtistIdx() > 0 && mLot.getArtistName().length() != 0)
                isInFavoriteArtists(mApiHandlerIsInFavoriteArtists, mLot.getArtistIdx());
            // When Config's go-to-settings flag is set and permission is now granted, push is
            // enabled and, for ARTIST, the favourite is added. The flag is cleared either way, so
            // this runs at most once per settings visit.
            if(Config.getInstance().getFlagGoToAllowAtMobileSettings()){
                if( LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled()){
                    setPushNotifications(mApiHandlerSetPushNotifications, true, true, true);
                    if(!forWhat())
                        addFavoriteArtist(mApiHandlerRemoveOrAddFavoriteArtist, -1, mLot.getArtistIdx(), mLot.getArtistName(), mLot.getOriginYear());
                }
                // Cleared even when permission is still off, so the follow is not retried on later
                // resumes.
                Config.getInstance().setFlagGoToAllowAtMobileSettings(false);
            }
        }
    }

    @Override
    protected void onPause() {
        mLogMsg.e("trace: LotDetail/onPause()");
        super.onPause();
    }

    /**
     * Config's shared back-press checker drops repeated presses; otherwise the base backPressed
     * handles navigation.
     */
    @Override
    public void onBackPressed() {
        mLogMsg.edi("mCheckBackPressed: ");
        // The throttle lives in Config, so it is shared across screens rather than being per
        // activity.
        if(Config.getInstance().mCheckBackPressed.isDoubleClick())
            return;
        backPressed();
    }

    /**
     * Replaces the image view's double-tap handling with a plain toggle between the minimum and
     * maximum scale.
     */
    GestureDetector.OnDoubleTapListener onDoubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Mirrors the zoom button's rule: any scale above the minimum returns to the minimum,
            // and otherwise the image jumps to the maximum.
            if(ivLotImage.getScale() > ivLotImage.getMinimumScale()){
               ivLotImage.setScale(ivLotImage.getMinimumScale());
            }else {
                ivLotImage.setScale(ivLotImage.getMaximumScale());
            }

            // The listener changes only the scale; the zoom icon is updated through
            // onScaleChangedListener.
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            return false;
        }
    };

    /**
     * Keeps the zoom button icon in step with pinch or programmatic zoom, using the tag so that
     * the icon changes only when the zoomed state flips.
     */
    OnScaleChangedListener onScaleChangedListener = new OnScaleChangedListener() {
        @Override
        public void onScaleChange(float scaleFactor, float focusX, float focusY) {
            if(ivLotImage.getScale() > ivLotImage.getMinimumScale()){
                // The tag check makes the swap run once per transition instead of on every scale
                // step of a pinch.
                if(ivLotImage.getTag().toString().equalsIgnoreCase("noZoom")) {
                    ivLotImage.setTag("zoom");
                    // The icon change is posted through runOnUiThread, which runs it at once if
                    // the callback is already on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivLotImageZoom.setImageResource(R.drawable.image_scale_off);
                        }
                    });
                }
            }else{
                if(ivLotImage.getTag().toString().equalsIgnoreCase("zoom")) {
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
     * The currency screen belongs to the parent ActivityTracer, not to this activity.
     */
    private void showCurrency() {
        mActivityTracer.showCurrency();
    }

}
