/*
 * Receives the outcome of one image upload: the path, a success flag and the CDN address.
 */
package com.ralrotia.bamboo.postimage;

public interface PostImageListener {
    void onPostImageResult(String filePath, boolean isSuccess, String cdnUrl);
}
