package cn.telleto.android.digitize.module.home.fragment

import android.graphics.Bitmap
import com.welderex.framework.ui.view.AppFloatingSearchView
import welderex.hub.DialogHolder
import welderex.hub.ViewUtils2

internal class FloatingShareCallback(
    private val fragment: ReadFlutterFragment,
    private val floatingSearchView: AppFloatingSearchView,
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // The dialog may be null; the reading flag is set only when one is returned.
        DialogHolder.dialog.showShareBitmap(
            fragment.requireActivity(),
            moduleId = "6",
            bitmap = bitmap,
        )?.apply {
            isReadingShare = true
        }
        // Runs even if no dialog was shown or the bitmap is null.
        ViewUtils2.hideFloatingView(floatingSearchView)
    }
}
