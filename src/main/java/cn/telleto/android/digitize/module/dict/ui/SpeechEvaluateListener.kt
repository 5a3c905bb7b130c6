/*
 * Receives speech-evaluation events and turns them into the caller's callbacks. Speech start,
 * speech end and volume levels of zero or more pass straight through, and partial results are
 * ignored. An error reports a score of -1, clears the recording path and shows the engine's
 * message as a toast. A final result is rescaled, stored in local storage under a key built from
 * the word's uwid, and then reported.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.FileUtils
import welderex.hub.LocalStorageHelper
import welderex.hub.SpeechListener

/**
 * 语音评测监听
 */
class SpeechEvaluateListener(
    private val onScoreResult: (Int) -> Unit,
    private val wordUwid: String,
    private val onSpeechStart: () -> Unit,
    private val activityCallback: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val word: DictWord,
    private val onSpeechEnd: () -> Unit,
    private val onVolumeChanged: (Double) -> Unit,
) : SpeechListener {

    override fun onBeginningOfSpeech() {
        onSpeechStart()
    }

    override fun onEndOfSpeech() {
        onSpeechEnd()
    }

    /**
     * Callers see -1 only here, so it tells a failure apart from any real score, which is always
     * 40 to 100.
     */
    override fun onError(i: Int) {
        onScoreResult.invoke(-1)
        // Despite its name, wordUwid holds the audio path that StartEvaluationAction passes in, so
        // this clears that recording.
        FileUtils.deleteContents(wordUwid)
        WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(i))
    }

    override fun onSpeechPartialResults(s: String?, i: Int?) {
    }

    override fun onSpeechRecognizerResult(s: String?, score: Int?) {
        // A null score counts as 0, and a score outside 0..100 makes require throw
        // IllegalArgumentException before anything is stored or reported.
        var i = score ?: 0
        require(i in 0..100) { "原始分数必须在 0~100 之间" }
        // Low scores are raised more than high ones, for example raw 30 gives 60.0, raw 60 gives
        // 90.0, raw 80 gives 96.0 and raw 90 stays 90.0.
        val adjustedScore = when {
            i < 50 -> i * 2.0 // 低于 50 分乘以 2
            i < 70 -> i * 1.5 // 低于 70 分乘以 1.5
            i < 85 -> i * 1.2 // 低于 85 分乘以 1.2
            else -> i.toDouble() // 85 分及以上保持原分
        }
        // The clamp sets a floor of 40 and a cap of 100, and toInt truncates: raw 10 gives 20.0
        // and becomes 40, raw 67 gives 100.5 and becomes 100, and raw 83 gives 99.6 and becomes
        // 99.
        i = adjustedScore.coerceIn(40.0, 100.0).toInt()
        val key = String.format("key_word_recoder_score_%s", word.uwid)
        // The score is written before the callback runs, so the callback can read back the stored
        // value.
        LocalStorageHelper.put("wys_lwddgjyycd_8027", key, i.toString())
        onScoreResult.invoke(i)
    }

    override fun onSpeechVolumeChanged(v: Double) {
        if (v >= 0) {
            onVolumeChanged(v)
        }
    }
}
