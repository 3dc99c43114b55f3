/*
 * Stand-in for the player core's message payloads.
 */
package com.tencent.thumbplayer.api;

public class TPPlayerMsg {
    /**
     * Supplemental data carried in the video stream.
     */
    public static class TPVideoSeiInfo {
        public int videoCodecType;
        public int videoSeiType;
        public byte[] seiData;
        public int seiDataSize;
    }
}
