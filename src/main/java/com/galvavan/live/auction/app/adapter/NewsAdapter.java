/*
 * Binds a list of News objects into rows of R.layout.news_item for a RecyclerView, showing each
 * row as a small-image, big-image or text-only template, with an optional banner underneath and a
 * button that reveals the row's related auctions. Clicks become either ACTION_VIEW intents or
 * Message objects sent to the Handler given to the constructor, which the caller owns.
 * addExpandItem and removeExpandItem insert or drop an extra row directly after a chosen row, and
 * that extra row is drawn as a horizontal list through NewsExpandAdapter. They refresh the chosen
 * row's arrow icon through the "expand" and "collapse" payloads read by the three-argument
 * onBindViewHolder. The row list, a rotating banner index and a position-to-banner map are shared
 * by every bind.
 */
package com.galvavan.live.auction.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.iface.IDoubleClick;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.BannerObject;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.presentation.ui.global.span.CustomTypefaceSpan;
import com.galvavan.live.auction.app.util.LogMsg;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import junit.framework.Assert;

/**
 * Also acts as the click listener for every clickable part of a row; onClick tells them apart by
 * view id and reads what it needs from the view's tag.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ItemHolder> implements View.OnClickListener {

    private static final String TAG = "NewsAdapter";
    /**
     * Shared logger instance, used here only to trace payload binds.
     */
    private static final LogMsg mLogMsg = LogMsg.getInstance();

    private Context mContext;
    /**
     * Receives message codes 36, 39, 140, 141 and 142 from this adapter; the receiver decides what
     * each one does.
     */
    private Handler mAdapterHandler;
    /**
     * Held by reference and changed in place by addExpandItem and removeExpandItem, so positions
     * shift for every row after an insert or removal.
     */
    private ArrayList<News> mItems;

    /**
     * Index into mBanners of the banner most recently chosen; it is incremented before use, so the
     * first banner picked is index 1, not 0.
     */
    private int mIndexForBanners =0;
    private ArrayList<BannerObject> mBanners;
    private boolean mbPhone = true;
    /**
     * Maps a list position to the banner index shown there, so rebinding the same position keeps
     * the same banner instead of advancing the rotation.
     */
    private HashMap<Integer, Integer> mShowBannerMap = new HashMap<>();

    /**
     * Passed to each NewsExpandAdapter so messages from the nested auction list reach the outer
     * handler.
     */
    private Handler mExpandAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 36 is copied into a new Message because the incoming one is still in use while
            // it is being handled, and Android refuses to enqueue a Message that is in use.
            if(msg.what == 36) {
                int position = msg.arg1;
                Message message = new Message();
                message.what = 36;
                message.arg1 = position;
                mAdapterHandler.sendMessage(message);
            }else{
                // Any other code fails this assertion, which throws immediately.
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    public NewsAdapter(Handler handler, Context context, ArrayList<News> items){
        this.mContext = context;
        this.mItems = items;
        this.mAdapterHandler = handler;
        // Banner list is read once here; later changes in Config are not seen by this adapter.
        this.mBanners = Config.getInstance().getmNewsBannersDuplicatedAndShuffled();
        // Decides whether the phone or the tablet image URL of each banner is loaded.
        this.mbPhone = LiveAuctionArtApplication.getInstance().isThisPhone();
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller has to trigger a
     * refresh itself.
     */
    public void setItems(ArrayList<News> items){
        this.mItems = items;
    }

    @Override
    public NewsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
        ItemHolder itemHolder = new ItemHolder(itemView);
        return itemHolder;
    }

    @Override
    public long getItemId(int position) {
        News item = null;
        item = mItems.get(position);
        // RecyclerView uses this id only when stable ids are turned on.
        return Long.valueOf(item.getIdx());
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int pos) {
        News item = null;
        item = mItems.get(pos);
        // Cleared first because holders are recycled and may still show a banner from an earlier
        // row.
        holder.banner_layout.setVisibility(View.GONE);
        // An inserted row holds only the auction strip; it returns early, so it never gets a
        // banner, template or expand button of its own.
        if(item.isInsert()){
            holder.llSmallLayout.setVisibility(View.GONE);
            holder.llBigLayout.setVisibility(View.GONE);
            holder.rlExpandClickLayout.setVisibility(View.GONE);
            holder.rlExpandLayout.setVisibility(View.VISIBLE);

            // The sale list array is copied into an ArrayList because NewsExpandAdapter takes a
            // list.
            Auction[] auctionArr = item.getSaleList();
            ArrayList<Auction> auctionList = new ArrayList<>();
            for(int i = 0 ; i < auctionArr.length; i++){
                auctionList.add(auctionArr[i]);
            }
            // Clears the banner flag on the inserted row's object itself.
            item.setBanner(false);
            NewsExpandAdapter adapter = new NewsExpandAdapter(mExpandAdapterHandler, mContext, auctionList, item);
            // A new adapter and layout manager are created on every bind of an inserted row, so
            // scroll position in the strip is not kept across rebinds.
            holder.rlExpandAuctionListView.setHasFixedSize(true);

            LinearLayoutManager llManager = new LinearLayoutManager(mContext);
            llManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rlExpandAuctionListView.setAdapter(adapter);
            holder.rlExpandAuctionListView.setLayoutManager(llManager);
            return;
        }else{
            holder.llSmallLayout.setVisibility(View.GONE);
            holder.llBigLayout.setVisibility(View.GONE);
            holder.rlExpandClickLayout.setVisibility(View.GONE);
            holder.rlExpandLayout.setVisibility(View.GONE);
        }
        // The small layout always gets the tag and listener, even for big-image rows where it
        // stays hidden.
        holder.llSmallLayout.setTag(item);
        holder.llSmallLayout.setOnClickListener(this);

        String news_tpl = item.getNews_tpl();
        // Template codes: "S" small layout with a 90x110 dp thumbnail, "B" big layout with a
        // 330x216 dp image, "C" and "N" small layout with the thumbnail hidden. Any other code
        // leaves both layouts hidden, and only the banner and expand button can still appear.
        switch (news_tpl) {

            case "S": // small image
                holder.llSmallLayout.setVisibility(View.VISIBLE);
                holder.llBigLayout.setVisibility(View.GONE);
                holder.ivSmallThumb.setVisibility(View.VISIBLE);
                int width = Util.dp2px(mContext,90);
                int height = Util.dp2px(mContext,110);
                // The full image URL is the item's path prefix joined directly to the small image
                // name, with no separator added.
                String url = item.getImg_path()+item.getImg_s();

                setFromNameImage(holder.ivSmallThumb, width, height, url);

                // Title and summary share one TextView. For example, the title "A &amp; B"
                // converts to "A & B" of length 5, so the spans below start at index 5 and style
                // the line break and the summary, leaving the title with the view's own style.
                String title = convTxt(item.getNews_title()+"\n"+ item.getNews_sum());
                int titleLength = convTxt(item.getNews_title()).length();
                Spannable spannable = new SpannableString(title);

                // The font is loaded from assets on every bind.
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/NotoSans-Regular.ttf");
                spannable.setSpan(new CustomTypefaceSpan("", tf), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(Util.dp2px(mContext,13)), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#a7afb4")), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvSmallTitle.setText(spannable);

                // Day count from getNewsRegTime; -1 on a parse failure, so the suffix is skipped.
                // A count of 0 is also skipped, as is anything over 30.
                int newsRegTime = getNewsRegTime(item);
                if (newsRegTime >= 1 && newsRegTime <= 30){
                    // getNewsRegTime runs a second time here only to build the label; its value
                    // matches newsRegTime unless the day changes between the two calls.
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()) + " ("+getNewsRegTime(item)+"d)");
                }else{
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()));
                }

                // Uses equals on the flag, so a null from_imgYN throws here; anything other than
                // "N" is treated as an image.
                if(item.getFrom_imgYN().equals("N")) {   // text
                    holder.tvSmallName.setVisibility(View.VISIBLE);
                    holder.ivSmallNameImage.setVisibility(View.GONE);
                    holder.tvSmallName.setText(item.getFrom_name());
                } else {    // image
                    holder.tvSmallName.setVisibility(View.GONE);
                    holder.ivSmallNameImage.setVisibility(View.VISIBLE);
                    // Only the "S" template scales the source logo to 50x8 dp through
                    // setFromNameImage; the other templates load it unscaled.
                    setFromNameImage(holder.ivSmallNameImage, Util.dp2px(mContext,50), Util.dp2px(mContext,8), item.getFrom_imgL());
                }
                break;

            case "B": // big image
                holder.llSmallLayout.setVisibility(View.GONE);
                holder.llBigLayout.setVisibility(View.VISIBLE);

                width = Util.dp2px(mContext,330);
                height = Util.dp2px(mContext,216);

                url = item.getImg_path()+item.getImg_b();
                setFromNameImage(holder.ivBigThumb, width, height, url);

                title = convTxt(item.getNews_title()+"\n"+ item.getNews_sum());
                titleLength = convTxt(item.getNews_title()).length();
                spannable = new SpannableString(title);

                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/NotoSans-Regular.ttf");
                spannable.setSpan(new CustomTypefaceSpan("", tf), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(Util.dp2px(mContext,13)), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#a7afb4")), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvBigTitle.setText(spannable);

                newsRegTime = getNewsRegTime(item);
                if (newsRegTime >= 1 && newsRegTime <= 30){
                    holder.tvBigDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()) + " ("+getNewsRegTime(item)+"d)");
                }else{
                    holder.tvBigDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()));
                }

                if(item.getFrom_imgYN().equals("N")) {   // text
                    holder.tvBigName.setVisibility(View.VISIBLE);
                    holder.ivBigNameImage.setVisibility(View.GONE);
                    holder.tvBigName.setText(item.getFrom_name());
                } else {    // image
                    holder.tvBigName.setVisibility(View.GONE);
                    holder.ivBigNameImage.setVisibility(View.VISIBLE);

                    Picasso.with(mContext)
                            .load(item.getFrom_imgL())
                            .into(holder.ivBigNameImage);
                }
                // The big layout gets its tag and click listener only when the "B" template is
                // used.
                holder.llBigLayout.setTag(item);
                holder.llBigLayout.setOnClickListener(this);

                break;
            case "C": // small text
                holder.llSmallLayout.setVisibility(View.VISIBLE);
                holder.llBigLayout.setVisibility(View.GONE);
                holder.ivSmallThumb.setVisibility(View.GONE);

                title = convTxt(item.getNews_title()+"\n"+ item.getNews_sum());
                titleLength = convTxt(item.getNews_title()).length();
                spannable = new SpannableString(title);

                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/NotoSans-Regular.ttf");
                spannable.setSpan(new CustomTypefaceSpan("", tf), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(Util.dp2px(mContext,13)), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#a7afb4")), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvSmallTitle.setText(spannable);

                newsRegTime = getNewsRegTime(item);
                if (newsRegTime >= 1 && newsRegTime <= 30){
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()) + " ("+getNewsRegTime(item)+"d)");
                }else{
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()));
                }

                if(item.getFrom_imgYN().equals("N")) {   // text
                    holder.tvSmallName.setVisibility(View.VISIBLE);
                    holder.ivSmallNameImage.setVisibility(View.GONE);
                    holder.tvSmallName.setText(item.getFrom_name());

                }else{ // image
                    holder.tvSmallName.setVisibility(View.GONE);
                    holder.ivSmallNameImage.setVisibility(View.VISIBLE);

                    Picasso.with(mContext)
                            .load(item.getFrom_imgL())
                            .into(holder.ivSmallNameImage);
                }
                break;
            case "N": // normal
                holder.llSmallLayout.setVisibility(View.VISIBLE);
                holder.llBigLayout.setVisibility(View.GONE);
                holder.ivSmallThumb.setVisibility(View.GONE);

                title = convTxt(item.getNews_title()+"\n"+ item.getNews_sum());
                titleLength = convTxt(item.getNews_title()).length();
                spannable = new SpannableString(title);

                tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/NotoSans-Regular.ttf");
                spannable.setSpan(new CustomTypefaceSpan("", tf), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(Util.dp2px(mContext,13)), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#a7afb4")), titleLength, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvSmallTitle.setText(spannable);

                newsRegTime = getNewsRegTime(item);
                if (newsRegTime >= 1 && newsRegTime <= 30){
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()) + " ("+getNewsRegTime(item)+"d)");
                }else{
                    holder.tvSmallDate.setText(Util.formatDateTimeUSForNews(item.getNews_reg()));
                }

                if(item.getFrom_imgYN().equals("N")) {   // text
                    holder.tvSmallName.setVisibility(View.VISIBLE);
                    holder.ivSmallNameImage.setVisibility(View.GONE);
                    holder.tvSmallName.setText(item.getFrom_name());

                }else{ // image
                    holder.tvSmallName.setVisibility(View.GONE);
                    holder.ivSmallNameImage.setVisibility(View.VISIBLE);

                    Picasso.with(mContext)
                            .load(item.getFrom_imgL())
                            .into(holder.ivSmallNameImage);
                }
                break;
        }


        // Banners are drawn only for rows flagged as banner rows, and only when the banner list is
        // not empty.
        int bannerCnt = mBanners.size();

        // Rotation example with 3 banners: the first new banner position gets index 1, the next 2,
        // the next wraps to 0. A cached position reuses its index and also resets
        // mIndexForBanners, so the next new position continues from there.
        if(item.isBanner() && bannerCnt > 0){
            if (mShowBannerMap.get(pos) != null) {
                mIndexForBanners = mShowBannerMap.get(pos);

            } else {
                mIndexForBanners += 1;

                if(mIndexForBanners >= bannerCnt){
                    mIndexForBanners = 0;
                }

                mShowBannerMap.put(pos, mIndexForBanners);
            }
            BannerObject bannerObj = mBanners.get(mIndexForBanners);

            // Tablet devices load the separate pad image URL.
            String bannerUrl = mbPhone ? bannerObj.getBannerImageUrl() : bannerObj.getBannerImageUrlForPad();
            // The transformation below scales the banner to the full display width.
            Picasso.with(mContext)
                    .load(bannerUrl)
                    .transform(transformation)
                    .into(holder.iv_banner);
            // The banner object is stored as the tag so onClick can read its target and link.
            holder.banner_layout.setTag(bannerObj);
            holder.banner_layout.setOnClickListener(this);

            // analytics
            AnalyticsLog.getInstance().showBanner("news", bannerObj.getBannerTarget(), bannerObj.getIndex());

            holder.banner_layout.setVisibility(View.VISIBLE);

        }else{
            holder.banner_layout.setVisibility(View.GONE);

        }


        // The expand button is shown only when the row has at least one related auction, and it
        // displays how many.
        if(item.getSaleList() != null && item.getSaleList().length > 0) {
            holder.rlExpandClickLayout.setVisibility(View.VISIBLE);
            holder.tvExpandAucCount.setText(""+item.getSaleList().length);
            // The holder goes into the tag alongside the item so onClick can read the row's
            // current adapter position at click time rather than the position at bind time.
            Object[] obj = {item,holder};
            holder.rlExpandClickLayout.setTag(obj);
            holder.rlExpandClickLayout.setOnClickListener(this);
        } else {
            holder.rlExpandClickLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {

        // The context has to implement IDoubleClick, or this cast throws; a click it reports as a
        // double click is ignored.
        if (((IDoubleClick) mContext).isDoubleClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.news_item_ll_small_layout) {
            News n = (News) v.getTag();

            // Conn link "I" sends message 142 with the News under "extraNews". Any other value,
            // including null, opens the original URL in an external viewer.
            if ("I".equals(n.getConn_link())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraNews", n);

                Message msg = new Message();
                msg.what = 142;
                msg.setData(bundle);
                mAdapterHandler.sendMessage(msg);
            } else {
                // Uri.parse is given the raw URL; the code makes no check that a matching activity
                // exists.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(n.getOrg_url()));
                mContext.startActivity(i);
            }
        } else if (id == R.id.news_item_ll_big_layout) {
            News n2 = (News) v.getTag();
            if ("I".equals(n2.getConn_link())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraNews", n2);

                Message msg = new Message();
                msg.what = 142;
                msg.setData(bundle);
                mAdapterHandler.sendMessage(msg);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(n2.getOrg_url()));
                mContext.startActivity(i);
            }

        } else if (id == R.id.banner_layout) {
            BannerObject banner = (BannerObject) v.getTag();
            // Target "URL" opens the link only when it passes both URLUtil.isValidUrl and the
            // WEB_URL pattern; otherwise the click does nothing apart from the analytics call
            // below.
            if ("URL".equalsIgnoreCase(banner.getBannerTarget())) {
                if (URLUtil.isValidUrl(banner.getLinkUrl()) && Patterns.WEB_URL.matcher(banner.getLinkUrl()).matches()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getLinkUrl()));
                    mContext.startActivity(intent);
                }

            } else if ("POPUP".equalsIgnoreCase(banner.getBannerTarget())) {
                // Target "POPUP" sends message 39 with the banner under "banner".
                Message msg = new Message();
                Bundle bundle = new Bundle();
                msg.what = 39;
                bundle.putSerializable("banner", banner);
                msg.setData(bundle);
                mAdapterHandler.sendMessage(msg);
            }
            // A click is logged for every banner target, including ones that do nothing.
            AnalyticsLog.getInstance().goBanner("news", banner.getBannerTarget(), banner.getIndex());
        } else if (id == R.id.news_item_rl_expand_click_layout) {
            Object[] obj = (Object[]) v.getTag();
            News news = (News)obj[0];
            ItemHolder holder = (ItemHolder)obj[1];
            Message msg = new Message();
            // An already expanded row sends 141 to ask for a collapse; an unexpanded row sends 140
            // along with a clone of its News to ask for an expand. Both put the current adapter
            // position in arg1.
            if (news.isExpand()) {
                msg.what = 141;
                msg.arg1 = holder.getAdapterPosition();
                mAdapterHandler.sendMessage(msg);
            } else {
                // The clone, rather than the row's own object, is passed, so marking the extra row
                // as inserted does not touch the flags of the row that was clicked.
                News clonedNews = news.clone();
                Bundle bundle = new Bundle();
                bundle.putSerializable("extraNews", clonedNews);
                msg.what = 140;
                msg.arg1 = holder.getAdapterPosition();
                msg.setData(bundle);
                mAdapterHandler.sendMessage(msg);
            }
        } else {
            // Any view id not handled above fails the assertion and throws.
            Assert.assertFalse("this resourceId is not available", true);
        }

    }


    /**
     *
     * 뉴스아이템의 펼치기를 구현하기위해 만든함수
     *
     * @param payloads
     */
    @Override
    public void onBindViewHolder(ItemHolder holder, int position, List<Object> payloads) {
        mLogMsg.d(" [ payloads ] " + payloads.toString() + " [ postion ] " + position );
        if(payloads.toString().contains("expand")){
            holder.ivExpandDwon.setImageResource(R.drawable.setting_detail_gray_on);
        }else if(payloads.toString().contains("collapse")){
            holder.ivExpandDwon.setImageResource(R.drawable.setting_detail_gray_off);
        }else{
            super.onBindViewHolder(holder, position, payloads);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every entry, including inserted auction rows.
        int size = 0;
        size = mItems.size();
        return size;
    }

    /**
     * Looks up each row's views once per inflated row, so binds can reuse them; every section in
     * news_item has to carry these ids.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        LinearLayout llSmallLayout;
        ImageView ivSmallThumb;
        TextView tvSmallTitle;
        RelativeLayout rlSmallDateLayout;
        TextView tvSmallDate;
        TextView tvSmallName;
        ImageView ivSmallNameImage;

        LinearLayout llBigLayout;
        ImageView ivBigThumb;
        TextView tvBigTitle;
        RelativeLayout rlBigDateLayout;
        TextView tvBigDate;
        TextView tvBigName;
        ImageView ivBigNameImage;

        RelativeLayout rlExpandClickLayout;
        TextView tvExpandClickText;
        TextView tvExpandAucCount;
        ImageView ivExpandDwon;

        RelativeLayout rlExpandLayout;
        RecyclerView rlExpandAuctionListView;


        RelativeLayout banner_layout;
        ImageView iv_banner;

        public ItemHolder(View itemView) {
            super(itemView);

            llSmallLayout = (LinearLayout)itemView.findViewById(R.id.news_item_ll_small_layout);
            ivSmallThumb = (ImageView)itemView.findViewById(R.id.news_item_iv_small_thumb);
            tvSmallTitle = (TextView)itemView.findViewById(R.id.news_item_tv_small_title);
            rlSmallDateLayout = (RelativeLayout)itemView.findViewById(R.id.news_item_rl_small_date);
            tvSmallDate = (TextView)itemView.findViewById(R.id.news_item_tv_small_date);
            tvSmallName = (TextView)itemView.findViewById(R.id.news_item_tv_small_from_name);
            ivSmallNameImage = (ImageView)itemView.findViewById(R.id.news_item_iv_small_from_name_img);

            llBigLayout = (LinearLayout)itemView.findViewById(R.id.news_item_ll_big_layout);
            ivBigThumb = (ImageView)itemView.findViewById(R.id.news_item_iv_big_thumb);
            tvBigTitle = (TextView)itemView.findViewById(R.id.news_item_tv_big_title);
            rlBigDateLayout = (RelativeLayout)itemView.findViewById(R.id.news_item_ll_big_date);
            tvBigDate = (TextView)itemView.findViewById(R.id.news_item_tv_big_date);
            tvBigName = (TextView)itemView.findViewById(R.id.news_item_tv_big_from_name);
            ivBigNameImage = (ImageView)itemView.findViewById(R.id.news_item_iv_big_from_name_img);

            rlExpandClickLayout = (RelativeLayout)itemView.findViewById(R.id.news_item_rl_expand_click_layout);
            tvExpandClickText = (TextView)itemView.findViewById(R.id.news_item_tv_expand_text);
            tvExpandAucCount = (TextView)itemView.findViewById(R.id.news_item_tv_expand_related_auction_count);
            ivExpandDwon = (ImageView)itemView.findViewById(R.id.news_item_iv_expand_down);

            rlExpandLayout = (RelativeLayout)itemView.findViewById(R.id.news_item_rl_expand_layout);
            rlExpandAuctionListView = (RecyclerView)itemView.findViewById(R.id.news_item_rv_auction_list);

            banner_layout = (RelativeLayout)itemView.findViewById(R.id.banner_layout);
            iv_banner = (ImageView)itemView.findViewById(R.id.iv_banner);


        }
    }


    /**
     * Scales a banner bitmap to the display's pixel width while keeping its shape. For example, a
     * 720x240 source on a 1080-pixel-wide display gives a ratio of 0.333 and a height of 360.
     */
    Transformation transformation = new Transformation() {

        @Override
        public Bitmap transform(Bitmap source) {
            // The default display is read on every transform, so the width follows the current
            // orientation.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            @SuppressWarnings("deprecation")
            final int desiredWidth = display.getWidth();

            // Bitmap 원본의 가로 세로 비율을 구한다 (y/x)
            double ratio = (double) source.getHeight() / source.getWidth();

            // desiredWidth에 위에서 구한 비율을 곱해 최종 세로 길이를 정한다.
            int desiredHeight = (int) (desiredWidth * ratio);

            // 최종 가로 길이와 세로 길이로 Scale 된 비율로 출력된 썸네일을 반환한다.
            Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);

            // Picasso expects the source bitmap to be recycled when a new one is returned; when
            // createScaledBitmap returns the same bitmap, that bitmap must not be recycled.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso uses this key for its cache, and it is a fixed string.
            return "transformation" + " desiredWidth";
        }
    };

    /**
     * Precondition: index is in range and names a normal row. Example with 5 rows and index 2: the
     * new row goes in at 3, the size becomes 6, row 2 gets the arrow-only "expand" payload, and
     * rows 3 and 4 get full rebinds.
     */
    public void addExpandItem(News news , int index){
        News selected = mItems.get(index);
        selected.setInsert(false);
        selected.setExpand(true);
        // The inserted row is flagged so the full bind draws it as an auction strip.
        news.setInsert(true);
        news.setExpand(false);

        mItems.add(index+1, news);
        // The insert notification comes after the list change, as RecyclerView needs, so its
        // counts agree with getItemCount.
        notifyItemChanged(index,"expand");
        notifyItemInserted(index+1);
        // These range checks keep the extra rebinds from going past the end when the expanded row
        // is near the bottom.
        if((index+1) < mItems.size())notifyItemChanged(index+1);
        if((index+2) < mItems.size())notifyItemChanged(index+2);
    }

    /**
     * Drops whatever sits at index+1 without checking that it is an inserted row, so the caller
     * must pass the position of a row that is currently expanded.
     */
    public void removeExpandItem(int index){
        News selected = mItems.get(index);
        selected.setInsert(false);
        selected.setExpand(false);

        // The row is removed before the notifications so RecyclerView sees the new size.
        mItems.remove(index+1);
        notifyItemChanged(index,"collapse");
        notifyItemRemoved(index+1);
        if((index+1) < mItems.size())notifyItemChanged(index+1);
        if((index+2) < mItems.size())notifyItemChanged(index+2);
    }

    /**
     * Returns whole days since the registration date by truncating division: 2.6 days elapsed
     * gives 2. Only the date part is parsed, so the count runs from midnight in the device's time
     * zone.
     */
    private int getNewsRegTime(News n){

        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        Date beginDate = null;
        Date endDate = new Date();

        int newsRegTime = -1;

        try {
            // A string that does not start with the yyyy-MM-dd pattern throws ParseException, and
            // the method then returns -1.
            beginDate = sdFormat.parse(n.getNews_reg());

            long diff = endDate.getTime() - beginDate.getTime();
            // The product 24*60*60*1000 fits in an int, and the division is done on the long
            // difference.
            newsRegTime = (int)(diff / (24 * 60 * 60 * 1000));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newsRegTime;
    }



    /**
     * Creates a new resize transformation for each call, with the target size in pixels, and loads
     * the URL into the view through Picasso.
     */
    public void setFromNameImage(ImageView iv, int width, int height, String url){
        PicassoTransformationsForNews pt = new PicassoTransformationsForNews();
        pt.setTargetSize(width,height);
        Picasso.with(mContext)
                .load(url)
                .transform(pt.resizeCustomTransformation)
                .into(iv);
    }

    /**
     * Removes <br/> and <br> without inserting a line break, and decodes a few entities. &amp; is
     * decoded after &lt; and &gt;, so "&amp;lt;" ends as "&lt;", not "<".
     */
    public String convTxt(String string){
        String txt = "";
        // replaceAll treats its first argument as a regular expression; every pattern here is
        // literal text except for the trailing "?" below.
        txt = string.replaceAll("<br/>","");
        txt = txt.replaceAll("<br>","");
        txt = txt.replaceAll("&lt;", "<");
        txt = txt.replaceAll("&gt;", ">");
        txt = txt.replaceAll("&amp;", "&");
        // The "?" makes the semicolon optional, so "&#x27;" and "&#x27" both become an apostrophe;
        // the quot and apos patterns below work the same way.
        txt = txt.replaceAll("&#x27;?", "'");
        txt = txt.replaceAll("&#x60", "`");
        txt = txt.replaceAll("&nbsp", " ");
        txt = txt.replaceAll("&quot;?", "\"");
        txt = txt.replaceAll("&apos;?", "'");

        return txt;
    }
}
