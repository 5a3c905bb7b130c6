/*
 * While a shared playing flag stays true, polls the view model's audio player every 100 ms and
 * pushes its current position into a LiveData through ComposerCache. Returns at once if playback
 * is not running when invoked.
 */
package cn.telleto.android.digitize.module.base

import androidx.lifecycle.MutableLiveData
import com.welderex.asr.dao.player.AudioPlayer
import welderex.hub.ComposerCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class RecordPlayheadPoller(
    private val playing: Ref.BooleanRef,
    private val progressCallback: MutableLiveData<Int>,
    private val viewModel: BaseViewModel,
) {
    suspend operator fun invoke() {
        if (!playing.element) return

        // 播放期间每100毫秒更新一次播放位置
        delay(100)

        // The position is written before the flag is checked, so one last position is posted after
        // playback stops.
        while (true) {
            ComposerCache.setIntValue(progressCallback, (viewModel.audioPlayer as AudioPlayer).currentPosition2)
            if (!playing.element) return
            delay(100)
        }
    }
}
