/*
 * Supplies two static methods that take an upgrade callback and a manual flag and do nothing with
 * either.
 */
package com.tencent.upgrade.callback;

public final class UpgradeCallbackDefaults {
    public static void onUpgradeHaveNewVersion(UpgradeCallback callback, boolean isManual){}
    public static void onCheckUpgradeFailed(UpgradeCallback callback, boolean isManual){}
}
