package cn.telleto.android.digitize.module.base

import com.welderex.widget.AppAudioPlayView
import welderex.hub.ResourceUrls
import kotlinx.coroutines.CoroutineScope

/**
 * 设置播放结束监听并播放音频
 *
 * @param name     音频名称或完整音频地址
 * @param lang     音频语言
 * @param audioView 播放视图，可为null
 * @param playEndListener 播放结束监听
 * @param activity  协程作用域
 */
suspend fun CoroutineScope.playSoundNew2(
    name: String,
    lang: String,
    audioView: AppAudioPlayView?,
    playEndListener: AppAudioPlayView.OnPlayEndListener,
    activity: CoroutineScope
) {
    // A name already carrying the full audio prefix is used as is; otherwise lang and name build
    // the URL.
    val audioPath = if (name.startsWith("https://audio.example/audio/")) name else
        ResourceUrls.audioUrl(lang, name)
    // With a null view nothing is set or played.
    audioView?.onPlayEndListener = playEndListener
    audioView?.playSound2(activity, audioPath)
}
