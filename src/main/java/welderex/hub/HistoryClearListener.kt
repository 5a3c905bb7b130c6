/*
 * Dialog button callback that, on the positive button only, wipes stored search history, empties
 * the shared history list and clears the adapter; every press dismisses a non-null dialog.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment

class HistoryClearListener(private val fragment: SearchEnglishV5HistoryFragment) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // creates the history view model if it does not exist yet
            fragment.viewModel
            SearchHistoryStore.clearAll()
            fragment.sharedViewModel.historyList.value = emptyList()
            fragment.historyAdapter?.setNewData(null)
        }
        dialog?.dismiss()
    }
}
