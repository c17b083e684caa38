/*
 * Caches the views of one lot list item so they can be filled, shown or hidden without searching
 * the layout again. The item layout carries views for several kinds of row, such as status
 * headers, lot details, gallery titles, a no-result message and banners. The constructor runs
 * findViewById once per view and stores each result in a public field. It also builds a
 * RemainingTime from the six hour, minute and second text views and sets fixed colors on the
 * no-result views. All later state lives in these fields and is set by the code that binds the
 * row.
 */
package com.galvavan.live.auction.app.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.util.RemainingTime;

import java.io.Serializable;

/**
 * Exposes every view as a public, mutable field with no accessors, so binding code reads and
 * changes the views directly.
 */
public class LotListItemHolder extends RecyclerView.ViewHolder implements Serializable {

    /**
     * itemView must be the inflated lot list item layout. findViewById returns null for an id the
     * layout lacks, and the casts let that null through. The no-result views are used straight
     * away, though, so those two ids must be present or construction throws a
     * NullPointerException.
     */
    public LotListItemHolder(View itemView) {
        super(itemView);
        // Status header views: the outer and inner containers plus the status text and its count.
        llStatus = (LinearLayout) itemView.findViewById(R.id.lot_list_ll_status);
        rlStatus = (RelativeLayout) itemView.findViewById(R.id.lot_list_rl_status_child_layout);
        tvStatus = (TextView) itemView.findViewById(R.id.lot_list_tv_status);
        tvStatusCount = (TextView) itemView.findViewById(R.id.lot_list_tv_status_count);
        rlClickLayout = (RelativeLayout) itemView.findViewById(R.id.lot_list_click_layout);
        // Lot detail views: image, lot number, artist, title, medium, size, year executed, and the
        // estimate with its currency.
        ivImage = (ImageView) itemView.findViewById(R.id.lot_list_item_img);
        tvLot = (TextView) itemView.findViewById(R.id.lot_list_item_tv_lot);
        tvArtist = (TextView) itemView.findViewById(R.id.lot_list_item_tv_artist);
        tvWorkTitle = (TextView) itemView.findViewById(R.id.lot_list_item_tv_worktitle);
        tvMedium = (TextView) itemView.findViewById(R.id.lot_list_item_tv_medium);
        tvSize = (TextView) itemView.findViewById(R.id.lot_list_item_tv_size);
        tvYearExecuted = (TextView) itemView.findViewById(R.id.lot_list_item_tv_year_executed);
        tvEstimate = (TextView) itemView.findViewById(R.id.lot_list_item_tv_estimate);
        tvEstimateCurrency = (TextView) itemView.findViewById(R.id.lot_list_item_tv_estimate_currency);
        // Price block: hammer label, price, currency and price status text.
        rlPriceLayout = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_lowest_rate_layout);
        tvHammer = (TextView) itemView.findViewById(R.id.lot_list_item_tv_hammer);
        tvPrice = (TextView) itemView.findViewById(R.id.lot_list_item_tv_price);
        tvPriceCurrency = (TextView) itemView.findViewById(R.id.lot_list_item_tv_price_currency);
        tvPriceStatus = (TextView) itemView.findViewById(R.id.lot_list_item_tv_price_status);
        // Matching section, with a separator that is separate from the text views so the whole
        // section can be hidden or shown in parts.
        llMatchingLayout = (LinearLayout) itemView.findViewById(R.id.lot_list_item_ll_matching);
        rlMatchingSeparator = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_matching_separator);
        tvMatching = (TextView) itemView.findViewById(R.id.lot_list_item_tv_matching);
        tvMatchingTxt = (TextView) itemView.findViewById(R.id.lot_list_item_tv_matching_txt);
        // Lowest-rate views come in three nested containers plus a rank icon, so each level can be
        // toggled on its own.
        tvLowest = (TextView) itemView.findViewById(R.id.lot_list_item_tv_lowest);
        tvLowestRate = (TextView) itemView.findViewById(R.id.lot_list_item_tv_lowest_rate);
        rlLowestRate = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_lowest_rate);
        rlLowestRateLayout = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_lowest_rate_layout);
        llLowestRateLayout = (LinearLayout) itemView.findViewById(R.id.lot_list_item_ll_lowest_rate);
        ivRank = (ImageView) itemView.findViewById(R.id.lot_list_item_iv_rank);
        rlBottom = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_bottom);
        rlBottomForGalleryLot = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_gallery_lot);
        tvGalleryInfo = (TextView) itemView.findViewById(R.id.lot_list_item_tv_gallery_info);
        ivVendor = (ImageView) itemView.findViewById(R.id.lot_list_item_iv_vendor);
        tvVendor = (TextView) itemView.findViewById(R.id.lot_list_item_tv_vendor);
        llDate = (LinearLayout) itemView.findViewById(R.id.lot_list_item_ll_date);
        // These six views are the value and unit labels of the countdown. They must be assigned
        // before the RemainingTime below is created, because it receives them as arguments; moving
        // that call above these lookups would pass it nulls.
        tvHh = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_hh);
        tvH = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_h);
        tvMm = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_mm);
        tvM = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_m);
        tvSs = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_ss);
        tvS = (TextView) itemView.findViewById(R.id.lot_list_item_upc_time_s);
        // One RemainingTime per holder, so when RecyclerView recycles this holder for another
        // position it keeps the same countdown object bound to the same six views.
        remainingTime = new RemainingTime(tvHh, tvH, tvMm, tvM, tvSs, tvS);
        ivNext = (ImageView) itemView.findViewById(R.id.lot_list_item_iv_next);
        tvWatchLive = (TextView) itemView.findViewById(R.id.lot_list_item_tv_watch_live);
        speratorBeforeTime = (RelativeLayout) itemView.findViewById(R.id.lot_list_seperator_before_time);
        rlBottomSeparator = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_bottom_separator);
        rlGalleryTitle = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_gallery_title);
        ivGalleryTitle = (ImageView) itemView.findViewById(R.id.lot_list_item_iv_gallery_title);
        tvGalleryArtist = (TextView) itemView.findViewById(R.id.lot_list_item_tv_gallery_artist);
        tvGalleryTitle = (TextView)itemView.findViewById(R.id.lot_list_item_tv_gallery_title);
        rlNoResult = (RelativeLayout) itemView.findViewById(R.id.lot_list_item_rl_no_result);
        // The background and text colors of the no-result views are set in code on every holder,
        // so they override whatever the layout declares for these two views.
        rlNoResult.setBackgroundColor(Color.parseColor("#eaeced"));
        tvNoResult = (TextView) itemView.findViewById(R.id.lot_list_item_tv_no_result);
        tvNoResult.setTextColor(Color.parseColor("#828282"));
        rlTopSeparator0 = (RelativeLayout) itemView.findViewById(R.id.lot_list_rl_top_separator_0);
        rlTopSeparator1 = (RelativeLayout) itemView.findViewById(R.id.lot_list_rl_top_separator_1);
        // Banner image and search-banner views share the holder with the lot views, so one layout
        // can render banner rows as well as lot rows.
        rlBanner = (RelativeLayout) itemView.findViewById(R.id.banner_layout);
        iv_banner = (ImageView) itemView.findViewById(R.id.iv_banner);
        rlSearchBanner = (RelativeLayout) itemView.findViewById(R.id.search_banner_layout);
        tvSearchBannerCount = (TextView) itemView.findViewById(R.id.tv_search_banner_count);
        btnSearchBanner = (ImageView) itemView.findViewById(R.id.btn_search_banner);
    }

    public LinearLayout llStatus;
    public RelativeLayout rlStatus;
    public TextView tvStatus;
    public TextView tvStatusCount;
    public RelativeLayout rlClickLayout;
    public ImageView ivImage;
    public TextView tvLot;
    public TextView tvArtist;
    public TextView tvWorkTitle;
    public TextView tvMedium;
    public TextView tvSize;
    public TextView tvYearExecuted;
    public TextView tvEstimate;
    public TextView tvEstimateCurrency;
    public ConstraintLayout clEstimateValue;
    public RelativeLayout rlPriceLayout;
    public TextView tvHammer;
    public TextView tvPrice;
    public TextView tvPriceCurrency;
    public TextView tvPriceStatus;
    public LinearLayout llMatchingLayout;
    public RelativeLayout rlMatchingSeparator;
    public TextView tvMatching;
    public TextView tvMatchingTxt;
    public TextView tvLowest;
    public TextView tvLowestRate;
    public RelativeLayout rlLowestRate;
    public RelativeLayout rlLowestRateLayout;
    public LinearLayout llLowestRateLayout;
    public ImageView ivRank;
    public RelativeLayout rlBottom;
    public RelativeLayout rlBottomForGalleryLot;
    public TextView tvGalleryInfo;
    public ImageView ivVendor;
    public TextView tvVendor;
    public LinearLayout llDate;
    public TextView tvHh;
    public TextView tvH;
    public TextView tvMm;
    public TextView tvM;
    public TextView tvSs;
    public TextView tvS;
    public ImageView ivNext;
    /**
     * The null initializer runs right after super() and before the rest of the constructor body,
     * so the RemainingTime assigned in the constructor is the value that remains.
     */
    public RemainingTime remainingTime = null;
    public TextView tvWatchLive;
    public RelativeLayout speratorBeforeTime;
    public RelativeLayout rlBottomSeparator;
    public RelativeLayout rlGalleryTitle;
    public TextView tvGalleryArtist;
    public TextView tvGalleryTitle;
    public RelativeLayout rlNoResult;
    public TextView tvNoResult;
    /**
     * Two separators above the row, declared together.
     */
    public RelativeLayout rlTopSeparator0, rlTopSeparator1;
    public RelativeLayout rlBanner;
    public ImageView iv_banner;

    // Search banner
    public RelativeLayout rlSearchBanner;
    /**
     * Count text and button image shown inside the search banner.
     */
    public TextView tvSearchBannerCount;
    public ImageView btnSearchBanner;

    /**
     * Assigned in the constructor together with rlGalleryTitle and the gallery artist and title
     * text.
     */
    public ImageView ivGalleryTitle;

}
