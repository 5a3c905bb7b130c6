// The shop module's page bridge: the JS bridge of the mall page.
package com.welderex.shop.repo

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView

class ShopPageJsInterface(private val fragment: Fragment?) : WelderexBaseInterface() {
    var webView: WelderexWebView? = null

    /** The page asks to go back: history first, then the hosting page. */
    @JavascriptInterface
    fun closeCurrentPage() {
        val view = webView ?: return
        view.post {
            if (view.canGoBack()) view.goBack() else fragment?.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
