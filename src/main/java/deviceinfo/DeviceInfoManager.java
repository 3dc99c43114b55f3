/*
 * A process-wide singleton that hands out identifiers and one query-parameter string, each built
 * on demand and cached under one shared lock. setAppInfo must be called before the provider-backed
 * values mean anything. Until then, getAppKey and getAppSecret return empty strings and getParams
 * builds with empty fields. The qimei, oaid and imei fields are filled inside getParams itself.
 */
package deviceinfo;

import android.text.TextUtils;

import com.ralrotia.commonutils.AppContextHolder;

import deviceinfo.cache.QimeiCache;

public class DeviceInfoManager {

    private static DeviceInfoManager instance;

    private static final Object LOCK = new Object();

    private String uuid = null;

    private String cachedParams = null;

    private String cachedAppKey = null;

    private AppInfoProvider appInfo = null;

    private String qimei = null;

    private String oaid = null;

    private String imei = null;



    public static DeviceInfoManager getInstance() {
        synchronized (LOCK) {
            if (null == instance) {
                instance = new DeviceInfoManager();
            }
            return instance;
        }
    }

    public AppInfoProvider getAppInfo() {
        synchronized (LOCK) {
            return appInfo;
        }
    }

    public String getAppKey() {
        synchronized (LOCK) {
            // A missing key is not cached, so a call after setAppInfo can still fill it from the
            // provider's getOaid.
            if (cachedAppKey == null) {
                if (appInfo != null) {
                    cachedAppKey = appInfo.getOaid();
                }
                if (cachedAppKey == null) {
                    return "";
                }
            }
            return cachedAppKey;
        }
    }

    public String getParams() {

        synchronized (LOCK) {

            // The cached string is reused only once all three identifiers are non-empty. Until
            // then, every call re-reads the provider and QimeiCache and rebuilds, so identifiers
            // that arrive late still get included.
            if (cachedParams != null && (!TextUtils.isEmpty(qimei) && !TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(imei))) {
                return cachedParams;
            }

            String ppvn = "";
            String channelId = "";
            String versionName = "";
            String qimei36 = "";

            if (appInfo != null) {
                ppvn = appInfo.getVersion();
                channelId = appInfo.getChannel();
                versionName = appInfo.getVersionName();
                qimei = appInfo.getQIMEI();
                // Falls back to the brand string when the provider reports no IMEI.
                imei = appInfo.getIMEI() != null ? appInfo.getIMEI() : appInfo.getBrand();
                qimei36 = appInfo.getQimei36();
            }

            // The oaid field comes from QimeiCache, not from the provider, and is empty when that
            // cache holds null.
            oaid = QimeiCache.getQimei() != null ? QimeiCache.getQimei() : "";

            cachedParams = UrlParamsBuilder.buildParams(AppContextHolder.getAppContext(), ppvn, channelId, versionName, qimei, imei, oaid, qimei36);

            return cachedParams;
        }
    }

    public String getAppSecret() {
        synchronized (LOCK) {
            if (appInfo != null) {
                return appInfo.getAppSecret();
            }
            return "";
        }
    }

    public String getUuid() {
        synchronized (LOCK) {
            if (uuid == null) {
                uuid = UuidLoader.getOrCreateUuid(AppContextHolder.getAppContext());
                if (uuid == null) {
                    return "";
                }
            }
            return uuid;
        }
    }


    public void setAppInfo(AppInfoProvider appInfo) {
        synchronized (LOCK) {
            this.appInfo = appInfo;
        }
    }
}
