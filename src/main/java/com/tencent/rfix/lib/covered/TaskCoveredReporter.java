/*
 * Records, once per patch version, that the patch config, download and load events happened, and
 * reports each of them through RFixATTAReporter. The state lives in one TaskCoveredRecord, which
 * getInstance loads and every event method saves again after changing it. onConfigCovered must run
 * first for a version, because it sets the version id that the download and load methods compare
 * against. When the version changes, it first reports the old version's download and load events
 * again with a new version id of 0. The event methods are synchronized, so they never interleave
 * their reads and writes of the shared record.
 */
package com.tencent.rfix.lib.covered;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.rfix.lib.RFix;
import com.tencent.rfix.lib.atta.RFixATTAReporter;
import com.tencent.rfix.loader.log.RFixLog;
import com.tencent.rfix.loader.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskCoveredReporter {

    private static final String TAG = "RFix.TaskCoveredReporter";

    // ATT报表的AttaId和token
    private static final String COVERED_ATTA_ID = "YOUR_ATTA_ID";
    private static final String COVERED_ATTA_TOKEN = "YOUR_ATTA_TOKEN";

    // 上报的事件名称
    protected static final String EVENT_CONFIG = "Config";
    protected static final String EVENT_DOWNLOAD = "Download";
    protected static final String EVENT_LOAD = "Load";

    private static final String KEY_EVENT_NAME = "event_name";
    private static final String KEY_OLD_VERSION_ID = "old_version_id";
    private static final String KEY_NEW_VERSION_ID = "new_version_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_APP_ID = "app_id";

    @SuppressLint("StaticFieldLeak")
    private static TaskCoveredReporter sInstance;

    private Context context;

    private TaskCoveredRecord record;

    protected TaskCoveredReporter(Context context, TaskCoveredRecord record) {
        this.context = context;
        this.record = record;
    }

    /**
     * Double-checked locking loads the record only once. The Context from the first call is kept
     * for the process lifetime, and contexts passed on later calls are ignored.
     */
    public static TaskCoveredReporter getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TaskCoveredReporter.class) {
                if (sInstance == null) {
                    TaskCoveredRecord record = TaskCoveredRecord.loadCoveredRecord(context);
                    sInstance = new TaskCoveredReporter(context, record);
                }
            }
        }
        return sInstance;
    }

    /**
     * Example: the record holds version 5 with its download reported, and versionId 7 arrives.
     * This reports Download(old 5, new 0) and Config(old 5, new 7), then resets the record, stores
     * 7 with the current user, device and app ids, and saves it.
     */
    public synchronized void onConfigCovered(int versionId) {
        // 只要补丁发生了变化，就需要重置覆盖率
        if (record.versionId == versionId) {
            RFixLog.d(TAG, "onConfigCovered has reported! versionId=" + versionId);
            return;
        }
        // 版本发生变化，上报旧版本信息
        if (record.versionId != 0) {
            final int oldVersionId = record.versionId;
            if (record.downloadCoveredReported) {
                reportEvent(EVENT_DOWNLOAD, oldVersionId, 0, record.userId, record.deviceId, record.appId);
                record.downloadCoveredReported = false;
            }
            if (record.loadCoveredReported) {
                reportEvent(EVENT_LOAD, oldVersionId, 0, record.userId, record.deviceId, record.appId);
                record.loadCoveredReported = false;
            }
        }

        // This still holds the previous version, because the block above only clears the flags.
        final int oldVersionId = record.versionId;
        final String userId = RFix.getInstance().getParams().userId;
        final String deviceId = RFix.getInstance().getParams().deviceId;
        final String appId = RFix.getInstance().getParams().appId;
        reportEvent(EVENT_CONFIG, oldVersionId, versionId, userId, deviceId, appId);

        // The record is cleared before it is filled. For versionId 0 the identity fields stay as
        // reset leaves them.
        record.reset();
        if (versionId != 0) {
            record.versionId = versionId;
            record.userId = userId;
            record.deviceId = deviceId;
            record.appId = appId;
        }
        TaskCoveredRecord.saveCoveredRecord(context, record);
    }

    /**
     * A download only counts against the version set by the last onConfigCovered. The saved flag
     * keeps it to one report even after the record is reloaded.
     */
    public synchronized void onDownloadCovered(int versionId) {
        if (record.versionId != versionId) {
            RFixLog.e(TAG, "onDownloadCovered version id not match! versionId=" + versionId);
            return;
        }
        if (record.downloadCoveredReported) {
            RFixLog.d(TAG, "onDownloadCovered has reported! versionId=" + versionId);
            return;
        }
        reportEvent(EVENT_DOWNLOAD, 0, versionId, record.userId, record.deviceId, record.appId);
        record.downloadCoveredReported = true;
        TaskCoveredRecord.saveCoveredRecord(context, record);
    }

    public synchronized void onLoadCovered(int versionId) {
        // 只在主进程进行记录
        if (!ProcessUtils.isInMainProcess(context)) {
            return;
        }
        if (record.versionId != versionId) {
            RFixLog.e(TAG, "onLoadCovered version id not match! versionId=" + versionId);
            return;
        }
        if (record.loadCoveredReported) {
            RFixLog.d(TAG, "onLoadCovered has reported! versionId=" + versionId);
            return;
        }
        reportEvent(EVENT_LOAD, 0, versionId, record.userId, record.deviceId, record.appId);
        record.loadCoveredReported = true;
        TaskCoveredRecord.saveCoveredRecord(context, record);
    }

    /**
     * Packs the event into a flat string map for RFixATTAReporter and returns its result. The
     * callers here set their flags without checking that result.
     */
    protected boolean reportEvent(final String eventName,
                                  final int oldVersionId, final int newVersionId,
                                  final String userId, final String deviceId, final String appId) {
        boolean reported;
        RFixLog.d(TAG, String.format("reportEvent eventName=%s oldVersionId=%s newVersionId=%s userId=%s deviceId=%s appId=%s",
                eventName, oldVersionId, newVersionId, userId, deviceId, appId));
        Map<String, String> params = new HashMap<>();
        params.put("attaid", COVERED_ATTA_ID);
        params.put("token", COVERED_ATTA_TOKEN);
        params.put(KEY_EVENT_NAME, eventName);
        params.put(KEY_OLD_VERSION_ID, String.valueOf(oldVersionId));
        params.put(KEY_NEW_VERSION_ID, String.valueOf(newVersionId));
        params.put(KEY_USER_ID, userId);
        params.put(KEY_DEVICE_ID, deviceId);
        params.put(KEY_APP_ID, appId);
        reported = RFixATTAReporter.getInstance(context).reportToATTA(params);
        return reported;
    }

}
