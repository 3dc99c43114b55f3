/*
 * Funnels analytics events through one background HandlerThread into a lazily created BeaconApi.
 * An upload builds an EventUploadTask and posts it to the handler; if posting fails, the task is
 * parked in pendingTasks. doUploadToBeacon calls initBeacon, which creates a BeaconImpl, starts it
 * and replays the cached user id, channel, device info and extra params before reading the QIMEI.
 * Events are reported only once a non-empty qimei16 is known. When an async QIMEI arrives, parked
 * tasks are reposted and waiting QimeiCallbacks are fired.
 */
package com.ralrotia.boot.beacon;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;

import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.log.Logger;
import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconUploader {
    /**
     * This is a double-checked singleton. The field is volatile so other threads see a fully
     * constructed instance.
     */
    private static volatile BeaconUploader instance = null;

    /**
     * Null until loadBeaconDex succeeds, and reset to null when installBeacon fails, so initBeacon
     * retries on a later upload.
     */
    private volatile BeaconApi beacon = null;
    private Context context = null;
    /**
     * Bound to the looper of the background thread started in the constructor, so every posted
     * upload task runs on that thread.
     */
    private Handler handler = null;
    /**
     * Holds tasks whose post failed. The list is created lazily and guarded by pendingLock.
     */
    private List<UploadTask> pendingTasks = null;
    private final Object pendingLock = new Object();
    /**
     * While this is true, isBeaconReady is false, so no event is reported.
     */
    private volatile boolean disabled = false;
    /**
     * An empty string means no QIMEI is known yet. isBeaconReady and waitForQimei test only this
     * id, not qimei36.
     */
    private volatile String qimei16 = "";
    private volatile String qimei36 = "";
    /**
     * Holds QimeiCallbacks waiting for a non-empty qimei16. The list is guarded by callbackLock
     * and drained by refreshQimei.
     */
    private List<QimeiCallback> pendingCallbacks = null;
    private final Object callbackLock = new Object();
    /**
     * userId, channelId and deviceInfo are cached here so installBeacon can apply values that were
     * set before the SDK started.
     */
    private String userId = null;
    private String channelId = null;
    private HashMap<String, String> additionalParams = new HashMap<>();
    private UploadListener eventListener = null;
    private DeviceInfo deviceInfo = null;

    public interface UploadListener {
        void onEvent(String eventName, Map<String, String> params);
    }

    private BeaconUploader() {
        HandlerThread handlerThread = new HandlerThread("BeaconUploader", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        // The context is read once here. If it is null at this point, loadBeaconDex fails on
        // every later attempt.
        this.context = AppContextHolder.getAppContext();
    }

    /**
     * Returns true only when a BeaconImpl was created and stored in beacon. A null context, or any
     * Throwable during construction such as a linkage error, returns false and leaves beacon as it
     * was.
     */
    private boolean loadBeaconDex() {
        BeaconImpl beaconImpl;
        Logger.log("BeaconUploader", "load beacon dex jar begin");
        if (this.context == null) {
            Logger.log("BeaconUploader", "load beacon dex, current context is null or beacon is already inited, ignore");
            return false;
        }
        try {
            beaconImpl = new BeaconImpl();
        } catch (Throwable th) {
            th.printStackTrace();
            beaconImpl = null;
        }
        if (beaconImpl != null) {
            this.beacon = beaconImpl;
            Logger.log("BeaconUploader", "load beacon dex jar success");
            return true;
        }
        Logger.log("BeaconUploader", "load beacon dex jar fail");
        return false;
    }

    /**
     * Needs beacon already set by loadBeaconDex, and success also requires a non-null
     * AppInfoProvider. Without one, or on any Error or Exception from the SDK calls, beacon is
     * cleared so the next initBeacon starts again from loadBeaconDex.
     */
    private boolean installBeacon() {
        Logger.log("BeaconUploader", "install beacon begin");
        boolean installed = false;
        if (this.beacon == null) {
            Logger.log("BeaconUploader", "mBeacon is null , can not install beacon this time, so sad");
            return false;
        }
        try {
            DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
            AppInfoProvider appInfo = deviceInfoManager.getAppInfo();
            if (appInfo != null) {
                this.beacon.start(this.context, appInfo.getBuildNumber());
                // Values set before install exist only in these fields, so they are replayed here,
                // after start.
                if (this.userId != null) {
                    this.beacon.setUserId(this.userId);
                }
                if (this.channelId != null) {
                    this.beacon.setChannelID(this.channelId);
                }
                if (this.deviceInfo != null) {
                    this.beacon.setDeviceInfo(this.deviceInfo);
                }
                // additionalParams is never null, so it is always forwarded, even when empty.
                this.beacon.setAdditionalParams(this.additionalParams);
                installed = true;
            } else {
                this.beacon = null;
            }
        } catch (Error | Exception e) {
            this.beacon = null;
            e.printStackTrace();
        }
        Logger.log("BeaconUploader", "install beacon end");
        return installed;
    }

    /**
     * After the first success this returns at once, because beacon stays set. Each step depends on
     * the one before: load creates the object, install starts it, and refreshQimei runs only after
     * a successful install.
     */
    private boolean initBeacon() {
        if (this.beacon != null) {
            return true;
        }
        if (!loadBeaconDex()) {
            Logger.log("BeaconUploader", "init Beacon failed in loadBeaconDex()");
            return false;
        } else if (!installBeacon()) {
            Logger.log("BeaconUploader", "init Beacon failed in installBeacon()");
            return false;
        } else {
            refreshQimei();
            return true;
        }
    }

    /**
     * All three conditions must hold: an installed beacon, a non-empty qimei16 and disabled false.
     * For example, after install but before a QIMEI arrives this returns false, so
     * doUploadToBeacon reports nothing.
     */
    private boolean isBeaconReady() {
        return (this.beacon == null || TextUtils.isEmpty(this.qimei16) || this.disabled) ? false : true;
    }

    // Dispatches a known QIMEI to waiting callbacks, or fetches it asynchronously when not yet available.
    private void refreshQimei() {
        // While beacon is null this does nothing, and no async fetch is started.
        if (this.beacon != null) {
            this.qimei16 = this.beacon.getQIMEI();
            this.qimei36 = this.beacon.getQimei36();
            // When the id is known, waiting callbacks are copied and cleared under the lock, then
            // called outside it, so callbacks run without holding callbackLock.
            if (!TextUtils.isEmpty(this.qimei16)) {
                List<QimeiCallback> arrayList = null;
                synchronized (this.callbackLock) {
                    if (this.pendingCallbacks != null) {
                        arrayList = new ArrayList(this.pendingCallbacks);
                        this.pendingCallbacks.clear();
                    }
                }
                if (arrayList != null) {
                    for (QimeiCallback qimeiCallback : arrayList) {
                        qimeiCallback.onQimeiReady(this.qimei16, this.qimei36);
                    }
                    return;
                }
                return;
            }
            // When the id is unknown, the SDK is asked asynchronously. The ids are stored before
            // notifyPendingTasks runs, because that method checks isBeaconReady, which reads
            // qimei16.
            this.beacon.fetchQimei(new QimeiCallback() {
                @Override // com.ralrotia.boot.beacon.QimeiCallback
                public void onQimeiReady(String qimei16, String qimei36) {
                    BeaconUploader.this.qimei16 = qimei16;
                    BeaconUploader.this.qimei36 = qimei36;
                    BeaconUploader.this.notifyPendingTasks();
                    // An empty qimei16 from the SDK leaves waiting callbacks queued for a later
                    // refresh.
                    if (!TextUtils.isEmpty(qimei16)) {
                        List<QimeiCallback> arrayList = null;
                        synchronized (BeaconUploader.this.callbackLock) {
                            if (BeaconUploader.this.pendingCallbacks != null) {
                                arrayList = new ArrayList(BeaconUploader.this.pendingCallbacks);
                                BeaconUploader.this.pendingCallbacks.clear();
                            }
                        }
                        if (arrayList != null) {
                            for (QimeiCallback qimeiCallback : arrayList) {
                                qimeiCallback.onQimeiReady(qimei16, qimei36);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reposts parked tasks to the handler, but only while isBeaconReady holds. Tasks whose repost
     * fails stay parked and null entries are dropped; for example, three parked tasks with one
     * failed post leave one task in the list.
     */
    private void notifyPendingTasks() {
        Logger.log("BeaconUploader", "notify pending tasks starts");
        if (!isBeaconReady()) {
            Logger.log("BeaconUploader", "beacon is not ready, ignore");
            return;
        }
        synchronized (this.pendingLock) {
            if (this.pendingTasks == null || this.pendingTasks.isEmpty()) {
                Logger.log("BeaconUploader", "pending upload tasks is null, ignore");
                return;
            }
            int size = this.pendingTasks.size();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < size; i++) {
                UploadTask uploadTask = this.pendingTasks.get(i);
                if (uploadTask != null) {
                    Logger.log("BeaconUploader", "notify pending task, upload " + uploadTask.getTaskName());
                    if (!postTask(uploadTask)) {
                        arrayList.add(uploadTask);
                        Logger.log("BeaconUploader", "notify pending tasks async, postTaskToThread fail. Pending task remains = " + this.pendingTasks.size());
                    } else {
                        Logger.log("BeaconUploader", "notify pending task async,  postTaskToThread succ. Pending task remains = " + this.pendingTasks.size());
                    }
                }
            }
            this.pendingTasks.clear();
            this.pendingTasks.addAll(arrayList);
        }
    }

    /**
     * Returns false when the task or handler is null, or when Handler.post rejects the runnable,
     * which happens once the looper is quitting.
     */
    private boolean postTask(UploadTask uploadTask) {
        boolean posted = false;
        Logger.log("BeaconUploader", "postTaskToThread starts ");
        if (uploadTask != null && this.handler != null) {
            posted = this.handler.post(uploadTask);
        }
        if (uploadTask != null) {
            Logger.log("BeaconUploader", "postTaskToThread ends: result = " + posted + ",  details = " + uploadTask.toString());
        }
        return posted;
    }

    /**
     * A null task is ignored. Otherwise the task is appended under pendingLock, and the list is
     * created on first use.
     */
    protected void addPendingTask(UploadTask uploadTask) {
        if (uploadTask == null) {
            Logger.log("BeaconUploader", "add pending upload tasl, task is null, ignore");
            return;
        }
        synchronized (this.pendingLock) {
            if (this.pendingTasks == null) {
                this.pendingTasks = new ArrayList();
            }
            this.pendingTasks.add(uploadTask);
            Logger.log("BeaconUploader", "add pending task ok, detai=" + uploadTask.toString() + ", pending size=" + this.pendingTasks.size());
        }
    }

    /**
     * Returns the live map rather than a copy. It is the same map installBeacon hands to the SDK.
     */
    public Map<String, String> getAdditionalParams() {
        return this.additionalParams;
    }

    public static BeaconUploader getInstance() {
        if (instance == null) {
            synchronized (BeaconUploader.class) {
                if (instance == null) {
                    instance = new BeaconUploader();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the decimal string of the id; for example, 42L becomes "42".
     */
    public void setUserIdLong(long userId) {
        setUserId(String.valueOf(userId));
    }

    /**
     * The value is cached for installBeacon, and also applied at once when the SDK is already
     * installed.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        if (this.beacon != null) {
            this.beacon.setUserId(userId);
        }
    }

    /**
     * Calls back at once, on the caller's thread, when qimei16 is known. Otherwise the callback is
     * queued and later fired by refreshQimei on whichever thread delivers the id.
     */
    public void waitForQimei(QimeiCallback qimeiCallback) {
        if (!TextUtils.isEmpty(this.qimei16)) {
            qimeiCallback.onQimeiReady(this.qimei16, this.qimei36);
            return;
        }
        synchronized (this.callbackLock) {
            if (this.pendingCallbacks == null) {
                this.pendingCallbacks = new ArrayList();
            }
            this.pendingCallbacks.add(qimeiCallback);
        }
    }

    /**
     * A shorthand for a realtime event: uploadEventRealtime then fills in isSucceed true and -1
     * for both elapse and size.
     */
    public void uploadEvent(String eventName, Map<String, String> params) {
        uploadEventRealtime(eventName, params, true);
    }

    public void uploadEventRealtime(String eventName, Map<String, String> params, boolean isRealtime) {
        uploadEventWithMetrics(eventName, params, isRealtime, true, -1L, -1L);
    }

    public void uploadEventWithMetrics(String eventName, Map<String, String> params, boolean isRealtime, boolean isSucceed, long elapse, long size) {
        Logger.log("BeaconUploader", "upLoadToBeacon called, detail:eventName=" + eventName + ", isSucceed=" + isSucceed + ", elapse=" + elapse + ", size=" + size + ", isRealtime=" + isRealtime);
        // The task is given this uploader before it is posted, so the uploader is already set when
        // the task runs on the handler thread.
        UploadTask uploadTask = new EventUploadTask(eventName, isSucceed, elapse, size, params, isRealtime, isRealtime);
        uploadTask.setUploader(this);
        // A failed post parks the task, and notifyPendingTasks retries it once a QIMEI arrives.
        if (!postTask(uploadTask)) {
            addPendingTask(uploadTask);
        }
    }

    /**
     * Returns true only when the SDK accepted the report. On the first call, initBeacon may do the
     * whole load and install. If the beacon is not ready, for example because qimei16 is still
     * empty, nothing is reported and false is returned.
     */
    protected boolean doUploadToBeacon(String eventName, Map<String, String> params, boolean isRealtime, boolean isSucceed, long elapse, long size, boolean isImmediate) {
        boolean reported = false;
        Logger.log("BeaconUploader", "doUploadToBeacon called, detail:eventName=" + eventName + ", isSucceed=" + isSucceed + ", isRealtime=" + isRealtime);
        if (initBeacon() && isBeaconReady()) {
            reported = this.beacon.reportEvent(eventName, params, isRealtime, isSucceed, elapse, size);
            // The listener is read once into a local, so the check and the call use the same
            // object. It is told of the event whether or not the report succeeded.
            UploadListener listener = this.eventListener;
            if (listener != null) {
                listener.onEvent(eventName, params);
            }
            Logger.log("BeaconUploader", "doUploadToBeacon finish , result=" + reported);
        }
        return reported;
    }
}
