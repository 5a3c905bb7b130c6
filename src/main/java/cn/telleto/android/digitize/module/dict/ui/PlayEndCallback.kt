/*
 * Resets a row's play-progress indicator when playback of the row's recording ends;
 * RecordPlayClickListener passes it as onEnd.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.log.api.WelderexLogApi

import welderex.hub.BindingViewHolder

/**
 * 播放结束回调
 */
class PlayEndCallback(
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : () -> Unit {

    override fun invoke() {
        WelderexLogApi.debug(adapter.tag2, "progressCallback progress=end")
        // Zero clears the last value that PlayProgressCallback set, so the next playback starts
        // from empty.
        holder.binding.ivStartPlayProgress.setProgress(0)
    }
}
