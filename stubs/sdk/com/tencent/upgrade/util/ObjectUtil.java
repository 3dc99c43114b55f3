/*
 * Stand-in for the upgrade SDK's defaults (not served): the callback used when the app sets none
 * only logs how each check ends.
 */
package com.tencent.upgrade.util;

import com.tencent.upgrade.callback.UpgradeCallback;

/**
 * A new object per call; its six callbacks each write one debug line under UpgradeCallback, with
 * the flag, version name or URL.
 */
public class ObjectUtil {
    private static final String TAG = "UpgradeCallback";

    public static UpgradeCallback getDefaultUpgradeCallback() {
        return new UpgradeCallback() {
            @Override
            public void onUpgradeNoStrategy(boolean isManual) {
                LogUtil.d(TAG, "no strategy, manual = " + isManual);
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                LogUtil.d(TAG, "no newer version, manual = " + isManual);
            }

            @Override
            public void onStrategyReceived(String title, String content, String versionName) {
                LogUtil.d(TAG, "strategy received: " + versionName);
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
                LogUtil.d(TAG, "downloaded, manual = " + isManual);
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
                LogUtil.d(TAG, "download failed, manual = " + isManual);
            }

            @Override
            public void onActive(String h5Url) {
                LogUtil.d(TAG, "upgraded version active: " + h5Url);
            }
        };
    }
}
