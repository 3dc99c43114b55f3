/*
 * Stand-in for the SuperPlayer SDK's player interface (the SDK is not served); SuperPlayerFactory
 * makes players that play through android.media.MediaPlayer.
 */
package com.tencent.superplayer.api;

import android.content.Context;

import com.tencent.superplayer.view.ISPlayerVideoView;

public interface ISuperPlayer {

    interface OnVideoPreparedListener {
        void onVideoPrepared(ISuperPlayer player);
    }

    /**
     * Opens the video and prepares it; the prepared listener hears when it can start.
     *
     * @param startMs where to start, in milliseconds
     */
    void openMediaPlayer(Context context, SuperPlayerVideoInfo videoInfo, long startMs);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    /**
     * Tells the player that its view may now show the first frame.
     */
    void onPrePlayViewShow();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(int positionMs);

    long getCurrentPositionMs();

    boolean isPlaying();

    boolean isPausing();

    void setLoopback(boolean loopback);

    boolean isLoopback();

    ISPlayerVideoView getVideoView();

    /**
     * Names this player for SuperPlayerFactory.obtainMediaPlayer and the seamless helper.
     */
    String getToken();
}
