/*
 * Stand-in for a phone maker's push SDK (not served): no such push service runs on this device,
 * so there is no registration id.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        // The Mi push client returns the registration id once registration succeeds; this one
        // always returns null.
        return null;
    }
}
