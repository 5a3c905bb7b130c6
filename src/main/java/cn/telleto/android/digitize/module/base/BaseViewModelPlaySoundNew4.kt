package cn.telleto.android.digitize.module.base

import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope

/**
 * 设置播放结束监听并播放指定地址的音频
 *
 * @param audioView 播放视图，可为null
 * @param playEndListener 播放结束监听
 * @param activity  协程作用域
 * @param audioUrl  音频地址
 */
suspend fun CoroutineScope.playSoundNew4(
    audioView: AppAudioPlayView?,
    playEndListener: AppAudioPlayView.OnPlayEndListener,
    activity: CoroutineScope,
    audioUrl: String
) {
    // Listener goes on before playback so the end is caught; a null view plays nothing and calls
    // nothing.
    audioView?.onPlayEndListener = playEndListener
    audioView?.playSound2(activity, audioUrl)
}
