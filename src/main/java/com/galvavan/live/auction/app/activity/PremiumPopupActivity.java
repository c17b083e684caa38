/*
 * Shows a premium plan promotion popup that slides up over the main screen. onCreate loads the
 * plan image with Picasso when the application supplies one, wires the dismiss, terms and privacy
 * controls, and shows the bottom section only to signed-out users. Dismissal paths set result 0,
 * while the billing-related handlers set -1 before finishing. On success, mHandlerGetStoreBilling
 * logs a purchase attempt and sends the transaction id to billingValidate. The reply goes to
 * mApiHandlerBillingValidate, which sets application.isSignIn from arg1 and refreshes
 * MainActivity's tabs when that flag changes. The popup registers with MainActivity on create and
 * removes itself in finish.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.SearchMsg;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.LogMsg;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import junit.framework.Assert;

public class PremiumPopupActivity extends BaseActivity {

    /**
     * A shared Config singleton, from which the search message map is read in onCreate.
     */
    public static final Config mConfig = Config.getInstance();
    private HashMap<String, SearchMsg> mSearchMsgMap;
    private LogMsg msg = LogMsg.getInstance();
    private LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();

    private RelativeLayout rlProgressDial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ise) {
        }

        setContentView(R.layout.layout_premium_popup);

        ExtensionsKt.setTranslucentStatusBar(this);

        mSearchMsgMap = mConfig.getmSearchMsgMap();

        // rlNotice is a BaseActivity field, pointed here at this layout's notice view.
        rlNotice = (RelativeLayout) findViewById(R.id.settings_notice_layout);
        rlProgressDial = (RelativeLayout) findViewById(R.id.settings_progress_dial);
        rlProgressDial.setOnClickListener(this);
        // Starts hidden; the bottom button shows it for signed-out users. Its click listener makes
        // it consume taps.
        rlProgressDial.setVisibility(View.GONE);

        MainActivity.addExtraActivity(this);
        // Both registrations are undone in finish(), so they must stay paired.
        MainActivity.getInstance().addUpdateLiveCastManager(this);

        final ImageView ivPremiumPlan = (ImageView) findViewById(R.id.premium_iv_plan);
        String picture = app.getPremiumPlanImage();
        // A null or empty image address hides the view; otherwise Picasso loads it asynchronously
        // and the callback shows the view on success or hides it on error.
        if (TextUtils.isEmpty(picture)) {
            ivPremiumPlan.setVisibility(View.GONE);
        } else {
            Picasso.with(this).
                    load(picture).
                    into(ivPremiumPlan, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivPremiumPlan.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            ivPremiumPlan.setVisibility(View.GONE);
                        }
                    });
        }

        View view = findViewById(R.id.premium_tv_no_thanks);
        view.setOnClickListener(this);
        view = findViewById(R.id.premium_rl_main);
        view.setOnClickListener(this);
        view = findViewById(R.id.premium_tv_bottom);
        view.setOnClickListener(this);
        view = findViewById(R.id.premium_rl_close);
        view.setOnClickListener(this);
        TextView tv1 = (TextView) findViewById(R.id.premium_tv_open_terms);
        TextView tv2 = (TextView) findViewById(R.id.premium_tv_open_and);
        TextView tv3 = (TextView) findViewById(R.id.premium_tv_open_privacy);
        tv1.setPaintFlags(tv1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv1.setOnClickListener(this);
        tv3.setPaintFlags(tv1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv3.setOnClickListener(this);


        // isSignIn is a public application flag that mApiHandlerBillingValidate can also change;
        // the bottom section appears only while it is false.
        if (LiveAuctionArtApplication.getInstance().isSignIn) {
            findViewById(R.id.premium_ll_bottom).setVisibility(View.GONE);
        } else {
            findViewById(R.id.premium_ll_bottom).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.premium_tv_bottom) {
            // Signed-in users get no response; for others, only the progress overlay is shown.
            if (LiveAuctionArtApplication.getInstance().isSignIn) {
                return;
            }

            rlProgressDial.setVisibility(View.VISIBLE);
        } else if (id == R.id.premium_rl_main
                || id == R.id.premium_tv_no_thanks
                || id == R.id.premium_rl_close) {
            // Result 0 reports a plain dismissal, distinct from the -1 that the billing handlers
            // set.
            setResult(0);
            finish();
        } else if (id == R.id.premium_tv_open_terms) {
            Intent intent = new Intent(this, TermsActivity.class);
            intent.putExtra("fromPremium", true);
            startActivity(intent);
        } else if (id == R.id.premium_tv_open_privacy) {
            Intent intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("fromPremium", true);
            startActivity(intent);
        } else if (id != R.id.settings_progress_dial) {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    protected void backPressed() {
        // A back press also reports result 0 before the base class handles it.
        setResult(0);
        super.backPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private Handler mHandlerPurchase = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 0 returns without closing; every other value falls through to result -1 and
            // finish, and what 1 adds nothing before that.
            if (msg.what == 0) {
                return false;
            } else if (msg.what == 1) {
            } else if (msg.what == 2) {
                // no internet
                showNoInternet();
            } else if (msg.what == 3) {
                //blacklist
                showNoInternet();
            }

            setResult(-1);
            finish();

            return false;
        }
    });

    private Handler mHandlerGetStoreBilling = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // "" + null would yield "null", so a null obj is reset to an empty string. For
                // example, obj "T123" gives "T123", while null gives "".
                String transactionId = "" + msg.obj;
                if (msg.obj == null) {
                    transactionId = "";
                }
                AnalyticsLog.getInstance().tryPremiumPurchase();
                // On success the popup stays open until the validation reply arrives and closes
                // it.
                RestManager.getInstance().billingValidate(mApiHandlerBillingValidate, transactionId);
                return false;
            } else if (msg.what == 1) {
                showNoInternet();
            } else if (msg.what == 2) {
                // no internet
                showNoInternet();
            } else if (msg.what == 3) {
                //blacklist
                showNoInternet();
            }

            setResult(-1);
            finish();

            return false;
        }
    });

    private Handler mApiHandlerBillingValidate = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LiveAuctionArtApplication application = LiveAuctionArtApplication.getInstance();
            if (msg.what == 0) {
                // arg1 equal to 1 marks the user signed in. tabRefresh runs only when the flag
                // flips, for example from false to true, so an unchanged state causes no refresh.
                if (msg.arg1 == 1) {
                    if (!application.isSignIn) {
                        MainActivity.getInstance().tabRefresh();
                    }
                    application.isSignIn = true;
                } else {
                    if (application.isSignIn) {
                        MainActivity.getInstance().tabRefresh();
                    }
                    application.isSignIn = false;
                }
            } else if (msg.what == 1) {
            } else if (msg.what == 2) {
                // no internet
                showNoInternet();
            } else if (msg.what == 3) {
                //blacklist
                showNoInternet();
            }

            // Every validation reply, success or failure, ends with result -1 and closes the
            // popup.
            setResult(-1);
            finish();

            return false;
        }
    });

    @Override
    public void finish() {
        // Unregisters from both MainActivity lists before super.finish; the transition set
        // afterwards makes the popup slide down.
        MainActivity.removeExtraActivity(this);
        MainActivity.getInstance().removeUpdateLiveCastManager(this);
        super.finish();
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
    }

}
