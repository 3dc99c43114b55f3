/*
 * Stand-in for the SuperPlayer SDK's video description: the addresses of one video.
 */
package com.tencent.superplayer.api;

public class SuperPlayerVideoInfo {
    final String[] urls;

    SuperPlayerVideoInfo(String[] urls) {
        this.urls = urls;
    }
}
