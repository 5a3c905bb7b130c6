/*
 * Adapts a string callback into a coroutine launched on the view model's scope that moves
 * pronunciation playback on through the channel; the string argument is ignored.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord.DictPronounce
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

internal class PlayNextPronListener(private val viewModel: BaseViewModel, val playedPos: Ref.IntRef, val pronList: List<DictPronounce>, val pronChannel: Channel<DictPronounce>) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.viewModelScope.launch { playNextPronInChannel(playedPos,pronList,pronChannel) }

    }
}
