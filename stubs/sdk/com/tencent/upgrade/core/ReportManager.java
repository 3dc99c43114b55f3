/*
 * Stand-in for the upgrade SDK's upgrade events (not served): each goes to ReportHelper.
 */
package com.tencent.upgrade.core;

import com.tencent.upgrade.report.ReportHelper;

import java.util.HashMap;
import java.util.Map;

class ReportManager {

    private static Map<String, Object> result(boolean success) {
        Map<String, Object> params = new HashMap<>();
        params.put("success", success);
        return params;
    }

    private static Map<String, Object> patch(String versionName, int versionCode, String md5, boolean success) {
        Map<String, Object> params = result(success);
        params.put("baseVersionName", versionName);
        params.put("baseVersionCode", versionCode);
        params.put("baseMd5", md5);
        return params;
    }

    static void reportReceive() {
        ReportHelper.report("receive", null);
    }

    static void reportUpgrade() {
        ReportHelper.report("upgrade", null);
    }

    static void reportDownload(boolean success) {
        ReportHelper.report("download", result(success));
    }

    static void reportInstall() {
        ReportHelper.report("install", null);
    }

    static void reportInstallSuccess(boolean success) {
        ReportHelper.report("install_result", result(success));
    }

    static void reportActive() {
        ReportHelper.report("active", null);
    }

    static void reportPatchDownloadResult(String versionName, int versionCode, String md5, boolean success) {
        ReportHelper.report("patch_download", patch(versionName, versionCode, md5, success));
    }

    static void reportPatchApplyResult(String versionName, int versionCode, String md5, boolean success) {
        ReportHelper.report("patch_apply", patch(versionName, versionCode, md5, success));
    }

    static void reportPatchRollbackResult(String versionName, int versionCode, String md5, boolean success) {
        ReportHelper.report("patch_rollback", patch(versionName, versionCode, md5, success));
    }
}
