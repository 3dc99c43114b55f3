/*
 * Stand-in for the SuperPlayer SDK's factory: makes MediaPlayer-backed players and their views, and
 * keeps each player under its token until it is released.
 */
package com.tencent.superplayer.api;

import android.content.Context;

import com.tencent.superplayer.view.ISPlayerVideoView;
import com.tencent.superplayer.view.SPlayerVideoView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SuperPlayerFactory {
    static final Map<String, ISuperPlayer> PLAYERS = new ConcurrentHashMap<>();

    /**
     * @param format the container format; MediaPlayer finds it out itself
     * @param fileId the video's id on a video service; not used for a plain address
     */
    public static SuperPlayerVideoInfo createVideoInfoForUrl(String[] urls, int format, String fileId) {
        return new SuperPlayerVideoInfo(urls);
    }

    /**
     * @param option a rendering choice of the SDK; the view is a SurfaceView either way
     */
    public static ISPlayerVideoView createPlayerVideoView(Context context, boolean option) {
        return new SPlayerVideoView(context);
    }

    /**
     * @param sceneId the calling scene, for the SDK's reports
     */
    public static ISuperPlayer createMediaPlayer(Context context, int sceneId, ISPlayerVideoView videoView) {
        MediaSuperPlayer player = new MediaSuperPlayer(videoView);
        PLAYERS.put(player.getToken(), player);
        return player;
    }

    public static ISuperPlayer obtainMediaPlayer(String token) {
        return token == null ? null : PLAYERS.get(token);
    }
}
