/*
 * Stand-in for the X5 web SDK's set-up calls. No X5 core is downloaded or loaded: pages run in the
 * system WebView, which needs no identity or settings and is ready at once.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5Core whether pages run in the X5 core; always false here
         */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void setUserID(Context context, Bundle userInfo) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
