/*
 * A FileProvider subclass that adds nothing, giving the app its own class to declare a
 * file-sharing provider for captured photos.
 */
package com.ralrotia.mediaPicker.utils;

import androidx.core.content.FileProvider;

public class ImageCaptureProvider extends FileProvider {
    //提供拍照功能的工具类,声明provider
}
