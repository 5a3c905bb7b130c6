/*
 * Handles the buttons of a BookVersionSelectBottomDialog. Mode 0 only dismisses the dialog. Any
 * other mode first passes the adapter's selected StudyBookEntity to onVersionSelected, then
 * dismisses.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog
import cn.telleto.android.digitize.pojo.StudyBookEntity

class BookVersionClickListener(private val dialog: BookVersionSelectBottomDialog, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }


            else -> {
                dialog.adapter.let {
                    // If data is null or no entry is selected, onVersionSelected is skipped.
                    val bookEntity = it.items?.getOrNull(it.selectedPosition) as StudyBookEntity?
                    bookEntity?.let { book -> dialog.onVersionSelected?.invoke(book) }
                }
                // Dismissal runs even when no book was reported, so the dialog closes on confirm
                // either way.
                dialog.dismiss()
            }
        }
    }
}
