package com.galvavan.live.auction.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor;
import com.galvavan.live.auction.app.domain.interactor.user.UserInteractor;
import com.galvavan.live.auction.app.extension.AppUtils;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.CurrencyInfoObject;
import com.galvavan.live.auction.app.models.SearchMsg;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.VerifyEmailListener;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import javax.inject.Inject;

import junit.framework.Assert;

import toothpick.ktp.KTP;

/**
 * The settings tab processing class
 */
public class TabSettingsActivity extends BaseActivity implements VerifyEmailListener {
    // switch bit definitions for the progress dial
    final private static int	BIT_PUSH = 0x0001;
    final private static int	BIT_CURRENCY_INFO = 0x0002;
    final private static int	BIT_CREATED = 0x0004;
    final private static int	BIT_BILLING_INFO = 0x0008;
    final private static int	BIT_BILLING_CHECK = 0x0010;
    final private static int	BIT_ACCESS_USAGE = 0x0020;

    // the setting values
    private HashMap<String,SearchMsg>	mSearchMsgMap;	// search message data

    public static final Config	mConfig = Config.getInstance();

    // ImageView definitions
    private ImageView ivPushWork = null;

    @Inject
    AuthInteractor authInteractor;
    @Inject
    UserInteractor userInteractor;
    @Inject
    Prefs prefs;

    private ConstraintLayout clVerificationStatus;
    private LinearLayout rlAuth;
    private RelativeLayout rlSignOut;

    // Now in api getting for currency	information
    private Handler mApiHandlerGetCurrencyInfo = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                // The process has been performed
                mProgressDial.removeFlag(BIT_CURRENCY_INFO);
            }
            else if (msg.what == 2 || msg.what == 1){
                // no internet network
                mProgressDial.removeFlag(BIT_CURRENCY_INFO);
                showNoInternetNotice();
            }
            else if (msg.what == 3) {
                // the user is blacklisted
                showBlackListDialog(mActivityTracer);
            }
            else{
                // error
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    // Now in api push notification	switching
    Handler mApiHandlerPushNotifications = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The process has been performed
            mProgressDial.removeFlag(BIT_PUSH);

            if(msg.what == 0){
                // refresh of the image view
                Config mConfig = Config.getInstance();
                ivPushWork.setImageResource(TabSettingsActivity.this.getImageResourceIdByPushStatus(mConfig.isPushWork()));
            }
            else if (msg.what == 2 || msg.what == 1){
                // no internet network
                showNoInternetNotice();
            }
            else if (msg.what == 3) {
                // the user is blacklisted
                showBlackListDialog(mActivityTracer);
            }
            else{
                // error
                Assert.assertFalse("this type is not available ", true);
            }
            return false;
        }
    });

    /**
     * Case of a touch on the setting button
     */
    @Override
    public void onClick(View v) {
        // Taps that isDoubleClick flags are dropped before they reach the base class or any
        // branch.
        if(isDoubleClick())
        {
            return;
        }

        super.onClick(v);

        switch (v.getId()) {

        case R.id.btnSignIn:
            AnalyticsManager.INSTANCE.logEvent("Registration Form Opened",
                    AnalyticsManager.INSTANCE.getRegistrationFormProperty("mobile_settings", null, null, null, null, "mobile_settings_signin",
                            null, null, null, null, null));
            mActivityTracer.showSignIn();
            break;

        case R.id.btnSignUp:
            AnalyticsManager.INSTANCE.logEvent("Registration Form Opened",
                    AnalyticsManager.INSTANCE.getRegistrationFormProperty("mobile_settings", null, null, null, null, "mobile_settings_signup",
                            null, null, null, null, null));
            mActivityTracer.showSignUp();
            break;

        case R.id.clVerificationStatus:
            verificationStatusClicked();
            break;

        case R.id.settings_ll_premium:
        case R.id.settings_rl_start_premium_plan:
            // go to price list
            showPremiumPopup();
            break;

        case R.id.settings_ll_share:
            // share to a friend
            showShareDialog();
            break;

        // The dial layout has this activity as its click listener so it absorbs touches. This
        // branch keeps those touches away from the default assertion.
        case R.id.settings_progress_dial:
            // progress cannot be touched
            break;

        // When push is on, a tap turns off all three categories. When push is off, a first-time
        // tap opens the permission dialog, with mode 1 if permission is already enabled and 0 if
        // not. Any later tap turns all three on.
        case R.id.settings_push_work_notification_switch:
            // mark the push notification
            Config mConfig = Config.getInstance();
            if(mConfig.isPushWork())
            {
                setPushNotifications(mApiHandlerPushNotifications, false, false, false);
            }
            else
            {
                // the first time to touch on this button
                if(LiveAuctionArtApplication.getInstance().isFirstNotification()){
                    if(LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled()){
                        DialogSet.getInstance().showPermissionDialog(mActivityTracer, 1);
                    }else{
                        DialogSet.getInstance().showPermissionDialog(mActivityTracer, 0);
                    }
                }else{
                    setPushNotifications(mApiHandlerPushNotifications, true, true, true);
                }
            }
            break;

        case R.id.settings_rl_currency_layout:
            // switching currency view
            showCurrency();
            break;

        case R.id.settings_rl_feedback_layout:
            // go to feedback
            LiveAuctionArtApplication.getInstance().sendFeedBack();
            break;

        case R.id.settings_rl_help_layout:
            // the help page is activated
            showHelp();
            break;

        case R.id.settings_rl_policy_layout:
            // privacy policies
            AppUtils.INSTANCE.loadUrlTabs(this, getString(R.string.policy_url));
            break;
        case R.id.settings_rl_restore:
            // restore the store billing information
            getBillingInfo();
            break;
        case R.id.settings_rl_sign_out_layout:
            singOut();
            break;
        case R.id.settings_rl_terms_layout:
            // terms of use
            AppUtils.INSTANCE.loadUrlTabs(this, getString(R.string.terms_url));
            break;

        // Every view registered with this listener needs a case here; an unlisted id fails the
        // assertion.
        default:
            Assert.assertFalse("this resourceId is not available", true);
            break;
        }
    }

    private Handler mApiHandlerBillingValidate = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
            if(msg.what == 0){
                mProgressDial.removeFlag(BIT_BILLING_CHECK);

                // tabRefresh runs only when arg1 and the current app.isSignIn disagree. For
                // example, arg1 1 with isSignIn false refreshes, arg1 0 with isSignIn true
                // refreshes, and matching values only redraw the plan view.
                if(msg.arg1 == 1){
                    if(!app.isSignIn){
                        // reload the main activity when the status changes
                        MainActivity.getInstance().tabRefresh();
                    }
                }
                else{
                    if(app.isSignIn){
                        // reload the main activity when the status changes
                        MainActivity.getInstance().tabRefresh();
                    }
                }
                mLogMsg.e("[ mApiHandlerBillingValidate app.isPremium ] "+app.isSignIn);
                setPlanTypeView();
            }
            else if (msg.what == 2 || msg.what == 1){
                // no internet network
                mProgressDial.removeFlag(BIT_BILLING_CHECK);
                showNoInternetNotice();
            }
            else if (msg.what == 3) {
                // the user is blacklisted
                showBlackListDialog(mActivityTracer);
            }
            else{
                // error
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * On success BIT_BILLING_CHECK is added before BIT_BILLING_INFO is removed, so the dial never
     * holds zero billing flags between the two steps. Here only code 2 counts as no network; every
     * code other than 0, 2 and 3 reaches the assertion.
     */
    private Handler mHandlerGetStoreBilling = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                // set flags to the progress dial
                mProgressDial.addFlag(BIT_BILLING_CHECK);
                mProgressDial.removeFlag(BIT_BILLING_INFO);

                if (msg.obj != null) {
                    msg.obj.toString();
                }
            }
            else if (msg.what == 2){
                // no internet network
                mProgressDial.removeFlag(BIT_BILLING_INFO);
                showNoInternetNotice();
            }
            else if (msg.what == 3) {
                // the user is blacklisted
                showBlackListDialog(mActivityTracer);
            }
            else{
                // error
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    /**
     * BIT_ACCESS_USAGE is cleared for every result code before branching. A non-empty message
     * opens a dialog: with arg1 1 OK only closes it, and any other arg1 makes OK open the access
     * request. An empty or null message opens the access request directly.
     */
    private Handler mApiHandlerAccountUsage = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
            // Nullification as the progress dial status
            mProgressDial.removeFlag(BIT_ACCESS_USAGE);

            if(msg.what == 0){
                String message = "";
                if(msg.obj != null){
                    message = msg.obj.toString();
                }
                if(!TextUtils.isEmpty(message)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivityTracer);
                    builder.setTitle("Confirmed");
                    builder.setMessage(message);
                    if(msg.arg1 == 1)
                    {
                        builder.setPositiveButton("OK", null);
                    }
                    else
                    {
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showAccessRequest();
                            }
                        });
                    }
                    builder.show();
                }
                else{
                    showAccessRequest();
                }
            }
            else if(msg.what == 2 || msg.what == 1){
                showNoInternetNotice();
            }else if (msg.what == 3) {
                // the user is blacklisted
                showBlackListDialog(mActivityTracer);
            }
            else{
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    private RelativeLayout rlProgressDial;

    /**
     * The execution processing in the onCreate() phase at each activity is specialised
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_settings);
        ExtensionsKt.setTranslucentStatusBar(this);

        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_settings),
                findViewById(R.id.rl_settings));

        // Injection must run before prefs, authInteractor or userInteractor are used, starting
        // with the sign-in checks below.
        KTP.INSTANCE.openScopes("server scope").inject(this);

        AnalyticsLog.getInstance().tabSettings();

        mSearchMsgMap = mConfig.getmSearchMsgMap();

        // get the parent activity
        mActivityTracer = (ActivityTracer) getParent();

        // get objects from layout file
        rlNotice = (RelativeLayout) findViewById(R.id.settings_notice_layout);
        rlProgressDial = (RelativeLayout) findViewById(R.id.settings_progress_dial);
        rlProgressDial.setOnClickListener(this);
        // The dial layout starts hidden.
        rlProgressDial.setVisibility(View.GONE);

        // create a context for dial progress
        mProgressDial = new ProgressDial(rlProgressDial, 1000, 200);

        // add created with the instance
        mProgressDial.addFlag(BIT_CREATED);

        // call the progress dial process loop
        mProgressDial.periodicTaskToCheckProgressDial(0);

        TextView tvPremiumPrePrice = (TextView) findViewById(R.id.settings_tv_premium_pre_price);
        // OR keeps the existing paint flags while adding strike-through.
        tvPremiumPrePrice.setPaintFlags(tvPremiumPrePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // set the currency title and code
        setCurrencyView();

        RelativeLayout rl_currency_layout = findViewById(R.id.settings_rl_currency_layout);		// the title 'currency'
        RelativeLayout rl_help_layout = findViewById(R.id.settings_rl_help_layout);			// the title 'help page'
        RelativeLayout rl_terms_layout = findViewById(R.id.settings_rl_terms_layout);			// the title 'terms of use'
        RelativeLayout rl_policy_layout = findViewById(R.id.settings_rl_policy_layout);		// the title 'privacy policies'
        RelativeLayout rl_feedback_layout = findViewById(R.id.settings_rl_feedback_layout);	// the title 'feedback'
        rlSignOut = findViewById(R.id.settings_rl_sign_out_layout);	// the title 'sign out'

        rl_currency_layout.setOnClickListener(this);
        rl_help_layout.setOnClickListener(this);
        rl_terms_layout.setOnClickListener(this);
        rl_policy_layout.setOnClickListener(this);
        rl_feedback_layout.setOnClickListener(this);

        findViewById(R.id.settings_ll_premium).setOnClickListener(this);
        findViewById(R.id.settings_rl_start_premium_plan).setOnClickListener(this);

        rlSignOut.setOnClickListener(this);

        if (prefs.isSignIn()) {
            rlSignOut.setVisibility(View.VISIBLE);
        } else {
            rlSignOut.setVisibility(View.GONE);
        }

        rlAuth = findViewById(R.id.llAuth);
        MaterialButton btnSignIn = findViewById(R.id.btnSignIn);
        btnSignIn.setOnClickListener(this);
        MaterialButton btnSignUp = findViewById(R.id.btnSignUp);
        btnSignUp.setOnClickListener(this);

        if (prefs.isSignIn()) {
            rlAuth.setVisibility(View.GONE);
        } else {
            rlAuth.setVisibility(View.VISIBLE);
        }
        clVerificationStatus = findViewById(R.id.clVerificationStatus);
        clVerificationStatus.setOnClickListener(this);

        // get objects from layout file
        ivPushWork = findViewById(R.id.settings_push_work_notification_switch);
        // The switch shows the off image until the push request answers.
        ivPushWork.setImageResource(getImageResourceIdByPushStatus(false));
        ivPushWork.setOnClickListener(this);

        LinearLayout ll_share = findViewById(R.id.settings_ll_share);
        ll_share.setOnClickListener(this);

        // Either message key may be missing; the layout's own text then stays.
        if(mSearchMsgMap != null){
            SearchMsg msg = mSearchMsgMap.get("PRICE_FREE");
            if(msg != null){
                TextView tv_free_title = findViewById(R.id.settings_tv_free_title);
                tv_free_title.setText(msg.getTitle());
                TextView tv_free_content = findViewById(R.id.settings_tv_free_content);
                tv_free_content.setText(msg.getContent());
            }

            msg = mSearchMsgMap.get("PRICE_PREMIUM");
            if(msg != null){
                TextView tv_premium_title = findViewById(R.id.settings_tv_premium_title);
                tv_premium_title.setText(msg.getTitle());
                TextView tv_premium_content = findViewById(R.id.settings_tv_premium_content);
                tv_premium_content.setText(msg.getContent());
            }
        }

        RelativeLayout rl_restore = findViewById(R.id.settings_rl_restore);
        rl_restore.setOnClickListener(this);

        final String versionName = getString(R.string.tab_settings_app_version) + " 3.0.14";
        TextView tvAppVersion = (TextView) findViewById(R.id.settings_tv_app_version);
        tvAppVersion.setText(versionName);

        // request the push notification settings
        getPushNotifications(mApiHandlerPushNotifications);

        super.onCreateAfterApiCall();

        // remove created with the instance
        mProgressDial.removeFlag(BIT_CREATED);
    }

    /**
     * The banner changes only when the profile has a non-empty email. A confirmed value of null
     * counts as unconfirmed. Errors are swallowed and leave the visibility as it was.
     */
    private void initVerificationStatusView() {
        disposable.add(userInteractor.isEmailConfirmed().subscribe(profileResponse -> {
                    if (profileResponse.getData() != null
                            && profileResponse.getData().getUserProfile() != null
                            && profileResponse.getData().getUserProfile().getEmail() != null
                            && !profileResponse.getData().getUserProfile().getEmail().isEmpty()) {
                        if (profileResponse.getData().getUserProfile().getConfirmed() != null
                                && profileResponse.getData().getUserProfile().getConfirmed()) {
                            clVerificationStatus.setVisibility(View.GONE);
                        } else {
                            clVerificationStatus.setVisibility(View.VISIBLE);
                        }
                    }
                }, error -> {
                }
        ));

    }


    /**
     * The badge and label follow app.isSignIn. True gives badge_p and "Premium" and hides the
     * start-plan row. False gives badge_f and "Free" and shows it.
     */
    private void setPlanTypeView()
    {
        LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();

        if(app.isSignIn)
        {
            ImageView iv_plan = (ImageView) findViewById(R.id.settins_iv_membership_plan);
            iv_plan.setImageDrawable(getResources().getDrawable(R.drawable.badge_p));

            TextView tv_plan = (TextView) findViewById(R.id.settings_tv_membership_plan);
            tv_plan.setText("Premium");

            findViewById(R.id.settings_rl_start_premium_plan).setVisibility(View.GONE);
        }
        else
        {
            ImageView iv_plan = (ImageView) findViewById(R.id.settins_iv_membership_plan);
            iv_plan.setImageDrawable(getResources().getDrawable(R.drawable.badge_f));

            TextView tv_plan = (TextView) findViewById(R.id.settings_tv_membership_plan);
            tv_plan.setText("Free");

            findViewById(R.id.settings_rl_start_premium_plan).setVisibility(View.VISIBLE);
        }
    }


    /**
     * It is displayed when there is no internet connection
     */
    private void showNoInternetNotice(){

        // Calls that mCheckNoInternetNotice flags as repeats are ignored, so requests failing
        // close together show one notice.
        if(mCheckNoInternetNotice.isDoubleClick())
        {
            return;
        }

        DialogSet.getInstance().showNoticeNoInternet(mActivityTracer, rlNotice);
    }

    /**
     *  to setting of the text views related with currency information
     */
    private void setCurrencyView()
    {
        TextView tvCurrencyTitle = findViewById(R.id.settings_tv_currency_title);
        TextView tvCurrency = findViewById(R.id.settings_tv_currency);

        CurrencyInfoObject mCurrencyInfo = Config.getInstance().getCurrencyInfoInSettingsOrNull();
        tvCurrencyTitle.setText(Util.getAsOnly1stCharacterCapital(Config.getInstance().getPriceTypeName())+" Price");
        // The title is always set. The code text keeps its previous value when no currency info is
        // stored.
        if (mCurrencyInfo != null) {
            tvCurrency.setText(mCurrencyInfo.getCurrencyCodeDescription());
        }
    }

    @Override
    public void tabReload(){
        // Processing when it returns to this tab
        super.tabReload();

        // Now in api push any alarm notice
        getPushNotifications(mApiHandlerPushNotifications);
    }

    @Override
    public void onBackPressed() {
        // The default finish is not used; back presses go to backPressedForTab.
        backPressedForTab();
    }


    /**
     * It carries out the execution process for the restore button at setup screen
     */
    private void getBillingInfo(){
        // set the flag in order to show progress dial
        mProgressDial.addFlag(BIT_BILLING_INFO);
        mProgressDial.periodicTaskToCheckProgressDial();

        AnalyticsLog.getInstance().tryPremiumRestore();
    }



    /**
     * It is the way of sharing with a friend about an app
     * It is executed when a share button is touched at a setting screen
     */
    private void showShareDialog(){
        AnalyticsManager.INSTANCE.logEvent("Mobile App Shared",
                AnalyticsManager.INSTANCE.getMobileAppShareProperty("mobile_menu_settings_share"));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tab_settings_text_share));

        //It is a way of displaying all the application lists that can be shared
        intent.setType("text/plain");
        // Any failure to start the chooser, such as no app handling text/plain, is ignored.
        try {
            startActivity(intent);
        } catch (Exception e) {
            //When the intent cannot be executed, it is ignored
        }
    }

    /**
     * It is the way of requesting the push notification settings from the API
     * @param handler receives the result
     */
    private void getPushNotifications(Handler handler)
    {
        // set the flag in order to show progress dial
        mProgressDial.addFlag(BIT_PUSH);
        mProgressDial.periodicTaskToCheckProgressDial();

        // request the push notification settings
        mRestManager.getPushNotifications(handler);
    }

    /**
     * It is the way of setting a push notification settings to the APIs
     * @param handler receives the result
     */
    private void setPushNotifications(Handler handler, boolean bUpdates, boolean bArrivals, boolean bPrice)
    {
        // set the flag in order to show progress dial
        mProgressDial.addFlag(BIT_PUSH);
        mProgressDial.periodicTaskToCheckProgressDial();

        // send the push notification settings
        mRestManager.setPushNotifications(handler, bUpdates, bArrivals, bPrice);
    }

    /**
     * It is the way of acquiring currency information
     * @param handler not used; the result always goes to mApiHandlerGetCurrencyInfo
     */
    private void getCurrencyInfo(Handler handler)
    {
        //set the flag in order to show progress dial
        mProgressDial.addFlag(BIT_CURRENCY_INFO);
        mProgressDial.periodicTaskToCheckProgressDial();

        //request the currency information
        mRestManager.getCurrencyInfo(mApiHandlerGetCurrencyInfo);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // mbCreated gates the refresh so this block only runs after creation has completed.
        if(mbCreated){
            // The processing when it returns to the front from the other activity will be executed
            // set the currency title and code
            setCurrencyView();

            // When the flag is set, push is switched on only if permission is now enabled. The
            // flag is then cleared so this branch runs once. Otherwise the current push settings
            // are fetched again.
            if (Config.getInstance().getFlagGoToAllowAtMobileSettings()) {
                if (LiveAuctionArtApplication.getInstance().isNotificationPermissionEnabled()) {
                    setPushNotifications(mApiHandlerPushNotifications, true, true, true);
                }

                Config.getInstance().setFlagGoToAllowAtMobileSettings(false);
            } else {
                // Now in api push any alarm notice
                getPushNotifications(mApiHandlerPushNotifications);
            }

            // Now in api currency	information
            getCurrencyInfo(mApiHandlerGetCurrencyInfo);

            // Sign-in state may have changed while another activity was in front, so the view
            // visibility is recomputed on each resume.
            if (prefs.isSignIn()) {
                // views if user authorized
                rlAuth.setVisibility(android.view.View.GONE);
                rlSignOut.setVisibility(android.view.View.VISIBLE);
                initVerificationStatusView();
            } else {
                rlAuth.setVisibility(android.view.View.VISIBLE);
                rlSignOut.setVisibility(android.view.View.GONE);
            }


        }
    }

    /**
     * It is the way of transferring to a currency selection activity
     */
    private void showCurrency()
    {
        mActivityTracer.showCurrency();
    }

    /**
     * It is the way of transferring to a description of an app operation
     */
    private void showHelp()
    {
        mActivityTracer.showHelp();
    }

    /**
     * It is the way of showing a dialog which is related with access right request
     */
    private void showAccessRequest()
    {
        mActivityTracer.showAccessRequest();
    }

    /**
     * It is a way of a premium suggestion to users
     */
    private void showPremiumPopup()
    {
        AnalyticsLog.getInstance().goPremiumPopup("user");
        mActivityTracer.showPremiumPopupForSettings();
    }

    /**
     * The progress layout is shown on subscribe and hidden after termination, whether the call
     * succeeds or fails. Only success clears isSignIn and swaps the auth and sign-out views.
     */
    private void singOut() {
        disposable.add(authInteractor.signOut()
                .doOnSubscribe(disposable -> rlProgressDial.setVisibility(View.VISIBLE))
                .doAfterTerminate(() -> rlProgressDial.setVisibility(View.GONE))
                .subscribe(() -> {
                    LiveAuctionArtApplication.getInstance().isSignIn = false;
                    rlSignOut.setVisibility(android.view.View.GONE);
                    rlAuth.setVisibility(android.view.View.VISIBLE);
                    clVerificationStatus.setVisibility(View.GONE);
                }, error -> {
                }));
    }

    private void verificationStatusClicked() {
        DialogSet.getInstance().showVerifyEmailDialog(mActivityTracer,
                getString(R.string.verify_email_dialog_title),
                getString(R.string.verify_email_dialog_message),
                getString(R.string.verify_email_dialog_positive_button),
                getString(R.string.verify_email_dialog_negative_button),
                this);
    }

    @Override
    public void onVerifyEmailSendAgainClicked() {
        AnalyticsManager.INSTANCE.logEvent("Email Verification Request",
                AnalyticsManager.INSTANCE.getEmailVerificationRequest(null, null, null, null,
                        null));
    }

    /**
     * Returns the switch image resource for the given push notification status
     */
    private int getImageResourceIdByPushStatus(boolean val) {
        if (val) {
            return R.drawable.setting_bg_on;
        } else {
            return R.drawable.setting_bg_off;
        }
    }
}
