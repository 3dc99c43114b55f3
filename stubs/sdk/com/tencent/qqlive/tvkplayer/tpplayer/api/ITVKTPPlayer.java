/*
 * Stand-in for the video-player SDK's player core, as the post-processing wrapper drives it.
 */
package com.tencent.qqlive.tvkplayer.tpplayer.api;

import android.view.Surface;

public interface ITVKTPPlayer {
    int getVideoWidth();

    int getVideoHeight();

    /**
     * Draws into the post-processor's surface.
     */
    void setTPSurface(Surface surface);

    void setSurface(Surface surface);
}
