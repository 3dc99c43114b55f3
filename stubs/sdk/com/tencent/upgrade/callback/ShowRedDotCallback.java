/*
 * Stand-in for the upgrade SDK's red-dot callback (not served).
 */
package com.tencent.upgrade.callback;

public interface ShowRedDotCallback {
    void onReceiveStrategy(String title, String content, String versionName);
}
