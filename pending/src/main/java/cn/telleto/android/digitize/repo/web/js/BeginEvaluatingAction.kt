/*
 * Starts a spoken-pronunciation evaluation for one word on the web page and reports the score back
 * to the page. After a membership check, the word's key and a recording path built from uwid go to
 * the speech evaluator. The listener opens a recorder dialog when speech begins and draws volume
 * levels in its waveform view. On a result it stores the score, calls the page's success callback
 * and closes the dialog. Users who fail the check get a purchase dialog instead.
 */
package cn.telleto.android.digitize.repo.web.js

import cn.telleto.android.digitize.widgets.dialog.DialogVoiceRecoder
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.LocalStorageRepo
import welderex.hub.MemberPermissions
import welderex.hub.SpeechRecognitionListener
import welderex.hub.TextFormatter
import welderex.hub.WaveformUpdater
import org.json.JSONObject

internal val BeginEvaluatingAction: WordPageJsInterface.(String, String) -> Unit = { uwid, successCallback ->
    // 开始评测口语
    if (MemberPermissions.isSpecialMember() ||
            WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), true)) {
        // With no viewModel, gtype falls back to 0 and dictWord is null, so nothing starts.
        val dictWord = viewModel?.getDictWordByUwid(uwid, viewModel?.gtype ?: 0)
        val audioRecorderPath = TextFormatter.buildRecorderPath(uwid) // 录音文件路径

        // If the word is not found, no evaluation starts and the page's callback is never called.
        if (dictWord != null) {
            WelderexAppSpeechApi.onSpeechEvaluatorStart(null, "en_us",
                    dictWord.key ?: "",
                    null, audioRecorderPath,
                    object : SpeechRecognitionListener {
                        override fun onBeginningOfSpeech() {
                            /**
                             * 显示录音界面
                             */
                            val activity = context
                            // The dialog is only created when a context exists; without one the
                            // field stays null and every later dialog call here does nothing.
                            voiceRecoderDialog = if (activity != null) {
                                DialogVoiceRecoder().apply {
                                    show(activity.supportFragmentManager, "DialogVoiceRecoder")
                                }
                            } else {
                                null
                            }
                            voiceRecoderDialog?.onStop = {
                                // 结束口语评测
                                WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                            }
                            voiceRecoderDialog?.onCloseListener = {
                                // 结束口语评测
                                WelderexAppSpeechApi.onSpeechEvaluatorEnd()
                            }
                        }

                        override fun onEndOfSpeech() {
                        }

                        override fun onSpeechPartialResults(result: String?, confidences: Int?) {

                        }

                        override fun onSpeechVolumeChanged(level: Double) {
                            // Negative levels are dropped before they reach the waveform.
                            if (level < 0) {
                                return
                            }
                            if (voiceRecoderDialog?.isStateSaved != null) {
                                val dialog = voiceRecoderDialog ?: return
                                // The update is posted to the waveform view, so it runs through
                                // that view's message queue.
                                dialog.getLayout().findViewById<AppWaveformView>(R.id.waveform_view).post(WaveformUpdater(dialog, level, 1))
                            }
                        }

                        override fun onSpeechRecognizerResult(result: String?, confidences: Int?) {
                            // 录音结束，并返回评测结果的回调
                            LocalStorageRepo.saveString("wys_lwddgjyycd_8027", String.format("key_word_recoder_score_%s", uwid), confidences.toString())
                            var json = JSONObject()
                            json.put("score", confidences)
                            json.put("uwid", uwid)
                            callJsMethod(successCallback, json)
                            // 关掉弹窗
                            if (voiceRecoderDialog?.isStateSaved == false) {
                                voiceRecoderDialog?.dismiss()
                            }
                            voiceRecoderDialog = null
                        }

                        // The recording file at the path built earlier is deleted, and the error
                        // text is shown as a toast.
                        override fun onError(error: Int) {
                            // 录音出错
                            TextFormatter.deleteRecorderFile(audioRecorderPath)

                            voiceRecoderDialog?.dismiss()
                            WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(error))
                        }
                    })
        }
    } else {
        viewModel?.showPurchaseDialog(context, 119)
    }
}
