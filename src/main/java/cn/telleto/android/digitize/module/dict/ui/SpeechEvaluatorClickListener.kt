/*
 * Click handler for the record-and-score button of a follow-reading row. A click while ivStartEva
 * is selected ends the running evaluation. Otherwise the handler needs, in this order, a live
 * activity, authorization for the page's membership grant and the RECORD_AUDIO permission before
 * it starts evaluating the item's word. The callbacks it hands over drive the row's views: one
 * sets the recording icon and marks ivStartEva selected, one restores the icon and shows the
 * loading view, one shows the score, and one feeds the volume to the waveform.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest
import android.view.View

import androidx.fragment.app.FragmentActivity

import cn.telleto.android.digitize.databinding.ItemLayoutVoiceFollowReadingBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.log.api.WelderexLogApi

import welderex.hub.LogMessages
import welderex.hub.PageTypeConfig
import welderex.hub.SpeechEvaluatorCallback
import welderex.hub.StringUtils3
import welderex.hub.TextFormatter
import welderex.hub.ViewUtils2

class SpeechEvaluatorClickListener(
    private val holder: BaseBindingHolder,
    private val adapter: VoiceFollowReadingAdapter,
    private val item: DictWord,
    private val sentenceRecordPath: String
) : (View) -> Unit {

    override fun invoke(view: View) {
        val itemLayoutVoiceFollowReadingBinding = holder.binding as ItemLayoutVoiceFollowReadingBinding

        // The start callback sets this selected flag and the restore callback clears it, so the
        // flag acts as the is-recording state for the next click.
        if (itemLayoutVoiceFollowReadingBinding.ivStartEva.isSelected) {
            WelderexAppSpeechApi.onSpeechEvaluatorEnd()
            return
        }

        val itemPosition = holder.layoutPosition
        val wordInfoVO = item
        WelderexLogApi.uLog("startSpeechEvaluator() position=$itemPosition uwid=${wordInfoVO.uwid}")

        // This check comes first because the purchase dialog and the permission request both read
        // the activity.
        if (adapter.activityRef.get() == null) {
            LogMessages.logMessage(WelderexLogApi, "startSpeechEvaluator() uwid=", wordInfoVO.uwid, " activity is null")
            return
        }

        // Membership grant for the current page type, falling back to the app default
        val resolver = PageTypeConfig.resolver
        // The mapped value is used only when the resolver, the page type and a non-empty mapping
        // all exist. In every other case the app-wide membership grant applies.
        val pageType = resolver?.getPageTypeForGtype()?.let { resolver.getMappedValue(it)?.takeIf { str -> str.isNotEmpty() } }
            ?: WelderexAppEnvApi.getAppMembershipGrant()
        if (!WelderexAppAuthApi.isAuthorize(pageType, true)) {
            adapter.viewModel.showPurchaseDialog(adapter.activityRef.get() as FragmentActivity?, 119)
            return
        }

        // The non-null cast depends on the reference still holding the activity that was checked
        // above.
        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
            adapter.activityRef.get() as AppDispatcherActivity, Manifest.permission.RECORD_AUDIO, 1002,
            {
                // The same formatted uwid is passed to the speech API and to the callback.
                val handledUwid = TextFormatter.formatUwid(wordInfoVO.uwid)
                WelderexAppSpeechApi.onSpeechEvaluatorStart(
                    null, "en_us", wordInfoVO.word ?: "", null, handledUwid, SpeechEvaluatorCallback(
                        { score ->
                            itemLayoutVoiceFollowReadingBinding.tvEvaScore.run {
                                // A negative score hides the score text. For example, -1 hides it
                                // while 0 shows it.
                                ViewUtils2.setVisible(this, score >= 0)
                                text = context.getString(R.string.title_sentence_eva_score, score.toString())
                                // Scores of 60 and up get one color and lower scores get another,
                                // so 59 gets color_FF0000.
                                setTextColor(WelderexAppUiApi.getCompatColor(if (score >= 60) R.color.color_05B805 else R.color.color_FF0000))
                            }
                            ViewUtils2.setVisible(itemLayoutVoiceFollowReadingBinding.evaLoading, false)
                        },
                        handledUwid,
                        {
                            itemLayoutVoiceFollowReadingBinding.ivStartEva.setImageResource(R.drawable.ic_sentence_reading_recording)
                            itemLayoutVoiceFollowReadingBinding.ivStartEva.isSelected = true
                            ViewUtils2.setVisible(itemLayoutVoiceFollowReadingBinding.waveformView, true)
                        },
                        adapter,
                        item,
                        {
                            itemLayoutVoiceFollowReadingBinding.ivStartEva.setImageResource(R.drawable.ic_sentence_reading_record)
                            itemLayoutVoiceFollowReadingBinding.ivStartEva.isSelected = false

                            ViewUtils2.setVisible(itemLayoutVoiceFollowReadingBinding.evaLoading, true)
                            ViewUtils2.setVisible(itemLayoutVoiceFollowReadingBinding.waveformView, false)
                            // sentenceRecordPath was fixed when this listener was built, so the
                            // play icon reflects the path given at construction.
                            itemLayoutVoiceFollowReadingBinding.ivStartPlay.setImageResource(
                                if (StringUtils3.isValid(sentenceRecordPath)) R.drawable.ic_sentence_reading_play else R.drawable.ic_sentence_reading_play_disable
                            )
                        },
                        { volume -> itemLayoutVoiceFollowReadingBinding.waveformView.amplitude = if (volume > 50) 50f else volume.toFloat() }
                    )
                )
            },
            {})
    }
}
