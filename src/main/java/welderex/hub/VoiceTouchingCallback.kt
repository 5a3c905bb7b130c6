package welderex.hub

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.lib.ai.ui.AiDetailEditActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment

/**
 * The hold-to-talk overlay's callback on the AI edit page (twin of AiDetailEditVoiceInputCallback): a press
 * starts recognition in the overlay's language through the page (network and microphone checks
 * there), a cancel drops it. [clickId] is the page's id for this callback.
 */
internal class VoiceTouchingCallback(private val activity: AiDetailEditActivity, private val clickId: Int) :
    VoiceTouchingInputFragment.OnVoiceInputListener {

    override fun onSpeechStart(s: String) {
        activity.startVoiceInput(s)
    }

    override fun onSpeechCancel() {
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }
}
