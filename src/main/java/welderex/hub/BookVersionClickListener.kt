package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog
import cn.telleto.android.digitize.pojo.StudyBookEntity

/**
 * Mode 0 only dismisses; any other mode first passes the selected book to dismissAction.
 */
class BookVersionClickListener(private val dialog: BookVersionSelectBottomDialog, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }


            else -> {
                (dialog.adapterDelegate.value as BookVersionListAdapter).let {
                    // If data is null or the selected entry is null, dismissAction is skipped.
                    val bookEntity = it.data?.get(it.selectedPosition) as StudyBookEntity?
                    bookEntity?.let { it1 -> dialog.dismissAction?.invoke(it1) }
                }
                // The dialog is dismissed whether or not a book was passed on.
                dialog.dismiss()
            }
        }
    }
}
