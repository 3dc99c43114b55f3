/*
 * Stand-in for the upgrade SDK's check callback (not served): how each check ends. The two
 * defaults are UpgradeCallbackDefaults'.
 */
package com.tencent.upgrade.callback;

public interface UpgradeCallback {
    default void onUpgradeHaveNewVersion(boolean isManual) {
        UpgradeCallbackDefaults.onUpgradeHaveNewVersion(this, isManual);
    }

    default void onCheckUpgradeFailed(boolean isManual) {
        UpgradeCallbackDefaults.onCheckUpgradeFailed(this, isManual);
    }

    void onUpgradeNoStrategy(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);

    void onStrategyReceived(String title, String content, String versionName);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeFailed(boolean isManual);

    void onActive(String h5Url);
}
