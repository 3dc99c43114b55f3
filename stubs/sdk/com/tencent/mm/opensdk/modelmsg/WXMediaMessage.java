/*
 * Stand-in for the WeChat open SDK's message (sign-in service, not rebuilt): only the extra
 * info that a shared message carries back to the app.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String messageExt;
}
