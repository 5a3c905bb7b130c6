/*
 * Receives the screenshot taken for sharePage, opens the share dialog with it in image mode, and
 * then makes the action bar, hidden before the capture, visible again.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.graphics.Bitmap
import android.view.View
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import welderex.hub.DialogHelper

class ShareBitmapCallback(
    private val fragment: ReadFlutterFragment,
    private val actionBar: View
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        val shareDialog: DialogShareContent? =
            DialogHelper.showShareContentWithBitmap(fragment.requireActivity(), "6", bitmap)
        shareDialog?.isImageShare = true
        actionBar.visibility = View.VISIBLE
    }
}
