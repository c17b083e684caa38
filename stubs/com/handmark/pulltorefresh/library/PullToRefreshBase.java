// Stand-in for handmark PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library, a fork served
// by no Maven registry): a vertical layout around a scrolling view. Dragging past the top of that view (or
// past its end) by a threshold and letting go starts a refresh: the header (or footer) label shows the
// pull, release and refreshing texts, the refresh listener is called, and onRefreshComplete() ends it.
// The Mode says which ends may be pulled.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Picks the header when the finger moves down past the touch slop while the view is at its top, or
 * the footer when it moves up while the view is at its end, and shows that label's texts as the
 * pull grows. On release at or past the threshold it marks a refresh and calls whichever listener
 * was set last. Touches are refused while refreshing, until onRefreshComplete hides both labels.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** The stand-in draws no animated indicator, so there is no style to choose from. */
    public enum AnimationStyle {
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final Label header;
    private final Label footer;
    private final int touchSlop;
    private final float refreshThreshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float initialY;
    private Label pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * The library reads its own layout attributes from attrs, the mode among them, but this stub
     * only passes attrs on, so a mode set in XML is ignored and PULL_FROM_START stays.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release point is a fixed 64 dp of finger travel halved by FRICTION, so 128 dp of
        // drag, unlike the library, which measures against its header's size and moves the content
        // with the finger.
        refreshThreshold = 64 * context.getResources().getDisplayMetrics().density;
        header = new Label(context);
        footer = new Label(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableView.setId(View.NO_ID);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context);
        this.mode = mode;
    }

    /**
     * The style is dropped here, while the library uses it to choose its header's animation.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animationStyle) {
        this(context, mode);
    }

    /** Builds the scrolling view; attrs are this layout's own (null when built in code). */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected final FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public void setPullLabel(CharSequence label, Mode mode) {
        if (mode.permitsPullFromStart()) header.pullLabel = label;
        if (mode.permitsPullFromEnd()) footer.pullLabel = label;
    }

    public void setReleaseLabel(CharSequence label, Mode mode) {
        if (mode.permitsPullFromStart()) header.releaseLabel = label;
        if (mode.permitsPullFromEnd()) footer.releaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label, Mode mode) {
        if (mode.permitsPullFromStart()) header.refreshingLabel = label;
        if (mode.permitsPullFromEnd()) footer.refreshingLabel = label;
    }

    /** Takes the loading footer off, e.g. once the last page is in. */
    public void removeFooterLoading() {
        footer.setVisibility(GONE);
    }

    public void onRefreshComplete() {
        refreshing = false;
        pulling = null;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                detectPull(event);
                break;
            default:
                break;
        }
        return pulling != null;
    }

    /** Also gets the whole gesture when no child takes it, e.g. over an empty list. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) return false;
        float distance = Math.abs(event.getY() - initialY) / FRICTION;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                detectPull(event);
                if (pulling != null) {
                    pulling.show(distance >= refreshThreshold ? pulling.releaseLabel : pulling.pullLabel);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling != null && distance >= refreshThreshold) {
                    startRefresh();
                } else {
                    onRefreshComplete();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                break;
            default:
                break;
        }
        return true;
    }

    private void detectPull(MotionEvent event) {
        if (pulling != null) return;
        float dy = event.getY() - initialY;
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pulling = header;
        } else if (-dy > touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pulling = footer;
        }
    }

    private void startRefresh() {
        refreshing = true;
        pulling.show(pulling.refreshingLabel);
        boolean fromStart = pulling == header;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** The header or footer text: hidden until a pull starts at its end. */
    private static final class Label extends TextView {
        CharSequence pullLabel = "Pull to refresh";
        CharSequence releaseLabel = "Release to refresh";
        CharSequence refreshingLabel = "Loading...";

        Label(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setVisibility(GONE);
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(VISIBLE);
        }
    }
}
