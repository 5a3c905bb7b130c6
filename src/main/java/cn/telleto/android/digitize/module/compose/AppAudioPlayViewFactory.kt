/*
 * Builds an AppAudioPlayView from a Context and publishes it to viewRef so the play action can
 * reach it. It then applies the icon array when present and sets the play-end listener.
 */
package cn.telleto.android.digitize.module.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welderex.widget.AppAudioPlayView

/**
 * 创建 [AppAudioPlayView]，写入 [viewRef]，并设置图标与播放结束回调。
 */
internal class AppAudioPlayViewFactory(
    private val audioDrawableArr: IntArray?,
    private val onPlayEndListener: AppAudioPlayView.OnPlayEndListener?,
    private val viewRef: MutableState<AppAudioPlayView?>,
) : (Context) -> AppAudioPlayView {
    override fun invoke(context: Context): AppAudioPlayView {
        val view = AppAudioPlayView(context)
        val lis = onPlayEndListener
        viewRef.value = view
        audioDrawableArr?.let { view.setDrawableArr(it) }
        // Called even when lis is null, unlike the drawable array, which is skipped when null.
        view.setOnPlayEndListener(lis)
        return view
    }
}
