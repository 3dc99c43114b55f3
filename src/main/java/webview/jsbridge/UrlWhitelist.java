/*
 * Decides whether a page URL may call the native bridge.
 */
package webview.jsbridge;

import android.net.Uri;

import androidx.arch.core.util.Function;

import com.ralrotia.bamboo.base.EnvironmentManager;

public class UrlWhitelist {
    public static boolean allowAll = false;
    public static Function<String, Boolean> extraChecker;

    /**
     * allowAll skips every check. Otherwise the trimmed, lower-cased URL must match the configured
     * server URL or the fixed prefix. extraChecker is consulted last, with the original URL.
     */
    static public Boolean isAllowed(String url) {
        if (allowAll) {
            return true;
        }

        String host = EnvironmentManager.INSTANCE.getServerUrl();

        String lowercaseUrl = url.trim().toLowerCase();
        if(matchesPrefix(lowercaseUrl, host)) {
            return true;
        }

        if (matchesPrefix(lowercaseUrl, "https://webapp.example")) {
            return true;
        }

        if (null != extraChecker) {


            return extraChecker.apply(url);


        }



        return false;
    }

    private static boolean matchesPrefix(String url, String prefix) {
        if (prefix == null || prefix.isEmpty() || !url.startsWith(prefix)) {
            return false;
        }
        String allowedHost = Uri.parse(prefix).getHost();
        if (allowedHost == null) {
            return true;
        }
        return allowedHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }
}
