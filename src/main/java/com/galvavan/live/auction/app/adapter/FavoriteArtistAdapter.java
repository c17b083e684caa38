/*
 * Shows followed artists in a RecyclerView, with each row holding the artist name, a marker for
 * new items and a delete button. Both the row and its delete button carry the bound
 * UserFollowObject as their tag. onClick packs that object into a Bundle under "userFollow" and
 * sends it to the Handler, with what set to 1 for the row and 0 for delete. The Context must
 * implement IDoubleClick, which filters repeated taps before any message is sent.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.UserFollowObject;

import java.util.ArrayList;

import junit.framework.Assert;

public class FavoriteArtistAdapter extends RecyclerView.Adapter<FavoriteArtistAdapter.FollowedArtistsViewHolder> implements View.OnClickListener{

    private Context mContext;
    private ArrayList<UserFollowObject> mItems;
    private Handler mHandler;

    /**
     * The list is held by reference and only read here, so after a delete message the Handler's
     * owner must change the list and make the matching notify call.
     */
    public FavoriteArtistAdapter(Handler handler,Context context, ArrayList<UserFollowObject> items){
        mContext = context;
        mItems = items;
        mHandler=handler;
    }

    @Override
    public FollowedArtistsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.favorite_artist_item,parent,false);
        FollowedArtistsViewHolder holder = new FollowedArtistsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FollowedArtistsViewHolder holder, int position) {
        UserFollowObject obj = mItems.get(position);
        holder.tvTitle.setText(obj.getArtistName());
        // Visibility is set in both branches because a recycled holder may still show the marker
        // from an earlier row.
        if(obj.getNew()){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else{
            holder.ivNew.setVisibility(View.GONE);
        }
        // Tagging the object rather than the position keeps a tap tied to the right artist even
        // when rows shift after a removal without being rebound.
        holder.rlLayout.setTag(obj);
        holder.rlLayout.setOnClickListener(this);
        holder.rlDelete.setTag(obj);
        holder.rlDelete.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onClick(View view) {
        int resourceId = view.getId();
        IDoubleClick callback = (IDoubleClick) mContext;
        if ( callback.isDoubleClick() ){
            return ;
        }
        if ( resourceId == R.id.favorite_artist_item_layout){

            // The payload matches the delete branch below; only what differs, 1 here and 0 there.
            UserFollowObject obj = (UserFollowObject) view.getTag();
            Message msg = new Message();
            Bundle bundle = new Bundle();
            msg.what = 1;
            bundle.putSerializable("userFollow",obj);
            msg.setData(bundle);
            mHandler.sendMessage(msg);

        } else if ( resourceId == R.id.favorite_artist_item_rl_delete ){

            UserFollowObject obj = (UserFollowObject) view.getTag();
            Message msg = new Message();
            Bundle bundle = new Bundle();
            msg.what = 0;
            bundle.putSerializable("userFollow",obj);
            msg.setData(bundle);
            mHandler.sendMessage(msg);

        }else{
            // Reached for any other view id; the assertion always fails.
            Assert.assertFalse("this resourceId is not available",true);
        }
    }

    class FollowedArtistsViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlLayout;
        private RelativeLayout rlDelete;
        private ImageView ivNew;
        private TextView tvTitle;

        public FollowedArtistsViewHolder(View itemView) {
            super(itemView);
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.favorite_artist_item_layout);
            rlDelete = (RelativeLayout) itemView.findViewById(R.id.favorite_artist_item_rl_delete);
            ivNew = (ImageView) itemView.findViewById(R.id.favorite_artist_item_iv_new);
            tvTitle = (TextView) itemView.findViewById(R.id.favorite_artist_item_tv_title);
        }
    }
}
