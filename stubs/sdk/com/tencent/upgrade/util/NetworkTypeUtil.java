/*
 * Stand-in for the upgrade SDK's network check (not served).
 */
package com.tencent.upgrade.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.upgrade.core.GlobalValues;

/**
 * True only for a connected active network of Wi-Fi type.
 */
public class NetworkTypeUtil {
    public static boolean isConnectWifi() {
        ConnectivityManager manager = (ConnectivityManager) GlobalValues.instance.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
