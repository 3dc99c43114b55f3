/*
 * Stand-in for the X5 web SDK's WebChromeClient: a system WebChromeClient that hands the system's
 * title and file-chooser events to the X5-typed methods the app overrides.
 */
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /**
     * The chooser of old system WebViews; a client that does not take it cancels the choice.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        onReceivedTitle((WebView) view, title);
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView,
                                     android.webkit.ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return onShowFileChooser((WebView) webView, filePathCallback::onReceiveValue, fileChooserParams);
    }
}
