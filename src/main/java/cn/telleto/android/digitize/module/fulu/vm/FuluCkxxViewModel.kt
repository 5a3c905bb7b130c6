/*
 * Holds LiveData for the page's titles, definitions, symbols and sound state, and builds clickable
 * text with sound icons for TextViews. Each public builder makes a new SpannableStringBuilder and
 * a new list of SoundIconSpans, and passes each HTML string through appendHtmlWithSound. The click
 * callback wraps that list and this view model in a WordDefAppendAnimateSound or
 * WordSymbolAppendAnimateSound call. A Boolean view tag decides which click layout is used, and a
 * missing tag counts as true.
 */
package cn.telleto.android.digitize.module.fulu.vm

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.utils.CustomTypefaceSpan
import cn.telleto.android.digitize.widgets.SoundIconSpan
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.ClickableLinkSpan
import welderex.hub.ProtoConfig
import welderex.hub.SpannedLinkTouchListener
import welderex.hub.TextSpanTouchListener
import welderex.hub.TextViewInvalidator
import welderex.hub.BaselineUtils.loadTypeface
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class FuluCkxxViewModel : BaseViewModel() {
    /**
     * Matches a slash, one or more characters that are neither slash nor newline, and a closing
     * slash. In "/a/b/" only "/a/" matches, because find() resumes after the closing slash it has
     * already used.
     */
    val pathPattern: Pattern = Pattern.compile("/[^/\\n]+/")

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())
    /** Titles of the pages the screen shows (one per page). */
    val titleList = MutableLiveData<List<String>>()
    val wordDefinitions = MutableLiveData<List<Any>>()
    val symbolPronunciations = MutableLiveData<List<String>>()
    val wordSymbols = MutableLiveData<List<DictWord.WordLabel>>()
    val soundEnabled = MutableLiveData(false)
    val variantInfo = MutableLiveData<String?>()
    /** A tap the page's click listener posts (true) for the page's observers. */
    val clickEvent = MutableLiveData<Boolean>()

    /**
     * Appends html, converted by text2Html, to spanBuilder and then a three-space run. The view's
     * tag decides whether all of the converted text is clickable or only its slash-delimited
     * segments. Every click span is tied to the one SoundIconSpan built from resIds.
     */
    private fun appendHtmlWithSound(context: Context, spanBuilder: SpannableStringBuilder, view: TextView,
                                    html: String, resIds: IntArray, clickListener: suspend (SoundIconSpan) -> Unit) {
        val typeface = loadTypeface("font/hei.ttf")
        val customThemeSpan = CustomTypefaceSpan("define", typeface, 14f,
                ContextCompat.getColor(context, R.color.read_search_def))
        val soundStyleSpan = Ref.ObjectRef<SoundIconSpan?>()
        val imagesGetter = ProtoConfig(resIds, TextViewInvalidator(view, 1))
        soundStyleSpan.element = SoundIconSpan(imagesGetter)
        val themeSoundSpanParam = ClickableLinkSpan(clickListener, soundStyleSpan, 0)
        val themeSoundSpanAll = ClickableLinkSpan(clickListener, soundStyleSpan, 1)
        // A tag that is not a Boolean, null included, counts as true.
        val isEcDictionary = (view.tag as? Boolean) ?: true
        if (!html.isNullOrEmpty()) {
            if (isEcDictionary) {
                val htmlStartIndex = spanBuilder.length
                spanBuilder.append(WelderexAppStringApi.text2Html(html))
                spanBuilder.setSpan(themeSoundSpanAll, htmlStartIndex, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                val htmlContent = WelderexAppStringApi.text2Html(html)
                val htmlStartIndex = spanBuilder.length
                spanBuilder.append(htmlContent)
                val htmlEndIndex = spanBuilder.length
                val soundSpan = soundStyleSpan.element as SoundIconSpan
                if (htmlEndIndex > htmlStartIndex) {
                    // 斜线之间的片段单独设置点击span
                    val contentBlock = spanBuilder.subSequence(htmlStartIndex, htmlEndIndex).toString()
                    val matcher: Matcher = pathPattern.matcher(contentBlock)
                    while (matcher.find()) {
                        // Matcher offsets are relative to contentBlock, so htmlStartIndex is added
                        // to them. With htmlStartIndex 10 and a match at 2..6 in "a /ab/ c", the
                        // span covers 12..16 of spanBuilder.
                        val path = matcher.start() + htmlStartIndex
                        val pathEndIndex = matcher.end() + htmlStartIndex
                        spanBuilder.setSpan(ClickableLinkSpan(clickListener, soundSpan), path, pathEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        // The three spaces carry the icon span and the click span with mode 0. Both use
        // SPAN_INCLUSIVE_EXCLUSIVE, and the run is appended even when html is empty.
        if (soundStyleSpan.element != null) {
            val specialSpan = listOf(soundStyleSpan.element, themeSoundSpanParam)
            val soundStartIndex = spanBuilder.length
            spanBuilder.append("   ")
            for (spannable in specialSpan) {
                spanBuilder.setSpan(spannable!!, soundStartIndex, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Each call starts its own IO coroutine, and earlier ones are not cancelled.
     */
    fun reloadCkxxDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            reloadCkxxDatasInBackground()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun wordDefAppendAnimateSound(context: Context, view: AppCompatTextView, data: List<FuluCkxxInfo.VariantInfo>) {
        // The tag is read here as well, because it also picks the movement method below.
        val isEcDictionary = (view.tag as? Boolean) ?: true
        val soundSpans = mutableListOf<SoundIconSpan>()
        val spanBuilder = SpannableStringBuilder()
        // The italic prefix and two non-breaking spaces come once, before every variant.
        spanBuilder.append(WelderexAppStringApi.text2Html("<i>adj</i>&nbsp;&nbsp;"))
        data.forEach {
            // Turns each <ci>…</ci> pair into a #343434 font tag, with a space before the closing
            // tag.
            var html = it.def?.replace("<ci>", "<font color='#343434'>")
            html = html?.replace("</ci>", " </font>")
            // Variants go into one builder in list order, and each is followed by its own sound
            // run. The inner lambda's it is the current variant.
            appendHtmlWithSound(context, spanBuilder, view, html.toString(),
                    intArrayOf(R.drawable.ic_sound_read1, R.drawable.ic_sound_read2, R.drawable.ic_sound_read3)) { span ->
                WordDefAppendAnimateSound(it, soundSpans, this@FuluCkxxViewModel)(span, true)
            }
        }
        view.text = spanBuilder
        // A false tag leaves no movement method. The symbol builder below always sets
        // LinkMovementMethod.
        if (isEcDictionary) {
            view.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view.movementMethod = null
        }
        view.setOnTouchListener(TextSpanTouchListener(2))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun wordSymbolAppendAnimateSound(context: Context, view: AppCompatTextView, html: String, pronounce: DictWord.DictPronounce) {
        val soundSpans = mutableListOf<SoundIconSpan>()
        val spanBuilder = SpannableStringBuilder()
        appendHtmlWithSound(context, spanBuilder, view, html,
                intArrayOf(R.drawable.ic_sound_read1, R.drawable.ic_sound_read2, R.drawable.ic_sound_read3)) { span ->
            WordSymbolAppendAnimateSound(pronounce, soundSpans, this@FuluCkxxViewModel)(span, true)
        }
        view.text = spanBuilder
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setOnTouchListener(SpannedLinkTouchListener())
    }
}
