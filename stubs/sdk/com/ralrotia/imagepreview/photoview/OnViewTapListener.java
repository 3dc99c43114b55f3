package com.ralrotia.imagepreview.photoview;

import android.view.View;

/**
 * Stand-in for the PhotoView library (not served under this package): a tap anywhere on the view,
 * in view pixels.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
