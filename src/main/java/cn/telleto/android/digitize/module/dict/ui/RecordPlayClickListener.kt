/*
 * Plays a row's own recording when tapped, wiring progress and end callbacks to that row's
 * progress indicator.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord

import welderex.hub.BindingViewHolder
import welderex.hub.isFileExists

/**
 * 录音播放点击监听器
 */
class RecordPlayClickListener(
    private val audioPath: String,
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // With no file at audioPath the tap does nothing; in the same case IdleStateBinder shows
        // the disabled play icon.
        if (isFileExists(audioPath)) {
            // activityRef.get() can be null, as EvaluateClickListener's check shows, and is passed
            // to playRecordSound as it is.
            adapter.viewModel.playRecordSound(
                context = adapter.activityRef.get(),
                filePath = audioPath,
                onProgress = PlayProgressCallback(adapter, holder),
                onEnd = PlayEndCallback(adapter, holder),
            )
        }
    }
}
