package cn.telleto.android.digitize.module.dict.ui

import android.content.DialogInterface
import welderex.hub.DialogHelper

internal class ClearAllDialogListener(private val fragment: WordIndexV5MarksFragment) :
    (DialogInterface?, Int) -> Unit {

    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            DialogHelper.onButtonClick(DialogInterface.BUTTON_POSITIVE)
            // Only the positive button reloads the marks.
            fragment.viewModel.loadIndexMarkDatas()
        }
        // Dismissed for every button; a null dialog is skipped.
        dialog?.dismiss()
    }
}
