/*
 * On each timer tick, redraws the slice view's audio mark with its audio state set to 1.
 */
package welderex.hub

import com.welderex.ciku.component.WordPageSliceView

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

class SliceAudioTimerTask(
    private val view: WordPageSliceView,
) : TimerTask() {
    override fun run() {
        // TimerTask runs on the timer's own thread, so the view update is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post {
            view.audioState = 1
            view.drawAudio(
                view.audioX,
                view.audioY,
                view.audioState,
            )
        }
    }
}
