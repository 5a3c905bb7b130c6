/*
 * Acts as a dialog click callback: the positive button deletes user tags and reloads them through
 * the fragment's view model, and every button press dismisses the dialog.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import welderex.hub.UserTagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ClearAllDialogListener(private val fragment: WordIndexV5MarksFragment) :
    (DialogInterface?, Int) -> Unit {

    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            UserTagStore.deleteUserTags(0, -1)
            // The reload starts only after deleteUserTags returns and runs on the IO dispatcher in
            // the view model's scope.
            fragment.viewModel.viewModelScope.launch(Dispatchers.IO) { fragment.viewModel.loadUserTags() }
        }
        // Runs for every button, and does nothing when dialog is null.
        dialog?.dismiss()
    }
}
