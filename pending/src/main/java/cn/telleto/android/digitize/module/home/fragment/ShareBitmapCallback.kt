package cn.telleto.android.digitize.module.home.fragment

import android.graphics.Bitmap
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import welderex.hub.ActionBarView
import welderex.hub.DialogHelper
import welderex.hub.ViewUtil

/**
 * Runs once with the captured screen: opens the share dialog, then brings back the action bar
 * hidden for capture.
 */
class ShareBitmapCallback(
    private val fragment: ReadFlutterFragment,
    private val actionBar: ActionBarView
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        val shareDialog: DialogShareContent? =
            DialogHelper.DialogFactory.showShareContent(fragment.requireActivity(), "6", bitmap)
        shareDialog?.isImageShare = true
        // Runs after the dialog opens, so the bar stays hidden until the capture has been handed
        // over.
        ViewUtil.restore(actionBar)
    }
}
