package welderex.hub

import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import com.google.android.material.slider.LabelFormatter
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * Labels the listening page's progress slider: the slider value is a percentage of the audio, so
 * the label is the time at that point (for example 25 of a 200 s track shows 00:50).
 */
class SliderLabelFormatter(private val activity: ListenTrainingActivity) : LabelFormatter {
    override fun getFormattedValue(value: Float): String {
        val millis = value / 100 * activity.audioPlayer.duration
        return WelderexAppEnvApi.secondToTime((millis / 1000).toInt())
    }
}
