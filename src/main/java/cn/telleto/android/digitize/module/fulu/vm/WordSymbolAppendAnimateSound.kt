/*
 * A callback that adds any non-null SoundIconSpan to retList. If the optional DictPronounce is
 * present, it plays that pronounce through the owner's viewModelScope. The Boolean argument goes
 * unused.
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.SoundIconSpan

internal class WordSymbolAppendAnimateSound(
    private val pronounce: DictWord.DictPronounce?,
    private val retList: MutableList<SoundIconSpan>,
    private val owner: FuluCkxxViewModel,
) : Function2<SoundIconSpan?, Boolean, Unit> {
    override fun invoke(span: SoundIconSpan?, p2: Boolean) {
        span?.let { retList.add(it) }
        // When pronounce is null, the span is only recorded.
        pronounce?.let { owner.playSoundInSpanByName(owner.viewModelScope, span, it) }
    }
}
