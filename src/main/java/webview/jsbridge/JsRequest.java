/*
 * Holds one parsed bridge call: module and action select the plugin and its method, params holds
 * the decoded query values, callbackId routes the reply, and the weakly held WebView receives it.
 */
package webview.jsbridge;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class JsRequest {
    public String module;
    public String action;
    public HashMap<String, String> params;
    public String callbackId;

    public WeakReference<WebView> webView;

    /** The Kotlin modules read the params as paraMap. */
    public HashMap<String, String> getParaMap() {
        return params;
    }

}
