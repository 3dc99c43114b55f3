package com.ralrotia.imagepreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.o.q;
import com.ralrotia.imagepreview.previewlibrary.loader.ImageLoader;
import com.ralrotia.imagepreview.previewlibrary.loader.LoadCallback;

import f.a.a.s.g_2;
import f.a.a.s.h_2;
import f.a.a.s.l.i_2;

public class ImagePreviewLoader implements ImageLoader {
  /**
   * This class keeps no fields, so a fragment detaching needs no cleanup here.
   */
  @Override
  public void onFragmentDetached(@NonNull Fragment fragment) {

  }

  @Override
  public void loadImage(@NonNull Fragment fragment, @NonNull String url, ImageView imageView,
      @NonNull final LoadCallback callback) {
    h_2 options = new h_2()
        .d()
        .Y(android.R.color.darker_gray)
        .n()
        .m(null);
    f.a.a.c.x(fragment)
        .s(url)
        .a(options)
        .B0(new g_2<Drawable>() {
          @Override
          public boolean i(Drawable resource, Object model,
              i_2<Drawable> target, com.bumptech.glide.load.a dataSource, boolean isFirstResource) {
            // The callback is told of success before this returns false.
            callback.onLoadSuccess();
            return false;
          }

          @Override
          public boolean h(@Nullable q e, Object model,
              i_2<Drawable> target, boolean isFirstResource) {
            // Failure passes null to the callback instead of e, so the cause is not forwarded.
            callback.onLoadFailed(null);
            return false;
          }
        })
        .z0(imageView);
  }

  @Override
  public void clearCache(@NonNull Context context) {
    f.a.a.c.d(context).c();
  }
}
