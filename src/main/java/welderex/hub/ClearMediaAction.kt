/*
 * Stops and resets the shared media client, then clears its listener, and marks the activity's
 * floating player as not playing when both exist.
 */
package welderex.hub

import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.media.AppMediaClient

/**
 * 重置 [AppMediaClient] 及 Activity 浮窗播放状态的回调动作
 */
class ClearMediaAction(private val activity: AppDispatcherActivity?) : Function0<Unit> {
    override fun invoke() {
        AppMediaClient.getInstance().stop()
        AppMediaClient.getInstance().reset()
        AppMediaClient.getInstance().listener = null

        activity?.floatingMediaPlayView?.let { it.isPlaying = false }
    }
}
