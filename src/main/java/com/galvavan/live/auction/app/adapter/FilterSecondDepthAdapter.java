/*
 * Shows a list of filter options in a checked or unchecked style and passes taps to the Handler
 * without changing the items itself. Each tap sends what 251 with the row's current adapter
 * position in arg1, which leaves the receiver to toggle the item and refresh the list. Every bind
 * also sends an empty message 250. getCheckCount counts the checked entries in whatever list it is
 * given.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galvavan.live.auction.app.models.FilterItem;

import java.util.ArrayList;

public class FilterSecondDepthAdapter extends RecyclerView.Adapter<FilterSecondDepthAdapter.ViewHolderFilter> {


    private static final String TAG = "FilterSecondDepthAdapter";

    private Context mContext;
    private ArrayList<FilterItem> mItems;


    private Handler mAdapterHandler ;
    private int mType ;

    public FilterSecondDepthAdapter(Handler handler,Context context, ArrayList<FilterItem> items, int type){
        mContext = context;
        mItems = items;
        mType = type;
        mAdapterHandler = handler;
    }




    @Override
    public ViewHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.filter_second_depth_item,parent,false);
        ViewHolderFilter holder = new ViewHolderFilter(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderFilter holder, int position) {
        FilterItem item = mItems.get(position);
        holder.tvName.setText(item.getItemName());

        // Both branches set the colour and the check icon because recycled rows still carry the
        // previous row's state.
        if ( item.isChecked() ){
            holder.tvName.setTextColor(Color.rgb(40,44,55));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(Color.rgb(145,150,154));
            holder.ivCheck.setVisibility(View.GONE);
        }

        // A new listener is created on every bind. It captures the holder and reads
        // getAdapterPosition at tap time, so the index stays correct after rows move.
        holder.rlClickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                IDoubleClick callback = (IDoubleClick) mContext;
                if ( callback.isDoubleClick() ){
                    return ;
                }

                Message msg = new Message();
                msg.what = 251;
                msg.arg1 = holder.getAdapterPosition();
                mAdapterHandler.sendMessage(msg);
            }
        });

        // Sent on every bind, so one layout pass can send it once per bound row; it carries no
        // position.
        mAdapterHandler.sendEmptyMessage(250);
    }

    /**
     * Works on the list passed in, not on this adapter's items. An empty list gives 0, and three
     * items with the first and third checked give 2.
     */
    public  int getCheckCount(ArrayList<FilterItem> items){
        int count = 0 ;
        for (int i = 0 ; i < items.size() ; i++){
            if ( items.get(i).isChecked() ){
                count++ ;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Looks up the row's views once per inflated layout so binding only sets text, colour and
     * visibility.
     */
    class ViewHolderFilter extends RecyclerView.ViewHolder{
        RelativeLayout rlClickLayout;
        TextView tvName;
        ImageView ivCheck;


        public ViewHolderFilter(View itemView) {
            super(itemView);

            rlClickLayout = (RelativeLayout) itemView.findViewById(R.id.filter_second_depth_item_rl_click_layout);
            tvName = (TextView) itemView.findViewById(R.id.filter_second_depth_item_tv_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.filter_second_depth_item_iv_check);

        }
    }
}
