/*
 * Reads an image file's pixel dimensions from its header without allocating a bitmap.
 */
package com.ralrotia.mediaPicker.utils;

import android.graphics.BitmapFactory;
import android.util.Size;

public class BitmapSizes {

    /**
     * 读取图片宽高，不解码像素；读不到时为 -1
     */
    public static Size getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In bounds-only mode the returned bitmap is null and ignored; only the out fields are
        // read.
        BitmapFactory.decodeFile(path, options);
        return new Size(options.outWidth, options.outHeight);
    }
}
