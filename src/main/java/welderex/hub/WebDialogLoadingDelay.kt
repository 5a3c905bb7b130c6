/*
 * Hides the loading view of a DialogBihuaWebShow and shows its web view. The close button stays
 * hidden for 500 ms and then appears only if the dialog is cancelable; during the wait, INVISIBLE
 * keeps its layout space.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.databinding.LayoutDialogWebBihuaBinding
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow
import kotlinx.coroutines.delay

suspend fun WebDialogLoadingDelay(show: DialogBihuaWebShow) {
    (show.binding as LayoutDialogWebBihuaBinding).svLoading.visibility = View.GONE
    show.webView?.visibility = View.VISIBLE
    (show.binding as LayoutDialogWebBihuaBinding).fabClose.visibility =
        if (show.isCancelable) View.INVISIBLE else View.GONE
    delay(500L)
    (show.binding as LayoutDialogWebBihuaBinding).fabClose.visibility =
        if (!show.isCancelable) View.GONE else View.VISIBLE
}
