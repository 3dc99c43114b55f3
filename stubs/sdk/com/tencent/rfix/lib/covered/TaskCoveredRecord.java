/*
 * Stand-in for the hot-fix SDK's coverage record (not served): which patch version was last
 * reported, for whom, and whether its download and load were reported; kept in the app's
 * preferences.
 */
package com.tencent.rfix.lib.covered;

import android.content.Context;
import android.content.SharedPreferences;

public class TaskCoveredRecord {
    private static final String PREFS = "rfix_covered";

    public int versionId;
    public String userId;
    public String deviceId;
    public String appId;
    public boolean downloadCoveredReported;
    public boolean loadCoveredReported;

    public void reset() {
        versionId = 0;
        userId = null;
        deviceId = null;
        appId = null;
        downloadCoveredReported = false;
        loadCoveredReported = false;
    }

    public static TaskCoveredRecord loadCoveredRecord(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        TaskCoveredRecord record = new TaskCoveredRecord();
        record.versionId = prefs.getInt("version_id", 0);
        record.userId = prefs.getString("user_id", null);
        record.deviceId = prefs.getString("device_id", null);
        record.appId = prefs.getString("app_id", null);
        record.downloadCoveredReported = prefs.getBoolean("download_reported", false);
        record.loadCoveredReported = prefs.getBoolean("load_reported", false);
        return record;
    }

    public static void saveCoveredRecord(Context context, TaskCoveredRecord record) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("version_id", record.versionId)
                .putString("user_id", record.userId)
                .putString("device_id", record.deviceId)
                .putString("app_id", record.appId)
                .putBoolean("download_reported", record.downloadCoveredReported)
                .putBoolean("load_reported", record.loadCoveredReported)
                .apply();
    }
}
