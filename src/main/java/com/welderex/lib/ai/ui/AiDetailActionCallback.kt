package com.welderex.lib.ai.ui

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.ocr.bean.AiTranslationInfo

/** The AI page's actions that need the activity: camera recognition, history confirmations and leaving. */
internal class AiDetailActionCallback(private val activity: AiDetailEditActivity) {

    fun onCameraClick() {
        activity.showOcrRecognitionFragment()
    }

    /** Asks before the whole history is cleared. */
    fun onClearHistory() {
        WelderexAppUiApi.showWelderexCommonDialog(
            activity, null, activity.getString(R.string.confirm_clear_all_history),
            activity.getString(R.string.ok), HistoryClearConfirmDialogListener(activity),
            activity.getString(R.string.cancel), null
        )
    }

    /** Asks before one history entry is deleted. */
    fun onDeleteHistory(info: AiTranslationInfo) {
        WelderexAppUiApi.showWelderexCommonDialog(
            activity, null, activity.getString(R.string.delete_history_hint),
            activity.getString(R.string.ok), HistoryDeleteListener(activity, info),
            activity.getString(R.string.cancel), null
        )
    }

    fun onBack() {
        activity.finish()
    }
}
