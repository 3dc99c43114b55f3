/*
 * Stand-in for the video-player SDK's logger: android.util.Log.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.util.Log;

public class TVKLogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
