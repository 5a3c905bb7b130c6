/*
 * Starts an English ("en_us") speech evaluation of one word. It records to the path that FileUtils
 * gives for the word's uwid and sends the engine's events to a new SpeechEvaluateListener, which
 * drives the given score, recording, idle and waveform callbacks.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.asr.api.WelderexAppSpeechApi
import welderex.hub.FileUtils

/**
 * 开始语音评测
 */
class StartEvaluationAction(
    private val word: DictWord,
    private val showEvaScoreAction: (Int) -> Unit,
    private val recordingAction: () -> Unit,
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val idleAction: () -> Unit,
    private val updateWaveformAction: (Double) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        val audioPath = FileUtils.getAudioPath(word.uwid)
        // A null word text is sent as an empty string. The same audio path goes to the listener,
        // so its error handler clears exactly this recording.
        WelderexAppSpeechApi.onSpeechEvaluatorStart(
            null,
            "en_us",
            word.word ?: "",
            null,
            audioPath,
            SpeechEvaluateListener(
                showEvaScoreAction, audioPath,
                recordingAction, adapter, word, idleAction, updateWaveformAction
            ),
        )
    }
}
