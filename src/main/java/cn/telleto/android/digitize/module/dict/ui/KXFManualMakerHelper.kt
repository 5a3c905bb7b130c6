package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.LocalStorageHelper
import welderex.hub.LogUtils
import welderex.hub.SpeechListener
import welderex.hub.WaveformUpdater

/**
 * Records one sentence read aloud in [activity] and has the speech evaluator score it, as the word
 * page's evaluation does: the recorder dialog shows the input level (a tap on it ends the
 * recording), the score is kept under "key_word_recoder_score_<uwid>", and a failed attempt
 * deletes its recording and toasts the evaluator's message.
 */
class KXFManualMakerHelper private constructor(private val activity: AppDispatcherActivity) {

    private var recorderDialog: DialogVoiceRecoder? = null

    /** Starts recording [recordText] into [recordPath]; [onFinish] runs once a score was stored. */
    fun startEvaluation(uwid: String?, recordText: String?, recordPath: String?, onFinish: () -> Unit) {
        WelderexAppSpeechApi.onSpeechEvaluatorStart(
            activity, "en_us", recordText ?: "", null, recordPath,
            object : SpeechListener {
                override fun onBeginningOfSpeech() {
                    recorderDialog = DialogVoiceRecoder().also {
                        it.clickCallback = { WelderexAppSpeechApi.onSpeechEvaluatorEnd() }
                        it.show(activity.supportFragmentManager, "DialogVoiceRecoder")
                    }
                }

                override fun onSpeechVolumeChanged(volume: Double) {
                    val dialog = recorderDialog ?: return
                    if (volume < 0.0 || dialog.view == null) return
                    dialog.requireView().post { WaveformUpdater(dialog, volume).run() }
                }

                override fun onError(error: Int) {
                    recordPath?.let { LogUtils.FileUtils.deleteContents(it) }
                    dismissRecorder()
                    WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(error))
                }

                override fun onSpeechRecognizerResult(result: String?, score: Int?) {
                    LocalStorageHelper.put("wys_lwddgjyycd_8027", "key_word_recoder_score_%s".format(uwid), score.toString())
                    dismissRecorder()
                    onFinish()
                }
            }
        )
    }

    private fun dismissRecorder() {
        recorderDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        recorderDialog = null
    }

    companion object {
        fun create(activity: AppDispatcherActivity): KXFManualMakerHelper = KXFManualMakerHelper(activity)
    }
}
