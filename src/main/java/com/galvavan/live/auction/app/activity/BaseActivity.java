package com.galvavan.live.auction.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.di.module.LauncherModule;
import com.galvavan.live.auction.app.di.module.ServerModule;
import com.galvavan.live.auction.app.iface.IApplyFilters;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.iface.IStartAfterAnimation;
import com.galvavan.live.auction.app.iface.ITabReload;
import com.galvavan.live.auction.app.iface.IUpdateLiveCast;
import com.galvavan.live.auction.app.iface.OnCreateAfterApiCall;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.rest.RestManager;
import com.galvavan.live.auction.app.util.CheckClick;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.view.ActivityTracer;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import toothpick.ktp.KTP;

/**
 * Base of the app's activities. A screen hosted in a tab group finds that group in
 * mActivityTracer; the tab hooks (reload, live cast, filters, start after the slide-in) do nothing
 * here and are overridden by the screens that use them.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, IDoubleClick,
        IStartAfterAnimation, ITabReload, IUpdateLiveCast, IApplyFilters, OnCreateAfterApiCall {

    public static Config mConfig = Config.getInstance();
    protected LogMsg mLogMsg = LogMsg.getInstance();
    protected RestManager mRestManager = RestManager.getInstance();
    protected ProgressDial mProgressDial;
    /**
     * The tab group hosting this screen, or null for a screen started outside a group.
     */
    protected ActivityTracer mActivityTracer;
    protected RelativeLayout rlNotice;
    protected CheckClick mCheckNoInternetNotice = new CheckClick();
    private CheckClick mCheckClick = new CheckClick();
    /**
     * Set by onCreateAfterApiCall once the screen's first data has been shown.
     */
    protected boolean mbCreated = false;
    protected int retryInternetCheckCount = 0;
    public CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses inject from the server scope right after this returns, so the launcher scope
        // (under the app scope the application opened) and the server scope under it are opened
        // here first, each only once.
        if (!KTP.INSTANCE.isScopeOpen("launcher scope")) {
            KTP.INSTANCE.openScopes("app scope", "launcher scope").installModules(new LauncherModule());
        }
        if (!KTP.INSTANCE.isScopeOpen("server scope")) {
            KTP.INSTANCE.openScopes("launcher scope", "server scope").installModules(new ServerModule(getApplicationContext()));
        }
        super.onCreate(savedInstanceState);
        mActivityTracer = (ActivityTracer) getParent();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isDoubleClick() {
        return mCheckClick.isDoubleClick();
    }

    @Override
    public void onCreateAfterApiCall() {
        mbCreated = true;
    }

    @Override
    public void startAfterAnimation() {
    }

    @Override
    public void tabReload() {
    }

    @Override
    public void tabReload(Handler handler) {
    }

    @Override
    public void updateLiveCast(LiveCastInfoObject liveCastObj) {
    }

    @Override
    public void applyFilters(ArrayList<FilterItem> arrFilterItems) {
    }

    @Override
    public void applyFilters(ArrayList<FilterItem> arrFilterItems, String onlineExhibition, String exhibition) {
    }

    /**
     * Leaves this screen: a child of a tab group is popped from the group, any other screen
     * finishes.
     */
    protected void backPressed() {
        if (mActivityTracer != null) {
            mActivityTracer.destroyChildActivityAndResume();
        } else {
            finish();
        }
    }

    /**
     * Back on the first screen of a tab asks whether to leave the app.
     */
    public void backPressedForTab() {
        DialogSet.getInstance().showExitDialog(MainActivity.getInstance());
    }

    /**
     * True when there is no connection; the no-internet notice is shown then.
     */
    public boolean isNotOnline() {
        if (LiveAuctionArtApplication.getInstance().isOnline()) {
            return false;
        }
        showNoInternet();
        return true;
    }

    public void showBlackListDialog() {
        showBlackListDialog(this);
    }

    public void showBlackListDialog(Context context) {
        DialogSet.getInstance().showQuitDialogBecauseBlackList(context);
    }

    /**
     * Shown on MainActivity's notice area, which stays on screen whichever screen asks; repeated
     * notices in quick succession are dropped.
     */
    public void showNoInternet() {
        if (mCheckNoInternetNotice.isDoubleClick()) {
            return;
        }
        DialogSet.getInstance().showNoticeNoInternet(MainActivity.getInstance(), MainActivity.mRlNotice);
    }
}
