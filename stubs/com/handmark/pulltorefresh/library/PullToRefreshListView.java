// Stand-in for handmark PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh.library, a fork
// served by no Maven registry): PullToRefreshBase around a ListView whose first row is the header's, pullable
// at an end the list cannot scroll past, with an empty view shown in the list's place while it has no items.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        // The list's row 0 is the pull header's row (its callers count their items from row 1).
        list.addHeaderView(new FrameLayout(context), null, false);
        return list;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }

    /** Centres the view over the list, keeping its size, and lets the list show it while empty. */
    public void setEmptyView(View emptyView) {
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        FrameLayout.LayoutParams frameParams = params == null
                ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                : new FrameLayout.LayoutParams(params.width, params.height, Gravity.CENTER);
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        getRefreshableViewWrapper().addView(emptyView, frameParams);
        getRefreshableView().setEmptyView(emptyView);
    }
}
