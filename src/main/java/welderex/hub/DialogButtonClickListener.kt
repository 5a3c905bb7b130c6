/*
 * Routes a CollectSettingPopup button click by mode: 0 is sort, 1 is show, 2 is delete and any
 * other value is move. The matching optional callback runs if set, and every branch then dismisses
 * the popup.
 */
package welderex.hub

import android.view.View

class DialogButtonClickListener(private val sheet: CollectSettingPopup, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                sheet.onSortClick?.invoke()
                sheet.dismiss()
            }


            1 -> {
                sheet.onShowClick?.invoke()
                sheet.dismiss()
            }


            2 -> {
                sheet.onDeleteClick?.invoke()
                sheet.dismiss()
            }


            else -> {
                sheet.onMoveClick?.invoke()
                sheet.dismiss()
            }
        }
    }
}
