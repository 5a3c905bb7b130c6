package welderex.hub

import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.widget.AppWaveformView

/**
 * Posted from a speech volume callback: adds [volume] to the waveform of the recording dialog.
 * [source] tells the posting site apart (0 word page, 1 evaluation action); both update alike.
 */
class WaveformUpdater(
    private val dialog: DialogVoiceRecoder,
    private val volume: Double,
    private val source: Int = 0
) : Runnable {

    override fun run() {
        dialog.view?.findViewById<AppWaveformView>(R.id.waveform_view)?.updateAmplitude(volume)
    }
}
