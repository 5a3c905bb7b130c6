/*
 * Opens a share dialog for the activity's web view when an image view is tapped, and does nothing
 * if the activity has no web view. When cleanWebview is set, it first empties the binding's
 * content container, turns off JavaScript and installs a long-click listener. It then shows the
 * dialog with an empty text and a web share content.
 */
package welderex.hub

import android.widget.ImageView

import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBinding
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent

import kotlin.jvm.internal.Lambda

class DiscriminationShareLambda(
    val activity: DiscriminationWebActivity
) : Lambda<Unit>(1), Function1<ImageView, Unit> {

    override fun invoke(imgCopy: ImageView) {
        val webView = activity.webView ?: return

        if (activity.cleanWebview) {
            (activity.getBinding() as ActivityCleanWebviewBinding).webviewContent.removeAllViews()
            webView.settings?.javaScriptEnabled = false
            webView.setOnLongClickListener(WebLongClickListener())
        }

        DialogShareContent().apply {
            text = ""
            shareContent = WebShareContent(webView)
            show(activity.supportFragmentManager, "DialogShareContent")
            // The callback is assigned only after show has been called, and it captures both the
            // activity and the web view.
            callback = ShareCallbackLambda(activity, webView)
        }
    }
}
