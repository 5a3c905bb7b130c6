package cn.telleto.android.digitize.module.base

import com.welderex.asr.dao.player.AsrAudioPlayer
import welderex.hub.ki0
import welderex.hub.vi0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class RecordProgressPoller(
    private val playing: Ref.BooleanRef,
    private val progressCallback: vi0<Int, Unit>?,
    private val viewModel: BaseViewModel,
    private val endCallBack: ki0<Unit>?,
) {
    suspend operator fun invoke() {
        // When not playing, only the end callback runs.
        if (playing.element) {
            // 播放期间每100毫秒回调一次进度百分比
            delay(100)
            while (true) {
                if (progressCallback != null) {
                    val scale = (viewModel.audioPlayer as AsrAudioPlayer).currentPosition2 * 100
                    var denominator = (viewModel.audioPlayer as AsrAudioPlayer).duration2
                    // Avoids division by zero; position 30 of duration 120 reports 3000 / 120 =
                    // 25.
                    if (denominator < 1) denominator = 1
                    progressCallback.invoke(scale / denominator)
                }
                // Checked after reporting, so one last value goes out after playback stops.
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
