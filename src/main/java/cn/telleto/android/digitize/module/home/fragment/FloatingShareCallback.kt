/*
 * Function object that takes a captured bitmap, opens a share dialog on the fragment's activity,
 * marks that dialog as a reading share, then hides the floating search view.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.graphics.Bitmap
import com.welderex.framework.ui.view.AppFloatingSearchView
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import welderex.hub.ViewUtils2

internal class FloatingShareCallback(
    private val fragment: ReadFlutterFragment,
    private val floatingSearchView: AppFloatingSearchView,
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        DialogFactory.showShareBitmap(
            fragment.requireActivity(),
            shareUrl = "6",
            bitmap = bitmap,
        )?.apply {
            // Set only when the factory returns a dialog; a null return skips the flag.
            isReadingShare = true
        }
        ViewUtils2.hideFloatingView(floatingSearchView)
    }
}
