/*
 * Puts a row back into its idle look: the record icon on a deselected evaluate button, a visible
 * loading indicator and a hidden waveform. It also sets the play button icon according to whether
 * a recording exists at audioPath.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.BindingViewHolder
import welderex.hub.isFileExists
import welderex.hub.setVisible

/**
 * 空闲状态UI绑定处理器
 */
class IdleStateBinder(
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>,
    private val audioPath: String
) : () -> Unit {

    override fun invoke() {
        holder.binding.ivStartEva.setImageResource(R.drawable.ic_sentence_reading_record)
        // Clearing the flag makes EvaluateClickListener treat the next tap as a start request.
        holder.binding.ivStartEva.isSelected = false
        holder.binding.evaLoading.setVisible(true)
        holder.binding.waveformView.setVisible(false)

        // For example, once a recording exists at audioPath this picks the play icon; before any
        // recording it picks the disabled play icon.
        val playIcon = isFileExists(audioPath).let {
            if (it) {
                R.drawable.ic_sentence_reading_play
            } else {
                R.drawable.ic_sentence_reading_play_disable
            }
        }
        holder.binding.ivStartPlay.setImageResource(playIcon)
    }
}
