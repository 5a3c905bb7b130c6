/*
 * Exposes a WelderexWebView as a share view provider and returns that same web view from every
 * getView call.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import com.welderex.web.view.WelderexWebView

class WebShareContent(
    webView: WelderexWebView
) : DialogShareContent.ShareViewProvider {
    @JvmField
    val view: View = webView

    override fun getView(): View? {
        return view
    }
}
