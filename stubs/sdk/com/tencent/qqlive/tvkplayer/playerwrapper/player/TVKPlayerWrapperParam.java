/*
 * Stand-in for the video-player SDK wrapper's open parameters, as the player helper reads them.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.view.ITVKVideoViewBase;

/**
 * Without setters, getters give null, false or 0; the SDK's caller supplies these.
 */
public class TVKPlayerWrapperParam {
    private Context context;
    private ITVKVideoViewBase videoView;
    private Object userInfo;
    private Object videoInfo;
    private long startPosition;
    private long livePlayBackTimeSec;
    private boolean videoCaptureMode;

    public Context context() {
        return context;
    }

    public ITVKVideoViewBase videoView() {
        return videoView;
    }

    public Object userInfo() {
        return userInfo;
    }

    public Object videoInfo() {
        return videoInfo;
    }

    public long startPosition() {
        return startPosition;
    }

    public long livePlayBackTimeSec() {
        return livePlayBackTimeSec;
    }

    public boolean isVideoCaptureMode() {
        return videoCaptureMode;
    }
}
