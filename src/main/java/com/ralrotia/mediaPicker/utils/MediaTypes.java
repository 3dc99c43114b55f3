/*
 * Sorts MIME type strings by their top-level prefix; a null type counts as neither image nor
 * video.
 */
package com.ralrotia.mediaPicker.utils;

/**
 * 媒体类型
 */
public enum MediaTypes {
    JPEG;

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
