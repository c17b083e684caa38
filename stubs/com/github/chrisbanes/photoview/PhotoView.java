// Stand-in for PhotoView 2's PhotoView (com.github.chrisbanes.photoview, served by no Maven registry): an
// ImageView that fits its picture in the centre and zooms it between a minimum and a maximum scale, by
// pinching or by setScale, drags the zoomed picture, and hands double taps to the app's listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps one scale between 1 and 3, applied about the latest focus point on top of a centred fit,
 * plus an offset from one-finger drags while zoomed in; pinches, setScale, a new picture and a
 * size change all rebuild the image matrix from these fields.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MINIMUM_SCALE = 1.0f;
    private static final float MAXIMUM_SCALE = 3.0f;

    private final Matrix matrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private GestureDetector.OnDoubleTapListener onDoubleTapListener;
    private OnScaleChangedListener onScaleChangedListener;
    private float scale = MINIMUM_SCALE;
    private float focusX;
    private float focusY;
    private float panX;
    private float panY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MINIMUM_SCALE) return false;
                // The drag offset has no bound here, so a zoomed picture can be pushed past its
                // edges, unlike PhotoView, which stops it there.
                panX -= distanceX;
                panY -= distanceY;
                applyMatrix();
                return true;
            }
        });
        // Double taps only reach the app's listener, and with none set nothing happens, unlike
        // PhotoView, whose default listener zooms on a double tap.
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onDoubleTapListener != null && onDoubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return onDoubleTapListener != null && onDoubleTapListener.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return onDoubleTapListener != null && onDoubleTapListener.onDoubleTapEvent(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                changeScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    /** Zooms about the centre of the view. */
    public void setScale(float scale) {
        changeScale(scale, getWidth() / 2f, getHeight() / 2f);
    }

    private void changeScale(float newScale, float x, float y) {
        newScale = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, newScale));
        float factor = newScale / scale;
        if (factor == 1f) return;
        scale = newScale;
        focusX = x;
        focusY = y;
        if (scale <= MINIMUM_SCALE) {
            panX = 0;
            panY = 0;
        }
        applyMatrix();
        if (onScaleChangedListener != null) onScaleChangedListener.onScaleChange(factor, x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /** Fits the picture in the centre, then zooms it about the focus point and moves it by the drag. */
    private void applyMatrix() {
        // The ImageView constructor may set a picture before this view's own fields exist.
        if (matrix == null) return;
        Drawable drawable = getDrawable();
        matrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postScale(scale, scale, focusX, focusY);
        matrix.postTranslate(panX, panY);
        setImageMatrix(matrix);
    }
}
