/*
 * Handles the confirm button of a delete dialog. It dismisses the dialog and removes one sentence
 * from the fragment's collection. It then reports the result and, on success only, reloads the
 * list.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment

class DeleteWordsDialogListener(
    private val fragment: CollectionSentenceMainFragment,
    private val sentence: String?
) : Function1<DialogInterface?, Unit> {

    override fun invoke(dialog: DialogInterface?) {
        with(dialog) {
            this?.dismiss()
            with(fragment) {
                // itemId and sentence must be non-null, because the non-null assertions throw
                // before any removal.
                if (DBCollectionApi.removeCollectionWordList(
                        5,
                        itemId!!,
                        arrayListOf(sentence!!)
                    )
                ) {
                    showMessage(
                        String.format(
                            getString(R.string.had_delete_words),
                            1,
                            getString(R.string.example_sentence)
                        )
                    )
                    // 重新加载
                    fetchSentences(englishSortType)
                } else {
                    showMessage(getString(R.string.delete_fail))
                }
            }
        }
    }
}
