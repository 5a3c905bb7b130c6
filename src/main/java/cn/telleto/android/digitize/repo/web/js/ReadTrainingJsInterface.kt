// The reading training page's bridge (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.web.js

import android.webkit.WebView
import cn.telleto.android.digitize.module.base.BaseActivity

/**
 * The bridge of the reading training page: the page's web view, the listener that resets the
 * training's writing session and the listener that answers the page's request for the material.
 */
class ReadTrainingJsInterface(context: BaseActivity?) : BaseJsInterface(context) {

    /** Answers the material of book [bookId] as JSON, or null when it is not loaded. */
    fun interface OnReadDataRequestListener {
        fun onReadDataRequest(bookId: String): String?
    }

    var onReadDataRequestListener: OnReadDataRequestListener? = null

    /** Given the session the page starts; nothing in the tree shows the page's call for it yet. */
    private var onReadTrainingListener: ((String?) -> Unit)? = null

    fun setOnReadTrainingJsInterface(listener: ((String?) -> Unit)?) {
        onReadTrainingListener = listener
    }

    /** Asks the page [view] shows to load its images (the page's function of the same name). */
    fun loadImageCnts(view: WebView) {
        setWebView(view)
        callJsMethod("loadImageCnts")
    }

    override fun release() {
        onReadTrainingListener = null
        onReadDataRequestListener = null
        webView?.release()
    }
}
