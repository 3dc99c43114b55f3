/*
 * Decides, for one upgrade strategy, whether it is newer than the running app, whether it should
 * replace the persisted cached strategy, whether an upgrade dialog may pop, and whether the APK
 * must be downloaded again. Each decision reads shared state from the GlobalValues singleton: the
 * version code and build number, the manual flag, and the persisted pop count, last pop time and
 * cached strategy. NormalStrategyHandler runs these checks in order: the cache check, then the
 * newer check, then either the download check or the pop check. Only the cache check writes state,
 * and it does so by clearing the cached strategy when the strategy is not active.
 */
package com.tencent.upgrade.checker;

import android.util.Log;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.GlobalValues;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.Md5Utils;
import com.tencent.upgrade.util.StringUtil;

import java.io.File;

public class UpgradeStrategyFilter {
    private static final String TAG = "UpgradeStrategyFilter";

    public static final int GRAY_STG_STATUS_ACTIVE = 1;

    private GlobalValues globalValues = GlobalValues.instance;



    /**
     * Returns true when the file at apkPath is missing, when its byte length differs from the
     * expected size, or when its MD5 differs. Only a file that passes all three checks is reused.
     */
    public boolean checkNeedDownload(ApkBasicInfo basicInfo, String apkPath) {
        File apkFile = new File(apkPath);
        LogUtil.d(TAG, "apkPath = " + apkPath);

        if (!apkFile.exists()) {
            LogUtil.d(TAG, "apk file not exit");
            return true;
        }

        if (apkFile.length() != basicInfo.getApkSize()) {
            LogUtil.d(TAG, "apk file length illegal");
            return true;
        }

        if (!StringUtil.equals(basicInfo.getApkMd5(),
                Md5Utils.getFileMd5(apkFile))) {
            LogUtil.d(TAG, "apk file md5 illegal");
            return true;
        }

        LogUtil.d(TAG, "apk need not download, install directly");
        return false;
    }

    public boolean checkNeedPopDialog(UpgradeStrategy strategyInfo) {
        if (globalValues.isManual) {
            return true;
        } else {
            // Outside a manual check, two conditions must hold. The milliseconds since the last
            // recorded pop must strictly exceed the strategy's interval, and the pops so far must
            // be fewer than the allowed count. For example, 3 allowed pops with 3 already shown
            // leaves 0 remaining, so the result is false.
            long popupInterval = System.currentTimeMillis() - globalValues.lastPopMoment.get();
            boolean enablePopInterval = popupInterval > strategyInfo.getPopInterval();
            Log.d(TAG, "popupInterval: "+ popupInterval + " strategy:" + strategyInfo.getPopInterval());
            int remainingPopTime = strategyInfo.getPopTimes() - globalValues.hasPopTime.get();
            boolean enablePopTimesLimit = remainingPopTime > 0;
            Log.d(TAG, "remainingPopTime: "+ remainingPopTime + " strategy:" + strategyInfo.getPopTimes());
            if (!enablePopInterval || !enablePopTimesLimit) {
                return false;
            }

            return true;
        }
    }

    public boolean checkNeedUpgrade(UpgradeStrategy strategyInfo) {
        int currentVersionCode = globalValues.currentVersionCode;
        int currentBuildNo = globalValues.currentBuildNo;
        LogUtil.d(TAG, "currentVersionCode = " + currentVersionCode + ", currentBuildNo = " + currentBuildNo);
        return strategyInfo.isLaterThan(currentVersionCode, currentBuildNo);
    }

    public boolean checkNeedUpgradeStrategyCache(UpgradeStrategy strategyInfo) {
        int grayStatus = strategyInfo.getStatus();
        // A strategy whose status is not active also wipes the persisted cache.
        if (grayStatus != GRAY_STG_STATUS_ACTIVE) {
            globalValues.cachedStrategy.set(null);
            return false;
        }

        UpgradeStrategy cachedGlobalInfo = globalValues.cachedStrategy.get();
        String newGlobalInfID = strategyInfo.getTacticsId();
        String cachedGlobalInfId = cachedGlobalInfo.getTacticsId();
        boolean strategyUpdated = strategyInfo.getUpdateTime() > cachedGlobalInfo.getUpdateTime();
        // The new strategy replaces the cache only if two things are true. It must have a
        // non-empty tactics id that differs from the cached one or a later update time. It must
        // also be later than the cached strategy, by version or by update time.
        boolean globalInfoChanged = !StringUtil.isEmpty(newGlobalInfID)
                && (!newGlobalInfID.equals(cachedGlobalInfId) || strategyUpdated);
        boolean strategyNewer = strategyInfo.isLaterThan(cachedGlobalInfo) || strategyUpdated;

        LogUtil.d(TAG, "strategy valid = " + globalInfoChanged + ", new strategy is newer = "
                 + strategyNewer);
        return globalInfoChanged && strategyNewer;
    }



}
