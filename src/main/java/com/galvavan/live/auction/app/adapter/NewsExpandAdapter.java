/*
 * Shows the auctions attached to one news item as a horizontal-margin list of rows, each filled
 * with vendor, city, auction name, and a date and time taken from the auction's start value.
 * Tapping a row posts a message to the handler given at construction, carrying the tapped
 * auction's index, unless the hosting context reports a double click. Rows hold their auction in
 * the click layout's tag, so the click path needs no position lookup. The context must implement
 * IDoubleClick.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.util.Util;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * One adapter instance acts as the click listener for every row, so onClick tells rows apart only
 * through the view id and tag.
 */
public class NewsExpandAdapter extends RecyclerView.Adapter<NewsExpandAdapter.ViewHolderNewsExpand> implements View.OnClickListener {

    private static final String TAG = NewsAdapter.class.getSimpleName();
    private Context mContext;
    private News mNews;
    /**
     * The constructor keeps the caller's list itself, so binding and the item count read it
     * directly and any change to it must be followed by a notify call.
     */
    private ArrayList<Auction> mItems;

    /**
     * Receives one message per accepted row click, handled later on the handler's own thread.
     */
    private Handler mAdapterHandler;
    public NewsExpandAdapter(Handler adapterHandler,
                             Context context,
                             ArrayList<Auction> items,
                             News news)
    {
        mContext = context;
        mItems = items;
        mNews = news;
        mAdapterHandler = adapterHandler;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets text and
     * margins.
     */
    class ViewHolderNewsExpand extends RecyclerView.ViewHolder{

        TextView tvVendor;
        TextView tvCity;
        TextView tvAucName;
        TextView tvDate;
        TextView tvTime;
        RelativeLayout rlExpandClickLayout;
        public ViewHolderNewsExpand(View itemView) {
            super(itemView);
            rlExpandClickLayout = itemView.findViewById(R.id.news_expand_item_rl_click_layout);
            tvVendor = itemView.findViewById(R.id.news_auction_item_tv_vendor);
            tvCity = itemView.findViewById(R.id.news_auction_item_tv_city);
            tvAucName = itemView.findViewById(R.id.news_auction_item_tv_name);
            tvDate = itemView.findViewById(R.id.news_auction_item_tv_date);
            tvTime = itemView.findViewById(R.id.news_auction_item_tv_time);
        }
    }

    @Override
    public ViewHolderNewsExpand onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_expand_item, parent, false);
        return new ViewHolderNewsExpand(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderNewsExpand holder, int position) {

        Auction item = mItems.get(position);
        // Both branches set the right margin because recycled holders keep old params; for three
        // items, position 2 gets 20dp and positions 0 and 1 get 7dp.
        if(position == mItems.size()-1)
        {
            // The cast requires the click layout's parent in news_expand_item to be a
            // LinearLayout, otherwise binding throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rlExpandClickLayout.getLayoutParams();
            params.setMargins(0, 0, Util.dp2px(mContext, 20), 0);
            holder.rlExpandClickLayout.setLayoutParams(params);
        }
        else
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rlExpandClickLayout.getLayoutParams();
            params.setMargins(0, 0, Util.dp2px(mContext, 7), 0);
            holder.rlExpandClickLayout.setLayoutParams(params);
        }

        holder.tvVendor.setText(item.getVendorName());
        holder.tvCity.setText(item.getLocCity());
        holder.tvAucName.setText(item.getAucName());
        // The same start value fills both views, with flag 0 for the date view and flag 1 for the
        // time view.
        holder.tvDate.setText(Util.formatDateTimeUS(item.getAucDateFrom(), 0));
        holder.tvTime.setText(Util.formatDateTimeUS(item.getAucDateFrom(), 1));

        holder.rlExpandClickLayout.setTag(item);
        holder.rlExpandClickLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Throws ClassCastException if the context does not implement IDoubleClick; a repeat tap
        // returns before any message is built.
        if(((IDoubleClick)mContext).isDoubleClick())
            return;
        if(view.getId() == R.id.news_expand_item_rl_click_layout)
        {

            Auction item = (Auction) view.getTag();
            Message mesg = new Message();
            // message code for a click on an auction in the expanded news item
            mesg.what = 36;
            // The handler reads the auction's index from arg1 after conversion by
            // Util.getIntegerOrMinus1.
            mesg.arg1 = Util.getIntegerOrMinus1(item.getIdx());
            mAdapterHandler.sendMessage(mesg);
        }
        else
        {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
