/*
 * The same bridge URL is refused while the web view shows a page from another host. It is handled
 * once the view shows a page under the test backend's address, and the reply is then evaluated as
 * JavaScript in the page.
 */
package webview.jsbridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralrotia.commonutils.AppContextHolder;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WebViewPluginEngineTest {

    @Test
    public void onlyPagesOfTheAppsServerReachThePlugins() {
        String server = TestBackend.start().address();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewPluginEngine engine = new WebViewPluginEngine(webView);
        // The callbackId 7 comes back as the first argument of window.callbackFromNative in the
        // expected script.
        String call = "mvpjsbridge://common/getAppInfo?callbackId=7";

        webView.loadUrl("https://elsewhere.example/web/bridge.html");
        assertFalse(engine.shouldHandleUrl(call));
        // Null means no script was evaluated at all for the refused call.
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        webView.loadUrl(server + "/web/bridge.html");
        assertTrue(engine.shouldHandleUrl(call));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("window.callbackFromNative('7','{\"#DUA\":\"DV=1&PP=com.tencent.bamboo"));
    }
}
