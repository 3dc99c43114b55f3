/*
 * Base for native modules the page can call. Subclasses override handleRequest and reply through
 * sendSuccess or sendError. Replies are URL-encoded JSON passed to window.callbackFromNative or
 * window.callbackFromNativeError with the request's callbackId, via a javascript: URL.
 * dispatchEvent pushes unsolicited events as DOM CustomEvents, and onPageShown is a hook for
 * subclasses.
 */
package webview.jsbridge;

import com.tencent.smtt.sdk.WebView;

import java.net.URLEncoder;

import org.json.JSONObject;

public class JsPlugin {
    public JsPlugin(String module) {
    }

    protected void sendCallback(boolean success, JsRequest request, JSONObject params) {
        // Null params are sent as an empty string.
        String paramsString = params != null ? params.toString() : "";
        try {
            // Encoding keeps JSON quotes from closing the single-quoted JS string; for example,
            // {"a":1} becomes %7B%22a%22%3A1%7D. If encoding throws, the raw text is sent.
            paramsString = URLEncoder.encode(paramsString, "UTF-8");
        } catch (Exception e) {
        }

        String url = success ? "javascript:window.callbackFromNative('" + request.callbackId + "','" + paramsString + "')" :
                "javascript:window.callbackFromNativeError('" + request.callbackId + "','" + paramsString + "')";
        // The WebView is held weakly; once it is collected, the reply is silently dropped.
        WebView webView = request.webView != null ? request.webView.get() : null;
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void sendError(JsRequest request, Integer errCode, String errMsg) {
        JSONObject params = new JSONObject();
        try {
            // Null fields are left out. If a put throws, no reply is sent at all.
            if (errCode != null) {
                params.put("errCode", errCode);
            }
            if (errMsg != null) {
                params.put("errMsg", errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        sendCallback(false, request, params);
    }

    public void sendSuccess(JsRequest request, JSONObject params) {
        sendCallback(true, request, params);
    }

    /**
     * The default false means not handled, so the engine reports the URL as unhandled.
     */
    public Boolean handleRequest(JsRequest request) {
        return false;
    }

    /** The leaf of the modules' handleRequest / handleJsRequest chain: nothing is handled here. */
    public Boolean handleJsRequest(JsRequest request) {
        return false;
    }

    public void dispatchEvent(WebView webView, String eventName, JSONObject detail) {
        if (eventName == null || eventName.length() <= 0) return;

        String detailString = "{}";
        if (detail != null) {
            detailString = detail.toString();
            try {
                detailString = URLEncoder.encode(detailString, "UTF-8");
            } catch (Exception e) {

            }
        }
        // URLEncoder writes spaces as '+', so the script turns '+' back into spaces before
        // decodeURIComponent; a literal '+' was encoded as %2B and survives. A null detail leaves
        // "{}", which decodes to itself.
        String script = String.format("(function() { document.dispatchEvent(new CustomEvent('%s', JSON.parse(decodeURIComponent('%s'.replace(/\\+/g, ' '))))); })();", eventName, detailString);
        // webView must be non-null here; the script's result is ignored.
        webView.evaluateJavascript(script, null);
    }

    public void onPageShown(WebView webView) {
    }
}
