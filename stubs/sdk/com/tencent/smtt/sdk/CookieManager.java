/*
 * Stand-in for the X5 web SDK's CookieManager: the pages run in the system WebView, so its cookies
 * are the system CookieManager's.
 */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        android.webkit.CookieManager.getInstance()
                .removeAllCookies(callback == null ? null : callback::onReceiveValue);
    }
}
