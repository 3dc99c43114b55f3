/*
 * Stand-in for the WeChat open SDK's API (sign-in service, not rebuilt).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Asks WeChat to carry out req; false when WeChat cannot be reached. */
    boolean sendReq(BaseReq req);

    /** Hands the request or answer that an intent from WeChat carries to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
