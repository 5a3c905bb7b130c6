/*
 * Dialog button handler that, whichever button was pressed, launches a coroutine on the fragment
 * to clear search history, passing along the dialog.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import kotlinx.coroutines.launch
import welderex.hub.clearSearchHistoryCoroutine

class ClearHistoryClickListener(private val fragment: SearchHistoryFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.launch {
            clearSearchHistoryCoroutine(dialog, fragment)
        }
    }
}
