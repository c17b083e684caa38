/*
 * Binds a list of LotObject items into picture tiles for a RecyclerView, picking for each item
 * between a lot image with its auction house name and a gallery image whose display is logged to
 * analytics. The adapter itself is the click listener for every tile, and each tile container
 * carries its adapter position as a tag that onClick reads back to find the item. The context must
 * implement IDoubleClick because onClick casts it to filter repeated taps. Lot tiles report clicks
 * to the handler given at construction, while gallery tiles open the gallery URL.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import junit.framework.Assert;

public class MatchingLotInLotDetailAdapter extends RecyclerView.Adapter<MatchingLotInLotDetailAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<LotObject> mItems;

    private Handler mHandler;

    /**
     * The list is kept by reference, so getItemCount and the bound positions follow whatever the
     * caller puts in it.
     */
    public MatchingLotInLotDetailAdapter(Handler mHandler, Context context, ArrayList<LotObject> items) {
        this.mContext = context;
        this.mItems = items;
        this.mHandler = mHandler;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  mInflater.inflate(R.layout.auction_picture_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LotObject item = mItems.get(position);

        // An empty gallery title marks a plain lot; onClick repeats this same test so binding and
        // clicking agree on the tile kind.
        if(TextUtils.isEmpty(item.getGalleryTitle())) {

            // The vendor label is set to GONE or VISIBLE in both branches because a recycled
            // holder may still carry the visibility of its previous item.
            if(item.getAuctionHouseName().length() != 0) {
                holder.tvVendor.setText(item.getAuctionHouseName());
                holder.tvVendor.setVisibility(View.VISIBLE);
            } else {
                holder.tvVendor.setVisibility(View.GONE);
            }

            // The target height, 60dp converted to pixels, is set on the shared
            // PicassoTransformations instance before its resize transformation is handed to
            // Picasso.
            PicassoTransformations.getInstance();
            PicassoTransformations.setTargetHeight(Util.dp2px(mContext,60));

            Picasso.with(mContext).load(item.getLotImageUrlReplaceByL160())
                    .transform(PicassoTransformations.getInstance().resizeTransformation).into(holder.imgPicture);
        }else {
            holder.tvVendor.setVisibility(View.GONE);

            // Gallery tiles get a new transformation on each bind, sized to an 80dp by 80dp square
            // in pixels.
            PicassoTransformationsForNews picassoTransformationsForNews = new PicassoTransformationsForNews();
            picassoTransformationsForNews.setTargetSize(Util.dp2px(mContext ,80), Util.dp2px(mContext ,80));

            Picasso.with(mContext).load(item.getGalleryImageUrlUsingAtDetail())
                    .transform(picassoTransformationsForNews.resizeCustomTransformation).into(holder.imgPicture);

            // This runs on every bind, so a gallery tile scrolled off and back into view is logged
            // again.
            AnalyticsLog.getInstance().showGallery("lot detail", item.getGalleryIndex(), item.getIndex());
        }

        // The position stored here is what onClick reads to look up the item.
        holder.llLayout.setTag(position);
        holder.llLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The context is cast to IDoubleClick, so this throws if the hosting context does not
        // implement it.
        if (((IDoubleClick) mContext).isDoubleClick()) {
            return;
        }

        int resourceId = view.getId();
        int position = (int) view.getTag();
        LotObject item = mItems.get(position);

        if (resourceId == R.id.auction_picture_item_layout) {
            if(TextUtils.isEmpty(item.getGalleryTitle())) {
                // Lot clicks carry no item data; the handler only receives message code 32.
                mHandler.sendEmptyMessage(32);
            }else {
                Intent galleryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getGalleryUrl()));
                mContext.startActivity(galleryIntent);
                AnalyticsLog.getInstance().goGallery(item.getGalleryIndex() ,item.getIndex());
            }
        }else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The id is the position itself, so ids change whenever items move in the list.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Caches the container, image and label views looked up once per inflated tile.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPicture;
        public TextView tvVendor;

        private LinearLayout llLayout;

        public MyViewHolder(View view) {
            super(view);

            llLayout = (LinearLayout) view.findViewById(R.id.auction_picture_item_layout);
            imgPicture = (ImageView) view.findViewById(R.id.auction_picture_item_iv);
            tvVendor = (TextView) view.findViewById(R.id.auction_picture_item_tv);
        }

    }

}
