package com.ralrotia.imagepreview.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the image preview library's loader interface (not served): how preview pages load
 * their images.
 */
public interface ImageLoader {
    void loadImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView, @NonNull LoadCallback callback);

    void onFragmentDetached(@NonNull Fragment fragment);

    void clearCache(@NonNull Context context);
}
