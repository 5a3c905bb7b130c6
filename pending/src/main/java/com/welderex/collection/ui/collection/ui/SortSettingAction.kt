/*
 * Shows the sort-setting dialog and waits for a sort type. A null selection is ignored. For a
 * chosen type, the action stores it on the fragment and re-sorts the local sentences on the IO
 * dispatcher. Back on Main, it passes the sorted list and its count to the adapter and posts the
 * list to the view model's loading live data. The work runs in a coroutine launched through the
 * fragment.
 */
package com.welderex.collection.ui.collection.ui

import android.os.Bundle

import com.welderex.collection.ui.dialog.DialogCollectionSortSetting

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SortSettingAction(private val fragment: CollectionSentenceMainFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        DialogCollectionSortSetting().apply {
            arguments = Bundle().apply { putInt("type", 5) }
        }.also { dialog ->
            dialog.show(activity.supportFragmentManager, "DialogCollectionSortSetting")
            dialog.onSortSelected = { sortType ->
                sortType?.let { type ->
                    fragment.englishSortType = type
                    // sortLocalSentences fills this with the item count, and the adapter then
                    // receives that count.
                    val itemNum = Ref.IntRef()
                    // Re-sorting keeps the loading indicator untouched
                    val hideLoadingWhenDone = false
                    fragment.launch(Dispatchers.Main) {
                        try {
                            // The sort must finish before the adapter is updated, because both
                            // steps read fragment.sentenceItems.
                            withContext(Dispatchers.IO) { sortLocalSentences(fragment, type, itemNum) }
                            fragment.applyListToAdapter(fragment.sentenceItems, itemNum.element)
                            fragment.getViewModel().loadingLiveData.postValue(fragment.sentenceItems)
                        } finally {
                            if (hideLoadingWhenDone) {
                                fragment.hideLoading()
                            }
                        }
                    }
                }
            }
        }
    }
}
