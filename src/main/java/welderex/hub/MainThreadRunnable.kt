package welderex.hub

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.lib.ocr.VoiceTranslationActivity

/**
 * Runs on the main thread for [target], by [type]. 4: the voice-translation record button was held
 * long enough (posted 300 ms after the press); real-time recognition starts in the screen's current
 * language, its results going to the screen's recognition listener (the release ends it).
 */
class MainThreadRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            else -> {
                val activity = target as VoiceTranslationActivity
                WelderexAppSpeechApi.onSpeechRecognizerStart(
                    activity,
                    activity.viewModel.language.value ?: "zh_cn",
                    true,
                    activity.speechRecognitionListener
                )
            }
        }
    }
}
