/*
 * Draws section header views over a RecyclerView's items and reserves room above each item that
 * starts a section. getItemOffsets pushes section-start items down by the header height. On the
 * first draw, onDrawOver inflates one header view, sizes it to the list and keeps it. It then
 * reuses that view for every header, setting its text from the SectionCallback and painting it
 * onto the canvas above chosen children. In sticky mode a header is never drawn above the list
 * top.
 */
package com.galvavan.live.auction.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;

public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "RecyclerSectionItemDecoration";

    /**
     * Pixels of gap added above each section-start item. Drawing uses the header view's measured
     * height instead, so the two must match for a header to fill the gap exactly.
     */
    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;
    /**
     * Created lazily in onDrawOver and reused for every header; it is never added to the view
     * hierarchy, only drawn onto the canvas.
     */
    private View headerView;
    private TextView header;
    private Context mContext;

    public RecyclerSectionItemDecoration(Context context, int headerHeight, boolean sticky, SectionCallback sectionCallback) {
        mContext = context;
        headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    private CharSequence mPreviousHeader = "";

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Can be RecyclerView.NO_POSITION for a view that is being removed, and the callback
        // receives that value unchanged.
        int pos = parent.getChildAdapterPosition(view);
        if (sectionCallback.isSection(pos)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Inflating and measuring happen once, on the first draw, when the parent already has its
        // laid-out width.
        if (headerView == null) {
            headerView = inflateHeaderView(parent);
            header = (TextView) headerView.findViewById(R.id.list_item_section_text);
            fixLayoutSize(headerView, parent);
        }

        // Reset on each pass and set only after a header is drawn, so a title change can only be
        // detected after the first header of the pass.
        CharSequence prevHeader = "";
        for (int layoutPos = 0; layoutPos < parent.getChildCount(); layoutPos++) {
            View child = parent.getChildAt(layoutPos);

            int adapterPos = parent.getChildAdapterPosition(child);

            // Adapter position 0 never gets a header from this loop.
            if (adapterPos != 0) {

                CharSequence title = sectionCallback.getSectionHeader(adapterPos);
                // && binds tighter than ||, so a header is drawn when the title differs from the
                // last non-empty title drawn, or whenever the callback marks the item as a section
                // start.
                if (!TextUtils.isEmpty(prevHeader) && !TextUtils.isEmpty(title) && !prevHeader.equals(title) || sectionCallback.isSection(adapterPos)) {

                    header.setText(title);
                    drawHeader(c, child, headerView);

                    mPreviousHeader = title;
                    prevHeader = title;

                } else {
                    // Any other child gets a header only once its top has scrolled above the list
                    // top by at least the dp2px result for 50.
                    if (child.getTop() <= parent.getTop() - Util.dp2px(mContext, 50)) {
                        header.setText(title);
                        drawHeader(c, child, headerView);
                    }
                }
            }
        }
    }

    private void drawHeader(Canvas c, View child, View headerView) {

        // Sticky clamps the offset at 0. With child top 30 and header height 80, the header draws
        // at 0, while non-sticky draws it at -50, partly off the top.
        c.save();
        if (sticky) {
            c.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            c.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(c);
        c.restore();
    }

    private View inflateHeaderView(RecyclerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_section_header, parent, false);
    }

    private void fixLayoutSize(View view, ViewGroup parent) {

        // Width is forced to the parent's width, and height is unspecified so the header takes its
        // own wrap height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);

        // Laid out at the origin because drawHeader places it by translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface SectionCallback {
        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
