/*
 * Starts URL playback on an ISuperPlayer. When the URL is null or blank, it logs the URL, reports
 * an error and returns without opening the player.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import com.ralrotia.bamboo.error.PlayerErrorReporter
import com.ralrotia.commonutils.log.Logger
import com.tencent.superplayer.api.ISuperPlayer
import com.tencent.superplayer.api.SuperPlayerFactory

/**
 * 播放视频
 * @param url 视频链接
 * @param startMSec 开始播放时间
 */
fun ISuperPlayer.playVideo(context: Context, url: String?, startMSec: Long = 0) {
    if (url.isNullOrBlank()) {
        Logger.i("ISuperPlayer", "playVideo but url is blank ${url} " +
            " context ${context}")
        PlayerErrorReporter(context, url).report(emptyMap())
        return
    }
    // The single URL is wrapped in an array to serve as the video info's source list.
    val videoInfo = SuperPlayerFactory.createVideoInfoForUrl(
        arrayOf(url),
        101, // 视频格式：MP4
        null
    )
    openMediaPlayer(context, videoInfo, startMSec)
}

object VideoPlayerHelper {
    fun playVideo(player: ISuperPlayer, context: Context, url: String?, startMSec: Long = 0) =
        player.playVideo(context, url, startMSec)
}
