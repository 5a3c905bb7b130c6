/*
 * Holds small shared helpers: a filter that drops items already seen, a scale factor chosen from
 * source and target sizes, a click modifier with fixed settings, and a converter from an Android
 * Spanned to a Compose AnnotatedString that can also highlight a keyword.
 */
package welderex.hub

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.Px
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

/**
 * Keeps sortedList's order and drops any item already in seen. seen is mutated, so reusing it
 * across calls also removes items met in earlier lists. Example: seen {a}, list [b, a, b, c] gives
 * [b, c] and leaves seen as {a, b, c}.
 */
internal fun filterUnique(seen: LinkedHashSet<Any?>, sortedList: ArrayList<Any?>): ArrayList<Any?> {
    val uniqueList = ArrayList<Any?>()
    for (item in sortedList) {
        if (seen.add(item)) {
            uniqueList.add(item)
        }
    }
    return uniqueList
}

/**
 * Divides in Double per axis, so a zero source size yields Infinity or NaN rather than throwing.
 * Example: source 200x100, target 100x100 gives 0.5 and 1.0. Ordinal 0 (Coil's FILL) takes 1.0 so
 * the image covers the target; ordinal 1 (FIT) takes 0.5 so it fits inside.
 */
fun computeScale(@Px sourceWidth: Int, @Px sourceHeight: Int, @Px targetWidth: Int, @Px targetHeight: Int, drawableContentScale: coil.size.Scale): Double {
    val widthScale = targetWidth.toDouble() / sourceWidth
    val heightScale = targetHeight.toDouble() / sourceHeight
    return when (drawableContentScale.ordinal) {
        0 -> max(widthScale, heightScale)
        1 -> min(widthScale, heightScale)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * 防重复点击按钮
 */
fun Modifier.safeClickable(onClick: () -> Unit): Modifier = composed {
    // Runs inside composed and passes true, two nulls, 500L and onClick unchanged to the
    // five-argument safeClickable overload.
    safeClickable(true,
        null, null, 500L, onClick)
}

/**
 * 用于将系统字符串转换为compose字符串
 * @receiver 需要转换的系统文字
 * @param keyword 需要查找并高亮显示的关键字
 * @param highlightStyle 关键字高亮的样式
 */
fun Spanned.toAnnotatedString(
    keyword: String? = null,
    highlightStyle: SpanStyle = SpanStyle(
        color = AppColors.paletteColor5, // 高亮颜色
        fontWeight = FontWeight.Normal
    )
): AnnotatedString {
    // 初始化 AnnotatedString 构建器
    val annotatedStringBuilder = AnnotatedString.Builder(this.toString())

    // 获取所有 Span
    val spans = getSpans(0, length, Any::class.java)

    // 遍历 Span，将样式应用到 AnnotatedString
    for (span in spans) {
        // Span offsets index this Spanned's text, and the builder was created from that same text,
        // so the ranges line up.
        val start = getSpanStart(span)
        val end = getSpanEnd(span)

        // The when has no else branch, so span types other than those listed add no style.
        when (span) {
            is StyleSpan -> {
                // A StyleSpan whose style is none of these three, such as NORMAL, adds nothing.
                when (span.style) {
                    Typeface.BOLD -> annotatedStringBuilder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)  // 加粗
                    Typeface.ITALIC -> annotatedStringBuilder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)  // 斜体
                    Typeface.BOLD_ITALIC -> annotatedStringBuilder.addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                        ),
                        start,
                        end
                    )
                }
            }

            is UnderlineSpan -> {
                annotatedStringBuilder.addStyle(
                    SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ), start, end
                )  // 下划线
            }

            is StrikethroughSpan -> {
                annotatedStringBuilder.addStyle(
                    SpanStyle(
                        textDecoration =
                        TextDecoration.LineThrough
                    ), start, end
                )  // 删除线
            }

            is ForegroundColorSpan -> {
                annotatedStringBuilder.addStyle(
                    SpanStyle(color = Color(span.foregroundColor)),
                    start,
                    end
                )  // 字体颜色
            }

            is RelativeSizeSpan -> {
                // The value from TimeUtils2.toEmScale is applied as em, so the size stays relative
                // to the inherited font size.
                annotatedStringBuilder.addStyle(
                    SpanStyle(
                        fontSize =
                        TimeUtils2.toEmScale(0.001f, span.sizeChange).em
                    ), start, end
                )  // 相对字号
            }

            is SubscriptSpan -> {
                annotatedStringBuilder.addStyle(
                    SpanStyle(baselineShift = BaselineShift.Subscript),
                    start,
                    end
                )// 下标
            }

            is SuperscriptSpan -> {
                annotatedStringBuilder.addStyle(
                    SpanStyle(baselineShift = BaselineShift.Superscript),
                    start,
                    end
                )// 上标
            }

            is URLSpan -> {
                // Links get a fixed blue colour and an underline, whatever colour spans cover the
                // same range.
                annotatedStringBuilder.addStyle(
                    SpanStyle(
                        color = Color(0xFF1565C0),
                        textDecoration = TextDecoration.Underline
                    ), start, end
                ) // URL 链接
                // The "URL" tag carries the link over the same range, so a click handler can find
                // it with getStringAnnotations("URL", offset, offset).
                annotatedStringBuilder.addStringAnnotation("URL", span.url, start, end) // URL 信息
            }
        }
    }

    // 查找并高亮关键字
    if (!keyword.isNullOrBlank()) {
        // Pattern.quote makes regex characters in the keyword literal, and \b requires word
        // boundaries. Example: "cat" matches in "Cat sat" but not in "concatenate".
        try {
            kotlin.run {
                val input = this.toString()
                //匹配单词 前后有边界，不区分大小写
                val regex = Regex("\\b${Pattern.quote(keyword)}\\b", RegexOption.IGNORE_CASE)
                val keywordMatches = regex.findAll(input)
                for (match in keywordMatches) {
                    // match.range is inclusive, while addStyle takes an exclusive end, hence last
                    // + 1.
                    annotatedStringBuilder.addStyle(
                        highlightStyle,
                        match.range.first,
                        match.range.last + 1
                    )
                }
            }
        } catch (e: Exception) {
            // A failure is only printed; spans already applied stay in the result.
            e.printStackTrace()
        }
    }

    return annotatedStringBuilder.toAnnotatedString()
}
