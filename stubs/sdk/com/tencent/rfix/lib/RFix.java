/*
 * Stand-in for the hot-fix SDK's entry point (not served). It keeps the run parameters (saved with
 * RFixParams) and asks the config service whether a patch waits, through the first commit's
 * ConfigRequestTask on a worker thread; ConfigManager takes the answer. Patches are not loaded: no
 * patch loader runs here.
 */
package com.tencent.rfix.lib;

import android.content.Context;

import com.ralrotia.commonutils.AppContextHolder;
import com.tencent.rfix.lib.config.ConfigManager;
import com.tencent.rfix.lib.config.ConfigRequestTask;
import com.tencent.rfix.lib.debug.RFixDebug;
import com.tencent.rfix.lib.debug.RFixDebugKeys;

public class RFix {
    private static final RFix INSTANCE = new RFix();

    public final ConfigManager configManager = new ConfigManager();
    private volatile RFixParams params = new RFixParams();

    public static RFix getInstance() {
        return INSTANCE;
    }

    public RFixParams getParams() {
        return params;
    }

    public void setParams(RFixParams params) {
        this.params = params;
        RFixParams.saveRFixParams(AppContextHolder.getAppContext(), params);
    }

    /** Skipped while the debug switch disables config. */
    public void requestConfig() {
        if (RFixDebug.isChecked(RFixDebugKeys.KEY_DISABLE_CONFIG)) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        new Thread(new ConfigRequestTask(context, false, params, configManager), "RFixConfig").start();
    }
}
