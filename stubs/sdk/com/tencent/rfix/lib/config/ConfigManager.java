/*
 * Stand-in for the hot-fix SDK's config keeper (not served). It takes each config answer: a patch
 * config that is updated or kept becomes current with its version; none, or a deleted one, means
 * no patch (version 0). The version goes to TaskCoveredReporter. Patches are not downloaded: no
 * patch loader runs here.
 */
package com.tencent.rfix.lib.config;

import com.ralrotia.commonutils.AppContextHolder;
import com.tencent.rfix.lib.covered.TaskCoveredReporter;
import com.tencent.rfix.loader.log.RFixLog;

public class ConfigManager {
    private static final String TAG = "RFix.ConfigManager";

    /** The last answer, failed ones included. */
    public volatile ConfigResponse lastResponse;
    /** The current patch version, 0 for none. */
    public volatile int versionId;
    private volatile PatchConfig currentConfig;

    public PatchConfig getCurrentConfig() {
        return currentConfig;
    }

    public void onGetConfigResponse(ConfigResponse response) {
        if (response.retCode == ConfigResponse.RET_CODE_SUCCESS) {
            ConfigResponse.Config config = response.getConfig(ConfigRequestTask.TYPE_PATCH_CONFIG);
            PatchConfig next = new PatchConfig();
            next.clientInfo = response.request.clientInfoMD5;
            int version = 0;
            if (config != null && config.eventType != ConfigResponse.EVENT_TYPE_DELETE) {
                next.cookie = config.cookie;
                version = config.versionId;
            }
            currentConfig = next;
            versionId = version;
            RFixLog.i(TAG, "patch version " + version);
            TaskCoveredReporter.getInstance(AppContextHolder.getAppContext()).onConfigCovered(version);
        } else {
            RFixLog.e(TAG, "config request failed: " + response.retCode + " " + response.retMsg);
        }
        lastResponse = response;
    }
}
