/*
 * Runs the app's crash-reporting setup through the RqdProxy interface and fans its crash callbacks
 * out to registered CrashListeners. load, loadWithAppId or uncaughtFastCrash create the proxy;
 * load and uncaughtFastCrash also start crash recording, native crash reporting and the ANR
 * monitor, and tag reports with device id, user id, version and channel. Until the proxy exists,
 * putUserData, postException, setUserId, addSoFile and the log methods do nothing or return false.
 * Log calls are queued to a dedicated handler thread, which appends an end marker and forwards
 * them to the proxy at the matching level.
 */
package com.ralrotia.boot.rqd;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.DeviceUtils;
import com.ralrotia.commonutils.log.Logger;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

public class RQDManager {
    private static final String TAG = "RQDManager";
    private static final String LOG_END_TAG = "#E#";
    private static final int MSG_LOG = 1;

    /**
     * Handler on the private HandlerThread; all log forwarding runs on it in arrival order.
     */
    private Handler handler;

    /**
     * Null until loadRQDDexJar succeeds; every public entry point checks it before forwarding.
     */
    private RqdProxy rqdProxyInstance = null;
    /**
     * Set by load so that later load calls return at once, even when the first start failed.
     */
    private boolean haveDoLoad = false;
    /**
     * Passed to startCrashRecord, so load must set it before calling startRecordCrash.
     */
    private boolean isUploadThread = false;
    /**
     * A concurrent queue, so listeners can be added or removed while a crash callback iterates
     * over it.
     */
    private ConcurrentLinkedQueue<CrashListener> crashListeners = new ConcurrentLinkedQueue<>();
    /**
     * Reused buffer for log text, only touched on the handler thread.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    private RQDManager() {
        Logger.log(TAG, "init RQDManager begin");
        HandlerThread ht = new HandlerThread("com.ralrotia.boot.rqd.RQDManager.handlerThread", 4);
        ht.start();
        // Field initializers run before the constructor body, so callback is already set when it
        // is passed here.
        handler = new Handler(ht.getLooper(), callback);
        Logger.log(TAG, "init RQDManager end");
    }

    public static RQDManager getInstance() {
        // Holder-class idiom: the instance and its handler thread are created the first time
        // getInstance is called.
        return InstanceHolder.instance;
    }

    /**
     * Given to the crash library by startRecordCrash; it logs crash details and hands the
     * listener-facing steps to crashListeners.
     */
    private CrashCallback handleListener = new CrashCallback() {

        @Override
        public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType,
                                        String crashAddress, String crashStack, int exceptionCode,
                                        long exceptionTime) {
            Logger.log(TAG, "crashType : " + crashType);
            Logger.log(TAG, "crashAddress : " + crashAddress);
            Logger.log(TAG, "crashStack : " + crashStack);
            Logger.log(TAG, "JavaCrash getCrashExtraData");
            return "".getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String getCrashExtraMessage(boolean isNativeCrashed, String crashType,
                                           String crashAddress, String crashStack, int exceptionCode,
                                           long exceptionTime) {
            Logger.log(TAG, "crash getCrashExtraMessage isNativeCrashed=" + isNativeCrashed);
            Logger.log(TAG, "crashStack = " + crashStack);
            StringBuilder stringBuilder = new StringBuilder();

            // Messages are joined in listener order with no separator; a listener that throws is
            // skipped, and a null return appends the text "null".
            for (CrashListener listener : getInstance().crashListeners) {
                try {
                    stringBuilder.append(listener.getCrashExtraMessage(isNativeCrashed, crashType, crashAddress,
                                                                       crashStack, exceptionCode, exceptionTime));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            return stringBuilder.toString();
        }

        @Override
        public boolean onCrashHandleEnd(boolean isNativeCrashed) {
            Logger.log(TAG, "crash onCrashHandleEnd");

            return true;
        }

        @Override
        public void onCrashHandleStart(boolean isNativeCrashed) {
            Logger.log(TAG, "crash onCrashHandleStart");

            // Each listener is notified in turn; one that throws does not stop the others.
            for (CrashListener listener : getInstance().crashListeners) {
                try {
                    listener.onCrashStart();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        @Override
        public boolean onCrashSaving(boolean isNativeCrashed, String crashType,
                                     String crashAddress, String crashStack, int exceptionCode,
                                     long exceptionTime, String logPath, String threadID, String senderStackTrace, String className) {
            Logger.log(TAG, "crash onCrashSaving");
            Logger.log(TAG, "crashType : " + crashType);
            Logger.log(TAG, "crashAddress : " + crashAddress);
            Logger.log(TAG, "crashStack : " + crashStack);

            return true;
        }

    };

    private void loadRQDDexJar() {
        Logger.log(TAG, "load rqd dex jar begin");

        // Without an application context no proxy is made and the field keeps its earlier value.
        if (AppContextHolder.getAppContext() == null) {
            Logger.log(TAG, "load rqd dex, but current context is null, ignore");
            return;
        }

        // Each call builds a fresh RqdProxyImpl, replacing any earlier one.
        rqdProxyInstance = new RqdProxyImpl();
        Logger.log(TAG, "load rqd dex jar success");
    }

    /**
     * Last-chance report for a crash that happens before load has run: it starts recording with
     * the given context, hands the throwable to the library wrapped in WrappedCrashException, then
     * blocks the calling thread for 4 * 1000 = 4000 ms.
     */
    public static void uncaughtFastCrash(Context context, final Thread thread, final Throwable ex) {
        Logger.log(TAG, "uncaughtFastCrash: " + ex.toString());

        final RQDManager manager = RQDManager.getInstance();

        // An existing proxy means recording already runs, so the method returns without reporting
        // this throwable.
        if (manager.rqdProxyInstance != null) {
            Logger.log(TAG, "rqd already initialized");
            return;
        }

        // startRecordCrash reads the context from AppContextHolder, so it has to be set first.
        AppContextHolder.setAppContext(context);

        boolean startRecordCrash = manager.startRecordCrash();

        if (!startRecordCrash) {
            Logger.log(TAG, "load rqd dex failed, can not record crash this time, so sad");
            return;
        }

        manager.rqdProxyInstance.handleCatchException(thread, new WrappedCrashException(ex), "", null);

        try {
            Thread.sleep(4 * 1000);
        } catch (Throwable ex1) {
            ex1.printStackTrace();
        }
    }

    /**
     * Keeps the original throwable as its cause so that it reaches the library as a checked
     * Exception.
     */
    static class WrappedCrashException extends Exception {
        WrappedCrashException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * Runs startRecordCrash at most once; haveDoLoad is set before the attempt, so a failed start
     * is not retried by later calls.
     */
    public synchronized void load(boolean isUploadThread) {
        if (haveDoLoad) {
            return;
        }

        this.isUploadThread = isUploadThread;
        haveDoLoad = true;
        startRecordCrash();
    }

    public void load() {
        load(true);
    }

    // 外部loadSo
    public void addSoFile(String filePath) {
        // Ignored while no proxy exists, so it only has effect after the proxy is created.
        if (rqdProxyInstance != null) {
            rqdProxyInstance.setSoFile(filePath);
        }
    }

    /**
     * Creates the proxy and calls only initCrashReport with the given context; unlike load it
     * starts no crash, native or ANR recording and sets no user details.
     */
    public void loadWithAppId(Context context, String appId, boolean isUploadThread) {
        loadRQDDexJar();

        if (rqdProxyInstance == null) {
            Logger.log(TAG, "load rqd dex failed, can not record crash this time, so sad");
            return;
        }

        rqdProxyInstance.initCrashReport(context, appId, isUploadThread);
    }

    /**
     * Device id is set before startCrashRecord, then native reporting and the ANR monitor start,
     * and user id, version and channel are applied last; returns false only when no proxy could be
     * made.
     */
    private boolean startRecordCrash() {
        loadRQDDexJar();

        if (rqdProxyInstance == null) {
            Logger.log(TAG, "load rqd dex failed, can not record crash this time, so sad");
            return false;
        }

        Logger.log(TAG, "load rqd dex success, now start record crash begin");

        rqdProxyInstance.setDeviceId(AppContextHolder.getAppContext(), DeviceUtils.getAndroidId(AppContextHolder.getAppContext()));
        rqdProxyInstance.startCrashRecord(AppContextHolder.getAppContext(), handleListener, isUploadThread, false, true);
        rqdProxyInstance.initNativeCrashReport(AppContextHolder.getAppContext(), true);
        rqdProxyInstance.startAnrMonitor(AppContextHolder.getAppContext());

        // The user id defaults to the device UUID and is replaced by a non-zero app UID, e.g. UID
        // 10086 becomes "10086"; without app info the channel stays "0" and the version stays
        // empty.
        String targetUserId = DeviceInfoManager.getInstance().getUuid();
        String channel = "0";
        String productVersion = "";
        AppInfoProvider appInfo = DeviceInfoManager.getInstance().getAppInfo();
        if (appInfo != null) {
            productVersion = appInfo.getVersion();
            long userId = appInfo.getUID();
            if (userId != 0) {
                targetUserId = "" + userId;
            }
            channel = appInfo.getChannel();
        }

        rqdProxyInstance.setUserId(AppContextHolder.getAppContext(), targetUserId);
        rqdProxyInstance.setProductVersion(AppContextHolder.getAppContext(), productVersion);
        rqdProxyInstance.setAppChannel(AppContextHolder.getAppContext(), channel);

        Logger.log(TAG, "load rqd dex success, now start record crash end");

        return true;
    }

    /**
     * Returns true once the pair was handed to the proxy, and false while recording has not
     * started.
     */
    public boolean putUserData(String key, String value) {
        Logger.log(TAG, "putUserData");

        boolean ret = false;

        if (rqdProxyInstance != null) {
            rqdProxyInstance.putUserData(AppContextHolder.getAppContext(), key, value);
            Logger.log(TAG, key + " : " + value);
            ret = true;
        }

        return ret;
    }

    /**
     * Same contract as putUserData: true means forwarded, false means no proxy yet.
     */
    public boolean postException(int errorType, String errorName, String errorMessage, String errorStacks,
                                 Map<String, String> exceptionMetaDatas) {
        Logger.log(TAG, "postException");
        boolean ret = false;

        if (rqdProxyInstance != null) {
            rqdProxyInstance.postException(errorType, errorName, errorMessage, errorStacks, exceptionMetaDatas);
            ret = true;
        }

        return ret;
    }

    public void setUserId(String userId) {
        if (rqdProxyInstance != null) {
            rqdProxyInstance.setUserId(AppContextHolder.getAppContext(), userId);
        }
    }

    public void addCrashListener(CrashListener listener) {
        // A listener equal to one already registered is not added again, so it is called once per
        // crash.
        if (!crashListeners.contains(listener)) {
            crashListeners.add(listener);
        }
    }

    public void removeCrashListener(CrashListener listener) {
        crashListeners.remove(listener);
    }

    //-------------- about log ----------------//

    private static class LogMessage {
        public int level = 0;
        public String tag = "";
        public String message = "";
        public Throwable throwable = null;
    }

    /**
     * Builds a LogMessage and posts it to the handler thread; messages sent before the proxy
     * exists are dropped.
     */
    private void log(String tag, String message, int level, Throwable throwable) {
        if (rqdProxyInstance == null) {
            // 没有初始化，不允许打日志
            return;
        }

        LogMessage msg = new LogMessage();

        msg.tag = tag;
        msg.message = message;
        msg.level = level;
        msg.throwable = throwable;

        handler.obtainMessage(MSG_LOG, msg).sendToTarget();
    }

    /**
     * Levels shared by log and the handler callback: 0 verbose, 1 debug, 2 info, 3 warn, 4 error.
     */
    public void v(String tag, String message) {
        log(tag, message, 0, null);
    }

    public void d(String tag, String message) {
        log(tag, message, 1, null);
    }

    public void i(String tag, String message) {
        log(tag, message, 2, null);
    }

    public void w(String tag, String message) {
        log(tag, message, 3, null);
    }

    public void e(String tag, String message, Throwable throwable) {
        log(tag, message, 4, throwable);
    }

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The proxy is checked again on the handler thread; other message types or payloads
            // are ignored.
            if (msg.what == MSG_LOG && rqdProxyInstance != null) {
                if (msg.obj instanceof LogMessage) {
                    // The buffer is cleared for each message, so one message's text never reaches
                    // the next, e.g. "ready" is sent as "ready#E#".
                    stringBuilder.delete(0, stringBuilder.length());

                    final LogMessage logMessage = (LogMessage) msg.obj;
                    stringBuilder.append(logMessage.message);
                    stringBuilder.append(LOG_END_TAG);
                    switch (logMessage.level) {
                        case 0 :
                            rqdProxyInstance.v(logMessage.tag, stringBuilder.toString());
                            break;
                        case 1 :
                            rqdProxyInstance.d(logMessage.tag, stringBuilder.toString());
                            break;
                        case 2 :
                            rqdProxyInstance.i(logMessage.tag, stringBuilder.toString());
                            break;
                        case 3 :
                            rqdProxyInstance.w(logMessage.tag, stringBuilder.toString());
                            break;
                        case 4 :
                            rqdProxyInstance.e(logMessage.tag, stringBuilder.toString(), logMessage.throwable);
                            break;
                        // Levels outside 0 to 4 are dropped.
                        default:
                            break;
                    }
                }
            }

            // Returning true tells the Looper the message is handled, so Handler.handleMessage is
            // not called.
            return true;
        }
    };

    private static class InstanceHolder {
        private static final RQDManager instance = new RQDManager();
    }

}
