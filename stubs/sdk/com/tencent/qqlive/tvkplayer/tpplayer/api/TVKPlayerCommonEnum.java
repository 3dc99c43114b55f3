/*
 * Stand-in for the video-player SDK's decoder kinds.
 */
package com.tencent.qqlive.tvkplayer.tpplayer.api;

public class TVKPlayerCommonEnum {
    public static final int PLAYER_DECODER_UNKNOWN = -1;
    public static final int PLAYER_VIDEO_DECODER_FFMPEG = 1;
    public static final int PLAYER_VIDEO_DECODER_MEDIACODEC = 2;
    public static final int PLAYER_AUDIO_DECODER_FFMPEG = 1;
    public static final int PLAYER_AUDIO_DECODER_MEDIACODEC = 2;
}
