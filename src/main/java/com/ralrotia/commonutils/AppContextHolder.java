/*
 * Holds the application Context and the current top Activity for other helpers here, such as
 * ActionHelper, DeviceUtils and ResourceUtils. Both values stay null until their setters are
 * called.
 */
package com.ralrotia.commonutils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public class AppContextHolder {
    private static Context appContext;
    private static Activity topActivity;

    public static Activity getTopActivity() {
        return topActivity;
    }


    public static Context getAppContext() {
        return appContext;
    }

    @NonNull
    public static String getAppPackageName() {
        // Falls back to a fixed package name when no context is set or the context reports a null
        // name, so this method never returns null.
        if (appContext != null && appContext.getPackageName() != null) {
            return appContext.getPackageName();
        }
        return "com.tencent.commonutils";
    }

    public static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }

    public static void setTopActivity(Activity topActivity) {
        AppContextHolder.topActivity = topActivity;
    }
}
