/*
 * Defines the hooks a crash reporter calls while it handles a crash: start and end notices, a
 * saving hook, and requests for an extra message and extra bytes to attach; RqdProxyImpl adapts it
 * to the library's listener.
 */
package com.ralrotia.boot.rqd;

/**
 * Callback that handles crash
 */
public interface CrashCallback {

    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress,
                             String crashStack, int exceptionCode, long exceptionTime);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress,
                                String crashStack, int exceptionCode, long exceptionTime);

    boolean onCrashHandleEnd(boolean isNativeCrashed);

    void onCrashHandleStart(boolean isNativeCrashed);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress,
                          String crashStack, int exceptionCode, long exceptionTime, String logPath,
                          String threadID, String senderStackTrace, String className);

}
