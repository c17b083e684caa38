/*
 * Shows help topics as an expandable list in which an answer appears as its own row directly under
 * its title. The item list mixes title rows and inserted answer rows, and each HelpObject says
 * which kind it is; onBindViewHolder shows the title layout or the answer layout to match. Tapping
 * a title either inserts a clone of it, marked as inserted, at the next position, or removes that
 * next row again, flipping the title's flag that records whether it is open. The Context must
 * implement IDoubleClick, which drops repeated taps.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.HelpObject;
import com.galvavan.live.auction.app.util.LogMsg;

import java.util.ArrayList;

import junit.framework.Assert;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolderHelp> implements View.OnClickListener{

    /**
     * Used to log positions on bind and on click.
     */
    private LogMsg mLogMsg = LogMsg.getInstance();

    private Context mContext;
    private ArrayList<HelpObject> mItems;

    public HelpAdapter(Context context, ArrayList<HelpObject> items){
        mContext = context;
        mItems = items;

    }

    @Override
    public ViewHolderHelp onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.help_list_item,parent,false);
        ViewHolderHelp holder = new ViewHolderHelp(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolderHelp holder, int position) {
        HelpObject helpObject = mItems.get(position);
        LogMsg.getInstance().e("adapterHelp >> position : "+position+" adapterPosition : "+holder.getAdapterPosition());
        // The title layout and the expand layout live in the same row view, and each bind shows
        // one and hides the other, so a recycled holder switches cleanly between title rows and
        // answer rows.
        if ( helpObject.isOriginalItem()){
            // The arrow drawable shows whether the answer row below is currently inserted.
            if ( helpObject.isContainingInsertedItem() ){
                holder.ivDown.setImageResource(R.drawable.setting_detail_gray_on);
            } else {
                holder.ivDown.setImageResource(R.drawable.setting_detail_gray_off);
            }
            holder.tvTitle.setText(helpObject.getTitle());
            holder.rlMainLayout.setVisibility(View.VISIBLE);
            holder.llExpandLayout.setVisibility(View.GONE);

        } else {
            holder.tvExpandText.setText(helpObject.getContent());

            holder.llExpandLayout.setVisibility(View.VISIBLE);
            holder.rlMainLayout.setVisibility(View.GONE);
        }

        // The holder is tagged so onClick reads the current adapter position, because rows below
        // an insert or removal shift by one without being rebound.
        holder.rlMainLayout.setTag(holder);
        holder.rlMainLayout.setOnClickListener(this);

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

        if ( resourceId == R.id.help_list_item_layout ){
            ViewHolderHelp holder = (ViewHolderHelp) view.getTag();
            // For example, with titles at 0 and 1, opening 0 inserts its answer at 1 and moves the
            // second title to 2. getAdapterPosition then reports 2 for it, even though that row
            // was bound at 1.
            int position = holder.getAdapterPosition();

            HelpObject item = mItems.get(position);
            mLogMsg.e("adapterHelp: position: "+position);
            // Rows for which isOriginalItem is false are ignored, so only titles open or close.
            if ( item.isOriginalItem() ){
                if ( item.isContainingInsertedItem() ){

                    //같은 item 클릭시 뷰 삭제
                    item.setContainingInsertedItem(false);
                    // This relies on the answer row sitting right after its title; the flag
                    // becomes true only through the insert below, which places the answer at
                    // position + 1.
                    mItems.remove(position+1);
                    // The title is notified as changed so its arrow is rebound to the new state.
                    notifyItemChanged(position);
                    notifyItemRemoved(position+1);
                }else{

                    HelpObject itemClone = item.cloneOrNull();
                    // If cloning gives null, nothing is changed and the title stays closed.
                    if ( itemClone == null ){
                        return;
                    }
                    // The flag is set before notifyItemChanged, so the title's rebind shows the
                    // open arrow.
                    item.setContainingInsertedItem(true);
                    itemClone.setAsInsertedItem();
                    // Inserted at position + 1 so the answer appears directly under its title.
                    mItems.add(position + 1,itemClone);
                    notifyItemChanged(position);
                    notifyItemInserted(position+1);

                }
            }
        } else {
            // Reached for any other view id; the assertion always fails.
            Assert.assertFalse("this resourceId is not available",true);
        }
    }




    class ViewHolderHelp extends RecyclerView.ViewHolder{
        RelativeLayout rlMainLayout ;
        TextView tvTitle, tvExpandText ;
        ImageView ivDown ;
        LinearLayout llExpandLayout;



        public ViewHolderHelp(View itemView) {
            super(itemView);
            rlMainLayout = (RelativeLayout) itemView.findViewById(R.id.help_list_item_layout);
            ivDown = (ImageView) itemView.findViewById(R.id.help_list_item_iv_down);
            tvTitle = (TextView) itemView.findViewById(R.id.help_list_item_tv_title);
            llExpandLayout = (LinearLayout)itemView.findViewById(R.id.help_list_item_expand_layout);
            tvExpandText = (TextView) itemView.findViewById(R.id.help_list_item_expand_tv_text);
        }
    }

}
