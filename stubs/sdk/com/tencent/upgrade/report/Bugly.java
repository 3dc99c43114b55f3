/*
 * Stand-in for the upgrade SDK's own crash reporting (not served): there is no upload, so
 * starting it is only recorded.
 */
package com.tencent.upgrade.report;

import android.content.Context;

public class Bugly {
    public static volatile boolean initialized;

    public static void initBugly(Context context) {
        initialized = true;
    }
}
