/*
 * Gathers the app's speech features behind one singleton object. It provides factories for PCM,
 * AudioTrack and file-recorder objects, peak-volume helpers for 16-bit audio buffers, and a
 * one-shot file evaluator that posts encoded audio and reads back a score. It also controls the
 * lifecycle of a recognizer and an evaluator. Each of these two is kept in a private field that a
 * start call fills on first use, registers a shutdown task to release, and reuses until released.
 * Start calls given an activity run behind a RECORD_AUDIO permission check and install a cancel
 * routine as the activity's pause callback; start calls without an activity skip both.
 */
package com.welderex.asr.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.WorkerThread
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.constant.WelderexAppSpeechConstant
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.tools.WelderexAsrTool
import com.huawei.hiai.asr.AsrRecognizer
import welderex.hub.AliyunSpeechRecognizer
import welderex.hub.AudioPlaybackListener
import welderex.hub.AudioPlayer
import welderex.hub.AudioTrackPlayer
import welderex.hub.AudioTrackWorker
import welderex.hub.BookHost
import welderex.hub.CharsetHolder
import welderex.hub.HiAiSpeechRecognizer
import welderex.hub.LogUtils
import welderex.hub.VoiceFileRecorder
import welderex.hub.PcmAudioPlayer
import welderex.hub.PlayerListener
import welderex.hub.ResultCallback
import welderex.hub.SharedPrefDelegate
import welderex.hub.SpeechEngine
import welderex.hub.SpeechEvaluator
import welderex.hub.SpeechEvaluatorImpl
import welderex.hub.SpeechListener
import welderex.hub.SpeechVolumeListener
import welderex.hub.fileExists
import org.json.JSONObject
import kotlin.math.max

object WelderexAppSpeechApi {

    private val TAG by lazy { "WelderexAppSpeechApi" }

    /**
     * Built on first access through the same factory as callers use, with no playback listener, so
     * every user of sharedAppAudioPlayer gets one PcmAudioPlayer instance and no listener events.
     */
    private val sharedAudioPlayer by lazy { getAppAudioPlayer(null) }
    val sharedAppAudioPlayer: AudioPlayer
        get() = sharedAudioPlayer

    var pcmAudioPlayerTimeInMillis = 0L

    var AUDIO_PLAY_INTERVAL_INMILLIS = 500L

    /**
     * Returns true only when the HiAI ASR classes are on the classpath and the com.huawei.hiai
     * package is installed with a version code of at least 1000000000. A null context or package
     * manager gives false straight away.
     */
    private fun isSupportHiAIPlugin(context: Context?): Boolean {
        val packageManager = context?.packageManager
        WelderexLogApi.nLog("$TAG->isSupportHiAIPlugin() context=$context packageManager=$packageManager")
        if (packageManager == null) {
            return false
        }
        //检查是否支持华为HiAI插件
        var supportHiAIPlugin = false
        // Touching AsrRecognizer::class.java throws NoClassDefFoundError when the SDK is absent;
        // that error is logged and the result stays false.
        try {
            // 检查HiAI SDK是否集成
            AsrRecognizer::class.java
            //检查华为AI平台版本是否支持
            try {
                val info = packageManager.getPackageInfo("com.huawei.hiai", 0)
                // longVersionCode exists only from API 28 (P); older systems fall back to the int
                // versionCode, widened so both compare against the same Long threshold.
                val versionCode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
                val versionCodeFor10Ai = 1000000000L
                WelderexLogApi.info(
                    TAG, "isSupportHiAIPlugin()" + " [com.huawei.hiai]" +
                            " versionCode=$versionCode->1000000000L"
                )
                supportHiAIPlugin = versionCode >= versionCodeFor10Ai
            } catch (e: PackageManager.NameNotFoundException) {
                //ignore
            }
        } catch (e: NoClassDefFoundError) {
            WelderexLogApi.exception(TAG, e)
        }
        WelderexLogApi.nLog(TAG + "->isSupportHiAIPlugin()" + " [com.huawei.hiai]" +
                " supportHiAIPlugin=$supportHiAIPlugin")
        return supportHiAIPlugin
    }

    fun getAppAudioPlayer(
            audioPlayListener: AudioPlaybackListener?): AudioPlayer {
        return PcmAudioPlayer(audioPlayListener)
    }

    fun getAppAudioTrackPlayer(
        audioPlayListener: AudioPlaybackListener?
    ): PlayerListener {
        // listener and volume are assigned before the AudioTrackWorker is built, so the worker is
        // constructed with a player that is already configured.
        return AudioTrackPlayer().apply {
            listener = audioPlayListener
            volume = 1.0f
            handler = AudioTrackWorker(this)
        }
    }

    fun getAppMp3Recorder(recorderListener: SpeechVolumeListener?): ResultCallback {
        return VoiceFileRecorder(recorderListener)
    }

    /**
     * Maps the recognizer's numeric error codes 1 to 9 to localized messages, and any other code,
     * including 0 and negatives, to the generic "other" message. This file itself raises 3 (audio
     * encoding failed), 4 (server reply missing or unusable) and 9 (record permission denied).
     */
    fun getSpeechErrorMessage(errorCode: Int): String {
        return when (errorCode) {
            1 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_network_timeout)
            2 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_network)
            3 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_audio)
            4 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_server)
            5 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_client)
            6 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_speech_timeout)
            7 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_no_match)
            8 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_engine_busy)
            9 -> AppBaseApplication.instance.getString(
                R.string.speech_module_errmsg_error_permission)
            else -> AppBaseApplication.instance.getString(R.string.speech_module_errmsg_error_other)
        }
    }

    /**
     * Reads the buffer as little-endian 16-bit samples and returns the loudest sample scaled to
     * 0..100. The loop steps two bytes at a time and reads buffer[i + 1], so length is expected to
     * be even and no larger than buffer.size.
     */
    fun calculateVolume(buffer: ByteArray?, length: Int): Double {
        var sum = 0
        if (buffer == null) {
            return 0.0
        }

        var i = 0
        while (i < length) {
            // Combines the low byte and the high byte (shifted by 8) into an unsigned value in
            // 0..65535. Example: bytes 0x10, 0x80 give 0x10 + 0x8000 = 32784.
            var value: Int = (buffer[i].toInt() and 0xFF) + (buffer[i + 1].toInt() and 0xFF shl 8) //获取2字节编码
            if (value >= 32768) {
                // Folds the negative half onto the positive one. Continuing the example, 32784
                // becomes 65535 - 32784 = 32751, so loud negative samples count as loud.
                value = 65535 - value //对无符号数做处理，实际是读成无符号数了
            }
            sum = max(sum, value)
            i += 2
        }

        // Keeps the top 8 bits of the 15-bit peak (0..255) and divides by 2.55. Examples: a peak
        // of 32751 gives 255 / 2.55 = 100.0, and a peak of 256 gives 2 / 2.55 ≈ 0.78.
        return (sum shr 7) / 2.55 //取最大音量的7位，并归一化
    }

    fun calculateVolume(buffer: ShortArray?, length: Int): Double {
        var sum = 0
        if (buffer == null) {
            return 0.0
        }

        // Takes one sample per element, so length must be within buffer.size. The folded value
        // stays within 0..32767, so the result is also 0..100.
        for (i in 0 until length) {
            // Masking with 0xFFFF turns the signed short into 0..65535. For example, short -1
            // becomes 65535, which the next step folds to 0, and short -32768 becomes 32768, which
            // folds to 32767 and so yields 100.
            var value: Int = buffer[i].toInt() and 0xFFFF //获取2字节编码
            if (value >= 32768) {
                value = 65535 - value //对无符号数做处理，实际是读成无符号数了
            }
            sum = max(sum, value)
        }
        return (sum shr 7) / 2.55 //取最大音量的7位，并归一化
    }

    /**
     * Evaluates a stored recording against evaText and returns the server's "score", or 0 on any
     * failure. Failures show a toast for an unusable encode or reply, while a missing file or a
     * thrown exception only logs. The annotation marks it for a worker thread, since the request
     * result is used directly as the return of asrReq.
     */
    @WorkerThread
    fun startAudioAacFileEvaluator(evaFilePath: String, evaText: String, language: String): Int {
        var aseScore = 0
        val isFileExist = evaFilePath.fileExists()
        WelderexLogApi.iLog("audioFileEvaluator()" + "->evaFilePath=" + evaFilePath +
                " isFileExist=" + isFileExist + " language=" + language + " evaText=" + evaText)
        if (!isFileExist) {
            LogUtils.logMessage(
                "audioFileEvaluator()->evaFilePath=",
                evaFilePath,
                " isFileExist false!",
                WelderexLogApi
            )
            return aseScore
        }
        try {
            // The same ts value is passed to encodeAudioData, asrReq and decodeServerData, so a
            // single timestamp ties the encoded request to the decoding of its reply.
            val ts = WelderexAppEnvApi.ts
            val evaFileBytes = SpeechEvaluator.readAudioFile(evaFilePath)
            // zh_cn->2, 其它语言->3
            val asrMode = if ("zh_cn" == language) 2 else 3
            WelderexLogApi.error(SpeechEvaluator.TAG, "audioFileEvaluator()" + "->encodeAudioData()" +
                    " asrMode=$asrMode dataMode=0" +
                    " ts=$ts" + " evaText=$evaText")
            val encodeAudioData = WelderexAsrTool.encodeAudioData(
                asrMode, 0, evaFileBytes, ts, evaText, null
            )
            if (encodeAudioData == null) {
                WelderexAppUiApi.showToast(getSpeechErrorMessage(3))
                return aseScore
            }
            WelderexLogApi.nLog("[Nuvola语音评测][接口调用]")
            //发送语音评测请求
            val postResult =
                WelderexAppRequestApi.asrReq(WelderexAppSpeechConstant.asrModes[asrMode], encodeAudioData, ts)
            if (postResult?.data == null) {
                WelderexAppUiApi.showToast(getSpeechErrorMessage(4))
                return aseScore
            }
            // A JSON content type is treated as an error body rather than encoded result data: it
            // is logged as text and reported as a server error with score 0.
            if ("application/json" == postResult.contentType) {
                WelderexLogApi.eLog("[Nuvola语音评测][错误日志][" + String(postResult.data!!, CharsetHolder.charset) + "]")
                WelderexAppUiApi.showToast(getSpeechErrorMessage(4))
                return aseScore
            }
            //解密服务端数据
            val aseSdata = WelderexAsrTool.decodeServerData(postResult.data, ts)
            if (aseSdata != null) {
                try {
                    val aseResult = String(aseSdata, CharsetHolder.charset)
                    WelderexLogApi.debug(SpeechEvaluator.TAG, "aseResult=$aseResult")
                    // optInt returns 0 when "score" is absent or not numeric. A malformed JSON
                    // body throws and lands in the catch below, which also leaves the score at 0.
                    aseScore = JSONObject(aseResult).optInt("score", 0)
                } catch (e: Exception) {
                    WelderexLogApi.exception(SpeechEvaluator.TAG, e)
                    WelderexLogApi.eLog("[Nuvola语音评测][错误日志][asr sdata parse null]")
                    WelderexAppUiApi.showToast(getSpeechErrorMessage(4))
                }
            } else {
                WelderexLogApi.eLog("[Nuvola语音评测][错误日志][asr sdata is null]")
                WelderexAppUiApi.showToast(getSpeechErrorMessage(4))
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(SpeechEvaluator.TAG, e)
        }
        return aseScore
    }

    /**
     * ************************* speech recognizer ******************************
     */

    private var speechRecognizer: SpeechEngine? = null

    /**
     * Starts recognition, building the engine on first use. Nothing happens unless the user has
     * accepted the protocol. If initialize2 fails, the field stays null, no recognition starts and
     * the listener gets no callback, so the next call tries to build an engine again.
     */
    @Synchronized
    fun onSpeechRecognizerStart(
        activity: AppDispatcherActivity?, language: String, isRealTimeAsr: Boolean = false,
        listener: SpeechListener? = null
    ) {
        if (!WelderexAppEnvApi.isAgreeWelderexProtocol()) {
            WelderexLogApi.wLog(TAG + "->" + "onSpeechRecognizerInit() failed with not agree nuvola protocol")
            return
        }
        if (activity != null) {
            // Request code 1001 identifies this permission request. A denial is reported to the
            // listener as error 9, which getSpeechErrorMessage maps to the permission message.
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity, Manifest.permission.RECORD_AUDIO, 1001,
                permissionGrantCallBack = {
                    if (speechRecognizer == null) {
                        WelderexLogApi.error(
                            TAG,
                            "onSpeechRecognizerStart() speechRecognizer not init!"
                        )
                        // The delegate reads a boolean preference stored under the key "0043",
                        // with false as the default.
                        val isMandarinApp by SharedPrefDelegate("0043", false)
                        val application = AppBaseApplication.instance
                        // HiAiSpeechRecognizer is picked only when the channel is "zhy", the HiAI
                        // plugin check passes and the preference flag is true; if any of the three
                        // fails, AliyunSpeechRecognizer is used.
                        val engine: SpeechEngine =
                            if (WelderexAppEnvApi.channel != "zhy" || !isSupportHiAIPlugin(
                                    application
                                ) || !isMandarinApp
                            ) {
                                AliyunSpeechRecognizer()
                            } else {
                                HiAiSpeechRecognizer()
                            }
                        if (!engine.initialize2(application)) {
                            return@doSomethingWithCheckPermissionInActivity
                        }
                        speechRecognizer = engine
                        // One release task is added each time an engine is created. A later task
                        // that finds the field already null only logs, so repeated create and
                        // release cycles are harmless at shutdown.
                        AppBaseApplication.instance.shutdownTasks.value.add {
                            onSpeechRecognizerRelease()
                        }
                    }
                    activity.pauseCallback = this::onSpeechRecognizerCancle
                    speechRecognizer!!.startRecognition(
                        language, isRealTimeAsr, listener
                    )
                },
                permissionDeniedCallBack = {
                    listener?.onError(9)
                }
            )
        } else {
            // Without an activity, there is no permission check and no pause callback is
            // installed. The caller must already hold RECORD_AUDIO and must cancel or end
            // recognition itself.
            if (speechRecognizer == null) {
                WelderexLogApi.error(
                    TAG,
                    "onSpeechRecognizerStart() speechRecognizer not init!"
                )
                val isMandarinApp by SharedPrefDelegate("0043", false)
                val application = AppBaseApplication.instance
                val engine: SpeechEngine =
                    if (WelderexAppEnvApi.channel != "zhy" || !isSupportHiAIPlugin(
                            application
                        ) || !isMandarinApp
                    ) {
                        AliyunSpeechRecognizer()
                    } else {
                        HiAiSpeechRecognizer()
                    }
                if (!engine.initialize2(application)) {
                    return
                }
                speechRecognizer = engine
                AppBaseApplication.instance.shutdownTasks.value.add {
                    onSpeechRecognizerRelease()
                }
            }
            speechRecognizer!!.startRecognition(
                language, isRealTimeAsr, listener
            )
        }
    }

    /**
     * Installed as the activity's pause callback by onSpeechRecognizerStart, so pausing that
     * activity cancels any recognition in progress.
     */
    fun onSpeechRecognizerCancle() {
        if (speechRecognizer == null) {
            WelderexLogApi.error(TAG, "onSpeechRecognizerCancle() speechRecognizer not init!")
            return
        }
        speechRecognizer!!.cancelRecognition()
    }

    fun onSpeechRecognizerEnd() {
        if (speechRecognizer == null) {
            WelderexLogApi.error(TAG, "onSpeechRecognizerEnd() speechRecognizer not init!")
            return
        }
        speechRecognizer!!.stopRecognition()
    }

    /**
     * Clearing the field after release2 means the next start builds and initializes a new engine,
     * with a fresh choice of engine type.
     */
    internal fun onSpeechRecognizerRelease() {
        if (speechRecognizer == null) {
            WelderexLogApi.error(TAG, "onSpeechRecognizerRelease() speechRecognizer not init!")
            return
        }
        speechRecognizer!!.release2()
        speechRecognizer = null
    }

    /**
     * ************************* speech evaluator ******************************
     */
    private var speechEvaluator: BookHost? = null

    /**
     * Opens the evaluator's dialog for evaText, creating and attaching a SpeechEvaluatorImpl once.
     * Each call replaces the listener before showDialog, so only the latest caller receives
     * results. A permission denial, under request code 1002, reaches the listener as error 9.
     */
    @Synchronized
    fun onSpeechEvaluatorStart(
        activity: AppDispatcherActivity?, language: String, evaText: String,
        evaTextPhoneme: String? = null, evaFilePath: String? = null, listener: SpeechListener
    ) {
        if (activity != null) {
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity, Manifest.permission.RECORD_AUDIO, 1002, permissionGrantCallBack = {
                    if (speechEvaluator == null) {
                        speechEvaluator = SpeechEvaluatorImpl()
                        speechEvaluator?.attachApplication(AppBaseApplication.instance)
                        AppBaseApplication.instance.shutdownTasks.value.add {
                            onSpeechEvaluatorRelease()
                        }
                    }
                    activity.pauseCallback = this::onSpeechEvaluatorCancle
                    speechEvaluator?.setListener(listener)
                    speechEvaluator?.showDialog(language, evaText, evaTextPhoneme, evaFilePath)
                }, permissionDeniedCallBack = {
                    listener.onError(9)
                })
        } else {
            // Without an activity, the permission check and the pause callback are both skipped,
            // as in the recognizer path.
            if (speechEvaluator == null) {
                speechEvaluator = SpeechEvaluatorImpl()
                speechEvaluator?.attachApplication(AppBaseApplication.instance)
                AppBaseApplication.instance.shutdownTasks.value.add {
                    onSpeechEvaluatorRelease()
                }
            }
            speechEvaluator?.setListener(listener)
            speechEvaluator?.showDialog(language, evaText, evaTextPhoneme, evaFilePath)
        }
    }

    /**
     * Used as the activity's pause callback by onSpeechEvaluatorStart; on the evaluator it calls
     * onResume.
     */
    fun onSpeechEvaluatorCancle() {
        if (speechEvaluator == null) {
            WelderexLogApi.error(TAG, "onSpeechEvaluatorCancle() speechEvaluator not init!")
            return
        }
        speechEvaluator!!.onResume()
    }

    fun onSpeechEvaluatorEnd() {
        if (speechEvaluator == null) {
            WelderexLogApi.error(TAG, "onSpeechEvaluatorEnd() speechEvaluator not init!")
            return
        }
        speechEvaluator!!.dismissDialog()
    }

    /**
     * Calls onPause on the evaluator and then drops it. This also runs from the shutdown task
     * registered at creation, so a new start afterwards creates and attaches a new instance.
     */
    internal fun onSpeechEvaluatorRelease() {
        if (speechEvaluator == null) {
            WelderexLogApi.error(TAG, "onSpeechEvaluatorRelease() speechEvaluator not init!")
            return
        }
        speechEvaluator!!.onPause()
        speechEvaluator = null
    }
}
