/*
 * Advances the horn animation one frame per run, cycling through the first three horn drawables
 * and reapplying the tint when one is set.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.widget.AppAudioPlayView

/**
 * 音频播放时的小喇叭动画 Runnable
 *
 * 每次运行时在三帧图标之间循环切换，并为图标染色。
 */
class AudioPlayAnimator(private val view: AppAudioPlayView) : Runnable {


    override fun run() {
        // retryCount serves as the frame counter, so counts 0, 1, 2, 3 give indexes 0, 1, 2, 0.
        val index = view.retryCount++ % 3
        view.setImageResource(view.hornDrawables[index])
        view.tintColor?.let { WelderexAppUiApi.setTint(view, it) }
    }
}
