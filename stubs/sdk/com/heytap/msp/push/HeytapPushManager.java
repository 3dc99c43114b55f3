/*
 * Stand-in for a phone maker's push SDK (not served): no such push service runs on this device,
 * so there is no registration id.
 */
package com.heytap.msp.push;

public class HeytapPushManager {
    public static String getRegisterID() {
        return null;
    }
}
