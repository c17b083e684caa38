// Stand-in for PhotoView 2's OnScaleChangedListener (com.github.chrisbanes.photoview, served by no Maven
// registry): told each time PhotoView's scale changes, with the factor and the focus point.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
