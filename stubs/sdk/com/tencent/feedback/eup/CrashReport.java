/*
 * Stand-in for the crash-reporting SDK (not served). Nothing is uploaded: what the app gives the
 * reporter (user and device ids, user data, channel, version, library files) and the exceptions
 * it posts or hands over are kept in memory, where a test can read them. A handed-over crash runs
 * through the app's CrashHandleListener as the SDK's own handler would, and its record carries
 * the extra message the listener adds. Once initialised, an uncaught crash on any thread is
 * handled the same way, then handed on to the uncaught-exception handler that was there before.
 */
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
    /** Posted exceptions and handled crashes: "name: message" plus any extra message. */
    public static final List<String> records = new CopyOnWriteArrayList<>();
    public static final Map<String, String> userData = Collections.synchronizedMap(new HashMap<>());
    public static volatile String userId;
    public static volatile String deviceId;
    public static volatile String deviceModel;
    public static volatile String appChannel;
    public static volatile String productVersion;
    public static volatile String nativeCrashDir;
    public static volatile List<SoFile> soFiles;
    public static volatile boolean logAble;
    public static volatile CrashStrategyBean strategy;
    private static volatile boolean initialized;
    private static volatile CrashHandleListener listener;

    public static void initCrashReport(Context context) {
        installHandler();
    }

    public static void initCrashReport(Context context, CrashHandleListener handleListener, Object uploadListener,
                                       boolean isUploadThread, CrashStrategyBean crashStrategy) {
        listener = handleListener;
        strategy = crashStrategy;
        installHandler();
    }

    /** Initialises once: the uncaught-exception handler goes in before the one that was there. */
    private static synchronized void installHandler() {
        if (initialized) {
            return;
        }
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handleCatchException(thread, throwable, null, null);
            if (before != null) {
                before.uncaughtException(thread, throwable);
            }
        });
        initialized = true;
    }

    /** False until initialised. */
    public static boolean handleCatchException(Thread thread, Throwable throwable, String text, byte[] data) {
        if (!initialized) {
            return false;
        }
        CrashHandleListener l = listener;
        String type = throwable.getClass().getName();
        String stack = Log.getStackTraceString(throwable);
        long time = System.currentTimeMillis();
        String extra = text == null ? "" : text;
        if (l != null) {
            l.onCrashHandleStart(false);
            extra += l.getCrashExtraMessage(false, type, "", stack, 0, time);
            l.getCrashExtraData(false, type, "", stack, 0, time);
            l.onCrashSaving(false, type, "", stack, 0, time, null, thread.getName(), stack, type);
        }
        records.add(type + ": " + throwable.getMessage() + (extra.isEmpty() ? "" : "\n" + extra));
        if (l != null) {
            l.onCrashHandleEnd(false);
        }
        return true;
    }

    public static void postException(int type, String name, String message, String stack, Map<String, String> extras) {
        records.add(name + ": " + message);
    }

    public static int countExceptionDatas(Context context) {
        return records.size();
    }

    public static void initNativeCrashReport(Context context, String dir, boolean enable) {
        nativeCrashDir = enable ? dir : null;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id;
    }

    public static void setDeviceModel(Context context, String model) {
        deviceModel = model;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void setAppChannel(Context context, String channel) {
        appChannel = channel;
    }

    public static void setProductVersion(Context context, String version) {
        productVersion = version;
    }

    public static void setSOFile(Context context, List<SoFile> files) {
        soFiles = files;
    }

    public static void setLogAble(boolean enable, boolean detail) {
        logAble = enable;
    }
}
