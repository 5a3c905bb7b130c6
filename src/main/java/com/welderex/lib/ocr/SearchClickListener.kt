package com.welderex.lib.ocr

import android.view.View
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.TranslationRequestType

/**
 * The voice translation's search button: hands the latest chat sentence to the host's word search
 * (the same hand-over as a tap on a chat text), after the host's usage check. [kind] is the
 * screen's id for this button.
 */
class SearchClickListener(private val activity: VoiceTranslationActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = WelderexOcrPpModule.translationListener ?: return
        if (listener.canTranslate(activity, TranslationRequestType.ANALYSIS)) {
            listener.onTranslationResult(activity.viewModel.translationHistory.value?.lastOrNull()?.content)
        }
    }
}
