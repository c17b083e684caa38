/*
 * Horizontal scroll view that reports scroll start, each scroll change and scroll end to one
 * optional ScrollViewListener. The touch handlers track whether a finger is down. The first scroll
 * change during a touch fires onScrollStart and schedules ScrollStateHandler, which checks every
 * 100 ms and fires onScrollEnd once 100 ms pass with no change, which also covers a fling after
 * release. A lastScrollUpdate of -1 marks the idle state.
 */
package com.galvavan.live.auction.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    private final static String TAG = "CustomHorizontalScrollView";
    private ScrollViewListener scrollViewListener = null;
    private long lastScrollUpdate = -1;
    private boolean isTouch = false;
    private boolean checkPending = false;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll changes with no finger down, such as programmatic ones, never start a sequence.
        if (lastScrollUpdate == -1 && isTouch) {
            if (scrollViewListener != null) {
                scrollViewListener.onScrollStart();
            }

            checkPending = true;
            postDelayed(new ScrollStateHandler(), 100);
        }
        lastScrollUpdate = System.currentTimeMillis();

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(ev.getAction()== MotionEvent.ACTION_DOWN){
            // Resets only when no check is pending, so touching a view that is still flinging
            // continues the current sequence instead of firing a second onScrollStart.
            if (!checkPending) {
                lastScrollUpdate = -1;
            }
            isTouch = true;
        } else if(ev.getAction()== MotionEvent.ACTION_CANCEL || ev.getAction()== MotionEvent.ACTION_UP){
            isTouch = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once the view intercepts, later events arrive here rather than in onInterceptTouchEvent,
        // so the release is caught here as well.
        if(ev.getAction()== MotionEvent.ACTION_CANCEL || ev.getAction()== MotionEvent.ACTION_UP){
            isTouch = false;
        }
        return super.onTouchEvent(ev);
    }

    // Reports the end of scrolling once no scroll change happened for 100 ms
    private class ScrollStateHandler implements Runnable {
        @Override
        public void run() {
            if(System.currentTimeMillis() - lastScrollUpdate > 100) {
                lastScrollUpdate = -1;
                checkPending = false;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollEnd();
                }
            } else {
                postDelayed(this, 100);
            }
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
        void onScrollStart();
        void onScrollEnd();
    }
}
