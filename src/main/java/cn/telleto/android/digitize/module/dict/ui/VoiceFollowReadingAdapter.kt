/*
 * Binds one follow-reading row per DictWord: an index label, the sentence and its translation, the
 * stored evaluation score, and three buttons that evaluate, play the sample audio and replay the
 * user's recording. The score and the recording are looked up per uwid in LocalStorageRepo at bind
 * time. The activity is held through a WeakReference, so the adapter does not keep it alive.
 * Evaluate and sample clicks do nothing once the activity is gone or when it is not a
 * WordPageVoiceFollowReadingActivity.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter

import welderex.hub.FileUtils
import welderex.hub.LocalStorageRepo
import welderex.hub.RecorderPaths
import welderex.hub.ViewUtils2

import java.lang.ref.WeakReference

class VoiceFollowReadingAdapter(activity: AppDispatcherActivity, val viewModel: BaseViewModel) :
    BaseListAdapter(
        null, ItemLayoutVoiceFollowReadingBinding::inflate
    ) {

    val activityRef = WeakReference(activity)
    /**
     * Image sequence handed to the ivStartListen widget through setDrawableArr, with the _00 image
     * at both ends.
     */
    val drawables: IntArray = intArrayOf(
        R.drawable.ic_sentence_reading_listen_arr_00,
        R.drawable.ic_sentence_reading_listen_arr_01,
        R.drawable.ic_sentence_reading_listen_arr_00
    )

    override fun convert(
        holder: BaseBindingHolder,
        data: Any
    ) {
        val item = data as DictWord
        val binding = holder.binding as ItemLayoutVoiceFollowReadingBinding
        binding.tvIndex.apply {
            text = WelderexAppStringApi.text2Html(
                context.getString(
                    R.string.title_index_sentence_reading, holder.layoutPosition + 1, itemCount
                )
            )

            // For layoutPosition 2 in a list of 5, the label gets the arguments 3 and 5; a list
            // with a single item hides the label.
            ViewUtils2.setVisible(this, itemCount > 1)
        }

        binding.tvSentence.text = WelderexAppStringApi.text2Html(item.word)
        binding.tvSentenceTrans.text = WelderexAppStringApi.text2Html(item.def)

        // 评测分数。
        val recoderScore = LocalStorageRepo.getString(
            "wys_lwddgjyycd_8027",
            String.format("key_word_recoder_score_%s", item.uwid)
        ).orEmpty()

        // 录音文件名。
        val recoderPathKey = RecorderPaths.recorderFilePath(item.uwid)

        // 开始评测
        ViewUtils2.onDebouncedClickListener(binding.ivStartEva, 300L) {
            (activityRef.get() as? WordPageVoiceFollowReadingActivity)?.startEvaluation(holder, item, recoderPathKey)
        }

        // 示例参考音。
        binding.ivStartListen.setDrawableArr(drawables)
        ViewUtils2.onDebouncedClickListener(binding.ivStartListen, 300L) {
            (activityRef.get() as? WordPageVoiceFollowReadingActivity)?.playExample(item, binding.ivStartListen)
        }

        // 录音播放。
        binding.ivStartPlay.setImageResource(
            if (LocalStorageRepo.isFileExists(recoderPathKey)) R.drawable.ic_sentence_reading_play
            else R.drawable.ic_sentence_reading_play_disable
        )

        // The icon chosen above may be out of date, so the click checks the file and the activity
        // state again; the recording then plays through the ivStartListen widget.
        ViewUtils2.onDebouncedClickListener(binding.ivStartPlay, 300L) {
            val activity = activityRef.get() ?: return@onDebouncedClickListener
            if (activity.isDestroyed || !LocalStorageRepo.isFileExists(recoderPathKey)) {
                return@onDebouncedClickListener
            }

            binding.ivStartListen.setRecoderPath(recoderPathKey)
            binding.ivStartListen.startPlayState()
        }

        // 展示评测的分数等。
        binding.tvEvaScore.apply {
            // A missing score becomes "" through orEmpty and hides this view.
            ViewUtils2.setVisible(this, recoderScore.length > 0)
            text =
                context.getString(
                    R.string.title_sentence_eva_score,
                    recoderScore
                )
            // The score must parse as an integer: "75" picks color_05B805, while "59" or a
            // non-numeric value (treated as 0) picks color_FF0000.
            setTextColor(
                WelderexAppUiApi.getCompatColor(
                    if ((recoderScore.toIntOrNull()
                            ?: 0) >= 60
                    ) R.color.color_05B805 else R.color.color_FF0000
                )
            )
        }
    }
}
