package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Positive button of the "delete search history" dialog: removes the selected words from the
 * lookup history, then posts the reloaded first 200 entries to the fragment's list.
 */
class DeleteConfirmCallback(
    private val words: List<String>,
    private val fragment: LookupEnglishHistoryEditFragment
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                words.forEach { WordListRequest.deleteHistoryWord(it) }
                LookupHistoryStore.getHistoryWords(0, 200, "8027")
            }
            fragment.viewModel.history.postValue(list)
        }
    }
}
