/*
 * Switches a row into its recording look: the recording icon, a selected evaluate button and a
 * visible waveform.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.BindingViewHolder
import welderex.hub.setVisible

/**
 * 录音状态UI绑定处理器
 */
class RecordingStateBinder(
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : () -> Unit {

    override fun invoke() {
        holder.binding.ivStartEva.setImageResource(R.drawable.ic_sentence_reading_recording)
        // This flag makes EvaluateClickListener treat the next tap on the button as a stop
        // request.
        holder.binding.ivStartEva.isSelected = true
        holder.binding.waveformView.setVisible(true)
    }
}
