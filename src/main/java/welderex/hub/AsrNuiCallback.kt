/*
 * Bridges native speech-recognition callbacks to the owning AliyunSpeechRecognizer. It feeds
 * microphone audio from owner.audioRecord into the engine, starts, stops and releases the recorder
 * as the audio state changes, and turns recognition events into listener calls. Every listener
 * call is posted through owner.handler, so the listener runs on that handler's thread. In realtime
 * mode, sentence results collect in owner.stringBuilder until the whole transcription completes.
 */
package welderex.hub

import android.media.AudioRecord
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.welderex.log.api.WelderexLogApi

/**
 * NUI回调
 */
class AsrNuiCallback(val owner: AliyunSpeechRecognizer) : INativeNuiCallback {
    override fun onNuiAudioRMSChanged(volume: Float) {
        WelderexLogApi.debug(owner.tag, "onRmsChanged() volume=$volume")
        // owner.status counts volume callbacks, so only every third one reaches the listener, at
        // counts 3, 6, 9 and so on.
        owner.status++
        if ((owner.status % 3) == 0) {
            owner.handler.post {
                owner.callback?.onVoiceVolumeChange(volume)
            }
        }
    }

    override fun onNuiAudioStateChanged(audioState: Constants.AudioState?) {
        when(audioState) {
            Constants.AudioState.STATE_OPEN -> {
                WelderexLogApi.debug(owner.tag, "audio recorder start")
                owner.audioRecord?.startRecording()
                // Clears the sentences from the previous session so that the realtime final result
                // holds only this session's text.
                owner.stringBuilder.value.setLength(0)
                owner.handler.post {
                    owner.callback?.onSpeechStart()
                }
            }
            Constants.AudioState.STATE_PAUSE -> {
                WelderexLogApi.debug(owner.tag, "audio recorder pause")
                owner.audioRecord?.stop()
                owner.handler.post {
                    owner.callback?.onSpeechEnd()
                }
            }
            // The recorder is released only on close; pause just stops recording.
            Constants.AudioState.STATE_CLOSE -> {
                WelderexLogApi.debug(owner.tag, "audio recorder close")
                owner.audioRecord?.release()
            }
            else -> {
                WelderexLogApi.debug(owner.tag, "onNuiAudioStateChanged() state=$audioState")
            }
        }
    }

    /**
     * Returns the number of bytes read into buffer, or -1 when the recorder is not initialized,
     * the buffer is null or the recorder is gone.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
        WelderexLogApi.debug(owner.tag, "onNuiNeedAudioData() len=$len")
        val audioRecorder = owner.audioRecord
        // A missing recorder also fails this check, because its state is then null.
        if (audioRecorder?.state != AudioRecord.STATE_INITIALIZED) {
            WelderexLogApi.eLog("${owner.tag} audio recorder not init")
            owner.handler.post {
                owner.callback?.onSpeechError()
            }
            return -1;
        }
        if (buffer == null) {
            return -1
        }
        return owner.audioRecord?.read(buffer,0, len) ?: -1
    }

    override fun onNuiVprEventCallback(nuiVprEvent: Constants.NuiVprEvent?) {

    }

    override fun onNuiEventCallback(
        nuiEvent: Constants.NuiEvent?, resultCode: Int,
        arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?
    ) {
        WelderexLogApi.debug(
            owner.tag,
            "onNuiEventCallback() event=$nuiEvent resultCode=$resultCode arg2=$arg2 asrResult=${asrResult?.asrResult}"
        )
        if (nuiEvent == Constants.NuiEvent.EVENT_ASR_ERROR) {
            WelderexLogApi.eLog("[阿里云语音识别][接口调用][Constants.NuiEvent.EVENT_ASR_ERROR][resultCode(${resultCode})][arg2(${arg2})]")
            // 处理识别错误
            if (resultCode == 41010105) {
                // For this result code the session is reported as ended rather than failed; all
                // other ASR error codes go to onSpeechError.
                owner.handler.post {
                    owner.callback?.onSpeechEnd()
                }
            } else {
                owner.handler.post {
                    owner.callback?.onSpeechError()
                }
            }
        } else if (nuiEvent == Constants.NuiEvent.EVENT_MIC_ERROR) {
            WelderexLogApi.eLog("[阿里云语音识别][接口调用][Constants.NuiEvent.EVENT_MIC_ERROR][resultCode(${resultCode})][arg2(${arg2})]")
            // 处理识别错误
            owner.handler.post {
                owner.callback?.onSpeechError()
            }
        } else if (owner.isRealtime) {
            // In realtime mode, partial text streams out with the final flag set to false.
            if (nuiEvent == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                // 实时识别的中间结果
                owner.handler.post {
                    owner.callback?.onSpeechResult(asrResult?.asrResult, false)
                }
            } else if (nuiEvent == Constants.NuiEvent.EVENT_SENTENCE_END) {
                // 实时识别的一句话结束事件
                val result = owner.extractResultText(asrResult?.asrResult)
                if (result.isNullOrBlank()) {
                    return
                }
                // Sentence ends are only buffered here, never sent; blank sentences are dropped by
                // the return above.
                owner.stringBuilder.value.append(result)
            } else if (nuiEvent == Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE) {
                // 实时识别整段结束
                owner.handler.post {
                    // The accumulated sentences are sent as one final result when the
                    // transcription completes.
                    owner.callback?.onSpeechFinalResult(owner.stringBuilder.value.toString())
                }
            }
        } else {
            // Outside realtime mode only the single ASR result event is forwarded; other events
            // are just logged.
            if (nuiEvent == Constants.NuiEvent.EVENT_ASR_RESULT) {
                // 语音识别结果
                owner.handler.post {
                    owner.callback?.onSpeechFinalResult(asrResult?.asrResult)
                }
            }
        }
    }
}
