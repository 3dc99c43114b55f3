/*
 * Stand-in for the upgrade SDK's log (not served): the system log.
 */
package com.tencent.upgrade.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
