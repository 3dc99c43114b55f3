/*
 * Stand-in for the video-player SDK's video info from its video service (not rebuilt): what the
 * player wrapper reads of a video. Durations and positions are in seconds.
 */
package com.tencent.qqlive.tvkplayer.api;

/**
 * Without setters, getters give 0 or null; the SDK fills these from its video service.
 */
public class TVKNetVideoInfo {
    private long duration;
    private long previewStartPositionSec;
    private long previewDurationSec;
    private int exem;
    private int st;

    public static class SubTitle {
        private String mName;
        private String mLang;

        public String getmName() {
            return mName;
        }

        public String getmLang() {
            return mLang;
        }
    }

    public long getDuration() {
        return duration;
    }

    public long getPreviewStartPositionSec() {
        return previewStartPositionSec;
    }

    public long getPreviewDurationSec() {
        return previewDurationSec;
    }

    /**
     * How a preview may be exempted.
     */
    public int getExem() {
        return exem;
    }

    /**
     * The video's state on the service.
     */
    public int getSt() {
        return st;
    }
}
