// The app's collection menu row listener: closes the menu and runs the handler of the tapped row (0 sort, 1 show settings, 2 edit/delete, 3 move, 4 copy, 5 import, 6 QR scan) as the tablet collection page assigns them.
package welderex.hub

import android.view.View

class CollectionMenuClickListener(private val popup: CollectionItemMenuPopup, private val row: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        when (row) {
            0 -> popup.onDeleteClick?.invoke()
            1 -> popup.onMoveClick?.invoke()
            2 -> popup.onCopyClick?.invoke()
            3 -> popup.onImportClick?.invoke(false)
            4 -> popup.onImportClick?.invoke(true)
            5 -> popup.onSortClick?.invoke()
            6 -> popup.onShowClick?.invoke()
        }
    }
}
