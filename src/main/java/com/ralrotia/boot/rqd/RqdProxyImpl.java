/*
 * Implements RqdProxy by calling the static CrashReport, ANRReport and BuglyLog APIs, mostly one
 * to one. startCrashRecord builds a storage and upload strategy, wraps the manager's CrashCallback
 * in CrashHandleAdapter and initializes crash reporting with both, while initNativeCrashReport
 * passes a private app directory for native crashes. setSoFile hashes a native library on a
 * separate thread before registering it. The logging methods and several setup calls swallow
 * exceptions, so a reporting failure does not reach the caller.
 */
package com.ralrotia.boot.rqd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.log.Logger;
import com.ralrotia.commonutils.Md5Utils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.feedback.anr.ANRReport;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.feedback.eup.CrashStrategyBean;
import com.tencent.feedback.eup.SoFile;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RqdProxyImpl implements RqdProxy {

    /**
     * Holds the adapter made by the latest startCrashRecord call.
     */
    private CrashHandleAdapter listener = null;

    private CrashStrategyBean createStrategy() {
        final CrashStrategyBean strategy = new CrashStrategyBean();
        // Default only; startCrashRecord overwrites it with its isMerged argument.
        strategy.setMerged(false);
        strategy.setCrashSdcardMaxSize(5000); // 最大tomb文件大小
        strategy.setMaxStoredNum(50); // 最大存储tomb文件个数
        strategy.setMaxUploadNumGprs(5); // 移动网络每次初始化最大上报个数
        strategy.setMaxUploadNumWifi(20); // WIFI网络每次初始化最大上报个数
        strategy.setMaxLogRow(300); // 最大log上报行数
        return strategy;
    }

    @Override
    public boolean handleCatchException(Thread thread, Throwable ex1, String text, byte[] b) {
        return CrashReport.handleCatchException(thread, ex1, text, b);
    }

    @Override
    public void initCrashReport(Context context, String appId, boolean isUploadThread) {
        // Initializes only when isUploadThread is false; with true the call does nothing.
        if(!isUploadThread) {
            CrashReport.initCrashReport(context);
        }
    }

    @Override
    public void postException(int errorType, String errorName, String errorMessage, String errorStacks,
                              Map<String, String> exceptionMetaDatas) {
        CrashReport.postException(errorType, errorName, errorMessage, errorStacks, exceptionMetaDatas);
    }

    @Override
    public void setDeviceId(Context context, String deviceId) {
        CrashReport.setDeviceId(context, deviceId);
    }

    @Override
    public void setUserId(Context context, String userId) {
        CrashReport.setUserId(context, userId);
    }

    @Override
    public void putUserData(Context context, String key, String value) {
        // A failure is written to the Android log with the key and value and is not rethrown.
        try {
            CrashReport.putUserData(context, key, value);
        } catch (Exception e) {
            Log.d("RQDProxyImpl", "CrashReport.putUserData(" + context + ", " + key + ", " + value + "); error msg: " + e.getMessage());
        }

    }

    @Override
    public void startCrashRecord(Context context, CrashCallback callback, boolean isUploadThread, boolean isMerged, boolean enableLog) {
        try {
            // Both the adapter and the strategy are arguments to initCrashReport below, so they
            // are made first.
            listener = new CrashHandleAdapter(callback);
            final CrashStrategyBean strategy = createStrategy();
            strategy.setMerged(isMerged);
            // With enableLog false, setLogAble is not called and the library's own setting is left
            // as it is.
            if (enableLog) {
                CrashReport.setLogAble(true, false);
            }
            CrashReport.initCrashReport(context, listener, null, isUploadThread, strategy);

            // The count of stored crash data is only logged and does not change what happens next.
            if(CrashReport.countExceptionDatas(context)>0) {
                Logger.log("initCrashReport","Count > 0");
            }else {
                Logger.log("initCrashReport","Count == 0");
            }

        } catch (Throwable t) {
            // Any Throwable during setup is only logged, so RQDManager.startRecordCrash still goes
            // on and returns true.
            Logger.log("RQDProxyImpl", "initCrashReport Error: " + t.getMessage());
        }

    }

    @Override
    public void initNativeCrashReport(Context context, boolean isEnable) {
        try {
            // getDir creates the private ".tomb" directory if needed, and its absolute path is
            // passed to the library along with isEnable.
            CrashReport.initNativeCrashReport(context, context.getDir(".tomb", Context.MODE_PRIVATE).getAbsolutePath(), isEnable);
        } catch (Throwable t) {
            Logger.log("RQDProxyImpl", "initNativeCrashReport Error: " + t.getMessage());
        }
    }

    @Override
    public void startAnrMonitor(Context context) {
        ANRReport.startANRMonitor(context);
    }

    @Override
    public void setAppChannel(Context context, String channel) {
        CrashReport.setAppChannel(context, channel);
    }

    @Override
    public void setProductVersion(Context context, String productVersion) {
        CrashReport.setProductVersion(context, productVersion);
    }

    @Override
    public void setSoFile(final String filePath) {
        // Null or empty paths return at once without starting a thread.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Each call hashes on a new thread, so the caller is not blocked while the file is read.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = new File(filePath);
                    // A path that is missing or names a directory is skipped silently.
                    if (file.exists() && file.isFile()) {
                        FileInputStream input = new FileInputStream(file);
                        String md5 = Md5Utils.md5(input);
                        input.close();

                        // The list holds only this file, named by its file name, with architecture
                        // "armeabi" and its MD5.
                        List<SoFile> soFileList = new LinkedList<SoFile>();
                        soFileList.add(new SoFile(file.getName(), "armeabi", md5));
                        CrashReport.setSOFile(AppContextHolder.getAppContext(), soFileList);
                    }
                } catch (Exception e) {
                    // I/O or library errors are printed and the thread ends.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void v(String tag, String msg) {
        // Every Throwable from the logger is swallowed here and in the other levels, so a logging
        // failure never reaches RQDManager's handler thread.
        try {
            BuglyLog.v(tag, msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void w(String tag, String msg) {
        try {
            BuglyLog.w(tag, msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void d(String tag, String msg) {
        try {
            BuglyLog.d(tag, msg);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        // The throwable is passed along with the message; a failure is ignored as at the other
        // levels.
        try {
            BuglyLog.e(tag, msg, tr);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void i(String tag, String msg) {
        try {
            BuglyLog.i(tag, msg);
        } catch (Throwable throwable) {
        }

    }

    /**
     * Adapts a CrashCallback to the library's CrashHandleListener by forwarding each of its five
     * calls with unchanged arguments and returning the delegate's result.
     */
    private static class CrashHandleAdapter implements CrashHandleListener {

        /**
         * Set once in the constructor and must be non-null, since every method calls it without a
         * check.
         */
        private CrashCallback delegate = null;

        CrashHandleAdapter(CrashCallback callback) {
            Log.d("pb", "CrashListener created");
            delegate = callback;
        }

        @Override
        public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                        int exceptionCode, long exceptionTime) {
            final CrashCallback c = delegate;
            return c.getCrashExtraData(isNativeCrashed, crashType, crashAddress, crashStack, exceptionCode, exceptionTime);
        }

        @Override
        public String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                           int exceptionCode, long exceptionTime) {
            final CrashCallback c = delegate;
            return c.getCrashExtraMessage(isNativeCrashed, crashType, crashAddress, crashStack, exceptionCode, exceptionTime);
        }

        @Override
        public boolean onCrashHandleEnd(boolean isNativeCrashed) {
            final CrashCallback c = delegate;
            return c.onCrashHandleEnd(isNativeCrashed);
        }

        @Override
        public void onCrashHandleStart(boolean isNativeCrashed) {
            final CrashCallback c = delegate;
            c.onCrashHandleStart(isNativeCrashed);
        }

        @Override
        public boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                     int exceptionCode, long exceptionTime, String logPath, String threadID,
                                     String senderStackTrace, String className) {
            final CrashCallback c = delegate;
            return c.onCrashSaving(isNativeCrashed, crashType, crashAddress, crashStack, exceptionCode, exceptionTime,
                    logPath, threadID, senderStackTrace, className);
        }

    }

}
