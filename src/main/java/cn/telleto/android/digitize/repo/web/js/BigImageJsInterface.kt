// The app's app-detail page bridge (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.web.js

import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.telleto.android.digitize.module.base.BaseActivity
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * The bridge of the app-detail (big picture) page: the page asks to switch to or install another
 * app with {dtype, durl, pkgname}, which goes to the [OnSwitchAppListener].
 */
class BigImageJsInterface(context: BaseActivity?) : BaseJsInterface(context) {

    fun interface OnSwitchAppListener {
        fun onSwitch(dtype: String, durl: String, pkgname: String)
    }

    private var onSwitchAppListener: OnSwitchAppListener? = null

    fun setOnSwitchAppListener(listener: OnSwitchAppListener?) {
        onSwitchAppListener = listener
    }

    /** Ties the bridge to the page's web view. */
    override fun setWebView(view: WebView?) {
        webView = view as? com.welderex.web.view.WelderexWebView
    }

    @JavascriptInterface
    fun switchApp(cdata: String?) {
        try {
            val json = JSONObject(cdata ?: return)
            onSwitchAppListener?.onSwitch(json.optString("dtype"), json.optString("durl"), json.optString("pkgname"))
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    override fun release() {
        onSwitchAppListener = null
        webView?.release()
    }

    private companion object {
        const val TAG = "BigImageJsInterface"
    }
}
