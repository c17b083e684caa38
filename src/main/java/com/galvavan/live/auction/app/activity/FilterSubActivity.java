/*
 * A second-level filter picker that receives a filter type and a serialized list of FilterItem,
 * copies the list into mItems and titles the screen with the first item's type name. The adapter
 * talks back through mAdapterHandler. Message 250 asks for a one-time height adjustment, and
 * message 251 reports a tapped position. Type 2 is single choice. Any other type is multiple
 * choice, where item 0 acts as "All" and excludes the others. On finish, the checked state is
 * written back to the FilterManager and result 111 is set, so every exit saves the current
 * selection.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.FilterSecondDepthAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.FilterItem;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.Util;

import java.util.ArrayList;

import junit.framework.Assert;

public class FilterSubActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mListView;
    private LinearLayoutManager mLayoutManager;
    private FilterSecondDepthAdapter mAdapter;

    /**
     * From the "filterType" extra, defaulting to -1; only 2 selects single-choice behaviour, and
     * every other value, including -1, is multiple choice.
     */
    private int mType;
    private FilterViewHolder holder;

    // filter layout height is adjusted only once
    private boolean isDataLoaded = false;

    // Filter Set
    private ArrayList<FilterItem> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.animator.slide_filter_enter, R.animator.slide_hold);
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        setContentView(R.layout.layout_filter_fragment);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_filter_fragment), findViewById(R.id.rl_filter_fragment));
        MainActivity.addExtraActivity(this);

        Intent intent = getIntent();
        mType = intent.getIntExtra("filterType", -1);

        // The caller must supply the "items" extra; without it tmpItems is null and the size call
        // below throws.
        ArrayList<FilterItem> tmpItems = (ArrayList<FilterItem>)intent.getSerializableExtra("items");

        String titleText = "";
        // An empty list leaves the title blank.
        if (tmpItems.size() > 0) {
            titleText = tmpItems.get(0).getFilterTypeName();
        }

        mItems.clear();
        for (FilterItem e : tmpItems) {
            mItems.add(e);
        }

        holder = new FilterViewHolder();
        holder.tvCategory.setText(titleText);

        mListView = (RecyclerView) findViewById(R.id.filter_fragment_rv_list);

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new FilterSecondDepthAdapter(mAdapterHandler, this, mItems, mType);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.filter_fragment_rl_done || id == R.id.filter_fragment_rl_back) {
            finish();
        } else if (id == R.id.filter_fragment_rl_reset) {
            // Reset checks the first item and clears the rest in either mode; in single choice
            // this amounts to selecting row 0.
            if (!mItems.isEmpty()) mItems.get(0).setChecked(true);
            for (int i = 1; i < mItems.size(); ++i) {
                mItems.get(i).setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    private Handler mAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Acted on only once, guarded by isDataLoaded. If the list has grown taller than
            // 375dp, the filter layout is fixed at 400dp; at density 2.0 that is a threshold of
            // 750px and a height of 800px.
            if (message.what == 250) {
                // list taller than 375dp: fix the filter layout height to 400dp

                if (isDataLoaded) return false;
                isDataLoaded = true;

                if (mListView.getHeight() > Util.dp2px(FilterSubActivity.this, 375)) {
                    RelativeLayout.LayoutParams layoutPrams = (RelativeLayout.LayoutParams) holder.llFilterLayout.getLayoutParams();
                    layoutPrams.height = Util.dp2px(FilterSubActivity.this, 400);

                    holder.llFilterLayout.setLayoutParams(layoutPrams);
                }
            } else if (message.what == 251) {
                int position = message.arg1;

                // Single choice: exactly the tapped row ends up checked and all others are
                // cleared.
                if (mType == 2) {
                    for (int i = 0; i < mItems.size(); ++i) {
                        if (i == position) {
                            mItems.get(i).setChecked(true) ;
                        } else {
                            mItems.get(i).setChecked(false) ;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else { // Multiple case
                    FilterItem filterItem = mItems.get(position);

                    if (position == 0) { // 1. Clicked All
                        // Tapping All while it is already checked does nothing, so All can only be
                        // cleared by picking a specific item.
                        if (filterItem.isChecked()) return false;
                        else {
                            filterItem.setChecked(true);
                            for (int i = 1; i < mItems.size(); ++i) {
                                mItems.get(i).setChecked(false);
                            }

                            mAdapter.notifyDataSetChanged();
                        }

                    } else {

                        // 1. 클릭된 항목 state toggle 후 화면 변경
                        filterItem.setChecked(!filterItem.isChecked());
                        // Only the tapped row is redrawn here; the All row is refreshed separately
                        // below if it changes.
                        mAdapter.notifyItemChanged(position);

                        // 2. 경우 1: All 항목이 체크되었을 경우
                        if (mItems.get(0).isChecked()) { // All 항목에 대해 처리
                            // Selecting or clearing any specific item clears All.
                            mItems.get(0).setChecked(false);
                            mAdapter.notifyItemChanged(0);
                        } else {
                            // 2. 경우 2: 아무것도 checked되지 않았거나 All 외 모든게 checked될 경우
                            // checked count
                            int checkedCount = mAdapter.getCheckCount(mItems);

                            // Clearing the last checked item brings All back, so the set is never
                            // left empty.
                            if (checkedCount == 0) {
                                mItems.get(0).setChecked(true);
                                mAdapter.notifyItemChanged(0);
                            } else if (checkedCount == mAdapter.getItemCount() - 1) {
                                mItems.get(0).setChecked(true);
                                for (int i = 1; i < mItems.size(); ++i) {
                                    mItems.get(i).setChecked(false);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            return false;
        }
    });

    /**
     * Binds the filter screen's views and makes the activity the click listener for reset, done
     * and back; it must be built after setContentView or the lookups find nothing.
     */
    class FilterViewHolder {
        TextView tvTitle;
        LinearLayout llFilterLayout;
        RelativeLayout rlReset;
        RelativeLayout rlDone;
        RelativeLayout rlBack;
        TextView tvReset;
        TextView tvDone;

        TextView tvCategory;

        public FilterViewHolder() {
            tvTitle = (TextView) findViewById(R.id.filter_fragment_tv_title);
            llFilterLayout = (LinearLayout) findViewById(R.id.filter_fragment_filter_layout);

            rlReset = (RelativeLayout) findViewById(R.id.filter_fragment_rl_reset);
            rlDone = (RelativeLayout) findViewById(R.id.filter_fragment_rl_done);
            rlBack = (RelativeLayout) findViewById(R.id.filter_fragment_rl_back);
            tvReset = (TextView) findViewById(R.id.filter_fragment_tv_reset);
            tvDone = (TextView) findViewById(R.id.filter_fragment_tv_done);
            tvCategory = (TextView) findViewById(R.id.filter_fragment_tv_category_text);

            rlReset.setOnClickListener(FilterSubActivity.this);
            rlDone.setOnClickListener(FilterSubActivity.this);
            rlBack.setOnClickListener(FilterSubActivity.this);
        }
    }

    @Override
    public void finish() {
        // Runs on every exit, including back, so the current mItems state is always saved to the
        // FilterManager before result 111 is set with an empty intent.
        Config.getInstance().getFilterManager().setFilterSetByFilterSubActivity(mItems);
        setResult(111, new Intent());
        MainActivity.removeExtraActivity(this);
        super.finish();

        overridePendingTransition(R.animator.slide_hold, R.animator.slide_filter_exit);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are forwarded to the MainActivity instance.
        MainActivity.getInstance().onNewIntent(intent);
    }

}
