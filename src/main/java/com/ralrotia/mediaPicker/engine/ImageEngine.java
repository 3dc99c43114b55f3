/*
 * Loads full images and thumbnails into views. It extends Serializable so an engine can travel as
 * an Intent extra to the picker activity.
 */
package com.ralrotia.mediaPicker.engine;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载引擎
 */

public interface ImageEngine extends Serializable {

    void loadImage(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight);

    void loadThumbnail(Activity activity, String imagePath, ImageView imageView, int targetWidth, int targetHeight);
}
