package com.ralrotia.imagepreview.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image preview library's load callback (not served).
 */
public interface LoadCallback {
    void onLoadSuccess();

    void onLoadFailed(Drawable errorDrawable);
}
