/*
 * Click handler that shares a bitmap snapshot of a held view through a dialog.
 */
package cn.telleto.android.digitize.module.bookshelf.ui

import android.view.View
import welderex.hub.DialogHelper
import welderex.hub.ImageHelper

class CoverShareAction(
    private val view: View,
    private val activity: BookReaderDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The snapshot is of the held view, not the clicked one.
        val bitmap = ImageHelper.instance.viewToBitmap(view)

        DialogHelper.showShareBitmap(activity, bitmap)
    }
}
