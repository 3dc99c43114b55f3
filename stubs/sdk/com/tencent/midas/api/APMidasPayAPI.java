/*
 * Stand-in for the Midas billing SDK's API entry (a billing service, not rebuilt): the log switch
 * the app sets, kept and otherwise unused.
 */
package com.tencent.midas.api;

public final class APMidasPayAPI {

    private static boolean logEnable;

    private APMidasPayAPI() {
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }
}
