/*
 * Stand-in for the upgrade SDK's toast (not served): the app's toast hook when set, else a system
 * toast on the main thread.
 */
package com.tencent.upgrade.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.upgrade.core.GlobalValues;

public class ToastUtil {

    public static void show(String message) {
        GlobalValues values = GlobalValues.instance;
        if (values.customToast != null) {
            values.customToast.showToast(message);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(values.context, message, Toast.LENGTH_SHORT).show());
    }
}
