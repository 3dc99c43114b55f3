/*
 * Stand-in for the upgrade SDK's strategy request callback (not served).
 */
package com.tencent.upgrade.callback;

import com.tencent.upgrade.bean.UpgradeStrategy;

public interface UpgradeStrategyRequestCallback {
    void onReceiveStrategy(UpgradeStrategy strategy);

    void onFail(String message);

    void onReceivedNoStrategy();
}
