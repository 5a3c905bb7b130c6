/*
 * Handles a play request against the AppAudioPlayView held in a shared MutableState, which the
 * view factory or store-view function fills. On each call it asks the provider for a source,
 * checks authorization, and runs one playback path in the given coroutine scope.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import welderex.hub.StringUtils3
import kotlinx.coroutines.CoroutineScope

/**
 * 点击「播放音频」：解析音源并交给 [AppAudioPlayView] 播放。
 *
 * 组件未创建（[viewRef] 为空）时不做任何事；无音源或未授权时只记录日志；
 * 音源里没有可用的 URL、TTS 文案或文件时用 Toast 提示。
 */
internal class AppAudioPlayCardPlaySound(
    private val viewRef: MutableState<AppAudioPlayView?>,
    private val onRequestAudio: (() -> AppAudioMediaSource?)?,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val v = viewRef.value ?: return
        val src = onRequestAudio?.invoke()
        // A missing provider, a null source and an unauthorized source all log the same message
        // and stop.
        if (src == null || !src.isAuthorize) {
            WelderexLogApi.nLog("[cms] AppAudioPlayCard playSound() failed isAuthorize=false")
            return
        }
        val url = src.url
        val ttsText = src.ttsText
        val audioFilePath = src.audioFilePath
        WelderexLogApi.uLog("[u] playSound() audioUrl=$url ttsText=$ttsText audioFilePath=$audioFilePath")
        // Only one path runs, in this order, so a source with both a url and ttsText plays only
        // the url. Empty strings count as absent: url "" with ttsText "hi" plays the TTS text.
        when {
            !url.isNullOrEmpty() -> v.playSound2(coroutineScope, url)
            !ttsText.isNullOrEmpty() -> v.playTts2(coroutineScope, ttsText)
            audioFilePath != null && StringUtils3.isValidPath(audioFilePath) ->
                v.playSoundFile2(coroutineScope, audioFilePath)
            else -> WelderexAppUiApi.showToast(R.string.prompt_play_audio_failed_source_exception)
        }
    }
}
