package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter
import com.welderex.widget.AppAudioImageView

/**
 * Run shortly after a rebound row of DictationSimpleWordAdapter stopped its pronounce animation:
 * puts the adapter's pronounce frames back on the icon and starts the animation again.
 */
class SimplePlayRunnable(
    private val view: AppAudioImageView,
    private val adapter: DictationSimpleWordAdapter
) : Runnable {
    override fun run() {
        view.drawableArr = adapter.pronounceIcons
        view.startSoundAnimation2()
    }
}
