/*
 * Starts one upgrade check at a time. Under the GlobalValues lock, it rejects checks made before
 * initialisation and returns early when a check is already running. It then hands either the
 * cached strategy or a freshly requested one to a new NormalStrategyHandler. Request failures and
 * empty answers end the check and notify the global upgrade callback.
 */
package com.tencent.upgrade.core;

import androidx.annotation.Nullable;

import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.UpgradeCallback;
import com.tencent.upgrade.callback.UpgradeStrategyRequestCallback;
import com.tencent.upgrade.checker.CachedStrategyFilter;
import com.tencent.upgrade.request.UpgradeRequest;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.ToastUtil;

public class UpdateCheckProcessor {
    private static final String TAG = "UpdateCheckProcessor";

    public void checkAppUpgrade(final boolean isManual,
                                boolean needPopup,
                                @Nullable UpgradeCallback upgradeCallback) {
        final GlobalValues values = GlobalValues.instance;
        // The lock makes reading and setting isRunning a single step, so two concurrent callers
        // cannot both start a check.
        synchronized (values) {
            if (!values.isInit) {
                LogUtil.e(TAG, "sdk not initialized");
                if (upgradeCallback != null) {
                    upgradeCallback.onCheckUpgradeFailed(isManual);
                }
                return;
            }
            if (values.isRunning) {
                // A manual request that arrives during a check is not queued; it only marks the
                // running check as manual.
                if (isManual) {
                    values.isManual = true;
                    LogUtil.d(TAG,"auto -> manual request");
                }
                return;
            }
            values.isRunning = true;
            if (upgradeCallback != null) {
                // A supplied callback replaces the global one for this check and all later checks.
                values.upgradeCallback = upgradeCallback;
            }
        }
        values.isManual = isManual;
        values.needPopup = needPopup;
        final NormalStrategyHandler handler = NormalStrategyHandler.get();

        boolean needPullNewStrategy = CachedStrategyFilter.get().checkNeedPullNewStrategy();
        if (!needPullNewStrategy) {
            LogUtil.e(TAG, "use cached strategy");
            handler.handleNewStrategy(values.cachedStrategy.get(), true);
            return;
        }

        // The pre-increment sits in the message string, which is built before the log call, so
        // checkTime advances on every remote request.
        LogUtil.d(TAG, "request remote strategy, check_time = " + ++values.checkTime
                        + ", is_manual = " + values.isManual);
        UpgradeRequest request = new UpgradeRequest(values.debugMode);
        request.setExtraHeaders(values.extraHeaders);
        request.request(new UpgradeStrategyRequestCallback() {
            @Override
            public void onReceiveStrategy(UpgradeStrategy strategyInfo) {
                handler.handleNewStrategy(strategyInfo,false);
            }

            @Override
            public void onFail(String message) {
                values.isRunning = false;
                LogUtil.d(TAG, "onFail,info = " + message);
                if (values.debugMode){
                    ToastUtil.show(message);
                }
                // Uses this call's isManual argument, whereas onReceivedNoStrategy reads
                // values.isManual, which a later manual request may have changed.
                values.upgradeCallback.onCheckUpgradeFailed(isManual);
            }

            @Override
            public void onReceivedNoStrategy() {
                values.isRunning = false;
                if (values.debugMode) {
                    ToastUtil.show("暂无更新");
                }
                values.upgradeCallback.onUpgradeNoStrategy(values.isManual);
            }
        });
    }
}
