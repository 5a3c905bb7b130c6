/*
 * Plays a pronunciation list in order: each item received from the channel is played, and the end
 * callback of that playback queues the next item, so the channel drives the sequence.
 */
package cn.telleto.android.digitize.module.base

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.playSound9(
    pronList: List<DictWord.DictPronounce>,
    pronChannel: Channel<DictWord.DictPronounce>,
    model: BaseViewModel,
    activity: CoroutineScope,
    uwid: String,
    playedPos: Ref.IntRef
) {
    val size = pronList.size
    // The loop runs once per list entry, and each receive suspends until an item is sent.
    for (i in 0 until size) {
        val playPronInfo = pronChannel.receive()
        // Items with no name are skipped without being played.
        if (playPronInfo.name == null || playPronInfo.name!!.isEmpty()) {
            continue
        }

        // 播放音频
        model.playSound(
            activity,
            null,
            uwid,
            playPronInfo.name,
            playPronInfo.lang,
            true,
            null,
            0,
            {
                // 播放结束后发送下一个发音
                model.viewModelScope.launch {
                    // The send runs in a new coroutine on the view model scope because it may
                    // suspend until the receiving loop takes the item.
                    playNextPronInChannel(playedPos, pronList, pronChannel)
                }
            }
        )
    }
}
