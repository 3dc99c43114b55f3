/*
 * Stand-in for the SuperPlayer SDK's seamless-scene options.
 */
package com.tencent.superplayer.seamless;

public class SPSeamlessParam {
    /**
     * Where the video view goes among the new container's children.
     */
    public int viewIndex;
}
