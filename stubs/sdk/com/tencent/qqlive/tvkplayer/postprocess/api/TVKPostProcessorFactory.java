/*
 * Stand-in for the video-player SDK's post-processing factory. The post-processor is a renderer and
 * is not rebuilt: there is no processor and no effect, so the wrapper plays without post-processing.
 */
package com.tencent.qqlive.tvkplayer.postprocess.api;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;

public class TVKPostProcessorFactory {
    public static ITVKVideoFxProcessorInternal createVideoFxProcessor() {
        return null;
    }

    public static ITVKVideoFx createVideoFx(TVKVideoFxType type) {
        return null;
    }
}
