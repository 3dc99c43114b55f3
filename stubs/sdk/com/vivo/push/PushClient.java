/*
 * Stand-in for a phone maker's push SDK (not served): no such push service runs on this device,
 * so there is no registration id.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public String getRegId() {
        // vivo's client returns the registration id once registration succeeds; this one always
        // returns null.
        return null;
    }
}
