/*
 * Stand-in for the crash-reporting SDK's crash listener (not served): called while a crash is
 * handled, for its extra message and data.
 */
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    void onCrashHandleStart(boolean isNativeCrashed);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                                int exceptionCode, long exceptionTime);

    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                             int exceptionCode, long exceptionTime);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
                          int exceptionCode, long exceptionTime, String logPath, String threadID,
                          String senderStackTrace, String className);

    boolean onCrashHandleEnd(boolean isNativeCrashed);
}
