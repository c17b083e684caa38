package com.galvavan.live.auction.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * RecyclerView with pull-to-refresh. Whether a pull may start also depends on a collapsing
 * layout's top offset, supplied through setCollapsingLayoutTop.
 */
public class LotListView extends PullToRefreshRecyclerView {

    private static final String TAG = "LotListView";
    private View emptyView;
    private int collapsingLayoutTop;

    public LotListView(Context context) {
        super(context);
    }

    public LotListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LotListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public LotListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    /**
     * Pull to refresh may start when the list is empty, or when the first item is fully shown
     * and the collapsing layout is not collapsed.
     */
    @Override
    protected boolean isReadyForPullStart() {
        boolean isReady = false;
        // With no children there is nothing to scroll past, so a pull may start at once.
        if (getRefreshableView().getChildCount() <= 0) {
            isReady = true;
        } else if (getRefreshableView().getChildPosition(
                getRefreshableView().getChildAt(0)) == 0) {
            // the first item is at position 0 and its top is not above the padding
            isReady = (getRefreshableView().getChildAt(0).getTop() >= getRefreshableView().getPaddingTop()) && this.getCollapsingLayoutTop() == 0;
        }

        return isReady;
    }

    /**
     * Must be 0 while the collapsing layout is expanded. Any other value blocks pull start
     * whenever items are shown.
     */
    public void setCollapsingLayoutTop(int top) {
        this.collapsingLayoutTop = top;
    }

    public int getCollapsingLayoutTop() {
        return collapsingLayoutTop;
    }


}
