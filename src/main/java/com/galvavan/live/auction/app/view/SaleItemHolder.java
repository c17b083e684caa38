/*
 * Holds the views of one sale-list row so that binding code can reach them through public fields
 * without searching the layout again. The constructor looks up every child once: banner, vendor
 * and auction info, the expand and status boxes, ten highlight images and the rate bar views come
 * from itemView. The performance block's views are looked up inside the included performance group
 * instead. The six upcoming-start countdown digits go into a RemainingTime object. mIndexForItem
 * records which item the row shows and is -1 until setIndexForItem is called.
 */
package com.galvavan.live.auction.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.util.RemainingTime;

import java.util.ArrayList;

public class SaleItemHolder extends RecyclerView.ViewHolder {

	/**
	 * Must equal the length of mResourcesOfHighlights, because the constructor loop indexes both
	 * arrays up to this count; raising it without adding ids throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int MAX_COUNT_OF_HIGHLIGHTS = 10;
	/**
	 * Ids in slot order, so ivHighlights[i] is the view found with mResourcesOfHighlights[i]; for
	 * example, slot 3 holds the view with R.id.iv_highlight_3.
	 */
	public static final int[] mResourcesOfHighlights = {
		R.id.iv_highlight_0, R.id.iv_highlight_1, R.id.iv_highlight_2, R.id.iv_highlight_3, R.id.iv_highlight_4,
		R.id.iv_highlight_5, R.id.iv_highlight_6, R.id.iv_highlight_7, R.id.iv_highlight_8, R.id.iv_highlight_9
	};
	public ViewGroup vgClickLayout;
	public LinearLayout llExpandButton;
	public ViewGroup vgRateInfoBox;
	public ViewGroup vgLiveStatusBox;
	public ViewGroup vgUpcomingStartBox;
	public ViewGroup vgInfoExpandBox;
	public ViewGroup vgLiveBox;
	public TextView tvVendorEtc, tvAuctionCityEtc, tvAuctionTitleEtc, tvAuctionDateTimeDateEtc, tvAuctionDateTimeTimeEtc, tvAuctionSeparator, tvAuctionSeparatorOnline, tvAuctionOnlineEtc;

	public ImageView ivVendorEtcImage;
	public HorizontalScrollView hsHighlights;
	/**
	 * Has a fixed size of MAX_COUNT_OF_HIGHLIGHTS and is filled by the constructor; a slot stays
	 * null if the row layout lacks that id, because findViewById returns null for an id it cannot
	 * find.
	 */
	public ImageView[] ivHighlights = new ImageView[MAX_COUNT_OF_HIGHLIGHTS];
	public ConstraintLayout clEstimateValue, clEstimateValueBeforButtons;

	public TextView tvLiveStatus;
	public TextView tvShowPriceIn, tvHammerLong, tvLotHammerLocal, tvSaleRateValue, bar, bar1, bar2, tvLow, tvHigh, tvRate;
	public View separatorRight2;
	public ViewGroup hsvPerformance;
	public ViewGroup performanceLayout;
	public ViewGroup performance;
	public LayoutInflater inflater;
	public ViewGroup clickLayout;
	public TextView tvDate, tvTitle, tvSaleTotalCurVal;
	public LinearLayout llBar, llSaleRateLayout, llPreSaleLowEstLayout, llRateTableLayout;
	public RelativeLayout llGraphLayout;
	public boolean mbUpdateBar = false;
	/**
	 * Replaced in the constructor with an object built from the six countdown digit views, so it
	 * is never null once the holder exists.
	 */
	public RemainingTime remainingTime = null;

	public ImageView iv_banner;
	public RelativeLayout rlBanner;
	/**
	 * Each holder starts with its own empty list; nothing in this class fills it.
	 */
	public ArrayList<String> url=new ArrayList<>();

	/**
	 * -1 means no item has been assigned to this row yet.
	 */
	public int mIndexForItem = -1;

	/**
	 * context is used only to obtain the LayoutInflater; itemView must be the inflated row layout
	 * that contains the ids looked up below.
	 */
	public SaleItemHolder(Context context, View itemView) {
		super(itemView);

		vgClickLayout = (ViewGroup)itemView.findViewById(R.id.auction_item_click_layout);
		llExpandButton = (LinearLayout) itemView.findViewById(R.id.sale_item_expand_btn);
		vgRateInfoBox = (ViewGroup)itemView.findViewById(R.id.sale_item_rate_info_box);
		vgLiveStatusBox = (ViewGroup)itemView.findViewById(R.id.sale_item_live_status_box);
		vgUpcomingStartBox = (ViewGroup)itemView.findViewById(R.id.sale_item_upc_start_box);
		vgInfoExpandBox = (ViewGroup)itemView.findViewById(R.id.sale_item_info_expand_box);
		vgLiveBox = (ViewGroup)itemView.findViewById(R.id.sale_item_live_box);

		tvVendorEtc = (TextView) itemView.findViewById(R.id.auction_vendor_etc);
		ivVendorEtcImage = (ImageView) itemView.findViewById(R.id.auction_vendor_etc_img);
		tvAuctionCityEtc = (TextView) itemView.findViewById(R.id.auction_city_etc);
		tvAuctionTitleEtc = (TextView) itemView.findViewById(R.id.auction_title_etc);
		tvAuctionDateTimeDateEtc = (TextView) itemView.findViewById(R.id.audtion_datetime_date_etc);
		tvAuctionDateTimeTimeEtc = (TextView) itemView.findViewById(R.id.audtion_datetime_time_etc);
		tvAuctionSeparator = (TextView) itemView.findViewById(R.id.auction_separator);
		tvAuctionSeparatorOnline = (TextView) itemView.findViewById(R.id.auction_separator_online);
		tvAuctionOnlineEtc = (TextView) itemView.findViewById(R.id.auction_online_etc);
		hsHighlights = (HorizontalScrollView) itemView.findViewById(R.id.sale_item_highlights);

		// Pairs each highlight slot with its id; for example, i = 0 reads R.id.iv_highlight_0 into
		// ivHighlights[0].
		for (int i = 0; i < MAX_COUNT_OF_HIGHLIGHTS; i++) {
			ivHighlights[i] = (ImageView) itemView.findViewById(mResourcesOfHighlights[i]);
		}

		clEstimateValue = (ConstraintLayout) itemView.findViewById(R.id.cl_sale_item_estimated_value);
		clEstimateValueBeforButtons = (ConstraintLayout) itemView.findViewById(R.id.cl_sale_item_estimated_value_befor_buttons);

		tvLiveStatus = (TextView) itemView.findViewById(R.id.sale_item_live_status);

		tvShowPriceIn = (TextView) itemView.findViewById(R.id.tv_show_price_in);
		tvHammerLong = (TextView) itemView.findViewById(R.id.hammer_long);
		tvLotHammerLocal = (TextView) itemView.findViewById(R.id.lot_hammer_local);
		tvSaleRateValue = (TextView) itemView.findViewById(R.id.sale_rate_value_tv);

		bar = (TextView) itemView.findViewById(R.id.sale_list_rate_item_tv_bar);
		bar1 = (TextView) itemView.findViewById(R.id.sale_list_rate_item_rate_bar1);
		bar2 = (TextView) itemView.findViewById(R.id.sale_list_rate_item_rate_bar2);

		tvLow = (TextView) itemView.findViewById(R.id.sale_list_rate_item_rate_tv_low);
		tvHigh = (TextView) itemView.findViewById(R.id.sale_list_rate_item_rate_tv_high);
		tvRate = (TextView) itemView.findViewById(R.id.sale_list_rate_item_rate_tv_rate);
		separatorRight2 = (View) itemView.findViewById(R.id.sale_list_rate_item_rate_separator_left);

		hsvPerformance = (ViewGroup)itemView.findViewById(R.id.sale_list_item_performance_hsv);
		performanceLayout = (ViewGroup)itemView.findViewById(R.id.sale_item_performance_include_layout);
		performance = (ViewGroup)itemView.findViewById(R.id.sale_item_performance_include);

		// The inflater is stored for later inflation; it is obtained through the system service
		// rather than created.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This lookup and those that follow run on performance, not on itemView, so they only
		// search the included performance layout; if that include is missing, performance is null
		// and these calls throw NullPointerException.
		clickLayout   = (ViewGroup)performance.findViewById(R.id.sale_list_item_performance_hsv_layout);

		tvDate = (TextView) performance.findViewById(R.id.sale_list_item_performance_tv_date);
		tvTitle = (TextView) performance.findViewById(R.id.sale_list_item_performance_tv_title);
		tvSaleTotalCurVal = (TextView) performance.findViewById(R.id.sale_list_item_performance_tv_total_cur_value);

		llBar = (LinearLayout)	performance.findViewById(R.id.sale_list_item_performance_ll_bar);
		llSaleRateLayout = (LinearLayout)	performance.findViewById(R.id.sale_list_item_performance_ll_sale_rate);
		llPreSaleLowEstLayout = (LinearLayout)	performance.findViewById(R.id.sale_list_item_performance_ll_pre_sale_low_est);
		llGraphLayout = (RelativeLayout)	performance.findViewById(R.id.sale_list_item_performance_rl_bar);
		llRateTableLayout = (LinearLayout)	performance.findViewById(R.id.sale_list_item_performance_ll_rate_table);

		rlBanner = itemView.findViewById(R.id.banner_layout);
		iv_banner = itemView.findViewById(R.id.iv_banner);

		// Countdown digits for the upcoming auction start
		TextView Hour_H = (TextView) itemView.findViewById(R.id.sale_item_upc_time_hh);
		TextView Hour_h = (TextView) itemView.findViewById(R.id.sale_item_upc_time_h);
		TextView Min_M = (TextView) itemView.findViewById(R.id.sale_item_upc_time_mm);
		TextView Min_m = (TextView) itemView.findViewById(R.id.sale_item_upc_time_m);
		TextView Sec_S = (TextView) itemView.findViewById(R.id.sale_item_upc_time_ss);
		TextView Sec_s = (TextView) itemView.findViewById(R.id.sale_item_upc_time_s);

		// Passes the digits in hour, minute, second order, two views per unit; the holder keeps no
		// other reference to them, so they can only be reached through remainingTime.
		remainingTime = new RemainingTime(Hour_H, Hour_h, Min_M, Min_m, Sec_S, Sec_s);
	}

	/**
	 * Records which data item this row currently shows; getIndexForItem returns the last value
	 * set, or -1 before any call.
	 */
	public void setIndexForItem(int index){
		mIndexForItem = index;
	}

	public int getIndexForItem(){
		return mIndexForItem;
	}
}
