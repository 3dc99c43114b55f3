/*
 * Implements ImageEngine with Glide. Both path-based methods turn the path into a file Uri.
 * Thumbnails go through loadUri, which shows a placeholder while loading and on failure, while
 * loadImage only enables full disk caching. Glide is bound to the given Activity, so requests
 * follow that Activity's lifecycle.
 */
package com.ralrotia.mediaPicker.engine.glide;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotia.mediaPicker.Dimens;
import com.ralrotia.mediaPicker.engine.ImageEngine;

import java.io.File;

/**
 * 基于Glide的图片加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * The same Dimens.placeholder resource is shown both while loading and after an error.
     * DiskCacheStrategy.ALL caches both the source data and the decoded result.
     */
    public void loadUri(Activity activity, Uri uri, ImageView imageView, int targetWidth, int targetHeight) {
        RequestOptions options = new RequestOptions()
                .error(Dimens.placeholder)
                .placeholder(Dimens.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike loadUri, this sets no placeholder or error image, so the view keeps its previous
     * content until the load completes.
     */
    @Override
    public void loadImage(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(activity)
                .load(Uri.fromFile(new File(imagePath)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight) {
        // The path is wrapped as a file Uri, so it must be a filesystem path and not a content
        // Uri.
        loadUri(activity, Uri.fromFile(new File(imagePath)), imageView, targetWidth, targetHeight);
    }

}
