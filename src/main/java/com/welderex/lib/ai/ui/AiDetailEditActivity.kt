/*
 * Hosts the AI detail screen in Compose and connects its press-to-talk recording, camera text
 * recognition and voice input to the shared AIHomeViewModel. The touchingRecord callback creates
 * and shows a VoiceTouchingInputFragment on a finger-down while recording, passes later touch
 * events to it, and dismisses it and ends speech recognition when recording stops. The
 * "extra_auto_page" intent extra picks the start destination and, when it equals "camera", opens
 * the OCR dialog. Recognized text is filtered and appended to the view model; onPause ends speech
 * and closes the voice dialog, and onResume reloads graded word results.
 */
package com.welderex.lib.ai.ui

import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.ai.api.AppNavHelper
import com.welderex.lib.ai.base.BaseComposeActivity
import com.welderex.lib.ai.components.AiDetailScreen
import com.welderex.lib.ai.vm.AIHomeViewModel
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import welderex.hub.AppContext
import welderex.hub.CommonStrings
import welderex.hub.SpeechRecognizerCallback
import welderex.hub.TtsViewModel
import welderex.hub.VoiceTouchingCallback

internal class AiDetailEditActivity : BaseComposeActivity() {

    /**
     * Not private, because the history dialog listener classes call it through the activity.
     */
    val aiHomeViewModel: AIHomeViewModel by viewModels()

    private val voiceTranslationViewModel: TtsViewModel by viewModels()

    /**
     * Null until the first finger-down while recording, and set back to null when recording stops
     * or the activity pauses, so the next press builds a fresh fragment.
     */
    var voiceFragment: VoiceTouchingInputFragment? = null
    /**
     * Created on first use and reused for every later show; it is never cleared.
     */
    private var ocrFragment: OcrTextRecognitionDialogFragment? = null

    // 语音识别回调
    val speechCallback = SpeechRecognizerCallback(this, 3)

    @Composable
    override fun setComposeContent() {
        val autoPage = intent.getStringExtra("extra_auto_page")
        val destination = AppNavHelper.destinationCheck(autoPage)
        AiDetailScreen(
            viewModel = aiHomeViewModel,
            initDestination = destination,
            touchingRecord = { isRecording, touching ->
                val runBlock: Boolean
                if (isRecording) {
                    // 开始录音
                    runBlock = (voiceFragment == null || voiceFragment?.isVisible == false)
                            && (voiceFragment == null || voiceFragment?.isAdded == false)
                    // runBlock is true only when there is no fragment or it is neither visible nor
                    // added. If it was added but is not yet visible, runBlock is false and the
                    // event is forwarded instead of showing it again.
                    if (!runBlock) {
                        if (touching != null) {
                            voiceFragment?.handleTouchEvent(touching)
                        }
                    } else if (touching?.action == MotionEvent.ACTION_DOWN) {
                        // 显示录音弹窗
                        if (voiceFragment == null || voiceFragment?.isAdded == false) {
                            // Any exception from building or showing the dialog is swallowed, so a
                            // touch cannot crash the screen.
                            runCatching {
                                if (voiceFragment == null) {
                                    val touchingInputFragment = VoiceTouchingInputFragment(2)
                                    touchingInputFragment.touchingCallback =
                                        VoiceTouchingCallback(this@AiDetailEditActivity, 3)
                                    voiceFragment = touchingInputFragment
                                }
                                voiceFragment?.show(
                                    supportFragmentManager,
                                    "FullScreenFragment"
                                )
                            }
                        }
                    }
                } else {
                    // The last touch event reaches the dialog before it is dismissed and dropped,
                    // and recognition is ended even if no dialog was ever shown.
                    if (touching != null) {
                        voiceFragment?.handleTouchEvent(touching)
                    }
                    voiceFragment?.dismiss()
                    voiceFragment = null
                    WelderexAppSpeechApi.onSpeechRecognizerEnd()
                }
            },
            actionCallback = AiDetailActionCallback(this@AiDetailEditActivity)
        )
        // Keyed on autoPage, so recomposition does not reopen the camera; it runs again only if
        // the extra value changes.
        LaunchedEffect(autoPage) {
            // 自动进入相机识别
            if (autoPage == "camera") {
                showOcrRecognitionFragment()
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        aiHomeViewModel.initTutorial()
    }

    fun showOcrRecognitionFragment() {
        runCatching {
            if (ocrFragment == null) {
                val fragment = OcrTextRecognitionDialogFragment()
                fragment.textResultListener = listener@{ text ->
                    // 图片识别文字监听
                    val originalText = text.stringValue
                    // Recognized text is filtered before it is appended, so OCR output goes
                    // through the same view-model filtering as other input.
                    val filteredText = aiHomeViewModel.filterString(originalText)
                    aiHomeViewModel.appendTextContent(filteredText, false)
                }
                ocrFragment = fragment
            }
            ocrFragment?.show(supportFragmentManager, "OcrTextRecognitionDialogFragment")
        }
    }

    /**
     * With no network it shows a toast and returns. Without RECORD_AUDIO it requests the
     * permission with code 1001 and calls itself again on grant, which checks the network a second
     * time.
     */
    fun startVoiceInput(language: String) {
        // 检查网络
        if (!WelderexAppRequestApi.isNetworkAvailable(AppContext.get())) {
            WelderexAppUiApi.showToast(CommonStrings.no_network)
            return
        }
        if (WelderexAppPermissionApi.isPermissionGranted("android.permission.RECORD_AUDIO")) {
            WelderexAppSpeechApi.onSpeechRecognizerStart(this, language, true, speechCallback)
        } else {
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                this,
                "android.permission.RECORD_AUDIO",
                1001,
                permissionGrantCallBack = {
                    startVoiceInput(language)
                }
            )
        }
    }

    /**
     * Speech is ended and the dialog dropped before super.onPause, so no recording or audio
     * playback goes on while the page is hidden.
     */
    override fun onPause() {
        // 中止点击语音
        WelderexAppSpeechApi.onSpeechRecognizerEnd()
        // 及时关闭语音输入弹窗
        voiceFragment?.dismiss()
        voiceFragment = null
        // 停止音频列表播放
        aiHomeViewModel.stopAudioListPlay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 返回页面后重新加载分级词汇结果
        aiHomeViewModel.reloadGradedWordsResultAfterResume()
    }
}
