/*
 * Stand-in for the video-player SDK's audio frame for post-processing.
 */
package com.tencent.qqlive.tvkplayer.postprocess.api;

public class TVKSonaAudioFrame {
    public byte[][] data;
    public int[] linesize;
    public int sampleRate;
    public long channelLayout;
    public int channels;
    public int format;
    public int nbSamples;
    public long ptsUs;
    public long[] perfData;
}
