/*
 * Supplies device and app identity values to the deviceinfo library. App id, secret and build type
 * come from EnvironmentManager, and user values come from UserInfoKt. The channel comes from
 * ChannelProvider. Qimei ids come from the Qimei SDK instance looked up with getBuildNumber(). The
 * remaining getters return constants. Per-install identifiers are random UUIDs kept in the default
 * MMKV store, so they stay the same across launches.
 */
package com.ralrotia.bamboo.base;

import android.util.Log;

import com.ralrotia.boot.channel.ChannelProvider;
import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.DeviceUtils;
import com.ralrotia.groupx.user.manager.UserInfoKt;
import com.tencent.mmkv.MMKV;
import com.tencent.qimei.sdk.Qimei;
import com.tencent.qimei.sdk.QimeiSDK;

import java.util.UUID;

public class AppInfoProvider implements deviceinfo.AppInfoProvider {
    /**
     * Returns the UUID stored under key, or creates and saves a random one on first use. Returns
     * an empty string when no default MMKV instance is available.
     */
    private String getOrCreateUuid(String key) {
        String uuid;
        MMKV mmkv = MMKV.defaultMMKV();
        String result = "";
        if (mmkv == null) {
            return result;
        }
        // The first call writes the value and later calls read it back, so the same key keeps
        // returning the same UUID for as long as the stored data lasts.
        if (!mmkv.contains(key)) {
            uuid = UUID.randomUUID().toString();
            mmkv.encode(key, uuid);
        } else {
            uuid = mmkv.decodeString(key);
        }
        Log.i("AppInfo", key + "=" + uuid);
        return uuid;
    }

    @Override
    public String getQimei36() {
        // Both Qimei getters use the SDK instance for the same id string and return an empty
        // string when getQimei yields null.
        Qimei qimei = QimeiSDK.getInstance(getBuildNumber()).getQimei();
        if (qimei != null) {
            return qimei.getQimei36();
        }
        return "";
    }

    @Override
    public int getAppId() {
        return EnvironmentManager.INSTANCE.getCurrentEnvId();
    }

    @Override
    public String getAppSecret() {
        return EnvironmentManager.INSTANCE.getCurrentEnv().getSecret();
    }

    @Override
    public String getChannel() {
        String channel = ChannelProvider.getChannel();
        // Falls back to channel 100000 when ChannelProvider returns null.
        String result = channel != null ? channel : "100000";
        return result;
    }

    @Override
    public String getDeviceModel() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjww07KcB7gtZgJmxprkGXs8t6P5QkOPLPWr5TEtPcJ6tws1F45o0KHfOMdHe035RSF2cnouUAdybtPWitZn9tNrBHjmgDrufBFsADugmiocKOAXh3714VeJoFaRDpxG7B1U33/ndVZlVWbWbgfBcdUbflz0GGriDUJjqdCEq1oosk0eZZawjkWS3myPN+aJZPJGD3edqStH0Fvga0SjDl7zo7Z+8woyZP2iurtiMJQvTOckdlRR/YJTiSRqJ9Y32cInjTj22atJaQ38qID1HzOZ/PQWWLW2NfXHUOswrsXJnXBR0py4t/h6ZwuV/NMuZp5p5V4bE3Z8oe8pvgSirBQIDAQAB";
    }

    @Override
    public String getIMEI() {
        // Returns a persisted random UUID stored under the key IMEI, not a hardware identifier.
        return getOrCreateUuid("IMEI");
    }

    @Override
    public String getOaid() {
        return "ZZ";
    }

    @Override
    public String getQIMEI() {
        Qimei qimei = QimeiSDK.getInstance(getBuildNumber()).getQimei();
        if (qimei != null) {
            return qimei.getQimei16();
        }
        return "";
    }

    @Override
    public String getSKey() {
        return UserInfoKt.getSKey();
    }

    @Override
    public long getUID() {
        return UserInfoKt.getUid();
    }

    @Override
    public String getBrand() {
        return getOrCreateUuid(DeviceUtils.getOaid(AppContextHolder.getAppContext()));
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getBuildNumber() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getOsName() {
        return "1";
    }

    @Override
    public String getPlatform() {
        return "develop";
    }

    @Override
    public String getVersion() {
        return "1.5.6.1283";
    }

    @Override
    public String getVersionName() {
        return "GA";
    }

    @Override
    public int getBuildType() {
        // 1 test, 2 dev, anything else release, as the environment says
        return EnvironmentManager.INSTANCE.isTestEnv() ? 1 : EnvironmentManager.INSTANCE.isDevEnv() ? 2 : 0;
    }
}
