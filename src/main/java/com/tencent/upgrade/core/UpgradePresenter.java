/*
 * Drives the download-then-install step of an upgrade. startDownload picks a downloader and
 * listens for its result. Once the file is ready and the app is in the foreground, it checks the
 * file's MD5 and launches installation; if the download finishes while the app is in the
 * background, installation waits until the app next enters the foreground. Outcomes are reported
 * to ReportManager and to the UpgradeCallback held in GlobalValues, and both the install path and
 * the download failure path clear the shared isRunning flag.
 */
package com.tencent.upgrade.core;

import android.util.Log;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.callback.DownloadListener;
import com.tencent.upgrade.callback.UpgradeCallback;
import com.tencent.upgrade.download.DefaultDownLoader;
import com.tencent.upgrade.download.IDownloader;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor;
import com.tencent.upgrade.util.ApkInstallUtil;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.Md5Utils;
import com.tencent.upgrade.util.StringUtil;
import com.tencent.upgrade.util.ToastUtil;

/**
 * 升级逻辑控制层
 */
public class UpgradePresenter{

    private static final String TAG = "UpgradeDialogPresenter";
    private GlobalValues values = GlobalValues.instance;
    /**
     * Set per startDownload call; UpgradeManager builds a new presenter for each download.
     */
    private  IDownloader downloadTask;

    /**
     * Installs only when the file at downloadPath matches downloadMd5. A mismatch is logged and
     * may show a toast, and neither an install nor an install report happens.
     */
    public void installApk(String downloadPath,String downloadMd5){
        boolean successCheckMd5 = Md5Utils.checkFileMd5(downloadPath,downloadMd5);
        //安装
        if (successCheckMd5){
            //1、安装
            boolean successInstallApk = ApkInstallUtil.installApk(GlobalValues.instance.context, downloadPath);
            ReportManager.reportInstallSuccess(successInstallApk);
        }else {
            //安装包MD5验证失败
            LogUtil.e(TAG, "installApk failed");
            if (values.showErrorToast) {
                ToastUtil.show("APK MD5 校验失败");
            }
        }
        // Cleared on both branches, whether or not installation was attempted.
        values.isRunning = false;
    }

    /**
     * 开始下载apk
     *
     * @param info apk基本信息
     */
    public void startDownload(ApkBasicInfo info,boolean useCustomerDownloader) {

        // The callback and the manual flag are captured now, so the listener reports to the values
        // in effect when the download started even if GlobalValues changes meanwhile.
        final UpgradeCallback upgradeCallback = values.upgradeCallback;
        final  boolean isManual = values.isManual;
        downloadTask = values.downloader;
        if(useCustomerDownloader){
            downloadTask  = new DefaultDownLoader();
        }


        DownloadListener listener = new DownloadListener() {
            @Override
            public void onProcessUpdate(float process) {
                Log.e(TAG, "process" + process);

            }

            @Override
            public void onDownloadFinish(final String downloadPath) {
                LogUtil.e(TAG, "onDownloadFinish" + downloadPath);
                ReportManager.reportDownload(true);
                // Foreground state decides whether installation starts now or on the app's next
                // entry to the foreground.
                boolean isBackground = ActivityLifeCycleMonitor.getInstance().isAppBackground();
                if (!isBackground){
                    ReportManager.reportInstall();
                    //1、开始安装
                    upgradeCallback.onUpgradeSuccess(isManual);
                    // The expected MD5 comes from the same apk info that supplied the download
                    // URL.
                    installApk(downloadPath,info.getApkMd5());
                }else {
                    LogUtil.d(TAG, "onDownloadFinish app in background");
                    //1、下载完成事件处理
                    ActivityLifeCycleMonitor.AppStateListener appStateListener = new ActivityLifeCycleMonitor.AppStateListener() {
                        @Override
                        public void onAppEnter() {
                            LogUtil.d(TAG, "onDownloadFinish onAppEnter");
                            //停止前台监听
                            ActivityLifeCycleMonitor.getInstance().removeListener(this);
                            ReportManager.reportInstall();
                            //开始安装
                            upgradeCallback.onUpgradeSuccess(isManual);
                            installApk(downloadPath,info.getApkMd5());
                        }
                        @Override
                        public void onAppLeave() {
                        }
                    };
                    //监听app前台状态
                    ActivityLifeCycleMonitor.getInstance().addListener(appStateListener);
                }
            }

            @Override
            public void onFail(Exception e) {
                LogUtil.e(TAG, "fail");
                if (values.showErrorToast) {
                    ToastUtil.show("下载失败,请重试");
                }
                ReportManager.reportDownload(false);
                //1、下载失败处理
                upgradeCallback.onUpgradeFailed(isManual);
                // Clears the shared running flag, as installApk does on the download success path.
                values.isRunning = false;
                e.printStackTrace();
            }
        };

        //2、开始下载
        downloadTask.download(
                info.getDownloadUrl(),
                info.getApkSize(),
                StringUtil.getDefaultApkPath(info),
                info.getApkMd5(),
                listener);
        // Reported once the download has been requested, independent of the outcome that later
        // reaches the listener.
        ReportManager.reportUpgrade();
    }


}
