/*
 * Stand-in for the video-player SDK's video-info helper.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class TVKPlayerWrapperNetVideoInfoHelper {
    /**
     * A pre-play is the limited preview of a video: its info gives a preview duration.
     */
    public static boolean isNetVideoInfoPrePlay(TVKNetVideoInfo info) {
        return info != null && info.getPreviewDurationSec() > 0;
    }
}
