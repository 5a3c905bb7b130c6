/*
 * Waits one second in a coroutine, then rewinds the activity's audioPlayer to position 0;
 * cancelling during the wait skips the rewind.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import kotlinx.coroutines.delay

class ListenTrainingDelayTask(
    val activity: ListenTrainingActivity
) {
    suspend fun execute() {
        // 延迟1秒
        delay(1000L)
        activity.audioPlayer.seekTo(0)
    }
}
