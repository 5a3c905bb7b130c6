/*
 * Speaks a text aloud by passing it, the activity and the tapped audio view to the compare
 * activity's translateViewModel.speak.
 */
package com.welderex.lib.ocr

import com.welderex.widget.AppAudioPlayView

class TextComparePlayAction(
    private val activity: OcrTextCompareActivity
) : (String, AppAudioPlayView) -> Unit {
    override fun invoke(
        content: String,
        view: AppAudioPlayView
    ) {
        activity.translateViewModel.speak(
            activity,
            view,
            content
        )
    }
}
