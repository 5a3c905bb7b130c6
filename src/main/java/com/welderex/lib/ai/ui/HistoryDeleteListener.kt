/*
 * Dialog callback fixed to one AiTranslationInfo at construction. It deletes that entry's history
 * through the activity's view model, then dismisses a non-null dialog.
 */
package com.welderex.lib.ai.ui

import android.content.DialogInterface
import com.welderex.lib.ocr.bean.AiTranslationInfo

internal class HistoryDeleteListener(
    private val activity: AiDetailEditActivity,
    private val aiTranslationInfo: AiTranslationInfo
) : (DialogInterface?) -> Unit {

    override fun invoke(confirmDialog: DialogInterface?) {
        activity.aiHomeViewModel.deleteChatHistory(aiTranslationInfo)
        confirmDialog?.dismiss()
    }
}
