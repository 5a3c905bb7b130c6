/*
 * Handles every link opened in the word page's WebView. A link that names a page number is passed
 * to onPageClick instead of being loaded.
 */
package welderex.hub

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welderex.ciku.component.WordPageSliceView
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.log.api.WelderexLogApi

class WordPageLinkClient(
    private val pageView: WordPageSliceView,
    private val onPageClick: (Int) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val linkUrl = request?.url?.toString()?.replace("https://localhost/", "")
        WelderexLogApi.error(
            pageView.TAG,
            "linkUrl=$linkUrl isMainThread=${WelderexAppThreadApi.isMainThread()}"
        )
        if (!linkUrl.isNullOrEmpty()) {
            linkUrl.toIntOrNull()?.let(onPageClick)
        }
        // Returning true stops the WebView from loading any link, including links that are not
        // numbers.
        return true
    }
}
