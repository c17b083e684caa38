/*
 * Binds gallery lots into list rows and puts a rotating banner into every fifth row.
 * onBindViewHolder fills each row through LotListItemHelper, hides the row sections that gallery
 * lots do not use, then calls setBanners. onClick turns taps on lots, banners and the search
 * banner into Handler messages for the owner. The banner list is read from Config once, at
 * construction. mShowBannerMap remembers which banner each row position received, so a recycled
 * row shows the same banner when it is bound again.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.GalleryLot;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.view.LotListItemHelper;
import com.galvavan.live.auction.app.view.LotListItemHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import junit.framework.Assert;

public class SearchResultAdapterForGallery extends RecyclerView.Adapter<LotListItemHolder> implements View.OnClickListener {
	private static final String TAG = SearchResultAdapterForGallery.class.getSimpleName();
	private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private LotListItemHelper mItemHelper = null;
	private Context mContext;
	private ArrayList<GalleryLot> mItems;
	private Handler mHandler;
	private ArrayList<BannerObject> mBanners;

	private boolean mbPhone = true;

	private int mIndexForBanners = 0;
	/**
	 * Maps a row position to its banner index, filled the first time that banner row is bound.
	 */
	private HashMap<Integer, Integer> mShowBannerMap = new HashMap<>();

	public SearchResultAdapterForGallery(Handler handler, Context context, ArrayList<GalleryLot> items) {
		this.mContext = context;
		this.mItems = items;
		mHandler = handler;
		mItemHelper = new LotListItemHelper(context, this);
		// Decides whether setBanners loads the phone or the pad image URL.
		mbPhone=  LiveAuctionArtApplication.getInstance().isThisPhone();
		// Read once here; setBanners indexes into this list, and an empty list means no banners
		// are shown.
		mBanners = Config.getInstance().getmLotBannersDuplicatedAndShuffled();
		mIndexForBanners = 0;
	}

	@Override
	public LotListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View convertView = inflater.inflate(R.layout.lot_list_item, parent, false);
		return new LotListItemHolder(convertView);
	}

	// Involves populating data into the item through holder
	@Override
	public void onBindViewHolder(LotListItemHolder holder, int position) {
		GalleryLot lot = (GalleryLot) mItems.get(position);
		holder.rlTopSeparator0.setVisibility(View.GONE);
		holder.rlTopSeparator1.setVisibility(View.GONE);
		holder.rlBottomSeparator.setVisibility(View.VISIBLE);
		mItemHelper.showGalleryLot(holder, lot);
		holder.llStatus.setVisibility(View.GONE);
		holder.rlBottom.setVisibility(View.GONE);
		holder.rlGalleryTitle.setVisibility(View.GONE);
		holder.speratorBeforeTime.setVisibility(View.GONE);
		holder.rlPriceLayout.setVisibility(View.GONE);
		// The division name is appended only when present, giving text like "Gallery A, Seoul";
		// otherwise only the gallery name is shown.
		if(!TextUtils.isEmpty(lot.getGalleryDivisionName())){
			holder.tvGalleryInfo.setText(lot.getGalleryName()+", "+lot.getGalleryDivisionName() );
		}else{
			holder.tvGalleryInfo.setText(""+lot.getGalleryName() );
		}
		// onClick reads this tag back as the GalleryLot to get its idx.
		holder.rlBottomForGalleryLot.setTag(lot);
		holder.rlBottomForGalleryLot.setOnClickListener(this);
		holder.rlSearchBanner.setOnClickListener(this);
		setBanners(holder, position);
		if(mItems.size()>0&&(position==mItems.size()-1)&& !LiveAuctionArtApplication.getInstance().isSignIn){
			holder.rlSearchBanner.setVisibility(View.GONE);
		}else{
			holder.rlSearchBanner.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		Message message;
		Bundle data = null;
		// mContext must implement IDoubleClick or this cast throws; a tap that the host reports as
		// a double click is dropped before any message is built.
		boolean isDoubleClicked = ((IDoubleClick) mContext).isDoubleClick();
		if (isDoubleClicked) {
			return;
		}
		message = new Message();
		int resourceId = view.getId();
		if (resourceId == R.id.lot_list_click_layout || resourceId == R.id.lot_list_item_rl_gallery_lot) {
			GalleryLot obj = (GalleryLot)view.getTag();
			// gallery lot clicked
			message.what = 38;
			// Handler code 38 carries the lot's idx in arg1.
			message.arg1 = obj.getIdx();
			mHandler.sendMessage(message);
		} else if (resourceId == R.id.banner_layout) {
			BannerObject banner = (BannerObject)view.getTag();
			// URL banners open their link with an ACTION_VIEW intent, POPUP banners go to the
			// handler as code 39 with the banner serialized in the bundle, and other targets are
			// only logged.
			if("URL".equalsIgnoreCase(banner.getBannerTarget())){
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl() ));
				mContext.startActivity(i);
			}else if("POPUP".equalsIgnoreCase(banner.getBannerTarget())){
				message = new Message();
				data= new Bundle();
				// show banner popup
				message.what = 39;
				data.putSerializable("banner", banner);
				message.setData(data);
				mHandler.sendMessage(message);
			}
			// Logged for every banner tap, whatever its target.
			AnalyticsLog.getInstance().goBanner("searching artist", banner.getBannerTarget(), banner.getIndex());
		}else if(resourceId == R.id.search_banner_layout){
			// search banner clicked
			mHandler.sendEmptyMessage(41);
		} else {
			Assert.assertFalse("this resourceId is not available", true);
		}
	}

	// Returns the total count of items in the list
	@Override
	public int getItemCount() {
		return mItems.size();
	}

	/**
	 * Rows at 0-based positions 4, 9, 14 and so on show a banner when any exist; all other rows
	 * hide it. A new position advances mIndexForBanners and wraps it, so with 3 banners positions
	 * 4, 9 and 14 get indexes 1, 2 and 0. A position already in mShowBannerMap reuses its index
	 * and also resets the running counter to it, so the next new position continues from there.
	 */
	public void setBanners(LotListItemHolder holder, int position){

		int sizeOfBannerList = mBanners.size();
		// a banner is shown on every fifth item
		if(sizeOfBannerList>0&&(position%5 == 4)){

			if(mShowBannerMap.get(position)!=null){
				mIndexForBanners = mShowBannerMap.get(position);
			}else{
				if(++mIndexForBanners>=sizeOfBannerList){
					mIndexForBanners=0;
				}
				mShowBannerMap.put(position, mIndexForBanners);
			}
			BannerObject banner = mBanners.get(mIndexForBanners);
			String imageUrl = mbPhone?banner.getBannerImageUrl():banner.getBannerImageUrlForPad();
			Picasso.with(mContext).setLoggingEnabled(true);
			Picasso.with(mContext)
					.load(imageUrl)
					.transform(transformation)
					.into(holder.iv_banner);

			holder.rlBanner.setTag(banner);
			holder.rlBanner.setOnClickListener(this);
			holder.rlBanner.setVisibility(View.VISIBLE);
			AnalyticsLog.getInstance().showBanner("auction list", banner.getBannerTarget(), banner.getIndex()) ;
		}else{
			holder.rlBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Scales the banner to the display width and keeps its aspect ratio: a 600x300 image on a
	 * 1080-pixel-wide display becomes 1080x540.
	 */
	Transformation transformation = new Transformation() {

		@Override
		public Bitmap transform(Bitmap source) {
			int targetWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

			double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
			int targetHeight = (int) (targetWidth * aspectRatio);
			Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
			if (result != source) {
				// Same bitmap is returned if sizes are the same
				source.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			// The key is constant, so Picasso's cache treats every use of this transformation as
			// the same.
			return "transformation" + " desiredWidth";
		}
	};
}
