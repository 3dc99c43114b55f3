/*
 * Stand-in for the video-player SDK's surface wrapper: a Surface over a SurfaceTexture.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class TVKSurface {
    private final Surface surface;

    public TVKSurface(SurfaceTexture surfaceTexture) {
        surface = new Surface(surfaceTexture);
    }

    public Surface getTPSurface() {
        return surface;
    }
}
