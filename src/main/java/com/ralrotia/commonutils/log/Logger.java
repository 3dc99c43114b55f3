/*
 * Every method pairs a logcat call at its level with a DMLog line marked I, D, W or E. log behaves
 * exactly like info, and the one-letter names only delegate.
 */
package com.ralrotia.commonutils.log;

import android.util.Log;

/**
 * The app's one logger: every level writes to logcat under the caller's tag, and to the log file
 * (DMLog) that feedback sends.
 */
public class Logger {

    public static void log(String tag, String msg) {
        // String.valueOf turns a null msg into "null" for logcat; the file line gets the same text
        // through string concatenation.
        Log.i(tag, String.valueOf(msg));
        DMLog.getInstance().write("I", tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        DMLog.getInstance().write("D", tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        DMLog.getInstance().write("I", tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        DMLog.getInstance().write("W", tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        DMLog.getInstance().write("E", tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
