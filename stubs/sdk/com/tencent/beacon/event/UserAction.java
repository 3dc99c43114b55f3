/*
 * Stand-in for the beacon SDK's older entry point (not served): the user id goes to the same
 * report as BeaconReport's; the app key and log switch are kept.
 */
package com.tencent.beacon.event;

import com.tencent.beacon.event.open.BeaconReport;

public class UserAction {
    public static volatile String appKey;
    public static volatile boolean logAble;

    public static void setUserID(String userId) {
        BeaconReport.getInstance().setUserID(userId);
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * Ignores detail and writes no log, unlike the SDK.
     */
    public static void setLogAble(boolean enable, boolean detail) {
        logAble = enable;
    }
}
