/*
 * Stand-in for the push service SDK's settings (not served): kept as given. No vendor push channel runs
 * on this device, so there is no other-push token or type.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XGPushConfig {
    public static final Map<String, Object> settings = new ConcurrentHashMap<>();

    private static void set(String name, Object value) {
        if (value != null) {
            settings.put(name, value);
        }
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
        set("pullUpOtherApp", enable);
    }

    public static void enableOtherPush(Context context, boolean enable) {
        set("otherPush", enable);
    }

    public static void setMiPushAppId(Context context, String value) {
        set("miPushAppId", value);
    }

    public static void setMiPushAppKey(Context context, String value) {
        set("miPushAppKey", value);
    }

    public static void setMzPushAppId(Context context, String value) {
        set("mzPushAppId", value);
    }

    public static void setMzPushAppKey(Context context, String value) {
        set("mzPushAppKey", value);
    }

    public static void setOppoPushAppId(Context context, String value) {
        set("oppoPushAppId", value);
    }

    public static void setOppoPushAppKey(Context context, String value) {
        set("oppoPushAppKey", value);
    }

    public static String getOtherPushToken(Context context) {
        return null;
    }

    public static String getOtherPushType(Context context) {
        return null;
    }
}
