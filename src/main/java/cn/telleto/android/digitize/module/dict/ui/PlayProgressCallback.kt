/*
 * Forwards each playback progress value to the row's progress indicator and logs it under the
 * adapter's tag2; RecordPlayClickListener passes it as onProgress.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.log.api.WelderexLogApi

import welderex.hub.BindingViewHolder

/**
 * 播放进度回调
 */
class PlayProgressCallback(
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        WelderexLogApi.debug(adapter.tag2, "progressCallback progress=$progress")
        // The value is passed through unscaled, so its range is whatever playRecordSound reports.
        holder.binding.ivStartPlayProgress.setProgress(progress)
    }
}
