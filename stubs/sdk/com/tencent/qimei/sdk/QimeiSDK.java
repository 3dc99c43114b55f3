/*
 * Stand-in for the QIMEI device-id SDK (not served). The id is issued here instead of by the id
 * service: on init a random id is made once per app key and kept in the app's preferences, so it
 * stays the same across launches; qimei36 is that id and qimei16 its first 16 hex digits. Those
 * waiting for it hear it when init runs. The collection strategy is kept.
 */
package com.tencent.qimei.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new HashMap<>();

    private final String appKey;
    private final Strategy strategy = new Strategy();
    private final List<IAsyncQimeiListener> listeners = new ArrayList<>();
    private volatile Qimei qimei;
    public volatile String channelId;
    public volatile String appVersion;

    private QimeiSDK(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized QimeiSDK getInstance(String appKey) {
        QimeiSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QimeiSDK(appKey);
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public QimeiSDK setChannelID(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public QimeiSDK setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public boolean init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("qimei", Context.MODE_PRIVATE);
        String id = prefs.getString(appKey, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(appKey, id).apply();
        }
        Qimei ready = new Qimei(id.replace("-", "").substring(0, 16), id);
        List<IAsyncQimeiListener> waiting;
        synchronized (listeners) {
            qimei = ready;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (IAsyncQimeiListener listener : waiting) {
            listener.onQimeiDispatch(ready);
        }
        return true;
    }

    /** Null until init. */
    public Qimei getQimei() {
        return qimei;
    }

    /** Answers at once when the id is known, else when init runs. */
    public void getQimei(IAsyncQimeiListener listener) {
        synchronized (listeners) {
            if (qimei == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.onQimeiDispatch(qimei);
    }

    /** Which identifiers the SDK may collect. */
    public static class Strategy {
        public final Map<String, Object> settings = new HashMap<>();

        private Strategy set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Strategy enableOAID(boolean enable) {
            return set("oaid", enable);
        }

        public Strategy enableIMEI(boolean enable) {
            return set("imei", enable);
        }

        public Strategy enableIMSI(boolean enable) {
            return set("imsi", enable);
        }

        public Strategy enableAndroidId(boolean enable) {
            return set("androidId", enable);
        }

        public Strategy enableMAC(boolean enable) {
            return set("mac", enable);
        }

        public Strategy enableCid(boolean enable) {
            return set("cid", enable);
        }

        public Strategy enableProcessInfo(boolean enable) {
            return set("processInfo", enable);
        }

        public Strategy enableBuildModel(boolean enable) {
            return set("buildModel", enable);
        }

        public Strategy enableAudit(boolean enable) {
            return set("audit", enable);
        }

        public Strategy setAndroidId(String androidId) {
            return set("androidIdValue", androidId);
        }

        public Strategy setMAC(String mac) {
            return set("macValue", mac);
        }
    }
}
