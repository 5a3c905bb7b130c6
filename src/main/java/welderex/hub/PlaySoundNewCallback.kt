package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.playNextPronInChannel
import cn.telleto.android.digitize.pojo.DictWord
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * End callback of one sound in playSoundNew7's list: sends the next pronunciation into the channel,
 * or after the last one calls playEndCallback.
 */
class PlaySoundNewCallback(
    private val model: BaseViewModel,
    private val playedPos: Ref.IntRef,
    private val pronList: List<DictWord.DictPronounce>?,
    private val playEndCallback: (() -> Unit)?,
    private val pronChannel: Channel<DictWord.DictPronounce>,
) : () -> Unit {
    override fun invoke() {
        val list = pronList.orEmpty()
        if (playedPos.element < list.size - 1) {
            model.viewModelScope.launch { playNextPronInChannel(playedPos, list, pronChannel) }
        } else {
            playEndCallback?.invoke()
        }
    }
}
