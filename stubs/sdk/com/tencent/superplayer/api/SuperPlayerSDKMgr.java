/*
 * Stand-in for the SuperPlayer SDK's set-up calls. The system MediaPlayer that plays the videos here
 * needs no device identity, licence or cache folder.
 */
package com.tencent.superplayer.api;

import android.content.Context;

public class SuperPlayerSDKMgr {

    public static void setDeviceInfo(String deviceId, String model, String brand, String osVersion,
                                     String extra) {
    }

    public static void initSDK(Context context, int platform, String dataDir, Object option) {
    }
}
