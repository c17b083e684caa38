/*
 * Shows the currently chosen filters as a removable list. Tapping a row deletes that filter from
 * the shared list, animates the removal and sends empty message 2 to the Handler so the owner can
 * react. The Context must implement IDoubleClick, which drops repeated taps.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.FilterItem;

import java.util.ArrayList;

import junit.framework.Assert;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolderFilter> implements View.OnClickListener{

    private static final String TAG = "FilterListAdapter";
    private Context mContext;
    private ArrayList<FilterItem> mItems;

    private Handler mHandler ;

    public FilterListAdapter(Handler handler,Context context, ArrayList<FilterItem> items){
        mContext = context;
        // This is the same list object the caller holds, so a removal here changes the caller's
        // list too.
        mItems = items;
        mHandler = handler;
    }




    @Override
    public ViewHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.filter_list_item,parent,false);
        ViewHolderFilter holder = new ViewHolderFilter(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderFilter holder, int position) {
        FilterItem item = mItems.get(position);

        holder.tvName.setText(item.getItemName());

        // The holder is tagged, not the position, so onClick reads the current adapter position.
        // notifyItemRemoved does not rebind the rows below, so a bind-time position would be
        // stale: after row 0 of three is removed, the old row 2 sits at 1 but would still carry 2.
        holder.rlClickLayout.setTag(holder);
        holder.rlClickLayout.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onClick(View view) {

        IDoubleClick callback = (IDoubleClick) mContext;
        if ( callback.isDoubleClick() ){
            return ;
        }

        int resourceId = view.getId();


        if ( resourceId == R.id.filter_list_item_click_layout ){
            ViewHolderFilter holder = (ViewHolderFilter) view.getTag();
            int position = holder.getAdapterPosition();
            // The data is removed before notifying, so getItemCount already matches the new count
            // when the RecyclerView animates.
            mItems.remove(position);
            notifyItemRemoved(position);
            // Sent after the list has changed, so the receiver sees the new contents.
            mHandler.sendEmptyMessage(2);

        } else{
            // Reached for any other view id; the assertion always fails.
            Assert.assertFalse("this resourceId is not available",true);
        }
    }




    class ViewHolderFilter extends RecyclerView.ViewHolder{
        RelativeLayout rlClickLayout ;
        TextView tvName ;


        public ViewHolderFilter(View itemView) {
            super(itemView);
            rlClickLayout = (RelativeLayout) itemView.findViewById(R.id.filter_list_item_click_layout);
            tvName = (TextView) itemView.findViewById(R.id.filter_list_item_name);

        }
    }
}
