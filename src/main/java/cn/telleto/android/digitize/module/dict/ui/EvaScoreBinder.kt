/*
 * Shows a speech evaluation score in one follow-reading row; EvaluateClickListener builds it and
 * hands it to StartEvaluationAction as the score callback.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.BindingViewHolder
import welderex.hub.setVisible

/**
 * 语音评估分数显示处理器
 */
class EvaScoreBinder(
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>
) : (Int) -> Unit {

    override fun invoke(score: Int) {
        // EVA 评估的分值
        val tvEvaScore = holder.binding.tvEvaScore
        // A negative score hides the label, but the text and colour below are still set while it
        // is hidden.
        tvEvaScore.setVisible(score >= 0)
        tvEvaScore.text = tvEvaScore.context.getString(
            R.string.title_sentence_eva_score,
            score.toString()
        )
        tvEvaScore.setTextColor(
            WelderexAppUiApi.getCompatColor(
                if (score >= 60) {
                    R.color.color_05B805
                } else {
                    R.color.color_FF0000
                }
            )
        )
        // Hides the loading indicator that IdleStateBinder makes visible.
        holder.binding.evaLoading.setVisible(false)
    }
}
