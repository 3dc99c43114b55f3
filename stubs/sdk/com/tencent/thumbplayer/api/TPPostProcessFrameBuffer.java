/*
 * Stand-in for the player core's frame for post-processing.
 */
package com.tencent.thumbplayer.api;

public class TPPostProcessFrameBuffer {
    public byte[][] data;
    public int[] size;
    public int sampleRate;
    public long channelLayout;
    public int channels;
    public int format;
    public int nbSamples;
    public long ptsMs;
    public long[] perfData;
    /** 1 for audio. */
    public int mediaType;
}
