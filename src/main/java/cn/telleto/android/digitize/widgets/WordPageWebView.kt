// Stand-in for the word-page WebView the app's pages host: a WelderexWebView with the word-page bridge.
package cn.telleto.android.digitize.widgets

import android.content.Context
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView

class WordPageWebView(
    context: Context,
    jsInterface: WelderexBaseInterface?,
    listener: OnWelderexWebLoadListener?
) : WelderexWebView(context, jsInterface, listener) {

    init {
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    /** Opens a word page by its URL. */
    fun loadWord(url: String?) {
        if (!url.isNullOrEmpty()) loadUrl(url)
    }
}
