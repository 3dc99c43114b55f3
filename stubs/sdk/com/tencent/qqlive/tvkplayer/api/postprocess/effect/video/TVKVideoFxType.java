/*
 * Stand-in for the video-player SDK's video-effect kinds.
 */
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public enum TVKVideoFxType {
    EFFECT_SUPER_RESOLUTION, EFFECT_SDR_ENHANCE
}
