/*
 * Stand-in for the crash-reporting SDK's ANR monitor (not served): there is no upload, so starting
 * it is only recorded.
 */
package com.tencent.feedback.anr;

import android.content.Context;

public class ANRReport {
    public static volatile boolean started;

    public static void startANRMonitor(Context context) {
        started = true;
    }
}
