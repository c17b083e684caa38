/*
 * Runs the app's launch screen. Once the GDPR prompt is accepted, it checks connectivity and then
 * chains the version check, currency info and user-info sync. After that it fires the remaining
 * data requests in parallel and finally opens MainActivity, or WhatIsNew first. Each request
 * reports back through its own Handler, whose message what code is 0 for success, 1 or 2 for a
 * retryable failure and 3 for the blacklist quit dialog; any other code throws through junit's
 * Assert. Successes set a bit in mDoneFlags and raise the on-screen percentage, while most
 * failures set the same bit in mRetryFlags and raise one shared retry dialog. MainActivity is
 * opened only once mDoneFlags equals BITS_ALL_DONE.
 */
package com.galvavan.live.auction.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.application.provider.ResourceManager;
import com.galvavan.live.auction.app.data.source.storage.Prefs;
import com.galvavan.live.auction.app.domain.interactor.auction.AuctionInteractor;
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor;
import com.galvavan.live.auction.app.extension.AppUtils;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.analytics.AnalyticsManager;
import com.galvavan.live.auction.app.models.AllAuction;
import com.galvavan.live.auction.app.models.UserInfoObject;
import com.galvavan.live.auction.app.presentation.ui.dialog.listener.GdprListener;
import com.galvavan.live.auction.app.presentation.ui.what_is_new.WhatIsNew;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import javax.inject.Inject;

import junit.framework.Assert;

import org.json.JSONObject;

import toothpick.ktp.KTP;

public class Splash extends BaseActivity {
    @Inject
    AuthInteractor authInteractor;
    @Inject
    ResourceManager resourceManager;
    @Inject
    AuctionInteractor auctionInteractor;
    @Inject
    Prefs prefs;

    /**
     * Delay applied after WelcomeActivity returns (request 10009), before the welcome step is
     * marked done and the user info is synced.
     */
    private static final int TRANSITION_TIME_IN_MS = 1500;

    private Context context;
    private Dialog gdprDialog;

    /**
     * Each startup step owns one bit, and bits 0 through 19 are each used exactly once.
     * BIT_USER_INFO sits on bit 5 and BIT_VERSION on bit 4, so the declaration order does not
     * follow the bit order.
     */
    private static final int BIT_INTERNET_CONNECTION = 1 << 0; // 1
    private static final int BIT_APP_VERSION = 1 << 1; // 2
    private static final int BIT_APP_AGREEMENT = 1 << 2; // 4
    private static final int BIT_WELCOME = 1 << 3; // 8
    private static final int BIT_USER_INFO = 1 << 5; // 32
    private static final int BIT_VERSION = 1 << 4; // 16
    private static final int BIT_IS_FAVORITE_WORKS = 1 << 6; // 64
    private static final int BIT_IS_FAVORITE_ARTISTS = 1 << 7; // 128
    private static final int BIT_PUSH_NOTIFICATIONS = 1 << 8; // 256
    private static final int BIT_CURRENCY_INFO = 1 << 9;//512
    private static final int BIT_AUCTION_LIST = 1 << 10;//1024
    private static final int BIT_RECOMMENDED_ARTISTS = 1 << 11;//2048
    private static final int BIT_AUCTION_HOUSES = 1 << 12;//4096
    private static final int BIT_BANNERS = 1 << 13;//8192
    private static final int BIT_FILTER = 1 << 14;//16384
    private static final int BIT_HELP = 1 << 15;//32768
    private static final int BIT_SEARCH_MSG = 1 << 16;//65536
    private static final int BIT_STORE_BIILING_CHECK = 1 << 17;//131072
    private static final int BIT_BIILING_CHECK = 1 << 18;//262144
    private static final int BIT_LOCATION = 1 << 19;//524288
    /**
     * Covers all twenty bits, 0 through 19, which is 0xFFFFF or 1048575. isAllDone tests exact
     * equality, so any new step bit must be ORed in here and also set on some path, or
     * MainActivity can never be reached.
     */
    private static final int BITS_ALL_DONE =
            BIT_INTERNET_CONNECTION |
            BIT_APP_VERSION |
            BIT_APP_AGREEMENT |
            BIT_WELCOME |
            BIT_USER_INFO |
            BIT_VERSION |
            BIT_IS_FAVORITE_WORKS |
            BIT_IS_FAVORITE_ARTISTS |
            BIT_PUSH_NOTIFICATIONS |
            BIT_CURRENCY_INFO |
            BIT_AUCTION_LIST |
            BIT_RECOMMENDED_ARTISTS |
            BIT_AUCTION_HOUSES |
            BIT_BANNERS |
            BIT_FILTER |
            BIT_HELP |
            BIT_SEARCH_MSG |
            BIT_STORE_BIILING_CHECK |
            BIT_BIILING_CHECK |
            BIT_LOCATION;

    /**
     * Each successful step adds 8 percent to the loading text. Thirteen successes give 104, which
     * showProgressRate clamps to 100, so the text can show 100 before every bit is done.
     */
    private static final int DELTA_FOR_PROGRESS_RATE = 8;
    private int mProgressRate = 0;
    /**
     * Filled from the check-app-version response. The redirecting URI goes to UpdateActivity, and
     * the title image URL is handed to MainActivity.
     */
    private String mAppVersionAndServerVersion = "";
    private String mRedirectingUri = "";
    private String mSupportEmail = "";
    private String mPremiumPlanImage = "";
    private String mTitleImgUrl = "";
    /**
     * Counts consecutive retries from a connectivity or retry dialog. Once it exceeds 3, the next
     * dialog press shows the quit dialog instead. Successful steps reset it to 0, so each new
     * failure gets a fresh allowance.
     */
    private int retryInternetCheckCount = 0;
    /**
     * One guard shared by the retry dialog and the blacklist dialog, so the many parallel requests
     * failing together raise at most one dialog.
     */
    private boolean mbShowingRetryDialog = false;
    /**
     * Extras of the launching intent, captured in startMainFlow and copied onto the MainActivity
     * intent so push data reaches it.
     */
    Bundle bundleForPushNotification = null;

    /**
     * A bit in mRetryFlags marks a step whose last request failed; removeRetryFlag clears it on
     * success. doYouNeedRetry re-requests a step only when its retry bit is set and its done bit
     * is clear.
     */
    private int mDoneFlags = 0;
    private int mRetryFlags = 0;
    /**
     * Set when the favorite check reports arg1 == 0, and passed to MainActivity as the
     * isFavoriteWorks and isFavoriteArtists extras.
     */
    private boolean mbFollowedWorks = false;
    private boolean mbFollowedArtists = false;


    /**
     * Answers the first connectivity dialog shown by checkInternetConnection. Starting from 0,
     * four presses retry with the count rising 1, 2, 3, 4. On the fifth press 4 > 3 holds, so the
     * quit dialog appears instead.
     */
    private Handler mDialogHandlerCheckYourInternet = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(Splash.this);
                } else {
                    retryInternetCheckCount++;
                    checkInternetConnection();
                }
            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * First network step. On success it stores server-provided settings, may divert to
     * UpdateActivity, marks two version bits done and chains to the currency request.
     */
    private Handler mApiHandlerCheckAppVersion = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_VERSION);
                LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
                mAppVersionAndServerVersion = msg.getData().getString("appVersionAndServerVersion");
                mRedirectingUri = msg.getData().getString("redirectingUri");
                mTitleImgUrl = msg.getData().getString("titleImageUrl");
                mSupportEmail = msg.getData().getString("supportEmail");
                mPremiumPlanImage = msg.getData().getString("premiumPlanImage");
                String strNewsYN = "";
                int nCountOfNews = 0;

                // The Y/N flag turns the forced-update comparison on. With any value other than
                // "Y" (case-insensitive), the app continues even if it is older than the server
                // version.
                strNewsYN = msg.getData().getString("updateCheckByNY");
                String imageUrlOfSponsor = msg.getData().getString("imageUrlOfSponsor");
                nCountOfNews = Util.getIntegerOrZero(msg.getData().getString("newsCount"));



                if (strNewsYN.equalsIgnoreCase("Y")) {
                    // Both versions are parsed as plain integers. For example, app "24" and server
                    // "25" give 24 < 25, so UpdateActivity opens; equal or higher app numbers
                    // continue. Integer.valueOf throws NumberFormatException on non-numeric text.
                    int nServerVersion = Integer.valueOf(mAppVersionAndServerVersion);
                    int nAppVersion = Integer.valueOf(LiveAuctionArtApplication.getInstance().appVersion);

                    if (nAppVersion < nServerVersion) {
                        Intent intent = new Intent(Splash.this, UpdateActivity.class);
                        intent.putExtra("mRedirectingUri", mRedirectingUri);
                        startActivity(intent);

                        // Leaving here ends the startup chain, because no done bits are set and no
                        // further request is made.
                        finish();

                        return false;
                    }
                }

                app.setSupportEmail(mSupportEmail);
                app.setPremiumPlanImage(mPremiumPlanImage);

                // The sponsor image is hidden when the response has no URL and loaded with Picasso
                // otherwise.
                ImageView imgSplashSponsor = (ImageView)findViewById(R.id.img_splash_spon);
                if(TextUtils.isEmpty(imageUrlOfSponsor)) {
                    imgSplashSponsor.setVisibility(View.GONE);
                }
                else {
                    Picasso.with(Splash.this)
                            .load(imageUrlOfSponsor)
                            .into(imgSplashSponsor);
                    imgSplashSponsor.setVisibility(View.VISIBLE);
                }

                // The stored news count only grows. With a stored 3, a server count of 5 stores 5
                // and flags news as unread, while a server count of 2 leaves both unchanged.
                if (nCountOfNews > app.getNewsCountOrZero()) {
                    app.setNewsCount(nCountOfNews);
                    app.setFlagNewsToRead(true);
                }
                // A single response satisfies both the version and app-version steps, so both bits
                // are set together.
                setDoneFlags(BIT_VERSION | BIT_APP_VERSION);

                showProgressRateWithDefaultDelta();

                // Reset before the next request so that request's failures get a fresh retry
                // allowance.
                retryInternetCheckCount = 0;
                RestManager.getInstance().getCurrencyInfo(mApiHandlerGetCurrencyInfo);

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_VERSION);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Second step in the chain. Its success marks currency done and then starts the user-info
     * sync.
     */
    private Handler mApiHandlerGetCurrencyInfo = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_CURRENCY_INFO);
                setDoneFlags(BIT_CURRENCY_INFO);

                showProgressRateWithDefaultDelta();

                // The welcome and agreement bits are marked done here directly, so on this path
                // neither screen has to be shown before MainActivity can be reached.
                setDoneFlags(BIT_WELCOME | BIT_APP_AGREEMENT);

                LiveAuctionArtApplication.getInstance().syncUserInfo(mApiHandlerSyncUserInfo);

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_CURRENCY_INFO);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Answers the shared retry dialog. It either re-issues the failed requests or, after more than
     * three retries, shows the quit dialog. In both cases it clears the dialog guard.
     */
    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(Splash.this);
                } else {
                    retryInternetCheckCount++;
                    retryAfterCheckInternet();
                }

                // Cleared after handling so that a later failure can raise the retry dialog again.
                mbShowingRetryDialog = false;

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Third step. It validates the user and push indices from the synced UserInfoObject, stores
     * them in the application, and only then fans out to the remaining requests.
     */
    private Handler mApiHandlerSyncUserInfo = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_USER_INFO);

                UserInfoObject userInfoObject = (UserInfoObject) msg.getData().getSerializable("userInfo");
                int mobileUserIndex = userInfoObject.getMobileUserIndex();
                int pushUserIndex = userInfoObject.getPushUserIndex();

                LiveAuctionArtApplication application = LiveAuctionArtApplication.getInstance();
                mLogMsg.e("UserInfo: user index >>>>> " + application.getMobileUserIndexOrMinus1());
                mLogMsg.e("UserInfo: push user index >>>>> " + application.getPushUserIndexOrMinus1());
                mLogMsg.e("UserInfo: user index >>>>> " + mobileUserIndex);
                mLogMsg.e("UserInfo: push user index >>>>> " + pushUserIndex);

                // Both indices must be at least 1. For example, mobile index 12 with push index 0
                // counts as a failure and goes to the retry dialog.
                if (mobileUserIndex < 1 || pushUserIndex < 1) {
                    addRetryFlag(BIT_USER_INFO);
                    showRetryDialog();

                } else {
                    if (mobileUserIndex > 0) {
                        application.setMobileUserIndex(mobileUserIndex);
                    }
                    if (pushUserIndex > 0) {
                        application.setPushUserIndex(pushUserIndex);
                    }

                    setDoneFlags(BIT_USER_INFO);

                    showProgressRateWithDefaultDelta();

                    // The parallel requests start only after the indices are stored in the
                    // application.
                    getRestOfData();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_USER_INFO);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step. A successful reply with arg1 == 0 marks the user as following works; any
     * other arg1 leaves the flag false.
     */
    private Handler mApiHandlerIsFavoriteWorks = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_IS_FAVORITE_WORKS);

                int result = msg.arg1;
                if (result == 0) {
                    mbFollowedWorks = true;
                }

                setDoneFlags(BIT_IS_FAVORITE_WORKS);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_IS_FAVORITE_WORKS);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Same as the works check, for artists.
     */
    private Handler mApiHandlerIsFavoriteArtists = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_IS_FAVORITE_ARTISTS);

                int result = msg.arg1;
                if (result == 0) {
                    mbFollowedArtists = true;
                }

                setDoneFlags(BIT_IS_FAVORITE_ARTISTS);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {

                // In debug mode a failed artist check is treated as success with mbFollowedArtists
                // false, so startup is not blocked.
                if (LiveAuctionArtApplication.MODE_DEBUG) {
                    removeRetryFlag(BIT_IS_FAVORITE_ARTISTS);
                    mbFollowedArtists = false;

                    setDoneFlags(BIT_IS_FAVORITE_ARTISTS);

                    showProgressRateWithDefaultDelta();

                    if (isAllDone() == true) {
                        moveToMainActivity();
                    }
                }
                else {
                    addRetryFlag(BIT_IS_FAVORITE_ARTISTS);
                    showRetryDialog();
                }

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step for push notifications. As with the artist check, failures count as success in
     * debug mode.
     */
    private Handler mApiHandlerGetPushNotifications = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_PUSH_NOTIFICATIONS);

                setDoneFlags(BIT_PUSH_NOTIFICATIONS);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {

                // Debug mode skips the retry path here as well and records the step as done.
                if (LiveAuctionArtApplication.MODE_DEBUG) {
                    removeRetryFlag(BIT_PUSH_NOTIFICATIONS);

                    setDoneFlags(BIT_PUSH_NOTIFICATIONS);

                    showProgressRateWithDefaultDelta();

                    if (isAllDone() == true) {
                        moveToMainActivity();
                    }
                } else {
                    addRetryFlag(BIT_PUSH_NOTIFICATIONS);
                    showRetryDialog();
                }

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step. A success marks recommended artists done and may be the last bit needed.
     */
    private Handler mApiHandlerGetRecommendedArtists = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_RECOMMENDED_ARTISTS);

                setDoneFlags(BIT_RECOMMENDED_ARTISTS);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_RECOMMENDED_ARTISTS);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step for banners, handled the same way.
     */
    private Handler mApiHandlerGetBanners = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_BANNERS);

                setDoneFlags(BIT_BANNERS);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_BANNERS);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step. Its success also starts the location request, so location only runs after the
     * auction houses have loaded.
     */
    private Handler mApiHandlerGetAuctionHouses = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_AUCTION_HOUSES);

                setDoneFlags(BIT_AUCTION_HOUSES);

                showProgressRateWithDefaultDelta();

                // Location is chained here rather than started in getRestOfData. Because of that,
                // the isAllDone check below stays false until the location reply arrives.
                RestManager.getInstance().getLocationInfo(mApiHandlerGetLocation);

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_AUCTION_HOUSES);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * The last link of the auction-house chain. Its success marks both the location bit and the
     * filter bit, with one progress step for each.
     */
    private Handler mApiHandlerGetLocation = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_LOCATION);

                setDoneFlags(BIT_LOCATION);

                showProgressRateWithDefaultDelta();

                // No request is made for BIT_FILTER anywhere in this class; it is only ever set
                // here, alongside location.
                setDoneFlags(BIT_FILTER);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_LOCATION);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step. It stores the auction list in Config after the sale-lot calculation, and the
     * flow continues whether that calculation succeeds or fails.
     */
    private Handler mApiHandlerGetAuctionListForNow = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_AUCTION_LIST);

                AllAuction allAuction = (AllAuction) msg.getData().getSerializable("allAuction");

                // The subscription is added to the activity's disposable so that onDestroy can
                // cancel it. If the calculation errors, the unprocessed list is stored and the bit
                // is still marked done, so startup does not stall.
                disposable.add(auctionInteractor.getSaleLotsCalculated(allAuction.getArrAuction()).subscribe(auctions -> {
                    allAuction.setArrAuction(auctions);
                    Config.getInstance().setAllAuction(allAuction);
                    setDoneFlags(BIT_AUCTION_LIST);

                    showProgressRateWithDefaultDelta();

                    if (isAllDone() == true) {
                        moveToMainActivity();
                    }
                }, e -> {
                    Config.getInstance().setAllAuction(allAuction);
                    setDoneFlags(BIT_AUCTION_LIST);

                    showProgressRateWithDefaultDelta();

                    if (isAllDone() == true) {
                        moveToMainActivity();
                    }
                }));

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_AUCTION_LIST);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step for the help list.
     */
    private Handler mApiHandlerForHelpList = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_HELP);

                setDoneFlags(BIT_HELP);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_HELP);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * Parallel step for the search messages.
     */
    private Handler mApiHandlerGetSearchMsg = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_SEARCH_MSG);

                setDoneFlags(BIT_SEARCH_MSG);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_SEARCH_MSG);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * The store-billing bit is already set in startMainFlow, so this success does not change the
     * done mask.
     */
    private Handler mHandlerGetStoreBilling = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                removeRetryFlag(BIT_STORE_BIILING_CHECK);

                setDoneFlags(BIT_STORE_BIILING_CHECK);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_STORE_BIILING_CHECK);
                showRetryDialog();

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });

    /**
     * The billing bit is pre-set in startMainFlow. A failure here only records the retry bit and
     * shows no dialog, and retryAfterCheckInternet does not re-request this bit.
     */
    private Handler mApiHandlerBillingValidate = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LiveAuctionArtApplication.getInstance();

            if (msg.what == 0) {
                removeRetryFlag(BIT_BIILING_CHECK);

                setDoneFlags(BIT_BIILING_CHECK);

                showProgressRateWithDefaultDelta();

                if (isAllDone() == true) {
                    moveToMainActivity();
                }

            } else if (msg.what == 2 || msg.what == 1) {
                addRetryFlag(BIT_BIILING_CHECK);

            } else if (msg.what == 3) {
                showBlackListDialog();

            } else {
                Assert.assertFalse("this type is not available", true);
            }

            return false;
        }
    });



    /**
     * The Toothpick injection must run before prefs is read below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        KTP.INSTANCE.openScope("server scope").inject(this);

        setContentView(R.layout.layout_splash);

        ExtensionsKt.setTranslucentStatusBar(this);

        // If GDPR has not been accepted yet, nothing starts here; onResume shows the dialog, and
        // accepting it calls startMainFlow.
        if (this.prefs.getAcceptGDPR()) {
            startMainFlow();
        }
    }

    /**
     * Entry point of the loading sequence, reached either from onCreate or from accepting GDPR.
     */
    private void startMainFlow() {
        // Both billing steps are marked done in advance, so they never hold up BITS_ALL_DONE.
        setDoneFlags(BIT_STORE_BIILING_CHECK);
        setDoneFlags(BIT_BIILING_CHECK);

        LiveAuctionArtApplication.getInstance().setFlagStartedSplash();
        if (!LiveAuctionArtApplication.getInstance().isShortcut()) {// prevent duplicated shortcut made up
            removeShortcut(this);
            addShortcut(this);
        }

        // The intent extras are kept so that push-notification data can be forwarded to
        // MainActivity.
        if (getIntent() != null) bundleForPushNotification = getIntent().getExtras();

        // txtLoading must be assigned before showProgressRate, which writes to it.
        txtLoading = (TextView) findViewById(R.id.txt_splash_loading);
        showProgressRate(0);
        checkInternetConnection();

        // The auth-session check runs alongside the startup chain and sets no done bit, so it
        // never holds up the move to MainActivity.
        checkIsUserSignIn();
    }

    /**
     * On a successful session fetch, the stored name, email and user id are passed to analytics;
     * errors are ignored.
     */
    private void checkIsUserSignIn() {
        disposable.add(authInteractor.fetchAuthSessionAtStartApp().subscribe(() -> {
            AnalyticsManager.INSTANCE.setIdentifyInfo(prefs.getName(), prefs.getUserEmail(), prefs.getUserId());
        }, e -> {

        }));
    }

    /**
     * ORing the bit in makes repeated calls harmless, as with the billing bits that are set first
     * in startMainFlow and again on success.
     */
    private void setDoneFlags(int nFlags) {
        mDoneFlags |= nFlags;
    }

    private boolean isAllDone() {
        return mDoneFlags == BITS_ALL_DONE;
    }

    private TextView txtLoading;

    /**
     * Entry of the network chain. When online it sets the first bit and asks for the app version;
     * when offline it shows the connectivity dialog, whose handler calls back here.
     */
    private void checkInternetConnection() {
        if (LiveAuctionArtApplication.getInstance().isOnline() == true) {
            setDoneFlags(BIT_INTERNET_CONNECTION);

            showProgressRateWithDefaultDelta();

            retryInternetCheckCount = 0;
            RestManager.getInstance().checkAppVersion(mApiHandlerCheckAppVersion);

        } else {
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerCheckYourInternet, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10008) {
            if (10028 == resultCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            return;
        }

        // The agreement screen returned with 10029. The agreement is recorded and the welcome
        // screen is opened with request 10009.
        if (requestCode == 10017) {
            if (10029 == resultCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDoneFlags(BIT_APP_AGREEMENT);

                        LiveAuctionArtApplication.getInstance().setFlagForAppPolicyAgreement();

                        Intent intent = new Intent(Splash.this, WelcomeActivity.class);

                        startActivityForResult(intent, 10009);
                    }
                });
            }

            return;
        }

        // The welcome screen returned, with any result code. After TRANSITION_TIME_IN_MS the
        // welcome bit is set and the user info is synced again.
        if (requestCode == 10009) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDoneFlags(BIT_WELCOME);

                    LiveAuctionArtApplication.getInstance()
                            .syncUserInfo(mApiHandlerSyncUserInfo);

                }
            }, TRANSITION_TIME_IN_MS);

            return;
        }

        // WhatIsNew returned, so the version comparison runs again. If the stored version still
        // differs, WhatIsNew is shown once more.
        if (requestCode == 1419) {
            moveToMainActivity();

            return;
        }
    }

    /**
     * Opens the connectivity dialog with the retry handler, unless a retry or blacklist dialog is
     * already showing.
     */
    private void showRetryDialog() {
        if (mbShowingRetryDialog == false) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, this);
        }
    }

    /**
     * Sets the same guard as the retry dialog and never clears it here, so once the blacklist
     * dialog is up, later retry dialogs are suppressed too.
     */
    public void showBlackListDialog() {
        if (mbShowingRetryDialog == false) {
            mbShowingRetryDialog = true;
            DialogSet.getInstance().showQuitDialogBecauseBlackList(this);
        }
    }

    /**
     * Re-issues every request whose retry bit is set and whose done bit is still clear. Billing
     * and store billing are not in this list.
     */
    private void retryAfterCheckInternet() {
        RestManager restManager = RestManager.getInstance();
        LiveAuctionArtApplication application = LiveAuctionArtApplication.getInstance();

        if (doYouNeedRetry(BIT_VERSION)) restManager.checkAppVersion(mApiHandlerCheckAppVersion);

        if (doYouNeedRetry(BIT_CURRENCY_INFO)) restManager.getCurrencyInfo(mApiHandlerGetCurrencyInfo);

        if (doYouNeedRetry(BIT_USER_INFO)) application.syncUserInfo(mApiHandlerSyncUserInfo);

        if (doYouNeedRetry(BIT_IS_FAVORITE_WORKS)) restManager.isFavoriteWorks(mApiHandlerIsFavoriteWorks);

        if (doYouNeedRetry(BIT_IS_FAVORITE_ARTISTS)) restManager.isFavoriteArtists(mApiHandlerIsFavoriteArtists);

        if (doYouNeedRetry(BIT_PUSH_NOTIFICATIONS)) restManager.getPushNotifications(mApiHandlerGetPushNotifications);

        if (doYouNeedRetry(BIT_RECOMMENDED_ARTISTS)) restManager.getRecommendedArtists(mApiHandlerGetRecommendedArtists);

        if (doYouNeedRetry(BIT_BANNERS)) restManager.getBanners(mApiHandlerGetBanners);

        if (doYouNeedRetry(BIT_AUCTION_HOUSES)) restManager.getAuctionHouses(mApiHandlerGetAuctionHouses);

        if (doYouNeedRetry(BIT_LOCATION)) restManager.getLocationInfo(mApiHandlerGetLocation);

        if (doYouNeedRetry(BIT_AUCTION_LIST)) restManager.getAuctions(mApiHandlerGetAuctionListForNow);

        if (doYouNeedRetry(BIT_HELP)) restManager.getHelpList(mApiHandlerForHelpList);

        if (doYouNeedRetry(BIT_SEARCH_MSG)) restManager.getSearchMsgList(mApiHandlerGetSearchMsg);
    }

    /**
     * For example, with retry flags BIT_BANNERS|BIT_HELP (8192|32768 = 40960) and BIT_HELP already
     * done, banners is retried and help is not.
     */
    private boolean doYouNeedRetry(int flag) {
        return ((getRetryFlags() & flag) != 0
                && (flag & mDoneFlags) == 0);
    }

    /**
     * Starts nine requests at once; their replies come back in any order, and whichever completes
     * the mask opens MainActivity. Location is not started here, because it follows auction
     * houses.
     */
    private void getRestOfData() {
        RestManager restManager = RestManager.getInstance();
        retryInternetCheckCount = 0;

        restManager.isFavoriteArtists(mApiHandlerIsFavoriteArtists);
        restManager.isFavoriteWorks(mApiHandlerIsFavoriteWorks);
        restManager.getPushNotifications(mApiHandlerGetPushNotifications);
        restManager.getRecommendedArtists(mApiHandlerGetRecommendedArtists);
        restManager.getBanners(mApiHandlerGetBanners);
        restManager.getAuctionHouses(mApiHandlerGetAuctionHouses);

        restManager.getAuctions(mApiHandlerGetAuctionListForNow);
        restManager.getHelpList(mApiHandlerForHelpList);
        restManager.getSearchMsgList(mApiHandlerGetSearchMsg);
    }

    /**
     * Chooses between MainActivity and WhatIsNew by comparing the stored last app version with the
     * installed versionName.
     */
    private void moveToMainActivity() {
        String currentVersion = null;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, stored "2.1" and current "2.2" open WhatIsNew, while stored "2.2" and
        // current "2.2" open MainActivity. A null stored version always opens WhatIsNew, and a
        // null current version counts as a match.
        if (prefs.getLastVersionApp() != null &&
                (currentVersion == null || currentVersion.equals(prefs.getLastVersionApp()))) {
            showProgressRateWithDefaultDelta();

            Intent intent = new Intent(Splash.this, MainActivity.class);
            intent.putExtra("titleImg", mTitleImgUrl);
            intent.putExtra("isFavoriteWorks", mbFollowedWorks);
            intent.putExtra("isFavoriteArtists", mbFollowedArtists);

            if (bundleForPushNotification != null) {
                intent.putExtras(bundleForPushNotification);
            }

            startActivity(intent);
            finish();
        } else {
            startActivityForResult(new Intent(this, WhatIsNew.class), 1419);
        }
    }

    /**
     * Adds to the running total rather than setting it, so showProgressRate(0) only redraws the
     * current value. The total is clamped at 100.
     */
    private void showProgressRate(int nRate) {
        mProgressRate += nRate;

        if (mProgressRate > 100) {
            mProgressRate = 100;
        }

        txtLoading.setText(String.format(getString(R.string.splash_loading_txt), mProgressRate) + "%");
    }

    private void showProgressRateWithDefaultDelta() {
        showProgressRate(DELTA_FOR_PROGRESS_RATE);
    }

    /**
     * Back press shows the exit dialog instead of closing the splash screen directly.
     */
    @Override
    public void onBackPressed() {
        DialogSet.getInstance().showExitDialog(this);
    }


    /**
     * Starts a Branch session on every onStart, passing the launching intent's data URI when there
     * is an intent.
     */
    @Override
    public void onStart() {
        super.onStart();
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }


    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Shown on resume until accepted, unless it is already open. The context is kept for the
        // more-info link in gdprListener.
        if (!this.prefs.getAcceptGDPR() && (this.gdprDialog == null || !this.gdprDialog.isShowing())) {
            this.context = this;
            // The returned dialog is kept so that gdprListener can cancel it and the isShowing
            // check above does not stack a second one.
            this.gdprDialog = DialogSet.getInstance().showGDPR(
                    this,
                    this.resourceManager.getString(R.string.gdpr_dialog_title),
                    this.resourceManager.getString(R.string.gdpr_dialog_message),
                    this.resourceManager.getString(R.string.gdpr_dialog_positive_button),
                    this.resourceManager.getString(R.string.gdpr_dialog_negative_button),
                    this.gdprListener
            );
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Disposing here cancels pending Rx work, such as the sale-lot calculation and the
     * auth-session fetch, so its callbacks do not run on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposable.dispose();
    }

    private final GdprListener gdprListener = new GdprListener() {
        @Override
        public void onGdprAcceptClicked() {
            // The acceptance is saved before the loading starts, so a later onResume does not show
            // the dialog again.
            prefs.setAcceptGDPR(true);
            gdprDialog.cancel();
            startMainFlow();
        }

        @Override
        public void onGdprMoreInfoClicked() {
            // Uses the context stored in onResume when the dialog was shown.
            AppUtils.INSTANCE.loadUrlTabs(context, resourceManager.getString(R.string.gdpr_url));
        }
    };

    /**
     * Called from startMainFlow only while the application reports no shortcut, and madeShortcut
     * below records that one was made.
     */
    private void addShortcut(Context context) {
        // Adds a launcher shortcut for this activity on the home screen
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setClassName(context, getClass().getName());
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
        // The "duplicate" extra set to false asks the launcher not to add a second copy of the
        // same shortcut.
        addIntent.putExtra("duplicate", false);
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        sendBroadcast(addIntent);

        LiveAuctionArtApplication.getInstance().madeShortcut();
    }

    /**
     * Builds the same shortcut intent, name and icon as addShortcut, so the uninstall broadcast
     * describes the same shortcut that addShortcut installs.
     */
    private void removeShortcut(Context context){
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setClassName(context, getClass().getName());
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher));
        addIntent.putExtra("duplicate", false);
        addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        sendBroadcast(addIntent);
    }

    private void addRetryFlag(int nFlag) {
        mRetryFlags |= nFlag;
    }

    private void removeRetryFlag(int nFlag) {
        // Clears only the given bit. For example, 40960 with BIT_BANNERS (8192) removed leaves
        // 32768.
        mRetryFlags &= ~nFlag;
    }

    private int getRetryFlags() {
        return mRetryFlags;
    }

}
