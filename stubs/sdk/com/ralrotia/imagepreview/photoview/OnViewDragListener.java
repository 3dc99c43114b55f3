package com.ralrotia.imagepreview.photoview;

/**
 * Stand-in for the PhotoView library (not served under this package): the photo was dragged by
 * dx, dy pixels.
 */
public interface OnViewDragListener {
    void onViewDrag(float dx, float dy);
}
