package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.log.api.WelderexLogApi

/**
 * Clears old candidates and shows the waveform before recognition starts. Results come back
 * through owner.speechCallback.
 */
internal class VoiceInputFragmentStartVoiceInput(private val owner: VoiceInputFragment) : () -> Unit {
    override fun invoke() {
        owner.results.clear()
        owner.resultAdapter?.setNewData(owner.results)
        owner.getTopContentLayout().visibility = View.INVISIBLE
        owner.getVoiceLevelView().visibility = View.VISIBLE
        owner.getBackspaceView().visibility = View.GONE
        // The language is read once here, so switching it mid-recognition affects only the next
        // start.
        WelderexAppSpeechApi.onSpeechRecognizerStart(
            null,
            owner.language,
            false,
            owner.speechCallback
        )
        WelderexLogApi.nLog("[语音识别][语音输入]")
    }
}
