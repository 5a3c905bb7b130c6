/*
 * Holds the arguments for welderex.hub.AppAudioPlayCard in an object of composable function type.
 * Each invoke() renders the card with the modifier, coroutine scope, icon array, audio-source
 * provider and play-end listener captured at construction.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope

/**
 * 重组时以相同参数重新调用 [welderex.hub.AppAudioPlayCard]。
 *
 * - [scope]：播放所用的协程作用域。
 * - [onRequestAudio]：每次点击播放时调用，返回 [AppAudioMediaSource]。
 * - [audioDrawableArr]：图标资源；为 null 时不设置。
 * - [onPlayEndListener]：播放结束回调。
 */
internal class AppAudioPlayCardCall(
    private val modifier: Modifier,
    private val scope: CoroutineScope,
    private val audioDrawableArr: IntArray?,
    private val onRequestAudio: (() -> cn.telleto.android.digitize.module.compose.AppAudioMediaSource)?,
    private val onPlayEndListener: AppAudioPlayView.OnPlayEndListener?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Field names differ from the card's parameters: audioDrawableArr goes to drawables,
        // onRequestAudio to source and onPlayEndListener to onPlayEnd.
        welderex.hub.AppAudioPlayCard(
            modifier = modifier,
            scope = scope,
            drawables = audioDrawableArr,
            source = onRequestAudio,
            onPlayEnd = onPlayEndListener,
        )
    }
}
