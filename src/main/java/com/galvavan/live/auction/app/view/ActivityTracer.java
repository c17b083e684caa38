/*
 * Hosts a stack of child activities inside one ViewAnimator, so several screens share a single tab
 * window and move with slide animations. startChildActivity and startChildRepeatActivity push a
 * Trace, launch the child through the LocalActivityManager under a fresh tag, and add its decor
 * view to the animator. destroyChildActivity and destroyChildActivityAndResume pop the top Trace,
 * destroy that child, remove its view, and restart the entry that is now on top. The stack and the
 * animator's children stay in step: the child view at index i belongs to stack entry i. onCreate
 * must run before any start call, because it sets up the manager and the animator. The show
 * helpers build intents and either push them as children or open them as separate activities,
 * whose results return to onActivityResult.
 */
package com.galvavan.live.auction.app.view;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.activity.AuctionLiveActivity;
import com.galvavan.live.auction.app.activity.BannerPopupActivity;
import com.galvavan.live.auction.app.activity.CorporateAccountActivity;
import com.galvavan.live.auction.app.activity.CurrencyActivity;
import com.galvavan.live.auction.app.activity.FilterActivity;
import com.galvavan.live.auction.app.activity.GalleryLotDetailActivity;
import com.galvavan.live.auction.app.activity.HelpActivity;
import com.galvavan.live.auction.app.activity.LotDetailActivity;
import com.galvavan.live.auction.app.activity.LotListActivity;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.activity.MatchingLotActivity;
import com.galvavan.live.auction.app.activity.NewsDetailActivity;
import com.galvavan.live.auction.app.activity.PerformanceActivity;
import com.galvavan.live.auction.app.activity.PremiumCalculator;
import com.galvavan.live.auction.app.activity.PremiumPopupActivity;
import com.galvavan.live.auction.app.activity.SaleInfoActivity;
import com.galvavan.live.auction.app.activity.SearchResultActivity;
import com.galvavan.live.auction.app.activity.TabSearchActivity;
import com.galvavan.live.auction.app.iface.IStartAfterAnimation;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.Trace;

import java.util.ArrayList;
import java.util.Stack;

/**
 * <p>
 * Trace activity.
 */

public class ActivityTracer extends ActivityGroup {

    /**
     * These flags only make getAnimation calls readable: false selects the entering branch and
     * true selects the leaving branch.
     */
    private static final boolean IN_ANIMATION = false;
    private static final boolean OUT_ANIMATION = true;
    /**
     * USE_SLIDE picks a move of one full view width; NO_SLIDE picks a zero-distance translation
     * that keeps the view still for the same 300 ms.
     */
    private static final boolean USE_SLIDE = true;
    private static final boolean NO_SLIDE = false;

    /**
     * Set in onCreate; it is null until then.
     */
    private LocalActivityManager mActivityManager;
    private ViewAnimator mAnimator;
    /**
     * One entry per hosted child, with the top entry being the child on screen; its size is kept
     * equal to mAnimator's child count.
     */
    private Stack<Trace> mTraces;
    private int mIncrementalCount;
    private LogMsg msg = LogMsg.getInstance();
    /**
     * Left public so subclasses can overwrite it; FavoriteGroup sets 2.
     */
    public int mTabIndex = 5;

    /**
     * The stack is created here, not in onCreate, so getTraces never returns null even before the
     * activity is created.
     */
    public ActivityTracer() {
        mTraces = new Stack<Trace>();
        mIncrementalCount = 0;
    }

    /**
     * Joins the counter with the uptime clock, e.g. counter 3 at uptime 120000 gives "tag3:120000"
     * and the counter moves to 4. After reaching 999 the counter wraps to 1, so tags rely on the
     * uptime part to differ once counts repeat.
     */
    private String getUniqueTag() {
        String tag = "tag" + mIncrementalCount + ":" + SystemClock.uptimeMillis();
        mIncrementalCount++;
        if (mIncrementalCount == 999) {
            mIncrementalCount = 1;
        }
        return tag;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mActivityManager = getLocalActivityManager();
        // The animator becomes the whole content view, and every child's decor view is added into
        // it.
        mAnimator = new ViewAnimator(this);
        super.setContentView(mAnimator);
        // Empties the stack so a newly created group starts with no traces, matching its empty
        // animator.
        mTraces.clear();
    }

    /**
     * Start a next activity with animation.
     *
     * @param intent           Intent to start.
     * @param currentActivityType Activity type.
     */
    public synchronized void startChildActivity(Intent intent, int currentActivityType) {
        // Any exception is caught here, so callers get no signal that the child failed to start.
        try {
            // The stack size before the push is the slot the new view will take; 0 means this is
            // the root child, which is shown without animation.
            int currIndex = mTraces.size();
            String nextTag = getUniqueTag();
            // The flags are added to the caller's own Intent object, so the stored Trace holds
            // them too and later restarts reuse them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The push comes before starting the activity so the catch block can detect a trace
            // without a view and undo the push.
            mTraces.push(new Trace(nextTag, currentActivityType, intent));

            // Creates the child under its tag and returns its Window; the decor view is the
            // child's whole view tree.
            Window nextWindow = mActivityManager.startActivity(nextTag, intent);
            View nextView = nextWindow.getDecorView();

            if (currIndex == 0) {
                mAnimator.setInAnimation(null);
                mAnimator.setOutAnimation(null);
            } else {
                // The new view slides in from one width to the right, and its end listener calls
                // startAfterAnimation for this tag. The old view gets a zero-distance out
                // animation, so it stays in place underneath.
                Animation inAnim = getAnimation(IN_ANIMATION, USE_SLIDE);
                inAnim.setAnimationListener(new AfterAnimationWhenIn(nextTag));
                mAnimator.setInAnimation(inAnim);
                mAnimator.setOutAnimation(getAnimation(IN_ANIMATION, NO_SLIDE));
            }
            // Because the child count equals currIndex, this appends the view at the end; showNext
            // then moves the display to it.
            mAnimator.addView(nextView, currIndex);
            mAnimator.showNext();
            msg.d("trace: startChildActivity: nextView: " + nextView);
        } catch (Exception e) {
            // Any failure is logged, not told to the caller; a trace left with no view is dropped.
            msg.e(e);
            // If the failure came before addView, the stack is one entry longer than the child
            // list, so the pushed trace is popped to restore their equal sizes.
            if (mTraces.size() > mAnimator.getChildCount()) {
                mTraces.pop();
            }
        }
    }

    /**
     * Start a next activity with animation, without adding launch flags to the intent.
     *
     * @param intent           Intent to start.
     * @param currentActivityType Activity type.
     */
    public synchronized void startChildRepeatActivity(Intent intent, int currentActivityType) {
        // Follows the same steps and keeps the same stack and view rules as startChildActivity.
        try {
            int currIndex = mTraces.size();
            String nextTag = getUniqueTag();

            mTraces.push(new Trace(nextTag, currentActivityType, intent));

            Window nextWindow = mActivityManager.startActivity(nextTag, intent);
            View nextView = nextWindow.getDecorView();

            if (currIndex == 0) {
                mAnimator.setInAnimation(null);
                mAnimator.setOutAnimation(null);
            } else {
                Animation inAnim = getAnimation(IN_ANIMATION, USE_SLIDE);
                inAnim.setAnimationListener(new AfterAnimationWhenIn(nextTag));
                mAnimator.setInAnimation(inAnim);
                mAnimator.setOutAnimation(getAnimation(IN_ANIMATION, NO_SLIDE));
            }
            mAnimator.addView(nextView, currIndex);
            mAnimator.showNext();
            msg.d("trace: startChildActivity: nextView: " + nextView);
        } catch (Exception e) {
            msg.e(e);
            if (mTraces.size() > mAnimator.getChildCount()) {
                mTraces.pop();
            }
        }
    }

    /**
     * Runs when a child's slide-in finishes. The child found under the tag must implement
     * IStartAfterAnimation or the cast throws; a null lookup, for example for a child already
     * destroyed, is skipped.
     */
    private void startAfterAnimation(String nextTag) {
        IStartAfterAnimation nextActivity = (IStartAfterAnimation) mActivityManager.getActivity(nextTag);
        if (nextActivity != null) {
            nextActivity.startAfterAnimation();
        }
        msg.d("trace: startAfterAnimation");
    }

    /**
     * Pops until only the root trace remains, animating each step; with one or no traces the loop
     * does not run.
     */
    public void destroyAllChildActivities() {
        while (mTraces.size() > 1) {
            destroyChildActivityAndResume();
        }
        msg.d("trace: destroyAllChildActivities");
    }

    /**
     * Needs at least two traces, since the peek after the pop throws EmptyStackException on an
     * empty stack. Both animations are zero-distance, so the switch shows no visible movement.
     */
    public synchronized void destroyChildActivity() {
        String prevTag = mTraces.pop().getTag();
        String currentTag = mTraces.peek().getTag();
        Intent currentIntent = mTraces.peek().getIntent();

        mAnimator.setInAnimation(getAnimation(OUT_ANIMATION, NO_SLIDE));
        mAnimator.setOutAnimation(getAnimation(OUT_ANIMATION, NO_SLIDE));
        // The display moves back before the old view is removed, so the remaining top child is
        // already the one on screen.
        mAnimator.showPrevious();

        // Finishing the child returns its Window; removing that decor view keeps the animator's
        // child count equal to the stack size.
        Window prevWindow = mActivityManager.destroyActivity(prevTag, true);
        View prevView = prevWindow.getDecorView();

        mAnimator.removeView(prevView);
        // Restarts the child now on top under its existing tag with its stored intent, and
        // SINGLE_TOP is added to that stored intent itself.
        mActivityManager.startActivity(currentTag, currentIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        msg.d("trace: end: destroyChildActivityAndResume");
    }

    public synchronized void destroyChildActivityAndResume() {
        String prevTag = mTraces.pop().getTag();
        String currentTag = mTraces.peek().getTag();
        Intent currentIntent = mTraces.peek().getIntent();

        mAnimator.setInAnimation(getAnimation(OUT_ANIMATION, NO_SLIDE));
        // Unlike destroyChildActivity, the leaving view slides right by its own width while the
        // revealed view stays still.
        mAnimator.setOutAnimation(getAnimation(OUT_ANIMATION, USE_SLIDE));
        mAnimator.showPrevious();

        Window prevWindow = mActivityManager.destroyActivity(prevTag, true);
        View prevView = prevWindow.getDecorView();

        mAnimator.removeView(prevView);
        mActivityManager.startActivity(currentTag, currentIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

        msg.d("trace: end: destroyChildActivityAndResume");
    }

    /**
     * Horizontal values are fractions of the view's own width and vertical values are fixed at 0.
     * The entering slide goes from 1.0 to 0, the leaving slide from 0 to 1.0, and the no-slide
     * case from 0 to 0.
     */
    private Animation getAnimation(boolean outAnimation, boolean useSlide) {
        Animation animation;

        if (outAnimation) {
            if (useSlide) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            }
        } else {
            if (useSlide) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            }
        }

        animation.setDuration(300);
        return animation;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that the double-click check flags is swallowed. Otherwise a non-root child
        // is popped with a slide, and at the root an exit dialog is shown on MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Config.getInstance().mCheckBackPressed.isDoubleClick()) {
                return true;
            }
            if (mTraces.size() > 1) {
                destroyChildActivityAndResume();
            } else {
                DialogSet.getInstance().showExitDialog(MainActivity.getInstance());
            }
        }
        this.msg.d("----------------------------------------------");
        this.msg.d("----------------------------------------------");
        // Returns true for every key code, so no key event reaches the default handling.
        return true;
    }

    /**
     * Returns the live stack, not a copy; FavoriteGroup peeks at it to read the top child's type
     * and tag.
     */
    public Stack<Trace> getTraces() {
        return mTraces;
    }


    /**
     * The second argument to startChildActivity is the activity type stored in the Trace; lot
     * detail pushes 6 and lot lists push 5, which FavoriteGroup checks.
     */
    public void showLotDetail(int auctionIndex, int lotIndex) {
        Intent intent = new Intent(this, LotDetailActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        intent.putExtra("lotIndex", lotIndex);
        startChildActivity(intent, 6);
    }

    public void showLotDetail(int auctionIndex, int lotIndex, LiveArtEstimateStatus liveArtEstimateStatus) {
        Intent intent = new Intent(this, LotDetailActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        intent.putExtra("lotIndex", lotIndex);
        intent.putExtra("EXTRA_ESTIMATE_STATUS", liveArtEstimateStatus);
        startChildActivity(intent, 6);
    }

    public void showLotDetailForGallery(int lotIndex) {
        Intent intent = new Intent(this, GalleryLotDetailActivity.class);
        intent.putExtra("lotIndex", lotIndex);
        startChildActivity(intent, 18);
    }

    public void showLotList(int auctionIndex) {
        Intent intent = new Intent(this, LotListActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        startChildActivity(intent, 5);
    }

    public void showLotList(int auctionIndex, LiveArtEstimateStatus liveArtEstimateStatus) {
        Intent intent = new Intent(this, LotListActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        intent.putExtra("EXTRA_ESTIMATE_STATUS", liveArtEstimateStatus);
        startChildActivity(intent, 5);
    }

    public void showLotList(int auctionIndex, int action) {
        Intent intent = new Intent(this, LotListActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        // An action of -1 leaves the "action" extra out entirely, so the receiver sees no key.
        if (action != -1) {
            intent.putExtra("action", action);
        }
        startChildActivity(intent, 5);
    }

    public void showLotList(int auctionIndex, int lotIndex, int action, int processLotCount) {
        Intent intent = new Intent(this, LotListActivity.class);
        intent.putExtra("auctionIndex", auctionIndex);
        intent.putExtra("lotIndex", lotIndex);
        intent.putExtra("action", action);
        intent.putExtra("processLotCount", processLotCount);
        startChildActivity(intent, 5);
    }

    public void showPerformance(AuctionObject auctionObject) {
        Intent intent = new Intent(this, PerformanceActivity.class);
        intent.putExtra("auction", auctionObject);
        startChildActivity(intent, 8);
    }

    public void showMatchingList(int artistIndex, int lotIndex) {
        Intent intent = new Intent(this, MatchingLotActivity.class);
        intent.putExtra("auctionIndex", artistIndex);
        intent.putExtra("lotIndex", lotIndex);
        startChildActivity(intent, 7);
        // The analytics call runs even when the child failed to start, because startChildActivity
        // catches its own errors.
        AnalyticsLog.getInstance().goMatchingList(lotIndex);
    }

    public void showSearchResult(int artistIndex, String artistName) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("artistIndex", artistIndex);
        intent.putExtra("artistName", artistName);
        startChildActivity(intent, 12);
    }


    public void showSearchResult(int artistIndex, String artistName, int auctionIndex) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("artistIndex", artistIndex);
        intent.putExtra("artistName", artistName);
        intent.putExtra("auctionIndex", auctionIndex);
        startChildActivity(intent, 12);
    }

    public void showNewsDetail(int newsIndex) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("newsIndex", newsIndex);
        startChildActivity(intent, 13);
    }

    public void showHelp() {
        Intent intent = new Intent(this, HelpActivity.class);
        startChildActivity(intent, 14);
    }

    /**
     * Opens as a separate activity, not as a child, so it is not added to mTraces; the estimate is
     * passed under the "modelVersion" key.
     */
    public void showArtworkStatistic(int lotIndex, String title, String estimate, boolean openFromChart) {
        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("EXTRA_SCREEN", "ARTWORK_STATISTIC");

        intent.putExtra("title", title);
        intent.putExtra("lotIndex", lotIndex);
        intent.putExtra("modelVersion", estimate);
        intent.putExtra("openFromChart", openFromChart);
        startActivity(intent);
    }

    public void showSignIn() {
        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("EXTRA_SCREEN", "SIGN_IN");
        startActivity(intent);
    }

    public void showSignUp() {
        Intent intent = new Intent(this, AppActivity.class);
        intent.putExtra("EXTRA_SCREEN", "SIGN_UP");
        startActivity(intent);
    }

    /**
     * The request codes used with startActivityForResult come back through onActivityResult;
     * FavoriteGroup handles 9, 10 and 15.
     */
    public void showAccessRequest() {
        Intent intent = new Intent(this, CorporateAccountActivity.class);
        startActivityForResult(intent, 14);
    }

    public void showCurrency() {
        msg.d("showCurrency");
        Intent intent = new Intent(this, CurrencyActivity.class);
        startActivityForResult(intent, 16);
    }

    public void showAuctionLive(AuctionObject auction) {
        // Nothing opens when the auction is null or has no live cast info.
        if (auction != null && auction.getLiveCastInfoOrNull() != null) {
            Intent intent = new Intent(this, AuctionLiveActivity.class);
            intent.putExtra("auction", auction);
            startActivityForResult(intent, 9);
        }
    }

    public void showSaleInfo(AuctionObject auction) {
        Intent intent = new Intent(this, SaleInfoActivity.class);
        intent.putExtra("auction", auction);
        startActivityForResult(intent, 10);
    }

    public void showFilter(int filterType, ArrayList<FilterItem> filterItems) {
        AnalyticsLog.getInstance().openAuctionFilter();

        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("filterType", filterType);
        intent.putExtra("filterList", filterItems);

        startActivityForResult(intent, 15);
    }

    public void showFilter(int filterType, ArrayList<FilterItem> filterItems, String startYear, String endYear) {
        AnalyticsLog.getInstance().openAuctionFilter();

        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("filterType", filterType);
        intent.putExtra("filterList", filterItems);
        intent.putExtra("startYear", startYear);
        intent.putExtra("endYear", endYear);

        startActivityForResult(intent, 15);
    }

    public void showPremiumCalculator(int auctionIndex, int lotIndex) {
        Intent intent = new Intent(this, PremiumCalculator.class);
        intent.putExtra("auctionIndex", auctionIndex);
        intent.putExtra("lotIndex", lotIndex);
        startActivityForResult(intent, 17);
    }

    public void showPremiumPopup() {
        // Skipped for signed-in users; showPremiumPopupForSettings opens the same popup without
        // this check.
        if (LiveAuctionArtApplication.getInstance().isSignIn)
            return;
        Intent intent = new Intent(this, PremiumPopupActivity.class);
        startActivityForResult(intent, 19);
    }

    public void showPremiumPopupForSettings() {
        Intent intent = new Intent(this, PremiumPopupActivity.class);
        startActivityForResult(intent, 19);
    }

    public void showBannerPopup(BannerObject banner) {
        Intent intent = new Intent(this, BannerPopupActivity.class);
        intent.putExtra("banner", banner);
        startActivityForResult(intent, 20);
    }

    public void showSearchResultScreen() {
        Intent intent = new Intent(this, TabSearchActivity.class);
        startChildActivity(intent, 23);
    }

    /**
     * Holds the tag of the child that slid in, so the end callback reaches that child even if more
     * children were started meanwhile.
     */
    class AfterAnimationWhenIn implements Animation.AnimationListener {
        private String mNextTag;

        public AfterAnimationWhenIn(String nextTag) {
            mNextTag = nextTag;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            startAfterAnimation(mNextTag);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }


}
