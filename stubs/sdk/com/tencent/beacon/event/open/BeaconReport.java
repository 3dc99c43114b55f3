/*
 * Stand-in for the beacon event-reporting SDK (not served). Nothing is uploaded: once started,
 * every reported event is kept in memory with the identifiers and additional parameters it was
 * given, where a test can read them. Its QIMEI is the QIMEI SDK stand-in's, for the app key it
 * was started with.
 */
package com.tencent.beacon.event.open;

import android.content.Context;

import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.Qimei;
import com.tencent.qimei.sdk.QimeiSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    /** The events reported since start, in order. */
    public final List<BeaconEvent> reportedEvents = new CopyOnWriteArrayList<>();
    /** The user, channel and device identifiers set so far, by setter name ("userID", "imei", ...). */
    public final Map<String, String> identifiers = Collections.synchronizedMap(new HashMap<>());
    /** The additional parameters sent with every event. */
    public volatile Map<String, String> additionalParams = new HashMap<>();
    public volatile boolean collectProcessInfo;
    private volatile String appKey;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
        if (config.needInitQimei) {
            QimeiSDK.getInstance(appKey).init(context);
        }
    }

    /** Refused until started. */
    public EventResult report(BeaconEvent event) {
        if (appKey == null) {
            return new EventResult(false);
        }
        reportedEvents.add(event);
        return new EventResult(true);
    }

    public Qimei getQimei() {
        return appKey == null ? null : QimeiSDK.getInstance(appKey).getQimei();
    }

    public void getQimei(IAsyncQimeiListener listener) {
        if (appKey != null) {
            QimeiSDK.getInstance(appKey).getQimei(listener);
        }
    }

    /**
     * appKey is ignored, so one map serves every app key, where the SDK sets the parameters for
     * the given app key only.
     */
    public void setAdditionalParams(String appKey, Map<String, String> params) {
        additionalParams = params;
    }

    public void setCollectProcessInfo(boolean collect) {
        collectProcessInfo = collect;
    }

    public void setUserID(String userId) {
        identifiers.put("userID", userId);
    }

    public void setChannelID(String channelId) {
        identifiers.put("channelID", channelId);
    }

    public void setAndroidID(String androidId) {
        identifiers.put("androidID", androidId);
    }

    public void setImei(String imei) {
        identifiers.put("imei", imei);
    }

    public void setImei2(String imei2) {
        identifiers.put("imei2", imei2);
    }

    public void setImsi(String imsi) {
        identifiers.put("imsi", imsi);
    }

    public void setMeid(String meid) {
        identifiers.put("meid", meid);
    }

    public void setModel(String model) {
        identifiers.put("model", model);
    }

    public void setMac(String mac) {
        identifiers.put("mac", mac);
    }

    public void setWifiMacAddress(String mac) {
        identifiers.put("wifiMacAddress", mac);
    }

    public void setWifiSSID(String ssid) {
        identifiers.put("wifiSSID", ssid);
    }

    public void setOAID(String oaid) {
        identifiers.put("oaid", oaid);
    }
}
