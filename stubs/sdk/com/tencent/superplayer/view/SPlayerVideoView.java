/*
 * The SuperPlayer stand-in's video view: a SurfaceView that MediaPlayer draws on while its surface
 * exists.
 */
package com.tencent.superplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Draws through an Android MediaPlayer handed to setPlayer, unlike the SDK's view, which its own
 * player core draws on.
 */
public class SPlayerVideoView extends SurfaceView implements ISPlayerVideoView, SurfaceHolder.Callback {
    private MediaPlayer player;
    private boolean surfaceReady;

    public SPlayerVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
        if (player != null && surfaceReady) {
            player.setDisplay(getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
