/*
 * Stand-in for the video-player SDK wrapper's playing state, as the player helper reads it.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

/**
 * Nothing in this stub sets these fields, so getters give null, false, 0, or -1 for getDrmType,
 * where the SDK updates them during playback.
 */
public class TVKPlayerWrapperInfo {
    private final MediaInfo mediaInfo = new MediaInfo();
    private TVKNetVideoInfo netVideoInfo;
    private Object requestInfo;
    private String currentAudioTrack;
    private String currentSubtitleTrack;
    private boolean prePlay;
    private long liveStartPlayTime;
    private boolean needSuperResolution;
    private int enableHDREnhance;
    private int drmType = -1;
    private boolean hdr10;
    private boolean cuvaHDR;

    public static class MediaInfo {
        private long durationMs;

        public void duration(long durationMs) {
            this.durationMs = durationMs;
        }
    }

    public MediaInfo mediaInfo() {
        return mediaInfo;
    }

    public TVKNetVideoInfo netVideoInfo() {
        return netVideoInfo;
    }

    public Object requestInfo() {
        return requestInfo;
    }

    public String currentAudioTrack() {
        return currentAudioTrack;
    }

    public String currentSubtitleTrack() {
        return currentSubtitleTrack;
    }

    public boolean isPrePlay() {
        return prePlay;
    }

    /**
     * When the live stream started playing, in epoch milliseconds.
     */
    public long liveStartPlayTime() {
        return liveStartPlayTime;
    }

    public boolean needSuperResolution() {
        return needSuperResolution;
    }

    /**
     * 1 when picture enhancement is on.
     */
    public int enableHDREnhance() {
        return enableHDREnhance;
    }

    /**
     * -1 for a source without DRM.
     */
    public int getDrmType() {
        return drmType;
    }

    public boolean isHDR10() {
        return hdr10;
    }

    public boolean isCuvaHDR() {
        return cuvaHDR;
    }
}
