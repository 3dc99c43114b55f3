package com.ralrotia.imagepreview.photoview;

/**
 * Stand-in for the PhotoView library (not served under this package): a pinch changed the scale by
 * scaleFactor around focusX, focusY.
 */
public interface OnScaleChangeListener {
    void onScaleChanged(float scaleFactor, float focusX, float focusY);
}
