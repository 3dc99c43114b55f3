/*
 * Supplies the app and device identity values that DeviceInfoManager reads to build its request
 * parameters, its app key and its app secret.
 */
package deviceinfo;

public interface AppInfoProvider {

    String getAppSecret();

    int getAppId();

    String getAppKey();

    String getQIMEI();

    String getQimei36();

    String getIMEI();

    /**
     * DeviceInfoManager caches this value as its app key.
     */
    String getOaid();

    long getUID();

    String getSKey();

    String getPlatform();

    String getVersion();

    String getVersionName();

    String getBrand();

    String getBuildNumber();

    String getChannel();

    String getDeviceModel();

    String getOsName();

    /**
     * 1 test, 2 dev, anything else release.
     */
    int getBuildType();
}
