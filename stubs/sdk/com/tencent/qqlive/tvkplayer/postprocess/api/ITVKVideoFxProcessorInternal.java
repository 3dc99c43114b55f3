/*
 * Stand-in for the video-player SDK's video post-processor, as the wrapper drives it.
 */
package com.tencent.qqlive.tvkplayer.postprocess.api;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;

import java.util.List;

public interface ITVKVideoFxProcessorInternal extends ITVKVideoFxProcessor {
    boolean init();

    List<ITVKVideoFx> currentFxs();

    /**
     * Where the player draws for processing.
     */
    SurfaceTexture getRenderObject();

    /**
     * Where the processed picture goes.
     */
    void setRenderSurface(Surface surface);

    void destroy();
}
