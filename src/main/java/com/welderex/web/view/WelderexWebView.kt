// The web module's WebView: exposes the JS bridge and reports page events to the listener.
package com.welderex.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.listener.OnWelderexWebLoadListener
import org.json.JSONObject

/**
 * Constructs a WebView with scripts, DOM storage and file access enabled, adds the optional
 * bridge, and installs clients that report page events to the listener.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class WelderexWebView(
    context: Context,
    private var baseInterface: WelderexBaseInterface?,
    var listener: OnWelderexWebLoadListener?,
) : WebView(context) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // A text zoom of 100 keeps page text at its own size, whatever the system font scale.
        settings.textZoom = 100
        // The bridge is registered under the name from WelderexBaseInterface before any page
        // loads. A null bridge means the page gets none.
        baseInterface?.let { addJavascriptInterface(it, WelderexBaseInterface.JS_INTERFACE_NAME) }
        // This client is what feeds the listener; replacing it stops the page events and the
        // onRequest hook.
        webViewClient = LoadClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress comes from the chrome client, not the view client, so it is forwarded
                // here.
                listener?.onProgressChanged(newProgress)
            }
        }
    }

    /** The client that reports to the listener; callers that set their own client lose these reports. */
    private inner class LoadClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener?.onPageStarted(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            listener?.onPageFinished(url)
        }

        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            listener?.onScaleChanged(oldScale, newScale)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // With no request URL the WebView loads the resource itself.
            val url = request?.url?.toString() ?: return null
            val stream = try {
                // An exception thrown by the listener is logged and treated like null, so the
                // resource is loaded normally.
                listener?.onRequest(url)
            } catch (e: Exception) {
                WelderexLogApi.exception("WelderexWebView", e)
                null
            } ?: return null
            // The MIME type comes from the URL's extension, with text/html when it is unknown.
            // Every response is labelled utf-8, images included.
            val ext = MimeTypeMap.getFileExtensionFromUrl(url)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "text/html"
            return WebResourceResponse(mime, "utf-8", stream)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scroll offsets are forwarded after the WebView has handled the change.
        listener?.onScrollChanged(l, t, oldl, oldt)
    }

    /** Whether pages may come from the WebView cache. */
    fun setSupportCache(support: Boolean) {
        // LOAD_DEFAULT allows cached pages; LOAD_NO_CACHE always goes to the network.
        settings.cacheMode = if (support) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
    }

    /**
     * The call runs asynchronously and its result is discarded because the callback is null.
     */
    fun callJsMethod(name: String) = evaluateJavascript("javascript:$name()", null)

    /**
     * The JSONObject is inserted through its string form as an object literal. Example: "show"
     * with {"a":1} runs show({"a":1}).
     */
    fun callJsMethod(name: String, json: JSONObject) = evaluateJavascript("javascript:$name($json)", null)

    /** [json] is handed on as the callers give it: a script expression (JSON, or a text they have quoted). */
    fun callJsMethod(name: String, json: String) = evaluateJavascript("javascript:$name($json)", null)

    /** Detaches the view and frees the page; the view is not usable afterwards. */
    fun release() {
        // The listener is cleared first so no callback reaches a finished page during teardown.
        listener = null
        if (baseInterface != null) {
            // The bridge is removed only when one was registered, and the reference is dropped.
            removeJavascriptInterface(WelderexBaseInterface.JS_INTERFACE_NAME)
            baseInterface = null
        }
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        // After destroy the view must not be used again; the fragment clears its reference right
        // after this call.
        destroy()
    }
}
