// The account module's user-info page bridge: the calls of the app's page bridge that the nickname and head-image page uses.
package com.welderex.account.ui

import android.webkit.JavascriptInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Answers the nickname and head-image page's JavaScript calls for closing, going back, toasts and
 * the loading panel. Activity and dialog work goes through the activity's coroutines instead of
 * running on the calling thread. With a null activity, those calls do nothing. setWebView must be
 * called first, or back presses close the activity instead of stepping through the page history.
 */
class WelderexUserInfoWebInterface(private val activity: WelderexSetUserInfoWebActivity?) : WelderexBaseInterface() {

    private var webView: WelderexWebView? = null

    fun setWebView(webView: WelderexWebView?) {
        this.webView = webView
    }

    /** The page is done: the activity closes. */
    @JavascriptInterface
    fun closeCurrentActivity() {
        WelderexLogApi.debug(TAG, "closeCurrentActivity()")
        activity?.launch { activity.finish() }
    }

    @JavascriptInterface
    fun onPressBack() {
        WelderexLogApi.debug(TAG, "onPressBack()")
        // The local copy lets the lambda null-check and use the view even if setWebView changes
        // the field later.
        val view = webView
        activity?.launch {
            if (view != null && view.canGoBack()) view.goBack() else activity.finish()
        }
    }

    /** cdata: {"message": text}; an empty message shows nothing. */
    @JavascriptInterface
    fun showNativeToast(cdata: String?) {
        WelderexLogApi.debug(TAG, "showNativeToast() cdata=$cdata")
        // Null or empty data shows nothing, and malformed JSON is only logged.
        if (cdata.isNullOrEmpty()) return
        try {
            val msg = JSONObject(cdata).optString("message")
            if (msg.isNotEmpty()) WelderexAppUiApi.showToast(msg)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    /** cdata: {"message": text}; without one the loading text is shown. */
    @JavascriptInterface
    fun showLoadingPanel(cdata: String?) {
        WelderexLogApi.debug(TAG, "showLoadingPanel() cdata=$cdata")
        val a = activity ?: return
        a.launch {
            val msg = try {
                cdata?.let { JSONObject(it).optString("message") }
            } catch (e: Exception) {
                // Unparseable data falls back to the default loading text, the same as a missing
                // message.
                null
            }
            a.showLoadingMessage(if (msg.isNullOrEmpty()) a.getString(R.string.loading) else msg, true)
        }
    }

    @JavascriptInterface
    fun closeLoadingPanel() {
        WelderexLogApi.debug(TAG, "closeLoadingPanel()")
        val a = activity ?: return
        a.launch { a.hideLoading() }
    }

    companion object {
        private const val TAG = "WelderexUserInfoWebInterface"
    }
}
