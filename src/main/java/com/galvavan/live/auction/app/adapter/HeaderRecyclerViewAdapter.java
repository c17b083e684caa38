package com.galvavan.live.auction.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list with an optional header row before the items and an optional footer row after them.
 * Subclasses supply the items through the "basic" methods; the item positions they get in
 * onBindBasicItemView(holder, position) and getBasicItemType start at 0 after the header, while
 * the payload bind gets the adapter position as it is.
 */
public abstract class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item types are whatever getBasicItemType returns (0 or more), so the header and footer take
     * the two lowest ints.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public abstract boolean useHeader();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderView(RecyclerView.ViewHolder holder, int position);

    public abstract boolean useFooter();

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindFooterView(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position, List payloads);

    public abstract int getBasicItemCount();

    public abstract int getBasicItemType(int position);

    private int getHeaderCount() {
        return useHeader() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderView(holder, position);
        } else if (type == TYPE_FOOTER) {
            onBindFooterView(holder, position);
        } else {
            onBindBasicItemView(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            onBindViewHolder(holder, position);
        } else {
            onBindBasicItemView(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getBasicItemCount() + (useFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (useHeader() && position == 0) {
            return TYPE_HEADER;
        }
        if (useFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getBasicItemType(position - getHeaderCount());
    }
}
