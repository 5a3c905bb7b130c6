/*
 * Writes the given AppAudioPlayView into the shared viewRef, the holder the play-sound action
 * reads before playing.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.MutableState
import com.welderex.widget.AppAudioPlayView

/**
 * 把 [AppAudioPlayView] 引用写入 [viewRef]。
 */
internal class AppAudioPlayCardStoreView(
    private val viewRef: MutableState<AppAudioPlayView?>,
) : (AppAudioPlayView) -> Unit {
    override fun invoke(view: AppAudioPlayView) {
        viewRef.value = view
    }
}
