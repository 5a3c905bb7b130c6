/*
 * Click handler that replays the user's recorded sentence through the adapter's view model and
 * mirrors playback on the row. Each reported progress value is written to ivStartPlayProgress, and
 * the completion callback resets it to 0.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding

import com.welderex.framework.base.BaseBindingHolder
import com.welderex.log.api.WelderexLogApi

import welderex.hub.StringUtils3

import kotlinx.coroutines.CoroutineScope

class SentenceRecordClickListener(
    private val sentenceRecordPath: String,
    private val adapter: VoiceFollowReadingAdapter,
    private val holder: BaseBindingHolder
) : (View) -> Unit {

    override fun invoke(view: View) {

        // A path that fails StringUtils3.isValid makes the click do nothing, so no playback is
        // requested.
        if (!StringUtils3.isValid(sentenceRecordPath)) {
            return
        }

        // If the activity reference has been cleared, the nullable cast passes null as the scope
        // instead of failing.
        adapter.viewModel.playRecordSound(adapter.activityRef.get() as CoroutineScope?,
            sentenceRecordPath,
            { progress ->
                WelderexLogApi.debug(adapter.logTag(), "progressCallback progress=$progress")
                val itemLayoutVoiceFollowReadingBinding = holder.binding as ItemLayoutVoiceFollowReadingBinding
                itemLayoutVoiceFollowReadingBinding.ivStartPlayProgress.progress = progress
            },
            {
                WelderexLogApi.debug(adapter.logTag(), "progressCallback progress=end")
                val itemLayoutVoiceFollowReadingBinding = holder.binding as ItemLayoutVoiceFollowReadingBinding
                itemLayoutVoiceFollowReadingBinding.ivStartPlayProgress.progress = 0
            }
        )
    }
}
