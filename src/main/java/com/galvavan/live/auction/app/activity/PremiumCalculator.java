/*
 * Shows a premium calculator web page for one lot inside a WebView on a screen that slides up.
 * onCreate reads the indexes from the intent and wires the close button and progress overlay.
 * showPremiumCalculator then builds the page address from the lot index and the mobile user index,
 * configures the WebView and loads it. Its WebViewClient hides the progress overlay once the page
 * finishes. A load error, an HTTP error or a 30-second timeout instead shows an error dialog, and
 * its handler, mHandlerError, closes the screen. The activity registers with MainActivity on
 * create and unregisters in finish; Back walks web history first.
 */
package com.galvavan.live.auction.app.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.galvavan.live.auction.app.LiveAuctionArtApplication;
import com.galvavan.live.auction.app.R;
import com.galvavan.live.auction.app.extension.ExtensionsKt;
import com.galvavan.live.auction.app.util.DialogSet;
import com.galvavan.live.auction.app.util.LogMsg;

import junit.framework.Assert;

public class PremiumCalculator extends BaseActivity {

    private int mAuctionIndex = -1;
    private int mLotIndex = -1;

    private WebView mWebView = null;

    private RelativeLayout rlProgressDial = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so the screen slides up while the one below
        // holds still.
        overridePendingTransition(R.animator.slide_down_to_up, R.animator.slide_hold);
        super.onCreate(savedInstanceState);
        // Any IllegalStateException from the orientation request is swallowed so the screen still
        // opens in its current orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ise) {
        }

        setContentView(R.layout.layout_premium_calculator);

        ExtensionsKt.setTranslucentStatusBar(this);
        // Registration with MainActivity is undone in finish(), so the two calls must stay paired.
        MainActivity.addExtraActivity(this);

        Intent intent = getIntent();
        mAuctionIndex = intent.getIntExtra("auctionIndex", -1);
        mLotIndex = intent.getIntExtra("lotIndex", -1);

        rlProgressDial = (RelativeLayout) findViewById(R.id.rl_progress_dial);
        // A click listener makes the overlay consume taps instead of passing them to the WebView
        // beneath; onClick ignores its id.
        rlProgressDial.setOnClickListener(this);

        mWebView = (WebView) findViewById(R.id.wv_premium_calculator);

        // 닫기 버튼 클릭
        RelativeLayout rlClose = (RelativeLayout) findViewById(R.id.rl_close);

        showPremiumCalculator();

        rlClose.setOnClickListener(this);

        super.onCreateAfterApiCall();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's own history first and closes the screen only when no
        // history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // isDoubleClick drops rapid repeat taps before any handling.
        if (isDoubleClick()) {
            return;
        }
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.rl_close) {
            finish();
        } else if (id != R.id.rl_progress_dial) {
            Assert.assertFalse("this resourceId is not available", true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered here are handed to MainActivity to process.
        MainActivity.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!mbCreated) {
            return;
        }
    }

    @Override
    public void finish() {
        // Unregisters before super.finish; the transition is set after it so the screen slides
        // down on close.
        MainActivity.removeExtraActivity(this);
        super.finish();
        overridePendingTransition(R.animator.slide_hold, R.animator.slide_up_to_down);
    }

    /**
     * Passed to the error dialog; a message with what 0 closes the calculator.
     */
    private Handler mHandlerError = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                finish();
            }
            return false;
        }
    });

    private void showPremiumCalculator() {
        // For example, lot 42 and user index "7" give a path ending in /calc?lotIdx=42&mIdx=7.
        String url = "https://app.gallery-bids.example/" + "/calc?lotIdx=" + mLotIndex;
        String params = "&mIdx=";

        params += LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString();

        url += params;

        final LogMsg msg = LogMsg.getInstance();
        msg.e("PremiumCalculator: " + url);

        // JavaScript is on, zoom is off, and a wide viewport with overview mode and initial scale
        // 1 fits the page to the screen; no cache means each open fetches the page afresh.
        mWebView.getSettings().setJavaScriptEnabled(true); //Enable java script
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setInitialScale(1);

        // Both branches return false, so the WebView still handles every touch; only parent
        // interception is toggled, blocked for multi-finger gestures and allowed for one finger.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //multi touch disable
                if (event.getPointerCount() > 1) {
                    //Disable touch on touch multitouch event.
                    ((WebView) v).requestDisallowInterceptTouchEvent(true);
                    return false;
                } else {
                    // Enable touch on 1 touch
                    ((WebView) v).requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            // 1000 * 30 ms is the 30-second limit for a page to finish loading.
            private static final int TIME_OUT_IN_MILLISECOND = 1000 * 30;
            private static final String ERROR_MSG = "The page could not be loaded";

            // Starts true and only onPageFinished clears it; each delayed check reads it to decide
            // whether the load timed out.
            boolean timeout = true;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new check is posted on the current looper at every page start, and it shows
                // the error 30 seconds later if no finish has cleared the flag.
                new Handler(Looper.myLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (timeout) {
                                    msg.e("timeOut");
                                    showError();
                                }
                            }
                        }, TIME_OUT_IN_MILLISECOND);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clearing the flag disarms pending timeout checks before the overlay is hidden.
                timeout = false;
                rlProgressDial.setVisibility(RelativeLayout.GONE);
                mWebView.requestLayout();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError
                    error) {
                super.onReceivedError(view, request, error);
                msg.e(error.toString());
                showError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                msg.e(errorResponse.toString());
                showError();
            }

            // Hides the WebView behind the error dialog, leaving that dialog's handler to close
            // the screen.
            private void showError() {
                DialogSet.getInstance().showError(PremiumCalculator.this, ERROR_MSG,
                        PremiumCalculator.this.mHandlerError);
                mWebView.setVisibility(View.INVISIBLE);
            }

            /*
            * web에 있는 http, https 링크는 외부 앱(브라우저)으로 연다
            */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Taps on http or https links open an external ACTION_VIEW activity, and true
                // keeps them out of this WebView; other schemes return false and load in place.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
        mWebView.loadUrl(url);
    }

    private class WebViewClientClass extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {    //Synchronise the body height to webview height
            // Runs a script that passes document.body.scrollHeight to AndroidFunction.resize,
            // which the page must have in scope.
            view.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)");
        }
    }
}
