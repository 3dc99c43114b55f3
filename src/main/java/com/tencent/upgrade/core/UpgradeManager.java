/*
 * Entry point of the upgrade SDK, kept as one lazily created instance. init sets up preferences,
 * activity lifecycle and network monitoring, the shared GlobalValues and crash reporting, once per
 * main process, and may then start an automatic check. Update checks go to a single
 * UpdateCheckProcessor, and getStrategy reads back the strategy cached in GlobalValues. Patch
 * results are forwarded to ReportManager, and patch info is fetched with an HTTP POST whose answer
 * arrives through PatchInfoResultListener. startDownload hands the cached strategy's apk info to a
 * new UpgradePresenter.
 */
package com.tencent.upgrade.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.HttpPostParams;
import com.tencent.upgrade.bean.HttpResult;
import com.tencent.upgrade.bean.PatchData;
import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.callback.UpgradeCallback;
import com.tencent.upgrade.monitor.ActivityLifeCycleMonitor;
import com.tencent.upgrade.network.HttpParamUtil;
import com.tencent.upgrade.network.NetworkChangeReceiver;
import com.tencent.upgrade.report.Bugly;
import com.tencent.upgrade.report.ReportHelper;
import com.tencent.upgrade.storage.PreferencesManager;
import com.tencent.upgrade.util.HttpUtil;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.ProcessUtil;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralrotia.bamboo.base.EnvironmentManager;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpgradeManager {


    private static final String TAG = "UpgradeManager";
    /**
     * Shared process-wide state: init, setUserId, getStrategy, isInit and startDownload all read
     * or write this one object, and init locks on it.
     */
    private GlobalValues values = GlobalValues.instance;
    private UpdateCheckProcessor upgradeProcessor;
    /**
     * volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly built manager.
     */
    private volatile static UpgradeManager instance;

    /**
     * The processor is created once with the manager, so every checkUpgrade overload and the
     * automatic check in init share it.
     */
    private UpgradeManager() {
        upgradeProcessor = new UpdateCheckProcessor();
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }


    /**
     * 检查升级
     *
     * @param isManual 是否手动触发
     */
    public void checkUpgrade(boolean isManual) {
        // Same as the three-argument form, with the dialog shown and no callback.
        upgradeProcessor.checkAppUpgrade(isManual, true, null);
    }

    public void checkUpgrade(boolean isManual,boolean showUpdateDialog){
        upgradeProcessor.checkAppUpgrade(isManual, showUpdateDialog, null);
    }

    public void checkUpgrade(boolean isManual,boolean showUpdateDialog, @Nullable UpgradeCallback callback){
        upgradeProcessor.checkAppUpgrade(isManual, showUpdateDialog, callback);
    }

    public UpgradeStrategy getStrategy() {
        return values.cachedStrategy.get();
    }

    /**
     * Setup runs only in the main process and only while isInit is false; otherwise the call
     * returns at once without reporting anything. The time from entry to the end of setup is
     * reported with status 1.
     */
    public void init(Context context,UpgradeConfig config) {
        long initStart = SystemClock.elapsedRealtime();
        synchronized (values) {
            //非主进程或已初始化时直接返回
            if (!ProcessUtil.isMainProcess(context) || values.isInit) {
                return;
            }
        }
        // The process check uses the context as given, but everything registered below receives
        // the application context instead of whatever the caller passed.
        context = context.getApplicationContext();
        //init
        PreferencesManager.getInstance().init(context);
        ActivityLifeCycleMonitor.getInstance().registerActivityLifecycleListener(context);
        values.init(context,config);
        NetworkChangeReceiver.instance.register(context);

        LogUtil.d(TAG, "upgrade sdk init");
        Bugly.initBugly(context);

        synchronized (values){
            // Set only after every setup step above has finished, so isInit returning true means
            // all of them ran.
            values.isInit = true;
        }
        long initEnd = SystemClock.elapsedRealtime();
        long costTime = initEnd - initStart;
        ReportHelper.reportInit(costTime, 1);
        //自动触发检测升级
        if (values.autoCheckUpgrade) {
            LogUtil.d(TAG, "auto check upgrade");
            // The automatic check counts as not manual, shows the dialog and has no callback.
            upgradeProcessor.checkAppUpgrade(false, true,null);
        }
    }

    /**
     * Reads the flag without the lock that init uses when writing it.
     */
    public boolean isInit(){
        return values.isInit;
    }


    /**
     * @param baseVersionName     基线包/补丁包版本名
     * @param baseVersionCode     基线包/补丁包版本号
     * @param baseMd5             基线包md5
     * @param patchDownloadResult 补丁包是否下载成功
     */
    public void reportPatchDownloadResult(String baseVersionName, int baseVersionCode,
            String baseMd5, boolean patchDownloadResult){
        ReportManager.reportPatchDownloadResult(baseVersionName,baseVersionCode,baseMd5,patchDownloadResult);
    }

    /**
     *
     * @param baseVersionName     基线包/补丁包版本名
     * @param baseVersionCode     基线包/补丁包版本号
     * @param baseMd5             基线包md5
     * @param patchApplyResult    补丁包是否合成成功
     */
    public void reportPatchApplyResult(String baseVersionName, int baseVersionCode,
            String baseMd5, boolean patchApplyResult){
        ReportManager.reportPatchApplyResult(baseVersionName,baseVersionCode,baseMd5,patchApplyResult);
    }

    /**
     * 上报补丁回滚结果
     * @param baseVersionName     基线包/补丁包版本名
     * @param baseVersionCode     基线包/补丁包版本号
     * @param baseMd5             基线包md5
     * @param rollbackResult 是否发生过回滚
     */
    public void reportPatchRollbackResult(String baseVersionName, int baseVersionCode,
            String baseMd5, boolean rollbackResult){
        ReportManager.reportPatchRollbackResult(baseVersionName,baseVersionCode,baseMd5,rollbackResult);
    }


    /**
     * 请求终端(软件)的补丁包信息.
     * @param baseVersionName 基线包版本名
     * @param baseVersionCode 基线包版本号
     * @param baseBuildNo 基线包编译号
     * @param baseMd5 基线包md5
     * @param patchBuildNo 补丁包编译号
     * @param patchMd5 补丁包md5
     * @param listener 请求结果回调 : 成功和失败都会回调.
     */
    public void requestRemotePatchInfo(String baseVersionName, int baseVersionCode, int baseBuildNo,
            String baseMd5, int patchBuildNo, String patchMd5, PatchInfoResultListener listener){
        //准备请求参数
        String url = EnvironmentManager.INSTANCE.getServerUrl() + "/gray/queryPatch";
        // Numeric fields are sent as decimal strings; for example baseVersionCode 120 becomes
        // "120".
        HashMap<String, String> params = new HashMap<>();
        params.put("baseVersionName",baseVersionName);
        params.put("baseVersionCode",String.valueOf(baseVersionCode));
        params.put("baseBuildNo",String.valueOf(baseBuildNo));
        params.put("baseMd5",baseMd5);
        params.put("patchBuildNo",String.valueOf(patchBuildNo));
        params.put("patchMd5",patchMd5);
        // HttpParamUtil turns the flat map into the POST body.
        HttpPostParams httpParams = HttpParamUtil.getParamForRequestPatchInfo(params);

        httpParams.print();
        HttpUtil.post(url,httpParams, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d(TAG, "requestRemotePatchInfo onSuccess result = " + result);
                //解析请求结果
                Type resultType = new TypeToken<HttpResult<PatchData>>(){}.getType();
                HttpResult<PatchData> httpResult;
                try {
                    // A malformed body is logged and treated like a missing result, so it ends in
                    // onFail instead of throwing out of the HTTP callback.
                    httpResult = new Gson().fromJson(result,resultType);
                } catch (JsonParseException e) {
                    LogUtil.e(TAG, "requestRemotePatchInfo parse result failed: " + e.getMessage());
                    httpResult = null;
                }
                // Only a parsed response with code 0 counts as success. A nonzero code such as 1,
                // or an empty or unparsable body, goes to onFail with the raw body after "server
                // err,". Transport failures below use "http err,", so listeners can tell the two
                // apart.
                if (result != null && httpResult != null && httpResult.getCode() == 0){
                    PatchData patchData = httpResult.getData();
                    LogUtil.d(TAG, "requestRemotePatchInfo get new strategy success, patchData = " + patchData);
                    if (listener != null)
                        listener.onSuccess(patchData);
                }else {
                    if (listener != null)
                        listener.onFail("server err,"+result);
                }
            }
            @Override
            public void onFail(int code, String message) {
                LogUtil.e(TAG, "requestRemotePatchInfo onFail errorCode = " + code + "  errorMsg = " + message);
                // The listener is optional here, as in onSuccess; with null, the request only logs
                // its outcome.
                if (listener != null)
                    listener.onFail("http err,"+message);
            }
        });
    }
    /**
     * 用于设置用户ID
     */
    public void setUserId(String userId){
        // Written to the shared values without locking; whatever reads userId there afterwards
        // sees the new value.
        this.values.userId = userId;
    }

    /**
     * 请求补丁包信息结果回调 , 包含 成功、失败和服务端返回的错误信息
     * <p> 若成功, 将调用 onSuccess(patchData) , 并能够获取 PatchData </>
     * <p> 若失败, 将调用 onFail(msg) , 并能够获取 失败的原因 </>
     */
    public interface PatchInfoResultListener{
        void onSuccess(PatchData patchData);
        void onFail(String msg);
    }

    public void startDownload(){
        startDownload(false);
    }

    /**
     * The flag picks the downloader: true uses a new DefaultDownLoader, false uses the one stored
     * in GlobalValues.
     */
    public void startDownload(boolean useCustomerDownloader){
        // Downloads the apk described by the currently cached strategy, so a strategy must be
        // cached before this is called.
        ApkBasicInfo apkBasicInfo = values.cachedStrategy.get().getApkBasicInfo();
        new UpgradePresenter().startDownload(apkBasicInfo,useCustomerDownloader);
    }

}
