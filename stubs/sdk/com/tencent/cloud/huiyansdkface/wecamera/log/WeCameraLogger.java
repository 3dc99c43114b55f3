/*
 * Stand-in for the face SDK camera's logger: to the given logger, else to android.util.Log.
 */
package com.tencent.cloud.huiyansdkface.wecamera.log;

import android.util.Log;

public class WeCameraLogger {

    public interface ILog {
        void d(String tag, String message);
    }

    private static ILog logger;

    public static void setLogger(ILog log) {
        logger = log;
    }

    public static void d(String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (logger != null) {
            logger.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }
}
