/*
 * Handles a tap on a row's evaluate button, either ending a running evaluation or starting a new
 * one. The button's selected flag decides which: RecordingStateBinder sets it and IdleStateBinder
 * clears it. To start, the listener builds four per-row UI callbacks. It then checks that the
 * activity is present and the membership is valid, and asks for the record-audio permission with
 * StartEvaluationAction as the granted path.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.view.View

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.BindingViewHolder

/**
 * 语音评估点击监听器
 */
class EvaluateClickListener(
    private val holder: BindingViewHolder<DictWord, ItemLayoutVoiceFollowReadingBinding>,
    private val adapter: WordPageVoiceFollowReadingActivity.SentenceAdapter,
    private val word: DictWord,
    private val audioPath: String
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // Selected means RecordingStateBinder has run, so this tap only ends the evaluator and
        // builds none of the callbacks below.
        if (holder.binding.ivStartEva.isSelected) {
            // 结束评测
            WelderexAppSpeechApi.onSpeechEvaluatorEnd()
            return
        }

        // 开始评测
        val position = holder.layoutPosition

        // EVA 评估的分值
        val showEvaScoreAction = EvaScoreBinder(holder)

        // EVA 录音的波形图
        val updateWaveformAction = WaveformAmplitudeBinder(holder)

        // 正在录音中
        val recordingAction = RecordingStateBinder(holder)

        // 空闲状态
        val idleAction = IdleStateBinder(holder, audioPath)

        // apply lets the adapter's activityRef and viewModel be used unqualified; return@apply
        // leaves just this block, which is also the last step of invoke.
        adapter.apply {
            WelderexLogApi.uLog("startSpeechEvaluator() position=$position uwid=${word.uwid}")
            // 开始评测
            if (activityRef.get() == null) {
                WelderexLogApi.eLog("startSpeechEvaluator() uwid=${word.uwid} activity is null")
                return@apply
            }

            // 先检查会员是否有效
            if (!WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), true)) {
                // Without a valid membership the purchase dialog opens and no permission check or
                // evaluation follows.
                viewModel.showPurchaseDialog(activityRef.get(), 0x77)
                return@apply
            }

            // 检查是否有录音权限
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activityRef.get()!!,
                Manifest.permission.RECORD_AUDIO,
                1002,
                StartEvaluationAction(
                    word = word,
                    showEvaScoreAction = showEvaScoreAction,
                    recordingAction = recordingAction,
                    adapter = this,
                    idleAction = idleAction,
                    updateWaveformAction = updateWaveformAction
                ),
                NoOpAction
            )
        }
    }
}
