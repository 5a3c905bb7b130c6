package welderex.hub

import com.welderex.widget.AppAudioPlayView
import java.util.TimerTask

/**
 * While the view's audio plays, each tick shows the next of its horn frames (on the view's
 * thread), so the horn appears to sound; the frames wrap around.
 */
class ProgressTimerTask(private val view: AppAudioPlayView) : TimerTask() {
    private var frame = 0

    override fun run() {
        view.post {
            val frames = view.hornDrawables
            if (frames.isNotEmpty()) {
                frame = (frame + 1) % frames.size
                view.setImageResource(frames[frame])
            }
        }
    }
}
