/*
 * Stand-in for the video-player SDK's render target.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.view.Surface;

public interface ITVKRenderSurface {
    Surface getRenderObject();

    boolean isSurfaceReady();
}
