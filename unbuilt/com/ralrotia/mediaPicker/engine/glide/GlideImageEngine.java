package com.ralrotia.mediaPicker.engine.glide;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.o.j_2;
import com.ralrotia.mediaPicker.Dimens;
import com.ralrotia.mediaPicker.engine.ImageEngine;

import f.a.a.c;
import f.a.a.s.h_2;

import java.io.File;

/**
 * 基于Glide的图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    public void loadUri(Activity activity, Uri uri, ImageView imageView, int targetWidth, int targetHeight) {
        h_2 options = new h_2()
                .l(Dimens.placeholder)
                .Y(Dimens.placeholder)
                .i(j_2.a_4);
        c.u(activity)
                .r(uri)
                .a(options)
                .z0(imageView);
    }

    @Override
    public void loadImage(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight) {
        h_2 options = new h_2()
                .i(j_2.a_4);
        c.u(activity)
                .r(Uri.fromFile(new File(imagePath)))
                .a(options)
                .z0(imageView);
    }

    @Override
    public void loadThumbnail(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight) {
        loadUri(activity, Uri.fromFile(new File(imagePath)), imageView, targetWidth, targetHeight);
    }

}
