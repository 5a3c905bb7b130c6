/*
 * On a click, it adds any non-null span to the shared list and, if the variant has a
 * pronunciation, asks the view model to play it in viewModelScope. A null span is still passed on
 * to the play call, and the flag is ignored.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.FuluCkxxInfo

internal class VariantSoundClickListener(private val lastVariantInfo: FuluCkxxInfo.VariantInfo ,private val spanList : MutableList<SoundSpan>, private val viewModel : WordDefineViewModel) : (SoundSpan?, Boolean) -> Unit {
    override fun invoke(span: SoundSpan?, flag: Boolean) {
        span?.let { spanList.add(it) }
        // 播放变体读音
        lastVariantInfo.pron?.let { viewModel.playSoundInSpanByName(viewModel.viewModelScope, span, it) }
    }
}
