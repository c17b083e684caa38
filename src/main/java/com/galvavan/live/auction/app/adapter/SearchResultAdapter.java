/*
 * Binds lot search results into LotListItemHolder rows. LotListItemHelper draws the lot and its
 * section header, and this class then adds sale details and live status, but only when no auction
 * is given. A rotating banner is added on every fifth row, and a premium-lot prompt goes on the
 * final row of the last page. Taps become Messages sent to the Handler supplied by the caller,
 * identified by their what code. showRemainingTime repeats the status logic for one holder, and
 * mHandlerRemainingTime switches a holder between its date block and its live label on request.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.AppUtils;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.RemainingTime;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.LotListItemHelper;
import com.galvavan.live.auction.app.view.LotListItemHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import junit.framework.Assert;

public class SearchResultAdapter extends RecyclerView.Adapter<LotListItemHolder> implements View.OnClickListener{
    private static final String TAG = "SearchResultAdapter";

    private Context mContext;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private ArrayList<LotObject> mItems;
    private Handler mHandler;
    private int mType = 0;
    private AuctionObject mAuction;
    private LotListItemHelper mItemHelper = null;
    /**
     * Section data handed unchanged to LotListItemHelper.setSectionView on every bind.
     */
    private int []mSectionInfo = null;
    /**
     * Chooses the phone or pad banner image URL in setBanners.
     */
    private boolean mbPhone = true;
    private ArrayList<BannerObject> mBanners;
    /**
     * Index of the banner given to the latest new slot. It starts at 0 and is advanced before use,
     * so with two or more banners the first slot shows index 1.
     */
    private int mIndexForBanners = 0;
    /**
     * Maps a row position to the banner index it was first given, so a row that is scrolled away
     * and bound again keeps the same banner.
     */
    private HashMap<Integer, Integer> mShowBannerMap = new HashMap<>();
    /**
     * Part of the condition for the premium prompt on the final row, together with
     * premiumLotCount.
     */
    private boolean isLastPage = false;
    private int premiumLotCount;

    /**
     * Reads the holder from the message bundle under the key holder. what 1 shows the date block,
     * and 2 or 3 show the live label instead. Returning false lets the Handler's own handleMessage
     * also run.
     */
    private Handler mHandlerRemainingTime = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 2) {
                Bundle bundle = msg.getData();
                LotListItemHolder holder = (LotListItemHolder) bundle.getSerializable("holder");

                holder.llDate.setVisibility(View.GONE);
                holder.tvWatchLive.setVisibility(View.VISIBLE);

            } else if( msg.what == 1) {
                Bundle bundle = msg.getData();
                LotListItemHolder holder = (LotListItemHolder) bundle.getSerializable("holder");

                holder.llDate.setVisibility(View.VISIBLE);
                holder.tvWatchLive.setVisibility(View.GONE);
            } else if( msg.what == 3) {
                Bundle bundle = msg.getData();
                LotListItemHolder holder = (LotListItemHolder) bundle.getSerializable("holder");

                holder.llDate.setVisibility(View.GONE);
                holder.tvWatchLive.setVisibility(View.VISIBLE);
            } else {
                Assert.assertFalse("this response is not available", true);
            }

            return false;
        }
    });

    /**
     * A null auction means the rows show sale-level details and a clickable bottom area. A
     * non-null auction hides these parts.
     */
    public SearchResultAdapter(Handler handler, Context context, ArrayList<LotObject> items, AuctionObject auction, int []section) {
        mContext = context;
        mItems = items;
        mHandler = handler;
        mAuction = auction;
        mSectionInfo = section;
        mItemHelper = new LotListItemHelper(mContext, SearchResultAdapter.this);

        mbPhone = LiveAuctionArtApplication.getInstance().isThisPhone();
        mBanners = Config.getInstance().getmLotBannersDuplicatedAndShuffled();
    }

    @Override
    public LotListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lot_list_item, parent,false);
        LotListItemHolder viewHolder = new LotListItemHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LotListItemHolder holder, int position) {
        LotObject object = mItems.get(position);

        // Holders are recycled, so visibilities that an earlier bind may have changed, ivNext in
        // particular, are reset before drawing.
        holder.rlTopSeparator0.setVisibility(View.GONE);
        holder.rlTopSeparator1.setVisibility(View.GONE);
        holder.rlBottomSeparator.setVisibility(View.VISIBLE);
        holder.ivNext.setVisibility(View.VISIBLE);

        // The helper fills the shared lot fields and the section header first. The search-specific
        // parts below then override visibilities.
        mItemHelper.showLot(holder, object, position);
        mItemHelper.setSectionView(holder, mAuction, mSectionInfo, position);

        if(mAuction == null) {
            holder.llStatus.setVisibility(View.VISIBLE);
            holder.rlBottom.setVisibility(View.VISIBLE);
            holder.rlMatchingSeparator.setVisibility(View.GONE);

            if(object.isLogo()) {
                holder.tvVendor.setVisibility(View.GONE);
                holder.ivVendor.setVisibility(View.VISIBLE);
                Drawable drawableFromString = LiveAuctionArtApplication.getInstance().getVendorImage(object.getAuctionHouseCode());
                ViewGroup.LayoutParams layout_lot_item_sm_image = holder.ivVendor.getLayoutParams();
                // The logo is shown at a sixth of its bitmap size: 600 by 180 pixels gives 100 by
                // 30. The cast needs the vendor image to be a BitmapDrawable.
                layout_lot_item_sm_image.width = ((BitmapDrawable) drawableFromString).getBitmap().getWidth() / 6;
                layout_lot_item_sm_image.height = ((BitmapDrawable) drawableFromString).getBitmap().getHeight() / 6;
                holder.ivVendor.setLayoutParams(layout_lot_item_sm_image);
                holder.ivVendor.setImageDrawable(drawableFromString);
            } else {
                holder.ivVendor.setVisibility(View.GONE);
                holder.tvVendor.setVisibility(View.VISIBLE);
                // With a sale type the text is house and type, with the host city between them
                // when isShowLocCity. Without a sale type it is house and host city.
                if (!TextUtils.isEmpty(object.getOnlineSaleType())) {
                    if (object.isShowLocCity()) {
                        holder.tvVendor.setText(object.getAuctionHouseName() + ", " + object.getSale_HostCityName() + ", " + object.getOnlineSaleType());
                    } else {
                        holder.tvVendor.setText(object.getAuctionHouseName() + ", " + object.getOnlineSaleType());
                    }
                } else {
                    holder.tvVendor.setText(object.getAuctionHouseName() + ", " + object.getSale_HostCityName());
                }
            }

            // The medium font is set again because the dated branch below switches to book, and
            // the view may have been used for such a row.
            holder.tvWatchLive.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_medium));
            if (object.getSale_LiveCastStatusCode() != null) {
                LogMsg.getInstance().e("RemainingTime: " + RemainingTime.getDate(object));
                StatusLiveCast statusLiveCast = new StatusLiveCast(object.getSale_LiveCastStatusCode());
                int statusIndex = statusLiveCast.getStatusIndex();

                // Status 1 shows WATCH LIVE. Status 0 defers to the countdown: 0 shows WAITING TO
                // START, and 1 or 2 show the date block. Status 5 shows the next-session label.
                // Any other index leaves both views as an earlier bind left them.
                if (statusIndex == 1) {   //WATCH LIVE
                    holder.tvWatchLive.setText("WATCH LIVE");
                    holder.tvWatchLive.setVisibility(View.VISIBLE);
                    holder.llDate.setVisibility(View.GONE);
                } else if (statusIndex == 0) {
                    int countDownStatus = holder.remainingTime.getStatusAfterShowingRemainingTime(object);
                    LogMsg.getInstance().e("countDownStatus: " + countDownStatus);
                    if (countDownStatus == 0) {
                        holder.tvWatchLive.setText("WAITING TO START");
                        holder.tvWatchLive.setVisibility(View.VISIBLE);
                        holder.llDate.setVisibility(View.GONE);
                    } else if (countDownStatus == 1 || countDownStatus == 2) {
                        holder.llDate.setVisibility(View.VISIBLE);
                        holder.tvWatchLive.setVisibility(View.GONE);
                    }
                } else if (statusIndex == 5) {
                    holder.tvWatchLive.setText("Waiting for Next Session");
                    holder.tvWatchLive.setVisibility(View.VISIBLE);
                    holder.llDate.setVisibility(View.GONE);
                } else if (statusIndex != 0 && (statusIndex == 2 || statusIndex == 3 || statusIndex == 4 || statusIndex == 6)) {
                    String strDate = Util.formatDateTimeUS2(object.getSale_BeginDateOfAuction());
                    holder.tvWatchLive.setText(strDate);
                    holder.tvWatchLive.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_book));
                    holder.tvWatchLive.setVisibility(View.VISIBLE);
                    holder.llDate.setVisibility(View.GONE);

                    // compare the sale start against a fixed cut-off time (epoch millis)
                    boolean isPassed = false;
                    // Both the begin date and the host time zone are required. Without either one,
                    // isPassed stays false and the arrow stays visible.
                    if(object.getSale_BeginDateOfAuction() != null && object.getSale_TimeZoneOfHostCity() != null) {
                        isPassed = AppUtils.INSTANCE.isTimeBeforeExactData(object.getSale_BeginDateOfAuction(), object.getSale_TimeZoneOfHostCity(), 1585872000337L);
                    }

                    if(isPassed) {
                        holder.ivNext.setVisibility(View.GONE);
                    }
                }
            }

            // The tag gives onClick the lot behind the bottom area.
            holder.rlBottom.setTag(object);
            holder.rlBottom.setOnClickListener(this);
            holder.rlGalleryTitle.setVisibility(View.GONE);
            holder.speratorBeforeTime.setVisibility(View.VISIBLE);
        } else {
            // Inside an auction the sale-level views are hidden, and the bottom area gets no
            // listener in this method.
            holder.llStatus.setVisibility(View.GONE);
            holder.rlBottom.setVisibility(View.GONE);
            holder.rlGalleryTitle.setVisibility(View.GONE);
            holder.speratorBeforeTime.setVisibility(View.GONE);
        }

        // Banners are decided for every row, inside or outside an auction.
        setBanners(holder, position);

        // The prompt area and its button both send the same message in onClick.
        holder.rlSearchBanner.setOnClickListener(this);
        holder.btnSearchBanner.setOnClickListener(this);

        // The prompt shows only on the last row of the last page, for a user who is not signed in,
        // outside an auction, and with a positive count. With 20 items it shows at position 19 and
        // is hidden on every other row.
        if(isLastPage && mItems.size() > 0 && position == (mItems.size() -1) && !LiveAuctionArtApplication.getInstance().isSignIn && premiumLotCount > 0 && mAuction == null) {
            holder.rlSearchBanner.setVisibility(View.VISIBLE);
            holder.tvSearchBannerCount.setText(String.valueOf(premiumLotCount));
        } else {
            holder.rlSearchBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that the context reports as a double click are ignored. The context must implement
        // IDoubleClick.
        if(((IDoubleClick)mContext).isDoubleClick()) {
            return;
        }

        // Shared by the branches that send what 31. The banner popup branch replaces it with a new
        // Message.
        Message msg = new Message();
        int id = v.getId();
        if( id == R.id.lot_list_click_layout){
            LotObject object = (LotObject) v.getTag();
            // arg1 carries the lot's auction index and arg2 the lot index.
            msg.what = 31;
            msg.arg1 = object.getAuctionIndex();
            msg.arg2 = object.getIndex();

            mHandler.sendMessage(msg);
        } else if(id == R.id.lot_list_item_rl_bottom){
            LotObject object = (LotObject) v.getTag();

            // Same cut-off check as in binding. When it does not pass, what 36 is sent with arg1
            // -1 and the auction index in arg2. When it passes, the lot is opened with what 31, as
            // for the click layout.
            boolean isPassed = false;
            if(object.getSale_BeginDateOfAuction() != null && object.getSale_TimeZoneOfHostCity() != null) {
                isPassed = AppUtils.INSTANCE.isTimeBeforeExactData(object.getSale_BeginDateOfAuction(), object.getSale_TimeZoneOfHostCity(), 1585872000337L);
            }
            if(!isPassed) {
                Message msg2 = new Message();
                msg2.what = 36;

                msg2.arg1 = -1;
                msg2.arg2 = object.getAuctionIndex();
                mHandler.sendMessage(msg2);
            } else {
                msg.what = 31;
                msg.arg1 = object.getAuctionIndex();
                msg.arg2 = object.getIndex();

                mHandler.sendMessage(msg);
            }
        } else if(id == R.id.lot_list_item_rl_gallery_title){
            LotObject object = (LotObject) v.getTag();
            // Opens the gallery link in whatever app handles ACTION_VIEW, then logs the view with
            // the gallery and lot indexes.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getGalleryUrl()));
            mContext.startActivity(intent);

            AnalyticsLog.getInstance().showGallery("lot list", object.getGalleryIndex(), object.getIndex());
        } else if(id == R.id.banner_layout) {
            BannerObject object = (BannerObject)v.getTag();
            // Only the URL and POPUP targets act, and they are compared without case. The
            // analytics call below runs for any target.
            if("URL".equalsIgnoreCase(object.getBannerTarget())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(object.getLinkUrl()));
                mContext.startActivity(intent);
            } else if("POPUP".equalsIgnoreCase(object.getBannerTarget())) {
                msg = new Message();
                Bundle bundle = new Bundle();
                msg.what = 39;
                bundle.putSerializable("banner", object);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

            AnalyticsLog.getInstance().goBanner("searching artist", object.getBannerTarget(), object.getIndex());
        } else if(id == R.id.search_banner_layout || id == R.id.btn_search_banner){
            // No payload is needed, so an empty message with what 41 is enough.
            mHandler.sendEmptyMessage(41);
        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    /**
     * Repeats the status part of onBindViewHolder for one holder, so a caller can refresh a row's
     * live state without a full rebind. A null holder or lot does nothing, and the holder must be
     * a LotListItemHolder.
     */
    public void showRemainingTime(LotObject object, RecyclerView.ViewHolder holder){
        if(holder == null || object == null) return;

        LotListItemHolder viewHolder = (LotListItemHolder)holder;

        viewHolder.tvWatchLive.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_medium));
        if (object.getSale_LiveCastStatusCode() != null) {
            LogMsg.getInstance().e("RemainingTime: " + RemainingTime.getDate(object));
            StatusLiveCast statusLiveCast = new StatusLiveCast(object.getSale_LiveCastStatusCode());
            int statusIndex = statusLiveCast.getStatusIndex();

            if (statusIndex == 1) {   //WATCH LIVE
                viewHolder.tvWatchLive.setText("WATCH LIVE");
                viewHolder.tvWatchLive.setVisibility(View.VISIBLE);
                viewHolder.llDate.setVisibility(View.GONE);
            } else if (statusIndex == 0) {
                int countDownStatus = viewHolder.remainingTime.getStatusAfterShowingRemainingTime(object);
                LogMsg.getInstance().e("countDownStatus: " + countDownStatus);
                if (countDownStatus == 0) {
                    viewHolder.tvWatchLive.setText("WAITING TO START");
                    viewHolder.tvWatchLive.setVisibility(View.VISIBLE);
                    viewHolder.llDate.setVisibility(View.GONE);
                } else if (countDownStatus == 1 || countDownStatus == 2) {
                    viewHolder.llDate.setVisibility(View.VISIBLE);
                    viewHolder.tvWatchLive.setVisibility(View.GONE);
                }
            } else if (statusIndex == 5) {
                viewHolder.tvWatchLive.setText("Waiting for Next Session");
                viewHolder.tvWatchLive.setVisibility(View.VISIBLE);
                viewHolder.llDate.setVisibility(View.GONE);
            } else if (statusIndex != 0 && (statusIndex == 2 || statusIndex == 3 || statusIndex == 4 || statusIndex == 6)) {
                String strDate = Util.formatDateTimeUS2(object.getSale_BeginDateOfAuction());
                viewHolder.tvWatchLive.setText(strDate);
                viewHolder.tvWatchLive.setTypeface(ResourcesCompat.getFont(mContext, R.font.gotham_book));
                viewHolder.tvWatchLive.setVisibility(View.VISIBLE);
                viewHolder.llDate.setVisibility(View.GONE);

                boolean isPassed = false;
                if(object.getSale_BeginDateOfAuction() != null && object.getSale_TimeZoneOfHostCity() != null) {
                    isPassed = AppUtils.INSTANCE.isTimeBeforeExactData(object.getSale_BeginDateOfAuction(), object.getSale_TimeZoneOfHostCity(), 1585872000337L);
                }

                if(isPassed) {
                    viewHolder.ivNext.setVisibility(View.GONE);
                }
            }
        }
        // Unlike binding, this always hides the gallery title and shows the separator, whatever
        // mAuction is.
        viewHolder.rlGalleryTitle.setVisibility(View.GONE);
        viewHolder.speratorBeforeTime.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Appends to the shared list without notifying. The caller must tell the RecyclerView about
     * the insert.
     */
    public void addLot(LotObject lot){
        mItems.add(lot);
    }

    public LotObject getLotItem(int position){
        return mItems.get(position);
    }

    public void setLastPage(boolean newLastPage){
        isLastPage = newLastPage;
    }

    /**
     * A null or already empty list is left as it is. The banner assignments in mShowBannerMap are
     * not touched, and the caller must notify the RecyclerView.
     */
    public void clearList() {
        if(mItems != null && mItems.size() > 0) {
            mItems.clear();
        }
    }

    public void setType(int type){
        mType = type;
    }

    public void setPremiumLotCount(int count){
        this.premiumLotCount = count;
    }

    /**
     * Banners go on positions where position % 5 is 4, that is 4, 9, 14 and so on, when any exist.
     * New slots take the next index and wrap to 0: with 3 banners, positions 4, 9 and 14 get 1, 2
     * and 0. A slot seen before reuses its stored index and also moves mIndexForBanners there, so
     * the next new slot continues from that index.
     */
    public void setBanners(LotListItemHolder holder, int position) {
        int size = mBanners.size();
        if(size > 0 && ((position % 5) == 4)) {
            if(mShowBannerMap.get(position) != null) {
                mIndexForBanners = mShowBannerMap.get(position);

            } else {
                mIndexForBanners++;
                if(mIndexForBanners >= size) {
                    mIndexForBanners = 0;
                }
                mShowBannerMap.put(position, mIndexForBanners);
            }


            BannerObject item = mBanners.get(mIndexForBanners);

            String bannerUrl;
            if(mbPhone) {
                bannerUrl = item.getBannerImageUrl();
            } else {
                bannerUrl = item.getBannerImageUrlForPad();
            }

            Picasso.with(mContext).setLoggingEnabled(true);
            // The transformation below scales the image to the screen width before it is placed in
            // the holder.
            Picasso.with(mContext)
                    .load(bannerUrl)
                    .transform(transformation)
                    .into(holder.iv_banner);

            holder.rlBanner.setTag(item);
            holder.rlBanner.setOnClickListener(this);
            holder.rlBanner.setVisibility(View.VISIBLE);

            // Logged on each bind of a banner slot, so binding the same row again logs again.
            AnalyticsLog.getInstance().showBanner("auction list", item.getBannerTarget(), item.getIndex());
        } else {
            // Hidden otherwise, so a recycled holder does not keep an earlier banner.
            holder.rlBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Scales each banner to the display width and keeps its aspect ratio. A 1200 by 400 image on a
     * 1080 pixel wide display has ratio 0.333 and becomes 1080 by 360. Picasso expects a
     * transformation to recycle the input it replaces, which is why the source is freed only when
     * a new bitmap was made.
     */
    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            targetWidth = display.getWidth();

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
            return "transformation" + " desiredWidth";
        }
    };
}
