/*
 * Backs a list of auction sale items. getView recycles rows through a SaleItemHolder stored in
 * each view's tag and delegates rendering to SaleItemHelper. onClick handles taps on views inside
 * those rows: it reads each view's tag and posts a Message to the owner's handler, with a "what"
 * code, arg fields and often a Bundle. URL banners are the exception and open a browser directly.
 * showRemainingTime updates a visible row and switches it to live status when the remaining-time
 * view reports 0. mbShowingItem is shared between getView and showRemainingTime, so the countdown
 * skips while a row is being bound.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.view.SaleItemHelper;
import com.galvavan.live.auction.app.view.SaleItemHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import junit.framework.Assert;

public class AuctionListAdapter extends BaseAdapter implements View.OnClickListener {
	/**
	 * The constructor replaces this list with the caller's list by reference, so the caller's
	 * later changes appear after notifyDataSetChanged.
	 */
	private ArrayList<AuctionObject> mItems = new ArrayList<AuctionObject>();
	private Handler mHandler;
	private Context mContext;
	/**
	 * The auction the list belongs to; getView uses only its timezone and begin date.
	 */
	private AuctionObject mAuction;
	/**
	 * Set to true while getView binds a row; showRemainingTime returns early while it is set.
	 */
	private boolean mbShowingItem = false;

	/**
	 * One formatter is reused for every row, and its timezone is reset before each parse.
	 * SimpleDateFormat keeps internal state, so all calls must stay on one thread.
	 */
	private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private LogMsg mLogMsg = LogMsg.getInstance();
	private SaleItemHelper mSaleItemHelper = null;

	public AuctionListAdapter(Handler handler, Context context, AuctionObject auction, ArrayList<AuctionObject> items) {

		this.mContext = context;
		this.mAuction = auction;
		this.mHandler = handler;
		this.mItems = items;

		mSaleItemHelper = new SaleItemHelper(mContext, this);

	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public boolean hasStableIds() {
		return super.hasStableIds();
	}

	@Override
	public long getItemId(int position) {
		// The auction's own index serves as the row id.
		return mItems.get(position).getIndex();
	}

	@Override
	public AuctionObject getItem(int position) {
		return mItems.get(position);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		mbShowingItem = true;
		SaleItemHolder holder;
		AuctionObject auction;
		View view = convertView;
		// New rows store their holder in the view tag and recycled rows read it back, which also
		// lets showRemainingTime get the holder from any row view.
		if(view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.sale_item, parent, false);
			holder = new SaleItemHolder(mContext, view);
			view.setTag(holder);
		} else {
			holder = (SaleItemHolder)view.getTag();
		}

		auction = mItems.get(position);
		mLogMsg.e("auctionIndex: " + auction.getIndex());
		mSaleItemHelper.setSummeryAndRenderCastStatus(holder, auction, 0);
		mSaleItemHelper.setPerformance(holder, auction);

		// Stays true only if both the row's and the list's begin dates parse; the parsed values
		// are discarded, so only the format is checked. A date string without the seconds field
		// fails the "HH:mm:ss" part and sets this to false.
		boolean auctionHasEnableDate = true;

		try{

			mDateFormat.setTimeZone(TimeZone.getTimeZone(auction.getTimeZoneOfHostCity()));
			mDateFormat.parse(auction.getBeginDateOfAuction());

			mDateFormat.setTimeZone(TimeZone.getTimeZone(mAuction.getTimeZoneOfHostCity()));
			mDateFormat.parse(mAuction.getBeginDateOfAuction());
		}catch(ParseException pe){
			mLogMsg.e(pe);
			auctionHasEnableDate = false;
		}

		// Banner layout receives the row position, the date flag and the total row count.
		mSaleItemHelper.setBanners(holder, position, auctionHasEnableDate, mItems.size());

		mbShowingItem = false;

		return view;
	}

	@Override
	public void onClick(View v) {

		// The context must implement IDoubleClick; any other context makes this cast throw.
		if(((IDoubleClick)mContext).isDoubleClick()) {return;}

		AuctionObject auction;
		Message msg;

		switch(v.getId()){
			case R.id.sale_item_expand_btn: {
				// Each handled id expects its view tag to be an AuctionObject, except
				// banner_layout, whose tag is a BannerObject.
				auction = (AuctionObject)v.getTag();

				msg = new Message();
				Bundle bundle = new Bundle();
				msg.what = 34;
				bundle.putSerializable("auction", auction);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}break;
			case R.id.sale_list_item_performance_hsv_layout: {

				auction = (AuctionObject)v.getTag();

				msg = new Message();
				Bundle bundle = new Bundle();
				msg.what = 35;
				bundle.putSerializable("auction", auction);
				msg.setData(bundle);
				mHandler.sendMessage(msg);

			}break;

			// All ten highlight images and the highlights container send what 36 with arg1 0. The
			// whole-row click below also uses 36 but sets arg1 to -1 and adds the auction bundle
			// and its estimate status.
			case R.id.iv_highlight_0:
			case R.id.iv_highlight_1:
			case R.id.iv_highlight_2:
			case R.id.iv_highlight_3:
			case R.id.iv_highlight_4:
			case R.id.iv_highlight_5:
			case R.id.iv_highlight_6:
			case R.id.iv_highlight_7:
			case R.id.iv_highlight_8:
			case R.id.iv_highlight_9:
			case R.id.sale_item_highlights: {

				auction = (AuctionObject)v.getTag();

				msg = new Message();
				msg.what = 36;
				msg.arg1 = 0;
				msg.arg2 = auction.getIndex();
				mHandler.sendMessage(msg);

			}break;

			case R.id.auction_item_click_layout: {

				auction = (AuctionObject)v.getTag();

				msg = new Message();
				Bundle bundle = new Bundle();

				msg.what = 36;
				msg.arg1 = -1;
				msg.arg2 = auction.getIndex();
				bundle.putSerializable("auction", auction);

				msg.setData(bundle);

				msg.obj = auction.getEstimateStatus();
				mHandler.sendMessage(msg);

			}break;

			case R.id.sale_item_live_box : {
				auction = (AuctionObject)v.getTag();

				// The live box acts only when MainActivity holds websocket data for this auction
				// index. That data is attached to the auction before it is serialized into the
				// bundle; with no data, the tap is ignored.
				LiveCastInfoObject info = MainActivity.getInstance().getWebSocketDataOrNull(auction.getIndex());
				if(info == null) {
					return;
				}
				auction.setLiveCastInfo(info);

				msg = new Message();
				Bundle bundle = new Bundle();
				msg.what = 33;
				bundle.putSerializable("auction", auction);

				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}break;
			case R.id.banner_layout : {
				BannerObject banner = (BannerObject)v.getTag();

				// The banner target is compared case-insensitively. URL opens a browser only if
				// the link passes both URL checks, POPUP posts what 39 with the banner, and any
				// other target just logs.
				if("URL".equalsIgnoreCase(banner.getBannerTarget())) {
					if(URLUtil.isValidUrl(banner.getLinkUrl()) && Patterns.WEB_URL.matcher(banner.getLinkUrl()).matches()) {
						final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl()));
						mContext.startActivity(browserIntent);
					}
				} else if ("POPUP".equalsIgnoreCase(banner.getBannerTarget())) {
					msg = new Message();
					Bundle bundle = new Bundle();

					msg.what = 39;
					bundle.putSerializable("banner", banner);

					msg.setData(bundle);
					mHandler.sendMessage(msg);
				}

				// Analytics is recorded for every banner tap, including those where no action ran.
				AnalyticsLog.getInstance().goBanner("auction list", banner.getBannerTarget(), banner.getIndex());

			}break;

			default:{
				Assert.assertFalse("this resourceId is not available", true);
			}break;
		}

	}

	/**
	 * Takes a list position and that row's view. Each guard returns quietly: while binding, for a
	 * negative position or null view, for a view without a holder, or for a position past the
	 * list.
	 */
	public void showRemainingTime(int visibleItemPosition, View view) {
		if(mbShowingItem) {
			return;
		}

		if(visibleItemPosition < 0 || view == null) { 
			return;
		}
		SaleItemHolder holder = (SaleItemHolder)view.getTag();
		
		if(holder == null) {
			return;
		}
		
		
		if(visibleItemPosition >= mItems.size()){
			return;
		}

		AuctionObject auction = (AuctionObject)getItem(visibleItemPosition);

		if(auction == null) {
			return;
		}

		// Only status 0 changes the row here: the upcoming box is hidden, and the live box shows
		// the live-cast description at 17dip. Any other status leaves these views as they are.
		int statusAfterShowingTime = holder.remainingTime.getStatusAfterShowingRemainingTime(0, auction);

		if(statusAfterShowingTime == 0) {
			holder.vgUpcomingStartBox.setVisibility(View.GONE);

			holder.tvLiveStatus.setText(auction.getLiveCastDescription());
			holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			holder.vgLiveStatusBox.setVisibility(View.VISIBLE);
		}
	}

}
