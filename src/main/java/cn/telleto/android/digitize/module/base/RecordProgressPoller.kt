/*
 * Reports playback progress as an integer percentage every 100 ms while a shared playing flag is
 * true, then fires the optional end callback, which also runs if playback had already stopped.
 */
package cn.telleto.android.digitize.module.base

import com.welderex.asr.dao.player.AudioPlayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class RecordProgressPoller(
    private val playing: Ref.BooleanRef,
    private val progressCallback: ((Int) -> Unit)?,
    private val viewModel: BaseViewModel,
    private val endCallBack: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        if (playing.element) {
            // 播放期间每100毫秒回调一次进度百分比
            delay(100)
            while (true) {
                if (progressCallback != null) {
                    // Example: position 1500 and duration 6000 give 150000 / 6000 = 25.
                    val scale = (viewModel.audioPlayer as AudioPlayer).currentPosition2 * 100
                    var denominator = (viewModel.audioPlayer as AudioPlayer).duration2
                    // A zero duration becomes 1, avoiding division by zero.
                    if (denominator < 1) denominator = 1
                    progressCallback.invoke(scale / denominator)
                }
                // One more progress value is sent after the flag clears.
                if (!playing.element) {
                    break
                }
                delay(100)
            }
        }

        // 播放结束回调
        endCallBack?.invoke()
    }
}
