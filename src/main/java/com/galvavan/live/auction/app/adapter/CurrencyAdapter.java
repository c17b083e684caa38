/*
 * Lists currency choices in a RecyclerView and reports taps to the owning screen through a
 * Handler. onBindViewHolder fills each row from the item list and highlights the row whose code
 * matches the currency held in Config settings. onClick turns a tap into a Message carrying the
 * row position. The Context passed in must implement IDoubleClick, because each tap is first
 * checked against it and dropped when it counts as a repeated tap.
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
import com.galvavan.live.auction.app.models.CurrencyInfoObject;
import com.galvavan.live.auction.app.util.Config;

import java.util.ArrayList;

import junit.framework.Assert;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolderCurrency> implements View.OnClickListener{

    private Context mContext;
    private ArrayList<CurrencyInfoObject> mItems;
    private Handler mAdapterHandler;

    public CurrencyAdapter(Handler handler,Context context, ArrayList<CurrencyInfoObject> items){
        mContext = context;
        // The list is kept by reference, so the caller must call the adapter's notify methods
        // after changing it.
        mItems = items;
        mAdapterHandler=handler;
    }


    @Override
    public ViewHolderCurrency onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.currency_item,parent,false);
        ViewHolderCurrency holder = new ViewHolderCurrency(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderCurrency holder, int position) {
        CurrencyInfoObject object = mItems.get(position);
        // Read again on every bind, so a change to the settings currency shows as soon as rows are
        // rebound; null leaves every row in the unselected style.
        CurrencyInfoObject mySettingCurrency = Config.getInstance().getCurrencyInfoInSettingsOrNull();

        holder.tvCurrencySymbol.setText(object.getCurrencySymbol());
        holder.tvCurrencyDescription.setText(object.getCurrencyCodeDescription());
        // Codes are compared ignoring case, so for example "usd" in the list matches "USD" in
        // settings.
        if ( mySettingCurrency != null && object.getCurrencyCode().equalsIgnoreCase(mySettingCurrency.getCurrencyCode() ) ){
            // Both branches set the background, both text colours and the check icon, because
            // holders are recycled; otherwise a row reused from the selected currency would keep
            // its white symbol and visible check.
            holder.rlCurValueBackground.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cur_value_background));
            holder.tvCurrencySymbol.setTextColor(Color.rgb(255,255,255));
            holder.tvCurrencyDescription.setTextColor(Color.rgb(40,44,50));
            holder.ivCheck.setVisibility(View.VISIBLE);
        }else{
            holder.rlCurValueBackground.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cur_value_background_light));
            holder.tvCurrencySymbol.setTextColor(Color.rgb(234,236,237));
            holder.tvCurrencyDescription.setTextColor(Color.rgb(145,150,154));
            holder.ivCheck.setVisibility(View.GONE);
        }

        // The tag is the position at bind time, read back in onClick and sent as arg1.
        holder.rlClickLayout.setTag(position);
        holder.rlClickLayout.setOnClickListener(this);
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

        if ( resourceId == R.id.currency_item_rl_click_layout ){
            int index = (int) view.getTag();
            Message msg = new Message();
            // what is always 0 here, and arg1 is the tapped row's index into the item list, so the
            // receiver can look the currency up in that same list.
            msg.what=0;
            msg.arg1=index;
            mAdapterHandler.sendMessage(msg);
        } else{
            // Reached for any other view id; the condition passed is always true, so this
            // assertion always fails.
            Assert.assertFalse("this resourceId is not available",true);
        }
    }




    /**
     * Looks up the row's views once per inflated layout, so binding only sets text, colours and
     * visibility.
     */
    class ViewHolderCurrency extends RecyclerView.ViewHolder{
        RelativeLayout rlClickLayout ,rlCurValueBackground ;
        TextView tvCurrencySymbol, tvCurrencyDescription;
        ImageView ivCheck;

        public ViewHolderCurrency(View itemView) {
            super(itemView);
            rlClickLayout = (RelativeLayout) itemView.findViewById(R.id.currency_item_rl_click_layout);
            rlCurValueBackground = (RelativeLayout) itemView.findViewById(R.id.currency_item_rl_cur_value_background);
            tvCurrencySymbol = (TextView) itemView.findViewById(R.id.currency_item_tv_cur_value);
            tvCurrencyDescription = (TextView) itemView.findViewById(R.id.currency_item_tv_cur_name);
            ivCheck = (ImageView) itemView.findViewById(R.id.currency_item_iv_check);

        }
    }
}
