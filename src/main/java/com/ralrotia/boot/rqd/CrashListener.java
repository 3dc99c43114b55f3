/*
 * Lets app code react when a crash starts and add its own text to the crash report.
 */
package com.ralrotia.boot.rqd;

public interface CrashListener {

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                String crashStack, int exceptionCode, long exceptionTime);

    void onCrashStart();

}
