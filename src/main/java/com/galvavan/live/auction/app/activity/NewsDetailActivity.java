/*
 * Shows one news article, chosen by the "newsIndex" intent extra, inside an ActivityTracer host.
 * After the base class calls startAfterAnimation, getNewsDetail asks the REST manager for the
 * article. mApiHandlerGetNewsDetail either stores the News and calls onCreateAfterApiCall, which
 * fills the header image, text, HTML body and related-auction strip, or it opens the retry or
 * blacklist dialog. A ProgressDial is driven by two flag bits, one held from creation until the
 * view is built and one held while the detail request is outstanding. The image transformation and
 * the auction adapter call back through Handler messages.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.OnScaleChangedListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.adapter.NewsExpandAdapter;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.extension.InsetsKt;
import com.galvavan.live.auction.app.models.AnalyticsLog;
import com.galvavan.live.auction.app.models.Auction;
import com.galvavan.live.auction.app.models.News;
import com.galvavan.live.auction.app.util.Config;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.PicassoTransformationsForNews;
import com.galvavan.live.auction.app.util.ProgressDial;
import com.galvavan.live.auction.app.util.Util;
import com.galvavan.live.auction.app.view.ActivityTracer;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import junit.framework.Assert;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Flag bits for mProgressDial. BIT_NEWS_DETAIL spans one detail request; BIT_CREATED spans
     * from onCreate until onCreateAfterApiCall runs. Being distinct powers of two, they can be set
     * together.
     */
    private static final int BIT_NEWS_DETAIL = 1;
    private static final int BIT_CREATED = 2;

    /**
     * Set only from a successful (what == 0) detail reply and read by onCreateAfterApiCall.
     */
    private News mNews;
    /**
     * Index sent to getNewsDetail; it is -1 when the intent has no "newsIndex" extra.
     */
    private int mNewsIndex;
    /**
     * Zoomable header image; its tag holds "zoom" or "noZoom" to record which state the zoom
     * button last set.
     */
    private PhotoView ivThumb;
    private ImageView ivThumbZoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_news_detail);
        ExtensionsKt.setTranslucentStatusBar(this);
        InsetsKt.addSystemTopPadding(findViewById(R.id.rl_news_detail), findViewById(R.id.rl_news_detail));

        AnalyticsLog.getInstance().newsDetailView();
        mActivityTracer = (ActivityTracer) getParent();

        rlNotice = (RelativeLayout) findViewById(R.id.news_detail_notice_layout);
        RelativeLayout mRlDial = (RelativeLayout) findViewById(R.id.news_detail_progress_dial);
        mRlDial.setOnClickListener(this);
        mRlDial.setVisibility(View.GONE);
        // The overlay starts hidden and absorbs its own clicks (see onClick). BIT_CREATED is
        // raised at once, and the periodic check is started with argument 0.
        mProgressDial = new ProgressDial(mRlDial, 1000, 200);
        mProgressDial.addFlag(BIT_CREATED);
        mProgressDial.periodicTaskToCheckProgressDial(0);

        mNewsIndex = getIntent().getIntExtra("newsIndex", -1);
    }

    @Override
    public void startAfterAnimation() {
        super.startAfterAnimation();
        // Resets the retry budget each time the screen starts, so every visit gets the full four
        // retries.
        retryInternetCheckCount = 0;
        getNewsDetail();
    }

    /**
     * Raises BIT_NEWS_DETAIL before the request. The reply handler drops it first, whatever the
     * outcome.
     */
    private void getNewsDetail() {
        mProgressDial.addFlag(BIT_NEWS_DETAIL);
        mProgressDial.periodicTaskToCheckProgressDial();

        mRestManager.getNewsDetail(mApiHandlerGetNewsDetail, mNewsIndex);
    }

    /**
     * Reply codes: 0 carries the News as a serializable "news" extra, 1 and 2 lead to the retry
     * dialog, 3 leads to the blacklist dialog, and any other code fails a junit assertion.
     */
    private Handler mApiHandlerGetNewsDetail = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mProgressDial.removeFlag(BIT_NEWS_DETAIL);
            if (msg.what == 0) {
                News mNews = (News) msg.getData().getSerializable("news");
                // The local variable shadows the field, so the outer field is assigned explicitly
                // before the UI build reads it.
                NewsDetailActivity.this.mNews = mNews;
                onCreateAfterApiCall();
            } else if (msg.what == 2 || msg.what == 1) {
                showRetryDialog();
            } else if (msg.what == 3) {
                showBlackListDialog(mActivityTracer);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    private void showRetryDialog() {
        DialogSet.getInstance().showCheckYourInternet(mDialogHandlerToRetry, mActivityTracer);
    }

    private Handler mDialogHandlerToRetry = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1, the retry choice, is handled. The count starts at 0, so retries run
            // at counts 0 through 3. If the fourth retry also fails, the count is 4, which exceeds
            // 3, so the quit dialog appears instead.
            if (msg.what == 1) {
                if (retryInternetCheckCount > 3) {
                    DialogSet.getInstance().showQuitDialogBecauseNotOnline(mActivityTracer);
                } else {
                    retryInternetCheckCount++;
                    mRestManager.getNewsDetail(mApiHandlerGetNewsDetail, mNewsIndex);
                }
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        if(isDoubleClick()) return;
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.news_detail_progress_dial) {
            // clicks on the progress overlay are swallowed
        } else if (id == R.id.news_detail_iv_title_back) {
            backPressed();
        } else {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    public void onCreateAfterApiCall() {
        // Dropping BIT_CREATED marks the first build as done; the flag was set in onCreate.
        mProgressDial.removeFlag(BIT_CREATED);
        News mNews = this.mNews;
        ivThumb = (PhotoView) findViewById(R.id.news_detail_iv_thumb);
        ivThumbZoom = (ImageView) findViewById(R.id.news_detail_iv_zoom);
        ImageView ivTitleBack = (ImageView) findViewById(R.id.news_detail_iv_title_back);
        ImageView ivTitleFromImage = (ImageView) findViewById(R.id.news_detail_iv_title_from_name);
        ivTitleBack.setOnClickListener(this);
        Picasso.with(this).load(mNews.getFrom_imgD()).into(ivTitleFromImage);

        // Starts in the unzoomed state; only the zoom button flips this tag.
        ivThumb.setTag("noZoom");
        // Any template other than "N" gets a header image; "N" collapses the image area in the
        // else branch instead.
        if (!"N".equals(mNews.getNews_tpl())) {
            PicassoTransformationsForNews mPicassoTransformationsForListForNews = new PicassoTransformationsForNews();
            PicassoTransformationsForNews.setActivity(this);
            // The transformation reports the cropped image height back through mLotImageHandler,
            // which resizes the thumb container to fit.
            mPicassoTransformationsForListForNews.setHandler(mLotImageHandler);
            Picasso.with(this).load(mNews.getImg_b()).transform(mPicassoTransformationsForListForNews.resizeThumbTransformation).into(ivThumb);
            ivThumb.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent motionEvent) {
                    // Double tap toggles between minimum and maximum scale: anything above minimum
                    // snaps back down, otherwise it zooms fully in.
                    if (ivThumb.getScale() > ivThumb.getMinimumScale()) {
                        ivThumb.setScale(ivThumb.getMinimumScale());
                    } else {
                        ivThumb.setScale(ivThumb.getMaximumScale());
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                    return false;
                }
            });
            ivThumb.setOnScaleChangeListener(new OnScaleChangedListener() {
                @Override
                public void onScaleChange(float v, float v1, float v2) {
                }
            });
            // The zoom button performs the same toggle as double tap and also swaps its icon and
            // the tag; image_scale_off is shown while zoomed in.
            ivThumbZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ivThumb.getScale() > ivThumb.getMinimumScale()) {
                        ivThumbZoom.setImageResource(R.drawable.image_scale);
                        ivThumb.setTag("noZoom");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivThumb.setScale(ivThumb.getMinimumScale());
                            }
                        });
                    } else {
                        ivThumbZoom.setImageResource(R.drawable.image_scale_off);
                        ivThumb.setTag("zoom");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivThumb.setScale(ivThumb.getMaximumScale());
                            }
                        });
                    }
                }
            });
        } else {
            // Without an image, the thumb container takes the category strip's current height and
            // the zoom button is hidden.
            RelativeLayout rlNewsThumb = (RelativeLayout) findViewById(R.id.news_detail_rl_thumb);
            LinearLayout.LayoutParams rlLayoutParams = (LinearLayout.LayoutParams) rlNewsThumb.getLayoutParams();
            rlLayoutParams.height = findViewById(R.id.news_detail_rl_thumb_cat).getHeight();
            rlNewsThumb.setLayoutParams(rlLayoutParams);
            findViewById(R.id.news_detail_iv_zoom).setVisibility(View.GONE);
        }

        TextView tvThumbCat = (TextView) findViewById(R.id.news_detail_tv_thumb_cat);
        TextView tvTitle = (TextView) findViewById(R.id.news_detail_tv_title);
        TextView tvDate = (TextView) findViewById(R.id.news_detail_tv_date);
        TextView tvWriter = (TextView) findViewById(R.id.news_detail_tv_writer);
        WebView newsDir = (WebView) findViewById(R.id.news_detail_wv_body);

        tvThumbCat.setText(mNews.getNews_catNm().toUpperCase());
        tvTitle.setText(mNews.getNews_title());
        // Age is shown only from 1 to 30 whole days. For example, 50 elapsed hours give 2 and a "
        // (2d)" suffix. Same-day news (0), older news, or an unparsable date (-1) shows only the
        // formatted date.
        int newsRegTime = getNewsRegTime(mNews);
        if(newsRegTime >= 1 && newsRegTime <= 30) {
            tvDate.setText(Util.formatDateTimeUSForNewsDetail(mNews.getNews_reg()) + " (" + getNewsRegTime(mNews) + "d)");
        } else {
            tvDate.setText(Util.formatDateTimeUSForNewsDetail(mNews.getNews_reg()));
        }

        tvWriter.setText("by " + mNews.getConn_writer());
        // JavaScript, pinch zoom without on-screen controls, a wide viewport and no caching are
        // set before any content loads; an initial scale of 50 means 50 percent.
        newsDir.getSettings().setJavaScriptEnabled(true);
        newsDir.getSettings().setDefaultTextEncodingName("utf-8");
        newsDir.getSettings().setSupportZoom(true);
        newsDir.getSettings().setBuiltInZoomControls(true);
        newsDir.getSettings().setDisplayZoomControls(false);
        newsDir.getSettings().setUseWideViewPort(true);
        newsDir.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        newsDir.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        newsDir.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        newsDir.setInitialScale(50);

        // With two or more pointers the parent is told not to intercept, so a pinch zoom reaches
        // the WebView; a single finger lets the parent scroll. Returning false leaves the event to
        // the WebView's own handling.
        newsDir.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getPointerCount() > 1) {
                    //Multi touch detected
                    ((WebView) v).requestDisallowInterceptTouchEvent(true);
                } else {
                    ((WebView) v).requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
        // Strips existing <br> tags, unescapes the listed entities and turns newlines into <br>.
        // For example, "&lt;b&gt;Hi\r\n" becomes "<b>Hi<br>": the \r is removed and the \n
        // replaced. Newlines are converted after old breaks are removed, so the new <br> tags
        // survive.
        String webContent = mNews.getNews_dir()
                .replaceAll("<br/>", "")
                .replaceAll("<br>", "")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&#x27;?", "'")
                .replaceAll("&#x60", "`")
                .replaceAll("&nbsp", " ")
                .replaceAll("\\t", "")
                .replaceAll("&quot;?", "\"")
                .replaceAll("&apos;?", "'")
                .replaceAll("\\r", "")
                .replaceAll("\\n", "<br>")
                ;
        // Base64 with NO_WRAP hands the UTF-8 bytes to loadData intact, so characters such as # or
        // % in the HTML are not read as URL syntax.
        String encodedContent = Base64.encodeToString(webContent.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        newsDir.loadData(encodedContent, "text/html; charset=utf-8", "base64");
        newsDir.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Requests layout again once the page has loaded, so the surrounding views measure
                // the WebView with its content.
                newsDir.requestLayout();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links open in an external viewer via ACTION_VIEW and are consumed; other
                // schemes and null return false, so the WebView handles them itself.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });

        RelativeLayout rlNewsExpand = (RelativeLayout) findViewById(R.id.news_detail_rl_expand);
        // The related-auction strip shows only when the sale list is non-null and non-empty; its
        // length goes into the count text view.
        if (mNews.getSaleList() != null && mNews.getSaleList().length > 0) {
            rlNewsExpand.setVisibility(View.VISIBLE);
            TextView mTvRelatedAuctionCount = (TextView) findViewById(R.id.news_detail_tv_expand_text);
            TextView mTvRelatedAuctionTitle = (TextView) findViewById(R.id.news_detail_tv_expand_related_auction_count);
            mTvRelatedAuctionTitle.setText(String.valueOf(mNews.getSaleList().length));

            Auction[] auctions = mNews.getSaleList();
            ArrayList<Auction> list = new ArrayList<>();
            // The array is copied into an ArrayList for the adapter, keeping the original order.
            for (int i = 0 ; i < auctions.length ; i++) {
                list.add(auctions[i]);
            }

            RecyclerView mRvAuctionList = (RecyclerView) findViewById(R.id.news_detail_rv_auction_list);
            // The adapter receives mExpandAdapterHandler, which handles message 36 with the
            // auction position in arg1.
            NewsExpandAdapter mAdapter = new NewsExpandAdapter(mExpandAdapterHandler, this, list, mNews);
            mRvAuctionList.setHasFixedSize(true);

            LinearLayoutManager llManager = new LinearLayoutManager(this);
            llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvAuctionList.setAdapter(mAdapter);
            mRvAuctionList.setLayoutManager(llManager);

            // A second refresh is posted half a second later on the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            }, 500);

        } else {
            rlNewsExpand.setVisibility(View.GONE);
        }

        RelativeLayout rlView = (RelativeLayout) findViewById(R.id.news_detail_rl_view);
        rlView.setVisibility(View.VISIBLE);

        super.onCreateAfterApiCall();
    }

    /**
     * Parses news_reg as a yyyy-MM-dd date at midnight in the default time zone. The elapsed
     * milliseconds are divided by 86,400,000, truncating toward zero. A parse failure prints the
     * stack trace and yields -1; a future date gives zero or a negative number.
     */
    private int getNewsRegTime(News news) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        int result = -1;
        try {
            Date d = dateFormat.parse(news.getNews_reg());
            Date currentTime = new Date();

            long diff = currentTime.getTime() - d.getTime();

            result = (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        if (Config.getInstance().mCheckBackPressed.isDoubleClick())  return;
        backPressed();
    }

    /**
     * Does nothing while offline; otherwise the host ActivityTracer opens the lot list for the
     * auction at that position.
     */
    public void showLotList(int position) {
        if(isNotOnline()) return;
        mActivityTracer.showLotList(position);
    }

    /**
     * Message 1409 carries the cropped thumb height in arg2, which becomes the container's layout
     * height; other codes are ignored.
     */
    private Handler mLotImageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1409) {
                int cropImageHeight = msg.arg2;

                RelativeLayout rlNewsThumb = (RelativeLayout) findViewById(R.id.news_detail_rl_thumb);
                LinearLayout.LayoutParams rlLayoutParams = (LinearLayout.LayoutParams) rlNewsThumb.getLayoutParams();
                rlLayoutParams.height = cropImageHeight;
                rlNewsThumb.setLayoutParams(rlLayoutParams);
            }
            return false;
        }
    });

    /**
     * Only message 36 is expected; its arg1 is the position passed to showLotList, and any other
     * code fails a junit assertion.
     */
    private Handler mExpandAdapterHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 36) {
                int auctionPosition = msg.arg1;
                showLotList(auctionPosition);
            } else {
                Assert.assertFalse("this type is not available", true);
            }
            return false;
        }
    });

}
