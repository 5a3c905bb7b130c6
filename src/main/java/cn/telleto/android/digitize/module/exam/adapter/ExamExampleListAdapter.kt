/*
 * Binds each exam example entity to a list item and, when the entity has both a word and
 * pronunciation data, rebuilds the sentence TextView as spanned text followed by a tappable sound
 * icon. bind sets the data-binding variable first and then passes the sentence, uwid and
 * pronunciations to the span builder. The sentence span and the icon span share one SoundIconSpan
 * reference, so a tap on either one calls the view model's playback with the same icon span and
 * the first pronunciation.
 */
package cn.telleto.android.digitize.module.exam.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutExamExampleSingleBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ExamExampleEntity
import cn.telleto.android.digitize.utils.CustomTypefaceSpan
import cn.telleto.android.digitize.widgets.SoundIconSpan
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.BindingAdapter2
import welderex.hub.HubUtils
import welderex.hub.TextViewInvalidator
import welderex.hub.ProtoConfig
import welderex.hub.SoundClickSpan
import welderex.hub.TextSpanTouchListener
import kotlin.jvm.internal.Ref

class ExamExampleListAdapter(val activity: BaseActivity, val viewModel: BaseViewModel) :
    BindingAdapter2(activity, R.layout.layout_exam_example_single) {

    override fun bind(itemBinding: ViewDataBinding, item: Any, holder: RecyclerView.ViewHolder) {
        val binding = itemBinding as LayoutExamExampleSingleBinding
        val data = item as ExamExampleEntity
        binding.data = data
        // 句子单例展示
        if (data.word.isNullOrEmpty() || data.pron.isNullOrEmpty()) {
            // With no word or no pronunciations, no span is built, and the TextView keeps whatever
            // the data binding set.
            return
        }
        appendSountSpanToTv(binding.tvExampleSetence, data.word ?: "", data.uwid ?: "", data.pron ?: emptyList())
    }

    private fun appendSountSpanToTv(tvTextView: TextView, sentence: String, uwid: String, pron: List<DictWord.DictPronounce>) {
        val spannableBuilder = SpannableStringBuilder()
        val pronIcons = intArrayOf(R.drawable.ic_sound_read1, R.drawable.ic_sound_read2, R.drawable.ic_sound_read3)
        // The Boolean argument is ignored. Only the first pronunciation is ever played, and the
        // empty check keeps pron[0] from throwing.
        val soundListener: (SoundIconSpan?, Boolean) -> Unit = { span, _ ->
            if (pron.isNotEmpty()) {
                viewModel.playSoundInSpanByName(activity, span, pron[0], uwid)
            }
        }

        val fangsongTypeface: Typeface? = HubUtils.loadTypeface("font/hei.ttf")
        val customTypefaceSpanFangsong: CustomTypefaceSpan? =
            CustomTypefaceSpan("define", fangsongTypeface, 14f, ContextCompat.getColor(activity, R.color.read_search_def))

        // 单词和发音图标共用同一个发音图标引用
        val soundSpan = Ref.ObjectRef<SoundIconSpan?>()
        val wordSoundSpan = SoundClickSpan(soundListener, soundSpan, 2)
        // Both click spans hold the same Ref, so the icon assigned here is also seen by
        // wordSoundSpan, which was built while the Ref was still empty.
        soundSpan.element = SoundIconSpan(ProtoConfig(pronIcons, TextViewInvalidator(tvTextView, 0)))
        val listenerSelfSoundSpan = SoundClickSpan(soundListener, soundSpan, 3)

        // 设置单词
        if (sentence.isNotEmpty()) {
            val start: Int = spannableBuilder.length
            spannableBuilder.append(WelderexAppStringApi.text2Html(sentence))
            // INCLUSIVE_EXCLUSIVE keeps the span off the space appended next, so taps on the gap
            // don't trigger the sentence span.
            spannableBuilder.setSpan(listenerSelfSoundSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // 设置音标ICO
        if (soundSpan.element != null) {
            spannableBuilder.append(" ")
            val soudicon = arrayOf<Any?>(soundSpan.element, wordSoundSpan)
            // Example: if the converted sentence has length 10, the space sits at 10 and both
            // spans cover the three placeholder spaces from 11 to 14.
            val start: Int = spannableBuilder.length
            spannableBuilder.append("   ")
            for (i in soudicon.indices) {
                spannableBuilder.setSpan(soudicon[i], start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        tvTextView.text = spannableBuilder
        // LinkMovementMethod is what routes taps on the text to the click spans.
        tvTextView.movementMethod = LinkMovementMethod.getInstance()
        tvTextView.setOnTouchListener(TextSpanTouchListener(1))
    }

}
