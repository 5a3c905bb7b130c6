package com.welderex.lib.ocr

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityTranslationHomeBinding

/**
 * The voice translation's camera button: dimmed while pressed; a release on the button hides the
 * camera guide for good and opens the photo translation (as the guide's own button does).
 */
class InputTouchListener(
    private val binding: ActivityTranslationHomeBinding,
    private val activity: VoiceTranslationActivity,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = 0.5f
            MotionEvent.ACTION_CANCEL -> view.alpha = 1f
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f
                val inside = event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
                if (inside) {
                    binding.llGuide.visibility = View.GONE
                    activity.cameraBtnGuide = true
                    WelderexOcrPpModule.openPhotoHmsTranslation(activity)
                }
            }
        }
        return true
    }
}
