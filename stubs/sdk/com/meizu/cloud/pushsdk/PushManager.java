/*
 * Stand-in for a phone maker's push SDK (not served): no such push service runs on this device,
 * so there is no push id.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static String getPushId(Context context) {
        return null;
    }
}
