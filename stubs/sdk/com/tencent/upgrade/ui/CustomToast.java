/*
 * Stand-in for the upgrade SDK's toast hook (not served): set by the app to show the SDK's
 * messages itself.
 */
package com.tencent.upgrade.ui;

public interface CustomToast {
    void showToast(String message);
}
