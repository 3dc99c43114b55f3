/*
 * Process-wide holder, reached through the single static instance, of the upgrade configuration,
 * the running app's version, the per-check flags and three persisted values. init copies the
 * configuration and creates the persisted cached strategy, pop count and last pop time. It then
 * picks the downloader and the callback, falling back to defaults, and checks whether the running
 * APK is the one the cached strategy offered. UpdateCheckProcessor and NormalStrategyHandler read
 * and write these public fields directly. Under the instance lock, isRunning lets only one check
 * run at a time. The persisted fields stay null until init runs, so init must come before any
 * check.
 */
package com.tencent.upgrade.core;

import android.content.Context;

import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.CustomDialogCallback;
import com.tencent.upgrade.callback.ShowRedDotCallback;
import com.tencent.upgrade.callback.UpgradeCallback;
import com.tencent.upgrade.download.DefaultDownLoader;
import com.tencent.upgrade.download.IDownloader;
import com.tencent.upgrade.storage.PersistenceObject;
import com.tencent.upgrade.ui.CustomToast;
import com.tencent.upgrade.util.AppInfoUtil;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.ObjectUtil;
import com.tencent.upgrade.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalValues {
    public static final String TAG = "GlobalValues";

    public static final String KEY_DIALOG_POP_TIME = "dialog_pop_time";
    public static final String KEY_DIALOG_LAST_SHOW_TIME = "dialog_last_show_time";
    public static final String KEY_CACHED_STRATEGY = "cached_strategy";

    public static GlobalValues instance = new GlobalValues();

    public Context context;

    public String appId;
    public UpgradeCallback upgradeCallback;
    public int currentVersionCode;
    public int currentBuildNo;
    public String userId;
    public long cacheExpireTime = 0;
    public boolean debugMode = false;

    /**
     * Volatile, so a value written on one thread is seen by checks on other threads.
     * UpdateCheckProcessor refuses to check while it is false.
     */
    public volatile boolean isInit = false;

    /**
     * Set under the instance lock when a check starts, and cleared by the handler and the request
     * callbacks when a check ends.
     */
    public volatile boolean isRunning = false;
    public boolean autoCheckUpgrade = false;
    public boolean silenceMode = false;
    public boolean showErrorToast = true;
    public boolean showDialogAfterSilentDownload = true;
    public boolean ignoreSilentDownWhenManualCheck = false;
    public boolean forbidSilentDownStrategy = false;
    public boolean ignoreRedOnlyWhenManualPopup = false;
    public boolean allowDownloadOverMobile = false;
    public boolean eventReportEnable = true;


    /**
     * Overwritten at the start of every check. A manual request that arrives during a running
     * check can also flip isManual to true.
     */
    public boolean isManual = false;
    public boolean needPopup = true;
    /**
     * Counts remote strategy requests; it is incremented inside the request log message.
     */
    public int checkTime = 0;

    public IDownloader downloader;

    public PersistenceObject<UpgradeStrategy> cachedStrategy;
    public PersistenceObject<Integer> hasPopTime;
    public PersistenceObject<Long> lastPopMoment;

    public CustomDialogCallback dialogCallback;
    public ShowRedDotCallback redDotCallback;

    public CustomToast customToast = null;
    /**
     * A concurrent map, so it does not accept null keys or values. init adds the configured
     * headers without clearing earlier ones.
     */
    public Map<String, String> extraHeaders = new ConcurrentHashMap<>();

    private GlobalValues() {
    }

    public void init(Context context, UpgradeConfig config) {
        this.context = context;
        appId = config.appId;
        currentBuildNo = config.currentBuildNo;
        silenceMode = config.silenceMode;
        showErrorToast = config.showErrorToast;
        showDialogAfterSilentDownload = config.showDialogAfterSilentDownload;
        ignoreSilentDownWhenManualCheck = config.ignoreSilentDownWhenManualCheck;
        forbidSilentDownStrategy = config.forbidSilentDownStrategy;
        ignoreRedOnlyWhenManualPopup = config.ignoreRedOnlyWhenManualPopup;
        userId = config.userId;
        autoCheckUpgrade = config.autoCheckUpgrade;
        debugMode = config.debugMode;
        cacheExpireTime = config.cacheExpireTime;
        dialogCallback = config.customDialogCallback;
        redDotCallback = config.redDotCallback;
        customToast = config.customToast;
        allowDownloadOverMobile = config.allowDownloadOverMobile;

        extraHeaders.putAll(config.extraHeaders);


        LogUtil.d(TAG, config.toString());

        cachedStrategy = new PersistenceObject<>(KEY_CACHED_STRATEGY,
                UpgradeStrategy.getDefaultCache());
        hasPopTime = new PersistenceObject<>(KEY_DIALOG_POP_TIME, 0);
        lastPopMoment = new PersistenceObject<>(KEY_DIALOG_LAST_SHOW_TIME, 0L);
        // currentVersionCode is not taken from the configuration. While it is still 0, the
        // installed version code is read and narrowed from long to int.
        if (currentVersionCode <= 0) {
            currentVersionCode = (int) AppInfoUtil.getCurrentVersionCode();
        }
        IDownloader customDownloader = config.customDownloader;
        if (customDownloader == null) {
            downloader = new DefaultDownLoader();
        } else {
            downloader = customDownloader;
        }

        UpgradeCallback customUpgradeCallback = config.customUpgradeCallback;
        if (customUpgradeCallback == null) {
            upgradeCallback = ObjectUtil.getDefaultUpgradeCallback();
        } else {
            upgradeCallback = customUpgradeCallback;
        }

        // 检查是否处于升级生效期,处于生效期回调onActive
        String currentApkMd5 = AppInfoUtil.getCurrentApkMd5(
                instance.context, currentVersionCode, currentBuildNo
        );
        LogUtil.d(TAG, "init current version code = " + currentVersionCode
                                  + ", buildNo = " + currentBuildNo);

        LogUtil.d(TAG, "init current apk md5 = " + currentApkMd5);

        LogUtil.d(TAG, "cachedStrategy: " + cachedStrategy.toString());

        // A match means the APK offered by the cached strategy is now the one running. The upgrade
        // is therefore reported active once, and the cache is cleared so that the next init does
        // not report it again.
        if (StringUtil.equals(currentApkMd5,
                cachedStrategy.get().getApkBasicInfo().getApkMd5())) {
            if (upgradeCallback != null) {
                upgradeCallback.onActive(cachedStrategy.get().getH5Url());
            }
            ReportManager.reportActive();
            cachedStrategy.set(null);
        }
    }
}
