/*
 * A callback that adds each non-null SoundIconSpan to retList. When the variant has a pron, it
 * plays that sound through the owner's viewModelScope. The Boolean argument is ignored.
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.widgets.SoundIconSpan

internal class WordDefAppendAnimateSound(
    private val data: FuluCkxxInfo.VariantInfo,
    private val retList: MutableList<SoundIconSpan>,
    private val owner: FuluCkxxViewModel,
) : Function2<SoundIconSpan?, Boolean, Unit> {
    override fun invoke(span: SoundIconSpan?, p2: Boolean) {
        span?.let { retList.add(it) }
        // The sound is still requested when span is null.
        data.pron?.let { owner.playSoundInSpanByName(owner.viewModelScope, span, it) }
    }
}
