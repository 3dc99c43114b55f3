/*
 * Lists every crash-reporting operation RQDManager uses, so the manager never calls the reporting
 * library directly; RqdProxyImpl is the implementation it creates. The context-taking methods
 * receive the application context from the manager, and v, d, i, w and e carry the log lines
 * forwarded by the manager's handler thread.
 */
package com.ralrotia.boot.rqd;

import android.content.Context;

import java.util.Map;

public interface RqdProxy {

    /**
     * Reports a caught throwable with extra text and bytes; RQDManager passes an empty text and
     * null bytes.
     */
    boolean handleCatchException(Thread thread, Throwable ex1, String text, byte[] b);

    void initCrashReport(Context context, String appId, boolean isUploadThread);

    void postException(int errorType, String errorName, String errorMessage, String errorStacks,
            Map<String, String> exceptionMetaDatas);

    void setDeviceId(Context context, String deviceId);

    void setUserId(Context context, String userId);

    void putUserData(Context context, String key, String value);

    void startCrashRecord(Context context, CrashCallback callback, boolean isUploadThread, boolean isMerged, boolean enableLog);

    void initNativeCrashReport(Context context, boolean isEnable);

    void startAnrMonitor(Context context);

    void setAppChannel(Context context, String channel);

    void setProductVersion(Context context, String productVersion);

    void setSoFile(String filePath);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

}
