/*
 * Removes three named JavaScript interfaces from a WebView, turns off password saving and file
 * access in its settings, then enables JavaScript.
 */
package welderex.hub;

import android.webkit.WebSettings;

public final class WebViewSecurityUtils {
    public static void hardenWebView(AppWebView webView) {
        // A null view is ignored.
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            try {
                settings.setSavePassword(false);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            } catch (Exception e) {
                LogUtils.e("WebViewUtils", "Exception", e);
            }
            // Sits outside the try, so JavaScript is enabled even when a settings call above
            // throws and is logged.
            settings.setJavaScriptEnabled(true);
        }
    }
}
