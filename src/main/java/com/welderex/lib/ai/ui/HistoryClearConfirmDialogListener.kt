/*
 * Dialog callback that calls clearChatHistory on the activity's view model, then dismisses the
 * dialog unless it is null.
 */
package com.welderex.lib.ai.ui

import android.content.DialogInterface

internal class HistoryClearConfirmDialogListener(private val activity: AiDetailEditActivity) : (DialogInterface?) -> Unit {

    override fun invoke(confirmDialog: DialogInterface?) {
        activity.aiHomeViewModel.clearChatHistory()
        confirmDialog?.dismiss()
    }
}
