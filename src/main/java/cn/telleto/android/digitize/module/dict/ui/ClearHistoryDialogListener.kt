/*
 * Acts on the clear-history dialog's buttons: the positive button wipes stored search history,
 * reloads page 0 and empties the history adapter.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface

import welderex.hub.SearchHistoryStore

internal class ClearHistoryDialogListener(private val fragment: SearchEnglishV5HistoryFragment) :
    Function2<DialogInterface?, Int, Unit> {
    override fun invoke(dialogInterface: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SearchHistoryStore.clearHistory()
            fragment.sharedViewModel.loadPage(0)
            fragment.historyAdapter?.setNewData(null)
        }
        // Dismissal runs for every button, not only the positive one.
        dialogInterface?.dismiss()
    }
}
