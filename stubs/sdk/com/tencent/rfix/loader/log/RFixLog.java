/*
 * Stand-in for the hot-fix SDK's log (not served): to the app's sink once set, else the system
 * log.
 */
package com.tencent.rfix.loader.log;

import android.util.Log;

public class RFixLog {
    private static volatile IRFixLog impl;

    public static void setLogImpl(IRFixLog logImpl) {
        impl = logImpl;
    }

    public static void d(String tag, String msg) {
        if (impl != null) {
            impl.d(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (impl != null) {
            impl.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (impl != null) {
            impl.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (impl != null) {
            impl.w(tag, msg, throwable);
        } else {
            Log.w(tag, msg, throwable);
        }
    }

    public static void e(String tag, String msg) {
        if (impl != null) {
            impl.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (impl != null) {
            impl.e(tag, msg, throwable);
        } else {
            Log.e(tag, msg, throwable);
        }
    }
}
