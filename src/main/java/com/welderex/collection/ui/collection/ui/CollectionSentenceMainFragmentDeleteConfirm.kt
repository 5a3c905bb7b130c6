/*
 * Runs when the delete is confirmed. It dismisses the dialog, removes the single deleteUwid from
 * the collection given by fragment.itemId under fav type 5, and reports the outcome. Only a
 * successful removal triggers a reload of the list.
 */
package com.welderex.collection.ui.collection.ui

import android.content.DialogInterface
import com.welderex.collection.api.DBCollectionApi
import welderex.hub.StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CollectionSentenceMainFragmentDeleteConfirm(
    private val fragment: CollectionSentenceMainFragment,
    private val deleteUwid: String?
) : Function1<DialogInterface?, Unit> {

    override fun invoke(d: DialogInterface?) {
        d?.dismiss()
        // itemId and deleteUwid must be non-null here, or the !! throws after the dialog is
        // already dismissed.
        if (DBCollectionApi.removeCollectionWordList(
                FAV_TYPE_EXAMPLE_SENTENCE,
                fragment.itemId!!,
                mutableListOf(deleteUwid!!)
            )
        ) {
            // The count is fixed at 1 because exactly one uwid is removed.
            fragment.showMessage(
                String.format(
                    fragment.getString(StringRes.had_delete_words),
                    1,
                    fragment.getString(StringRes.example_sentence)
                )
            )
            // Reloads the local list on Main with the current sort; the fetch counts the
            // sentences from 0.
            val sortType = fragment.englishSortType
            fragment.launch(Dispatchers.Main) {
                fragment.fetchSentences(sortType)
            }
        } else {
            fragment.showMessage(fragment.getString(StringRes.delete_fail))
        }
    }

    companion object {

        private const val FAV_TYPE_EXAMPLE_SENTENCE = 5
    }
}
