/*
 * Lists favourite auction lots using the shared lot_list_item layout, LotListItemHolder and
 * LotListItemHelper. Binding sets this list's separator style and hands the rest of the row to the
 * helper. Taps on a lot send a Handler message with what 31 and the auction and lot indexes. Taps
 * on the gallery title open the gallery URL in a viewing app and log the event.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.view.LotListItemHelper;
import com.galvavan.live.auction.app.view.LotListItemHolder;

import java.util.ArrayList;

import junit.framework.Assert;

public class FavoriteWorkAdapter extends RecyclerView.Adapter<LotListItemHolder> implements View.OnClickListener {

    private Context mContext;
    private ArrayList<LotObject> mItems;
    private Handler mHandler;

    private LotListItemHelper itemHelper = null;

    public FavoriteWorkAdapter(Handler h, Context context, ArrayList<LotObject> items){
        this.mContext = context;
        this.mItems = items;
        this.mHandler = h;
        // Passes this adapter to the helper, and this adapter's onClick below handles the lot and
        // gallery-title taps.
        this.itemHelper = new LotListItemHelper(context, this);
    }

    @Override
    public LotListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.lot_list_item,parent,false);
        LotListItemHolder holder = new LotListItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(LotListItemHolder holder, int position) {
        LotObject lotObj = mItems.get(position);
        // In this list both top separators are hidden and only the bottom one is shown; all three
        // are set on every bind because holders are recycled.
        holder.rlTopSeparator0.setVisibility(View.GONE);
        holder.rlTopSeparator1.setVisibility(View.GONE);
        holder.rlBottomSeparator.setVisibility(View.VISIBLE);
        this.itemHelper.showLot(holder, lotObj, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // 각각의 View 가 클릭될 때 호출되는 메소드임. (경매 클릭시, 화가 등 클릭)
    @Override
    public void onClick(View view) {
        IDoubleClick callback = (IDoubleClick) mContext;
        if ( callback.isDoubleClick() ){
            return ;
        }

        Message msg = new Message();
        int resourceId = view.getId();
        if ( resourceId == R.id.lot_list_click_layout ){          // 경매 작품 클릭
            // Expects the clicked view's tag to be the LotObject for that row.
            LotObject lot = (LotObject) view.getTag();
            msg.what = 31;
            // arg1 carries the auction index and arg2 the lot index, so the receiver gets both
            // without a Bundle.
            msg.arg1 = lot.getAuctionIndex();
            msg.arg2 = lot.getIndex();
            mHandler.sendMessage(msg);
        } else if ( resourceId == R.id.lot_list_item_rl_gallery_title ){    // 경매 작품에서 갤러리명 클릭
            LotObject lot = (LotObject) view.getTag();
            // Parses the stored gallery URL and starts an ACTION_VIEW activity from the adapter's
            // Context.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lot.getGalleryUrl()));
            mContext.startActivity(intent);
            AnalyticsLog.getInstance().showGallery("lot list", lot.getGalleryIndex(), lot.getIndex());
        } else {
            // Reached for any other view id; the assertion always fails.
            Assert.assertFalse("this resourceId is not available",true);
        }
    }
}
