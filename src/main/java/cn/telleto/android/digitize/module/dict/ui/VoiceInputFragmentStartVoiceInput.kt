/*
 * Resets the voice input screen and starts speech recognition in the fragment's language, to be
 * run as a no-argument function.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.widget.AppWaveformView
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.log.api.WelderexLogApi

/**
 * Clears old candidates and shows the waveform before recognition starts. Results come back
 * through owner.speechListener.
 */
internal class VoiceInputFragmentStartVoiceInput(private val owner: VoiceInputFragment) : () -> Unit {
    override fun invoke() {
        owner.resultList.clear()
        // The adapter is given the now-empty shared list, so stale candidates disappear at once.
        owner.resultAdapter?.setNewData(owner.resultList as List<Any>)
        // INVISIBLE keeps the result area's layout space, while the backspace button is removed
        // from layout with GONE.
        owner.requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.INVISIBLE
        owner.requireView().findViewById<AppWaveformView>(R.id.voice_level).visibility = View.VISIBLE
        owner.requireView().findViewById<ImageView>(R.id.backspace).visibility = View.GONE
        // Recognition results arrive asynchronously at the owner's speech listener, not here.
        WelderexAppSpeechApi.onSpeechRecognizerStart(
            null,
            owner.language,
            false,
            owner.speechListener
        )
        WelderexLogApi.nLog("[语音识别][语音输入]")
    }
}
