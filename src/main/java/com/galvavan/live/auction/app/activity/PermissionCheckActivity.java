/*
 * Gates a contacts picker behind a runtime permission check, then turns the picked contacts into
 * an SMS share. onCreate reads the permission and the share context from the launching intent. On
 * API 23 and above it requests the permission if it is denied; otherwise, and on older versions,
 * it starts ContactsActivity for a result. A returned contact list is kept in mUserContacts and a
 * shareable link is requested. The link handler logs an analytics event, forwards the contacts,
 * SMS payload and share context to SendSMSActivity, and then finishes. Denial, a cancelled pick or
 * a network failure also end the activity.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.ShareSMS;
import com.galvavan.live.auction.app.models.UserContacts;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.Util;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * ContactsActivity 가 실행되기 전에 Permission 을 체크한다.
 */
public class PermissionCheckActivity extends BaseActivity {

    /**
     * Indexes stay -1 when the caller omits the extra; before forwarding, each passes through
     * Util.getStringByIntegerOrEmptyStringByMinusOne.
     */
    private int mActivityIndex = -1;
    private int mAuctionIndex = -1;
    private int mLotIndex = -1;
    private int mPerformanceGroupIndex = -1;
    /**
     * Set only after the picker returns, and read by the link handler, so the link request must
     * not be sent before this is filled.
     */
    private ArrayList<UserContacts> mUserContacts = null;
    private String mViewName = "";

    /**
     * Replaced in onCreate by the "type" extra when the caller set one.
     */
    private String mType = "Share-detail";

    private String auctionName = null;
    private String lotName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ise) {
        }

        setContentView(R.layout.layout_reload);

        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_reload), findViewById(R.id.rl_reload));
        Intent intent = getIntent();
        // Passed unchanged to checkSelfPermission and requestPermissions, so the caller decides
        // which permission guards the picker.
        final String permission = intent.getStringExtra("permission");
        mActivityIndex = intent.getIntExtra("activityIndex", -1);
        mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
        mLotIndex = intent.getIntExtra("lotIndex", -1);
        mPerformanceGroupIndex = intent.getIntExtra("performanceGroupIndex", -1);
        mViewName = intent.getStringExtra("viewName");
        if (intent.getStringExtra("type") != null) mType = intent.getStringExtra("type");

        auctionName = intent.getStringExtra("auctionName");
        lotName = intent.getStringExtra("lotName");

        // Runtime permission requests exist only from API 23 (M); below that, the grant made at
        // install time is enough and the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                // Request code 10006 is matched in onRequestPermissionsResult to recognise the
                // answer to this request.
                requestPermissions(new String[]{permission},
                        10006);
            } else {
                showContactsActivity();
            }
        } else {
            showContactsActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 10006) {
            // Only one permission was requested, so exactly one granted entry is required; an
            // empty result array also closes the screen.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContactsActivity();
            } else {
                finish();
            }
        }
    }

    private void showContactsActivity() {
        Intent contactsIntent = new Intent(this, ContactsActivity.class);
        // Result code 10005 lets onActivityResult pick out the picker's reply.
        startActivityForResult(contactsIntent, 10005);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10005) {
            // Only result code 10027 counts as a completed pick; any other result, including
            // backing out, finishes this screen.
            if (resultCode == 10027) {
                mUserContacts = (ArrayList<UserContacts>) data.getSerializableExtra("extraContacts");

                // The request is asynchronous; this blank reload layout stays up until
                // mApiHandlerGetShareableLink receives the reply.
                RestManager.getInstance().getShareableLink(
                        mApiHandlerGetShareableLink, mAuctionIndex, mLotIndex, mPerformanceGroupIndex, mViewName);
            } else {
                finish();
            }
        }
    }

    private Handler mApiHandlerGetShareableLink = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // what 0 is success, 1 and 2 are network failures, 3 shows the blacklist dialog, and
            // any other value trips the assertion.
            if (msg.what == 0) {     // Get shareable link 성공
                LiveAuctionArtApplication mApplication = LiveAuctionArtApplication.getInstance();
                AnalyticsLog analyticsLog = AnalyticsLog.getInstance();

                // Activity index 5 logs an auction share, 6 a lot share, 7 a matching-list share
                // and 8 a rank share; other indexes log nothing.
                if (mActivityIndex == 5) {
                    analyticsLog.makeUrlToShareAuction("lot list", mAuctionIndex);
                } else if (mActivityIndex == 6) {
                    analyticsLog.makeUrlToShareLot("lot detail", mLotIndex);
                } else if (mActivityIndex == 7) {
                    analyticsLog.makeUrlToShareMatching("matching list", mLotIndex);
                } else if (mActivityIndex == 8) {
                    analyticsLog.makeUrlToShareRank("rank detail", mPerformanceGroupIndex);

                }

                // The SMS payload arrives in the message Bundle under "shareSMS" and is forwarded
                // as-is.
                ShareSMS shareSMS = (ShareSMS) msg.getData().getSerializable("shareSMS");
                Intent sendSmsIntent = new Intent(PermissionCheckActivity.this,
                        SendSMSActivity.class);
                sendSmsIntent.putExtra("extraSendTo", mUserContacts);
                sendSmsIntent.putExtra("extraShareSMS", shareSMS);
                sendSmsIntent.putExtra("category", Config.getInstance().getActivityNameAsTheySay(mActivityIndex));
                sendSmsIntent.putExtra("saleIdx", Util.getStringByIntegerOrEmptyStringByMinusOne(mAuctionIndex));
                sendSmsIntent.putExtra("lotIdx", Util.getStringByIntegerOrEmptyStringByMinusOne(mLotIndex));
                sendSmsIntent.putExtra("gIdx", Util.getStringByIntegerOrEmptyStringByMinusOne(mPerformanceGroupIndex));
                sendSmsIntent.putExtra("type", mType);
                sendSmsIntent.putExtra("saleName", auctionName);
                sendSmsIntent.putExtra("lotName", lotName);
                startActivity(sendSmsIntent);
                // Finishing here means that leaving the SMS screen does not return to this blank
                // activity.
                finish();

            } else if (msg.what == 1 || msg.what == 2) {
                showNoInternetNotice();
                finish();
            } else if (msg.what == 3) {
                // Unlike the network branch, the blacklist branch leaves this activity open.
                showBlackListDialog(MainActivity.getInstance());
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private void showNoInternetNotice() {
        // The double-click guard stops rapid repeat failures from stacking notices.
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(MainActivity.getInstance(),
                MainActivity.mRlNotice);
    }
}
