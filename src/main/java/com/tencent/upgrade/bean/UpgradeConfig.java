/*
 * Holds the upgrade component's settings as public mutable fields, each starting at a default:
 * empty app and user ids, build number 0, cache expiry -1, a fresh empty header map, and null for
 * every callback, downloader and toast hook. Callers assign the fields directly. toString renders
 * a subset of them as one line of text.
 */
package com.tencent.upgrade.bean;

import com.tencent.upgrade.callback.CustomDialogCallback;
import com.tencent.upgrade.callback.ShowRedDotCallback;
import com.tencent.upgrade.callback.UpgradeCallback;
import com.tencent.upgrade.download.IDownloader;
import com.tencent.upgrade.ui.CustomToast;

import java.util.HashMap;
import java.util.Map;

/**
 * No field is validated, so any mix of flags and values can be set.
 */
public class UpgradeConfig {

    /*应用标识*/
    public String appId = "";

    /*用户唯一标识，由客户端传过来*/
    public String userId = "";

    /*包版本号*/
    public int currentBuildNo = 0;

    /*静默模式开关，默认是关闭*/
    public boolean silenceMode = false;

    /*缓存过期时间，默认为-1*/
    public long cacheExpireTime = -1;

    /*升级检测失败时，App是否需要弹出错误提示*/
    public boolean showErrorToast = true;

    /*升级包静默下载以后，是否需要弹框*/
    public boolean showDialogAfterSilentDownload = true;

    /*在手动检查的场景下，是否忽略静默下载*/
    public boolean ignoreSilentDownWhenManualCheck = false;

    /*强制取消静默下载的策略*/
    public boolean forbidSilentDownStrategy = false;

    /*是否忽略仅在手动弹框时显示红点的策略*/
    public boolean ignoreRedOnlyWhenManualPopup = false;

    /*自动检查升级开关，默认是打开自动检查的 */
    public boolean autoCheckUpgrade = true;

    /*是否允许在移动网络下下载，默认是不允许的*/
    public boolean allowDownloadOverMobile = false;

    /*调试模式，默认关闭*/
    public boolean debugMode = false;

    /*自定义http请求的header */
    public Map<String, String> extraHeaders = new HashMap<>();

    /*自定义对话框的回调接口*/
    public CustomDialogCallback customDialogCallback = null;

    public ShowRedDotCallback redDotCallback = null;

    /*自定义下载器，业务方的下载器实现此接口*/
    public IDownloader customDownloader = null;

    /*自定义升级回调接口*/
    public UpgradeCallback customUpgradeCallback = null;

    public CustomToast customToast = null;

    @Override
    public String toString() {
        // Only the two ids, the build number and seven of the flags are printed; cacheExpireTime,
        // allowDownloadOverMobile, debugMode, extraHeaders and the hooks are left out. With
        // defaults the output begins UpgradeConfig{appId='', userId='', currentBuildNo=0,
        // silenceMode=false, autoCheckUpgrade=true, and a null id prints as 'null'.
        return "UpgradeConfig{" +
                "appId='" + appId + '\'' +
                ", userId='" + userId + '\'' +
                ", currentBuildNo=" + currentBuildNo +
                ", silenceMode=" + silenceMode +
                ", autoCheckUpgrade=" + autoCheckUpgrade +
                ", showErrorToast=" + showErrorToast +
                ", showDialogAfterSilentDownload=" + showDialogAfterSilentDownload +
                ", ignoreSilentDownWhenManualCheck=" + ignoreSilentDownWhenManualCheck +
                ", forbidSilentDownStrategy=" + forbidSilentDownStrategy +
                ", ignoreRedOnlyWhenManualPopup=" + ignoreRedOnlyWhenManualPopup +
                '}';
    }
}
