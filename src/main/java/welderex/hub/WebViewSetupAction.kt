package welderex.hub

import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBinding
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import com.welderex.web.view.WelderexWebView

internal class WebViewSetupAction(private val activity: DiscriminationWebActivity, private val webView: WelderexWebView?) :
    () -> Unit {
    override fun invoke() {
        // Nothing happens unless long-press sharing is enabled. The container is emptied first so the web
        // view is its only child.
        if (activity.longClickEnabled) {
            webView?.setOnLongClickListener(WebShowLongClickListener(0))
            webView?.settings?.javaScriptEnabled = true
            (activity.binding as ActivityCleanWebviewBinding).webviewContent.removeAllViews()
            (activity.binding as ActivityCleanWebviewBinding).webviewContent.addView(webView)
        }
    }
}
