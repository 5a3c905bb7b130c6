/*
 * Confirms removal of the selected words. It dismisses the dialog, deletes the selection from the
 * database on the IO dispatcher, drops the same words from the adapter's list, clears the
 * selection and refreshes the count views.
 */
package welderex.hub

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.pojo.DictWord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearWordListAction(private val activity: DictationWordListActivity) : (DialogInterface?) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()

        val adapter = activity.wordAdapter
        val selectedSet = adapter.selectedWords
        // A separate copy is taken because the selection set is cleared further down while the
        // background job may still be reading its list.
        val wordsToRemoveFromDb = selectedSet.map { it }

        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DictWordBatchJob(wordsToRemoveFromDb, viewModel).run()
        }

        @Suppress("UNCHECKED_CAST")
        val currentItems = adapter.data as List<DictWord?>
        // Nulls are dropped and selected words are filtered out; this has to run before the
        // selection is cleared, or nothing would be removed.
        val remaining = currentItems.filterNotNullTo(mutableListOf())
            .filterTo(mutableListOf()) { item -> item !in adapter.selectedWords }
            .toMutableList()

        adapter.selectedWords.clear()
        adapter.setNewData(remaining.toMutableList<Any>())

        activity.refreshCountViews()
    }
}
