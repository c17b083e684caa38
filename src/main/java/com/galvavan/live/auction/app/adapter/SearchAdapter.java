/*
 * Shows artist names in upper case in a search list and bolds the first match of the current
 * search text, ignoring case. A tap on a row becomes a Message that carries the tapped
 * ArtistObject and is sent to the Handler passed to the constructor. setSearchText only stores the
 * text, and rows change on their next bind. A placeholder entry named "No Matched artists" with
 * index -1 is drawn in a different colour and sends nothing when tapped.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.ArtistObject;
import com.galvavan.live.auction.app.presentation.ui.global.span.CustomTypefaceSpan;

import java.util.ArrayList;

import junit.framework.Assert;

public class SearchAdapter extends RecyclerView.Adapter  implements View.OnClickListener {
    private ArrayList<ArtistObject> mItems;
    private Handler mHandler;
    private Context mContext;
    /**
     * Empty means no highlighting. TextUtils.isEmpty also treats null as empty, so a null text
     * never reaches the indexOf call in onBindViewHolder.
     */
    private String searchText = "";

    class ItemHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlLayout;
        TextView tvName;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            rlLayout = itemView.findViewById(R.id.search_item_rl_layout);
            tvName = itemView.findViewById(R.id.search_item_tv_name);
        }
    }

    /**
     * The list is kept by reference, so the caller's later changes show once the RecyclerView is
     * notified. The context must implement IDoubleClick, because onClick casts it.
     */
    public SearchAdapter(Handler handler, Context context, ArrayList<ArtistObject> items) {
        mContext = context;
        mItems = items;
        mHandler = handler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_item, parent,false);
        ItemHolder viewHolder = new ItemHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder)holder;
        ArtistObject object = mItems.get(position);
        String name = object.getArtistName().toUpperCase();

        if(TextUtils.isEmpty(searchText)) {
            itemHolder.tvName.setTextColor(Color.rgb(40, 44, 55));
            itemHolder.tvName.setText(name);
        } else {
            // The name was upper-cased above, so the placeholder text is compared with
            // equalsIgnoreCase. The text and the index -1 must both match for the muted style.
            if(name.equalsIgnoreCase("No Matched artists") && object.getArtistIndex() == -1) {
                itemHolder.tvName.setTextColor(Color.rgb(178, 176, 172));
                itemHolder.tvName.setText(name);
            } else {
                itemHolder.tvName.setTextColor(Color.rgb(40, 44, 55));

                // Both sides are lower-cased so that matching ignores case. For example, name
                // PICASSO and search text cas give start 2, and the bold span covers 2 to 5, which
                // is CAS.
                int start = name.toLowerCase().indexOf(searchText.toLowerCase());
                if(start > -1) {
                    final Spannable spanRange = new SpannableString(name);
                    Typeface externalFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/Gotham-Bold.otf");
                    spanRange.setSpan(new CustomTypefaceSpan("", externalFont), start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemHolder.tvName.setText(spanRange);
                } else {
                    itemHolder.tvName.setText(name);
                }
            }
        }

        // One listener, the adapter, serves every row, so the tag is how onClick learns which
        // artist was tapped.
        itemHolder.rlLayout.setTag(object);
        itemHolder.rlLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that the context reports as a double click are dropped before anything else runs.
        if(((IDoubleClick)mContext).isDoubleClick()) {
            return;
        }

        if(v.getId() == R.id.search_item_rl_layout) {
            ArtistObject object = (ArtistObject) v.getTag();

            // Sends unless the row is the placeholder, that is, unless the name matches and the
            // index is -1 at the same time.
            if(!object.getArtistName().equalsIgnoreCase("No Matched artists") || object.getArtistIndex() != -1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("artist", object);

                Message msg = new Message();
                // open the artist screen
                msg.what = 37;
                msg.setData(bundle );
                mHandler.sendMessage(msg);
            }
        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Takes effect only when rows are bound again, so callers refresh the list after setting it.
     */
    public void setSearchText(String tempSearchText) {
        searchText = tempSearchText;
    }
}
