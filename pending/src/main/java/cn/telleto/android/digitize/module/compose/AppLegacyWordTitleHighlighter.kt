/*
 * Styles a given TextView, fills it from the raw word through the binding adapter, then colours
 * each case-insensitive match of the search key. Every call repeats these steps in this order,
 * because the spans are laid over whatever text the adapter has just put in the view.
 */
package cn.telleto.android.digitize.module.compose

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import cn.telleto.android.digitize.base.binding.TextViewBindingAdapter2
import welderex.hub.AppColorTokens

internal class AppLegacyWordTitleHighlighter(
    private val color: Color,
    private val fontSize: TextUnit,
    private val lineSpacingMultiplier: Float,
    private val maxLines: Int,
    private val rawWord: String,
    private val searchKey: String?,
    private val isChineseWord: Boolean
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // 更新样式
        textView.setTextColor(color.toAndroidColor())
        textView.textSize = fontSize.value
        textView.setLineSpacing(0f, lineSpacingMultiplier)
        textView.maxLines = maxLines

        // 处理内容和高亮
        TextViewBindingAdapter2.setFormattedHtml(textView, rawWord)

        // A null or blank key leaves the formatted text without highlights.
        if (!searchKey.isNullOrBlank()) {
            val displayText = textView.text?.toString() ?: ""
            if (displayText.isNotEmpty()) {
                // Chinese words match the literal key anywhere. A key with spaces matches its
                // parts across any run of whitespace, so "take off" finds "Take   off". A single
                // word needs non-word characters around it, so "go" matches "Go home" but not
                // "going".
                val pattern = if (isChineseWord) {
                    Regex.escape(searchKey)
                } else if (searchKey.contains(" ")) {
                    searchKey.trim().split("""\s+""".toRegex())
                        .joinToString("""\s+""") { part ->
                            val escaped = Regex.escape(part)
                            "(?<=^|[^\\w])$escaped(?=${'$'}|[^\\w])"
                        }
                } else {
                    "(?<!\\w)${Regex.escape(searchKey)}(?!\\w)"
                }

                // Copying the view's text keeps spans already in it. Offsets from displayText
                // still line up because both hold the same characters.
                val spannable = SpannableString(textView.text)
                val regex = Regex(pattern, RegexOption.IGNORE_CASE)
                val highlightColor = AppColorTokens.Highlight.toAndroidColor()

                regex.findAll(displayText).forEach { matchResult ->
                    val span = ForegroundColorSpan(highlightColor)
                    // Match ranges are inclusive while span ends are exclusive, so a match at 0..1
                    // becomes a span from 0 to 2.
                    spannable.setSpan(
                        span,
                        matchResult.range.first,
                        matchResult.range.last + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spannable
            }
        }
    }
}
