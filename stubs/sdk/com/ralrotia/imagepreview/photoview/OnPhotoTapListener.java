package com.ralrotia.imagepreview.photoview;

import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (not served under this package): a tap on the photo, x and y
 * as fractions (0..1) of the shown image.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
