/*
 * Feeds recording amplitude into a row's waveform view, capped at 50.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord

import welderex.hub.BindingViewHolder

/**
 * 波形振幅绑定处理器
 */
class WaveformAmplitudeBinder(
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : (Double) -> Unit {

    override fun invoke(amplitude: Double) {
        // EVA 录音的波形图
        val waveformView = holder.binding.waveformView
        // For example, 73.4 becomes 50f and 12.6 becomes 12.6f; values below 50, negatives
        // included, pass through unchanged.
        waveformView.amplitude = if (amplitude > 50) {
            50f
        } else {
            amplitude.toFloat()
        }
    }
}
