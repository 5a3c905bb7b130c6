/*
 * When run, opens the sort-setting dialog with sortType under "type". It then gives the dialog a
 * handler bound to the fragment for the chosen sort.
 */
package welderex.hub

import android.os.Bundle
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.dialog.DialogCollectionSortSetting

class SortDialogOpener(private val fragment: TabletCollectionDetailFragment, private val sortType:Int) : () -> Unit {
    override fun invoke() {
        val it = fragment.activity
        // If the fragment has no activity, nothing is shown and no handler is attached.
        val d = if (it != null) {
            val dialog = DialogCollectionSortSetting()
            val bundle = Bundle()
            bundle.putInt("type", sortType)
            dialog.arguments = bundle
            dialog.show(it.supportFragmentManager, "DialogCollectionSortSetting")
            dialog
        } else null
        d?.onSortSelected = SortSelectedHandler(fragment)
    }
}
