/*
 * Routes a URL the WebView is about to load by its scheme. Bridge URLs become JsRequest objects
 * passed to the plugin registered under the URL's module name. weixin URLs and unknown schemes go
 * to other apps through ACTION_VIEW intents, while http, https and javascript are left to the
 * WebView. Plugins must be registered before a matching bridge URL arrives, and every handler uses
 * the one WebView given to the constructor.
 */
package webview.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewPluginEngine {
    protected WebView webView = null;
    protected PluginRegistry pluginRegistry = null;

    public WebViewPluginEngine(WebView webView) {
        pluginRegistry = new PluginRegistry();
        this.webView = webView;
    }

    private Boolean handleJsBridgeUrl(String requestUrl) {

        String pattern = "mvpjsbridge://(\\w+)/(\\w+)(?:\\?(.+))?";
        final Pattern r = Pattern.compile(pattern);

        final Matcher m = r.matcher(requestUrl);
        if (!m.find()) {
            Log.d("WebViewPluginEngine", "handleJsBridgeUrlRequest, pattern check not pass...");
            return false;
        }

        // The permission check uses the page's original URL, falling back to the current URL; with
        // neither, the request is refused.
        String originUrl = webView.getOriginalUrl();
        if (TextUtils.isEmpty(originUrl)) {
            originUrl = webView.getUrl();
        }
        if (TextUtils.isEmpty(originUrl)) {
            return false;
        }
        if (!UrlWhitelist.isAllowed(originUrl)) {
            Log.d("WebViewPluginEngine", "handleJsBridgeUrlRequest, this url has no right to call jsbridge. url: $originUrl");
            return false;
        }

        JsRequest request = new JsRequest();
        // The WebView is held only weakly, so a plugin keeping the request does not keep the view
        // alive.
        request.webView = new WeakReference<>(webView);
        request.module = m.group(1);
        request.action = m.group(2);

        String paramsString = m.group(3);
        HashMap<String, String> params = null;
        try {
            params = new HashMap<>();
            if (paramsString != null) {
                // Each key is made of word characters and each value runs to the next "&", then is
                // URL-decoded, so "x=a%20b" stores "a b". A repeated key overwrites the earlier
                // value, and pairs parsed before a decoding failure are kept.
                final Pattern pr = Pattern.compile("(\\w+)=([^&]+)");
                final Matcher pm = pr.matcher(paramsString);
                while (pm.find()) {
                    params.put(pm.group(1), URLDecoder.decode(pm.group(2), "UTF-8"));
                }
            }
        } catch (Exception e) {
        }
        // This is null when the query has no callbackId.
        request.callbackId = params.get("callbackId");
        request.params = params;

        JsPlugin plugin = pluginRegistry.getPlugin(request.module);
        // An unregistered module gives false, so the WebView handles the URL itself.
        Boolean isHandle = false;
        if (plugin != null) {
            isHandle = plugin.handleRequest(request);
        }
        return isHandle;
    }

    private Boolean handleWeixinUrl(String requestUrl) {
        try {
            Log.d("WebViewPluginEngine", "handleWeiXinUrlRequest url = $requestUrl");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
            // If no activity can be started, the exception is caught and false is returned.
            webView.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.d("WebViewPluginEngine", "handleWeiXinUrlRequest Exception$e");
            return false;
        }
    }

    public void registerPlugin(String plugin, JsPlugin impl) {
        pluginRegistry.addPlugin(plugin, impl);
    }

    public List<JsPlugin> getPlugins() {
        return pluginRegistry.getAllPlugins();
    }

    // 返回true，表示该请求已处理，不需要webview处理, false不处理
    public Boolean shouldHandleUrl(String requestUrl) {
        // A string with no scheme returns false before the switch.
        Uri u = Uri.parse(requestUrl);
        if (u == null || u.getScheme() == null) {
            return false;
        }

        Boolean ret = false;
        switch (u.getScheme()) {
            case "mvpjsbridge":
                ret = handleJsBridgeUrl(requestUrl);
                break;
            case "weixin":
                ret = handleWeixinUrl(requestUrl);
                break;
            case "http":
            case "https":
            case "javascript":
                ret = false;// 不需要处理，webview自行处理
                break;
            default:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                    // NEW_TASK lets the activity start even when the WebView's context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // As in a browser, a page's link opens only pages that take links from the web.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    webView.getContext().startActivity(intent);
                    ret = true;
                } catch (Exception e) {
                    // After a failure ret stays false, so the WebView tries the URL itself.
                    Log.d("WebViewPluginEngine", "shouldHandleUrlRequest" + e.toString());
                }
                break;
        }
        return ret;
    }
}
