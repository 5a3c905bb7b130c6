/*
 * Binds an ExamExampleEntity to the single-example layout. When the entity has both a word and a
 * pronunciation list, it rebuilds the example text view's content by hand. The text becomes the
 * word, wrapped in a WordClickSpan, followed by a space and three placeholder characters that
 * carry a SoundIconSpan and a SoundIconClickSpan. Both click spans share one ExamPronounceAction
 * and one holder for the sound icon span. A LinkMovementMethod and a SpanTouchListener are set so
 * that touches reach the spans.
 */
package welderex.hub

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutExamExampleSingleBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ExamExampleEntity
import cn.telleto.android.digitize.utils.CustomTypefaceSpan
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import kotlin.jvm.internal.Ref

class ExamExampleItemBinder(
    val activity: BaseActivity,
    val viewModel: BaseViewModel
) : BaseBindingAdapter3<Any?, LayoutExamExampleSingleBinding>(
    activity,
    R.layout.layout_exam_example_single
) {
    override fun bindData(
        binding: LayoutExamExampleSingleBinding,
        item: Any?,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // The cast throws ClassCastException for any item, including null, that is not an
        // ExamExampleEntity.
        val data = item as ExamExampleEntity
        binding.setData(data)
        // Without a word or without pronunciations, this method leaves the example text view as
        // the data binding set it.
        if (!data.word.isNullOrEmpty() && !data.pron.isNullOrEmpty()) {
            binding.tvExampleSetence.run {
                val word = data.word ?: ""
                val uwid = data.uwid ?: ""
                val pron: List<DictWord.DictPronounce> = data.pron ?: emptyList()
                val builder = SpannableStringBuilder()
                val soundFrames = intArrayOf(
                    R.drawable.ic_sound_read1,
                    R.drawable.ic_sound_read2,
                    R.drawable.ic_sound_read3
                )
                val pronounceAction = ExamPronounceAction(pron, this@ExamExampleItemBinder, uwid)
                val typeface: Typeface = TypefaceLoader.load("font/hei.ttf")
                CustomTypefaceSpan(
                    "define",
                    typeface,
                    14.0f,
                    ContextCompat.getColor(this@ExamExampleItemBinder.context, R.color.read_search_def)
                )
                // The icon span sits in a shared Ref, so the sound and word click spans created
                // next both reach the same span instance.
                val soundSpan = Ref.ObjectRef<cn.telleto.android.digitize.widgets.SoundIconSpan?>()
                val soundAnimation = ProtoConfig(soundFrames, TextViewInvalidator(this, 0))
                soundSpan.element = cn.telleto.android.digitize.widgets.SoundIconSpan(soundAnimation)
                val soundClickSpan = SoundIconClickSpan(pronounceAction, soundSpan)
                val wordClickSpan = WordClickSpan(pronounceAction, soundSpan)
                if (word.isNotEmpty()) {
                    val start = builder.length
                    builder.append(WelderexAppStringApi.text2Html(word))
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span
                    // start would join the word span.
                    builder.setSpan(wordClickSpan, start, builder.length, 17)
                }
                if (soundSpan.element != null) {
                    builder.append(" ")
                    // The icon and click spans cover the same three characters, so a tap on the
                    // icon lands on the click span.
                    val spans = arrayOf<Any?>(soundSpan.element, soundClickSpan)
                    val start = builder.length
                    // placeholder characters that carry the sound icon and its click span
                    builder.append("   ")
                    for (span in spans) {
                        builder.setSpan(span, start, builder.length, 17)
                    }
                }
                text = builder
                movementMethod = LinkMovementMethod.getInstance()
                setOnTouchListener(SpanTouchListener())
            }
        }
    }
}
