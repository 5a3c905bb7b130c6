package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.VoiceFollowReadingAdapter
import cn.telleto.android.digitize.pojo.DictWord

/**
 * Evaluation listener of one follow-reading row: stores the score under
 * "key_word_recoder_score_<uwid>" (read back by VoiceFollowReadingAdapter) and reports start,
 * stop, volume and score to the row's views. A failed evaluation reports a score of -1.
 */
class SpeechEvaluatorCallback(
    private val onScore: (Int) -> Unit,
    private val uwid: String,
    private val onStart: () -> Unit,
    private val adapter: VoiceFollowReadingAdapter,
    private val item: DictWord,
    private val onStop: () -> Unit,
    private val onVolume: (Int) -> Unit
) : SpeechListener {

    override fun onBeginningOfSpeech() = onStart()

    override fun onEndOfSpeech() = onStop()

    override fun onSpeechVolumeChanged(volume: Double) = onVolume(volume.toInt())

    override fun onError(error: Int) = onScore(-1)

    override fun onSpeechRecognizerResult(result: String?, score: Int?) {
        LocalStorageHelper.put("wys_lwddgjyycd_8027", String.format("key_word_recoder_score_%s", uwid), score.toString())
        onScore(score ?: -1)
    }
}
