package welderex.hub

import androidx.lifecycle.lifecycleScope
import com.welderex.lib.ai.ui.AiDetailEditActivity
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The AI edit page's speech recognition listener (its speech role in MultiRoleHelper): a final
 * result is added to the page's text, and the input level drives the hold-to-talk overlay's bars.
 * [clickId] is the page's id for this listener.
 */
internal class SpeechRecognizerCallback(private val activity: AiDetailEditActivity, private val clickId: Int) : SpeechListener {

    override fun onSpeechRecognizerResult(result: String?, score: Int?) {
        if (result != null) {
            activity.aiHomeViewModel.appendTextContent(result, false)
        }
    }

    /**
     * Input 10..110 maps to a level 0..1; the 30 bars show it as the home page's voice input does:
     * the outer ten a little below the level, the middle ten around it.
     */
    override fun onSpeechVolumeChanged(volume: Double) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val level = ((volume.toFloat() - 10) / 100f).coerceIn(0f, 1f)
            val volumes = FloatArray(30)
            for (i in 0 until 30) {
                volumes[i] = if (i in 10..19) {
                    (level + 0.2f * Random.nextFloat() - 0.1f).coerceIn(0f, 1f)
                } else {
                    (level - 0.1f * Random.nextFloat() - 0.1f).coerceIn(0f, level)
                }
            }
            activity.voiceFragment?.updateVolumes(volumes)
        }
    }
}
