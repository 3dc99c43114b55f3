/*
 * Stand-in for the video-player SDK's request to its video service: the values the service is asked
 * with, set one by one.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class TVKCGIRequestParams {
    private Context context;
    private boolean viewSupportHDR10;
    private Object userInfo;
    private Object videoInfo;
    private TVKNetVideoInfo netVideoInfo;
    private Object requestInfo;
    private long startPosition;
    private long liveBackPlayTimeMs;
    private boolean liveSupportDolbyAudio;

    public void context(Context context) {
        this.context = context;
    }

    public void viewSupportHDR10(boolean viewSupportHDR10) {
        this.viewSupportHDR10 = viewSupportHDR10;
    }

    public void userInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public void videoInfo(Object videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void netVideoInfo(TVKNetVideoInfo netVideoInfo) {
        this.netVideoInfo = netVideoInfo;
    }

    public void requestInfo(Object requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void startPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void liveBackPlayTimeMs(long liveBackPlayTimeMs) {
        this.liveBackPlayTimeMs = liveBackPlayTimeMs;
    }

    public void liveSupportDolbyAudio(boolean liveSupportDolbyAudio) {
        this.liveSupportDolbyAudio = liveSupportDolbyAudio;
    }
}
