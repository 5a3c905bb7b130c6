/*
 * Steps through a pronunciation list one entry per call, sending the next entry into a channel and
 * running the end callback once no later entry is left. The position lives in a shared IntRef, so
 * the caller sees each advance.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord

class PlayNextPronInChannel(
    private val playedPos: kotlin.jvm.internal.Ref.IntRef,
    private val pronList: java.util.ArrayList<DictWord.DictPronounce>?,
    private val playEndCallback: () -> Unit,
    private val pronChannel: kotlinx.coroutines.channels.Channel<DictWord.DictPronounce>
) {


    suspend fun playNext() {
        // With 3 entries at position 1, the check is 1 < 2, so the position moves to 2. At
        // position 2 it fails and the callback runs. A null list counts as size 0.
        if (playedPos.element < (pronList?.size ?: 0) - 1) {
            //播放列表的下一个
            pronList?.let {
                playedPos.element += 1
                val dictPronounce = pronList[playedPos.element]
                // A null entry still advances the position but sends nothing. send may suspend
                // until the channel accepts it.
                dictPronounce?.also {
                    pronChannel.send(it)
                }
            }
        } else {
            // 播放完了
            playEndCallback.invoke()
        }
    }

}
