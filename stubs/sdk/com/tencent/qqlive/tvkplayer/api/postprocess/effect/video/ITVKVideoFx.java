/*
 * Stand-in for the video-player SDK's video effect.
 */
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public interface ITVKVideoFx {
}
