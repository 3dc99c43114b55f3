/*
 * The SuperPlayer stand-in's player: plays one video at a time through android.media.MediaPlayer,
 * shown in its SPlayerVideoView.
 */
package com.tencent.superplayer.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.tencent.superplayer.view.ISPlayerVideoView;
import com.tencent.superplayer.view.SPlayerVideoView;

import java.util.UUID;

class MediaSuperPlayer implements ISuperPlayer {
    private static final String TAG = "SuperPlayer";
    private final String token = UUID.randomUUID().toString();
    private final ISPlayerVideoView videoView;
    private MediaPlayer mediaPlayer;
    private OnVideoPreparedListener preparedListener;
    private boolean prepared;
    private boolean pausing;
    private boolean loopback;

    MediaSuperPlayer(ISPlayerVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void openMediaPlayer(Context context, SuperPlayerVideoInfo videoInfo, long startMs) {
        closeMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(loopback);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            prepared = true;
            if (startMs > 0) {
                mp.seekTo((int) startMs);
            }
            if (preparedListener != null) {
                preparedListener.onVideoPrepared(this);
            }
        });
        if (videoView instanceof SPlayerVideoView) {
            ((SPlayerVideoView) videoView).setPlayer(player);
        }
        try {
            player.setDataSource(context, Uri.parse(videoInfo.urls[0]));
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + videoInfo.urls[0] + ": " + e);
        }
    }

    @Override
    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void onPrePlayViewShow() {
        // The SurfaceView shows frames as soon as MediaPlayer draws them.
    }

    @Override
    public void start() {
        if (prepared) {
            mediaPlayer.start();
            pausing = false;
        }
    }

    @Override
    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            pausing = true;
        }
    }

    @Override
    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
        pausing = false;
    }

    @Override
    public void release() {
        closeMediaPlayer();
        SuperPlayerFactory.PLAYERS.remove(token);
    }

    @Override
    public void seekTo(int positionMs) {
        if (prepared) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    @Override
    public long getCurrentPositionMs() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPausing() {
        return pausing;
    }

    @Override
    public void setLoopback(boolean loopback) {
        this.loopback = loopback;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loopback);
        }
    }

    @Override
    public boolean isLoopback() {
        return loopback;
    }

    @Override
    public ISPlayerVideoView getVideoView() {
        return videoView;
    }

    @Override
    public String getToken() {
        return token;
    }

    private void closeMediaPlayer() {
        if (mediaPlayer != null) {
            if (videoView instanceof SPlayerVideoView) {
                ((SPlayerVideoView) videoView).setPlayer(null);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        pausing = false;
    }
}
