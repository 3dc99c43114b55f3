/*
 * Holds the patch runtime parameters as six public strings and persists them in one private
 * SharedPreferences file, with one string key per field. loadRFixParams builds a fresh instance
 * from that file, and saveRFixParams writes an instance back. Both must use the same file name and
 * keys, so a new field needs a key constant, a read and a write.
 */
package com.tencent.rfix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.rfix.loader.log.RFixLog;

/**
 * 补丁运行参数.
 */
public class RFixParams {
    private static final String TAG = "RFix.RFixParams";

    /**
     * <p>补丁加载器参数SharedPreferences节点.
     */
    private static final String RFIX_PARAMS = "rfix_params";

    /**
     * App ID
     */
    private static final String KEY_APP_ID = "key_app_id";
    public String appId;

    /**
     * App Key
     */
    private static final String KEY_APP_KEY = "key_app_key";
    public String appKey;

    /**
     * Device ID
     */
    private static final String KEY_DEVICE_ID = "key_device_id";
    public String deviceId;

    /**
     * 设备型号
     */
    private static final String KEY_DEVICE_MODEL = "key_device_model";
    public String deviceModel;

    /**
     * User ID
     */
    private static final String KEY_USER_ID = "key_user_id";
    public String userId;

    /**
     * 日志目录
     */
    private static final String KEY_LOG_DIR = "key_log_dir";
    public String logDir;

    /**
     * Each read defaults to null, so a key that was never saved leaves its field null rather than
     * empty. The debug log goes through toString, which hides the app key.
     */
    public static RFixParams loadRFixParams(Context context) {
        RFixParams params = new RFixParams();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(RFIX_PARAMS, Context.MODE_PRIVATE);
        params.appId = sharedPreferences.getString(KEY_APP_ID, null);
        params.appKey = sharedPreferences.getString(KEY_APP_KEY, null);
        params.deviceId = sharedPreferences.getString(KEY_DEVICE_ID, null);
        params.deviceModel = sharedPreferences.getString(KEY_DEVICE_MODEL, null);
        params.userId = sharedPreferences.getString(KEY_USER_ID, null);
        params.logDir = sharedPreferences.getString(KEY_LOG_DIR, null);
        RFixLog.d(TAG, "loadRFixParams params=" + params);
        return params;
    }

    /**
     * A null field passed to putString removes its key, so it loads back as null. apply() updates
     * memory at once but writes to disk asynchronously, so a later load in this process sees the
     * values even before they reach disk.
     */
    public static void saveRFixParams(Context context, RFixParams params) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(RFIX_PARAMS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_APP_ID, params.appId);
        editor.putString(KEY_APP_KEY, params.appKey);
        editor.putString(KEY_DEVICE_ID, params.deviceId);
        editor.putString(KEY_DEVICE_MODEL, params.deviceModel);
        editor.putString(KEY_USER_ID, params.userId);
        editor.putString(KEY_LOG_DIR, params.logDir);
        editor.apply();
    }

    /**
     * A set appKey prints as appKey='***' and a null one prints as appKey='null', so the log shows
     * only whether a key exists.
     */
    @Override
    public String toString() {
        // App Key 不输出明文，避免写入日志
        return "RFixParams{" +
                "appId='" + appId + '\'' +
                ", appKey='" + (appKey != null ? "***" : null) + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", userId='" + userId + '\'' +
                ", logDir='" + logDir + '\'' +
                '}';
    }
}
