/*
 * Stand-in for the video-player SDK's info of a live stream.
 */
package com.tencent.qqlive.tvkplayer.vinfo;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class TVKLiveVideoInfo extends TVKNetVideoInfo {
}
