/*
 * Stand-in for the X5 web SDK's WebView (the SDK is not served): the system android.webkit.WebView,
 * since no X5 core is loaded.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

/**
 * Unlike X5's WebView, a FrameLayout wrapping its engine's view, this is itself a system WebView.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A javascript: address runs its (percent-decoded) script in the page shown, which stays, as
     * in the X5 core.
     */
    @Override
    public void loadUrl(String url) {
        if (url != null && url.startsWith("javascript:")) {
            evaluateJavascript(Uri.decode(url.substring("javascript:".length())), null);
        } else {
            super.loadUrl(url);
        }
    }

    /**
     * Crash text of the X5 core; the system WebView has none, so it is empty.
     */
    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}
