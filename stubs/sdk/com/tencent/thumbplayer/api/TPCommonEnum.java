/*
 * Stand-in for the player core's decoder kinds: marks of which kind an int is.
 */
package com.tencent.thumbplayer.api;

public class TPCommonEnum {
    /** A video decoder kind: 101 FFmpeg, 102 MediaCodec, -1 unknown. */
    public @interface TP_VIDEO_DECODER_TYPE {
    }

    /** An audio decoder kind: 1 FFmpeg, 2 MediaCodec, -1 unknown. */
    public @interface TP_AUDIO_DECODER_TYPE {
    }
}
