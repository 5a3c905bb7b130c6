/*
 * Commit action for the preview. Invoking it passes addedList to the view model's
 * createCategoryAndAddWords, and it does nothing when the view model is null.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.collection.vm.WordInputViewModel

private class WordPreviewCommit(
    private val viewModel: WordInputViewModel?,
    private val addedList: SnapshotStateList<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel?.createCategoryAndAddWords(addedList)
    }
}
