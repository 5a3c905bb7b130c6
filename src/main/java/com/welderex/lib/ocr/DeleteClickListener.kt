package com.welderex.lib.ocr

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.DialogHelper
import welderex.hub.OcrHistoryDeleteAction

/** The history screen's delete button: asks for confirmation, then deletes the checked records. */
class DeleteClickListener(private val activity: OcrHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing checked: nothing to delete.
        if (activity.adapter.items?.any { it.checked } != true) return
        DialogHelper.showCommonDialogTwoTitles(
            activity, R.string.title_prompt, R.string.delete_history_hint, R.string.title_delete, OcrHistoryDeleteAction(activity)
        )
    }
}
