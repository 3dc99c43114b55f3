/*
 * Connects Glide to the preview library's ImageLoader interface. Each load is tied to the
 * fragment's lifecycle through Glide.with(fragment), is fit-centered with a gray placeholder and
 * no animation, and reports its result to the LoadCallback. clearCache empties only Glide's memory
 * cache, and onFragmentDetached does nothing.
 */
package com.ralrotia.imagepreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralrotia.imagepreview.previewlibrary.loader.ImageLoader;
import com.ralrotia.imagepreview.previewlibrary.loader.LoadCallback;

public class ImagePreviewLoader implements ImageLoader {
  @Override
  public void onFragmentDetached(@NonNull Fragment fragment) {

  }

  @Override
  public void loadImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView,
      @NonNull final LoadCallback callback) {
    // A new options object is built on every call, so one request's settings never leak into
    // another.
    RequestOptions options = new RequestOptions()
        .fitCenter()
        .placeholder(android.R.color.darker_gray)
        .dontAnimate()
        .error((Drawable) null);
    Glide.with(fragment)
        .load(url)
        .apply(options)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable resource, Object model,
              Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            callback.onLoadSuccess();
            // Returning false lets Glide still put the drawable into the ImageView. The callback
            // only observes the result.
            return false;
          }

          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model,
              Target<Drawable> target, boolean isFirstResource) {
            // Glide's exception is not passed on; the callback receives null. Returning false
            // leaves the target's failure handling to Glide.
            callback.onLoadFailed(null);
            return false;
          }
        })
        .into(imageView);
  }

  @Override
  public void clearCache(@NonNull Context context) {
    // Clears only the memory cache; the disk cache is left untouched. Glide requires this call on
    // the main thread.
    Glide.get(context).clearMemory();
  }
}
