// The web module's page listener: what WelderexWebView reports about its page.
package com.welderex.web.listener;

import java.io.InputStream;

public interface OnWelderexWebLoadListener {
    default void onPageStarted(String url) {
    }

    default void onPageFinished(String url) {
    }

    default void onProgressChanged(int newProgress) {
    }

    /** Answers a page resource request from local data; null lets the WebView load it itself. */
    default InputStream onRequest(String url) {
        return null;
    }

    default void onScaleChanged(float oldScale, float newScale) {
    }

    default void onScrollChanged(int l, int t, int oldl, int oldt) {
    }
}
