package welderex.hub

import android.os.Bundle
import com.huawei.hiai.asr.AsrListener
import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer
import com.welderex.log.api.WelderexLogApi
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The HiAI recognizer's callbacks for [HuaweiSpeechRecognizer] (the job of MultiRoleHelper role 15):
 * each one is handed on to the recognizer's listener on its main handler.
 */
class HuaweiAsrCallback(private val recognizer: HuaweiSpeechRecognizer) : AsrListener {

    override fun onBeginningOfSpeech() {
        WelderexLogApi.debug(recognizer.getTag(), "onBeginningOfSpeech()")
        recognizer.getMainHandler().post { recognizer.listener?.onBeginningOfSpeech() }
    }

    override fun onEnd() {
        WelderexLogApi.debug(recognizer.getTag(), "onEnd()")
    }

    override fun onEndOfSpeech() {
        WelderexLogApi.debug(recognizer.getTag(), "onEndOfSpeech()")
        recognizer.getMainHandler().post { recognizer.listener?.onEndOfSpeech() }
    }

    override fun onError(error: Int) {
        WelderexLogApi.eLog("[华为语音识别][错误日志] onError() error=$error")
        // Engine error codes are mapped to the app's codes. Several engine codes share one target:
        // 3 and 25; 6, 7 and 16; 8 and 14. Any unlisted code becomes 4.
        val code = when (error) {
            1 -> 7
            2 -> 6
            3, 25 -> 8
            4 -> 9
            5 -> 10
            6, 7, 16 -> 11
            8, 14 -> 12
            9 -> 3
            else -> 4
        }
        recognizer.getMainHandler().post { recognizer.listener?.onError(code) }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        WelderexLogApi.debug(recognizer.getTag(), "onEvent() bundle=$params")
        val stringBuilder = StringBuilder()
        if (params != null) {
            for (str in params.keySet()) {
                stringBuilder.append("key=").append(str).append(", content=").append(params[str])
            }
        }
        WelderexLogApi.nLog("[华为语音识别][通用日志] onEvent() eventType=$eventType params=$stringBuilder")
    }

    override fun onInit(params: Bundle?) {
        if (params != null) {
            val builder = StringBuilder()
            for (key in params.keySet()) {
                builder.append("key=").append(key).append(", content=").append(params[key])
            }
            WelderexLogApi.nLog("[华为语音识别][通用日志] onInit() params=$builder")
        }
    }

    override fun onPartialResults(params: Bundle?) {
        HuaweiSpeechRecognizer.breakIntoWords(recognizer, params, "results_partial", false, recognizer.isRealTimeAsr)
    }

    override fun onRecordEnd() {
        WelderexLogApi.debug(recognizer.getTag(), "onRecordEnd()")
    }

    override fun onRecordStart() {
        WelderexLogApi.debug(recognizer.getTag(), "onRecordStart()")
    }

    override fun onResults(params: Bundle?) {
        HuaweiSpeechRecognizer.breakIntoWords(recognizer, params, "results_recognition", true, recognizer.isRealTimeAsr)
    }

    override fun onRmsChanged(rmsdB: Float) {
        // rmsdB 3600 gives sqrt 60, divided by 60 is 1. The value is truncated and capped at 50.
        var volume = (sqrt(abs(rmsdB)) / 60).toInt()
        WelderexLogApi.debug(recognizer.getTag(), "onRmsChanged() volume=$volume")
        if (volume > 50) volume = 50
        recognizer.getMainHandler().post { recognizer.listener?.onSpeechVolumeChanged(volume.toDouble()) }
    }
}
