/*
 * Binds a list of art lots into RecyclerView rows: the row at position 0 also shows the gallery
 * title and a header with the matching count and day window, and every row shows a thumbnail, an
 * estimate, price or status block, title, vendor line and countdown. Every fifth row also shows a
 * banner picked in rotation from the shuffled Config list, and the last row can show a premium-lot
 * search banner. Taps come back to the adapter's single onClick, which either posts a Message with
 * a numeric what code and a serialized lot or banner to the Handler, or opens a banner link. The
 * banner cursor and the position-to-banner map are shared across binds, so a rebound row keeps its
 * banner. Callers refresh a visible row's countdown through showRemainingTime.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.RemainingTime;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;

import junit.framework.Assert;

/**
 * The adapter itself is the click listener for every clickable view in every row, and onClick
 * tells them apart by view id.
 */
public class MatchingLotsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	private Context mContext;
	private Handler mHandler;
	private LotObject mLot;
	/**
	 * Row positions index this array directly. Row 0 takes its gallery title and matching count
	 * from mLot but its day window from mItems[0].
	 */
	private LotObject[] mItems;
	/**
	 * Number shown in the search banner on the last row, only when the user is not signed in and
	 * the count is above zero.
	 */
	private int mPremiumLotCount;
	/**
	 * Picks the phone or the pad banner image URL in setBanners.
	 */
	private boolean mbPhone = true;
	/**
	 * Cursor into mBanners. It advances by one for each banner row bound for the first time and
	 * wraps to 0.
	 */
	private int mIndexForBanners = 0;
	private ArrayList<BannerObject> mBanners;
	/**
	 * Maps a row position to the banner index it was first given, so scrolling back to that row
	 * shows the same banner instead of advancing the cursor.
	 */
	private HashMap<Integer, Integer> mShowBannerMap = new HashMap<>();

	public MatchingLotsAdapter(Handler h, Context c, LotObject[] items, LotObject lot, int premiumLotCount){
		mContext = c;
		mItems = items;
		mHandler = h;
		mLot = lot;
		mPremiumLotCount = premiumLotCount;
		mbPhone = LiveAuctionArtApplication.getInstance().isThisPhone();

		// An empty list turns off all banner rows, because setBanners needs bannerCount > 0.
		mBanners = Config.getInstance().getmLotBannersDuplicatedAndShuffled();
		mIndexForBanners = 0;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.matching_lots_item, parent, false);
		// Every row uses the same layout, so onBindViewHolder must set the visibility of every
		// optional section on each bind, or a recycled view would keep the previous row's state.
		return new ViewHolderMatchingLot(view);
	}

	class ViewHolderMatchingLot extends RecyclerView.ViewHolder {
		LinearLayout rlLayout;
		ImageView ivImg;
		RelativeLayout rlGalleryTitle;
		ImageView ivGalleryTitle;
		TextView tvGalleryArtist;
		TextView tvCurrentlyAt;
		TextView tvGalleryTitle;

		RelativeLayout rlMatching;
		TextView tvMatching;
		TextView tvWithin;

		// Whole Parts of origin and matching lots.
		RelativeLayout rlOriginLayout;
		TextView tvEstimate;
		TextView tvEstimateCurrency;
		LinearLayout llPrice;
		TextView tvHammer, tvPrice;
		TextView tvPriceCurrency;
		RelativeLayout rlPreSaleLowEst;
		TextView tvPreSaleLowEstText;
		TextView tvPreSaleLowEst;

		// Purple bar in the origin only. It is empty in the matching lots.
		RelativeLayout rlSeparator;
		TextView tvLot;
		TextView tvWorkTitle;
		TextView tvSize;
		TextView tvYear;
		TextView tvYearExecuted;

		LinearLayout llPlace;
		TextView tvVendor;
		ImageView ivVendor;
		TextView tvHh, tvH, tvMm, tvM, tvSs, tvS;
		RemainingTime remainingTime;

		RelativeLayout rlBanner;
		ImageView iv_banner;

		RelativeLayout rlSearchBanner;
		TextView tvSearchBannerCount;
		ImageView btnSearchBanner;

		public ViewHolderMatchingLot(View view){
			super(view);
			// Find by id for whole parts of origin and matching.
			rlLayout = (LinearLayout) view.findViewById(R.id.matching_list_item_origin_layout);
			ivImg = (ImageView) view.findViewById(R.id.matching_list_item_origin_iv);
			rlGalleryTitle = (RelativeLayout) view.findViewById(R.id.matching_list_item_rl_gallery_title);
			ivGalleryTitle = (ImageView) view.findViewById(R.id.matching_list_item_iv_gallery_title);
			tvGalleryArtist = (TextView) view.findViewById(R.id.matching_list_item_tv_gallery_artist);
			tvCurrentlyAt = (TextView) view.findViewById(R.id.matching_list_item_tv_gallery_currently_at);
			tvGalleryTitle = (TextView) view.findViewById(R.id.matching_list_item_tv_gallery_title);
			rlMatching = (RelativeLayout) view.findViewById(R.id.matching_list_item_matching);
			tvMatching = (TextView) view.findViewById(R.id.matching_list_item_matching_tv_matching_count);
			tvWithin = (TextView) view.findViewById(R.id.matching_list_item_matching_tv_date_within);

			rlOriginLayout = (RelativeLayout) view.findViewById(R.id.matching_list_item_rl_origin);
			tvEstimate = (TextView) view.findViewById(R.id.matching_list_item_origin_tv_estimate);
			tvEstimateCurrency = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_estimate_currency);
			llPrice = (LinearLayout) view.findViewById(R.id.matching_list_item_origin_ll_hammer);
			tvHammer = (TextView) view.findViewById(R.id.matching_list_item_origin_tv_hammer);
			tvPrice = (TextView) view.findViewById(R.id.matching_list_item_origin_tv_price);
			tvPriceCurrency = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_price_currency);
			
			rlPreSaleLowEst = (RelativeLayout) view.findViewById(R.id.matching_list_item_origin_rl_pre_sale_low_est);
			tvPreSaleLowEstText = (TextView) view.findViewById(R.id.matching_list_item_origin_tv_pre_sale_low_est_text);
			tvPreSaleLowEst = (TextView) view.findViewById(R.id.matching_list_item_origin_tv_pre_sale_low_est);

			rlSeparator = (RelativeLayout) view.findViewById(R.id.matching_list_item_origin_separator);
			tvLot = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_lot);
			tvWorkTitle = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_work_title);
			tvSize = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_size);
			tvYear = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_year);
			tvYearExecuted = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_year_executed);

			llPlace = (LinearLayout) view.findViewById(R.id.matching_list_item_origin_ll_place);
			tvVendor = (TextView)view.findViewById(R.id.matching_list_item_origin_tv_vendor);
			ivVendor = (ImageView) view.findViewById(R.id.matching_list_item_origin_iv_vendor);
			tvHh = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_hh);
			tvH = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_h);
			tvMm = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_mm);
			tvM = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_m);
			tvSs = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_ss);
			tvS = (TextView)view.findViewById(R.id.matching_list_item_origin_upc_time_s);
			// Each holder owns its RemainingTime over its six time views, so the countdown moves
			// with the recycled view, not with the lot.
			remainingTime = new RemainingTime(tvHh, tvH,tvMm, tvM, tvSs, tvS);

			rlBanner = (RelativeLayout) view.findViewById(R.id.banner_layout);
			rlSearchBanner = (RelativeLayout) view.findViewById(R.id.search_banner_layout);
			tvSearchBannerCount = (TextView) view.findViewById(R.id.tv_search_banner_count);
			btnSearchBanner = (ImageView) view.findViewById(R.id.btn_search_banner);
			iv_banner = (ImageView) view.findViewById(R.id.iv_banner);

		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Item of this list could be from an origin or matching.
		// If it is origin, it is located at 0 position and valid values.

		// The following function set texts of holder.
		ViewHolderMatchingLot vh = (ViewHolderMatchingLot)holder;
		LotObject lot = mItems[position];

		// Only the first row shows the matching header, and it shows the gallery title only when
		// mLot has one.
		if((position == 0)){
			if(TextUtils.isEmpty(mLot.getGalleryTitle())){
				vh.rlGalleryTitle.setVisibility(View.GONE);
			}else{
				vh.rlGalleryTitle.setVisibility(View.VISIBLE);
			}

			vh.tvMatching.setText(mLot.getMatchingLotsCount() + " Matching");
			vh.tvWithin.setText("within ±" + lot.getFilterDay() + " days");
			vh.rlMatching.setVisibility(View.VISIBLE);
		}else{
			vh.rlMatching.setVisibility(View.GONE);
			vh.rlGalleryTitle.setVisibility(View.GONE);
		}

		// The 70dp square target is set on the shared transformation singleton right before the
		// thumbnail load that uses it.
		PicassoTransformations.getInstance().setTargetSize(Util.dp2px(mContext, 70), Util.dp2px(mContext, 70));
		Picasso.with(mContext).load(lot.getLotImageUrlReplaceByL160()).transform(PicassoTransformations.getInstance().resizeCustomTransformation).into(vh.ivImg);

		// With no currency code for the lowest estimate, the whole price block is hidden and no
		// status handling runs for this row.
		if (TextUtils.isEmpty(lot.getCurrencyCodeOfLowestEstimatedPrice())) {
			vh.llPrice.setVisibility(View.GONE);
		} else {
			vh.llPrice.setVisibility(View.VISIBLE);
			// The helper takes the lot's currency, the currency chosen in settings, both estimates
			// and both sale prices. Every formatting call here passes 2.
			CurrencyInfoHelper currUtil = new CurrencyInfoHelper(
					lot.getCurrencyCodeOfLowestEstimatedPrice(),
					Config.getInstance().getCurrencyCodeInSettings(),
					lot.getLowestEstimatedPrice(),
					lot.getHighestEstimatedPrice(),
					lot.getSalePrice(), lot.getPremiumSalePrice(),
					lot.getLowestEstimatedPriceByUsdInMatchingLots());

			vh.tvEstimate.setText(currUtil.getStringLowestAndHighestEstimatedPrice(2));
			// When the lot's currency matches the settings currency, the converted second line is
			// hidden and only the original amount is shown.
			if(currUtil.isSameCurrencyCode()){
				vh.tvEstimateCurrency.setVisibility(View.GONE);
			}else{
				vh.tvEstimateCurrency.setText(currUtil.getStringLowestAndHighestEstimatedAndExchangedPrice(2));
				vh.tvEstimateCurrency.setVisibility(View.VISIBLE);
			}

			// The bid status index picks the block's content: -1 hides it, 4 shows a sold price
			// with the pre-sale rate, 2, 3 and 7 show a status text, and any other value hides it.
			int status = lot.getStatusBid().getStatusIndex();
			if (status == -1) {
				vh.llPrice.setVisibility(View.GONE);
			} else if (status == 4) {
				vh.tvHammer.setText(Config.getInstance().getPriceTypeName());

				// Config's price type 0 shows the plain sale price. Any other value shows the
				// premium sale price. The label next to it also comes from Config.
				if(Config.getInstance().getPriceType() == 0){
					vh.tvPrice.setText(currUtil.getStringSalePrice(2));
					if(currUtil.isSameCurrencyCode()){
						vh.tvPriceCurrency.setVisibility(View.GONE);
					}else{
						vh.tvPriceCurrency.setText(currUtil.getStringExchangedSalePrice(2));
						vh.tvPriceCurrency.setVisibility(View.VISIBLE);
					}
				}else{
					vh.tvPrice.setText(currUtil.getStringPremiumSalePrice(2));
					if(currUtil.isSameCurrencyCode()){
						vh.tvPriceCurrency.setVisibility(View.GONE);
					}else{
						vh.tvPriceCurrency.setText(currUtil.getStringExchangedPremiumSalePrice(2));
						vh.tvPriceCurrency.setVisibility(View.VISIBLE);
					}
				}

				// The rate badge is built from the low and high estimates and the sale price, and
				// it supplies both its background drawable and its text.
				PreSaleLowestEstimatedRate rate = new PreSaleLowestEstimatedRate(lot.getLowestEstimatedPrice(), lot.getHighestEstimatedPrice(), lot.getSalePrice());
				vh.rlPreSaleLowEst.setBackgroundDrawable(rate.getDrawableForBackground(mContext));
				vh.tvPreSaleLowEst.setText(rate.getText());
				vh.tvPreSaleLowEstText.setVisibility(View.VISIBLE);

				vh.llPrice.setVisibility(View.VISIBLE);
				vh.tvHammer.setVisibility(View.VISIBLE);
				vh.tvPrice.setVisibility(View.VISIBLE);
				vh.rlPreSaleLowEst.setVisibility(View.VISIBLE);
			} else if(status == 2 || status == 3 || status == 7) {
				if(status == 7){
					vh.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				}else{
					vh.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				}

				String key = (status==7)?lot.getBidStatusDescription(): Util.getAsOnly1stCharacterCapital(lot.getBidStatusDescription());
				vh.tvPrice.setText(key);

				// Purple box part of origin lot image
				vh.tvHammer.setVisibility(View.INVISIBLE);
				vh.tvPriceCurrency.setVisibility(View.GONE);
				vh.rlPreSaleLowEst.setVisibility(View.INVISIBLE);

				// Remain whole part of info box
				vh.llPrice.setVisibility(View.VISIBLE);
				vh.tvPrice.setVisibility(View.VISIBLE);

				vh.tvPreSaleLowEstText.setVisibility(View.INVISIBLE);
			} else {
				vh.llPrice.setVisibility(View.GONE);
			}
		}

		// Hide the pre-sale rate when the estimate rule hides it.
		int bidCellSetting = lot.getRuleOfEstimatedPrices();
		// This runs after the status branch, so rules 3 and 4 hide the rate badge even when status
		// 4 has just made it visible.
		if (bidCellSetting == 3) {
			vh.rlPreSaleLowEst.setVisibility(View.GONE);
		} else if (bidCellSetting == 4) {
			vh.rlPreSaleLowEst.setVisibility(View.GONE);
		}


		if (TextUtils.isEmpty(lot.getSaleLotNumber())) {
			vh.tvLot.setVisibility(View.GONE);
		} else {
			vh.tvLot.setText("Lot. " + lot.getSaleLotNumber());
			vh.tvLot.setVisibility(View.VISIBLE);
		}

		// Replace the special character ☓ with ×
		if (TextUtils.isEmpty(lot.getWorkTitle())) {
			vh.tvWorkTitle.setVisibility(View.GONE);
		} else {
			// Html.fromHtml turns markup and entities into plain text before the cross character
			// is swapped.
			String workTitle = Html.fromHtml(lot.getWorkTitle()).toString();
			String workTitleReplaced = workTitle.replace("☓", "×");

			vh.tvWorkTitle.setText(workTitleReplaced);
			vh.tvWorkTitle.setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(lot.getWorkSize())) {
			vh.tvSize.setVisibility(View.GONE);
		} else {
			String workSize = Html.fromHtml(lot.getWorkSize()).toString();
			String workSizeReplaced = workSize.replace("☓", "×");
			vh.tvSize.setText(workSizeReplaced);

			// The size text is filled, but the view stays GONE, as tvYear and tvYearExecuted do.
			vh.tvSize.setVisibility(View.GONE);
		}

		// Created at, Unique(1), Limited(#)(38), Cast
		// This is not shown.
		vh.tvYear.setVisibility(View.GONE);

		if (TextUtils.isEmpty(lot.getYearExecuted())) {
			vh.tvYearExecuted.setVisibility(View.GONE);
		} else {
			String yearExecuted = Html.fromHtml(lot.getYearExecuted()).toString();
			String yearExecutedReplaced = yearExecuted.replace("☓", "×");
			vh.tvYearExecuted.setText(yearExecutedReplaced);
			// This is not shown.
			vh.tvYearExecuted.setVisibility(View.GONE);
		}

		// With no sale list, the vendor text is cleared and no remaining time is set for this row.
		AuctionObject auction = lot.getSaleListOrNull();
		if(auction == null){
			vh.ivVendor.setVisibility(View.GONE);
			vh.tvVendor.setText("");
		}else{
			// A logo sale shows the house image from local resources, and its text leaves out the
			// house name. Otherwise the house name leads the text and the image is hidden. Every
			// variant ends with ", ". For example, city "Paris", sale type "Online" and
			// showLocCity give "Paris, Online, ".
			if (auction.isLogo()) {
				LiveAuctionArtApplication app = LiveAuctionArtApplication.getInstance();
				// Get auction house logo image in local resource.
				vh.ivVendor.setImageDrawable(app.getMatVendorImage(lot.getAuctionHouseCode()));
				if(TextUtils.isEmpty(auction.getOnlineSaleType())){
					vh.tvVendor.setText(auction.getHostCityName() + ", ");
				}else{
					if(auction.isShowLocCity()){
						vh.tvVendor.setText(auction.getHostCityName() + ", " + auction.getOnlineSaleType() + ", ");
					}else{
						vh.tvVendor.setText(auction.getOnlineSaleType() + ", ");
					}
				}
				vh.ivVendor.setVisibility(View.VISIBLE);
			} else {
				if(TextUtils.isEmpty(auction.getOnlineSaleType())){
					vh.tvVendor.setText(lot.getAuctionHouseName() + ", " + auction.getHostCityName() + ", ");
				}else{
					if(auction.isShowLocCity()){
						vh.tvVendor.setText(lot.getAuctionHouseName() + ", " + auction.getHostCityName() + ", " + auction.getOnlineSaleType() + ", ");
					}else{
						vh.tvVendor.setText(lot.getAuctionHouseName() + ", " + auction.getOnlineSaleType() + ", ");
					}
				}
				vh.ivVendor.setVisibility(View.GONE);
			}
			// The countdown is drawn once here. Later ticks come from callers through
			// showRemainingTime.
			vh.remainingTime.showRemainingTimeAboutAuction(auction);
		}

		// The lot rides on the view's tag so onClick can read it back without knowing the
		// position.
		vh.rlOriginLayout.setTag(lot);
		vh.rlOriginLayout.setOnClickListener(this);
		vh.llPlace.setTag(lot);
		vh.llPlace.setOnClickListener(this);
		// The search banner listeners are set on every row, but the banner is visible only on the
		// last row.
		vh.rlSearchBanner.setOnClickListener(this);
		vh.btnSearchBanner.setOnClickListener(this);

		setBanners(vh, position);

		// Only the final row can show the premium search banner, and then only for a signed-out
		// user with at least one premium lot.
		if(mItems.length > 0 && position == (mItems.length - 1)){
			if (!(LiveAuctionArtApplication.getInstance().isSignIn) && mPremiumLotCount > 0) {
				vh.rlSearchBanner.setVisibility(View.VISIBLE);
				vh.tvSearchBannerCount.setText(String.valueOf(mPremiumLotCount));
			} else {
				vh.rlSearchBanner.setVisibility(View.GONE);
			}
		}else {
			vh.rlSearchBanner.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {

		// Ignore double clicks
		if(((IDoubleClick)mContext).isDoubleClick()){
			return;
		}
		int id = v.getId();
		if(id == R.id.matching_list_item_rl_gallery_title ) { // Gallery info is clicked.
			// Message 40 carries no data.
			mHandler.sendEmptyMessage(40);

		}else if(id == R.id.matching_list_item_rl_origin ){ // Lot layout is clicked.
			// The lot comes from the tag set in onBindViewHolder. It is sent as message 31 under
			// the Bundle key "lot".
			LotObject lot = (LotObject) v.getTag();
			Message msg = new Message();
			Bundle bd = new Bundle();
			msg.what = 31;
			bd.putSerializable("lot", lot);
			msg.setData(bd);
			mHandler.sendMessage(msg);

		}else if(id == R.id.matching_list_item_origin_ll_place ){ // location layout is clicked.

			LotObject lot = (LotObject) v.getTag();
			Message msg = new Message();
			Bundle bd = new Bundle();
			// Same packing as the lot tap, but message 36 marks a tap on the location line.
			msg.what = 36;
			bd.putSerializable("lot", lot);
			msg.setData(bd);
			mHandler.sendMessage(msg);

		}else if(id == R.id.banner_layout) {

			// The banner comes from the tag set in setBanners. "URL" opens its link in a viewing
			// activity, "POPUP" posts message 39 with the banner under the key "banner", and other
			// targets only reach the analytics call.
			BannerObject banner = (BannerObject)v.getTag();
			if("URL".equalsIgnoreCase(banner.getBannerTarget())){

				// Open the banner link.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl()));
				mContext.startActivity(intent);
			}else if("POPUP".equalsIgnoreCase(banner.getBannerTarget())) {
				// Call Pop up.
				Message msg = new Message();
				Bundle bd = new Bundle();
				msg.what = 39;
				bd.putSerializable("banner", banner);
				msg.setData(bd);
				mHandler.sendMessage(msg);
			}
			// Every banner tap is logged, whichever target it has.
			AnalyticsLog.getInstance().goBanner(
					"matching list",
					banner.getBannerTarget(),
					banner.getIndex());

		}else if(id == R.id.search_banner_layout || id == R.id.btn_search_banner){ // Search banner is clicked.

			mHandler.sendEmptyMessage(41);

		}else{
			// assertFalse with true always fails, so a tap from any view id not handled above
			// throws an AssertionFailedError.
			Assert.assertFalse("this resourceId is not available", true);
		}

	}

	@Override
	public int getItemCount() {
		return mItems.length;
	}

	/**
	 * The caller passes a position and the holder it wants refreshed. The holder must be one of
	 * this adapter's holders. Nothing happens when the holder is null or the lot at that position
	 * has no sale list.
	 */
	public void showRemainingTime(int firstVisibleItemPosition, RecyclerView.ViewHolder focusedChild) { // compare current time and start/end time

		if(focusedChild == null){
			return;
		}

		ViewHolderMatchingLot holder = (ViewHolderMatchingLot)focusedChild;
		AuctionObject auction = mItems[firstVisibleItemPosition].getSaleListOrNull();
		if(auction == null){
			return;
		}
		StatusLiveCast status = auction.getStatusLiveCast();

		int index = status.getStatusIndex();
		// Status 0 shows info status 1 only when the countdown check returns 0. Status 1 shows
		// info status 0, status 5 shows info status 2, and any other status shows the auction's
		// begin date in place of a countdown.
		if (index == 0) { // before/coming soon
			if(holder.remainingTime.getStatusAfterShowingRemainingTime(auction) == 0){
				holder.remainingTime.showStatus(status.getInfoStatus(1));
			}
		} else if(index == 1){ // started => ends in
			holder.remainingTime.showStatus(status.getInfoStatus(0));
		} else if(index == 5) { // change timezone
			holder.remainingTime.showStatus(status.getInfoStatus(2));
		}else{
			holder.remainingTime.showDate(auction.getBeginDateOfAuction());
		}

	}

	/**
	 * Shows a banner on rows 4, 9, 14 and so on (position % 5 == 4) when any banners exist, and
	 * hides the banner area on all other rows.
	 */
	public void setBanners(MatchingLotsAdapter.ViewHolderMatchingLot vh, int position) {

		int bannerCount = mBanners.size();
		if(bannerCount > 0 && position % 5 == 4 ){
			// Index is set first. You call this function(setBanners) not only in the response of scrolling, but also maybe pressing back.
			if(mShowBannerMap.get(position) != null){
				// A position seen before reuses its stored index and leaves the cursor on that
				// banner.
				mIndexForBanners = mShowBannerMap.get(position);
			}else{
				// Incrementing before use means the first banner row gets index 1. For example,
				// with 3 banners, positions 4, 9 and 14 get 1, 2 and then 0 after the wrap. With
				// only 1 banner, every banner row gets 0.
				mIndexForBanners++;
				if(mIndexForBanners >= bannerCount) {
					mIndexForBanners = 0;
				}
				mShowBannerMap.put(position, mIndexForBanners);
			}

			BannerObject banner = mBanners.get(mIndexForBanners);
			// mbPhone picks the image URL for the device class.
			String imageUrl = mbPhone? banner.getBannerImageUrl(): banner.getBannerImageUrlForPad();

			// Picasso logging is switched on each time a banner row is bound.
			Picasso.with(mContext).setLoggingEnabled(true);
			Picasso.with(mContext)
					.load(imageUrl)
					.transform(transformation)
					.into(vh.iv_banner);

			// The banner rides on the tag so the banner branch of onClick can read its target and
			// link.
			vh.rlBanner.setTag(banner);
			vh.rlBanner.setOnClickListener(this);
			vh.rlBanner.setVisibility(View.VISIBLE);

			// A banner display is logged on every bind, so rebinding the same position logs it
			// again.
			AnalyticsLog.getInstance().showBanner(
					"auction list",
					banner.getBannerTarget(),
					banner.getIndex());
		}else{
			vh.rlBanner.setVisibility(View.GONE);
		}

	}


	/**
	 * Scales each banner bitmap to the full display width and keeps its aspect ratio. For example,
	 * a 1080-pixel-wide display and a 600x200 source give a rate of 0.333… and a 1080x360 result.
	 */
	Transformation transformation = new Transformation() {

		@Override
		public Bitmap transform(Bitmap src) {
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			int desiredWidth = wm.getDefaultDisplay().getWidth();
			double rate = (double) src.getHeight()/src.getWidth();
			int desiredHeight = (int)(desiredWidth * rate);

			Bitmap result = Bitmap.createScaledBitmap(src, desiredWidth, desiredHeight, false);
			// createScaledBitmap can hand back the source itself. Only a new bitmap lets the
			// source be recycled, since recycling the returned bitmap would break the image view.
			if (result != src) {
				// Same bitmap is returned if sizes are the same
				src.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			// Picasso uses this key when caching transformed results, and it stays the same
			// whatever the display width.
			return "transformation desiredWidth";
		}
	};

}
