/*
 * Steps a shared position forward and sends the pronunciation at that position to the channel.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.playNextPronInChannel(
    playedPos: Ref.IntRef,
    pronList: List<DictWord.DictPronounce>,
    pronChannel: Channel<DictWord.DictPronounce>
) {
    // 当前播放位置加1
    if (playedPos.element < pronList.size - 1) {
        // With three items, position 2 fails the guard, so nothing more is sent.
        playedPos.element++

        val nextPronounce = pronList[playedPos.element]
        pronChannel.send(nextPronounce)
    }
}
