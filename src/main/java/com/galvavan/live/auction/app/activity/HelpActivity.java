/*
 * Shows a help list inside an ActivityTracer host. onCreate sets up the window and analytics. When
 * the base class calls startAfterAnimation, the items are copied from Config and their insertion
 * flags are reset. onCreateAfterApiCall then builds a list that cannot be pulled to refresh, and
 * reveals the root layout. No network request is made; the data comes straight from Config.
 */
package com.galvavan.live.auction.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.HelpAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.HelpObject;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;

import junit.framework.Assert;

public class HelpActivity extends BaseActivity {
    /**
     * Cleared and refilled in place on each startAfterAnimation, so repeated calls never stack
     * duplicate entries.
     */
    private ArrayList<HelpObject> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help_list);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_help_list), findViewById(R.id.rl_help_list));

        // Casts the enclosing parent activity to ActivityTracer; getParent() returns null when
        // this activity is not embedded in a parent.
        mActivityTracer = (ActivityTracer) getParent();
        AnalyticsLog.getInstance().helpList();
    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();
        mItems.clear();
        mItems.addAll(mConfig.getHelpList());
        mLogMsg.e("HelpActivity: " + mItems.size());
        // Each item gets its inserted flag set and its containing flag cleared before the adapter
        // sees it, whatever state Config left them in.
        for(HelpObject item : mItems) {
            item.setFlagInsertedItem(true);
            item.setContainingInsertedItem(false);
        }
        // The UI is built here directly because the help data needs no API reply.
        onCreateAfterApiCall();
    }

    @Override
    public void onCreateAfterApiCall() {
        PullToRefreshRecyclerView mHelpList = (PullToRefreshRecyclerView) findViewById(R.id.help_list_prv_list);
        ImageView mIvBack = (ImageView) findViewById(R.id.help_list_iv_back);

        mHelpList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Pull-to-refresh is turned off, so the widget serves only as a plain vertical list.
        mHelpList.setMode(PullToRefreshBase.Mode.DISABLED);

        HelpAdapter mAdapter = new HelpAdapter(this, mItems);
        mHelpList.getRefreshableView().setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mIvBack.setOnClickListener(this);

        RelativeLayout mRlRoot = (RelativeLayout) findViewById(R.id.rl_help);
        mRlRoot.setVisibility(View.VISIBLE);

        super.onCreateAfterApiCall();
    }

    @Override
    public void onClick(View v) {
        if(isDoubleClick()) return;
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.help_list_iv_back) {
            backPressed();
        } else {
            // Any other clicked id makes junit's assertFalse with a true condition throw
            // AssertionFailedError.
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses inside the shared Config double-click window are ignored.
        if (Config.getInstance().mCheckBackPressed.isDoubleClick())  return;
        backPressed();
    }
}
