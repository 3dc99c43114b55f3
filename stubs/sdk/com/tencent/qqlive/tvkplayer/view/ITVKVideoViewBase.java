/*
 * Stand-in for the video-player SDK's video view.
 */
package com.tencent.qqlive.tvkplayer.view;

import android.view.View;

public interface ITVKVideoViewBase {
    /**
     * The view the video is drawn in now.
     */
    View getCurrentDisplayView();
}
