/*
 * Stand-in for the upgrade SDK's dialog callback (not served): set by the app to show the upgrade
 * dialog itself instead of the SDK's.
 */
package com.tencent.upgrade.callback;

public interface CustomDialogCallback {
    void onReceiveStrategy(String title, String content, String versionName, boolean isForced);
}
