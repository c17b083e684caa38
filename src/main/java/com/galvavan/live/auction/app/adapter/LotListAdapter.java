/*
 * Drives an auction's lot list in a RecyclerView. A single header row summarises the auction and
 * its live cast, and each following row shows one lot through LotListItemHelper. The header holder
 * is cached in mHeaderHolder when it is created and bound, and the header update methods draw into
 * that cached holder, returning early until it exists. Header data comes from a pushed
 * LiveCastInfoObject, from web-socket data held by MainActivity, or from the AuctionObject, and a
 * status index chooses between a pre-sale layout and a price, rate and lot-breakdown layout. Taps
 * become Handler messages, except gallery and banner links, which are opened here directly.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.activity.MainActivity;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.LiveCastInfoObject;
import com.galvavan.live.auction.app.models.LiveCastProcess;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.PreSaleLowestEstimatedRate;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.presentation.entity.LiveArtEstimateStatus;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.CurrencyInfoHelper;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.RemainingTime;
import com.galvavan.live.auction.app.view.LotListItemHelper;
import com.galvavan.live.auction.app.view.LotListItemHolder;
import com.galvavan.live.auction.app.view.UtilityAboutView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import junit.framework.Assert;

/**
 * Extends HeaderRecyclerViewAdapter with a header row, plain lot rows and no footer. The adapter
 * is also the click listener for lot rows, gallery titles, banners and the watch-live row, so any
 * view given this adapter as its listener must carry one of the ids that onClick handles, or the
 * final assertion there fails.
 */
public class LotListAdapter extends HeaderRecyclerViewAdapter implements View.OnClickListener {
   
     // オークション
    private AuctionObject mAuction;
    
    // ロット数
    private LotObject mSaleInfoLotCount = null;
    
    /**
     * Used for inflation, resources and starting activities; onClick and tabClickListener both
     * cast it to IDoubleClick, so the context passed in must implement that interface or every tap
     * throws ClassCastException.
     */
    private Context mContext;
    /**
     * Receives every user action as a Message: what 31 for a lot row, 33 for watch live, 39 for a
     * banner popup, and 0 for a tab, with arg1 holding the tab index.
     */
    private Handler mHandler;
    
    // ヘッダ関連
    private HeaderHolder mHeaderHolder = null;

    /**
     * Kept as passed in rather than copied, so the caller's later changes to the list show up on
     * the next bind; positions in onBindBasicItemView and invalidateLot index straight into it.
     */
    private ArrayList<LotObject> mItems;

    // ロットリストのItemViewを作成展開するヘルパ
    private LotListItemHelper mItemHelper = null;
    
    // 表示内容切り替えタグタイプ
    private int mTabType = 0;

    /**
     * Hides the countdown box on a message whose what is 0, using INVISIBLE so it keeps its space,
     * unlike the GONE used elsewhere. It reads mHeaderHolder without a null check, so such a
     * message must only be posted after the header has been created.
     */
    private Handler mHandlerForRemainingTime = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mHeaderHolder.llReadyTimeLayout.setVisibility(View.INVISIBLE);
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback
            // has run.
            return false;
        }
    });

    /**
     * Minimum width, in the same units as the layout-param widths, that setLotsRate gives to the
     * outermost non-empty bar segments; a segment 3 wide is raised to 10.
     */
    private int MINIMUM_LENGTH_FOR_ROUND = 10;
    /**
     * Set once in the constructor; updateTab shows the estimate value row only when this is
     * AVAILABLE.
     */
    private LiveArtEstimateStatus estimateStatus;

    /**
     * Creates the item helper with this adapter so that rows built by the helper can route their
     * clicks back to onClick. The header holder stays null until RecyclerView asks for the header,
     * so header updates called before then do nothing.
     */
    public LotListAdapter(Handler handler, Context context, AuctionObject auction, ArrayList<LotObject> lots,
                          LotObject saleinfoLotCount, LiveArtEstimateStatus estimateStatus) {
        mContext = context;
        mAuction = auction;
        mItems   = lots;
        mHandler  = handler;
        mSaleInfoLotCount = saleinfoLotCount;
        this.estimateStatus = estimateStatus;
        mItemHelper = new LotListItemHelper(context, this);
    }

    // ◆↓↓-------------------------------------------------
    // setter / getter
    // ◇---

    public void setSaleInfoLotCount(LotObject saleInfoLotCount) {
        // Only stores the counts; the header's lot breakdown is redrawn on the next updateHeader,
        // whereas updateLotCount stores the counts and redraws at once.
        mSaleInfoLotCount = saleInfoLotCount;
    }

    /**
     * オークションをセット
     * @param auction
     */
    public void setAuction( AuctionObject auction ) {
        // Replacing the auction changes what the header and the live-cast lookups read, but
        // nothing is redrawn until updateHeader runs or the header is rebound.
        mAuction = auction;
    }
    
    //-----------------------------
    //　View の状態変更系 
    //-----------------------------
    @Override
    public void onClick(View v) {
        // 事後ダブルタップ防止
        if (((IDoubleClick) mContext).isDoubleClick()) {
            return;
        }
        // Every branch below depends on the tapped view's id and, for three of them, on the tag
        // set on that view when it was bound.
        int id = v.getId();
        if (id == R.id.lot_list_click_layout) {
            // The row view's tag must be the LotObject it shows; message 31 carries that lot's
            // auction index in arg1 and the lot's own index in arg2.
            LotObject lot = (LotObject) v.getTag();
            Message msg = new Message();
            msg.what = 31;
            msg.arg1 = lot.getAuctionIndex();
            msg.arg2 = lot.getIndex();
            mHandler.sendMessage(msg);

        } else if (id == R.id.lot_list_item_rl_gallery_title) {
            // The title's tag carries the lot. Its gallery URL goes to an ACTION_VIEW intent as it
            // is, and the analytics event records the gallery and lot indexes under the "lot list"
            // screen name.
            LotObject lot = (LotObject) v.getTag();
            // ブラウザに渡す用意
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lot.getGalleryUrl()));
            // ブラウザ 表示
            mContext.startActivity(intent);
            // イベントログ送信
            AnalyticsLog.getInstance().showGallery("lot list",
                                                   lot.getGalleryIndex(),
                                                   lot.getIndex());

        } else if (id == R.id.lot_list_top_info_toolbar_rl_watch_live) {
            // Message 33 carries only the auction index; the watch-live row gets this listener
            // from showWatchLiveButton or from updateHeader.
            Message msg = new Message();
            msg.what = 33;
            msg.arg1 = mAuction.getIndex();
            mHandler.sendMessage(msg);
        }
        else if(id == R.id.banner_layout) {
            // The banner layout's tag must be a BannerObject. Its target is compared ignoring
            // case, so "url" and "URL" both take the link branch.
            BannerObject currentBanner = (BannerObject)v.getTag();
            if("URL".equalsIgnoreCase(currentBanner.getBannerTarget())) {
                // The link opens only when it passes both the URLUtil check and the
                // Patterns.WEB_URL match; otherwise nothing opens, but the analytics event below
                // is still sent.
                if( URLUtil.isValidUrl(currentBanner.getLinkUrl()) && Patterns.WEB_URL.matcher(currentBanner.getLinkUrl()).matches() ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(currentBanner.getLinkUrl()));
                    mContext.startActivity(intent);
                }
            } else if("POPUP".equalsIgnoreCase(currentBanner.getBannerTarget())) {
                // For a popup banner the whole object travels in the message bundle under the
                // "banner" key with what 39, leaving the popup to whoever handles mHandler. A
                // target that is neither URL nor POPUP sends no message but is still logged.
                Message msg = new Message();
                Bundle data = new Bundle();
                msg.what = 39;
                data.putSerializable("banner", currentBanner);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
            // ログ送信
            AnalyticsLog.getInstance().goBanner("auction list",
                                                currentBanner.getBannerTarget(),
                                                currentBanner.getIndex());
        } else {
            // Any other clicked id fails this assertion, which throws junit's AssertionFailedError
            // instead of being ignored.
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    /**
     * Returns without change unless the header and all five watch-live views exist. Otherwise it
     * switches the row from the waiting text to the button and shows "current Lot N" only when the
     * live info has a non-empty lot number, hiding that line when it does not. liveCastInfo must
     * not be null.
     */
    public void showWatchLiveButton(LiveCastInfoObject liveCastInfo) {
        
        if( mHeaderHolder == null 
                || mHeaderHolder.rlWatchLiveButton == null
                || mHeaderHolder.tvWaiting == null
                || mHeaderHolder.tvWatchLive == null
                || mHeaderHolder.tvWatchLiveLot == null
                || mHeaderHolder.rlWatchLiveLayout == null ) {
            return;
        }
        
        mHeaderHolder.rlWatchLiveButton.setVisibility(View.VISIBLE);
        mHeaderHolder.tvWatchLive.setVisibility(View.VISIBLE);
        mHeaderHolder.tvWaiting.setVisibility(View.GONE);
        
        String lotNumber = liveCastInfo.getSaleLotNumber();
        
        if( TextUtils.isEmpty( lotNumber ) ) {
            mHeaderHolder.tvWatchLiveLot.setVisibility(View.GONE);
        } else {
            String displayLotText = "current Lot " + lotNumber;
            mHeaderHolder.tvWatchLiveLot.setText(displayLotText);
            mHeaderHolder.tvWatchLiveLot.setVisibility(View.VISIBLE);
        }
        // The listener is registered on every call so that the row reaches the watch-live branch
        // of onClick and sends message 33.
        mHeaderHolder.rlWatchLiveLayout.setOnClickListener(this);
    }


    /**
     * A lighter form of showWatchLiveButton: it refreshes only the current-lot line and leaves the
     * button and the waiting text as they are. liveCastInfo must not be null.
     */
    public void updateLotNumberByLiveCast(LiveCastInfoObject liveCastInfo) {
        if(mHeaderHolder == null || mHeaderHolder.tvWatchLiveLot == null) {
            return;
        }
        String lotNumber = liveCastInfo.getSaleLotNumber();

        if( TextUtils.isEmpty( lotNumber ) ) {
            mHeaderHolder.tvWatchLiveLot.setVisibility(View.GONE);
        } else {
            String displayLotText = "current Lot " + lotNumber;
            mHeaderHolder.tvWatchLiveLot.setText(displayLotText);
            mHeaderHolder.tvWatchLiveLot.setVisibility(View.VISIBLE);
        }
    }

    // ◆↓↓-------------------------------------------------
    // ヘッダー用のHolder / メソッド群
    // ◇---
    public HeaderHolder getHeaderHolder() {return mHeaderHolder;}

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.lot_list_header, parent, false);
        // Caches the holder; all header update methods draw into this cached holder rather than
        // taking one as a parameter, so they have no effect until this has run.
        mHeaderHolder = new HeaderHolder(itemView);
        return mHeaderHolder;
    }

    private LiveCastInfoObject getLiveCastInfo() {
        // Live data for this auction index held by MainActivity wins, and the auction's own stored
        // info is the fallback; both can be null. MainActivity.getInstance() must already return
        // an instance when this runs.
        LiveCastInfoObject result = MainActivity.getInstance().getWebSocketDataOrNull( mAuction.getIndex() );
        if( result == null ) {
            result = mAuction.getLiveCastInfoOrNull();
        }
        return result;
    }
    private StatusLiveCast getStatusLiveCast() {
        // Status comes from whichever live-cast info getLiveCastInfo finds, and from the auction
        // itself only when neither source exists; showRemainingTime relies on this.
        LiveCastInfoObject liveCastInfo = getLiveCastInfo();
        StatusLiveCast result;
        if( liveCastInfo == null ) {
            result = mAuction.getStatusLiveCast();
        } else {
            result = liveCastInfo.getStatusLiveCast();
        }
        return result;
    }
    private LiveCastProcess getProcess() {
        LiveCastInfoObject liveCastInfo = getLiveCastInfo();
        LiveCastProcess result;
        if( liveCastInfo == null ) {
            // Without any live info, a process is built from the auction's sub type string
            // instead.
            result = new LiveCastProcess(mAuction.getLiveCastSubType());
        } else {
            result = liveCastInfo.getLiveCastProcess();
        }
        return result;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
        // ヘッダーをHolderから取得
        mHeaderHolder = (HeaderHolder) holder;
        // Each bind passes null, so updateHeader picks its own data source from mAuction and the
        // socket data rather than from a pushed live update.
        updateHeader(null);
    }

    /**
     * Redraws the whole header. It returns early until the holder, its core views and mAuction
     * exist. Status and process indexes come from the pushed live info when given; otherwise from
     * socket data for an auction at status 1; otherwise from the auction's status code and sub
     * type, returning early if either is null. It then sets tabs, the upper layout, prices, rates
     * and the lot breakdown, finishing with updateTab.
     */
    public void updateHeader(LiveCastInfoObject liveCastInfo) {
        if (mHeaderHolder == null || mAuction == null || mHeaderHolder.priceLayout == null || mHeaderHolder.tvName == null || mHeaderHolder.tvLots == null) {
            return;
        }
        mHeaderHolder.priceLayout.setSmoothScrollingEnabled(true);
        mHeaderHolder.tvName.setText(mAuction.getAuctionName());

        //セールロットナンバーの表示
        mHeaderHolder.tvLots.setText(UtilityAboutView.getInstance().getLotNumberTable(mAuction));

        int status;
        LiveCastInfoObject temp = null;
        int processIndex = 0;

        if(liveCastInfo != null) {
            temp = liveCastInfo;
            // Pushed live info also becomes temp, so the live price and lot number below are read
            // from it.
            status = temp.getStatusLiveCast().getStatusIndex();
            processIndex = temp.getLiveCastProcess().getProcessIndex();
        } else {
            // Only an auction whose own status index is 1 consults the socket data; for every
            // other status the auction's codes are used even if socket data exists.
            if(mAuction.getStatusLiveCast().getStatusIndex() == 1) {
                temp = MainActivity.getInstance().getWebSocketDataOrNull(mAuction.getIndex());
            }

            if(temp == null) {
                if (mAuction == null || mAuction.getLiveCastStatusCode() == null || mAuction.getLiveCastSubType() == null) {
                    return;
                }
                // StatusLiveCast and LiveCastProcess turn the raw code strings into the status and
                // process indexes that drive both switches below.
                StatusLiveCast statusLiveCast = new StatusLiveCast(mAuction.getLiveCastStatusCode());
                status = statusLiveCast.getStatusIndex();
                processIndex = new LiveCastProcess(mAuction.getLiveCastSubType()).getProcessIndex();
            } else {
                status = temp.getStatusLiveCast().getStatusIndex();
                processIndex = temp.getLiveCastProcess().getProcessIndex();
            }
        }

        // タブの表示設定
        switch (status) {
            // Statuses 0, 4 and 7 show tabs 1 and 5, plus tab 4 only when the auction has a
            // highlight image; tabs 2 and 3 are hidden.
            case 0:
            case 4:
            case 7:
                mHeaderHolder.llTab1.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab2.setVisibility(View.GONE);
                mHeaderHolder.llTab3.setVisibility(View.GONE);
                mHeaderHolder.llTab5.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mAuction.getHighlightImage())) {
                    mHeaderHolder.llTab4.setVisibility(View.GONE);
                } else {
                    mHeaderHolder.llTab4.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1 and statuses 2, 3, 5 and 6 produce the same tab set: tabs 1, 2, 3 and 5
            // visible, tab 4 hidden. A status outside 0–7 leaves the tabs as they were.
            case 1:
                mHeaderHolder.llTab1.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab2.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab3.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab4.setVisibility(View.GONE);
                mHeaderHolder.llTab5.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                mHeaderHolder.llTab1.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab2.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab3.setVisibility(View.VISIBLE);
                mHeaderHolder.llTab4.setVisibility(View.GONE);
                mHeaderHolder.llTab5.setVisibility(View.VISIBLE);
                break;
        }
        
        // 待機、逐次のレイアウト表示
        switch(status) {
            // Statuses 0, 4 and 7 show the ready layout with the estimated total range instead of
            // the price block. The result time line is made INVISIBLE, and showRemainingTime
            // controls the countdown separately.
            case 0:
            case 4:
            case 7:
                mHeaderHolder.priceLayout.setVisibility(View.GONE);
                mHeaderHolder.rlWatchLiveLayout.setVisibility(View.GONE);
                mHeaderHolder.llReadyLayout.setVisibility(View.VISIBLE);
                mHeaderHolder.tv_result_time.setVisibility(View.INVISIBLE);
                CurrencyInfoHelper currencyHelper = new CurrencyInfoHelper(
                        mAuction.getCurrencySymbolOfSalePrice(),
                        Config.getInstance().getCurrencyCodeInSettings(),
                        mAuction.getLowestEstimatedTotalPrice(),
                        mAuction.getHighestEstimatedTotalPrice(),
                        mAuction.getTotalSalePrice(),
                        mAuction.getLowestEstimatedPremiumTotalPrice(),
                        mAuction.getHighestEstimatedPremiumTotalPrice(),
                        mAuction.getPremiumTotalSalePrice()
                );
                // The main estimate lines are formatted with argument 5 and the converted lines
                // with 2. The converted lines are hidden, keeping their space, when the sale
                // currency matches the currency chosen in settings.
                mHeaderHolder.tvReadyEstLow.setText(currencyHelper.getStringLowestEstimatedPrice(5));
                mHeaderHolder.tvReadyEstHigh.setText(currencyHelper.getStringHighestEstimatedPrice(5));
                if (currencyHelper.isSameCurrencyCode()) {
                    mHeaderHolder.tvReadyEstLowCurrency.setVisibility(View.INVISIBLE);
                    mHeaderHolder.tvReadyEstHighCurrency.setVisibility(View.INVISIBLE);
                } else {
                    mHeaderHolder.tvReadyEstLowCurrency.setText(currencyHelper.getStringLowestEstimatedAndExchangedPrice(2));
                    mHeaderHolder.tvReadyEstHighCurrency.setText(currencyHelper.getStringHighestEstimatedAndExchangedPrice(2));
                    mHeaderHolder.tvReadyEstLowCurrency.setVisibility(View.VISIBLE);
                    mHeaderHolder.tvReadyEstHighCurrency.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                // Statuses 1, 2, 3, 5 and 6 show the price block and hide the ready layout, the
                // countdown and its start text.
                mHeaderHolder.priceLayout.setVisibility(View.VISIBLE);
                mHeaderHolder.llReadyLayout.setVisibility(View.GONE);
                mHeaderHolder.llReadyTimeLayout.setVisibility(View.GONE);
                mHeaderHolder.tvReadyTimeStartTxt.setVisibility(View.GONE);
                
                Config config = Config.getInstance();
                if(status == 1) {
                    // The watch-live row appears only for status 1. Process index 0 shows the
                    // waiting text; index -1 leaves the row's children as they were last set; any
                    // other index shows the button, with the current lot when temp has one. For
                    // the other statuses the row is hidden.
                    mHeaderHolder.rlWatchLiveLayout.setVisibility(View.VISIBLE);
                    if(processIndex == 0) {
                        mHeaderHolder.tvWaiting.setVisibility(View.VISIBLE);
                        mHeaderHolder.rlWatchLiveButton.setVisibility(View.GONE);
                    } else if(processIndex != -1) {
                        mHeaderHolder.tvWaiting.setVisibility(View.GONE);
                        mHeaderHolder.rlWatchLiveButton.setVisibility(View.VISIBLE);
                        if(temp != null && temp.getSaleLotNumber() != null) {
                            mHeaderHolder.tvWatchLiveLot.setText("current Lot " + temp.getSaleLotNumber());
                            mHeaderHolder.tvWatchLiveLot.setVisibility(View.VISIBLE);
                        } else {
                            mHeaderHolder.tvWatchLiveLot.setVisibility(View.GONE);
                        }
                        mHeaderHolder.rlWatchLiveLayout.setOnClickListener(this);
                    }
                } else {
                    mHeaderHolder.rlWatchLiveLayout.setVisibility(View.GONE);
                }
                // 価格設定
                String priceType = " - " + Config.getInstance().getPriceTypeName();
                // The hammer label is " - " followed by the price type name from Config.
                mHeaderHolder.tvHeaderHammer.setText(priceType);
                
                // Live prices are used only for status 1 with socket data that has a non-empty
                // currency symbol; getCurrencySymbol must not return null on this path.
                if(status == 1 && temp != null && temp.getCurrencySymbol().length() != 0) {
                    double totalPrice = temp.getTotalPrice();
                    double premiumPrice;
                    // A live total of exactly 0 is treated as not yet reported and replaced by the
                    // auction's stored total, and the premium total follows the same rule on its
                    // own. A live total of 0 with a live premium of 1200 shows the auction's total
                    // alongside a premium of 1200.
                    if (totalPrice == 0D) {
                        totalPrice = mAuction.getTotalSalePrice();
                    }
                    premiumPrice = temp.getPremiumTotalPrice();
                    if (premiumPrice == 0D) {
                        premiumPrice = mAuction.getPremiumTotalSalePrice();
                    }
                    
                    currencyHelper = new CurrencyInfoHelper(mAuction.getCurrencySymbolOfSalePrice(), Config.getInstance().getCurrencyCodeInSettings(),
                            mAuction.getLowestEstimatedTotalPrice(),
                            mAuction.getHighestEstimatedTotalPrice(),
                            totalPrice,
                            mAuction.getLowestEstimatedPremiumTotalPrice(),
                            mAuction.getHighestEstimatedPremiumTotalPrice(),
                            premiumPrice);
                    // In the live branch, any price type other than 0 shows the premium price,
                    // even when that premium is 0.
                    if (config.getPriceType() == 0) {
                        mHeaderHolder.tvPrice.setText(currencyHelper.getStringSalePrice(0));
                        if (currencyHelper.isSameCurrencyCode()) {
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.INVISIBLE);
                        } else {
                            mHeaderHolder.tvPriceCurrency.setText(currencyHelper.getStringExchangedSalePrice(1));
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mHeaderHolder.tvPrice.setText(currencyHelper.getStringPremiumSalePrice(0));
                        if (currencyHelper.isSameCurrencyCode()) {
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.INVISIBLE);
                        } else {
                            mHeaderHolder.tvPriceCurrency.setText(currencyHelper.getStringExchangedPremiumSalePrice(1));
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    currencyHelper = new CurrencyInfoHelper(
                            mAuction.getCurrencySymbolOfSalePrice(),
                            Config.getInstance().getCurrencyCodeInSettings(),
                            mAuction.getLowestEstimatedTotalPrice(),
                            mAuction.getHighestEstimatedTotalPrice(),
                            mAuction.getTotalSalePrice(),
                            mAuction.getLowestEstimatedPremiumTotalPrice(),
                            mAuction.getHighestEstimatedPremiumTotalPrice(),
                            mAuction.getPremiumTotalSalePrice());
                    // Outside the live branch, premium is shown only for price type 1 with a
                    // non-zero premium total; otherwise the hammer price is shown, so an auction
                    // without premium data falls back to hammer.
                    if (config.getPriceType() == 1 && mAuction.getPremiumTotalSalePrice() != 0D) {
                        mHeaderHolder.tvPrice.setText(currencyHelper.getStringPremiumSalePrice(0));
                        if (currencyHelper.isSameCurrencyCode()) {
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.INVISIBLE);
                        } else {
                            mHeaderHolder.tvPriceCurrency.setText(currencyHelper.getStringExchangedPremiumSalePrice(1));
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mHeaderHolder.tvPrice.setText(currencyHelper.getStringSalePrice(0));
                        if (currencyHelper.isSameCurrencyCode()) {
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.INVISIBLE);
                        } else {
                            mHeaderHolder.tvPriceCurrency.setText(currencyHelper.getStringExchangedSalePrice(1));
                            mHeaderHolder.tvPriceCurrency.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Estimates always use the auction's totals and never live data. Each bound
                // switches to premium on its own: under price type 1, a premium low of 0 with a
                // premium high of 5000 shows the hammer low next to the premium high.
                currencyHelper = new CurrencyInfoHelper(
                        mAuction.getCurrencySymbolOfSalePrice(),
                        Config.getInstance().getCurrencyCodeInSettings(),
                        mAuction.getLowestEstimatedTotalPrice(),
                        mAuction.getHighestEstimatedTotalPrice(),
                        mAuction.getTotalSalePrice(),
                        mAuction.getLowestEstimatedPremiumTotalPrice(),
                        mAuction.getHighestEstimatedPremiumTotalPrice(),
                        mAuction.getPremiumTotalSalePrice()
                );
                if (config.getPriceType() == 1 && mAuction.getLowestEstimatedPremiumTotalPrice() != 0D) {
                    mHeaderHolder.tvEstLow.setText(currencyHelper.getStringLowestEstimatedPremiumPrice(5));
                } else {
                    mHeaderHolder.tvEstLow.setText(currencyHelper.getStringLowestEstimatedPrice(5));
                }
                if (config.getPriceType() == 1 && mAuction.getHighestEstimatedPremiumTotalPrice() != 0D) {
                    mHeaderHolder.tvEstHigh.setText(currencyHelper.getStringHighestEstimatedPremiumPrice(5));
                } else {
                    mHeaderHolder.tvEstHigh.setText(currencyHelper.getStringHighestEstimatedPrice(5));
                }

                // The pre-sale rate and the sale rate are computed when either text is still
                // empty, as on the first draw after the holder is created. After that they are
                // recomputed only while status is 1 at process index 2, 3 or 4, so other refreshes
                // keep the last values.
                if(TextUtils.isEmpty(mHeaderHolder.tvPreSaleLowEst.getText())
                        || TextUtils.isEmpty(mHeaderHolder.tvSaleRate.getText())
                        || (status == 1 && (processIndex == 2 || processIndex == 3 || processIndex == 4))) {

                    double totalPrice;
                    // The first fill uses the auction's stored total; later live refreshes use the
                    // socket total when temp exists.
                    if( TextUtils.isEmpty(mHeaderHolder.tvPreSaleLowEst.getText()) || TextUtils.isEmpty(mHeaderHolder.tvSaleRate.getText()) ) {
                        totalPrice = mAuction.getTotalSalePrice();
                    } else {
                        totalPrice         = (temp==null) ? mAuction.getTotalSalePrice() : temp.getTotalPrice();
                    }
                    PreSaleLowestEstimatedRate rate = new PreSaleLowestEstimatedRate(mAuction.getLowestEstimatedTotalPrice(),
                            mAuction.getHighestEstimatedTotalPrice(), totalPrice);
                    mHeaderHolder.tvPreSaleLowEst.setText(rate.getText());

                    mHeaderHolder.tvPreSaleLowEst.setTextColor(rate.getTextColor(mContext));
                    // The width is read from the bar's layout params, meaning the width declared
                    // for it rather than a measured width.
                    int w = mHeaderHolder.tvBar.getLayoutParams().width;
                    rate.setProgressBar(mContext, w, mHeaderHolder.tvBar, mHeaderHolder.tvBar1, mHeaderHolder.tvBar2);
    
                    // getSaleRate receives this method's liveCastInfo argument, not temp, so a
                    // bind (argument null) uses the auction's counts even while socket data
                    // exists.
                    mHeaderHolder.tvSaleRate.setText(getSaleRate(liveCastInfo, mAuction) + "%");
                }

                // ロットステータス別らん 表示
                if (mSaleInfoLotCount != null) {
                    // 数値をfloatで計算できるようにキャスト
                    float fLow       = Float.parseFloat(mSaleInfoLotCount.getLowCount());          // 下限ヒット数
                    float fHigh      = Float.parseFloat(mSaleInfoLotCount.getHighCount());         // 上限抜け数
                    float fUnSold    = Float.parseFloat(mSaleInfoLotCount.getUnSoldCount());       // 流札数
                    float fWithdrawn = Float.parseFloat(mSaleInfoLotCount.getWithDrawnCount());    // 取消数
                    // Withdrawn lots are taken out of the total so that shares are of lots
                    // actually offered. The counts arrive as strings, and a non-numeric one makes
                    // Float.parseFloat throw out of updateHeader.
                    float fTotal     = Float.parseFloat(mSaleInfoLotCount.getSaleResultLotTotalCount()) - fWithdrawn;
                    // 未発表ロット数
                    int iReady = mSaleInfoLotCount.getSaleReadyCount();

                    // “ステータス１：逐次中”かつ未発表ロットあり の時は、残りロット数　を表示。
                    if (status == 1 && iReady != 0) {
                        // The remaining-lots trio is shown or hidden together; the count is the
                        // not-yet-announced lots from getSaleReadyCount.
                        mHeaderHolder.tvRemainingTxt.setVisibility(View.VISIBLE);
                        mHeaderHolder.tvRemainingCount.setVisibility(View.VISIBLE);
                        mHeaderHolder.tvRemainingLotsTxt.setVisibility(View.VISIBLE);
                        mHeaderHolder.tvRemainingCount.setText(Integer.toString(iReady));
                    }
                    // それ以外は、残りロット数を非表示にする。
                    else {
                        mHeaderHolder.tvRemainingTxt.setVisibility(View.GONE);
                        mHeaderHolder.tvRemainingCount.setVisibility(View.GONE);
                        mHeaderHolder.tvRemainingLotsTxt.setVisibility(View.GONE);
                    }

                    // The within-estimate count is whatever remains after low, high, unsold and
                    // not-yet-announced lots. With a total of 50, 2 withdrawn, low 6, high 10,
                    // unsold 8 and ready 4, fTotal is 48 and fLowMid is 20.
                    float fLowMid = fTotal - fLow - fHigh - fUnSold - iReady;
                    // Shares are rounded to whole percents of fTotal. In that example low is 12.5,
                    // giving 13; mid, the above-high share, is 20.8, giving 21; hold is 16.7,
                    // giving 17; high, the within-estimate share, is 41.7, giving 42. Ready lots
                    // count in fTotal but have no share, so these add to 93. A zero fTotal gives
                    // NaN or infinity, not an exception.
                    int low = Math.round((100 * (fLow / fTotal)));
                    int mid = Math.round((100 * (fHigh / fTotal)));
                    int hold = Math.round((100 * (fUnSold / fTotal)));
                    int high = Math.round((100 * (fLowMid / fTotal)));
                    // The right-hand bar's declared layout width is the total that the four
                    // segments are scaled to in getLotsRate.
                    int roomWidth = mHeaderHolder.tvRightBar.getLayoutParams().width;

                    try {
                        // Any failure here, such as a null update time or an unparsable date, is
                        // logged and only skips the "Updated" line.
                        String resultUpdateDate = mAuction.getUpdatedTimeOfResult();
                        if( resultUpdateDate.length() != 0 ) {
                            mHeaderHolder.tv_result_time.setText("Updated " + printDate(resultUpdateDate));
                            mHeaderHolder.tv_result_time.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        LogMsg.getInstance().e("", e);
                    }

                    // トータル表示
                    mHeaderHolder.tvTotalCount.setText(String.valueOf(Math.round(fTotal)));
                    // 上限抜け（％）
                    mHeaderHolder.tvAboveHigh.setText(String.valueOf(Math.round(mid)));
                    // 上限抜け（数）
                    mHeaderHolder.tvAboveHighCount.setText(mSaleInfoLotCount.getHighCount());
                    // 予想価格内（％）
                    mHeaderHolder.tvWithinEstHigh.setText(String.valueOf(Math.round(high)));
                    // The within-estimate count shown is the derived fLowMid, rounded, while the
                    // other three counts are shown as the raw strings.
                    mHeaderHolder.tvWithinEstHighCount.setText(String.valueOf(Math.round(fLowMid)));
                    // 下限ヒット（％）
                    mHeaderHolder.tvBelowLow.setText(String.valueOf(Math.round(low)));
                    mHeaderHolder.tvBelowLowCount.setText(mSaleInfoLotCount.getLowCount());
                    // 流札（％）
                    mHeaderHolder.tvUnsold.setText(String.valueOf(Math.round(hold)));
                    mHeaderHolder.tvUnsoldCount.setText(mSaleInfoLotCount.getUnSoldCount());

                    // 右下の帯
                    setLotsRate(mHeaderHolder.tvRightBar1,
                            mHeaderHolder.tvRightBar2,
                            mHeaderHolder.tvRightBar3,
                            mHeaderHolder.tvRightBar4,
                            getLotsRate(fTotal, fHigh, fLowMid, fLow, fUnSold, roomWidth));
                }
                break;
        }
        
        // updateTab runs after every header redraw that gets this far, so the tab highlight and
        // the estimate row follow mTabType; the early returns above skip it.
        updateTab();
    }

    /**
     * Stores the counts before checking the holder, so a later updateHeader still draws them. It
     * then redraws the same breakdown as updateHeader without looking at the status, so it also
     * runs for statuses 0, 4 and 7, whose price block is hidden. It sets the remaining count text
     * but never changes that row's visibility.
     */
    public void updateLotCount(LotObject lotObject) {
        mSaleInfoLotCount = lotObject;
        if (mSaleInfoLotCount == null || mHeaderHolder == null) {
            return;
        }
        // 数値をfloatで計算できるようにキャスト
        float fLow       = Float.parseFloat(mSaleInfoLotCount.getLowCount());          // 下限ヒット数
        float fHigh      = Float.parseFloat(mSaleInfoLotCount.getHighCount());         // 上限抜け数
        float fUnSold    = Float.parseFloat(mSaleInfoLotCount.getUnSoldCount());       // 流札数
        float fWithdrawn = Float.parseFloat(mSaleInfoLotCount.getWithDrawnCount());    // 取消数
        float fTotal     = Float.parseFloat(mSaleInfoLotCount.getSaleResultLotTotalCount()) - fWithdrawn;
        // 未発表ロット数
        int iReady = mSaleInfoLotCount.getSaleReadyCount();

        // Only the number is updated here; whether the remaining row is visible is decided by
        // updateHeader from the status.
        if(mHeaderHolder.tvRemainingCount != null) {
            mHeaderHolder.tvRemainingCount.setText(Integer.toString(iReady));
        }

        // This must stay in step with the identical calculation in updateHeader so that both paths
        // show the same numbers.
        float fLowMid = fTotal - fLow - fHigh - fUnSold - iReady;
        int low = Math.round((100 * (fLow / fTotal)));
        int mid = Math.round((100 * (fHigh / fTotal)));
        int hold = Math.round((100 * (fUnSold / fTotal)));
        int high = Math.round((100 * (fLowMid / fTotal)));
        int roomWidth = mHeaderHolder.tvRightBar.getLayoutParams().width;

        try {
            String resultUpdateDate = mAuction.getUpdatedTimeOfResult();
            // As in updateHeader, a null or unparsable update time is logged and only leaves the
            // "Updated" line as it was.
            if( resultUpdateDate.length() != 0 ) {
                mHeaderHolder.tv_result_time.setText("Updated " + printDate(resultUpdateDate));
                mHeaderHolder.tv_result_time.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogMsg.getInstance().e("", e);
        }

        // トータル表示
        mHeaderHolder.tvTotalCount.setText(String.valueOf(Math.round(fTotal)));
        // 上限抜け（％）
        mHeaderHolder.tvAboveHigh.setText(String.valueOf(Math.round(mid)));
        // 上限抜け（数）
        mHeaderHolder.tvAboveHighCount.setText(mSaleInfoLotCount.getHighCount());
        // 予想価格内（％）
        mHeaderHolder.tvWithinEstHigh.setText(String.valueOf(Math.round(high)));
        mHeaderHolder.tvWithinEstHighCount.setText(String.valueOf(Math.round(fLowMid)));
        // 下限ヒット（％）
        mHeaderHolder.tvBelowLow.setText(String.valueOf(Math.round(low)));
        mHeaderHolder.tvBelowLowCount.setText(mSaleInfoLotCount.getLowCount());
        // 流札（％）
        mHeaderHolder.tvUnsold.setText(String.valueOf(Math.round(hold)));
        mHeaderHolder.tvUnsoldCount.setText(mSaleInfoLotCount.getUnSoldCount());

        // 右下の帯
        setLotsRate(mHeaderHolder.tvRightBar1,
                mHeaderHolder.tvRightBar2,
                mHeaderHolder.tvRightBar3,
                mHeaderHolder.tvRightBar4,
                getLotsRate(fTotal, fHigh, fLowMid, fLow, fUnSold, roomWidth));
    }

    /**
     * Acts only once the header and its RemainingTime exist. While the status index is 0,
     * RemainingTime writes the countdown for the auction and returns a code: 0 hides the start
     * text and the box, 1 or 2 show them, and any other code leaves them as they are. Any other
     * status hides both.
     */
    public void showRemainingTime() {
        if( mHeaderHolder != null && mHeaderHolder.remainingTime != null ) {
            // 待機中のみ、未出品分のみ初期に表示
            if( getStatusLiveCast().getStatusIndex() == 0 ){
                // 開催時間更新
                int status = mHeaderHolder.remainingTime.getStatusAfterShowingRemainingTime(mAuction);
                switch(status) {
                    // 非表示
                    case 0:
                        mHeaderHolder.tvReadyTimeStartTxt.setVisibility(View.GONE);
                        mHeaderHolder.llReadyTimeLayout.setVisibility(View.GONE);
                        break;
                    // 表示
                    case 1:
                    case 2:
                        mHeaderHolder.tvReadyTimeStartTxt.setVisibility(View.VISIBLE);
                        mHeaderHolder.llReadyTimeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // 待機中以外の場合は非表示
            else {
                mHeaderHolder.tvReadyTimeStartTxt.setVisibility(View.GONE);
                mHeaderHolder.llReadyTimeLayout.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * ロット率の右のバーを重ねるための幅
     * 0 : 最大幅
     * 1 : RightBar1 の幅
     * 2 : RightBar2 の幅
     * 3 : RightBar3 の幅
     * 4 : RightBar4 の幅
     *
     * ＜　丸め処理メモ　＞
     * 例えば四捨五入では合計が一致しない場合
     *   maxSize : 100
     *   item1   : 12.5
     *   item2   : 12.5
     *   item3   : 12.5
     *   item4   : 12.5
     *   item5   : 50
     * の場合
     * 四捨五入した場合、
     *    round(12.5) = 13
     *    round(50)   = 50
     * となり、最終的な合計は
     *    13+13+13+13+50=102
     * となるたため丸め方が不適切と判定
     *    →切り捨てすればピタッと合いそう
     *    →バー自体の大きさを小数点切り捨てのまま設定しても合いそう
     *
     */
    private int[] getLotsRate(float total, float high, float within, float low, float unsold, int maxSize) {
        // 丸め処理（丸めてない割合数値をバーの大きさ数値にする）
        int nHigh   = Math.round((high / total)   * maxSize);
        int nWithin = Math.round((within / total) * maxSize);
        int nLow    = Math.round((low / total)    * maxSize);
        int nUnSold = Math.round((unsold / total) * maxSize);

        // 一番大きい項目を判定
        int totalBySetup = nHigh + nWithin + nLow + nUnSold;
        // Rounding can push the sum past maxSize, and the excess is then taken from the largest
        // segment, with ties going in the order high, within, low, unsold. With maxSize 200, a
        // total of 3, and high, within and low at 1 each, every segment becomes 67; the sum is
        // 201, so nHigh drops to 66. A sum below maxSize is left short.
        if( totalBySetup > maxSize ) {

            // 合計値を一致させるための補正値
            int modified = totalBySetup - maxSize;

            // 大きい数値をモディファイ
            int whichMax = (nHigh < nWithin) ? nWithin : nHigh;
                whichMax = (whichMax < nLow) ? nLow : whichMax;
                whichMax = (whichMax < nUnSold) ? nUnSold : whichMax;

            // 大きい数値に対して補正をかける
            if( whichMax == nHigh ) {
                nHigh = nHigh - modified;
            }
            else if( whichMax == nWithin ) {
                nWithin = nWithin - modified;
            }
            else if( whichMax == nLow ) {
                nLow = nLow - modified;
            }
            else if( whichMax == nUnSold ) {
                nUnSold = nUnSold - modified;
            }
        }
        return new int[] {maxSize, nHigh, nWithin, nLow, nUnSold};
    }
    
    /**
     * Turns the four widths into a stacked bar whose segments run left to right as high, within,
     * low and unsold, each hidden when 0. Widths are first adjusted so the outermost non-empty
     * segments are at least MINIMUM_LENGTH_FOR_ROUND wide, and any excess this creates is removed
     * from the segment that was largest before the adjustment.
     */
    private void setLotsRate(TextView tvBar1,
                             TextView tvBar2,
                             TextView tvBar3,
                             TextView tvBar4,
                             int[] lotsRate) {
        int maxSize = lotsRate[0];

        int high   = lotsRate[1];
        int within = lotsRate[2];
        int low    = lotsRate[3];
        int unsold = lotsRate[4];

        /**
         * 割合が一番大きい項目を探し、
         * 両端の項目で最低表示幅が確保できていない場合、下限まで引き上げる
         */
        int max = lotsRate[1];
        // The largest segment is found on the incoming widths with a strict comparison, so the
        // earliest of several equal largest segments wins; index 1–4 matches the lotsRate
        // positions.
        int index = 1;
        for( int i= 2 ; i < 5 ; i++ ) {
            if( max < lotsRate[i] ) {
                max = lotsRate[i];
                index = i;
            }
        }

        // The first pass walks from the left, and only the first non-zero segment is raised to the
        // minimum; unsold is reached here only when the other three are 0.
        boolean flagHigher = false;
        if( high != 0 ) {
            if( high < MINIMUM_LENGTH_FOR_ROUND ) {
                high = MINIMUM_LENGTH_FOR_ROUND;
            }
            flagHigher = true;
        }
        if( !flagHigher && within != 0 ) {
            if( within < MINIMUM_LENGTH_FOR_ROUND ) {
                within = MINIMUM_LENGTH_FOR_ROUND;
            }
            flagHigher = true;
        }
        if( !flagHigher && low != 0 ) {
            if( low < MINIMUM_LENGTH_FOR_ROUND ) {
                low = MINIMUM_LENGTH_FOR_ROUND;
            }
            flagHigher = true;
        }
        if( !flagHigher && unsold != 0 && unsold < MINIMUM_LENGTH_FOR_ROUND ) {
            unsold = MINIMUM_LENGTH_FOR_ROUND;
        }


        // The second pass walks from the right and raises the last non-zero segment. Within is
        // reached only when low and unsold are 0, and high never, since the first pass already
        // covered it. With a single non-zero segment, both passes touch that same segment.
        boolean flagLower = false;
        if( unsold != 0 ) {
            if( unsold < MINIMUM_LENGTH_FOR_ROUND ) {
                unsold = MINIMUM_LENGTH_FOR_ROUND;
            }
            flagLower = true;
        }
        if( !flagLower && low != 0 ) {
            if( low < MINIMUM_LENGTH_FOR_ROUND ) {
                low = MINIMUM_LENGTH_FOR_ROUND;
            }
            flagLower = true;
        }
        if( !flagLower && within != 0 && within < MINIMUM_LENGTH_FOR_ROUND ) {
            within = MINIMUM_LENGTH_FOR_ROUND;
        }



        // 一番大きい項目で合計のはみ出し分を調整
        int totalLot = high + within + low + unsold;
        // With maxSize 200 and widths high 2, within 150, low 48, unsold 0, high becomes 10 and
        // low already exceeds the minimum. The sum is 208, so within (index 2) drops by 8 to 142
        // and the total is back to 200. A total under maxSize is not padded.
        if( totalLot > maxSize ) {
            int diff = totalLot - maxSize;

            if( index == 1 ) {
                high = high - diff;
            }
            else if( index == 2 ) {
                within = within - diff;
            }
            else if( index == 3 ) {
                low = low - diff;
            }
            else if( index == 4 ) {
                unsold = unsold - diff;
            }
            if( diff != 0 ) {
                // The logged value is the gap left after trimming: maxSize minus the new sum.
                LogMsg.getInstance().e("diff : " + String.valueOf(maxSize - (high + within + low + unsold)));
            }
        }
        
        
        //-----------------
        // 高価格
        //-----------------
        if ( high == 0 ) {
            tvBar1.setVisibility(View.GONE);
        } else {
            tvBar1.setVisibility(View.VISIBLE);

            // High is the leftmost segment, so it always gets a green background rounded on the
            // left. It is fully rounded only when it fills over 99% of the width and no other
            // segment is shown.
            if ((float) high / maxSize > 0.99) {
                if (within == 0 && low == 0 && unsold == 0) {
                    tvBar1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_green));
                } else {
                    tvBar1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_left_green));
                }
            } else {
                tvBar1.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_left_green));
            }

            ViewGroup.LayoutParams params = tvBar1.getLayoutParams();
            // Each width is set in the same units as maxSize, the layout width read from
            // tvRightBar.
            params.width = high;
            tvBar1.setLayoutParams(params);
        }

        //-----------------
        // Est 範囲内
        //-----------------
        if (within == 0) {
            tvBar2.setVisibility(View.GONE);
        } else {
            tvBar2.setVisibility(View.VISIBLE);
            
            // Within is rounded on the left only when it is the leftmost segment (high 0), and
            // fully rounded if it alone covers over 99%. When high is present, it gets right
            // rounding only if high plus within passes 99% and low and unsold are 0; otherwise it
            // gets a plain blue colour, read with the theme on API 23 and later.
            if (high == 0) {
                tvBar2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_left_blue));
                if ((float) within / maxSize > 0.99) {
                    tvBar2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_blue));
                }
            } else {
                if ((float) (high + within) / maxSize > 0.99) {
                    if (low == 0 && unsold == 0) {
                        tvBar2.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_right_blue));
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            tvBar2.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_blue, mContext.getTheme()));
                        } else {
                            tvBar2.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_blue));
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        tvBar2.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_blue, mContext.getTheme()));
                    } else {
                        tvBar2.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_blue));
                    }
                }
            }
            ViewGroup.LayoutParams params = tvBar2.getLayoutParams();
            params.width = within;
            tvBar2.setLayoutParams(params);
        }

        //-----------------
        // Low 下限ヒット／範囲外(低)
        //-----------------
        if( low == 0 ) {
            tvBar3.setVisibility(View.GONE);
        } else {
            tvBar3.setVisibility(View.VISIBLE);
            
            // Low follows the same pattern: left rounding when high and within are both 0, full
            // rounding when it alone passes 99%, right rounding when it ends the bar past 99% with
            // no unsold, and plain red otherwise.
            if( high == 0 && within == 0 ) {
                tvBar3.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_left_red));
                if ((float) low / maxSize > 0.99) {
                    tvBar3.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_red));
                }
            } else {
                if ((float) (high + within + low) / maxSize > 0.99) {
                    if ( unsold == 0 ) {
                        tvBar3.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.layout_roundcorner_right_red));
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            tvBar3.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_red, mContext.getTheme()));
                        } else {
                            tvBar3.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_red));
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        tvBar3.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_red, mContext.getTheme()));
                    } else {
                        tvBar3.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_red));
                    }
                }
            }
            ViewGroup.LayoutParams params = tvBar3.getLayoutParams();
            params.width = low;
            tvBar3.setLayoutParams(params);
        }

        //-----------------
        // UnSold
        //-----------------
        if( unsold == 0 ) {
            tvBar4.setVisibility(View.GONE);
        } else {
            tvBar4.setVisibility(View.VISIBLE);

            // Unsold is always the last segment. When other segments exist, it gets right rounding
            // whenever the four widths pass 99% of maxSize and plain gray otherwise; alone, it is
            // rounded on the left, or fully rounded above 99%.
            if( high == 0 && within == 0 && low == 0 ) {
                tvBar4.setBackgroundDrawable( mContext.getResources().getDrawable(R.drawable.layout_roundcorner_left_gray));
                if ((float)unsold / maxSize > 0.99) {
                    tvBar4.setBackgroundDrawable( mContext.getResources().getDrawable(R.drawable.layout_roundcorner_gray));
                }
            }
            else {
                if ((float)(high + within + low + unsold) / maxSize > 0.99 ) {
                    tvBar4.setBackgroundDrawable( mContext.getResources().getDrawable(R.drawable.layout_roundcorner_right_gray));
                }
                else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        tvBar4.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_gray, mContext.getTheme()));
                    } else {
                        tvBar4.setBackgroundColor(mContext.getResources().getColor(R.color.total_bar_color_gray));
                    }
                }
            }
            
            ViewGroup.LayoutParams params = tvBar4.getLayoutParams();
            params.width = unsold;
            tvBar4.setLayoutParams(params);
        }
    }

    
    /**
     * Treats the incoming text as a time at the +09:00 offset and shows it in the device's default
     * time zone as yyyy-MM-dd HH:mm; an input of 18:30 appears as 09:30 on a device set to UTC.
     * Because the offset is appended first, getDate always receives text that does not end in Z.
     * The callers in this class wrap this in try/catch.
     */
    public String printDate(String date) {
        SimpleDateFormat destFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        destFormat.setTimeZone(TimeZone.getDefault());
        date += "+09:00";
        return destFormat.format(getDate(date));
    }

    /**
     * Text ending in Z is parsed as UTC with a literal Z; anything else must end in a numeric
     * offset that matches ZZZZZ, such as +09:00. On ParseException the stack trace is printed and
     * null is returned, so callers must handle null.
     */
    public Date getDate(String date) {
        SimpleDateFormat originalFormat;
        if(date.endsWith("Z")) {
            originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm'Z'", Locale.getDefault());
            originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            originalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mmZZZZZ", Locale.getDefault());
        }
        try {
            return originalFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sold lots over progressed lots as a percentage with one decimal: 7 of 9 gives 77.777…, times
     * 10 is 777.77, rounded to 778, divided by 10 gives 77.8. Counts come from the live info when
     * it is given, and from the auction otherwise. 0 sold of 0 yields 0.0, because Math.round maps
     * NaN to 0.
     */
    private float getSaleRate(LiveCastInfoObject liveCastInfo, AuctionObject auction) {
        float saleRate;
        float allLotCount;
        float soldLotCount;
        if (liveCastInfo == null) {
            allLotCount = auction.getProgressedLotCount();
            soldLotCount = auction.getSoldLotCount();
        } else {
            allLotCount = liveCastInfo.getProgressLotCount();
            soldLotCount = liveCastInfo.getSoldLotCount();
        }
        StatusLiveCast liveCast = auction.getStatusLiveCast();

        saleRate = Math.round(soldLotCount / allLotCount * 100 * 10f) / 10f;
        return saleRate;
    }

    /**
     * An inner class, so it can attach the adapter's tabClickListener; its fields are
     * package-visible so the update methods read them directly. Views come from lot_list_header
     * itself, from the price include and from the toolbar include, and several update methods
     * check specific fields for null before using them.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        
        RelativeLayout rlHeader;
        TextView tvName;
        TextView tvLots;
        TextView tv_result_time;
        HorizontalScrollView priceLayout;
        View priceInclude;
        // レート
        RelativeLayout rlRate;
        // ハンマープライン
        TextView tvHeaderHammerTxt;
        TextView tvHeaderHammer;
        // 結果価格
        TextView tvPrice;
        TextView tvPriceCurrency;
        // 予測値
        TextView tvEstLow;
        TextView tvEstHigh;
        // 最低予想落札率
        TextView tvPreSaleLowEstTxt;
        TextView tvPreSaleLowEst;
        // 逐次落札率
        TextView tvSaleRateTxt;
        TextView tvSaleRate;
        // 落札率バー
        TextView tvBar;
        TextView tvBar1;
        TextView tvBar2;
        // 予測値テキスト
        TextView tvEstText;
        // ステータス
        RelativeLayout rlTotal;
        RelativeLayout rlRemainLayout;
        TextView tvTotalTxt;
        TextView tvTotalCount;
        TextView tvTotalLotsTxt;
        // 出品予定
        TextView tvRemainingTxt;
        TextView tvRemainingCount;
        TextView tvRemainingLotsTxt;
        // Over Est. High
        TextView tvAboveHigh;
        TextView tvAboveHighPercent;
        TextView tvAboveHighTxt;
        TextView tvAboveHighCount;
        // Within Est. Range
        TextView tvWithinEstHigh;
        TextView tvWithinEstHighPercent;
        TextView tvWithinEstHighTxt;
        TextView tvWithinEstHighCount;
        // Below Est. High
        TextView tvBelowLow;
        TextView tvBelowLowPercent;
        TextView tvBelowLowTxt;
        TextView tvBelowLowCount;
        // Pass
        TextView tvUnsold;
        TextView tvUnsoldPercent;
        TextView tvUnsoldTxt;
        TextView tvUnsoldCount;
        // 右下の帯
        TextView tvRightBar;
        TextView tvRightBar1;
        TextView tvRightBar2;
        TextView tvRightBar3;
        TextView tvRightBar4;

        // ツールバー
        View toolbarInclude;
        RelativeLayout llTab1;
        ConstraintLayout llTab2;
        ConstraintLayout llTab3;
        RelativeLayout llTab4;
        RelativeLayout llTab5;
        TextView tvTab1Name;
        TextView tvTab2Name;
        TextView tvTab3Name;
        TextView tvTab4Name;
        TextView tvTab5Name;
        LinearLayout llTab1Bar;
        LinearLayout llTab2Bar;
        LinearLayout llTab3Bar;
        LinearLayout llTab4Bar;
        LinearLayout llTab5Bar;

        // 待機中　上部のレイアウトを丸々
        LinearLayout llReadyLayout;
        // 待機中　RemainingTime
        LinearLayout llReadyTimeLayout;
        TextView tvReadyTimeStartTxt;
        TextView hh;
        TextView h;
        TextView mm;
        TextView m;
        TextView ss;
        TextView s;
        /**
         * Built in the constructor from the six countdown views; showRemainingTime reads it.
         */
        RemainingTime remainingTime = null;
        // 待機中　上部の見積もり予想価格
        RelativeLayout rlReadyBarLayout;
        TextView tvReadyEstLow;
        TextView tvReadyEstHigh;
        TextView tvReadyEstText;
        TextView tvReadyEstLowCurrency;
        TextView tvReadyEstHighCurrency;
        
        // 逐次 見るボタン
        RelativeLayout rlWatchLiveLayout;
        RelativeLayout rlWatchLiveButton;
        TextView tvWaiting;
        TextView tvWatchLive;
        TextView tvWatchLiveLot;

        LinearLayout llEstimateValue;

        public HeaderHolder(View itemView) {
            
            super(itemView);

            rlHeader = (RelativeLayout) itemView.findViewById(R.id.lot_list_rl_header);
            // The header container is forced VISIBLE on creation, whatever the layout declares.
            rlHeader.setVisibility(View.VISIBLE);
            
            tvName = (TextView) itemView.findViewById(R.id.lot_list_top_info_tv_name);
            tvLots = (TextView) itemView.findViewById(R.id.lot_list_top_info_tv_lots);
            tv_result_time = (TextView) itemView.findViewById(R.id.tv_result_time);
            priceLayout   = (HorizontalScrollView) itemView.findViewById(R.id.lot_list_top_info_rate);
            // 価格
            priceInclude  = itemView.findViewById(R.id.lot_list_top_info_rate_layout);
            // Price and status views are looked up inside the price include rather than the whole
            // item view, so their ids are resolved only within that included layout.
            rlRate        = (RelativeLayout) priceInclude.findViewById( R.id.lot_list_rate_item_rl_rate );
            tvHeaderHammerTxt = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_hammer_txt );
            tvHeaderHammer    = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_hammer );
            tvPrice       = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_price);
            tvPriceCurrency = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_price_currency);
            tvEstLow      = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_est_low);
            tvEstHigh     = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_est_high);
            tvPreSaleLowEstTxt = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_pre_sale_low_est_txt);
            tvPreSaleLowEst    = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_pre_sale_low_est);
            tvSaleRateTxt      = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_sale_rate_txt);
            tvSaleRate         = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_sale_rate);
            tvBar         = (TextView) priceInclude.findViewById(R.id.lot_list_rate_item_tv_bar);
            tvBar1        = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_rate_bar1 );
            tvBar2        = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_rate_bar2 );
            tvEstText     = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_est_text );
            rlTotal       = (RelativeLayout) priceInclude.findViewById( R.id.lot_list_rate_item_rl_total );
            // ステータス
            rlRemainLayout  =  (RelativeLayout) priceInclude.findViewById( R.id.lot_list_rate_item_rl_total_right );
            tvTotalTxt      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_total_txt );
            tvTotalCount    = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_total_count );
            tvTotalLotsTxt  = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_total_lots_txt );
            tvRemainingTxt      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_remaining_txt );
            tvRemainingCount    = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_remaining_count );
            tvRemainingLotsTxt  = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_remaining_lots_txt );
            // 上限抜け
            tvAboveHigh      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_above_high_rate );
            tvAboveHighPercent      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_above_high_rate_percent );
            tvAboveHighTxt   = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_above_high_txt );
            tvAboveHighCount = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_above_high_count );
            // 範囲内
            tvWithinEstHigh      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_within_est_rate );
            tvWithinEstHighPercent      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_within_est_rate_percent );
            tvWithinEstHighTxt   = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_within_est_txt );
            tvWithinEstHighCount = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_within_est_count );
            // 下限ヒット
            tvBelowLow      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_below_low_rate );
            tvBelowLowPercent      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_below_low_rate_percent );
            tvBelowLowTxt   = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_below_low_txt );
            tvBelowLowCount = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_below_low_count );
            // 流札
            tvUnsold      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_unsold_rate );
            tvUnsoldPercent      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_unsold_rate_percent );
            tvUnsoldTxt   = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_unsold_txt );
            tvUnsoldCount = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_percent_unsold_count );
            // 右下の帯
            tvRightBar      = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_tv_bottom_bar );
            tvRightBar1     = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_bottom_bar1 );
            tvRightBar2     = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_bottom_bar2 );
            tvRightBar3     = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_bottom_bar3 );
            tvRightBar4     = (TextView) priceInclude.findViewById( R.id.lot_list_rate_item_bottom_bar4 );
            // ツールバー
            toolbarInclude  = (View) itemView.findViewById( R.id.lot_list_top_info_toolbar_include );
            // Tabs are looked up in the toolbar include. Tabs 2 and 3 are ConstraintLayouts and
            // the others RelativeLayouts, so these casts must match the layout XML.
            llTab1 = (RelativeLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab1 );
            llTab2 = (ConstraintLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab2 );
            llTab3 = (ConstraintLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab3 );
            llTab4 = (RelativeLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab4 ); 
            llTab5 = (RelativeLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab5 );
            tvTab1Name = (TextView) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_tv_tab1_name );
            tvTab2Name = (TextView) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_tv_tab2_name );
            tvTab3Name = (TextView) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_tv_tab3_name );
            tvTab4Name = (TextView) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_tv_tab4_name );
            tvTab5Name = (TextView) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_tv_tab5_name );
            llTab1Bar = (LinearLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab1_bar );
            llTab2Bar = (LinearLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab2_bar );
            llTab3Bar = (LinearLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab3_bar );
            llTab4Bar = (LinearLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab4_bar );
            llTab5Bar = (LinearLayout) toolbarInclude.findViewById( R.id.lot_list_top_info_toolbar_ll_tab5_bar );
            
            // tabClickListener is an adapter field initialised when the adapter was constructed,
            // before any header holder exists, so it is already set here.
            llTab1.setOnClickListener(tabClickListener);
            llTab2.setOnClickListener(tabClickListener);
            llTab3.setOnClickListener(tabClickListener);
            llTab4.setOnClickListener(tabClickListener);
            llTab5.setOnClickListener(tabClickListener);

            // 待機中
            llReadyLayout = (LinearLayout) itemView.findViewById(R.id.lot_list_top_info_rl_ready_layout);
            llReadyTimeLayout = (LinearLayout) itemView.findViewById(R.id.lot_list_top_info_upc_start_box);
            tvReadyTimeStartTxt = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_start_txt);
            hh = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_hh);
            h = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_h);
            mm = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_mm);
            m = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_m);
            ss = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_ss);
            s = (TextView) itemView.findViewById(R.id.lot_list_top_info_upc_time_s);
            // The countdown helper receives the hour, minute and second views in pairs, in the
            // order they are looked up above.
            remainingTime = new RemainingTime(hh, h, mm, m, ss, s);
            rlReadyBarLayout = (RelativeLayout)  itemView.findViewById(R.id.lot_list_top_info_rate_item_rl_bar);
            tvReadyEstLow    = (TextView)        itemView.findViewById(R.id.lot_list_top_info_rate_item_tv_est_low);
            tvReadyEstHigh   = (TextView)        itemView.findViewById(R.id.lot_list_top_info_rate_item_tv_est_high);
            tvReadyEstText   = (TextView)        itemView.findViewById(R.id.lot_list_top_info_rate_item_tv_est_text);
            tvReadyEstLowCurrency = (TextView)   itemView.findViewById(R.id.lot_list_top_info_rate_item_tv_est_low_currency);
            tvReadyEstHighCurrency = (TextView)  itemView.findViewById(R.id.lot_list_top_info_rate_item_tv_est_high_currency);
            
            // 逐次
            rlWatchLiveLayout = (RelativeLayout) itemView.findViewById(R.id.lot_list_top_info_toolbar_rl_watch_live);
            rlWatchLiveButton   = (RelativeLayout) itemView.findViewById(R.id.lot_list_top_info_toolbar_rl_watch_live_button);
            tvWaiting = (TextView) itemView.findViewById(R.id.lot_list_top_info_toolbar_tv_waiting_txt);
            tvWatchLive = (TextView) itemView.findViewById(R.id.lot_list_top_info_toolbar_tv_watch_live_button_txt);
            tvWatchLiveLot = (TextView) itemView.findViewById(R.id.lot_list_top_info_toolbar_tv_watch_live_button_lot);
            llEstimateValue = (LinearLayout) itemView.findViewById(R.id.ll_lot_list_estimated_value);
        }
    }
    
    
    // ◆↓↓-------------------------------------------------
    // リスト項目用のHolder / メソッド群
    // ◇---
    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.lot_list_item, parent, false);
        // All lot rows share one layout and one holder type, which matches the constant 0 from
        // getBasicItemType.
        return new LotListItemHolder(itemView);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // position is used directly as an index into mItems, so the base class must pass item
        // positions that do not count the header.
        LotListItemHolder lotHolder = (LotListItemHolder) holder;
        LotObject lot = mItems.get(position);

        // The top separators appear only on the first row, giving the list a divider at its top
        // edge; every row gets a bottom separator.
        if(position == 0) {
            lotHolder.rlTopSeparator0.setVisibility( View.VISIBLE );
            lotHolder.rlTopSeparator1.setVisibility( View.VISIBLE );
        } else {
            lotHolder.rlTopSeparator0.setVisibility( View.GONE );
            lotHolder.rlTopSeparator1.setVisibility( View.GONE );
        }
        lotHolder.rlBottomSeparator.setVisibility(View.VISIBLE);

        // 表示処理
        mItemHelper.showLot(lotHolder, lot, position);
        // Banners are set per position by the helper after the lot content itself.
        mItemHelper.setBanners(lotHolder, position);
    }

    /**
     * Redraws only the lot content of an existing row holder, leaving separators and banners as
     * they were bound. The holder must be a LotListItemHolder bound to the same position.
     */
    public void invalidateLot(RecyclerView.ViewHolder holder, int position) {
        LotListItemHolder lotHolder = (LotListItemHolder) holder;
        LotObject lot = mItems.get(position);

        // 表示処理
        mItemHelper.showLot(lotHolder, lot, position);
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The payload variant ignores the payloads and calls the base class's two-argument
        // onBindViewHolder.
        super.onBindViewHolder(holder, position);
    }

    @Override

    public int getBasicItemCount() {
        // The row count follows the current size of the shared list.
        return mItems.size();
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // This pairs with useFooter returning false.
        return null;
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {}

   
    public void setToolbarButtonColor(int colorType) { }



    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public boolean useFooter() {
        return false;
    }


    /**
     * Highlights the tab matching mTabType, where types 0–3 map to tabs 1–4, with the bold colour
     * and its underline bar, and sets the others to normal. Type 4, which tab 5 sends, matches no
     * branch and leaves the tab styles as they were. The estimate row is then shown or hidden from
     * estimateStatus, whatever the type.
     */
    public void updateTab() {
        
        int tabType = getTabType();
        
        if( mHeaderHolder == null ) {
            return;
        }
        if(tabType == 0) {
            mHeaderHolder.tvTab1Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_bold) );
            mHeaderHolder.tvTab2Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab3Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab4Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab5Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.llTab1Bar.setVisibility( View.VISIBLE );
            mHeaderHolder.llTab2Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab3Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab4Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab5Bar.setVisibility( View.GONE );
        }
        else if(tabType == 1) {
            mHeaderHolder.tvTab1Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab2Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_bold) );
            mHeaderHolder.tvTab3Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab4Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab5Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.llTab1Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab2Bar.setVisibility( View.VISIBLE );
            mHeaderHolder.llTab3Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab4Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab5Bar.setVisibility( View.GONE );
        }
        else if(tabType == 2) {
            mHeaderHolder.tvTab1Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab2Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab3Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_bold) );
            mHeaderHolder.tvTab4Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab5Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.llTab1Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab2Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab3Bar.setVisibility( View.VISIBLE );
            mHeaderHolder.llTab4Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab5Bar.setVisibility( View.GONE );
        }
        else if(tabType == 3) {
            mHeaderHolder.tvTab1Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab2Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab3Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.tvTab4Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_bold) );
            mHeaderHolder.tvTab5Name.setTextColor( mContext.getResources().getColor(R.color.tab_color_normal) );
            mHeaderHolder.llTab1Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab2Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab3Bar.setVisibility( View.GONE );
            mHeaderHolder.llTab4Bar.setVisibility( View.VISIBLE );
            mHeaderHolder.llTab5Bar.setVisibility( View.GONE );
        }

        // This is the only place where the estimate value row's visibility is set, so it follows
        // the status given to the constructor.
        if(estimateStatus == LiveArtEstimateStatus.AVAILABLE) {
            mHeaderHolder.llEstimateValue.setVisibility(View.VISIBLE);
        } else {
            mHeaderHolder.llEstimateValue.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a tab tap into a message with what 0 and arg1 set to the tab index 0–4. It does not
     * change mTabType itself, so the receiver must call setTabType and then updateTab to move the
     * highlight. A view id matching no case still sends a fresh Message, whose defaults of what 0
     * and arg1 0 are the same as tab 1.
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // ▼↓↓ -----------------------------
            // 事後ダブルタップ防止
            // -----------------------------
            if (((IDoubleClick)mContext).isDoubleClick()) {
                return;
            }

            //----------------------
            // TAB のクリックイベント
            //----------------------
            Message msg = new Message();
            switch (v.getId()) {
                case R.id.lot_list_top_info_toolbar_ll_tab1:
                    msg.what = 0;
                    msg.arg1 = 0;
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab2:
                    msg.what = 0;
                    msg.arg1 = 1;
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab3:
                    msg.what = 0;
                    msg.arg1 = 2;
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab4:
                    msg.what = 0;
                    msg.arg1 = 3;   // TabHighlight
                    break;
                case R.id.lot_list_top_info_toolbar_ll_tab5:
                    msg.what = 0;
                    msg.arg1 = 4;
                    break;
                default:
                    break;
            }
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Only stores the type; call updateTab afterwards to redraw the highlight.
     */
    public void setTabType(int tabType) {
        mTabType = tabType;
    }

    public int getTabType() {
        return mTabType;
    }
}
