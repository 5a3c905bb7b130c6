package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter
import com.welderex.widget.AppAudioImageView

/**
 * Run shortly after a rebound row stopped its pronounce animation: puts the adapter's pronounce
 * frames back on the icon and starts the animation again, since the sound is still playing.
 */
class AnimatedPlayRunnable(
    private val view: AppAudioImageView,
    private val adapter: DictationAddWordAdapter
) : Runnable {
    override fun run() {
        view.drawableArr = adapter.pronounceIcons
        view.startSoundAnimation2()
    }
}
