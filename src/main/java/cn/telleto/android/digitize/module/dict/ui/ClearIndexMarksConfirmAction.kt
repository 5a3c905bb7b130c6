// The app's clear-all-marks confirmation of WordIndexV5MarksFragment (class missing from the tree).
package cn.telleto.android.digitize.module.dict.ui

import androidx.lifecycle.viewModelScope
import welderex.hub.UserTagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Called with DialogFactory.showTitledDialog's code: confirm (3) deletes every index mark and
 * reloads the marks, as ClearAllDialogListener does for the positive button; cancel (0) keeps them.
 */
internal class ClearIndexMarksConfirmAction(private val fragment: WordIndexV5MarksFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code != 3) return
        UserTagStore.deleteUserTags(0, -1)
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) { fragment.viewModel.loadUserTags() }
    }
}
