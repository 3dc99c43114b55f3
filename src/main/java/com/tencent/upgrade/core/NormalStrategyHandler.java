/*
 * Carries one upgrade strategy from arrival to outcome: a cache update, a no-version or
 * new-version callback, then either a silent download or an attempt to show the upgrade dialog.
 * handleNewStrategy is the entry point and stores the strategy in the handler, so each check uses
 * a fresh handler from get. Decisions come from UpgradeStrategyFilter, while state, callbacks and
 * the downloader come from the GlobalValues singleton. Each ending branch clears values.isRunning
 * so that a later check may start, except the built-in dialog activity launch, which leaves it
 * set.
 */
package com.tencent.upgrade.core;

import android.util.Log;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.DownloadListener;
import com.tencent.upgrade.checker.UpgradeStrategyFilter;
import com.tencent.upgrade.ui.UpgradeDialogActivity;
import com.tencent.upgrade.util.FileUtils;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.NetworkTypeUtil;
import com.tencent.upgrade.util.StringUtil;

public class NormalStrategyHandler {
    private static final String TAG = "BaseStrategyHandler";


    protected GlobalValues values = GlobalValues.instance;
    protected UpgradeStrategy strategy;
    protected UpgradeStrategyFilter strategyFilter = new UpgradeStrategyFilter();

    /**
     * Returns a new handler on every call, because the strategy field belongs to a single check.
     */
    public static NormalStrategyHandler get() {
        return new NormalStrategyHandler();
    }

    public void handleNewStrategy(UpgradeStrategy strategy, boolean isCachedStrategy) {
        this.strategy = strategy;
        LogUtil.d(TAG, "handle normal strategy");
        // Runs before the newer-than-installed test, so the cache reflects a fetched strategy even
        // when no upgrade follows.
        filterCacheUpdate(isCachedStrategy);
        if (!strategyFilter.checkNeedUpgrade(this.strategy)) {
            LogUtil.d(TAG, "new strategy not newer than current "
                    + this.strategy.toString());
            values.upgradeCallback.onUpgradeNoVersion(values.isManual);
            values.isRunning = false;
            return;
        } else {
            values.upgradeCallback.onUpgradeHaveNewVersion(values.isManual);
        }

        // update strategy 3: silent download
        boolean forceUpdate = strategy.getUpdateStrategy() == 3;
        if (forceUpdate && !values.forbidSilentDownStrategy) {
            if (values.isManual && values.ignoreSilentDownWhenManualCheck) {
                LogUtil.d(TAG, "handleNewStrategy ignoreSilentDownWhenManualCheck");
                tryPopUpgradeDialog();
            } else {
                checkLocalApkPath();
            }
        }  else {
            tryPopUpgradeDialog();
        }
    }


    /**
     * A strategy that came from the cache is not compared with itself. When a fetched strategy
     * replaces the cache, the pop count is reset to 0, which gives it the full pop allowance.
     * Otherwise only the cached strategy's receive moment is updated.
     */
    protected void filterCacheUpdate(boolean isCachedStrategy) {
        if (isCachedStrategy) {
            return;
        }

        if (strategyFilter.checkNeedUpgradeStrategyCache(strategy)) {
            // 更新缓存
            values.cachedStrategy.set(strategy);
            values.hasPopTime.set(0);
            ReportManager.reportReceive();
            LogUtil.d(TAG, "update new strategy cache:" + this.strategy.toString());

        } else {
            values.cachedStrategy.get().updateReceiveMoment();
            LogUtil.d(TAG, "strategy cache needn't update");
        }
    }

    /**
     * If a complete local APK exists, it goes straight to the dialog. Otherwise it deletes any
     * partial file and downloads only over Wi-Fi, ending the check when Wi-Fi is not connected.
     */
    private void checkLocalApkPath() {
        ApkBasicInfo basicInfo = strategy.getApkBasicInfo();
        final String apkPath = StringUtil.getDefaultApkPath(basicInfo);
        if (strategyFilter.checkNeedDownload(basicInfo, apkPath)) {
            LogUtil.d(TAG, "silence download apk");
            FileUtils.deleteFileIfExit(apkPath);
            if (NetworkTypeUtil.isConnectWifi()){
                startDownload();
            } else {
                values.isRunning = false;
            }
            // Without a dialog after download, nothing waits for the result, so the check is
            // released while the download may still be running.
            if (!values.showDialogAfterSilentDownload) {
                values.isRunning = false;
            }
        } else {
            LogUtil.d(TAG, "silence pop dialog");
            tryPopUpgradeDialog();
        }
    }

    private void startDownload() {
        ApkBasicInfo basicInfo = strategy.getApkBasicInfo();
        values.downloader.download(basicInfo.getDownloadUrl(),
                basicInfo.getApkSize(),
                StringUtil.getDefaultApkPath(basicInfo),
                basicInfo.getApkMd5(),
                new DownloadListener() {
                    @Override
                    public void onDownloadFinish(String filePath) {
                        Log.e(TAG, "finish" + filePath);
                        // When this flag is false, the check was already released in
                        // checkLocalApkPath, so nothing more is done here.
                        if (values.showDialogAfterSilentDownload) {
                            tryPopUpgradeDialog();
                            values.isRunning = false;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e(TAG, "startDownload onFail");
                        e.printStackTrace();
                        values.isRunning = false;
                    }

                    @Override
                    public void onProcessUpdate(float progress) {
                        Log.e(TAG, "process" + progress);
                    }
                });
    }

    /**
     * Chooses between a red dot, a plain callback and a dialog. Remind type 2 with a red dot
     * callback shows only the red dot, unless a manual popup check has
     * ignoreRedOnlyWhenManualPopup set. Remind type 3 shows the red dot and still goes on to the
     * dialog.
     */
    protected void tryPopUpgradeDialog() {
        String apkVersionName = "";
        if (strategy.getApkBasicInfo() != null) {
            apkVersionName = strategy.getApkBasicInfo().getVersionName();
        }
        String upgradeTitle = strategy.getClientInfo().getTitle();
        String description = strategy.getClientInfo().getDescription();
        LogUtil.d(TAG, "tryPopUpgradeDialog isManual =  " + values.isManual + ",needPopup = " + values.needPopup);
        if (strategy.getRemindType() == 2 && values.redDotCallback != null) {
            LogUtil.d(TAG, "show red dot: " + strategy.toString());
            values.redDotCallback.onReceiveStrategy(upgradeTitle, description, apkVersionName);
            if (values.isManual && values.needPopup && values.ignoreRedOnlyWhenManualPopup) {
                LogUtil.d(TAG, "tryPopUpgradeDialog ignoreRedOnlyWhenManualPopup");
            } else {
                values.isRunning = false;
                return;
            }
        }
        if (strategy.getRemindType() == 3 && values.redDotCallback != null) {
            values.redDotCallback.onReceiveStrategy(upgradeTitle, description, apkVersionName);
        }
        //不触发弹窗
        if (!values.needPopup) {
            LogUtil.d(TAG, "needPopup=false, call upgradeCallback strategyInfo = "
                    + strategy.toString());
            values.upgradeCallback.onStrategyReceived(upgradeTitle, description, apkVersionName);
            values.isRunning = false;
            return;
        }

        if (!strategyFilter.checkNeedPopDialog(strategy)) {
            values.isRunning = false;
            LogUtil.d(TAG, "new strategy enable but dialog pop deny, strategyInfo = "
                    + strategy.toString());
            return;
        }

        // The pop is counted before the dialog is shown. For example, with 2 allowed pops and 1
        // already shown, the count becomes 2, and checkNeedPopDialog refuses the next automatic
        // check.
        values.lastPopMoment.set(System.currentTimeMillis());
        int hasPopUpgradeDialogTime = values.hasPopTime.get();
        hasPopUpgradeDialogTime++;

        values.hasPopTime.set(hasPopUpgradeDialogTime);
        LogUtil.d(TAG, "pop dialog, hasPopTime = "
                + hasPopUpgradeDialogTime + ", allowPopTime = "
                + strategy.getPopTimes());
        if(values.dialogCallback == null){
            UpgradeDialogActivity.launch(values.context, strategy);
        }else {
            boolean isForceUpdate;
            // Update strategy 2 is reported to the custom callback as a forced update.
            isForceUpdate = strategy.getUpdateStrategy() == 2;
            values.dialogCallback.onReceiveStrategy(
                    upgradeTitle, description, apkVersionName,
                    isForceUpdate
            );
            values.isRunning = false;
        }
    }
}
