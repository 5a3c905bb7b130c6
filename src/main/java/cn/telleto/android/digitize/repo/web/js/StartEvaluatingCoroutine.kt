/*
 * Runs a pronunciation evaluation of one word that the page asks for. Inside the RECORD_AUDIO
 * permission check, it first needs membership authorization and shows a purchase dialog if that is
 * missing. It then looks up the DictWord and starts the speech evaluator with the word's key and
 * an audio path for that uwid. The SpeechListener callbacks share wpji.voiceRecoderDialog: speech
 * start creates it, volume changes animate its waveform, and an error or a final result dismisses
 * it. A final result stores the score locally and passes it to the JavaScript callback the page
 * named.
 */
package cn.telleto.android.digitize.repo.web.js

import android.Manifest
import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.SpeechListener
import welderex.hub.WaveformUpdater
import welderex.hub.LocalStorageHelper
import welderex.hub.LogUtils
import org.json.JSONObject

fun startEvaluatingCoroutine(wpji: WordPageJsInterface, uwid: String, successCallback: String) {
    wpji.context?.let {
        // The action lambda goes to the permission helper with RECORD_AUDIO and request code 1002,
        // and nothing runs when the interface has no context.
        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
            it,
            Manifest.permission.RECORD_AUDIO,
            1002,
            {
                if (!WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), true)) {
                    wpji.viewModel?.showPurchaseDialog(wpji.context, 119)
                } else {
                    // When viewModel is null, the safe call skips its arguments, so viewModel!! is
                    // only evaluated when viewModel is non-null, and dictWord becomes null.
                    val dictWord = wpji.viewModel?.getDictWordByUwid(uwid, wpji.viewModel!!.gtype)
                    // audioPath 录音路径
                    val audioPath = LogUtils.FileUtils.getAudioPath(uwid)

                    // With no matching DictWord, no evaluation starts and the user gets no
                    // message, and a null key is evaluated as an empty string.
                    dictWord?.let {
                        WelderexAppSpeechApi.onSpeechEvaluatorStart(
                            null,
                            "en_us",
                            it.key ?: "",
                            null,
                            audioPath,
                            object : SpeechListener {
                                override fun onBeginningOfSpeech() {
                                    // The dialog exists only from speech start onward and stays
                                    // null when the context is gone.
                                    wpji.voiceRecoderDialog = wpji.context?.let { activity ->
                                        DialogVoiceRecoder().also { dialog ->
                                            dialog.show(activity.supportFragmentManager, "DialogVoiceRecoder")
                                        }
                                    }
                                    // Cancelling or dismissing the dialog ends the evaluator, so
                                    // closing it stops the recording.
                                    wpji.voiceRecoderDialog?.cancelCallback = {
                                        WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                                    }
                                    wpji.voiceRecoderDialog?.dismissCallback = {
                                        WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                                    }
                                }

                                override fun onEndOfSpeech() {
                                }

                                // 最后回调到录音动画 end
                                override fun onSpeechVolumeChanged(volume: Double) {
                                    // isStateSaved is null only when no dialog is held, so volume
                                    // updates before speech start or after a result are dropped,
                                    // as are negative volumes.
                                    if (volume < 0.0 || wpji.voiceRecoderDialog?.isStateSaved == null) {
                                        return
                                    }
                                    val recoder = wpji.voiceRecoderDialog ?: return
                                    // If the dialog has no view or waveform view yet, the update
                                    // is skipped.
                                    recoder.view?.findViewById<AppWaveformView>(R.id.waveform_view)?.post {
                                        WaveformUpdater(recoder, volume).run()
                                    }
                                }

                                // 错误回调
                                override fun onError(errorCode: Int) {
                                    LogUtils.FileUtils.deleteContents(audioPath)
                                    wpji.voiceRecoderDialog?.dismiss()
                                    val message = WelderexAppSpeechApi.getSpeechErrorMessage(errorCode)
                                    WelderexAppUiApi.showToast(message)
                                }

                                override fun onSpeechRecognizerResult(result: String?, score: Int?) {
                                    // For uwid "w1" the key is "key_word_recoder_score_w1", and a
                                    // null score is stored as the string "null".
                                    LocalStorageHelper.put("wys_lwddgjyycd_8027", "key_word_recoder_score_%s".format(uwid), score.toString())
                                    val callbackData =
                                        JSONObject().apply {
                                            put("score", score)
                                            put("uwid", uwid)
                                        }
                                    wpji.callJsMethod(
                                        successCallback,
                                        callbackData
                                    )

                                    // DialogFragment.dismiss throws once the state is saved, so
                                    // dismissal is skipped in that case, and the reference is
                                    // cleared either way.
                                    if (wpji.voiceRecoderDialog?.isStateSaved == false) {
                                        wpji.voiceRecoderDialog?.dismiss()
                                    }
                                    wpji.voiceRecoderDialog = null
                                }

                                override fun onSpeechPartialResults(result: String?, score: Int?) {
                                }
                            }
                        )
                    }
                }
            }
        )
    }
}
