/*
 * Resets the voice input screen and then starts speech recognition. It clears earlier results,
 * hides the top content and the backspace button, and shows the waveform. Recognition starts with
 * the fragment's language and speech listener, and the start is logged.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.log.api.WelderexLogApi

class VoiceInputStarter(val fragment: VoiceInputFragment) : () -> Unit {
    override fun invoke() {
        fragment.resultList.clear()
        // The adapter is refreshed with the now empty list, so old results disappear before
        // recognition begins.
        fragment.resultAdapter?.setNewData(fragment.resultList as List<Any>)
        // INVISIBLE keeps the top content's space in the layout, while GONE on the backspace
        // button removes its space.
        fragment.requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility =
            View.INVISIBLE
        fragment.requireView().findViewById<AppWaveformView>(R.id.voice_level).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<ImageView>(R.id.backspace).visibility = View.GONE
        WelderexAppSpeechApi.onSpeechRecognizerStart(
            null,
            fragment.language,
            false,
            fragment.speechListener
        )
        // 语音识别 - 语音输入
        WelderexLogApi.nLog("[语音识别][语音输入]")
    }
}
