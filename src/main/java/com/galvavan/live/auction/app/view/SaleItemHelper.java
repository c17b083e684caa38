/*
 * Binds auction data into the views of a SaleItemHolder list row. It fills three areas: a banner
 * on every fifth row, a bar graph that compares the premium sale totals of a group of related
 * sales, and a summary block whose visible parts depend on the sale's live-cast status. Each
 * public method is called on every bind and sets the visibility of the views it owns on each
 * branch, so a recycled holder keeps no stale content. Clicks on banners, rows, highlights and
 * buttons all go to the one listener given at construction, with the bound object stored as the
 * view's tag. The banner chosen for each list position is remembered across binds in a map owned
 * by this helper.
 */
package com.galvavan.live.auction.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LiveCastProcess;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.PicassoTransformations;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance serves all rows of a list, so its banner cursor and position map are shared by
 * every bind and persist for the helper's lifetime.
 */
public class SaleItemHelper {
	private LogMsg mLogMsg = LogMsg.getInstance();

	private Context mContext = null;
	private View.OnClickListener mListener;

	/**
	 * Chooses between the phone and pad banner image URLs in setBanners.
	 */
	private boolean mbPhone = true;
	private ArrayList<BannerObject> mBanners;
	/**
	 * Cursor into mBanners for the next position that has no banner yet. It is pre-incremented, so
	 * the first banner assigned is index 1, not 0.
	 */
	private int mIndexForBanners = 0;
	/**
	 * Maps a list position to the banner index assigned to it, so scrolling back to a row shows
	 * the same banner instead of advancing the cursor again.
	 */
	private HashMap<Integer,Integer> mShowBannerMap = new HashMap<Integer,Integer>();

	public SaleItemHelper(Context context, View.OnClickListener listener){
		mContext = context;
		mListener = listener;
		mbPhone = LiveAuctionArtApplication.getInstance().isThisPhone();
		// Captured once, so later changes to the configured banner list do not reach this helper.
		mBanners = Config.getInstance().getmAuctionBannersDuplicatedAndShuffled();
	}

	/**
	 * Shows a banner only when data is available, at least one banner exists and position % 5 ==
	 * 4, that is on rows 4, 9, 14, 19 and so on. Every other row hides the banner container
	 * explicitly.
	 */
	public void setBanners(SaleItemHolder holder, int position, boolean dataAvailable, int listMode){
			int size = mBanners.size();
			if(dataAvailable && size > 0 && position % 5 == 4){
				// In list mode 20 rows 9 and 14 get no banner, so the banner is hidden there.
				if(listMode == 20 && (position == 9 || position == 14 )) {
					// no banner at these positions in this list mode
					holder.rlBanner.setVisibility(View.GONE);
				} else{
					// Rows 9 and 14 in list mode 20 take the hidden branch above and never consume
					// a banner index.
					int bannerIndex;
					// A position seen before reuses its stored index. A new position advances the
					// cursor and wraps at size. For example, with 3 banners, positions 4, 9 and 14
					// get indexes 1, 2 and 0.
					if(mShowBannerMap.get(position) != null){
						bannerIndex = mShowBannerMap.get(position);
					}else{
							if(++mIndexForBanners >= size) {
								mIndexForBanners = 0;
							}
							mShowBannerMap.put(position,mIndexForBanners);
							bannerIndex = mIndexForBanners;
					}
					BannerObject banner = mBanners.get(bannerIndex);
					String url = mbPhone ? banner.getBannerImageUrl(): banner.getBannerImageUrlForPad();
					// Logging is switched on again on every banner bind.
					Picasso.with(mContext).setLoggingEnabled(true);

					// The shared transformation below scales the image to the display width before
					// it goes into the banner ImageView.
					Picasso.with(mContext)
							.load(url)
							.transform(transformation)
							.into(holder.iv_banner);
					// The BannerObject is stored as the tag so the shared click listener can tell
					// which banner was tapped.
					holder.rlBanner.setTag(banner);
					holder.rlBanner.setOnClickListener(mListener);
					holder.rlBanner.setVisibility(View.VISIBLE);
					// An impression is logged on every bind that shows a banner, including rebinds
					// of a cached position.
					AnalyticsLog.getInstance().showBanner("auction list",banner.getBannerTarget(),banner.getIndex());
				}
			} else{
				holder.rlBanner.setVisibility(View.GONE);
			}
	}


	/**
	 * Scales a bitmap to the full display width and keeps its aspect ratio. For example, an
	 * 800x200 source on a 1080-pixel-wide display gives 1080x270.
	 */
	Transformation transformation = new Transformation() {
		@Override
		public Bitmap transform(Bitmap source) {
			WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int desiredWidth = display.getWidth();
			double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
			int desiredHeight = (int) (desiredWidth * aspectRatio);
			Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
			// Picasso's Transformation contract expects the source to be recycled when a different
			// bitmap is returned. createScaledBitmap may return the source itself when the size is
			// unchanged, and then it must not be recycled.
			if (result != source) {
				source.recycle();
			}
			return result;
		}

		// Picasso appends this string to its cache key, so it has to identify the transformation's
		// output.
		@Override
		public String key() {
			return "transformation" + " " + "desiredWidth";
		}
	};

//***********************************
//
// performance
//
//***********************************
	private int[] ptBarWidth = new int[]      {83,83,72,66,55};
	/**
	 * Margins in dp outside the first and last bars. This array, ptBarWidth and ptBarMarginGap are
	 * all indexed by ptIndex, which depends on the number of bars.
	 */
	private int[] ptBarMarginSide = new int[] {77,77,49,15,27};
	/**
	 * Gap in dp on the inner side of each bar, between neighbouring bars.
	 */
	private int[] ptBarMarginGap = new int[]  {16,16,10,8,6};

	/**
	 * Builds one column per sale in the performance group, with a bar, a total, a vendor name, a
	 * sale-rate cell and a pre-sale estimate cell. It then sizes the graph and text rows to fit.
	 * An empty or absent group hides the whole section.
	 */
	public void setPerformance(SaleItemHolder holder,AuctionObject auctionObject) {
		AuctionObject[] performanceGroup = auctionObject.getPerformanceGroupOrNull();
		if (performanceGroup == null||performanceGroup.length == 0) {
			holder.performanceLayout.setVisibility(View.GONE);
			return;
		}
		// The first element supplies the shared header: date range, title and currency symbol.
		AuctionObject head = performanceGroup[0];
		holder.clickLayout.setTag(auctionObject);
		holder.clickLayout.setOnClickListener(mListener);
		holder.tvDate.setText(Util.formatDateTimeUS3(head.getBeginDateOfPerformances())+" - "+
				Util.formatDateTimeUS3(head.getEndDateOfPerformances()));
		holder.tvTitle.setText(head.getTitleOfPerformances());
		holder.tvSaleTotalCurVal.setText(head.getCurrencySymbolOfPerformances());
		// All three rows are cleared first, because recycled holders still contain the columns
		// from a previous bind.
		holder.llBar.removeAllViews();
		holder.llSaleRateLayout.removeAllViews();
		holder.llPreSaleLowEstLayout.removeAllViews();

		WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		int length = performanceGroup.length;
		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.hsvPerformance.getLayoutParams();
		// Groups of more than four bars get 15dp side margins on the scroll view. Smaller groups
		// fill the width edge to edge.
		if(length > 4){
			mlp.rightMargin = Util.dp2px(mContext,15);
			mlp.leftMargin = Util.dp2px(mContext,15);
		} else{
			mlp.rightMargin = 0;
			mlp.leftMargin = 0;
		}
		holder.hsvPerformance.setLayoutParams(mlp);


		int last = length - 1;
		// Picks the size set from the arrays: 1 bar uses index 0, 2 bars index 1, 3 bars index 2,
		// and 4 or more bars index 3.
		int ptIndex = last>3 ? 3: last ;
		long[] ptBarHeight = new long[length];
		double head_premium_sale_total = performanceGroup[0].getPremiumTotalSalePrice();
		double tail_premium_sale_total = performanceGroup[last].getPremiumTotalSalePrice();
		// With three or more bars, the first bar is 120dp and the last is 20dp. Each bar in
		// between scales linearly between them by its total.
		if(length>2) {
			for (int i = 0; i < length; i++) {
				if (i == 0) {
					ptBarHeight[0] = Util.dp2px(mContext,120);
				} else if (i == last) {
					ptBarHeight[i] = Util.dp2px(mContext,20);
				} else {
					double premium_sale_total = performanceGroup[i].getPremiumTotalSalePrice();
					// The expression simplifies to 100*(p-T)/(H-T). For example, with head H=1000,
					// tail T=200 and p=600, the ratio is (400/400)+1=2, so the result is 50 and
					// the bar is 50dp+20dp. When p equals T, the ratio becomes infinite in double
					// arithmetic and the value rounds to 0.
					int normalizedSalePriceTotal = (int) Math.round(100 / (((head_premium_sale_total - premium_sale_total) / (premium_sale_total - tail_premium_sale_total)) + 1));
					ptBarHeight[i] = Util.dp2px(mContext,normalizedSalePriceTotal) + Util.dp2px(mContext,20);
				}
			}
		} else{
			// With one or two bars, the first bar is 120dp and the last is 20dp plus 100dp scaled
			// by tail/head. With two bars and totals of 1000 and 500, that gives 50dp+20dp. A
			// single bar is both first and last, so its value is overwritten here with a ratio of
			// 1.
			ptBarHeight[0] = Util.dp2px(mContext,120);
			ptBarHeight[last] = Math.round(tail_premium_sale_total/head_premium_sale_total*(Util.dp2px(mContext,100))) + Util.dp2px(mContext,20);
		}

		// Running width in pixels of all columns, bar widths plus their left and right margins. It
		// becomes the graph width when there are five or more bars.
		int pt_length = 0;
		for (int index = 0; index < length; index++) {
			AuctionObject ao = performanceGroup[index];
			RelativeLayout view = (RelativeLayout)holder.inflater.inflate(R.layout.sale_item_performance_graph, null);
			RelativeLayout frontGraphLayout = (RelativeLayout)view.findViewById(R.id.sale_item_performance_rl_graph);
			RelativeLayout.LayoutParams frontGraphLayoutLP = (RelativeLayout.LayoutParams) frontGraphLayout.getLayoutParams();
			frontGraphLayoutLP.width = Util.dp2px(mContext,ptBarWidth[ptIndex]);
			frontGraphLayoutLP.height = (int) ptBarHeight[index];
			pt_length += Util.dp2px(mContext,ptBarWidth[ptIndex]);
			int margin_left =0;
			int margin_right = 0;

			if(length>2) {
				if (index == 0) {
					frontGraphLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue));
					// The top margin is 120dp minus the bar height, so bars of different heights
					// share a bottom line inside a 120dp area.
					frontGraphLayoutLP.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]), Util.dp2px(mContext,120) - (int)ptBarHeight[index], Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
					margin_left = Util.dp2px(mContext,ptBarMarginSide[ptIndex]);
					margin_right = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
				} else if (index == last) {
					frontGraphLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
					frontGraphLayoutLP.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), Util.dp2px(mContext,120) - (int)ptBarHeight[index], Util.dp2px(mContext,ptBarMarginSide[ptIndex]), 0);
					margin_left = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
					margin_right = Util.dp2px(mContext,ptBarMarginSide[ptIndex]);
				} else {
					frontGraphLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
					frontGraphLayoutLP.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), Util.dp2px(mContext,120) - (int)ptBarHeight[index], Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
					margin_left = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
					margin_right = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
				}
			} else{
				// With one or two bars, the first uses the outer side margin on the left and the
				// others the outer side margin on the right. There is no middle case.
				if (index == 0) {
					frontGraphLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue));
					frontGraphLayoutLP.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]), Util.dp2px(mContext,120) - (int)ptBarHeight[index], Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
					margin_left = Util.dp2px(mContext,ptBarMarginSide[ptIndex]);
					margin_right = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
				} else {
					frontGraphLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_graph_blue_light));
					frontGraphLayoutLP.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), Util.dp2px(mContext,120) - (int)ptBarHeight[index], Util.dp2px(mContext,ptBarMarginSide[ptIndex]), 0);
					margin_left = Util.dp2px(mContext,ptBarMarginGap[ptIndex]);
					margin_right = Util.dp2px(mContext,ptBarMarginSide[ptIndex]);
				}
			}
			pt_length += margin_left + margin_right;

			frontGraphLayout.setLayoutParams(frontGraphLayoutLP);

			TextView sale_total = (TextView)view.findViewById(R.id.sale_item_performance_tv_sale_total);
			sale_total.setText(Util.setMillionForPerformance(ao.getPremiumTotalSalePrice()));

			// The vendor label has the same width and horizontal margins as its bar, so it sits
			// directly under it.
			RelativeLayout rl_vendor = (RelativeLayout)view.findViewById(R.id.sale_item_performance_rl_vendor);
			RelativeLayout.LayoutParams rl_vendor_lp  = (RelativeLayout.LayoutParams ) rl_vendor.getLayoutParams();
			rl_vendor_lp.width = Util.dp2px(mContext,ptBarWidth[ptIndex]);
			if(index == 0) {
				rl_vendor_lp.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
			} else if(index == last) {
				rl_vendor_lp.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginSide[ptIndex]), 0);
			} else{
				rl_vendor_lp.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]),0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
			}
			rl_vendor.setLayoutParams(rl_vendor_lp);

			TextView vendor = (TextView)view.findViewById(R.id.sale_item_performance_tv_vendor);
			vendor.setMaxLines(1);
			vendor.setEllipsize(TextUtils.TruncateAt.END);
			vendor.setText(ao.getAuctionHouseName());
			if(index == 0) {
				vendor.setTextColor(mContext.getResources().getColor(R.color.performance_vendor));
			} else{
				vendor.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
			}
			holder.llBar.addView(view);

			TextView saleRate = new TextView(mContext);
			LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(Util.dp2px(mContext,ptBarWidth[ptIndex]), Util.dp2px(mContext,35));
			// Text cells sit in a row that is 30dp narrower than the graph. The outer margin is
			// widened by 15dp for exactly four columns and narrowed by 15dp otherwise. For
			// example, with three columns the first cell's left margin is 49-15=34dp.
			if(index == 0){
				if(length == 4){
					textLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]) + Util.dp2px(mContext,15), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
				} else{
					textLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]) - Util.dp2px(mContext,15), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
				}
				saleRate.setTextColor(mContext.getResources().getColor(R.color.performance_vendor));
			} else if(index == last){
				if(length == 4){
					textLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginSide[ptIndex]) + Util.dp2px(mContext,15), 0);
				} else{
					textLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginSide[ptIndex]) - Util.dp2px(mContext,15), 0);
				}
				saleRate.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
			} else {
				textLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
				saleRate.setTextColor(mContext.getResources().getColor(R.color.performance_vendor_light));
			}
			saleRate.setLayoutParams(textLayoutParams);
			saleRate.setText(getSaleRate(ao) + "%");
			saleRate.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_book));
			saleRate.setGravity(Gravity.CENTER);
			saleRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			holder.llSaleRateLayout.addView(saleRate);


			TextView preSaleLowEstimated = new TextView(mContext);
			LinearLayout.LayoutParams textPreSaleLowEstLayoutParams = new LinearLayout.LayoutParams( Util.dp2px(mContext,ptBarWidth[ptIndex]), Util.dp2px(mContext,35));
			if(index == 0){
				if(length == 4){
					textPreSaleLowEstLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]) + Util.dp2px(mContext,15), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
				} else{
					textPreSaleLowEstLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginSide[ptIndex]) - Util.dp2px(mContext,15), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);
				}
			} else if(index == last){
				if (length == 4) {
					textPreSaleLowEstLayoutParams.setMargins(Util.dp2px(mContext, ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext, ptBarMarginSide[ptIndex]) + Util.dp2px(mContext, 15), 0);
				} else {
					textPreSaleLowEstLayoutParams.setMargins(Util.dp2px(mContext, ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext, ptBarMarginSide[ptIndex]) - Util.dp2px(mContext, 15), 0);
				}
			} else {
				textPreSaleLowEstLayoutParams.setMargins(Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0, Util.dp2px(mContext,ptBarMarginGap[ptIndex]), 0);

			}
			// The estimate cell compares the total sale price with the lowest and highest
			// estimates, using only the green/red colour set.
			PreSaleLowestEstimatedRate pre = new PreSaleLowestEstimatedRate(ao.getLowestEstimatedTotalPrice(),ao.getHighestEstimatedTotalPrice(),ao.getTotalSalePrice());
			preSaleLowEstimated.setTextColor(pre.getTextColorOnlyGreenRed(mContext));
			preSaleLowEstimated.setText(pre.getText());
			preSaleLowEstimated.setLayoutParams(textPreSaleLowEstLayoutParams);
			preSaleLowEstimated.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_book));
			preSaleLowEstimated.setGravity(Gravity.CENTER);
			preSaleLowEstimated.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
			holder.llPreSaleLowEstLayout.addView(preSaleLowEstimated);
		}

		// With fewer than five bars the graph fills the screen width instead of the summed column
		// width, so the scroll view does not scroll.
		if (length<5){
			pt_length = size.x;
		}

		ViewGroup.LayoutParams llg = holder.llGraphLayout.getLayoutParams();
		llg.width = pt_length;
		holder.llGraphLayout.setLayoutParams(llg);

		ViewGroup.LayoutParams llti = holder.llRateTableLayout.getLayoutParams();
		// The three text rows are 30dp narrower than the graph, which matches the 15dp offsets
		// applied to their outer cells above.
		llti.width = pt_length - Util.dp2px(mContext,30);
		holder.llRateTableLayout.setLayoutParams(llti);

		ViewGroup.LayoutParams srs = holder.llSaleRateLayout.getLayoutParams();
		srs.width = pt_length - Util.dp2px(mContext,30);
		holder.llSaleRateLayout.setLayoutParams(srs);

		ViewGroup.LayoutParams pslel = holder.llPreSaleLowEstLayout.getLayoutParams();
		pslel.width = pt_length - Util.dp2px(mContext,30);
		holder.llPreSaleLowEstLayout.setLayoutParams(pslel);

		holder.performanceLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns sold lots as a percentage of progressed lots, rounded to one decimal place. For
	 * example, 37 sold of 52 gives 71.15..., which times 10 is 711.5, rounds to 712 and becomes
	 * 71.2.
	 */
	private  float getSaleRate(AuctionObject ao){
		float saleRate = 0;
		float progressedLotCount = ao.getProgressedLotCount();
		float soldLotCount = ao.getSoldLotCount();
		saleRate = (float)((Math.round((soldLotCount/progressedLotCount *100)*10))/10f);
		return saleRate;
	}

	//***********************************
	//
	// setSummeryAndRenderCastStatus
	//
	//***********************************

	public void setSummeryAndRenderCastStatus(SaleItemHolder holder, AuctionObject ao, int position) {
		// Live data received over the web socket for this auction index takes precedence. Without
		// it, status and process come from the AuctionObject itself.
		LiveCastInfoObject liveCastInfoObject = MainActivity.getInstance().getWebSocketDataOrNull(ao.getIndex());
		StatusLiveCast statusLiveCast;
		LiveCastProcess liveCastProcess;
		if (liveCastInfoObject == null){
			ao.getLiveCastInfoOrNull();
			statusLiveCast = ao.getStatusLiveCast();
			liveCastProcess = new LiveCastProcess(ao.getLiveCastSubType());
		} else{
			statusLiveCast = liveCastInfoObject.getStatusLiveCast();
			liveCastProcess = liveCastInfoObject.getLiveCastProcess();
		}

		// The three click targets carry the same AuctionObject, and the shared listener tells them
		// apart by view.
		holder.vgClickLayout.setTag(ao);//auction list table
		holder.vgClickLayout.setOnClickListener(mListener);
		holder.vgLiveBox.setTag(ao);//live
		holder.vgLiveBox.setOnClickListener(mListener);
		holder.llExpandButton.setTag(ao);
		holder.llExpandButton.setOnClickListener(mListener);
		if (ao.isLogo()) {
			holder.ivVendorEtcImage.setImageDrawable(LiveAuctionArtApplication.getInstance().getVendorImage(ao.getAuctionHouseCode()));
			holder.ivVendorEtcImage.setVisibility(View.VISIBLE);
			holder.tvVendorEtc.setVisibility(View.GONE);
		} else {
			holder.tvVendorEtc.setText(ao.getAuctionHouseName());
			holder.tvVendorEtc.setVisibility(View.VISIBLE);
			holder.ivVendorEtcImage.setVisibility(View.GONE);
		}

		// The city and the online sale type each have their own separator. Both show when there is
		// an online type and the city flag is set, only the online type shows when the flag is
		// clear, and only the city shows when there is no online type.
		if (!TextUtils.isEmpty(ao.getOnlineSaleType())) {
			if(ao.isShowLocCity()) {
				holder.tvAuctionCityEtc.setText(ao.getHostCityName());
				holder.tvAuctionOnlineEtc.setText(ao.getOnlineSaleType());
				holder.tvAuctionSeparator.setVisibility(View.VISIBLE);
				holder.tvAuctionCityEtc.setVisibility(View.VISIBLE);
				holder.tvAuctionSeparatorOnline.setVisibility(View.VISIBLE);
				holder.tvAuctionOnlineEtc.setVisibility(View.VISIBLE);
			} else {
				holder.tvAuctionOnlineEtc.setText(ao.getOnlineSaleType());
				holder.tvAuctionSeparator.setVisibility(View.GONE);
				holder.tvAuctionCityEtc.setVisibility(View.GONE);
				holder.tvAuctionSeparatorOnline.setVisibility(View.VISIBLE);
				holder.tvAuctionOnlineEtc.setVisibility(View.VISIBLE);
			}
		} else {
			holder.tvAuctionCityEtc.setText(ao.getHostCityName());
			holder.tvAuctionSeparator.setVisibility(View.VISIBLE);
			holder.tvAuctionCityEtc.setVisibility(View.VISIBLE);
			holder.tvAuctionSeparatorOnline.setVisibility(View.GONE);
			holder.tvAuctionOnlineEtc.setVisibility(View.GONE);
		}

		holder.tvAuctionTitleEtc.setText(Html.fromHtml(ao.getAuctionName()));

		String month = Util.formatDateTimeUS(ao.getBeginDateOfAuction(), 0);
		holder.tvAuctionDateTimeDateEtc.setText(month);
		String time = Util.formatDateTimeUS(ao.getBeginDateOfAuction(), 1);
		holder.tvAuctionDateTimeTimeEtc.setText(time);
		// These flags are resolved by the switch and applied together at the end. A status index
		// that no case handles leaves them all false, which hides every box.
		boolean showSummery = false;
		boolean show_rate_info_area = false;
		boolean show_live_status = false;
		boolean show_highlights = false;
		boolean show_upcomming_start_time = false;
		boolean show_live_cast_area = false;
		switch (statusLiveCast.getStatusIndex()) {
			case 0:
				show_highlights = true;
				String images = ao.getHighlightImage();
				if (images.length() != 0) {

					// holder.url keeps the whole comma-separated string as its only entry. Images
					// are reloaded only when that string differs from the one last bound, which
					// avoids reloading on every rebind.
					String[] imageArray = images.split(",");
					final int maxImage = 10;
					boolean bResetHighlight = true;
					if(holder.url.size() > 0) {
						bResetHighlight = holder.url.get(0).equals(images) ? false : true;
					}
					if(bResetHighlight) {
						holder.url.clear();
						holder.url.add(images);
						// Fills up to ten highlight slots and hides any slot beyond the number of
						// URLs. The target height is set on the shared transformation instance
						// before each load.
						for (int j = 0; j < maxImage; j++) {
							if (j < imageArray.length) {
								PicassoTransformations.getInstance().setTargetHeight(Util.dp2px(mContext, 50));
								Picasso.with(mContext).load(imageArray[j].replace("/org/","/L160/")).transform(PicassoTransformations.getInstance().resizeTransformation).into(holder.ivHighlights[j]);
								holder.ivHighlights[j].setVisibility(View.VISIBLE);
								holder.ivHighlights[j].setTag(ao);
								holder.ivHighlights[j].setOnClickListener(mListener);
							} else {
								holder.ivHighlights[j].setVisibility(View.GONE);
							}
						}
					}
				} else {
					// An empty highlight string hides the strip, but the start-time or status box
					// below is still chosen.
					show_highlights = false;
				}
				holder.hsHighlights.setTag(ao);
				holder.hsHighlights.setOnClickListener(mListener);
				// When showRemainingTime reports it can show a countdown, the upcoming box is
				// used. Otherwise the live-cast description is shown.
				if(holder.remainingTime.showRemainingTime(position,ao)){
					show_upcomming_start_time = true;
				} else{
					show_live_status = true;
					holder.tvLiveStatus.setText(ao.getLiveCastDescription());
					holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				}
				show_rate_info_area = false;
				show_live_cast_area = false;
				showSummery = true;
				break;
			case 2:
				show_rate_info_area = true;
				CurrencyInfoHelper currencyHelper = new CurrencyInfoHelper(
						ao.getCurrencySymbolOfSalePrice(),
						Config.getInstance().getCurrencyCodeInSettings(),
						ao.getLowestEstimatedTotalPrice(),
						ao.getHighestEstimatedTotalPrice(),
						ao.getTotalSalePrice(),
						ao.getLowestEstimatedPremiumTotalPrice(),
						ao.getHighestEstimatedPremiumTotalPrice(),
						ao.getPremiumTotalSalePrice());
				holder.tvShowPriceIn.setText(Config.getInstance().getPriceTypeName());
				// Price type 0 shows the plain sale price. Any other type shows the premium sale
				// price. The converted local line is hidden when the sale currency matches the
				// settings currency.
				if(Config.getInstance().getPriceType() == 0){
					holder.tvHammerLong.setText(currencyHelper.getStringSalePrice(0));
					if(currencyHelper.isSameCurrencyCode()){
						holder.tvLotHammerLocal.setVisibility(View.GONE);
					} else{
						holder.tvLotHammerLocal.setText(currencyHelper.getStringExchangedSalePrice(0));
						holder.tvLotHammerLocal.setVisibility(View.VISIBLE);
					}
				}else {
					holder.tvHammerLong.setText(currencyHelper.getStringPremiumSalePrice(0));
					if(currencyHelper.isSameCurrencyCode()){
						holder.tvLotHammerLocal.setVisibility(View.GONE);
					} else{
						holder.tvLotHammerLocal.setText(currencyHelper.getStringExchangedPremiumSalePrice(0));
						holder.tvLotHammerLocal.setVisibility(View.VISIBLE);
					}
				}
				holder.tvSaleRateValue.setText(getSaleRate(ao)+"%");

				if(Config.getInstance().getPriceType() == 0){
					holder.tvLow.setText(currencyHelper.getStringLowestEstimatedPrice(2));
					holder.tvHigh.setText(currencyHelper.getStringHighestEstimatedPrice(2));
				}else {
					holder.tvLow.setText(currencyHelper.getStringLowestEstimatedPremiumPrice(2));
					holder.tvHigh.setText(currencyHelper.getStringHighestEstimatedPremiumPrice(2));
				}
				PreSaleLowestEstimatedRate pre = new PreSaleLowestEstimatedRate(ao.getLowestEstimatedTotalPrice(),ao.getHighestEstimatedTotalPrice(),ao.getTotalSalePrice());
				holder.tvRate.setText(pre.getText());
				holder.tvRate.setTextColor(pre.getTextColor(mContext));
				// The progress bars get the screen width minus 160dp. holder.mbUpdateBar is then
				// set to record that they were drawn.
				int displayWidth = MainActivity.size_x - Util.dp2px(mContext, 160);
				pre.setProgressBar(mContext,displayWidth,holder.bar,holder.bar1,holder.bar2);
				holder.mbUpdateBar = true;
				int colorType = pre.getColorType();
				// For colour types 1 and 3 the right separator is INVISIBLE rather than GONE, so
				// it still takes up its space in the layout.
				if (colorType != 1 && colorType != 3) {
					holder.separatorRight2.setVisibility(View.VISIBLE);
				} else {
					holder.separatorRight2.setVisibility(View.INVISIBLE);
				}
				break;
			case 4:
				show_live_status = true;
				holder.tvLiveStatus.setText(ao.getLiveCastDescription());
				holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				showSummery = true;
				break;
			case 1:
				int index = liveCastProcess.getProcessIndex();
				// Process indexes 0, 8 and -1 show the description like the other status cases.
				// Any other process index shows the live-cast box instead of the summary.
				if (index == 0 || index == 8) {
					show_live_status = true;
					holder.tvLiveStatus.setText(ao.getLiveCastDescription());
					holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					showSummery = true;
				} else if (index == -1) {
					show_live_status = true;
					holder.tvLiveStatus.setText(ao.getLiveCastDescription());
					holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
					showSummery = true;
				} else {
					show_live_cast_area = true;
				}
				break;
			case 5:
				show_live_status = true;
				holder.tvLiveStatus.setText(ao.getLiveCastDescription());
				holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				showSummery = true;
				break;
			case 7:
				show_live_status = true;
				holder.tvLiveStatus.setText(ao.getLiveCastDescription());
				holder.tvLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				showSummery = true;
				break;
		}

		// The estimate value has two alternative containers, one used with the rate info area and
		// one used without it. Only one can be visible, and only when the estimate status is
		// AVAILABLE.
		if (show_rate_info_area) {
			holder.clEstimateValueBeforButtons.setVisibility(View.GONE);
			if(ao.getEstimateStatus() == LiveArtEstimateStatus.AVAILABLE){
				holder.clEstimateValue.setVisibility(View.VISIBLE);
			} else{
				holder.clEstimateValue.setVisibility(View.GONE);
			}
		} else{
			holder.clEstimateValue.setVisibility(View.GONE);
			if(ao.getEstimateStatus() == LiveArtEstimateStatus.AVAILABLE){
				holder.clEstimateValueBeforButtons.setVisibility(View.VISIBLE);
			} else{
				holder.clEstimateValueBeforButtons.setVisibility(View.GONE);
			}
		}

		// Every box gets its visibility on each bind, so a recycled row never keeps a box from its
		// previous status.
		holder.vgRateInfoBox.setVisibility(show_rate_info_area ? View.VISIBLE : View.GONE);
		holder.vgLiveStatusBox.setVisibility(show_live_status ? View.VISIBLE : View.GONE);
		holder.vgUpcomingStartBox.setVisibility(show_upcomming_start_time ? View.VISIBLE : View.GONE);
		holder.hsHighlights.setVisibility(show_highlights ? View.VISIBLE : View.GONE);
		holder.vgInfoExpandBox.setVisibility(showSummery ? View.VISIBLE : View.GONE);
		holder.vgLiveBox.setVisibility(show_live_cast_area ? View.VISIBLE : View.GONE);
	}

}
