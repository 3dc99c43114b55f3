/*
 * Stand-in for the video-player SDK's video-effect processor.
 */
package com.tencent.qqlive.tvkplayer.api.postprocess;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;

public interface ITVKVideoFxProcessor {
    void addFxModel(ITVKVideoFx fx) throws IllegalStateException;

    void removeFx(ITVKVideoFx fx);
}
