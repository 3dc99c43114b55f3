/*
 * Stand-in for the upgrade SDK's network watcher (not served): listens for connectivity changes
 * and logs them.
 */
package com.tencent.upgrade.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.upgrade.util.LogUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final NetworkChangeReceiver instance = new NetworkChangeReceiver();

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("NetworkChangeReceiver", "connectivity changed, no connection = "
                + intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
    }
}
