/*
 * Stand-in for the WeChat open SDK's command constants (sign-in service, not rebuilt): the two
 * commands this app handles.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    private ConstantsAPI() {
    }
}
